/*
 * Registers a member and an organisation, logs each in, and opens the profile screen from the
 * drawer. It checks that the form shows the registered values, with fields that do not fit that
 * kind of account hidden or gone. The test then types new values, picks a new district and taps
 * update. A second login reads the stored profile back so each change can be compared. The text
 * and type helpers read and set any TextView by id. The update helper picks the district by its
 * label, taps update and expects the success dialog.
 */
package dalmelio.com.tnsdma.views.Profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dalmelio.com.tnsdma.Shown;
import dalmelio.com.tnsdma.R;
import dalmelio.com.tnsdma.ServerRule;
import dalmelio.com.tnsdma.SignedInUser;
import dalmelio.com.tnsdma.TnsdmaMainActivity;
import dalmelio.com.tnsdma.model.UserProfile;
import dalmelio.com.tnsdma.util.TnsdmaApplication;

@RunWith(RobolectricTestRunner.class)
public class ProfileUpdateActivityTest {

    /** Drawer "profile" of a logged-in user. */
    private static ProfileUpdateActivity openProfile(SignedInUser user) throws Exception {
        TnsdmaMainActivity main = user.logIn().get();
        SignedInUser.drawer(main, R.id.nav_profile);
        return Shown.next(main);
    }

    /**
     * The cast throws ClassCastException if the id names a view that is not a TextView.
     */
    private static String text(ProfileUpdateActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Text is set directly, so any TextWatcher runs but no key events are sent.
     */
    private static void type(ProfileUpdateActivity screen, int id, String value) {
        ((TextView) screen.findViewById(id)).setText(value);
    }

    /**
     * Selects every spinner entry whose label equals the district, so if several match, the last
     * one wins. If none matches, the selection stays as it was. In the member test, "Madurai"
     * comes back as district id "4"; in the organisation test, "Chennai" comes back as "1".
     */
    private static void update(ProfileUpdateActivity screen, String district) {
        Spinner spinner = screen.findViewById(R.id.district_spinner);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).equals(district)) {
                spinner.setSelection(i);
            }
        }
        ServerRule.waitFor(() -> true);
        screen.findViewById(R.id.update_profile).performClick();
        // The success message must already be in the dialog right after the click.
        assertEquals("Profile Updated Successfully", Shown.dialogMessage());
    }

    @Test
    public void memberUpdatesHisProfile() throws Exception {
        // Registration uses these form field names; district "2" must then appear as Cuddalore in
        // the spinner below.
        JsonObject fields = new JsonObject();
        fields.addProperty("name", "Asha");
        fields.addProperty("lastname", "Kumar");
        fields.addProperty("district", "2");
        fields.addProperty("watsappno", "9000000001");
        fields.addProperty("inspiration", "Helping after floods");
        SignedInUser user = SignedInUser.register("app_public_registration", fields);

        ProfileUpdateActivity screen = openProfile(user);
        assertEquals("Asha", text(screen, R.id.input_first_name));
        assertEquals("Kumar", text(screen, R.id.input_last_name));
        assertEquals(user.email, text(screen, R.id.input_email));
        assertEquals(user.mobile, text(screen, R.id.input_mobile_number));
        assertEquals("9000000001", text(screen, R.id.input_whatsapp));
        assertEquals("Helping after floods", text(screen, R.id.input_description));
        // isShown also requires every parent to be visible. The member form shows the description
        // but not the phone field.
        assertTrue(screen.findViewById(R.id.input_description).isShown());
        assertFalse(screen.findViewById(R.id.input_phone_number).isShown());
        assertEquals("Cuddalore", ((Spinner) screen.findViewById(R.id.district_spinner)).getSelectedItem());

        type(screen, R.id.input_first_name, "Asha Rani");
        type(screen, R.id.input_last_name, "K");
        type(screen, R.id.input_whatsapp, "9111111111");
        type(screen, R.id.input_facebook, "https://facebook.example/asha");
        type(screen, R.id.input_twitter, "https://twitter.example/asha");
        type(screen, R.id.input_description, "Boat volunteer");
        update(screen, "Madurai");

        // the server keeps the new values: a new login reads them back
        user.logIn();
        // A fresh TnsdmaApplication is read after logIn, so the values come from what the new
        // login stored, not from the form.
        UserProfile stored = new TnsdmaApplication().getUserProfile();
        assertEquals("Asha Rani", stored.getFirstName());
        assertEquals("K", stored.getLastName());
        assertEquals("9111111111", stored.getWhatsapp());
        assertEquals("https://facebook.example/asha", stored.getFacebook());
        assertEquals("https://twitter.example/asha", stored.getTwitter());
        assertEquals("Boat volunteer", stored.getDescription());
        // districtId is read as a field and compared as a string.
        assertEquals("4", stored.districtId);
        // Email is never typed on this screen and must survive the update unchanged.
        assertEquals(user.email, stored.getEmail());
    }

    @Test
    public void organisationUpdatesItsProfile() throws Exception {
        JsonObject fields = new JsonObject();
        fields.addProperty("orgname", "Relief Trust");
        fields.addProperty("address", "12 Beach Road");
        fields.addProperty("district", "3");
        fields.addProperty("orgphone", "0441234567");
        fields.addProperty("pincode", "611001");
        fields.addProperty("orgregyear", "2010");
        fields.addProperty("orgregno", "TN/123");
        fields.addProperty("orgseniorauthperson", "R. Iyer");
        fields.addProperty("website", "https://relief.example");
        fields.addProperty("aboutorg", "Relief work");
        SignedInUser user = SignedInUser.register("app_ngo_registration", fields);

        ProfileUpdateActivity screen = openProfile(user);
        // For an organisation, the first-name field's label reads "Organisation Name".
        assertEquals("Organisation Name", text(screen, R.id.first_name_textInput));
        assertEquals("Relief Trust", text(screen, R.id.input_first_name));
        // Last name and WhatsApp must be GONE, which is stricter than not shown.
        assertEquals(View.GONE, screen.findViewById(R.id.input_last_name).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.input_whatsapp).getVisibility());
        assertTrue(screen.findViewById(R.id.input_phone_number).isShown());
        assertEquals("12 Beach Road", text(screen, R.id.input_address));
        assertEquals("0441234567", text(screen, R.id.input_phone_number));
        assertEquals("611001", text(screen, R.id.input_pincode));
        assertEquals("2010", text(screen, R.id.input_org_reg_year));
        assertEquals("TN/123", text(screen, R.id.input_org_reg_no));
        assertEquals("R. Iyer", text(screen, R.id.input_org_reg_senior));
        assertEquals("Relief work", text(screen, R.id.input_description));
        // District "3" from registration must appear as Nagapattinam.
        assertEquals("Nagapattinam", ((Spinner) screen.findViewById(R.id.district_spinner)).getSelectedItem());

        type(screen, R.id.input_first_name, "Relief Trust South");
        type(screen, R.id.input_address, "4 Port Street");
        type(screen, R.id.input_phone_number, "0447654321");
        type(screen, R.id.input_pincode, "600002");
        type(screen, R.id.input_org_reg_year, "2011");
        type(screen, R.id.input_org_reg_no, "TN/456");
        type(screen, R.id.input_org_reg_senior, "S. Devi");
        type(screen, R.id.input_facebook, "https://facebook.example/relief");
        type(screen, R.id.input_twitter, "https://twitter.example/relief");
        type(screen, R.id.input_description, "Shelters and food");
        update(screen, "Chennai");

        user.logIn();
        UserProfile stored = new TnsdmaApplication().getUserProfile();
        assertEquals("Relief Trust South", stored.getName());
        assertEquals("4 Port Street", stored.getAddress());
        assertEquals("0447654321", stored.getPhone());
        assertEquals("600002", stored.getPincode());
        assertEquals("2011", stored.getRegisterYear());
        assertEquals("TN/456", stored.getRegisterNo());
        assertEquals("S. Devi", stored.getPersonName());
        // Website is not retyped, so it must keep its registered value through the update.
        assertEquals("https://relief.example", stored.getWebsite());
        assertEquals("https://facebook.example/relief", stored.getFacebook());
        assertEquals("https://twitter.example/relief", stored.getTwitter());
        assertEquals("Shelters and food", stored.getDescription());
        assertEquals("1", stored.districtId);
    }
}
