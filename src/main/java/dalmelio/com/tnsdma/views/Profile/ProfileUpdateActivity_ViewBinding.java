/*
 * Binds the profile-update screen's views into the activity's fields by resource id and wires the
 * update button to the activity's updateClick. The constructor looks up each id in the given
 * source view, casts it to the field's type and assigns it straight into the activity's fields.
 * The button is kept here, not on the activity, so its listener can be detached later. unbind
 * nulls every field the constructor set and removes the click listener. It may run only once per
 * binding.
 */
package dalmelio.com.tnsdma.views.Profile;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dalmelio.com.tnsdma.R;

public class ProfileUpdateActivity_ViewBinding implements Unbinder {
  private ProfileUpdateActivity target;

  /**
   * Held only so unbind can remove its click listener. The activity has no field for this button.
   */
  private View updateButtonView;

  public ProfileUpdateActivity_ViewBinding(final ProfileUpdateActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception if the id is absent from the layout or the view
    // is not of the given class. The message names the field from the quoted description, so every
    // id listed here must exist in the inflated layout with a matching type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.input_first_name = Utils.findRequiredViewAsType(source, R.id.input_first_name, "field 'input_first_name'", TextView.class);
    target.input_last_name = Utils.findRequiredViewAsType(source, R.id.input_last_name, "field 'input_last_name'", EditText.class);
    target.input_email = Utils.findRequiredViewAsType(source, R.id.input_email, "field 'input_email'", TextView.class);
    target.input_mobile_number = Utils.findRequiredViewAsType(source, R.id.input_mobile_number, "field 'input_mobile_number'", TextView.class);
    target.input_whatsapp = Utils.findRequiredViewAsType(source, R.id.input_whatsapp, "field 'input_whatsapp'", EditText.class);
    target.input_facebook = Utils.findRequiredViewAsType(source, R.id.input_facebook, "field 'input_facebook'", EditText.class);
    target.input_twitter = Utils.findRequiredViewAsType(source, R.id.input_twitter, "field 'input_twitter'", EditText.class);
    target.input_phone_number = Utils.findRequiredViewAsType(source, R.id.input_phone_number, "field 'input_phone_number'", EditText.class);
    target.input_org_reg_no = Utils.findRequiredViewAsType(source, R.id.input_org_reg_no, "field 'input_org_reg_no'", EditText.class);
    target.input_org_reg_year = Utils.findRequiredViewAsType(source, R.id.input_org_reg_year, "field 'input_org_reg_year'", EditText.class);
    target.input_pincode = Utils.findRequiredViewAsType(source, R.id.input_pincode, "field 'input_pincode'", EditText.class);
    target.input_address = Utils.findRequiredViewAsType(source, R.id.input_address, "field 'input_address'", EditText.class);
    target.input_description = Utils.findRequiredViewAsType(source, R.id.input_description, "field 'input_description'", EditText.class);
    target.input_org_reg_senior = Utils.findRequiredViewAsType(source, R.id.input_org_reg_senior, "field 'input_org_reg_senior'", EditText.class);
    // The first_name_textInput id is assigned to firstNameLabel; field and id names differ here.
    target.firstNameLabel = Utils.findRequiredViewAsType(source, R.id.first_name_textInput, "field 'firstNameLabel'", TextView.class);
    target.district_spinner = Utils.findRequiredViewAsType(source, R.id.district_spinner, "field 'district_spinner'", Spinner.class);
    target.ngo_details_layout = Utils.findRequiredViewAsType(source, R.id.ngo_details_layout, "field 'ngo_details_layout'", LinearLayout.class);
    // The description names the bound method rather than a field, so a missing id reports
    // updateClick in the error.
    View view = Utils.findRequiredView(source, R.id.update_profile, "method 'updateClick'");
    updateButtonView = view;
    // DebouncingOnClickListener ignores repeated taps that arrive before the current click has
    // been handled, so a quick double tap calls updateClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.updateClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before clearing. A second unbind
    // then finds null and throws IllegalStateException instead of touching a released activity.
    ProfileUpdateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.input_first_name = null;
    target.input_last_name = null;
    target.input_email = null;
    target.input_mobile_number = null;
    target.input_whatsapp = null;
    target.input_facebook = null;
    target.input_twitter = null;
    target.input_phone_number = null;
    target.input_org_reg_no = null;
    target.input_org_reg_year = null;
    target.input_pincode = null;
    target.input_address = null;
    target.input_description = null;
    target.input_org_reg_senior = null;
    target.firstNameLabel = null;
    target.district_spinner = null;
    target.ngo_details_layout = null;

    // Clearing the listener drops the anonymous listener's reference to the activity, which the
    // button would otherwise keep.
    updateButtonView.setOnClickListener(null);
    updateButtonView = null;
  }
}
