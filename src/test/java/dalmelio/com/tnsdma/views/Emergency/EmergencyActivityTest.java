/*
 * Robolectric test for the emergency contacts screen. contacts takes a Dashboard from
 * SignedInUser, selects the district and department spinners by position, idles the looper, taps
 * the confirm button and returns the EmergencyActivity it starts. The test waits for the
 * asynchronous contact list and checks its rows and headings for three choices: one with two
 * contacts, one with a single contact, and one with none.
 */
package dalmelio.com.tnsdma.views.Emergency;

import static dalmelio.com.tnsdma.Shown.click;
import static dalmelio.com.tnsdma.Shown.next;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import dalmelio.com.tnsdma.R;
import dalmelio.com.tnsdma.ServerRule;
import dalmelio.com.tnsdma.Shown;
import dalmelio.com.tnsdma.SignedInUser;
import dalmelio.com.tnsdma.views.Dashboard.DashboardActivity;

@RunWith(RobolectricTestRunner.class)
public class EmergencyActivityTest {

    /** Picks a district and a department on the Dashboard and taps "View Contacts". */
    private static EmergencyActivity contacts(int district, int department) throws Exception {
        DashboardActivity dashboard = SignedInUser.dashboard();
        ((Spinner) dashboard.findViewById(R.id.input_district)).setSelection(district);
        ((Spinner) dashboard.findViewById(R.id.input_department)).setSelection(department);
        // Spinner selection callbacks arrive through the main looper, so idling first makes the
        // confirm tap see the new selection.
        shadowOf(Looper.getMainLooper()).idle();
        click(dashboard, R.id.button_confirm);
        return next(dashboard);
    }

    /** The contacts of the picked district and department: name, phone, extension, under their labels. */
    @Test
    public void listsContactsOfPickedDistrictAndDepartment() throws Exception {
        // Positions follow the Dashboard spinners: district 0 is Chennai and 1 is Cuddalore;
        // department 0 is Revenue and 3 is Health.
        EmergencyActivity chennai = contacts(0, 0);
        ServerRule.waitFor(() -> chennai.recyclerView.getChildCount() == 2);
        assertEquals("Chennai", chennai.dist.getText().toString());
        assertEquals("Revenue", chennai.dept.getText().toString());
        // Each row lists the name, the phone number and the extension, in that order.
        assertEquals(Arrays.asList("District Collector, Chennai", "04400001001", "101"),
                Shown.texts(chennai.recyclerView.getChildAt(0)));
        assertEquals(Arrays.asList("District Revenue Officer, Chennai", "04400001002", "102"),
                Shown.texts(chennai.recyclerView.getChildAt(1)));

        EmergencyActivity cuddalore = contacts(1, 3);
        // Waiting for the adapter instead of a child count also covers an empty result, where no
        // rows are ever laid out.
        ServerRule.waitFor(() -> cuddalore.recyclerView.getAdapter() != null);
        assertEquals(1, cuddalore.recyclerView.getAdapter().getItemCount());
        assertEquals("Cuddalore", cuddalore.dist.getText().toString());
        assertEquals("Health", cuddalore.dept.getText().toString());

        // District 4 with department 1 has no contacts, so emptyView and "No records found" are
        // shown.
        EmergencyActivity none = contacts(4, 1);
        ServerRule.waitFor(() -> none.recyclerView.getAdapter() != null);
        assertEquals(View.VISIBLE, none.emptyView.getVisibility());
        assertEquals("No records found", none.errorMessageText.getText().toString());
    }
}
