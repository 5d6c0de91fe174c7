/*
 * Checks that building the main screen, with a login stored and the local API server up, logs the
 * token and subscription messages under the TNSDMA tag and subscribes to the "news" topic.
 */
package dalmelio.com.tnsdma;

import static org.junit.Assert.assertTrue;

import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import dalmelio.com.tnsdma.util.TnsdmaApplication;

@RunWith(RobolectricTestRunner.class)
public class NewsTopicTest {

    /** The main screen logs whether a push token came and subscribes to the "news" topic. */
    @Test
    public void mainScreenLogsTokenAndSubscribesNewsTopic() throws Exception {
        ServerRule.start();
        // The credentials are set before the activity is built, so the main screen starts with a
        // login present.
        TnsdmaApplication app = new TnsdmaApplication();
        app.setUserName("kavya@example.org");
        app.setPassword("Secret#123");
        Robolectric.buildActivity(TnsdmaMainActivity.class).setup();

        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TNSDMA")) {
            logged.add(item.msg);
        }
        // The collected list is the failure message, so a miss shows what was actually logged.
        assertTrue(logged.toString(), logged.contains("Token [received]") && logged.contains("msg_subscribed"));
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains("news"));
    }
}
