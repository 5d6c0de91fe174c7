package dalmelio.com.tnsdma.views.Dashboard;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.List;

import dalmelio.com.tnsdma.R;
import dalmelio.com.tnsdma.model.PageTitle;

/**
 * The flash news recycler view adapter.
 */
public class FlashAdapter extends RecyclerView.Adapter {
  /**
   * The list is held by reference and read on every count and bind, so it must be non-null. Edits
   * show only after a notify call.
   */
  private List<PageTitle> flashList;
  DashboardPresenter presenter;
  private Context context;

    /**
     * Instantiates a new flash news recycler view adapter.
     *  @param items   list of flash news titles
     * @param context the context
     * @param presenter the presenter notified on clicks
     */
  public FlashAdapter(Context context,
               List<PageTitle> items, DashboardPresenter presenter) {
    this.context = context;
    this.flashList = items;
    this.presenter = presenter;
  }

  @Override
  public int getItemCount() {
    return flashList.size();
  }

  /**
   * Create view holder.
   *
   * @param parent   the parent
   * @param viewType the view type
   *
   * @return the flash view holder
   */
  public FlashViewHolder createFlashViewHolder(ViewGroup parent, int viewType) {
    final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    final View view = inflater.inflate(R.layout.card_flash_view, parent, false);
    return new FlashViewHolder(view);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The cast holds because onCreateViewHolder only returns a FlashViewHolder.
    bindViewHolder((FlashViewHolder) holder, position);
  }

  /**
   * Bind.
   *
   * @param holder   the holder
   * @param position the position
   */
  public void bindViewHolder(FlashViewHolder holder, int position) {
    final PageTitle flash = flashList.get(position);
    // The regex removes every run from "<" to the next ">", so "<b>Flood</b> alert" shows as
    // "Flood alert". A "<" with no closing ">" stays. getPageTitle must not return null.
    holder.titleView.setText(flash.getPageTitle().replaceAll("\\<[^>]*>",""));
    // Binding sets a fresh listener each time, so a recycled holder reports the item it now shows
    // rather than an older one.
    holder.bind(flash,presenter);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createFlashViewHolder(parent, viewType);
  }

  /**
   * The flash news view holder.
   */
  public static class FlashViewHolder extends RecyclerView.ViewHolder {

    protected TextView titleView;

    /**
     * Instantiates a new View holder.
     *
     * @param itemView the item view
     */
     public FlashViewHolder(View itemView) {
      super(itemView);
      titleView = ButterKnife.findById(itemView, R.id.flash_title);

    }
    /**
     * The item and presenter are captured when the holder is bound. With a null presenter, taps do
     * nothing.
     */
    public void bind(PageTitle item, DashboardPresenter presenter) {
      this.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if(presenter != null) {
            presenter.showFlashMessage(item);
          }
        }
      });

    }

  }
}
