/*
 * Robolectric tests of registration, run from a logged-out state set before each test. One test
 * has each of the three registration kinds register with its OTP and then log in, checking the
 * drawer's name and the stored district. Another walks the volunteer form's checks one failure at
 * a time, then hits the taken-account dialog from both the volunteer and NGO screens. The third
 * covers the OTP screen: an empty OTP, the resend link, and the first OTP no longer matching after
 * a resend.
 */
package dalmelio.com.tnsdma.views.Register;

import static dalmelio.com.tnsdma.Shown.click;
import static dalmelio.com.tnsdma.Shown.dialogMessage;
import static dalmelio.com.tnsdma.Shown.next;
import static dalmelio.com.tnsdma.Shown.shows;
import static dalmelio.com.tnsdma.Shown.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import dalmelio.com.tnsdma.SignedInUser;
import dalmelio.com.tnsdma.R;
import dalmelio.com.tnsdma.ServerRule;
import dalmelio.com.tnsdma.TnsdmaMainActivity;
import dalmelio.com.tnsdma.stubserver.ApiServer;
import dalmelio.com.tnsdma.util.TnsdmaApplication;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    /**
     * Clears any signed-in user so no test depends on one left by an earlier test.
     */
    @Before
    public void loggedOut() {
        SignedInUser.loggedOut();
    }

    /** Volunteer, public and NGO register with the OTP, and each new user logs in. */
    @Test
    public void volunteerPublicAndNgoRegisterAndLogIn() throws Exception {
        // Entries on the registration head screen, paired by index with names; both arrays must be
        // the same length.
        int[] kinds = {R.id.volnter_registrer, R.id.grevence_layout, R.id.ngo_reg_linear};
        String[] names = {"Ravi Kumar", "Lakshmi", "Coastal Relief Trust"};
        for (int i = 0; i < kinds.length; i++) {
            String email = "reg" + i + "@example.net";
            String password = SignedInUser.register(kinds[i], names[i], email, "705552000" + i);
            TnsdmaMainActivity main = SignedInUser.login(email, password);
            TextView header = main.findViewById(R.id.user_name);
            assertEquals(names[i], header.getText().toString());
            TnsdmaApplication app = new TnsdmaApplication();
            // The expected district is the first in the master data, turned into text before it is
            // compared with the profile's districtId.
            assertEquals(String.valueOf(app.getMasterData().getDistricts().get(0).getDistrictId()),
                    app.getUserProfile().districtId);
            // Logs out inside the loop so the next kind registers and logs in from a fresh state.
            SignedInUser.loggedOut();
        }
    }

    /** The form's checks in their order, then an email and an NGO's mobile already taken. */
    @Test
    public void formChecksAndTakenEmailOrMobile() throws Exception {
        // Pre-registers the account whose email is reused on the volunteer form and whose mobile
        // is reused on the NGO form.
        SignedInUser.register(R.id.volnter_registrer, "Taken", "taken@example.net", "7055521000");
        Activity head = Robolectric.buildActivity(Register_Head_Activity.class).setup().get();
        click(head, R.id.volnter_registrer);
        Activity form = next(head);
        // Each confirm shows only the first failing check, so this sequence pins their order:
        // email empty, email format, name, mobile empty, mobile length, district.
        click(form, R.id.button_confirm);
        shows(form, "Please enter your email address");
        type(form, R.id.input_email, "new.example.org");
        click(form, R.id.button_confirm);
        shows(form, "Please enter a valid email address");
        type(form, R.id.input_email, "new@example.net");
        click(form, R.id.button_confirm);
        shows(form, "Please enter your name");
        type(form, R.id.input_fname, "Selvi");
        click(form, R.id.button_confirm);
        shows(form, "Please enter your mobile number");
        // Five digits, so it fails the 10-digit rule.
        type(form, R.id.input_mobile, "12345");
        click(form, R.id.button_confirm);
        shows(form, "Please enter a valid 10 digit mobile number");
        // 7055521001 differs from the taken 7055521000, so only the district check is left.
        type(form, R.id.input_mobile, "7055521001");
        click(form, R.id.button_confirm);
        shows(form, "Please select a district");

        // Only the email is taken here, and that alone brings the duplicate dialog.
        type(form, R.id.input_email, "taken@example.net");
        click(form, R.id.button_confirm);
        assertEquals("Email Or Mobile Number Already Exists", dialogMessage());

        // Clears the recorded dialogs so dialogMessage reads the NGO screen's dialog, not the
        // volunteer one.
        ShadowDialog.reset();
        Activity ngo = Robolectric.buildActivity(NgoActivity.class).setup().get();
        type(ngo, R.id.org_name, "Second Trust");
        type(ngo, R.id.input_email, "trust@example.net");
        type(ngo, R.id.input_orgphone, "0445550000");
        // The mobile pre-registered above, with a new email, so the clash comes from the mobile
        // alone.
        type(ngo, R.id.input_mobile, "7055521000");
        ((Spinner) ngo.findViewById(R.id.input_district)).setSelection(1);
        click(ngo, R.id.button_confirm);
        assertEquals("Email Or Mobile Number Already Exists", dialogMessage());
    }

    /** Empty OTP, resend (link hidden, a new OTP replaces the first), the first now wrong. */
    @Test
    public void otpChecksAndResend() throws Exception {
        SignedInUser.dashboard();
        Activity head = Robolectric.buildActivity(Register_Head_Activity.class).setup().get();
        click(head, R.id.grevence_layout);
        Activity form = next(head);
        type(form, R.id.input_fname, "Kavya");
        type(form, R.id.input_email, "kavya@example.net");
        type(form, R.id.input_mobile, "7055522000");
        ((Spinner) form.findViewById(R.id.input_district)).setSelection(2);
        click(form, R.id.button_confirm);
        Activity otp = next(form);
        // Keeps the OTP sent first, to show later that a resend replaced it.
        String first = SignedInUser.lastWordSentTo("7055522000");

        // Confirms with the OTP field still empty.
        click(otp, R.id.done_button);
        shows(otp, "Please enter the OTP");
        click(otp, R.id.resendOtp);
        // The resend link is hidden right after it is tapped.
        assertEquals(View.GONE, otp.findViewById(R.id.resendOtp).getVisibility());
        // Waits for the dialog shown during the resend to close before typing.
        ServerRule.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The first OTP, which after the resend no longer matches.
        type(otp, R.id.input_otp, first);
        click(otp, R.id.done_button);
        shows(otp, "The OTP does not match");
        assertTrue(ApiServer.lastSmsTo("7055522000").contains(" OTP "));
    }
}
