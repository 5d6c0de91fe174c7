package dalmelio.com.tnsdma.views.Home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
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
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import dalmelio.com.tnsdma.R;
import dalmelio.com.tnsdma.ServerRule;
import dalmelio.com.tnsdma.model.Notice;

@RunWith(RobolectricTestRunner.class)
public class NewsListDeatilesActivityTest {

    /** What a row of "my uploads" and the detail screen show, and what the detail tap opens. */
    @Test
    public void attachmentTypeDecidesPreviewAndViewer() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String[] names = {"a.jpg", "b.png", "c.mp4", "d.3gp", "e.pdf"};
        String[] shown = {"image", "image", "video", "video", "logo"};
        String[] opened = {"image/*", "image/*", "video/*", "video/*", "image/*"};
        List<Notice> uploads = new ArrayList<>();
        for (String name : names) {
            File file = new File(host.getFilesDir(), name);
            ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), name.endsWith(".png") ? "png" : "jpg", file);
            JsonObject notice = new JsonObject();
            notice.addProperty("title", name);
            notice.addProperty("attachments", Uri.fromFile(file).toString());
            uploads.add(new Gson().fromJson(notice, Notice.class));
        }
        UploadListAdapter adapter = new UploadListAdapter(host, uploads, null);
        for (int i = 0; i < names.length; i++) {
            UploadListAdapter.UploadViewHolder row = adapter.onCreateViewHolder(new FrameLayout(host), 0);
            adapter.onBindViewHolder(row, i);
            assertEquals(names[i], shown[i].equals("video") ? View.VISIBLE : View.GONE, row.videoView.getVisibility());
            assertEquals(names[i], shown[i].equals("video") ? View.VISIBLE : View.GONE, row.videoPlayIcon.getVisibility());
            assertEquals(names[i], shown[i].equals("video") ? View.GONE : View.VISIBLE, row.imageView.getVisibility());
            ImageView preview = row.imageView;
            if (shown[i].equals("image")) {
                // the file itself, at the 100 x 100 the list asks for
                ServerRule.waitFor(() -> preview.getDrawable() instanceof BitmapDrawable
                        && ((BitmapDrawable) preview.getDrawable()).getBitmap().getWidth() == 100);
            } else if (shown[i].equals("logo")) {
                assertEquals(R.drawable.disaster_logo, shadowOf(preview.getDrawable()).getCreatedFromResId());
            }

            NewsListDeatilesActivity detail = Robolectric.buildActivity(NewsListDeatilesActivity.class,
                    NewsListDeatilesActivity.createIntent(host, uploads.get(i))).setup().get();
            assertEquals(names[i], shown[i].equals("video") ? View.VISIBLE : View.GONE, detail.findViewById(R.id.video_image).getVisibility());
            assertEquals(names[i], shown[i].equals("video") ? View.GONE : View.VISIBLE, detail.findViewById(R.id.profile_image).getVisibility());
            detail.findViewById(R.id.relative_layout).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent viewer = shadowOf(detail).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, viewer.getAction());
            assertEquals(names[i], opened[i], viewer.getType());
            assertEquals(uploads.get(i).getAttachments(), viewer.getDataString());
        }
    }
}
