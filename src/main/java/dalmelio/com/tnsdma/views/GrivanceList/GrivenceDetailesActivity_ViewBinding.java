/*
 * Attaches GrivenceDetailesActivity's annotated fields and click handlers to views found in a
 * source hierarchy, then detaches them in unbind. The constructor assigns alert_detiles,
 * profile_image, video_image and toolbar. It also routes clicks on profile_image and
 * relative_layout to OnclickImage and OnclickVideo. unbind nulls those fields and listeners.
 */
package dalmelio.com.tnsdma.views.GrivanceList;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dalmelio.com.tnsdma.R;

public class GrivenceDetailesActivity_ViewBinding implements Unbinder {
  private GrivenceDetailesActivity target;

  private View profileImageView;

  private View relativeLayoutView;

  public GrivenceDetailesActivity_ViewBinding(final GrivenceDetailesActivity target,
      View source) {
    this.target = target;

    View view;
    // The findRequired calls throw IllegalStateException when an id is absent from source, with
    // the description string in the message.
    target.alert_detiles = Utils.findRequiredViewAsType(source, R.id.alert_detiles, "field 'alert_detiles'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.profile_image, "field 'profile_image' and method 'OnclickImage'");
    target.profile_image = Utils.castView(view, R.id.profile_image, "field 'profile_image'", ImageView.class);
    profileImageView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickImage();
      }
    });
    target.video_image = Utils.findRequiredViewAsType(source, R.id.video_image, "field 'video_image'", VideoView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.relative_layout, "method 'OnclickVideo'");
    relativeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickVideo();
      }
    });
  }

  @Override
  public void unbind() {
    GrivenceDetailesActivity target = this.target;
    // target doubles as a bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alert_detiles = null;
    target.profile_image = null;
    target.video_image = null;
    target.toolbar = null;

    // The clicked views are kept in fields so their listeners can be removed here.
    profileImageView.setOnClickListener(null);
    profileImageView = null;

    relativeLayoutView.setOnClickListener(null);
    relativeLayoutView = null;
  }
}
