/*
 * Base for fragments hosted in a BaseFragmentActivity. Navigation, message dialogs and back
 * handling are passed to that host. It keeps its own progress dialog for LoadingView and dismisses
 * it in onPause and onStop. onViewCreated sets the action bar title from the subclass's
 * getScreenTitle and caches the application object in app.
 */
package dalmelio.com.tnsdma.views.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import dalmelio.com.tnsdma.R;
import dalmelio.com.tnsdma.TnsdmaMainActivity;
import dalmelio.com.tnsdma.util.TextFormatter;
import dalmelio.com.tnsdma.util.TnsdmaApplication;

public abstract class BaseFragment extends Fragment implements LoadingView {

    /**
     * Created lazily by showProgress and kept after dismissal, so reuse depends on isShowing
     * rather than on null.
     */
    ProgressDialog progressDialog;
    protected TnsdmaApplication app;

    /**
     * Read in onViewCreated; a null or empty value skips the base activity's title update.
     */
    protected abstract String getScreenTitle();

    protected void showToast(int resId) {
        Toast.makeText(getBaseActivity() != null ? getBaseActivity() : getActivity(), resId, Toast.LENGTH_SHORT).show();
    }

    protected void addFragment(Fragment fragment) {
        // The host replaces its container with this fragment and pushes the change onto the back
        // stack.
        getBaseActivity().addFragment(fragment);
    }

    protected void showSnackbar(View view, int resId) {
        showSnackbar(view, getString(resId));
    }

    protected void showSnackbar(View view, String text) {
        // The host activity is the context for formatting, so the fragment must be attached.
        Snackbar.make(view, TextFormatter.format(getBaseActivity(), text), Snackbar.LENGTH_LONG).show();
    }

    protected void showMessageDialogWithListener(String title, String message, DialogInterface.OnClickListener listener) {
        getBaseActivity().showMessageDialogWithListener(title, message, listener);
    }

    protected void showToast(String text) {
        Toast.makeText(getBaseActivity() != null ? getBaseActivity() : getActivity(), text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showServiceFailure() {
        this.showToast(R.string.generic_service_failure);
    }

    protected TnsdmaMainActivity getMainActivity() {
        // The cast requires a TnsdmaMainActivity host; onViewCreated depends on it.
        return (TnsdmaMainActivity) getActivity();
    }

    protected BaseFragmentActivity getBaseActivity() {
        // The cast throws ClassCastException if the fragment sits in any other kind of activity.
        return (BaseFragmentActivity) getActivity();
    }

    protected void navigateBack() {
        // Goes through the host's onBackPressed, which honours BackStackNamed tags.
        getBaseActivity().navigateBack();
    }

    public void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        View focusedView = getActivity().getCurrentFocus();
        if (focusedView == null) {
            focusedView = new View(getActivity());
        }

        inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing on pause and stop keeps the dialog from staying up after the fragment leaves
        // the screen.
        this.hideProgress();
    }

    @Override
    public void onStop() {
        super.onStop();
        this.hideProgress();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final String screenTitle = getScreenTitle();
        if (!TextUtils.isEmpty(screenTitle)) {
            this.getBaseActivity().setActionBarTitle(screenTitle);
        }
        this.getMainActivity().setActionBarTitle(this.getScreenTitle());
        // app stays null until the view has been created.
        this.app = (TnsdmaApplication) this.getMainActivity().getApplication();
    }

    @Override
    public void showProgress() {
        // A dialog is only created when none exists or the last one was dismissed, so repeated
        // calls do not stack dialogs.
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = ProgressDialog.show(getBaseActivity(), "", getString(R.string.progress_bar_loading));
        }
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null) {
            // The reference is kept, and isShowing becomes false, so the next showProgress makes a
            // new dialog.
            progressDialog.dismiss();
        }
    }
}
