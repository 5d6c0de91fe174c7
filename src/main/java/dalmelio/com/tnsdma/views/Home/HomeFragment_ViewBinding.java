/*
 * Sets HomeFragment's annotated view fields from its inflated layout and connects four click
 * targets to its handlers, the way ButterKnife does for @BindView and @OnClick. The constructor
 * looks up each id in the source view; a required view that is missing, or one of the wrong type,
 * makes the lookup throw, so the layout must contain every id used here. The four clicked views
 * are kept in fields so unbind can remove their listeners. unbind nulls every field the
 * constructor set and works only once; a second call throws IllegalStateException.
 */
package dalmelio.com.tnsdma.views.Home;

import android.support.annotation.CallSuper;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;

import dalmelio.com.tnsdma.R;
import dalmelio.com.tnsdma.views.base.RecyclerViewWithEmptyView;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which also guards against a second unbind.
     */
    private HomeFragment target;
    private View alertView;
    private View satelliteView;
    private View railfallView;
    private View dosLinkView;

    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        // Finds the view by id and casts it to the field's type. A missing id or a wrong type
        // throws, and the quoted text names the field in the error.
        target.sliderLayout = Utils.findRequiredViewAsType(source, R.id.slider_layout, "field 'sliderLayout'", SliderLayout.class);
        target.pagerIndicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'pagerIndicator'", PagerIndicator.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerViewWithEmptyView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
        target.errorMessageText = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'errorMessageText'", TextView.class);
        // alertscroll is both a field and a click target, so it is looked up once, cast for the
        // field, and given a listener.
        View view = Utils.findRequiredView(source, R.id.alertscroll, "field 'alertscroll' and method 'onalertscroll'");
        target.alertscroll = Utils.castView(view, R.id.alertscroll, "field 'alertscroll'", TextView.class);
        alertView = view;
        // DebouncingOnClickListener ignores clicks that arrive before its reset runs on the main
        // thread, so a quick double tap opens AlertActivity only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onalertscroll();
            }
        });
        view = Utils.findRequiredView(source, R.id.current_satilite_layout, "field 'current_satilite_layout' and method 'setCurrent_satilite_layout'");
        target.current_satilite_layout = Utils.castView(view, R.id.current_satilite_layout, "field 'current_satilite_layout'", CardView.class);
        satelliteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setCurrent_satilite_layout();
            }
        });
        target.station_name = Utils.findRequiredViewAsType(source, R.id.station_name, "field 'station_name'", TextView.class);
        target.railfall_no = Utils.findRequiredViewAsType(source, R.id.railfall_no, "field 'railfall_no'", TextView.class);
        target.alert_card = Utils.findRequiredViewAsType(source, R.id.alert_card, "field 'alert_card'", CardView.class);

        // current_railfall_layout has a click handler but no field, so its view is kept here only
        // so unbind can remove the listener.
        view = Utils.findRequiredView(source, R.id.current_railfall_layout, "method 'onClickrailfall'");
        railfallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickrailfall();
            }
        });
        view = Utils.findRequiredView(source, R.id.dos_link_text, "method 'onDosDonts'");
        dosLinkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDosDonts();
            }
        });
    }

    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        // target is cleared first, so any later unbind fails at the check above.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.sliderLayout = null;
        target.pagerIndicator = null;
        target.recyclerView = null;
        target.emptyView = null;
        target.errorMessageText = null;
        target.alertscroll = null;
        target.current_satilite_layout = null;
        target.station_name = null;
        target.railfall_no = null;
        target.alert_card = null;
        // The listeners are removed from the views themselves, so those views no longer hold the
        // fragment's handlers.
        alertView.setOnClickListener(null);
        alertView = null;
        satelliteView.setOnClickListener(null);
        satelliteView = null;
        railfallView.setOnClickListener(null);
        railfallView = null;
        dosLinkView.setOnClickListener(null);
        dosLinkView = null;
    }
}
