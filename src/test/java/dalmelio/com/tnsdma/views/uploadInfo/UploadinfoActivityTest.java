/*
 * Robolectric tests of the upload screen with a registered, logged-in user against the stub
 * server. Static helpers stand in for the user: they tap views, pick entries in the choice dialog,
 * and answer the camera, gallery or video intent the screen started by writing a file and sending
 * back a result. The first test uploads a photo and a video and follows them into My Uploads, the
 * detail screens and the stored files; a 2000x1500 photo comes back as 480x360. The second fixes
 * the order of the form's checks and the 200-character limit, stores a small photo unchanged and
 * reads a video through a document Uri.
 */
package dalmelio.com.tnsdma.views.uploadInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import javax.imageio.ImageIO;

import dalmelio.com.tnsdma.Shown;
import dalmelio.com.tnsdma.MediaItems;
import dalmelio.com.tnsdma.R;
import dalmelio.com.tnsdma.ServerRule;
import dalmelio.com.tnsdma.SignedInUser;
import dalmelio.com.tnsdma.TnsdmaMainActivity;
import dalmelio.com.tnsdma.util.TnsdmaApplication;
import dalmelio.com.tnsdma.views.Dashboard.DashboardActivity;
import dalmelio.com.tnsdma.views.Home.NewsListDeatilesActivity;
import dalmelio.com.tnsdma.views.Home.NewsListFragment;

@RunWith(RobolectricTestRunner.class)
public class UploadinfoActivityTest {

    /** Lets queued work, frames and the click debouncer run. */
    static void idle() {
        // Advances the main looper 50 ms so posted work runs before the caller inspects the
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    static void click(Activity screen, int id) {
        // Idling afterwards records started activities and dialogs before the caller reads them.
        screen.findViewById(id).performClick();
        idle();
    }

    /** Taps an entry of the choice dialog the screen shows. */
    static void choose(int item) {
        // Expects the latest dialog to be the screen's list of choices; entry 0 is the camera and
        // entry 1 is the gallery or library.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(dialog.getListView(), item, item);
        idle();
    }

    static void fill(UploadinfoActivity screen, String title, String address, String description) {
        ((EditText) screen.findViewById(R.id.input_title)).setText(title);
        ((EditText) screen.findViewById(R.id.input_address)).setText(address);
        ((EditText) screen.findViewById(R.id.input_description)).setText(description);
    }

    /**
     * Encodes a blank RGB image of this size as a JPEG; the try closes the given stream even when
     * the write fails.
     */
    static void writeJpeg(OutputStream out, int width, int height) throws Exception {
        try (OutputStream o = out) {
            ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", o);
        }
    }

    /** A photo taken with the camera app that the upload screen starts. */
    static void takePhoto(UploadinfoActivity screen, int width, int height) throws Exception {
        // FileProvider keeps the folders of the first test that used it; each test has new ones
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // The cache is a private static field, reached through reflection.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // A fake camera app registered for ACTION_IMAGE_CAPTURE, so the capture intent resolves to
        // a handler.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "camera.app.Camera";
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        click(screen, R.id.capture_image);
        choose(0);
        // The screen names its output file in EXTRA_OUTPUT; the test writes the JPEG there as a
        // camera would, then answers RESULT_OK with no data.
        Intent capture = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        writeJpeg(screen.getContentResolver().openOutputStream(output), width, height);
        shadowOf(screen).receiveResult(capture, Activity.RESULT_OK, null);
        idle();
    }

    /** A photo chosen from the gallery. */
    static void choosePhoto(UploadinfoActivity screen, String name, int width, int height) throws Exception {
        // The file is written into the app's files directory, and the Uri from MediaItems.pick for
        // its path is returned as the result's data.
        File photo = new File(screen.getFilesDir(), name);
        writeJpeg(new FileOutputStream(photo), width, height);
        click(screen, R.id.capture_image);
        choose(1);
        Intent gallery = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(MediaItems.pick(photo.getPath())));
        idle();
    }

