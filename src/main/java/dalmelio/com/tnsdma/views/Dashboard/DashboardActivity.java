/*
 * Runs the app's landing screen. onCreate binds the views, builds DashboardPresenter and starts
 * four presenter loads. The DashboardView methods showBanners, showStations, showFlashNews and
 * showAlerts fill the banner slider, the rainfall list, the flash-news list and the scrolling
 * alert ticker. The district and department spinners are filled from application master data, and
 * their listeners keep the selected ids that confirm forwards to EmergencyActivity. Several
 * buttons decide login state by testing whether the stored user name and password are empty. The
 * other click handlers open other screens or place help calls.
 */
package dalmelio.com.tnsdma.views.Dashboard;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Patterns;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import dalmelio.com.tnsdma.R;
import dalmelio.com.tnsdma.TnsdmaMainActivity;
import dalmelio.com.tnsdma.model.Article;
import dalmelio.com.tnsdma.model.Department;
import dalmelio.com.tnsdma.model.District;
import dalmelio.com.tnsdma.model.ImageInfo;
import dalmelio.com.tnsdma.model.ImageListResponse;
import dalmelio.com.tnsdma.model.PageTitle;
import dalmelio.com.tnsdma.model.PageTitleResponse;
import dalmelio.com.tnsdma.model.RainGaugeReading;
import dalmelio.com.tnsdma.util.ConnectivityUtil;
import dalmelio.com.tnsdma.util.Logger;
import dalmelio.com.tnsdma.util.TnsdmaApplication;
import dalmelio.com.tnsdma.views.Alert.AlertActivity;
import dalmelio.com.tnsdma.views.Alert.AlertDocumentActivity;
import dalmelio.com.tnsdma.views.Emergency.EmergencyActivity;
import dalmelio.com.tnsdma.views.Home.RainFallWebActivity;
import dalmelio.com.tnsdma.views.Login.LoginActivity;
import dalmelio.com.tnsdma.views.Notification.NotificationActivity;
import dalmelio.com.tnsdma.views.Register.SpinnerStringAdapter;
import dalmelio.com.tnsdma.views.base.BaseActivity;
import dalmelio.com.tnsdma.views.base.RecyclerViewWithEmptyView;
import dalmelio.com.tnsdma.views.uploadInfo.UploadinfoActivity;

public class DashboardActivity extends BaseActivity implements DashboardView {

    @BindView(R.id.current_satilite_layout)
    CardView current_satilite_layout;

    @BindView(R.id.input_district)
    Spinner input_district;

    @BindView(R.id.input_department)
    Spinner input_department;

    @BindView(R.id.alertscroll)
    TextView alertscroll;

    @BindView(R.id.recycler_view)
    RecyclerViewWithEmptyView recyclerView;

    @BindView(R.id.recycler_flash_view)
    RecyclerViewWithEmptyView recycler_flash_view;

    @BindView(R.id.empty_view)
    RelativeLayout emptyView;

    @BindView(R.id.text_error)
    TextView errorMessageText;

    @BindView(R.id.login_text)
    TextView logintext;

    @BindView(R.id.calslider)
    com.daimajia.slider.library.SliderLayout sliderLayout;

    @BindView(R.id.customIndicator)
    PagerIndicator pagerIndicator;

