/*
 * Thin static wrappers over android.util.Log that tag every message "TNSDMA"; log and debug both
 * write at debug level, while info and error use their own levels.
 */
package dalmelio.com.tnsdma.util;

import android.util.Log;

/**
 * App log, all under the tag "TNSDMA".
 */
public class Logger {

    private static final String TAG = "TNSDMA";

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
