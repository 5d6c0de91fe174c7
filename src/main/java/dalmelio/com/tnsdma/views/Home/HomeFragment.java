/*
 * Builds the home screen: an image slider, a marquee of alert titles, station and rainfall values,
 * and links to the rainfall, satellite, alert and safety-tips screens. onCreate creates two
 * presenters that take this fragment as their view. onCreateView binds the views, reads station,
 * rainfall and profile values from a new TnsdmaApplication, and asks the presenters to load
 * alerts, uploads and, when a profile exists, that user's items. The callbacks showAlerts,
 * showUploads and showVideos then fill the marquee and the slider, and store the news list on the
 * application object. The slider auto-cycles only between onStart and onStop.
 */
package dalmelio.com.tnsdma.views.Home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;

import java.util.HashMap;
import java.util.List;

import dalmelio.com.tnsdma.R;
import dalmelio.com.tnsdma.model.Article;
import dalmelio.com.tnsdma.model.ImageInfo;
import dalmelio.com.tnsdma.model.ImageListResponse;
import dalmelio.com.tnsdma.model.Notice;
import dalmelio.com.tnsdma.model.PageContent;
import dalmelio.com.tnsdma.util.Logger;
import dalmelio.com.tnsdma.util.TnsdmaApplication;
import dalmelio.com.tnsdma.views.Alert.AlertActivity;
import dalmelio.com.tnsdma.views.Alert.AlertDocumentActivity;
import dalmelio.com.tnsdma.views.Alert.AlertPresenter;
import dalmelio.com.tnsdma.views.Alert.AlertView;
import dalmelio.com.tnsdma.views.RainFall.RainFallListActivity;
import dalmelio.com.tnsdma.views.base.BaseFragment;
import dalmelio.com.tnsdma.views.base.RecyclerViewWithEmptyView;

public class HomeFragment extends BaseFragment implements AlertView, HomeView {

