/*
 * Checks, for five attachment types, what a grievance list row previews and what the grievance
 * detail screen shows and opens. Each name gets a small image file written under the host
 * activity's files directory. That file's URI goes into a JSON grievance, which Gson parses into a
 * Post, so the adapter and the detail screen work from the same objects. The three arrays are
 * parallel: shown[i] and opened[i] are the expectations for names[i]. Shown.attachment does the
 * checking, given the row's three views and the detail activity.
 */
package dalmelio.com.tnsdma.views.GrivanceList;

import android.app.Activity;
import android.net.Uri;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import dalmelio.com.tnsdma.Shown;
import dalmelio.com.tnsdma.model.Post;

@RunWith(RobolectricTestRunner.class)
public class GrivenceDetailesActivityTest {

    /**
     * What a grievance row and the detail screen show, and what the detail tap opens: only jpg,
     * png and mp4 get a preview; anything else, 3gp too, shows the logo and opens with its own type.
     */
    @Test
    public void attachmentTypeDecidesPreviewAndViewer() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String[] names = {"a.jpg", "b.png", "c.mp4", "d.3gp", "e.pdf"};
        String[] shown = {"image", "image", "video", "logo", "logo"};
        String[] opened = {"image/*", "image/*", "video/*", "video/3gpp", "application/pdf"};
        List<Post> grievances = new ArrayList<>();
        for (String name : names) {
            File file = new File(host.getFilesDir(), name);
            // Each file holds image bytes, png-encoded only for .png and jpeg-encoded otherwise.
            // For example, c.mp4 and e.pdf here are 64 by 48 jpeg data under those names.
            ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), name.endsWith(".png") ? "png" : "jpg", file);
            JsonObject post = new JsonObject();
            post.addProperty("title", name);
            post.addProperty("description", "About " + name);
            post.addProperty("attachments", Uri.fromFile(file).toString());
            grievances.add(new Gson().fromJson(post, Post.class));
        }
        GrivanceListAdapter adapter = new GrivanceListAdapter(host, grievances, null);
        for (int i = 0; i < names.length; i++) {
            // Each grievance gets its own view holder, of view type 0, under a bare FrameLayout
            // parent.
            GrivanceListAdapter.GrivanceViewHolder row = adapter.onCreateViewHolder(new FrameLayout(host), 0);
            adapter.onBindViewHolder(row, i);
            GrivenceDetailesActivity detail = Robolectric.buildActivity(GrivenceDetailesActivity.class,
                    GrivenceDetailesActivity.newIntent(host, grievances.get(i))).setup().get();
            Shown.attachment(names[i], shown[i], opened[i], grievances.get(i).getAttachments(),
                    row.videoView, row.playIcon, row.imageView, detail);
        }
    }
}
