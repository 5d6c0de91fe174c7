/*
 * Connects UploadinfoActivity to its layout: the constructor looks up seven views by id into the
 * activity's fields and attaches click listeners that call the confirm, capture-image and
 * capture-video handlers. The three clickable views are kept so unbind can remove their listeners
 * and clear every bound field. unbind can run once only.
 */
package dalmelio.com.tnsdma.views.uploadInfo;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dalmelio.com.tnsdma.R;

public class UploadinfoActivity_ViewBinding implements Unbinder {
  private UploadinfoActivity target;

  private View viewConfirm;

  private View viewCaptureImage;

  private View viewCaptureVideo;

  public UploadinfoActivity_ViewBinding(final UploadinfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing from source or
    // the view has a different type; the quoted string names the field in that message.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'linearLayout'", LinearLayout.class);
    target.profile_image = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profile_image'", ImageView.class);
    target.profile_video = Utils.findRequiredViewAsType(source, R.id.profile_video, "field 'profile_video'", VideoView.class);
    target.input_address = Utils.findRequiredViewAsType(source, R.id.input_address, "field 'input_address'", EditText.class);
    target.input_title = Utils.findRequiredViewAsType(source, R.id.input_title, "field 'input_title'", EditText.class);
    target.input_description = Utils.findRequiredViewAsType(source, R.id.input_description, "field 'input_description'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.button_confirm, "method 'onclickConfirm'");
    viewConfirm = view;
    // DebouncingOnClickListener ignores further clicks on bound views until the main thread
    // re-enables them after the first, so a fast double tap on confirm runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.capture_image, "method 'onProfileImageClicked'");
    viewCaptureImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onProfileImageClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.capture_video, "method 'onProfileVideoClicked'");
    viewCaptureVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onProfileVideoClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UploadinfoActivity target = this.target;
    // A second unbind throws, since the first clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout = null;
    target.profile_image = null;
    target.profile_video = null;
    target.input_address = null;
    target.input_title = null;
    target.input_description = null;
    target.toolbar = null;

    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewCaptureImage.setOnClickListener(null);
    viewCaptureImage = null;
    viewCaptureVideo.setOnClickListener(null);
    viewCaptureVideo = null;
  }
}
