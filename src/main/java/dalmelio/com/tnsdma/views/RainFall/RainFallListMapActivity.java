/*
 * Shows, with no district choice, the rain-gauge stations from the presenter's loadAllStations
 * call that reported rain. onCreate binds the views, creates the presenter and starts the load,
 * then sets up the toolbar and title. showRainData filters the answer into the stations field and
 * shows it through a new RainFallAdapter. Failures only raise a toast.
 */
package dalmelio.com.tnsdma.views.RainFall;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import dalmelio.com.tnsdma.R;
import dalmelio.com.tnsdma.api.ApiException;
import dalmelio.com.tnsdma.model.RainGaugeStation;
import dalmelio.com.tnsdma.util.TnsdmaApplication;
import dalmelio.com.tnsdma.views.RainFallMap.RainFallPresenter;
import dalmelio.com.tnsdma.views.RainFallMap.RainFallView;
import dalmelio.com.tnsdma.views.base.BaseActivity;
import dalmelio.com.tnsdma.views.base.RecyclerViewWithEmptyView;

public class RainFallListMapActivity extends BaseActivity implements RainFallView {
  @BindView(R.id.recycler_view)
  RecyclerViewWithEmptyView recyclerView;
  @BindView(R.id.empty_view)
  RelativeLayout emptyView;
  @BindView(R.id.error_message)
  TextView errorMessageText;
  @BindView(R.id.toolbar)
  Toolbar toolbar;

  RainFallAdapter adapter;
  RainFallPresenter presenter;
  TnsdmaApplication application;
  /**
   * Reused across results and handed to the adapter. It is cleared before each fill so stations
   * from an earlier answer do not remain.
   */
  List<RainGaugeStation> stations = new ArrayList<>();
  public static Intent newIntent(Activity activity) {

    return new Intent(activity, RainFallListMapActivity.class);
  }

  @Override
  public void showError(ApiException exception) {
    showToast(getString(R.string.generic_service_failure));
  }

  @Override
  public void showRainData(List<RainGaugeStation> raindata) {

    // only stations that recorded rain are listed
    stations.clear();
    for(RainGaugeStation station:raindata){
      // The check matches the exact string "0.00". A zero written another way, such as "0" or
      // "0.0", still counts as rain and is listed.
      if(!station.getRain().equals("0.00")){
        stations.add(station);
      }
    }

    LinearLayoutManager layoutManager = new LinearLayoutManager(this);

    DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation());
    recyclerView.addItemDecoration(dividerItemDecoration);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setHasFixedSize(true);
    errorMessageText.setText(R.string.search_no_consumers_found);
    recyclerView.setEmptyView(emptyView);

    if (raindata != null) {
      // The adapter gets the filtered list, not raindata. If every station reads "0.00", the list
      // it shows is empty.
      adapter = new RainFallAdapter(this,stations);
      recyclerView.setAdapter(adapter);
    }
  }

  @Override
  public void showSelectDistrictError() {
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_rain_fall_list_map);
    ButterKnife.bind(this);
    application = new TnsdmaApplication();
    presenter = new RainFallPresenter(getApplicationContext(), this);
    // The presenter must exist before this call, because the stations come back to this activity
    // through the RainFallView methods.
    presenter.loadAllStations();
    setSupportActionBar(toolbar);
    setHomeButtonEnabled(true);
    setTitle(R.string.rain);
  }
}
