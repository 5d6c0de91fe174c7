/*
 * Hosts the main screen's toolbar, navigation drawer and fragment container.
 * onNavigationItemSelected turns a drawer choice into a new root HomeFragment, a fragment passed
 * to addFragment, another activity, or a logout confirmation. addFragment, replaceRootFragment and
 * onBackPressed keep one rule on drawerLayout and drawerToggle: a root screen has an unlocked
 * drawer and the hamburger icon, and any other screen has an up arrow and a drawer locked closed.
 * onCreate must create both before its first replaceRootFragment call, because that override uses
 * them.
 */
package dalmelio.com.tnsdma;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;

import dalmelio.com.tnsdma.util.Logger;
import dalmelio.com.tnsdma.util.TnsdmaApplication;
import dalmelio.com.tnsdma.views.Alert.AlertActivity;
import dalmelio.com.tnsdma.views.ChangePassword.ChangePasswordFragment;
import dalmelio.com.tnsdma.views.GrivanceList.GrivenceListFragment;
import dalmelio.com.tnsdma.views.Home.HomeFragment;
import dalmelio.com.tnsdma.views.Home.NewsListFragment;
import dalmelio.com.tnsdma.views.Login.LoginActivity;
import dalmelio.com.tnsdma.views.Profile.ProfileUpdateActivity;
import dalmelio.com.tnsdma.views.RainFallMap.RainFallMapActivity;
import dalmelio.com.tnsdma.views.base.BaseFragment;
import dalmelio.com.tnsdma.views.base.BaseFragmentActivity;

public class TnsdmaMainActivity extends BaseFragmentActivity implements NavigationView.OnNavigationItemSelectedListener {
    public static Intent createIntent(Activity activity) {
        return new Intent(activity, TnsdmaMainActivity.class);
    }

    private DrawerLayout drawerLayout;
    private android.support.design.widget.NavigationView navigationView;
    /**
     * Switches the toolbar icon between hamburger and up arrow; while the indicator is disabled,
     * its navigation taps go to the listener set in onCreate.
     */
    private android.support.v7.app.ActionBarDrawerToggle drawerToggle;
    TextView userNameText, userMobileText;
    TnsdmaApplication app;

    /**
     * Confirming clears the stored user name, password and profile, opens login and finishes this
     * activity, so back does not return to it. Cancelling only dismisses the dialog.
     */
    private void showLogoutDialog() {
        showYesNoDialog("Logout", "Are you sure? Do you want to logout?",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        app.setUserName("");
                        app.setPassword("");
                        app.setUserProfile(null);
                        startActivity(new Intent(TnsdmaMainActivity.this, LoginActivity.class));
                        finish();
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();

        // Only the home entry replaces the root fragment; the others are pushed or open activities
        BaseFragment nextFrag = null;
        if (id == R.id.nav_home) {
            nextFrag = new HomeFragment();
        } else if (id == R.id.nav_profile) {
            // Activities started from the drawer leave this screen's drawer lock and toolbar icon
            // as they were.
            startActivity(ProfileUpdateActivity.createIntent(this));
        } else if (id == R.id.nav_updatenews) {
            addFragment(new NewsListFragment());
        } else if (id == R.id.nav_faq) {
            startActivitySlideUp(RainFallMapActivity.createIntent(this));
        } else if (id == R.id.nav_grevence) {
            addFragment(new GrivenceListFragment());
        } else if (id == R.id.nav_alert) {
            startActivity(AlertActivity.createIntent(this));
        } else if (id == R.id.nav_changepass) {
            addFragment(new ChangePasswordFragment());
        } else if (id == R.id.nav_logout) {
            showLogoutDialog();
        }


        // Only the home branch sets nextFrag, so only that entry reaches replaceRootFragment.
        if (id != R.id.nav_logout && nextFrag != null) {
            replaceRootFragment(nextFrag);
        }

        // The drawer closes after every choice, logout included, while the logout dialog is still
        // showing; returning true shows the item as selected.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    protected void addFragment(Fragment fragment) {
        // Once the base class has taken the fragment, swiping cannot open the drawer and the
        // toggle shows an up arrow, whose taps reach onBackPressed through the listener set in
        // onCreate.
        super.addFragment(fragment);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerToggle.setDrawerIndicatorEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void replaceRootFragment(Fragment fragment) {
        // Undoes the addFragment state. It uses drawerLayout, drawerToggle and the support action
        // bar, so it cannot run before onCreate has set them.
        super.replaceRootFragment(fragment);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        drawerToggle.setDrawerIndicatorEnabled(true);
    }

    @Override
    protected int getContainerId() {
        return R.id.content_frame;
    }

    @Override
    public void showServiceFailure() {
        showToast(R.string.session_invalid_error);
    }

    @Override
    public void onBackPressed() {
        // The keyboard hides on every back press; an open drawer takes the press and is only
        // closed.
        hideKeyboard();
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
            // State is re-derived after the base handling: if isBackStackEmpty is then true, the
            // drawer unlocks, the up arrow hides and the hamburger returns; if a screen remains on
            // the stack, the drawer stays locked with the arrow showing.
            drawerLayout.setDrawerLockMode(isBackStackEmpty() ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            getSupportActionBar().setDisplayHomeAsUpEnabled(!isBackStackEmpty());
            drawerToggle.setDrawerIndicatorEnabled(isBackStackEmpty());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tnsdma_main);
        android.support.v7.widget.Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ButterKnife.bind(this);

        drawerLayout = findViewById(R.id.drawer_layout);
        drawerToggle = new android.support.v7.app.ActionBarDrawerToggle(this, drawerLayout,
                toolbar, R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        // While the drawer indicator is disabled, taps on the up arrow land here, so the arrow
        // acts as the back button.
        drawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.log("ToolbarNavClicked");
                onBackPressed();
            }
        });
        drawerLayout.setDrawerListener(drawerToggle);
        drawerToggle.syncState();


        // A base-class field, set before replaceRootFragment is first called below.
        fragmentManager = getSupportFragmentManager();

        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        app = new TnsdmaApplication();

        View headerView = navigationView.getHeaderView(0);
        userNameText = headerView.findViewById(R.id.user_name);
        userMobileText = headerView.findViewById(R.id.user_mobile_no);

        if (app.getUserProfile() != null) {
            userNameText.setText(!TextUtils.isEmpty(app.getUserProfile().getName()) ? app.getUserProfile().getName() : app.getUserProfile().getEmail());
            userMobileText.setText(app.getUserProfile().getMobileNo());
        }

        // setCheckedItem only highlights Home; it does not call onNavigationItemSelected again.
        replaceRootFragment(new HomeFragment());
        navigationView.setCheckedItem(R.id.nav_home);

        // Only whether a token exists is logged, never its value.
        String token = FirebaseInstanceId.getInstance().getToken();
        Logger.log("Token [" + (token != null ? "received" : "null") + "]");

        // Subscribes to the news topic on each onCreate; the outcome is only logged and never
        // shown to the user.
        com.google.firebase.messaging.FirebaseMessaging.getInstance().subscribeToTopic("news")
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        Logger.log(!task.isSuccessful() ? "msg_subscribe_failed" : "msg_subscribed");
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


}
