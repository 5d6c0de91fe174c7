/*
 * RecyclerView adapter that shows Notice items as cards with title, information, date and one
 * media preview chosen from the attachment URL's ending. createHolder inflates holders from
 * card_newslist. bindHolder fills them: it builds a Glide decoder, picks the image, video or
 * placeholder layout, and then attaches a click handler that passes the notice to the
 * HomePresenter's onUploadSelected.
 */
package dalmelio.com.tnsdma.views.Home;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.bitmap.FileDescriptorBitmapDecoder;
import com.bumptech.glide.load.resource.bitmap.VideoBitmapDecoder;
import com.bumptech.glide.Glide;

import java.util.List;

import dalmelio.com.tnsdma.R;
import dalmelio.com.tnsdma.model.Notice;
import dalmelio.com.tnsdma.util.Logger;

public class UploadListAdapter extends RecyclerView.Adapter<UploadListAdapter.UploadViewHolder> {
    /**
     * Receives item clicks. It may be null, because bindClick checks it before calling.
     */
    HomePresenter listener;
    /**
     * Stored as passed. getItemCount and bindHolder read it directly, so it must not be null.
     */
    private List<Notice> uploads;
    private Context context;
    /**
     * 6 * 1000 * 1000 = 6,000,000; handed to VideoBitmapDecoder each time an image attachment's
     * video decoder is built.
     */
    int frameTimeMicros = 6 * 1000 * 1000;

    public UploadListAdapter(Context context, List<Notice> uploads, HomePresenter listener) {
        this.context = context;
        this.uploads = uploads;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return uploads.size();
    }

    /**
     * attachToRoot is false because RecyclerView adds the item view to the parent itself.
     */
    public UploadViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_newslist, parent, false);
        return new UploadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(UploadViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    /**
     * Runs on every bind, including rebinds of recycled holders. Each branch therefore sets the
     * visibility of the views it uses, since a holder keeps the state of the last item shown in
     * it.
     */
    public void bindHolder(final UploadViewHolder holder, final int position) {
        final Notice notice = uploads.get(position);
        holder.titleView.setText(notice.getTitle());
        holder.infoView.setText(notice.getInformation());
        holder.dateView.setText(notice.getCreatedDate());
        // Pool from the app-wide Glide instance, handed to the decoder built below.
        com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
        int width = 100;
        int height = 100;
        FileDescriptorBitmapDecoder videoDecoder = new FileDescriptorBitmapDecoder(new VideoBitmapDecoder(frameTimeMicros), bitmapPool, com.bumptech.glide.load.DecodeFormat.PREFER_ARGB_8888);
        // A null attachment becomes an empty string, so the substring below takes the placeholder
        // branch instead of throwing.
        String uploadurl = notice.getAttachments() == null ? "" : notice.getAttachments();
        // The last three characters of the attachment URL decide between image, video and placeholder;
        // a shorter or missing one gets the placeholder
        String urlDot = uploadurl.substring(Math.max(0, uploadurl.length() - 3));
        Logger.debug("String Url Dot : " + urlDot);
        // The comparison is case-sensitive, so an attachment ending in "JPG" gets the placeholder.
        if (urlDot.equals("jpg") || urlDot.equals("png")) {
            holder.imageView.setVisibility(View.VISIBLE);
            holder.videoView.setVisibility(View.GONE);
            holder.videoPlayIcon.setVisibility(View.GONE);
            // Image is requested at 100 x 100 through videoDecoder.
            Glide.with(context)
                    .load(notice.getAttachments())
                    .asBitmap()
                    .override(width, height)
                    .videoDecoder(videoDecoder)
                    .into(holder.imageView);

        } else if (urlDot.equals("mp4") || urlDot.equals("3gp")) {
            // Video branch: the image is hidden and the VideoView is shown, with the play icon set
            // visible once the player is set up.
            holder.imageView.setVisibility(View.GONE);
            holder.videoView.setVisibility(View.VISIBLE);
            try {
                String videolink = notice.getAttachments().toString();
                {
                    // The controller is anchored to this holder's VideoView but hidden, so no
                    // playback controls show over the preview.
                    MediaController mediaController = new MediaController(context);
                    mediaController.setAnchorView(holder.videoView);
                    mediaController.setVisibility(View.GONE);
                    Uri video = Uri.parse(videolink);
                    holder.videoView.setMediaController(mediaController);
                    holder.videoView.setVideoURI(video);
                    // VideoView.seekTo takes milliseconds, so this asks for the frame at 100 ms.
                    // The prepared listener below repeats the seek once the video is ready.
                    holder.videoView.seekTo(100);
                    holder.videoPlayIcon.setVisibility(View.VISIBLE);

                }

            } catch (Exception e) {
                // Setup failures are only logged. Binding carries on to the prepared listener and
                // the click handler below.
                Logger.error("Error" + e.getMessage());
                e.printStackTrace();
            }
            // Keep the prepared video paused on an early frame as a preview
            holder.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                @Override
                public void onPrepared(MediaPlayer mp) {
                    holder.videoView.seekTo(100);
                    holder.videoView.pause();

                }
            });

        } else {
            // Placeholder branch for any other ending, including an empty or missing attachment:
            // the app logo is shown and both video views are hidden.
            holder.imageView.setVisibility(View.VISIBLE);
            holder.imageView.setImageResource(R.drawable.disaster_logo);
            holder.videoView.setVisibility(View.GONE);
            holder.videoPlayIcon.setVisibility(View.GONE);
        }
        // Set after the branches, so every item gets a click handler whichever branch ran, even
        // after a caught video failure.
        holder.bindClick(notice, listener);
    }

    @Override
    public UploadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType );
    }


    /**
     * Holds the card's views, looked up by id through ButterKnife once per inflated card.
     */
    public static class UploadViewHolder extends RecyclerView.ViewHolder {
        protected TextView titleView, infoView, dateView;
        protected ImageView imageView, videoPlayIcon;
        protected VideoView videoView;

        public UploadViewHolder(View itemView) {
            super(itemView);
            titleView = ButterKnife.findById(itemView, R.id.upload_title);
            infoView = ButterKnife.findById(itemView, R.id.upload_information);
            imageView=ButterKnife.findById(itemView, R.id.uploadimage);
            dateView = ButterKnife.findById(itemView, R.id.upload_date);
            videoView= ButterKnife.findById(itemView, R.id.uploadVideo);
            videoPlayIcon=ButterKnife.findById(itemView,R.id.videoshow);
        }



        /**
         * Replaces the item view's click listener on every bind, so a recycled card reports the
         * notice it now shows.
         */
        public void bindClick(final Notice notice,final HomePresenter listener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onUploadSelected(notice);
                    }
                }
            });
        }
    }
}