    /**
     * Called by ChangePasswordFragment once a password change succeeds.
     */
    public static Intent createIntent(Activity callingActivity) {
        Intent intent = new Intent(callingActivity, DashboardActivity.class);
        /* Clear top is used to finish all the activities on top & only the
           new activity would be seen.
         */
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @BindView(R.id.f_l)
    FloatingActionButton f_login;

    DashboardPresenter presenter;

    District selectedDistrict;

    /**
     * Set only by the district spinner listener and read by confirm. It stays null until a
     * selection event has fired.
     */
    String selectedDistrictId;

    String selectedDepartmentId;

    RainfallAdapter rainfallAdapter;

    FlashAdapter flashNewsAdapter;

    TnsdmaApplication application;

    String districtPlaceholder = "Select District";

    String departmentPlaceholder = "Select Department";

    /**
     * Parallel to the master-data district list: index i here names the district at index i there,
     * and both confirm and the spinner listener rely on this.
     */
    List<String> districtNames = new ArrayList<>();

    List<String> departmentNames = new ArrayList<>();

    @Override
    public void showStations(List<RainGaugeReading> stations) {
        // Only the first station is saved in the application, and only when the list is non-empty.
        // A fresh adapter replaces the old one on every call.
        if (stations.size() > 0) {
            application.setStationName(stations.get(0).getStation());
            application.setRainfallValue(stations.get(0).getRain());
        }
        rainfallAdapter = new RainfallAdapter(this, stations);
        recyclerView.setAdapter(rainfallAdapter);
    }

    @Override
    public void showBanners(ImageListResponse page) {
        setupSliders(page);
        application.setImageList(page);
    }

    @Override
    public void showFlashMessage(PageTitle flashnewsdetail) {
        // urlStr starts empty, so a title with no web address still opens AlertDocumentActivity
        // with an empty in_url extra. A title holding two addresses sets urlStr twice and keeps
        // the second.
        String testStr = flashnewsdetail.getPageTitle(), urlStr = "";
        Pattern urlPattern = Patterns.WEB_URL;
        Matcher matcher = urlPattern.matcher(testStr);
        // the last URL found in the title is opened
        while (matcher.find()) {
            urlStr = matcher.group();
            Logger.log("URL extracted: " + urlStr);
        }
        Intent intent = new Intent(DashboardActivity.this, AlertDocumentActivity.class);
        intent.putExtra("in_url", urlStr);
        startActivity(intent);
    }

    @Override
    public void showFlashNews(PageTitleResponse flashNews) {
        // The size check guards get(0), which is used only for logging. The adapter is built even
        // for an empty list, and it is given the presenter.
        if (flashNews.getPages().size() > 0) {
            Logger.log("FLash News List : "+ flashNews.getPages().get(0).getPageTitle());
        }
        flashNewsAdapter = new FlashAdapter(this, flashNews.getPages(), presenter);
        recycler_flash_view.setAdapter(flashNewsAdapter);
    }

    @OnClick(R.id.alertscroll)
    public void alertscroll() {
        startActivity(AlertActivity.createIntent(this));
    }

    @Override
    public void showAlerts(List<Article> articles) {
        // Tags are removed with a simple angle-bracket regex, so a title like <b>Cyclone</b>
        // becomes * Cyclone * in the ticker. Each title gets its own pair of asterisks.
        StringBuilder sb = new StringBuilder();
        for (Article article : articles) {
            sb.append(" * ")
                .append(article.getPageTitle().replaceAll("\\<[^>]*>",""))
                    .append(" * ");
        }
        alertscroll.setText(sb.toString());
        // A TextView set to marquee ellipsizing scrolls only while it is selected, so the ticker
        // needs this call to move.
        alertscroll.setSelected(true);
    }

    public void setupSliders(ImageListResponse page) {
        // Keys are Slider plus a running counter, so the third image becomes Slider 2. Each value
        // joins imagePath and imageName with no separator. HashMap iteration order is unspecified,
        // so the slides need not appear in response order.
        HashMap<String, String> file_maps = new HashMap<String, String>();
        if (page.getImages() != null) {
            int ctr = 0;
            for (ImageInfo image : page.getImages()) {
                file_maps.put("Slider " + ctr, image.imagePath + image.imageName);
                ctr +=1;
            }
        } else {
            // Without an image list, three fixed banners are used instead. Slider 2 and Slider 4
            // point at the same image.
            file_maps.put("Slider 2", "https://relief-portal.example/img/banner/122419slide2.jpg");
            file_maps.put("Slider 3", "https://relief-portal.example/img/banner/122204slide1.jpg");
            file_maps.put("Slider 4", "https://relief-portal.example/img/banner/122419slide2.jpg");
        }

        for (String name : file_maps.keySet()) {
            com.daimajia.slider.library.SliderTypes.TextSliderView sliderView = new com.daimajia.slider.library.SliderTypes.TextSliderView(this);
            sliderView.image(file_maps.get(name)).setScaleType(com.daimajia.slider.library.SliderTypes.BaseSliderView.ScaleType.Fit);

            // Each slide carries its map key as the extra string in its own bundle.
            sliderView.bundle(new Bundle());
            sliderView.getBundle()
                    .putString("extra", name);

            sliderLayout.addSlider(sliderView);
        }
        sliderLayout.setPresetTransformer(SliderLayout.Transformer.Accordion);
        sliderLayout.setCustomIndicator(pagerIndicator);
        sliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        sliderLayout.setCustomIndicator(pagerIndicator);
        sliderLayout.setCustomAnimation(new DescriptionAnimation());
        // Slides advance every 4000 ms while auto cycling runs, which onStart switches on.
        sliderLayout.setDuration(4000);
    }

    @OnClick(R.id.confirm_send)
    public void confirm() {
        Intent intent = new Intent(DashboardActivity.this, EmergencyActivity.class);
        // Names are taken from the parallel lists at each spinner's current position, while ids
        // come from the selection listeners. Both therefore describe the same choice once a
        // selection event has fired.
        intent.putExtra("_distname", districtNames.get(input_district.getSelectedItemPosition()));
        intent.putExtra("_deptname", departmentNames.get(input_department.getSelectedItemPosition()));
        intent.putExtra("_distid", selectedDistrictId);
        intent.putExtra("_deptid", selectedDepartmentId);
        startActivity(intent);
    }

    @OnClick(R.id.district_help)
    public void districthelp() {
        // A help call is placed only when the device is connected; otherwise the alert is shown
        // and nothing is dialled. ACTION_CALL dials directly, so the app needs the call-phone
        // permission.
        if (!ConnectivityUtil.isConnected(this)) {
            ConnectivityUtil.showNoConnectionAlert(this);
            return;
        }
        Intent phoneCallIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:1077"));
        phoneCallIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(phoneCallIntent);
    }

    @OnClick(R.id.dos_dont)
    public void onDosDonts() {
        Logger.log("Click");
        Intent intent = new Intent(DashboardActivity.this, AlertDocumentActivity.class);
        intent.putExtra("in_url", "https://relief-portal.example/pages/dos_donts");
        startActivity(intent);
    }

    /**
     * Names are appended, not replaced, so this must run once per activity. The listener maps the
     * chosen position back into the same master-data list to read the id, which relies on that
     * list's order matching districtNames.
     */
    public void setupDistrictSpinner() {
        List<District> districts = application.getMasterData().getDistricts();
        for (District district: districts) {
            districtNames.add(district.getDistrictName());
        }

        SpinnerStringAdapter adapterStr = new SpinnerStringAdapter(this, districtNames);

        input_district.setAdapter(adapterStr);

        input_district.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedDistrictId = Integer.toString(application.getMasterData().getDistricts().get(position).getDistrictId());

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Same pattern as the district spinner, applied to departments.
     */
    public void setupDepartmentSpinner() {
        List<Department> departments = application.getMasterData().getDepartments();
        for (Department department: departments) {
            departmentNames.add(department.getDepartmentName());
        }

        SpinnerStringAdapter adapterStr = new SpinnerStringAdapter(this, departmentNames);

        input_department.setAdapter(adapterStr);

        input_department.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedDepartmentId = Integer.toString(application.getMasterData().getDepartments().get(position).getDepartmentId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void showError() {
        showToast(getString(R.string.generic_service_failure));
    }

    @OnClick(R.id.f_l)
    public void onCLick() {
        // When both the user name and the password are empty the user is treated as logged out and
        // sent to LoginActivity. Any stored credential opens the main screen instead.
        Intent intent = application.getUserName().equals("") && application.getPassword().equals("")?LoginActivity.createIntent(this):TnsdmaMainActivity.createIntent(this);
        startActivity(intent);
    }

    @OnClick(R.id.upload_information)
    public void upload_info()
    {
        Logger.log("Click");
        // The same credential test gates uploading, so logged-out users go to login first.
        Intent intent = application.getUserName().equals("") && application.getPassword().equals("")?LoginActivity.createIntent(this):UploadinfoActivity.newIntent(this);
        startActivity(intent);
    }

    @OnClick(R.id.bell_press)
    public void onClickNotification() {
        startActivity(NotificationActivity.createIntent(this));
    }

    @OnClick(R.id.state_help)
    public void statehelp()
    {

        // Same connectivity gate as districthelp, but it dials the other number.
        if (!ConnectivityUtil.isConnected(this)) {
            ConnectivityUtil.showNoConnectionAlert(this);
            return;
        }
        Intent phoneCallIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:1070"));
        phoneCallIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(phoneCallIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // set the layout
        setContentView(R.layout.activity_dashboard);
        // do the binding
        ButterKnife.bind(this);
        // application must exist before the credential checks below and before the spinners read
        // master data.
        application = new TnsdmaApplication();
        setActionBarTitle("");
        // The caption reads Dashboard only when both values are non-empty. If either one is empty
        // it reads Login.
        if (!application.getUserName().equals("") && !application.getPassword().equals("")) {
            logintext.setText("Dashboard");
        } else {
            logintext.setText("Login");
        }

        List<District> districts = application.getMasterData().getDistricts();
        District defaultDistrict = new District();
        selectedDistrict = defaultDistrict;
        // create the presenter
        presenter = new DashboardPresenter(getApplicationContext(), this);
        presenter.loadBanners();
        presenter.loadSummary();
        presenter.loadFlashNews();
        presenter.loadAlerts();
        // setup the adapter & layout
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // dividers to the recycler view items
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation());
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // setup the adapter & layout
        LinearLayoutManager l_layoutManager = new LinearLayoutManager(this);
        // dividers to the recycler view items
        DividerItemDecoration l_dividerItemDecoration = new DividerItemDecoration(recycler_flash_view.getContext(), l_layoutManager.getOrientation());
        recycler_flash_view.addItemDecoration(l_dividerItemDecoration);
        recycler_flash_view.setLayoutManager(l_layoutManager);
        recycler_flash_view.setHasFixedSize(true);

        // Spinners are filled after binding so that input_district and input_department exist.
        // Both spinners read master data from application.
        setupDistrictSpinner();
        setupDepartmentSpinner();
        // setup views
        errorMessageText.setText(R.string.search_no_consumers_found);
        recyclerView.setEmptyView(emptyView);

        // Unlike the help buttons, a missing connection here only shows the alert. The rest of
        // setup and the four loads have already run.
        if (!ConnectivityUtil.isConnected(this)) {
            ConnectivityUtil.showNoConnectionAlert(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so the button icon follows a login or logout done on another
        // screen.
        if (application.getUserName().equals("") && application.getPassword().equals("")) {
            f_login.setImageResource(R.mipmap.ic_login);
        } else {
            f_login.setImageResource(R.mipmap.ic_logit);
        }
    }

    @Override
    public void onStart() {
        // Auto cycling runs only between onStart and onStop, so the slider does not advance while
        // the screen is hidden.
        sliderLayout.startAutoCycle();
        super.onStart();
    }

    @Override
    public void onStop() {
        sliderLayout.stopAutoCycle();
        super.onStop();
    }

    @OnClick(R.id.current_satilite_layout)
    public void setCurrent_satilite_layout() {

        startActivity(RainFallWebActivity.createIntent(this));

    }

}
