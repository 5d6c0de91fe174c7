/*
 * Connects Register_Head_Activity's three clickable views to its handlers and later disconnects
 * them. The constructor looks up each view by id, keeps it in a field and sets a debouncing
 * listener that forwards to the matching handler. unbind clears those listeners and fields, so it
 * must run after the constructor and at most once.
 */
package dalmelio.com.tnsdma.views.Register;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dalmelio.com.tnsdma.R;

public class Register_Head_Activity_ViewBinding implements Unbinder {
  private Register_Head_Activity target;

  private View volunteerView;

  private View ngoView;

  private View grievanceView;

  public Register_Head_Activity_ViewBinding(final Register_Head_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the handler if the layout lacks this id, so a
    // renamed id breaks binding as soon as the activity binds.
    view = Utils.findRequiredView(source, R.id.volnter_registrer, "method 'onClickvolunter'");
    volunteerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickvolunter();
      }
    });
    view = Utils.findRequiredView(source, R.id.ngo_reg_linear, "method 'onClickNgo'");
    ngoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNgo();
      }
    });
    view = Utils.findRequiredView(source, R.id.grevence_layout, "method 'onClickgrevence'");
    grievanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickgrevence();
      }
    });
  }

  @Override
  public void unbind() {
    Register_Head_Activity target = this.target;
    // A second unbind throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    volunteerView.setOnClickListener(null);
    volunteerView = null;
    ngoView.setOnClickListener(null);
    ngoView = null;
    grievanceView.setOnClickListener(null);
    grievanceView = null;
  }
}
