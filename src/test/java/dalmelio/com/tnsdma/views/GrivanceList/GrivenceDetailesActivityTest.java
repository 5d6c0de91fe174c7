package dalmelio.com.tnsdma.views.GrivanceList;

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
import dalmelio.com.tnsdma.model.Post;

@RunWith(RobolectricTestRunner.class)
public class GrivenceDetailesActivityTest {

    /**
     * What a grievance row and the detail screen show, and what the detail tap opens: only jpg,
     * png and mp4 get a preview; anything else, 3gp too, shows the logo and opens as an image.
     */
    @Test
    public void attachmentTypeDecidesPreviewAndViewer() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String[] names = {"a.jpg", "b.png", "c.mp4", "d.3gp", "e.pdf"};
        String[] shown = {"image", "image", "video", "logo", "logo"};
        String[] opened = {"image/*", "image/*", "video/*", "image/*", "image/*"};
        List<Post> grievances = new ArrayList<>();
        for (String name : names) {
            File file = new File(host.getFilesDir(), name);
            ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), name.endsWith(".png") ? "png" : "jpg", file);
            JsonObject post = new JsonObject();
            post.addProperty("title", name);
            post.addProperty("description", "About " + name);
            post.addProperty("attachments", Uri.fromFile(file).toString());
            grievances.add(new Gson().fromJson(post, Post.class));
        }
        GrivanceListAdapter adapter = new GrivanceListAdapter(host, grievances, null);
        for (int i = 0; i < names.length; i++) {
            GrivanceListAdapter.GrivanceViewHolder row = adapter.onCreateViewHolder(new FrameLayout(host), 0);
            adapter.onBindViewHolder(row, i);
            assertEquals(names[i], shown[i].equals("video") ? View.VISIBLE : View.GONE, row.videoView.getVisibility());
            assertEquals(names[i], shown[i].equals("video") ? View.VISIBLE : View.GONE, row.playIcon.getVisibility());
            assertEquals(names[i], shown[i].equals("video") ? View.GONE : View.VISIBLE, row.imageView.getVisibility());
            ImageView preview = row.imageView;
            if (shown[i].equals("image")) {
                ServerRule.waitFor(() -> preview.getDrawable() instanceof BitmapDrawable
                        && ((BitmapDrawable) preview.getDrawable()).getBitmap().getWidth() == 100);
            } else if (shown[i].equals("logo")) {
                assertEquals(R.drawable.disaster_logo, shadowOf(preview.getDrawable()).getCreatedFromResId());
            }

            GrivenceDetailesActivity detail = Robolectric.buildActivity(GrivenceDetailesActivity.class,
                    GrivenceDetailesActivity.newIntent(host, grievances.get(i))).setup().get();
            assertEquals(names[i], shown[i].equals("video") ? View.VISIBLE : View.GONE, detail.findViewById(R.id.video_image).getVisibility());
            assertEquals(names[i], shown[i].equals("video") ? View.GONE : View.VISIBLE, detail.findViewById(R.id.profile_image).getVisibility());
            detail.findViewById(R.id.relative_layout).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent viewer = shadowOf(detail).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, viewer.getAction());
            assertEquals(names[i], opened[i], viewer.getType());
            assertEquals(grievances.get(i).getAttachments(), viewer.getDataString());
        }
    }
}