    /** A video chosen from the library, as a file or as a document whose id has no colon (downloads). */
    static void chooseVideo(UploadinfoActivity screen, String name, boolean document) throws Exception {
        File video = new File(screen.getFilesDir(), name);
        try (OutputStream out = new FileOutputStream(video)) {
            // Twelve bytes; the video test later checks that the played file has this length.
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        }
        click(screen, R.id.capture_video);
        choose(1);
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        // For video, the library entry starts a chooser rather than a plain pick.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri picked = Uri.fromFile(video);
        if (document) {
            // A documents provider under authority media, so a document Uri from it resolves; its
            // id 7 has no colon.
            ResolveInfo provider = new ResolveInfo();
            provider.providerInfo = new ProviderInfo();
            provider.providerInfo.authority = "media";
            shadowOf(screen.getPackageManager()).addResolveInfoForIntent(new Intent(DocumentsContract.PROVIDER_INTERFACE), provider);
            MediaItems.pick(video.getPath());
            picked = DocumentsContract.buildDocumentUri("media", "7");
        }
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        idle();
    }

    /** Confirms and waits for the success dialog; its button closes the screen. */
    static void confirm(UploadinfoActivity screen) {
        click(screen, R.id.button_confirm);
        // The upload runs asynchronously; the instanceof check skips any other kind of dialog
        // shown in the meantime.
        ServerRule.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The message is compared exactly as the app spells it.
        assertEquals("Has been Upload Info Sucessfully", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(screen.isFinishing());
    }

    /** Confirms with these fields and returns once the screen shows this message. */
    static void confirmShows(UploadinfoActivity screen, String title, String address, String description, int message) {
        // All three fields are set on every call, so text from an earlier attempt never carries
        // over.
        fill(screen, title, address, description);
        click(screen, R.id.button_confirm);
        // The expected text comes from the app's string resources, so it follows any change to
        // their wording.
        Shown.shows(screen, screen.getString(message));
    }

    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Null while no row is laid out at that position, which is why callers wait for it.
        return list.findViewHolderForAdapterPosition(position);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void photoAndVideoUploadsShowInMyUploads() throws Exception {
        JsonObject fields = new JsonObject();
        fields.addProperty("name", "Ravi");
        SignedInUser user = SignedInUser.register("app_public_registration", fields);
        // The controller is kept so the main screen can later be paused and resumed.
        ActivityController<TnsdmaMainActivity> main = user.logIn();

        // logged in, the dashboard's upload button opens the upload screen
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        click(dashboard, R.id.upload_info);
        assertTrue(Shown.next(dashboard) instanceof UploadinfoActivity);

        // The drawer's nav_updatenews entry opens the uploads list.
        NewsListFragment uploads = (NewsListFragment) SignedInUser.drawer(main.get(), R.id.nav_updatenews);
        RecyclerView list = uploads.getView().findViewById(R.id.recycler_view);
        // The adapter is set once the list has loaded; a new user has no uploads.
        ServerRule.waitFor(() -> list.getAdapter() != null);
        assertEquals(0, list.getAdapter().getItemCount());

        // a camera photo larger than the bounds is scaled before it goes to storage
        uploads.getView().findViewById(R.id.add_news).performClick();
        UploadinfoActivity screen = Shown.next(main.get());
        // Larger than the bounds; it is stored as 480x360, the same 4:3 shape at a scale of 0.24.
        takePhoto(screen, 2000, 1500);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.profile_image).getVisibility());
        fill(screen, "Flooded street", "Anna Nagar", "Water up to the knees near the market");
        confirm(screen);

