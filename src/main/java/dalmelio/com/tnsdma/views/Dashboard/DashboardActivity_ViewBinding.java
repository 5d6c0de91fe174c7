/*
 * Binds the dashboard activity's widgets and click handlers from a view hierarchy with ButterKnife
 * helpers, and later undoes that binding. The constructor looks up each view by id, casts it to
 * its declared type, stores it on the activity, and gives clickable views a listener that calls
 * one activity method. Each lookup is required, so any id missing from the source view makes
 * construction throw. Views that get listeners are also kept in private fields so unbind can
 * detach them. unbind may run only once; it clears the activity's fields, removes every listener
 * and drops the kept views.
 */
package dalmelio.com.tnsdma.views.Dashboard;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;

import dalmelio.com.tnsdma.R;
import dalmelio.com.tnsdma.views.base.RecyclerViewWithEmptyView;

public class DashboardActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set to null by unbind, and that null is what marks the binding as already
   * cleared.
   */
  private DashboardActivity target;

  /**
   * Kept only so unbind can remove its click listener; the activity's own field is cleared
   * separately.
   */
  private View fLoginView;

  private View alertscrollView;

  private View currentSatiliteLayoutView;

  private View statehelpView;

  private View districthelpView;

  /**
   * Several clickable views, this one included, have no field on the activity, so these private
   * references are the only way unbind can reach them.
   */
  private View notificationLayoutView;

  private View dosLinkTextView;

  private View uploadInfoView;

  private View buttonConfirmView;

  /**
   * The source must already hold the inflated layout, because every lookup below fails on an
   * absent id or a view of the wrong type.
   */
  public DashboardActivity_ViewBinding(DashboardActivity target, View source) {
    this.target = target;
    // The quoted text is only the description used in the exception message when the view is
    // missing or has the wrong type.
    target.sliderLayout = Utils.findRequiredViewAsType(source, R.id.slider_layout, "field 'sliderLayout'",SliderLayout.class);
    target.pagerIndicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'pagerIndicator'",PagerIndicator.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'",RecyclerViewWithEmptyView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'",RelativeLayout.class);
    target.errorMessageText = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'errorMessageText'",TextView.class);
    // Reused for each clickable view: it is looked up once as a plain View, then cast into the
    // activity field and given the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.f_login, "field 'f_login' and method 'onCLick'");
    target.f_login = Utils.castView(view, R.id.f_login, "field 'f_login'",FloatingActionButton.class);
    fLoginView = view;
    // A debounced listener, so a fast repeat tap is dropped and does not run the handler twice; it
    // calls back into the activity captured from the constructor argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick();
      }
    });
    target.logintext = Utils.findRequiredViewAsType(source, R.id.logintext, "field 'logintext'",TextView.class);
    view = Utils.findRequiredView(source, R.id.alertscroll, "field 'alertscroll' and method 'alertscroll'");
    target.alertscroll = Utils.castView(view, R.id.alertscroll, "field 'alertscroll'",TextView.class);
    alertscrollView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.alertscroll();
      }
    });
    target.input_district = Utils.findRequiredViewAsType(source, R.id.input_district, "field 'input_district'",Spinner.class);
    target.input_department = Utils.findRequiredViewAsType(source, R.id.input_department, "field 'input_department'",Spinner.class);
    target.recycler_flash_view = Utils.findRequiredViewAsType(source, R.id.recycler_flash_view, "field 'recycler_flash_view'",RecyclerViewWithEmptyView.class);
    view = Utils.findRequiredView(source, R.id.current_satilite_layout, "field 'current_satilite_layout' and method 'setCurrent_satilite_layout'");
    target.current_satilite_layout = Utils.castView(view, R.id.current_satilite_layout, "field 'current_satilite_layout'",CardView.class);
    currentSatiliteLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setCurrent_satilite_layout();
      }
    });
    // Bound for its click method only; the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.statehelp, "method 'statehelp'");
    statehelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.statehelp();
      }
    });
    view = Utils.findRequiredView(source, R.id.districthelp, "method 'districthelp'");
    districthelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.districthelp();
      }
    });
    view = Utils.findRequiredView(source, R.id.notification_layout, "method 'onClickNotification'");
    notificationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNotification();
      }
    });
    view = Utils.findRequiredView(source, R.id.dos_link_text, "method 'onDosDonts'");
    dosLinkTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDosDonts();
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_info, "method 'upload_info'");
    uploadInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upload_info();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_confirm, "method 'confirm'");
    buttonConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the field into a local first so it can be nulled before the work below, which makes a
    // second call fail at the check instead of half-running.
    DashboardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's widget fields stops it from holding views once the binding is
    // released.
    target.sliderLayout = null;
    target.pagerIndicator = null;
    target.recyclerView = null;
    target.emptyView = null;
    target.errorMessageText = null;
    target.f_login = null;
    target.logintext = null;
    target.alertscroll = null;
    target.input_district = null;
    target.input_department = null;
    target.recycler_flash_view = null;
    target.current_satilite_layout = null;

    // Each listener captures the activity, so it must be detached; otherwise a view that outlives
    // the screen would keep the activity reachable and could still fire its handlers.
    fLoginView.setOnClickListener(null);
    fLoginView = null;
    alertscrollView.setOnClickListener(null);
    alertscrollView = null;
    currentSatiliteLayoutView.setOnClickListener(null);
    currentSatiliteLayoutView = null;
    statehelpView.setOnClickListener(null);
    statehelpView = null;
    districthelpView.setOnClickListener(null);
    districthelpView = null;
    notificationLayoutView.setOnClickListener(null);
    notificationLayoutView = null;
    dosLinkTextView.setOnClickListener(null);
    dosLinkTextView = null;
    uploadInfoView.setOnClickListener(null);
    uploadInfoView = null;
    buttonConfirmView.setOnClickListener(null);
    buttonConfirmView = null;
  }
}
