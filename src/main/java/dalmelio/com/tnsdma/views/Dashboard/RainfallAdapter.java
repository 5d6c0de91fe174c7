package dalmelio.com.tnsdma.views.Dashboard;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.List;

import dalmelio.com.tnsdma.R;
import dalmelio.com.tnsdma.model.RainGaugeReading;

/**
 * The rainfall recycler view adapter.
 */
public class RainfallAdapter extends RecyclerView.Adapter {
  /**
   * The list is held by reference and read on every count and bind, so it must be non-null.
   * Changes to it appear only after a notify call on the adapter.
   */
  private List<RainGaugeReading> items;
  private Context context;

    /**
     * Instantiates a new rainfall recycler view adapter.
     *  @param items   list of rain gauge readings
     * @param context the context
     */
    public RainfallAdapter(Context context,
        List<RainGaugeReading> items) {
    this.context = context;
    this.items = items;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  /**
   * Create view holder.
   *
   * @param parent   the parent
   * @param viewType the view type
   *
   * @return the rainfall view holder
   */
  public RainfallViewHolder createRainfallViewHolder(ViewGroup parent, int viewType) {
    final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    final View view = inflater.inflate(R.layout.card_rainfall_list, parent, false);
    return new RainfallViewHolder(view);
  }

  /**
   * The cast holds because onCreateViewHolder only ever returns a RainfallViewHolder. viewType is
   * not used.
   */
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindViewHolder((RainfallViewHolder) holder, position);
  }

  /**
   * Bind.
   *
   * @param holder   the holder
   * @param position the position
   */
  public void bindViewHolder(RainfallViewHolder holder, int position) {
    final RainGaugeReading station = items.get(position);
    // The station name is shown lower-cased, so getStation must not return null.
    holder.stationName.setText(station.getStation().toLowerCase());
    // The rain value is followed by a space and MM, so a reading of 12.5 shows as "12.5 MM".
    holder.rainfallValue.setText(station.getRain()+" MM");
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createRainfallViewHolder(parent, viewType);
  }

  /**
   * The rainfall view holder.
   */
  public static class RainfallViewHolder extends RecyclerView.ViewHolder {

    protected TextView stationName;
    protected TextView rainfallValue;
    protected ImageView profileImage;

    /**
     * Instantiates a new View holder.
     *
     * @param itemView the item view
     */
    public RainfallViewHolder(View itemView) {
      super(itemView);
      // The holder looks up its views once, when created, and reuses them on every bind.
      stationName = ButterKnife.findById(itemView, R.id.station_name);
      rainfallValue = ButterKnife.findById(itemView, R.id.railfall_no);
      profileImage = ButterKnife.findById(itemView, R.id.user_profile_image);

    }

  }
}
