package dalmelio.com.tnsdma.views.Emergency;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import dalmelio.com.tnsdma.ServerRule;
import dalmelio.com.tnsdma.Shown;

@RunWith(RobolectricTestRunner.class)
public class EmergencyActivityTest {

    private static EmergencyActivity open(String distId, String distName, String deptId, String deptName) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EmergencyActivity.class)
                .putExtra("_distid", distId).putExtra("_distname", distName)
                .putExtra("_deptid", deptId).putExtra("_deptname", deptName);
        return Robolectric.buildActivity(EmergencyActivity.class, intent).setup().get();
    }

    /** Job 19: the contacts of the district and department: name, phone, extension, under their labels. */
    @Test
    public void listsContactsOfDistrictAndDepartment() throws Exception {
        ServerRule.start();
        EmergencyActivity chennai = open("1", "Chennai", "1", "Revenue");
        ServerRule.waitFor(() -> chennai.recyclerView.getChildCount() == 2);
        assertEquals("Chennai", chennai.dist.getText().toString());
        assertEquals("Revenue", chennai.dept.getText().toString());
        assertEquals(Arrays.asList("District Collector, Chennai", "04400001001", "101"),
                Shown.texts(chennai.recyclerView.getChildAt(0)));
        assertEquals(Arrays.asList("District Revenue Officer, Chennai", "04400001002", "102"),
                Shown.texts(chennai.recyclerView.getChildAt(1)));

        EmergencyActivity cuddalore = open("2", "Cuddalore", "4", "Health");
        ServerRule.waitFor(() -> cuddalore.recyclerView.getAdapter() != null);
        assertEquals(1, cuddalore.recyclerView.getAdapter().getItemCount());
        assertEquals("Cuddalore", cuddalore.dist.getText().toString());

        EmergencyActivity none = open("5", "Coimbatore", "2", "Fire and Rescue Services");
        ServerRule.waitFor(() -> none.recyclerView.getAdapter() != null);
        assertEquals(View.VISIBLE, none.emptyView.getVisibility());
        assertEquals("No records found", none.errorMessageText.getText().toString());
    }
}
