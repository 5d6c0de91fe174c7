/*
 * Opens the notification list from the dashboard's bell after Shown.startData, then checks the
 * first and last of three rows. The rows are waited for rather than read right after the screen
 * opens. Each checked row must show exactly one text.
 */
package dalmelio.com.tnsdma.views.Notification;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import dalmelio.com.tnsdma.R;
import dalmelio.com.tnsdma.ServerRule;
import dalmelio.com.tnsdma.Shown;
import dalmelio.com.tnsdma.views.Dashboard.DashboardActivity;

@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {

    /** The dashboard bell lists the notifications stored at start. */
    @Test
    public void bellListsNotificationsStoredAtStart() throws Exception {
        Shown.startData();
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.findViewById(R.id.notification_layout).performClick();
        NotificationActivity notifications = Shown.next(dashboard);

        RecyclerView list = notifications.findViewById(R.id.notification_list);
        // A child count of exactly three is the signal that all stored notifications are laid out.
        ServerRule.waitFor(() -> list.getChildCount() == 3);
        // A one-element list means the row's only text is the title.
        assertEquals(Arrays.asList("Schools closed tomorrow"), Shown.texts(list.getChildAt(0)));
        assertEquals(Arrays.asList("Helpline numbers"), Shown.texts(list.getChildAt(2)));
    }
}
