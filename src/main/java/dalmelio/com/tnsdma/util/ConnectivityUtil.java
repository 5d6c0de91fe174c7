/*
 * Checks whether the device has a connected active network and shows the shared no-connection
 * notice, either as a long snackbar over the activity's content or as a dialog. The static methods
 * share only the NO_CONNECTION text and need no call order.
 */
package dalmelio.com.tnsdma.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;

/**
 * Network check and the notices shown when there is no connection.
 */
public class ConnectivityUtil {

    /**
     * Serves as both the snackbar text and the dialog title, so the two notices read the same.
     */
    private static final String NO_CONNECTION = "No internet connection";

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // No active network gives null, which counts as offline; an active network that is not yet
        // connected also gives false.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Snackbar at the bottom of the activity's content.
     */
    public static void showNoConnection(Activity activity) {
        Snackbar.make(activity.findViewById(android.R.id.content), NO_CONNECTION, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Dialog with an "Ok" button that only dismisses it.
     */
    public static void showNoConnectionAlert(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(NO_CONNECTION);
        builder.setMessage("Please check your internet connection and try again.");
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }
}
