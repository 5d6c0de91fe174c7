/*
 * Turns a list of Article objects into rows of the alert list. Each row shows the title with
 * markup tags stripped, the content text, a formatted publish date and an image fetched through
 * Glide from the alert image base URL, with a local logo as the fallback. Clicks are forwarded to
 * the shared AlertPresenter, which asks its view to open the article's document.
 */
package dalmelio.com.tnsdma.views.Alert;

import android.content.Context;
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
import dalmelio.com.tnsdma.model.Article;
import dalmelio.com.tnsdma.util.DateFormatter;
import dalmelio.com.tnsdma.util.Logger;

public class AlertAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<Article> articles;
    /**
     * 6,000,000 microseconds is six seconds; this is the frame time given to VideoBitmapDecoder in
     * bind.
     */
    int frameTimeMicros = 6000000;
    AlertPresenter presenter;

    public AlertAdapter(Context context, List<Article> articles, AlertPresenter presenter) {
        this.context = context;
        this.articles = articles;
        this.presenter = presenter;
    }

    /**
     * Assumes a non-null list; AlertActivity.showAlerts constructs the adapter only after checking
     * for null.
     */
    @Override
    public int getItemCount() {
        return articles.size();
    }

    public static class AlertViewHolder extends RecyclerView.ViewHolder {
        protected TextView uploadTitle;
        protected TextView uploadInformation;
        protected ImageView uploadImage;
        protected TextView uploadDate;
        protected VideoView uploadVideo;

        public AlertViewHolder(View itemView) {
            super(itemView);
            uploadTitle = ButterKnife.findById(itemView, R.id.upload_title);
            uploadInformation = ButterKnife.findById(itemView, R.id.upload_information);
            uploadImage =  ButterKnife.findById(itemView, R.id.uploadimage);
            uploadDate = ButterKnife.findById(itemView, R.id.upload_date);
            uploadVideo = ButterKnife.findById(itemView,R.id.uploadVideo);
        }

        /**
         * Called on every bind, so a recycled holder's listener is replaced and always refers to
         * the article now shown; with a null presenter, clicks do nothing.
         */
        public void bindClick(final Article article, final AlertPresenter presenter) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (presenter != null) {
                        presenter.openAlertDocument(article);
                    }
                }
            });
        }
    }

    /**
     * All holders come from here with a single layout, which is why onBindViewHolder can cast
     * without checking view types.
     */
    public AlertViewHolder createAlertViewHolder(ViewGroup parent, int position) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_newslist, parent, false);
        return new AlertViewHolder(itemView);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bind((AlertViewHolder) holder, position);
    }

    public void bind(AlertViewHolder holder, int position){
        Article article = articles.get(position);
        // The regex removes everything from a '<' to the next '>', so "<b>Flood</b> alert" becomes
        // "Flood alert".
        holder.uploadTitle.setText(article.getPageTitle().replaceAll("\\<[^>]*>",""));
        holder.uploadInformation.setText(article.getPageContent());
        holder.uploadDate.setText(DateFormatter.format(article.getPublishDate()));
        com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool = Glide.get(context).getBitmapPool();

        // this decoder is created but never used
        new FileDescriptorBitmapDecoder(new VideoBitmapDecoder(frameTimeMicros), bitmapPool, com.bumptech.glide.load.DecodeFormat.PREFER_ARGB_8888);


        // Visibility is reset on each bind because holders are reused; a row never shows the video
        // view.
        holder.uploadVideo.setVisibility(View.GONE);
        Logger.log("Alert Image : "  + article.getImages().toString());
        holder.uploadImage.setVisibility(View.VISIBLE);
        if (article.getImages().size() >0){
            for(int i=0;i < article.getImages().size();i++){
                // Each image URL is the alert_image_url string resource followed by the image name
                // taken from the article.
                Glide.with(context).load(context.getString(R.string.alert_image_url)+article.getImages().get(i)).placeholder(R.drawable.disaster_logo).into(holder.uploadImage);
                Logger.log("Gilde Url " + context.getString(R.string.alert_image_url)+article.getImages().get(i));
            }
        }
        else {
            // With no images, the logo is set directly instead of going through Glide.
            holder.uploadImage.setImageResource(R.drawable.disaster_logo);
        }
        holder.bindClick(article, presenter);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createAlertViewHolder(viewGroup, i);
    }
}
