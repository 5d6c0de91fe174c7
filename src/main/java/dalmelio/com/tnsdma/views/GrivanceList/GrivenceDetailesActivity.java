/*
 * Shows one Post in full. newIntent packs the post into an Intent, and onCreate reads it back and
 * adds a title and description row. onCreate then shows the attachment as a Glide image, a
 * VideoView or a fixed logo, chosen by its last three characters. Tapping the image or the
 * relative_layout container hands the attachment URL to openAttachment, which starts an external
 * ACTION_VIEW activity with a MIME type matched to the extension.
 */
package dalmelio.com.tnsdma.views.GrivanceList;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import dalmelio.com.tnsdma.R;
import dalmelio.com.tnsdma.model.Post;
import dalmelio.com.tnsdma.util.Logger;
import dalmelio.com.tnsdma.util.TnsdmaApplication;
import dalmelio.com.tnsdma.views.base.BaseActivity;

public class GrivenceDetailesActivity extends BaseActivity {
    /**
     * Set from the Intent in onCreate; both click handlers read it, so they rely on onCreate
     * having found the extra.
     */
    Post grievance;
    @BindView(R.id.alert_detiles)
    LinearLayout alert_detiles;
    @BindView(R.id.profile_image)
    ImageView profile_image;
    @BindView(R.id.video_image)
    VideoView video_image;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    TnsdmaApplication application;
    public static Intent newIntent(Activity activity,Post grievance){
        Bundle extras = new Bundle();
        Intent intent = new Intent(activity, GrivenceDetailesActivity.class);
        // The key "_input" must match the getSerializableExtra call in onCreate.
        extras.putSerializable("_input", grievance);
        intent.putExtras(extras);
        return intent;
    }
    private void addAlertView(String title, String Description,String Image){
        LayoutInflater inflater = getLayoutInflater();
        // Inflating with a null root drops the layout_ attributes of the row's root, so
        // alert_detiles gives the row its own default layout params.
        View newAlert = inflater.inflate(R.layout.view_alert_detiles, null);
        TextView titleView = ButterKnife.findById(newAlert, R.id.title);
        TextView descriptionView = ButterKnife.findById(newAlert, R.id.description);
        titleView.setText(title);
        descriptionView.setText(Description);
        // The Image argument is only logged; the attachment is shown by the views set up in
        // onCreate.
        Logger.info("Image NAme : "+Image.toString());
        alert_detiles.addView(newAlert);

    }

    @OnClick(R.id.profile_image)
    public void OnclickImage(){
        Logger.info("Onclcik Image");
        openAttachment(grievance.getAttachments());
    }
    @OnClick(R.id.relative_layout)
    public void OnclickVideo(){
        Logger.info("Onclcik Video");
        openAttachment(grievance.getAttachments());
    }
    // Opens the attachment in an external viewer, picking the MIME type from the file extension
    public void openAttachment(String url){
        String Strurl = url;
        Intent intent = null;
        String StrUrlDot = Strurl.substring(Strurl.length()-3);
        if(StrUrlDot.equals("jpg") || StrUrlDot.equals("png")){
            Logger.info("String Url Dot : "+StrUrlDot);
            intent = new Intent(Intent.ACTION_VIEW);
            Uri data = Uri.parse(Strurl);
            intent.setDataAndType(data, "image/*");
        }else if(StrUrlDot.equals("mp4")){
            Logger.info("String Url Dot : "+StrUrlDot);
            intent = new Intent(Intent.ACTION_VIEW);
            Uri data = Uri.parse(Strurl);
            intent.setDataAndType(data, "video/*");
        }else {
            Logger.info("String Url Dot : "+StrUrlDot);
            intent = new Intent(Intent.ACTION_VIEW);
            Uri data = Uri.parse(Strurl);
            // The fallback asks MimeTypeMap for the type of the URL's extension: "report.pdf"
            // gives "pdf" and then "application/pdf", and an extension it does not know yields a
            // null type.
            intent.setDataAndType(data, MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(Strurl)));
        }
        // startActivity throws ActivityNotFoundException when no installed app accepts this data
        // and type.
        startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grivence_detailes);
        // bind must follow setContentView so the views exist, and must precede
        // setSupportActionBar, which needs the bound toolbar.
        ButterKnife.bind(this);
        application = new TnsdmaApplication();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        setHomeButtonEnabled(true);
        if ((getIntent() != null)) {
            // The extra is cast back to Post; the key matches the one newIntent writes.
            grievance = (Post) getIntent().getSerializableExtra("_input");
            addAlertView(grievance.getTitle(),grievance.getDescription(),grievance.getAttachments());
            String Strurl = grievance.getAttachments().toString();
            String StrUrlDot = Strurl.substring(Strurl.length()-3);
            Logger.info("String Url Dot : "+StrUrlDot);
            if(StrUrlDot.equals("jpg") || StrUrlDot.equals("png")){
                profile_image.setVisibility(View.VISIBLE);
                video_image.setVisibility(View.GONE);
                // Glide.with(this) ties the load to this activity's lifecycle, and the logo shows
                // as a placeholder until the image arrives.
                Glide.with(this)
                        .load(grievance.getAttachments())
                        .placeholder(R.drawable.disaster_logo)
                        .into(profile_image);
            }else if(StrUrlDot.equals("mp4")){
                profile_image.setVisibility(View.GONE);
                video_image.setVisibility(View.VISIBLE);
                try {
                    Uri video = Uri.parse(grievance.getAttachments());
                    video_image.setVideoURI(video);
                    // Moves the video to 100 ms; unlike the list row, no play icon is handled
                    // here.
                    video_image.seekTo(100);
                }catch (Exception e){
                    Logger.error("Error"+e.getMessage());
                    e.printStackTrace();
                }
            } else {
                profile_image.setVisibility(View.VISIBLE);
                profile_image.setImageResource(R.drawable.disaster_logo);
                video_image.setVisibility(View.GONE);
            }
        }
    }

}
