/*
 * Shows rain-gauge stations in a RecyclerView, one card per station, with the station name in
 * lower case and its rain value. onCreateViewHolder and onBindViewHolder delegate to createHolder
 * and bindHolder, which work with the typed RainFallViewHolder. The adapter keeps the caller's
 * list reference, so the count and each bind read whatever that list holds at the time.
 */
package dalmelio.com.tnsdma.views.RainFall;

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
import dalmelio.com.tnsdma.model.RainGaugeStation;

public class RainFallAdapter extends RecyclerView.Adapter {

  private List<RainGaugeStation> items;
  private Context context;

  public RainFallAdapter(Context context, List<RainGaugeStation> items) {
    this.context = context;
    this.items = items;
  }

  @Override
  public int getItemCount() {
    // The list passed in is not copied. A caller that changes it must notify the adapter so the
    // count and rows stay in step.
    return items.size();
  }

  public RainFallAdapter.RainFallViewHolder createHolder(ViewGroup parent, int type) {
    // attachToRoot is false because the RecyclerView attaches the item view itself. The parent is
    // still passed so the layout params of card_rainfall_list apply.
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.card_rainfall_list, parent, false);

    return new RainFallAdapter.RainFallViewHolder(view);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The cast holds because onCreateViewHolder only ever returns what createHolder builds, which
    // is always a RainFallViewHolder.
    bindHolder((RainFallAdapter.RainFallViewHolder) holder, position);
  }

  public void bindHolder(RainFallAdapter.RainFallViewHolder holder, int position) {
    RainGaugeStation rainGaugeStation = items.get(position);
    // toLowerCase builds a new string for display, so the station object keeps its original name.
    holder.stationNameView.setText(rainGaugeStation.getStation().toLowerCase());
    holder.rainfallNumberView.setText(rainGaugeStation.getRain());
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
    return createHolder(parent, type);
  }

  public static class RainFallViewHolder extends RecyclerView.ViewHolder {
    protected TextView stationNameView;
    protected TextView rainfallNumberView;
    /**
     * Looked up once per holder, but bindHolder never sets it, so the card shows whatever the
     * layout defines.
     */
    protected ImageView profileImageView;

    public RainFallViewHolder(View itemView) {
      super(itemView);
      stationNameView = ButterKnife.findById(itemView, R.id.station_name);
      rainfallNumberView = ButterKnife.findById(itemView, R.id.railfall_no);
      profileImageView = ButterKnife.findById(itemView, R.id.user_profile_image);
    }
  }
}
