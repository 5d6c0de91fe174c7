/*
 * Binds each Post in a list to a card_newslist row. The title, description and creation date go to
 * text views. The attachment's last three characters choose a 100x100 Glide image, a VideoView
 * preview with a play icon, or a fixed logo. A tap on a row goes to the presenter's openDetails,
 * which asks the list view to open that post's details. The adapter reads the list it was given
 * and never changes it.
 */
package dalmelio.com.tnsdma.views.GrivanceList;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.bitmap.FileDescriptorBitmapDecoder;
import com.bumptech.glide.load.resource.bitmap.VideoBitmapDecoder;
import com.bumptech.glide.Glide;

import java.util.List;

import dalmelio.com.tnsdma.R;
import dalmelio.com.tnsdma.model.Post;
import dalmelio.com.tnsdma.util.Logger;

public class GrivanceListAdapter extends RecyclerView.Adapter<GrivanceListAdapter.GrivanceViewHolder> {
    GrivanceListPresenter presenter;
    private Context context;
    /**
     * Backing list that getItemCount and onBindViewHolder read directly, so a caller that changes
     * it afterwards must notify the adapter.
     */
    private List<Post> grievances;
    /**
     * Frame time for the video decoder, in microseconds: 6,000,000 picks the frame six seconds in.
     */
    int frameTimeMicros = 6000000;

    public GrivanceListAdapter(Context context, List<Post> grievances,GrivanceListPresenter presenter){
        this.context = context;
        this.grievances = grievances;
        this.presenter = presenter;
    }

    @Override
    public int getItemCount() {
        return grievances.size();
    }

    @Override
    public GrivanceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the card's layout params are read.
        View root = inflater.inflate(R.layout.card_newslist, parent, false);
        return new GrivanceViewHolder(root);
    }

    @Override
    public void onBindViewHolder(final GrivanceViewHolder holder, final int position) {
        final Post grievance = grievances.get(position);

        holder.titleView.setText(grievance.getTitle());
        holder.informationView.setText(grievance.getDescription());
        holder.dateView.setText(grievance.getCreatedDate());
        // A new video decoder is built on every bind, drawing bitmaps from Glide's shared pool and
        // preferring ARGB_8888.
        com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
        FileDescriptorBitmapDecoder defaultBitmapDecoder = new com.bumptech.glide.load.resource.bitmap.FileDescriptorBitmapDecoder(new VideoBitmapDecoder(frameTimeMicros), bitmapPool,
                com.bumptech.glide.load.DecodeFormat.PREFER_ARGB_8888);

        String Strurl = grievance.getAttachments().toString();
        // The type comes from the last three characters and is case-sensitive: ".../a.jpg" gives
        // "jpg" and loads an image, while ".../a.JPG" or ".../a.jpeg" give "JPG" and "peg" and
        // fall to the logo branch.
        String StrUrlDot = Strurl.substring(Strurl.length()-3);
        Logger.info("String Url Dot : "+StrUrlDot);
        if(StrUrlDot.equals("jpg") || StrUrlDot.equals("png")){
            // Holders are recycled, so every branch sets the visibility of the image view, the
            // video view and the play icon. Leaving one out would show the previous row's media.
            holder.imageView.setVisibility(View.VISIBLE);
            holder.videoView.setVisibility(View.GONE);
            holder.playIcon.setVisibility(View.GONE);
            // Glide decodes the attachment as a bitmap sized for a 100 by 100 pixel target and
            // sets it on the image view.
            Glide.with(context)
                    .load(grievance.getAttachments())
                    .asBitmap()
                    .override(100,100)
                    .videoDecoder(defaultBitmapDecoder)
                    .into(holder.imageView);
        }else if(StrUrlDot.equals("mp4")){
            holder.imageView.setVisibility(View.GONE);
            holder.videoView.setVisibility(View.VISIBLE);
            try {
                Uri video = Uri.parse(grievance.getAttachments());
                holder.videoView.setVideoURI(video);
                // VideoView positions are in milliseconds, so the preview starts 100 ms in; the
                // play icon is made visible only if setVideoURI and seekTo return without
                // throwing.
                holder.videoView.seekTo(100);
                holder.playIcon.setVisibility(View.VISIBLE);
            }catch (Exception e){
                Logger.error("Error"+e.getMessage());
                e.printStackTrace();
            }
        } else {
            holder.imageView.setVisibility(View.VISIBLE);
            holder.imageView.setImageResource(R.drawable.disaster_logo);
            holder.videoView.setVisibility(View.GONE);
            holder.playIcon.setVisibility(View.GONE);
        }
        // Rebinding replaces the row's click listener, so a tap always reports the post now at
        // this position.
        holder.bindClickListener(grievance,presenter);
    }

    public static class GrivanceViewHolder extends RecyclerView.ViewHolder {
        protected TextView titleView;
        protected TextView informationView;
        protected ImageView imageView;
        protected TextView dateView;
        protected VideoView videoView;
        protected ImageView playIcon;

        public GrivanceViewHolder(View itemView) {
            super(itemView);
            titleView = ButterKnife.findById(itemView, R.id.upload_title);
            informationView = ButterKnife.findById(itemView, R.id.upload_information);
            imageView = ButterKnife.findById(itemView, R.id.uploadimage);
            dateView = ButterKnife.findById(itemView, R.id.upload_date);
            videoView = ButterKnife.findById(itemView, R.id.uploadVideo);
            playIcon = ButterKnife.findById(itemView, R.id.videoshow);
        }

        /**
         * Captures the post and presenter for this bind; a null presenter makes taps do nothing.
         */
        public void bindClickListener(final Post grievance, final GrivanceListPresenter presenter) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (presenter != null) {
                        presenter.openDetails(grievance);
                    }
                }
            });
        }
    }
}
