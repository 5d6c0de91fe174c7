/*
 * Reads the notification list kept in TnsdmaApplication once, in onCreate, and shows it in a
 * vertical RecyclerView with one row per Page showing its title and formatted date. The screen
 * shows whatever list was last stored through setNotifications. The adapter holds that list by
 * reference and has no way to swap it, so the rows reflect the list as it was when onCreate ran.
 */
package dalmelio.com.tnsdma.views.Notification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import dalmelio.com.tnsdma.R;
import dalmelio.com.tnsdma.model.Page;
import dalmelio.com.tnsdma.util.DateFormatter;
import dalmelio.com.tnsdma.util.TnsdmaApplication;
import dalmelio.com.tnsdma.views.base.BaseActivity;

/**
 * Lists the notifications stored on TnsdmaApplication at start: title and date per row.
 */
public class NotificationActivity extends BaseActivity {

    TnsdmaApplication app;

    public static Intent createIntent(final Activity activity) {
        return new Intent(activity, NotificationActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);

        // A fresh instance is enough, because the stored values are static and shared by every
        // instance.
        app = new TnsdmaApplication();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setHomeButtonEnabled(true);

        List<Page> notifications = app.getNotifications();
        RecyclerView recyclerView = findViewById(R.id.notification_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Null becomes an empty list because the adapter calls size() and get() without checks.
        recyclerView.setAdapter(new NotificationAdapter(notifications != null ? notifications : new ArrayList<Page>()));
    }

    static class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {

        private List<Page> notifications;

        NotificationAdapter(List<Page> notifications) {
            this.notifications = notifications;
        }

        @Override
        public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false: the RecyclerView adds the row itself, and parent only
            // supplies the layout params.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false);
            return new NotificationViewHolder(view);
        }

        @Override
        public void onBindViewHolder(NotificationViewHolder holder, int position) {
            Page notification = notifications.get(position);
            holder.titleView.setText(notification.getPageTitle());
            // For example, "2019-11-05 10:30:00" shows as "05 Nov 2019"; text in any other form is
            // shown as given, and null as empty.
            holder.dateView.setText(DateFormatter.format(notification.getPublishDate()));
        }

        @Override
        public int getItemCount() {
            return notifications.size();
        }

        /**
         * Looks up the two text views once per row view, so rebinding a reused row skips
         * findViewById.
         */
        static class NotificationViewHolder extends RecyclerView.ViewHolder {
            TextView titleView;
            TextView dateView;

            NotificationViewHolder(View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.notification_title);
                dateView = itemView.findViewById(R.id.notification_date);
            }
        }
    }
}
