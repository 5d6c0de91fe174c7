/*
 * Startup screen that loads shared data onto the TnsdmaApplication object and then opens the
 * dashboard. onCreate starts the rain station and notification loads, and starts the master data
 * load only when none is held; each result is stored on app. Whichever response the screen waits
 * on schedules navigation: master data when it was requested, otherwise rain stations. After a
 * delay the dashboard opens and the splash finishes.
 */
package dalmelio.com.tnsdma.views.Splash;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import java.util.List;

import dalmelio.com.tnsdma.R;
import dalmelio.com.tnsdma.api.ApiException;
import dalmelio.com.tnsdma.model.MasterDataResponse;
import dalmelio.com.tnsdma.model.Page;
import dalmelio.com.tnsdma.model.RainGaugeStation;
import dalmelio.com.tnsdma.util.TnsdmaApplication;
import dalmelio.com.tnsdma.views.Dashboard.DashboardActivity;
import dalmelio.com.tnsdma.views.Notification.NotificationPresenter;
import dalmelio.com.tnsdma.views.Notification.NotificationView;
import dalmelio.com.tnsdma.views.RainFallMap.RainFallPresenter;
import dalmelio.com.tnsdma.views.RainFallMap.RainFallView;
import dalmelio.com.tnsdma.views.base.BaseActivity;

public class SplashActivity extends BaseActivity implements NotificationView, RainFallView, SplashView {
    RainFallPresenter rainFallPresenter;

    NotificationPresenter notificationPresenter;

    /**
     * Delay in milliseconds between the triggering response and the switch to the dashboard, as
     * passed to postDelayed.
     */
    private static int splashDelay = 1500;

    /**
     * Non-null only when master data was requested in onCreate; showRainData reads it to decide
     * whether to navigate.
     */
    SplashPresenter splashPresenter;

    TnsdmaApplication app;
    private void goToDashboard() {
        new Handler().postDelayed(new Runnable() { public void run() {
            startActivity(new Intent(SplashActivity.this, DashboardActivity.class));

            // Finishing removes the splash from the back stack, so going back from the dashboard
            // does not return here.
            finish();
        }
        }, splashDelay);
    }
    @Override
    public void showNotifications(List<Page> list) {
        app.setNotifications(list);
    }

    /**
     * Master data is stored on app before the delayed navigation is scheduled. When this splash
     * loads master data, only this method schedules it.
     */
    @Override
    public void showMasterData(MasterDataResponse response) {
        app.setMasterData(response);
        goToDashboard();
    }

    /**
     * Errors from the rain and notification loads only show a toast and schedule no navigation,
     * unlike the master-data dialog in showError().
     */
    @Override
    public void showError(ApiException exception) {
        showToast("Temprovery Server Error Please Try Again Later");
    }

    @Override
    public void showRainData(List<RainGaugeStation> list) {
        app.setRainGaugeStations(list);
        if (splashPresenter == null) {
            goToDashboard();
        }
    }

    @Override
    public void showSelectDistrictError() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app=new TnsdmaApplication();
        rainFallPresenter=new RainFallPresenter(getApplicationContext(), this);
        notificationPresenter=new NotificationPresenter( getApplicationContext(), this);
        // Master data is fetched only when app has none. All stations and notifications are requested
        // on every create.
        if(app.getMasterData()==null) {
            splashPresenter=new SplashPresenter(getApplicationContext(), this);
            splashPresenter.loadMasterData();
        }
        rainFallPresenter.loadAllStations();
        notificationPresenter.fetchNotifications();
    }

    /**
     * A master data failure shows a dialog whose button finishes the activity, so the dashboard is
     * never opened.
     */
    @Override
    public void showError() {
        showMessageDialogWithListener(getString(R.string.splash_error_title),getString(R.string.splash_error_message),new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
    }
}
