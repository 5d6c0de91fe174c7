/*
 * Robolectric tests for filing grievances from the main activity and listing them. openForm taps
 * add on the list fragment and returns the form that replaces it in content_frame. fill sets the
 * title, the category position and the description. attach writes a file, taps attach and returns
 * the file through the picker's result. submit confirms and dismisses the success dialog, which
 * leads back to the list, and rows waits until the list has a given count with its last row bound.
 * The tests cover photo and video submissions and how they are listed, same-named files in
 * different folders, and the order of the checks.
 */
package dalmelio.com.tnsdma.views.Grivance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import dalmelio.com.tnsdma.Shown;
import dalmelio.com.tnsdma.MediaItems;
import dalmelio.com.tnsdma.R;
import dalmelio.com.tnsdma.ServerRule;
import dalmelio.com.tnsdma.SignedInUser;
import dalmelio.com.tnsdma.TnsdmaMainActivity;
import dalmelio.com.tnsdma.util.TnsdmaApplication;
import dalmelio.com.tnsdma.views.GrivanceList.GrivenceDetailesActivity;
import dalmelio.com.tnsdma.views.GrivanceList.GrivenceListFragment;

@RunWith(RobolectricTestRunner.class)
public class GrivanceFragmentTest {

    static void idle() {
        // Advances the main looper by 50 ms and runs the tasks due in that time, so posted and
        // briefly delayed work completes without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Fills the form: title, the category at this spinner position, description. */
    static void fill(GrivanceFragment form, String title, int category, String description) {
        ((EditText) form.getView().findViewById(R.id.input_title)).setText(title);
        ((Spinner) form.getView().findViewById(R.id.input_department)).setSelection(category);
        ((EditText) form.getView().findViewById(R.id.input_description)).setText(description);
        idle();
    }

    /** Picks a file, as a file or a media store item, in the picker that the attach button starts. */
    static void attach(TnsdmaMainActivity main, GrivanceFragment form, String name, boolean media) throws Exception {
        // The file's content is its own name, so reading an attachment later shows which file it
        // came from.
        File file = new File(main.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(name.getBytes());
        }
        form.getView().findViewById(R.id.capture_Attachment).performClick();
        idle();
        // The attach button must start a picker for a result with ACTION_GET_CONTENT.
        // receiveResult hands the chosen Uri back as if a user had picked it.
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        // media selects a media-store Uri from MediaItems.pick instead of a file Uri. Either kind
        // must resolve to the same path shown in upload_text.
        Uri picked = media ? MediaItems.pick(file.getPath()) : Uri.fromFile(file);
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picked));
        idle();
        assertEquals(file.getPath(), ((TextView) form.getView().findViewById(R.id.upload_text)).getText().toString());
    }

    /** Submits and dismisses the success dialog, which goes back to the list. */
    static void submit(GrivanceFragment form) {
        form.getView().findViewById(R.id.button_confirm).performClick();
        // The success dialog only appears after the upload finishes, so the test waits for a
        // showing AlertDialog before reading its message.
        ServerRule.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Upload Grivance Sucessfully", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Confirms and returns once the form shows this message. */
    static void confirmShows(TnsdmaMainActivity main, GrivanceFragment form, int message) {
        form.getView().findViewById(R.id.button_confirm).performClick();
        // The string resource is resolved so the wait matches the text the form actually displays.
        Shown.shows(main, main.getString(message));
    }

    static GrivanceFragment openForm(TnsdmaMainActivity main, GrivenceListFragment list) {
        list.getView().findViewById(R.id.add_grivence).performClick();
        idle();
        // The form has replaced the list in content_frame, so the fragment found there is the
        // form.
        return (GrivanceFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** The list's rows once the list shows this many. */
    static RecyclerView rows(GrivenceListFragment list, int count) {
        // A one-element array lets the lambda store the view it found, because a lambda can only
        // capture effectively final locals.
        RecyclerView[] rows = new RecyclerView[1];
        ServerRule.waitFor(() -> (rows[0] = list.getView().findViewById(R.id.recycler_view)).getAdapter() != null
                && rows[0].getAdapter().getItemCount() == count
                && (count == 0 || rows[0].findViewHolderForAdapterPosition(count - 1) != null));
        return rows[0];
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void grievancesAreSubmittedAndListed() throws Exception {
        JsonObject fields = new JsonObject();
        fields.addProperty("name", "Meena");
        SignedInUser user = SignedInUser.register("app_public_registration", fields);
        TnsdmaMainActivity main = user.logIn().get();

        GrivenceListFragment list = (GrivenceListFragment) SignedInUser.drawer(main, R.id.nav_grevence);
        rows(list, 0);

        GrivanceFragment form = openForm(main, list);
        Spinner categories = form.getView().findViewById(R.id.input_department);
        // Five entries: the "Select Category" prompt at position 0 plus four categories.
        assertEquals(5, categories.getCount());
        assertEquals("Select Category", categories.getItemAtPosition(0));
        fill(form, "No relief supplies", 3, "The camp has had no food since Monday");
        // Adding the user's mobile makes the file name differ for each registered user.
        attach(main, form, "camp" + user.mobile + ".jpg", false);
        submit(form);
        // After the dialog, the same list fragment instance is back in content_frame.
        assertEquals(list, main.getSupportFragmentManager().findFragmentById(R.id.content_frame));
        rows(list, 1);

        form = openForm(main, list);
        fill(form, "Road cut off", 2, "The bridge was washed away");
        attach(main, form, "bridge" + user.mobile + ".mp4", true);
        submit(form);
        RecyclerView rows = rows(list, 2);

        // Newest first: position 0 holds the later video grievance with uploadVideo visible, and
        // position 1 holds the photo with uploadVideo gone.
        View video = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Road cut off", text(video, R.id.upload_title));
        assertEquals(View.VISIBLE, video.findViewById(R.id.uploadVideo).getVisibility());
        View photo = rows.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("No relief supplies", text(photo, R.id.upload_title));
        assertEquals("The camp has had no food since Monday", text(photo, R.id.upload_information));
        assertEquals(View.GONE, photo.findViewById(R.id.uploadVideo).getVisibility());

        // the picked categories were sent by their ids
        JsonArray stored = SignedInUser.call("app_getgrievance_list", "application/x-www-form-urlencoded",
                "userid=" + new TnsdmaApplication().getUserProfile().getUserId()).getAsJsonArray("Post");
        // The server returns the newest grievance first. The selected spinner position is what is
        // stored, for example position 2 is stored as "2".
        assertEquals("2", stored.get(0).getAsJsonObject().get("department").getAsString());
        assertEquals("3", stored.get(1).getAsJsonObject().get("department").getAsString());

        photo.performClick();
        GrivenceDetailesActivity detail = Shown.next(main);
        assertEquals("No relief supplies", text(detail.findViewById(R.id.alert_detiles), R.id.title));
        detail.findViewById(R.id.profile_image).performClick();
        idle();
        Intent view = shadowOf(detail).getNextStartedActivity();
        assertEquals("image/*", view.getType());
        assertEquals("camp" + user.mobile + ".jpg", new String(Files.readAllBytes(Paths.get(view.getData().getPath()))));
    }

    @Test
    public void attachmentsWithTheSameNameAreKeptApart() throws Exception {
        SignedInUser user = SignedInUser.register("app_public_registration", new JsonObject());
        TnsdmaMainActivity main = user.logIn().get();
        GrivenceListFragment list = (GrivenceListFragment) SignedInUser.drawer(main, R.id.nav_grevence);
        // The subfolder lets two attachments both be named report.txt in different directories.
        new File(main.getFilesDir(), "later").mkdir();
        for (String name : new String[]{"report.txt", "later/report.txt"}) {
            GrivanceFragment form = openForm(main, list);
            // The title is set to the file's relative name, so each stored grievance can be
            // matched to its attachment by content.
            fill(form, name, 1, "Text");
            attach(main, form, name, false);
            submit(form);
        }
        JsonArray stored = SignedInUser.call("app_getgrievance_list", "application/x-www-form-urlencoded",
                "userid=" + new TnsdmaApplication().getUserProfile().getUserId()).getAsJsonArray("Post");
        for (int i = 0; i < 2; i++) {
            JsonObject grievance = stored.get(i).getAsJsonObject();
            Uri attachment = Uri.parse(grievance.get("attachments").getAsString());
            // Each stored attachment must still hold its own file's content, which shows that the
            // same-named uploads did not overwrite each other.
            assertEquals(grievance.get("title").getAsString(), new String(Files.readAllBytes(Paths.get(attachment.getPath()))));
        }
    }

    @Test
    public void checksAndThePlaceholderCategory() throws Exception {
        SignedInUser user = SignedInUser.register("app_public_registration", new JsonObject());
        TnsdmaMainActivity main = user.logIn().get();
        GrivenceListFragment list = (GrivenceListFragment) SignedInUser.drawer(main, R.id.nav_grevence);
        GrivanceFragment form = openForm(main, list);

        // nothing attached: no upload, the file message
        fill(form, "Title", 1, "Text");
        confirmShows(main, form, R.string.file_missing);

        // attached: the file is stored, then title, category and description are checked
        attach(main, form, "note" + user.mobile + ".png", false);
        fill(form, "", 1, "Text");
        // Once a file is attached, the title check comes next: an empty title with a category and
        // description shows tile_missing.
        confirmShows(main, form, R.string.tile_missing);
        fill(form, "Title", 2, "Text");
        fill(form, "Title", 0, "Text");
        // Position 0 is the "Select Category" prompt, which counts as no category.
        confirmShows(main, form, R.string.department_missing);
        fill(form, "Title", 4, "");
        // With title and category set, an empty description gives the last message,
        // description_missing.
        confirmShows(main, form, R.string.description_missing);
    }
}
