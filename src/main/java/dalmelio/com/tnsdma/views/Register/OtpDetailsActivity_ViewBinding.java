/*
 * Binds OtpDetailsActivity's four view fields and its two click handlers to views under a source
 * view, and releases them again. The resend link is both a field and a click target, while the
 * done button is only a click target. unbind nulls the fields, detaches both listeners and throws
 * if it is called a second time.
 */
package dalmelio.com.tnsdma.views.Register;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dalmelio.com.tnsdma.R;

public class OtpDetailsActivity_ViewBinding implements Unbinder {
    private OtpDetailsActivity target;

    private View viewResendOtp;

    private View viewDoneButton;

    public OtpDetailsActivity_ViewBinding(final OtpDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.otpEditText = Utils.findRequiredViewAsType(source, R.id.input_otp, "field 'otpEditText'", EditText.class);
        target.linear_layout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'linear_layout'", LinearLayout.class);
        // Found once, cast for the resendotp field and kept for unbind, because it also carries
        // the click handler.
        view = Utils.findRequiredView(source, R.id.resendOtp, "field 'resendotp' and method 'onClickResend'");
        target.resendotp = Utils.castView(view, R.id.resendOtp, "field 'resendotp'", TextView.class);
        viewResendOtp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickResend();
            }
        });
        target.otptext = Utils.findRequiredViewAsType(source, R.id.otptext, "field 'otptext'", TextView.class);
        // The done button has no field; its view is kept only so that unbind can remove the
        // listener.
        view = Utils.findRequiredView(source, R.id.done_button, "method 'doneButtonClicked'");
        viewDoneButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doneButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        OtpDetailsActivity target = this.target;
        // Clearing target first makes a repeat unbind fail instead of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.otpEditText = null;
        target.linear_layout = null;
        target.resendotp = null;
        target.otptext = null;

        // Detaching the listeners keeps taps made after unbinding from reaching the activity.
        viewResendOtp.setOnClickListener(null);
        viewResendOtp = null;
        viewDoneButton.setOnClickListener(null);
        viewDoneButton = null;
    }


}
