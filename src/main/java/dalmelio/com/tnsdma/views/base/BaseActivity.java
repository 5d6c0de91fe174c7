/*
 * Shared base for the app's activities that wraps Snackbar, Toast and AlertDialog helpers,
 * slide-transition launchers, action bar title and up-button control, and keyboard hiding. Titles
 * and snackbar text go through TextFormatter first. It implements LoadingView with a single
 * progress dialog field that showProgress sets and hideProgress dismisses. onCreate caches the
 * application object in app for subclasses, and onDestroy dismisses any progress dialog and drops
 * the reference.
 */
package dalmelio.com.tnsdma.views.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import dalmelio.com.tnsdma.R;
import dalmelio.com.tnsdma.util.TextFormatter;
import dalmelio.com.tnsdma.util.TnsdmaApplication;

public abstract class BaseActivity extends AppCompatActivity implements LoadingView {

    /**
     * Points at the most recent dialog from showProgress; hideProgress only dismisses the one this
     * field holds.
     */
    private ProgressDialog progressDialog;

    /**
     * Assigned in onCreate, so it is null until super.onCreate has run.
     */
    protected TnsdmaApplication app;

    protected void showSnackbar(View view, int resId) {
        showSnackbar(view, getString(resId));
    }

    protected void showSnackbar(View view, String text) {
        Snackbar.make(view, TextFormatter.format(this, text), Snackbar.LENGTH_LONG).show();
    }

    protected void showMessageDialog(String title, String message) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle(TextFormatter.format(this, title));
        // The message is passed as given, while the title is formatted.
        dialogBuilder.setMessage(message);        
        // This Ok button only closes the dialog and tells the caller nothing; use
        // showMessageDialogWithListener to react to the tap.
        dialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                dialog.dismiss();
            }
        });
        dialogBuilder.show();
    }

    protected void showMessageDialogWithListener(String title, String message, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle(TextFormatter.format(this, title));
        dialogBuilder.setMessage(message);
        dialogBuilder.setPositiveButton("Ok", listener);
        dialogBuilder.show();

    }

    protected void showYesNoDialog(String title, String message, DialogInterface.OnClickListener yesClickListener,
                                   DialogInterface.OnClickListener noClickListener) {
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle(TextFormatter.format(this, title));

        dialogBuilder.setMessage(message);
        dialogBuilder.setPositiveButton("Yes", yesClickListener);
        dialogBuilder.setNegativeButton("No", noClickListener);
        dialogBuilder.show();
    }

    protected void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    protected void setHomeButtonEnabled(boolean flag) {
        // Needs a theme with a support action bar, because getSupportActionBar() returns null
        // without one.
        getSupportActionBar().setDisplayHomeAsUpEnabled(flag);
    }

    protected void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }
    
    public final void startActivitySlideRight(Intent intent) {
        startActivity(intent);
        // overridePendingTransition must follow startActivity directly to apply to this launch;
        // the method is final so the pairing cannot be changed by subclasses.
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }

    protected void setActionBarTitle(String title) {
        getSupportActionBar().setTitle(TextFormatter.format(this, title));
    }

    public final void startActivitySlideUp(Intent intent) {
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
    }

    @Override
    public void showServiceFailure() {
        // Service failures are reported as a short toast from a string resource.
        this.showToast(R.string.generic_service_failure);
    }

   
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the manifest to declare TnsdmaApplication as the application class.
        this.app = (TnsdmaApplication) getApplication();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing is dismissed so its window does not outlive the activity.
        hideProgress();
        progressDialog = null;
    }

   
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home id is the up arrow turned on by setHomeButtonEnabled; it acts as back, and the
        // result is still whatever the superclass returns.
        if (item.getItemId() == android.R.id.home) {
            // Calling super skips any onBackPressed override in a subclass, such as the named back
            // stack handling in BaseFragmentActivity.
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

   
    @Override
    protected void onStart() {
        super.onStart();
    }

    public void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        View focusedView = getCurrentFocus();
        if (focusedView == null) {
            // When nothing has focus, a new unattached View supplies the getWindowToken call.
            focusedView = new View(this);
        }

        inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
    }

    @Override
    public void showProgress() {
        // Shows an untitled dialog with the loading string.
        progressDialog = ProgressDialog.show(this, "", getString(R.string.progress_bar_loading));
    }

    @Override
    public void hideProgress() {
        // Null before the first showProgress and after onDestroy, so calls at those times do
        // nothing.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }        
    }
}
