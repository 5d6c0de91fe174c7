/*
 * Binds NgoActivity's fifteen view fields and its confirm button to views found under a source
 * view, and releases them again. Each field lookup fails with an error naming the field if the id
 * is missing or has another type. Only the confirm button gets a click listener, which calls
 * onClickconfirm. unbind nulls every field, detaches that listener and may run only once.
 */
package dalmelio.com.tnsdma.views.Register;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dalmelio.com.tnsdma.R;

public class NgoActivity_ViewBinding implements Unbinder {
    private NgoActivity target;

    /**
     * Kept only so that unbind can remove the click listener.
     */
    private View viewButtonConfirm;

    public NgoActivity_ViewBinding(final NgoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType looks up the id and casts the view. The quoted text names the
        // field in the error raised when the view is absent or of the wrong class.
        target.org_name = Utils.findRequiredViewAsType(source, R.id.org_name, "field 'org_name'", EditText.class);
        target.input_address = Utils.findRequiredViewAsType(source, R.id.input_address, "field 'input_address'", EditText.class);
        // The district input is a Spinner rather than an EditText, so its expected class differs
        // from its neighbours.
        target.input_district = Utils.findRequiredViewAsType(source, R.id.input_district, "field 'input_district'", Spinner.class);
        target.input_orgphone = Utils.findRequiredViewAsType(source, R.id.input_orgphone, "field 'input_orgphone'", EditText.class);
        target.input_pincode = Utils.findRequiredViewAsType(source, R.id.input_pincode, "field 'input_pincode'", EditText.class);
        target.input_org_reg_year = Utils.findRequiredViewAsType(source, R.id.input_org_reg_year, "field 'input_org_reg_year'", EditText.class);
        target.input_org_reg_no = Utils.findRequiredViewAsType(source, R.id.input_org_reg_no, "field 'input_org_reg_no'", EditText.class);
        target.input_org_reg_senior = Utils.findRequiredViewAsType(source, R.id.input_org_reg_senior, "field 'input_org_reg_senior'", EditText.class);
        target.input_email = Utils.findRequiredViewAsType(source, R.id.input_email, "field 'input_email'", EditText.class);
        target.input_mobile = Utils.findRequiredViewAsType(source, R.id.input_mobile, "field 'input_mobile'", EditText.class);
        target.input_website = Utils.findRequiredViewAsType(source, R.id.input_website, "field 'input_website'", EditText.class);
        // linear_layout is the view that the activity's snackbars attach to.
        target.linear_layout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'linear_layout'", LinearLayout.class);
        target.input_fburl = Utils.findRequiredViewAsType(source, R.id.input_fburl, "field 'input_fburl'", EditText.class);
        target.input_twitter = Utils.findRequiredViewAsType(source, R.id.input_twitter, "field 'input_twitter'", EditText.class);
        target.input_description = Utils.findRequiredViewAsType(source, R.id.input_description, "field 'input_description'", EditText.class);
        // The button has no field, so its view is found without a cast and kept only for its
        // listener.
        view = Utils.findRequiredView(source, R.id.button_confirm, "method 'onClickconfirm'");
        viewButtonConfirm = view;
        // Debouncing stops a rapid double tap from calling onClickconfirm twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickconfirm();
            }
        });
    }

    @Override
    public void unbind() {
        NgoActivity target = this.target;
        // Clearing target before any other work means a second unbind throws instead of repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the bound views.
        target.org_name = null;
        target.input_address = null;
        target.input_district = null;
        target.input_orgphone = null;
        target.input_pincode = null;
        target.input_org_reg_year = null;
        target.input_org_reg_no = null;
        target.input_org_reg_senior = null;
        target.input_email = null;
        target.input_mobile = null;
        target.input_website = null;
        target.linear_layout = null;
        target.input_fburl = null;
        target.input_twitter = null;
        target.input_description = null;

        // The button is reachable only through this reference, so its listener is removed before
        // the reference is cleared.
        viewButtonConfirm.setOnClickListener(null);
        viewButtonConfirm = null;
    }


}
