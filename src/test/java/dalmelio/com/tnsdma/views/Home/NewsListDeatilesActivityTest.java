package dalmelio.com.tnsdma.views.Home;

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
            NewsListDeatilesActivity detail = Robolectric.buildActivity(NewsListDeatilesActivity.class,
                    NewsListDeatilesActivity.createIntent(host, uploads.get(i))).setup().get();
            Shown.attachment(names[i], shown[i], opened[i], uploads.get(i).getAttachments(),
                    row.videoView, row.videoPlayIcon, row.imageView, detail);
        }
    }
}
