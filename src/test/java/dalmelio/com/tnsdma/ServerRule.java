package dalmelio.com.tnsdma;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.net.BindException;
import java.util.concurrent.Callable;

import dalmelio.com.tnsdma.stubserver.ApiServer;

/**
 * Test support: the API server stand-in on the port that the app's api_base_url setting names,
 * started once for the whole run, and waiting for the app's background work (Rx io threads,
 * Glide) to come back to the main looper.
 */
public final class ServerRule {
    static final int PORT = 8089;

    private ServerRule() {
    }

    /** Starts the server unless a test class before this one (in another sandbox) did. */
    public static void start() throws IOException {
        try {
            ApiServer.start(PORT);
        } catch (BindException alreadyRunning) {
            // started by an earlier test class
        }
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10_000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    fail("condition not reached in time");
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
