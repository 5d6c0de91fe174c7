/*
 * Checks an uploaded notice's attachment in two places: the "my uploads" list row and the notice
 * detail screen. One test runs five attachment types through a single view holder that is bound
 * again for each notice, then builds a detail activity per notice. Shown.attachment checks the
 * preview and the opened type. The other test covers a null, an empty and a too-short attachment,
 * where both the row and the detail preview must hold the logo drawable.
 */
package dalmelio.com.tnsdma.views.Home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import dalmelio.com.tnsdma.R;
import dalmelio.com.tnsdma.Shown;
import dalmelio.com.tnsdma.model.Notice;

@RunWith(RobolectricTestRunner.class)
public class NewsListDeatilesActivityTest {

    /** What a row of "my uploads" and the detail screen show, and what the detail tap opens. */
    @Test
    public void attachmentTypeDecidesPreviewAndViewer() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The order alternates kinds (video, image, video, logo, image), so each bind follows a
        // different kind on the same card. A view left visible, or a drawable left over from the
        // previous notice, would then show up in the check.
        String[] names = {"c.mp4", "a.jpg", "d.3gp", "e.pdf", "b.png"};
        String[] shown = {"video", "image", "video", "logo", "image"};
        String[] opened = {"video/*", "image/*", "video/*", "image/*", "image/*"};
        List<Notice> uploads = new ArrayList<>();
        for (String name : names) {
            File file = new File(host.getFilesDir(), name);
            // As in the grievance test, only .png is png-encoded and every other name holds jpeg
            // bytes.
            ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), name.endsWith(".png") ? "png" : "jpg", file);
            JsonObject notice = new JsonObject();
            notice.addProperty("title", name);
            notice.addProperty("attachments", Uri.fromFile(file).toString());
            uploads.add(new Gson().fromJson(notice, Notice.class));
        }
        UploadListAdapter adapter = new UploadListAdapter(host, uploads, null);
        // one card, recycled from notice to notice as the list scrolls
        UploadListAdapter.UploadViewHolder row = adapter.onCreateViewHolder(new FrameLayout(host), 0);
        for (int i = 0; i < names.length; i++) {
            adapter.onBindViewHolder(row, i);
            NewsListDeatilesActivity detail = Robolectric.buildActivity(NewsListDeatilesActivity.class,
                    NewsListDeatilesActivity.createIntent(host, uploads.get(i))).setup().get();
            Shown.attachment(names[i], shown[i], opened[i], uploads.get(i).getAttachments(),
                    row.videoView, row.videoPlayIcon, row.imageView, detail);
        }
    }

    /** A notice without attachment, or with one shorter than a file ending, shows the logo. */
    @Test
    public void missingAttachmentShowsLogo() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The three values are no attachment, an empty one, and one of two characters, which is
        // shorter than any file ending.
        for (String attachment : new String[]{null, "", "ab"}) {
            JsonObject notice = new JsonObject();
            // addProperty with a null string stores a JSON null, so Gson leaves the attachment
            // null.
            notice.addProperty("attachments", attachment);
            Notice upload = new Gson().fromJson(notice, Notice.class);
            UploadListAdapter adapter = new UploadListAdapter(host, Collections.singletonList(upload), null);
            UploadListAdapter.UploadViewHolder row = adapter.onCreateViewHolder(new FrameLayout(host), 0);
            adapter.onBindViewHolder(row, 0);
            NewsListDeatilesActivity detail = Robolectric.buildActivity(NewsListDeatilesActivity.class,
                    NewsListDeatilesActivity.createIntent(host, upload)).setup().get();
            // The row check compares the resource the row's drawable was created from, not the
            // pixels.
            assertEquals(R.drawable.disaster_logo, shadowOf(row.imageView.getDrawable()).getCreatedFromResId());
            ImageView preview = detail.findViewById(R.id.profile_image);
            assertEquals(R.drawable.disaster_logo, shadowOf(preview.getDrawable()).getCreatedFromResId());
            // The tap on the detail layout only has to complete with the looper idled; nothing is
            // asserted about what it starts.
            detail.findViewById(R.id.relative_layout).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
