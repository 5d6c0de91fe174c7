/*
 * Shows one notice passed in through the intent: its title, information and area text in an
 * inflated detail row, and its attachment as an image, a video or the app logo. Start it through
 * createIntent, because onCreate reads the Notice back from the "_input" extra. The attachment
 * type comes from the last three characters of its URL, both when onCreate picks the preview and
 * when a tap makes openMedia hand the file to another app. Images load through Glide; mp4 and 3gp
 * attachments go to the VideoView.
 */
package dalmelio.com.tnsdma.views.Home;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import dalmelio.com.tnsdma.R;
import dalmelio.com.tnsdma.model.Notice;
import dalmelio.com.tnsdma.util.Logger;
import dalmelio.com.tnsdma.util.TnsdmaApplication;
import dalmelio.com.tnsdma.views.base.BaseActivity;

public class NewsListDeatilesActivity extends BaseActivity {


    TnsdmaApplication application;
    /**
     * Set in onCreate from the intent; both click handlers read its attachment.
     */
    Notice newsItem;

    @BindView(R.id.alert_detiles)
    LinearLayout alert_detiles;
    @BindView(R.id.profile_image)
    ImageView profile_image;
    @BindView(R.id.video_image)
    VideoView video_image;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Stores the Notice as a Serializable extra under "_input", the key onCreate reads it from.
     */
    public static Intent createIntent(Activity activity, Notice input) {

        Bundle bundle = new Bundle();
        Intent intent = new Intent(activity, NewsListDeatilesActivity.class);
        bundle.putSerializable("_input", input);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Inflates one detail row and appends it to alert_detiles; imagename is only logged and never
     * shown. Because the row is inflated with a null parent, its root layout params are dropped,
     * and addView uses the container's defaults.
     */
    private void addDetailView(String title, String information, String areaInformation, String imagename) {
        View view = getLayoutInflater().inflate(R.layout.view_alert_detiles, null);
        TextView titleView = ButterKnife.findById(view, R.id.title);
        TextView informationView = ButterKnife.findById(view, R.id.description);
        TextView areaView = ButterKnife.findById(view, R.id.address);


        titleView.setText(title);
        informationView.setText(information);
        areaView.setText(areaInformation);
        Logger.debug("Image NAme : " + imagename);

        alert_detiles.addView(view);
    }

    @OnClick(R.id.profile_image)
    public void OnclickImage() {
        Logger.debug("Onclcik Image");
        // The image and the media area both open the same attachment through openMedia.
        openMedia(newsItem.getAttachments());
    }

    @OnClick(R.id.relative_layout)
    public void OnclickVideo() {

        Logger.debug("Onclcik Video");
        openMedia(newsItem.getAttachments());
    }

    public void openMedia(String url) {


        // A notice without attachment has nothing to open.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // get the file type from the last three characters
        String ext = url.substring(Math.max(0, url.length() - 3));

        // For ".../flood.jpeg" the ending is "peg", which matches no name and goes to the last
        // branch. Math.max keeps a URL shorter than three characters whole instead of taking a
        // negative index.
        if (ext.equals("jpg") || ext.equals("png")) {
            Logger.debug("String Url Dot : " + ext);
            Intent myIntent = new Intent(android.content.Intent.ACTION_VIEW);
            Uri uri = Uri.parse(url);
            myIntent.setDataAndType(uri, "image/*");
            startActivity(myIntent);

        } else if (ext.equals("mp4")) {
            Logger.debug("String Url Dot : " + ext);
            Intent myIntent = new Intent(android.content.Intent.ACTION_VIEW);
            Uri uri = Uri.parse(url);
            myIntent.setDataAndType(uri, "video/*");
            startActivity(myIntent);


        } else if (ext.equals("3gp")) {
            Logger.debug("String Url Dot : " + ext);

            Intent myIntent = new Intent(android.content.Intent.ACTION_VIEW);
            Uri uri = Uri.parse(url);
            myIntent.setDataAndType(uri, "video/*");
            startActivity(myIntent);


        } else {
            Logger.debug("String Url Dot : " + ext);

            Intent myIntent = new Intent(android.content.Intent.ACTION_VIEW);
            Uri uri = Uri.parse(url);
            myIntent.setDataAndType(uri, "image/*");
            startActivity(myIntent);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_list_deatiles);
        ButterKnife.bind(this);
        application = new TnsdmaApplication();
        setSupportActionBar(toolbar);
        // Hides the title text in the toolbar used as the action bar.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        setHomeButtonEnabled(true);
        // Requires a Notice under "_input"; one without attachment shows the logo.
        if (getIntent() != null) {
            newsItem = (Notice) getIntent().getSerializableExtra("_input");

            // The detail row is added before the preview is chosen; the attachment is passed to it
            // only for logging.
            addDetailView(newsItem.getTitle(), newsItem.getInformation(), newsItem.getAreaInformation(), newsItem.getAttachments());



            // A null attachment becomes "", whose ending is also "", so it falls to the logo
            // branch.
            String url = newsItem.getAttachments() == null ? "" : newsItem.getAttachments();

            // get the file type from the last three characters
            String ext = url.substring(Math.max(0, url.length() - 3));
            Logger.debug("String Url Dot : " + ext);


            if (ext.equals("jpg") || ext.equals("png")) {


                profile_image.setVisibility(View.VISIBLE);

                // Glide shows the logo as a placeholder until the image finishes loading into
                // profile_image.
                Glide.with(NewsListDeatilesActivity.this)

                        .load(newsItem.getAttachments())

                        .placeholder(R.drawable.disaster_logo).into(profile_image);

                video_image.setVisibility(View.GONE);


            } else if (ext.equals("mp4") || ext.equals("3gp")) {

                profile_image.setVisibility(View.GONE);
                video_image.setVisibility(View.VISIBLE);

                try {
                    Uri videoUri = android.net.Uri.parse(newsItem.getAttachments());

                    video_image.setVideoURI(videoUri);
                    // Moves the video to the 100 ms mark; nothing in this class calls start.
                    video_image.seekTo(100);

                } catch (Exception e) {
                    Logger.error("Error" + e.getMessage());
                    e.printStackTrace();
                }

            } else {


                // Any other ending, including a missing attachment, shows the bundled logo and
                // hides the video.
                profile_image.setVisibility(View.VISIBLE);
                profile_image.setImageResource(R.drawable.disaster_logo);
                video_image.setVisibility(View.GONE);


            }

        }
    }
}
