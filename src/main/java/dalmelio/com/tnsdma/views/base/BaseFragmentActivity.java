package dalmelio.com.tnsdma.views.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * Base class providing child fragment manipulation.
 */
public abstract class BaseFragmentActivity extends BaseActivity {

    //Fragment manager instance
    protected FragmentManager fragmentManager;

    //Container id of the fragment
    private int containerId;

    /**
     * Add a fragment into backstack
     *
     * @param fragment Instance of fragment to be added to the backstack
     */
    protected void addFragment(Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction()
                .replace(containerId, fragment, fragment.getClass().getName());

        // Read before the commit, so this is the fragment still in the container. "ROOT" is used
        // when the container holds none.
        Fragment oldFrag = getCurrentFragment();
        transaction.addToBackStack(oldFrag == null ? "ROOT" : oldFrag.getClass().getName());
        transaction.commit();
    }

    /**
     * Replace the root fragment in backstack
     *
     * @param fragment instance of the new root fragment
     */
    protected void replaceRootFragment(Fragment fragment) {
        // The back stack is cleared before the new root goes in.
        clearBackStack();
        fragmentManager.beginTransaction()
                .replace(containerId, fragment)
                .disallowAddToBackStack()
                .commit();
    }

    /**
     * Subclasses must implement this method to return the correct
     * container id
     *
     * @return Container id
     */
    protected abstract int getContainerId();

    /**
     * Method to navigate one level up to parent fragment
     */
    public void navigateBack() {
        onBackPressed();
    }

    /**
     * Check if the backstack is empty
     *
     * @return true if backstack is empty. false otherwise
     */
    protected boolean isBackStackEmpty() {
        // A count of zero or less means empty.
        return fragmentManager.getBackStackEntryCount() <= 0;
    }

    /**
     * Return the fragment which is currently loaded.
     *
     * @return Current fragment instance
     */
    protected Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(containerId);
    }

    /**
     * Clear the backstack of all fragments
     */
    protected void clearBackStack() {
        // The count is read once, so the loop runs exactly that many times however the stack
        // changes meanwhile.
        int count = fragmentManager.getBackStackEntryCount();
        for (int i = 0; i < count; i++) {
            fragmentManager.popBackStack();
        }
    }

    /**
     * Overriding method to implement navigation using fragments.
     * The fragment can implement BackStackNamed interface to specify which
     * frag to navigate back to from the backstack.
     */
    @Override
    public void onBackPressed() {
        Fragment currentFragment = getCurrentFragment();
        // If a BackStackNamed fragment returns a null name, the back press does nothing at all,
        // and super.onBackPressed is not called.
        if (currentFragment instanceof BackStackNamed) {
            BackStackNamed namedFrag = (BackStackNamed) currentFragment;
            String tag = namedFrag.getBackStackName();

            //Pop the backstack only if backstack tag is not null
            if (tag != null) {
                fragmentManager.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Instantiation of fragmentmanager and container id
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // fragmentManager and containerId are set only here, so the fragment helpers cannot be
        // used before onCreate.
        this.fragmentManager = getSupportFragmentManager();
        // This runs inside a subclass's super.onCreate, before that subclass's own onCreate body.
        // getContainerId must not depend on state set there.
        this.containerId = getContainerId();
        if (containerId == 0) {
            throw new IllegalStateException("Fragment Container Id is Null.!!!!");
        }
    }

    /**
     * Fragment can implement this interface to provide their tag.
     */
    public interface BackStackNamed {
        String getBackStackName();
    }
}
