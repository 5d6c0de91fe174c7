/*
 * Sets NewsListDeatilesActivity's four view fields from the given root view and adds debounced
 * click listeners: profile_image calls OnclickImage and relative_layout calls OnclickVideo. Each
 * lookup throws if its id is missing or the view has the wrong type. unbind nulls the fields,
 * removes both listeners, and throws IllegalStateException if called a second time.
 */
package dalmelio.com.tnsdma.views.Home;

import android.support.annotation.CallSuper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dalmelio.com.tnsdma.R;

public class NewsListDeatilesActivity_ViewBinding implements Unbinder {
    private NewsListDeatilesActivity target;
    private View imageView;
    /**
     * relative_layout has a click handler but no field, so this is the only reference to it, kept
     * so unbind can remove the listener.
     */
    private View mediaView;

    public NewsListDeatilesActivity_ViewBinding(NewsListDeatilesActivity target, View source) {
        this.target = target;

        target.alert_detiles = Utils.findRequiredViewAsType(source, R.id.alert_detiles, "field 'alert_detiles'", LinearLayout.class);
        // profile_image is both a field and a click target, so it is looked up once and used for
        // both.
        View view = Utils.findRequiredView(source, R.id.profile_image, "field 'profile_image' and method 'OnclickImage'");
        target.profile_image = Utils.castView(view, R.id.profile_image, "field 'profile_image'", ImageView.class);
        imageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnclickImage();
            }
        });

        target.video_image = Utils.findRequiredViewAsType(source, R.id.video_image, "field 'video_image'", VideoView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);



        view = Utils.findRequiredView(source, R.id.relative_layout, "method 'OnclickVideo'");
        mediaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnclickVideo();
            }
        });
    }

    @CallSuper
    public void unbind() {
        NewsListDeatilesActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.alert_detiles = null;
        target.profile_image = null;
        target.video_image = null;
        target.toolbar = null;
        imageView.setOnClickListener(null);
        imageView = null;
        mediaView.setOnClickListener(null);
        mediaView = null;
    }
}