        // a video from the library
        idle();
        uploads.getView().findViewById(R.id.add_news).performClick();
        screen = Shown.next(main.get());
        // The user's mobile in the name keeps file names apart between users.
        chooseVideo(screen, "clip" + user.mobile + ".mp4", false);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.profile_video).getVisibility());
        fill(screen, "Fallen tree", "Beach Road", "A tree blocks the road");
        confirm(screen);

        // back on my uploads, the list is read again: newest first, with its preview
        main.pause().resume();
        // Waiting for row 1 to be non-null also waits for the second row to be laid out.
        ServerRule.waitFor(() -> list.getAdapter().getItemCount() == 2 && row(list, 1) != null);
        // The newest upload is first, so position 0 holds the video.
        View video = row(list, 0).itemView;
        assertEquals("Fallen tree", text(video, R.id.upload_title));
        assertEquals("A tree blocks the road", text(video, R.id.upload_information));
        assertEquals(View.VISIBLE, video.findViewById(R.id.uploadVideo).getVisibility());
        assertEquals(View.VISIBLE, video.findViewById(R.id.videoshow).getVisibility());
        assertEquals(View.GONE, video.findViewById(R.id.uploadimage).getVisibility());
        View photo = row(list, 1).itemView;
        assertEquals("Flooded street", text(photo, R.id.upload_title));
        ImageView preview = photo.findViewById(R.id.uploadimage);
        assertEquals(View.GONE, photo.findViewById(R.id.uploadVideo).getVisibility());
        // The preview loads asynchronously; the wait ends when its bitmap is 100 pixels wide.
        ServerRule.waitFor(() -> preview.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) preview.getDrawable()).getBitmap().getWidth() == 100);

        // the photo's detail screen shows it and opens the stored (scaled) file
        photo.performClick();
        NewsListDeatilesActivity detail = Shown.next(main.get());
        assertEquals("Anna Nagar", text(detail.findViewById(R.id.alert_detiles), R.id.address));
        click(detail, R.id.profile_image);
        Intent view = shadowOf(detail).getNextStartedActivity();
        assertEquals("image/*", view.getType());
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // inJustDecodeBounds reads only the size of the stored file, without decoding its pixels.
        BitmapFactory.decodeFile(view.getData().getPath(), bounds);
        assertEquals(480, bounds.outWidth);
        assertEquals(360, bounds.outHeight);

        // the video's detail screen plays it from storage
        video.performClick();
        detail = Shown.next(main.get());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.video_image).getVisibility());
        click(detail, R.id.relative_layout);
        view = shadowOf(detail).getNextStartedActivity();
        assertEquals("video/*", view.getType());
        // Twelve bytes, the same as the file chosen earlier, so the stored copy holds that file's
        // content.
        assertEquals(12, new File(view.getData().getPath()).length());
    }

    @Test
    public void checksRunInOrderAndDescriptionsMayHave200Characters() throws Exception {
        SignedInUser user = SignedInUser.register("app_public_registration", new JsonObject());
        user.logIn();
        UploadinfoActivity screen = Robolectric.buildActivity(UploadinfoActivity.class).setup().get();
        // new char[200] holds 200 '\0' characters, each replaced with a, giving the longest
        // allowed description.
        String longest = new String(new char[200]).replace('\0', 'a');

        // no file chosen: the checks run at once, the file check last
        confirmShows(screen, "", "", "", R.string.tile_missing);
        confirmShows(screen, "Title", "", "", R.string.address_missing);
        confirmShows(screen, "Title", "Address", "", R.string.description_missing);
        // 201 characters fail the length check; the 200 on the next line pass, leaving only the
        // file check.
        confirmShows(screen, "Title", "Address", longest + "a", R.string.description_size);
        confirmShows(screen, "Title", "Address", longest, R.string.file_missing);

        // with a photo the same checks follow its upload
        choosePhoto(screen, "shelter" + user.mobile + ".jpg", 600, 700);
        confirmShows(screen, "", "Address", "Text", R.string.tile_missing);
        confirmShows(screen, "Title", "Address", longest + "a", R.string.description_size);
        fill(screen, "Title", "Address", longest);
        confirm(screen);
        // a photo within the bounds goes to storage as it is
        JsonObject stored = SignedInUser.call("app_getinfo_upload", "application/x-www-form-urlencoded",
                "userid=" + new TnsdmaApplication().getUserProfile().getUserId()).getAsJsonArray("Post").get(0).getAsJsonObject();
        assertTrue(stored.get("attachments").getAsString().endsWith("/shelter" + user.mobile + ".jpg"));

        // a video from the downloads provider is read through the plain query
        screen = Robolectric.buildActivity(UploadinfoActivity.class).setup().get();
        chooseVideo(screen, "drill" + user.mobile + ".mp4", true);
        fill(screen, "Title", "Address", "Text");
        confirm(screen);
    }
}
