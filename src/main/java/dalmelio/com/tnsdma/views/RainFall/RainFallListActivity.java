/*
 * Lets the user pick a district from a spinner and lists the rain-gauge stations the presenter
 * returns for it. onCreate binds the views and creates the application and presenter. It then
 * fills the spinner from master data, behind a placeholder first entry. Picking a real district
 * passes its id to RainFallPresenter.onDistrictSelected. The presenter answers through
 * showRainData, showError or showSelectDistrictError, and each data result replaces the adapter
 * with one over the new list.
 */
package dalmelio.com.tnsdma.views.RainFall;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import dalmelio.com.tnsdma.R;
import dalmelio.com.tnsdma.api.ApiException;
import dalmelio.com.tnsdma.model.District;
import dalmelio.com.tnsdma.model.RainGaugeStation;
import dalmelio.com.tnsdma.util.Logger;
import dalmelio.com.tnsdma.util.TnsdmaApplication;
import dalmelio.com.tnsdma.views.Register.SpinnerStringAdapter;
import dalmelio.com.tnsdma.views.RainFallMap.RainFallPresenter;
import dalmelio.com.tnsdma.views.RainFallMap.RainFallView;
import dalmelio.com.tnsdma.views.base.BaseActivity;
import dalmelio.com.tnsdma.views.base.RecyclerViewWithEmptyView;

public class RainFallListActivity extends BaseActivity implements RainFallView{
  @BindView(R.id.recycler_view)
  RecyclerViewWithEmptyView recyclerView;
  @BindView(R.id.empty_view)
  RelativeLayout emptyView;
  @BindView(R.id.input_district)
  Spinner input_district;
  @BindView(R.id.error_message)
  TextView errorMessageText;

  RainFallAdapter adapter;
  RainFallPresenter presenter;
  TnsdmaApplication application;
  String selectedDistrictId;
  District districtData;
  List<String> districtNames = new ArrayList<>();

  public static Intent newIntent(Activity activity) {

    return new Intent(activity, RainFallListActivity.class);
  }

  @Override
  public void showError(ApiException exception) {
    // Every API failure shows the same empty-data toast as a null result and hides the list.
    showToast("Rain Fall Data Is Empty");
    recyclerView.setVisibility(View.GONE);
  }

  @Override
  public void showRainData(List<RainGaugeStation> raindata) {
    // A new layout manager, empty view and error text are applied on every result, so the list is
    // rebuilt for each district picked.
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);

    DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation());
    // One divider for the list, however many districts are picked
    if (recyclerView.getItemDecorationCount() == 0) {
      recyclerView.addItemDecoration(dividerItemDecoration);
    }
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setHasFixedSize(true);
    errorMessageText.setText(R.string.search_no_consumers_found);
    recyclerView.setEmptyView(emptyView);

    if (raindata != null) {
      recyclerView.setVisibility(View.VISIBLE);
      adapter = new RainFallAdapter(this, raindata);
      recyclerView.setAdapter(adapter);
    }else{
      Logger.log("Data is Empty");
      showToast("Rain Fall Data Is Empty");
      recyclerView.setVisibility(View.GONE);
    }
  }

  @Override
  public void showSelectDistrictError() {
    showToast("Select a district");
  }

  public void loadDistricts() {

    // The placeholder takes index 0, so spinner position p maps to district p - 1 in master data.
    // For example, picking position 3 reads getDistricts().get(2).
    districtNames.add(0, "Select District");

    // Names are added in master-data order, which keeps the one-off index mapping in the listener
    // valid.
    for (District district : application.getMasterData().getDistricts()) {
      districtNames.add(district.getDistrictName());
    }

    SpinnerStringAdapter dataAdapter = new SpinnerStringAdapter(this, districtNames);
    input_district.setAdapter(dataAdapter);

    input_district.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

        // the first entry is the "Select District" placeholder
        int position = pos - 1;
        // Spinners also report the initial selection. The placeholder gives position -1, which is
        // skipped below, so no request goes out until a real district is picked.
        Logger.log("Pos : " + position);
        if (position != -1) {
          // The numeric district id is turned into text because the presenter takes it as a
          // String.
          selectedDistrictId = Integer.toString(application.getMasterData().getDistricts().get(position).getDistrictId());
          presenter.onDistrictSelected(selectedDistrictId);
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> adapterView) {

      }
    });
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_rain_fall_list);
    ButterKnife.bind(this);
    // loadDistricts reads getMasterData() through this instance, so it must be set before that
    // call.
    application = new TnsdmaApplication();
    presenter = new RainFallPresenter(getApplicationContext(), this);
    districtData = new District();
    setHomeButtonEnabled(true);
    setTitle(R.string.rain);
    // Runs last because its selection listener uses both presenter and application.
    loadDistricts();
  }
}