    /**
     * Step for autoScrollRunnable: each run scrolls 30 px sideways and reposts itself 10 ms later,
     * so the list moves at most about 3000 px per second.
     */
    final int scrollDelay = 10;
    final int scrollAmount = 30;
    AlertPresenter alertPresenter;
    @BindView(R.id.pager_indicator)
    PagerIndicator pagerIndicator;
    @BindView(R.id.slider_layout)
    SliderLayout sliderLayout;
    @BindView(R.id.recycler_view)
    RecyclerViewWithEmptyView recyclerView;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.error_message)
    TextView errorMessageText;
    @BindView(R.id.alertscroll)
    TextView alertscroll;
    @BindView(R.id.current_satilite_layout)
    CardView current_satilite_layout;
    @BindView(R.id.station_name)
    TextView station_name;
    @BindView(R.id.railfall_no)
    TextView railfall_no;
    @BindView(R.id.alert_card)
    CardView alert_card;
    TnsdmaApplication application;
    LinearLayoutManager layoutManager;
    HomePresenter homePresenter;
    /**
     * Bound to the main looper, so the posted runnable touches the RecyclerView on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    // scrolls the list sideways step by step and posts itself again
    private final Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            recyclerView.smoothScrollBy(scrollAmount, 0);
            handler.postDelayed(this, scrollDelay);
        }
    };

    @Override
    protected String getScreenTitle() {
        return getString(R.string.home_title);
    }


    /**
     * Joins every alert title into one line for the marquee, wrapping each as " * title * ". The
     * regex removes everything from a '<' to the next '>', so "<b>Flood</b> alert" becomes " *
     * Flood alert * ". An empty list leaves the text empty.
     */
    @Override
    public void showAlerts(List<Article> alerts) {
        StringBuilder news = new StringBuilder();
        for (Article article : alerts) {
            news.append(' ');
            news.append("*");
            news.append(' ');
            String title = article.getPageTitle();
            title = title.replaceAll("\\<[^>]*>", "");
            news.append(title);
            news.append(' ');
            news.append("*");
            news.append(' ');
        }
        alertscroll.setText(news.toString());
        // When the layout sets marquee ellipsizing, a TextView scrolls only while it is selected,
        // so this starts the ticker.
        alertscroll.setSelected(true);
    }

    @Override
    public void openAlertDocument(Article alert) {

    }

    @Override
    public void showAlertDetail(PageContent response) {

    }

    @Override
    public void showUploads(ImageListResponse in) {


        // Maps each slide name to its image URL; the name also goes into that slide's bundle under
        // "extra".
        HashMap<String, String> file_maps = new HashMap<String, String>();

        if (in.getImages() != null) {
            int ctr = 0;
            for (ImageInfo image : in.getImages()) {
                // Names run "Slider 0", "Slider 1" and so on. The URL is the path and the file
                // name joined with no separator, so the path must end with its own slash.
                file_maps.put("Slider " + ctr, image.imagePath + image.imageName);
                ctr++;
            }
        } else {
            // With no image list in the response, three built-in banners are shown instead.
            file_maps.put("Slider 2", "https://disaster-portal.example/img/banner/122419slide2.jpg");
            file_maps.put("Slider 3", "https://disaster-portal.example/img/banner/122204slide1.jpg");
            file_maps.put("Slider 4", "https://disaster-portal.example/img/banner/122419slide2.jpg");
        }

        // Slides are added in the HashMap's key iteration order, which does not follow the counter
        // order.
        for (String name : file_maps.keySet()) {
            com.daimajia.slider.library.SliderTypes.TextSliderView textSliderView = new com.daimajia.slider.library.SliderTypes.TextSliderView(getBaseActivity());
            textSliderView
                    .image(file_maps.get(name))
                    .setScaleType(com.daimajia.slider.library.SliderTypes.BaseSliderView.ScaleType.Fit);
            textSliderView.bundle(new Bundle());
            textSliderView.getBundle().putString("extra", name);
            // addSlider appends, so another call to this method adds its slides after the ones
            // already there.
            sliderLayout.addSlider(textSliderView);

        }
        sliderLayout.setPresetTransformer(SliderLayout.Transformer.Accordion);
        sliderLayout.setCustomIndicator(pagerIndicator);
        sliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        sliderLayout.setCustomIndicator(pagerIndicator);

        sliderLayout.setCustomAnimation(new DescriptionAnimation());
        // Each slide stays on screen for 4000 ms (4 seconds) before the auto-cycle moves on.
        sliderLayout.setDuration(4000);

    }

    @Override
    public void openUpload(Notice item) {

    }

    public void onRefresh() {
    }

    @Override
    public void showVideos(List<Notice> in) {

        // The list is only stored on application; this screen does not render it.
        application.setNewsItems(in);
    }

    @Override
    public void showError() {

    }

    @Override
    public void showServiceError() {

    }

    /**
     * HomeFragment_ViewBinding wires this handler to the rainfall card.
     */
    @OnClick(R.id.current_railfall_layout)
    public void onClickrailfall() {

        Intent intent = new Intent(getActivity(), RainFallListActivity.class);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Each presenter gets this fragment as its view, so results come back through the
        // AlertView and HomeView methods in this class.
        homePresenter = new HomePresenter(application, getMainActivity().getApplicationContext(), HomeFragment.this);
        alertPresenter = new AlertPresenter(application, getMainActivity().getApplicationContext(), HomeFragment.this);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_home, container, false);
        // The @BindView fields stay null until this call, so every view access below must come
        // after it.
        ButterKnife.bind(this, view);
        onRefresh();
        // This new instance supplies the station, rainfall and profile values read below.
        application = new TnsdmaApplication();


        station_name.setText(application.getStationName());
        railfall_no.setText(application.getRainfallValue());

        alertPresenter.loadAllAlerts();

        homePresenter.loadUploads();

        // The search starts only when a user profile exists; without a profile, no item search is
        // made.
        if (application.getUserProfile() != null) {

            homePresenter.search(application.getUserProfile().userId);
        }

        // The horizontal orientation makes the list scroll sideways, the same direction
        // autoScrollRunnable moves it.
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        errorMessageText.setText(R.string.search_no_consumers_found);
        // The empty view and its message stand in while the list has no items.
        recyclerView.setEmptyView(emptyView);
        return view;
    }

    @OnClick(R.id.dos_link_text)
    public void onDosDonts() {

        Logger.debug("Click");
        Intent intent = new Intent(getMainActivity(), AlertDocumentActivity.class);
        // The page address goes in the "in_url" extra.
        intent.putExtra("in_url", "https://disaster-portal.example/pages/dos_donts");
        startActivity(intent);
    }

    @Override
    public void onStart() {
        // Auto-cycling runs only between onStart and onStop, so the slider stops turning while the
        // screen is not started.
        sliderLayout.startAutoCycle();
        super.onStart();
    }

    @Override
    public void onStop() {
        sliderLayout.stopAutoCycle();
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }

    @OnClick(R.id.alertscroll)
    public void onalertscroll() {
        startActivity(AlertActivity.createIntent(getActivity()));
    }

    @OnClick(R.id.current_satilite_layout)
    public void setCurrent_satilite_layout() {

        // Uses RainFallWebActivity's own intent factory.
        Intent intent = RainFallWebActivity.createIntent(getActivity());
        startActivity(intent);
    }
}
