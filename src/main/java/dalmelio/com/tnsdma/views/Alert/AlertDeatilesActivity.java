/*
 * Shows a single alert's details. onCreate reads the alert id from the "in_id" extra and asks
 * AlertPresenter for it, and the presenter calls showAlertDetail with the loaded page. That method
 * inflates a detail row into the alert_detiles container, loads a header image into profile_image,
 * and makes the container open AlertDocumentActivity when the page has SEO metadata. The
 * list-related AlertView methods do nothing here.
 */
package dalmelio.com.tnsdma.views.Alert;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

import dalmelio.com.tnsdma.R;
import dalmelio.com.tnsdma.model.Article;
import dalmelio.com.tnsdma.model.PageContent;
import dalmelio.com.tnsdma.util.Logger;
import dalmelio.com.tnsdma.util.TnsdmaApplication;
import dalmelio.com.tnsdma.views.base.BaseActivity;

public class AlertDeatilesActivity extends BaseActivity implements AlertView {

    AlertPresenter presenter;
    /**
     * imageUrl is shared state: addAlertView writes it and showAlertDetail reads it right after,
     * so the two must run in that order.
     */
    String alertId, imageUrl;

    TnsdmaApplication application;

    @BindView(R.id.alert_detiles)
    LinearLayout alert_detiles;

    @BindView(R.id.profile_image)
    ImageView profile_image;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    public void showAlerts(List<Article> articles) {
    }

    @Override
    public void openAlertDocument(Article article) {

    }

    private void addAlertView(String Title, String Description,List<String>Images, String highlight) {

        // Inflated without a parent, so the row's root layout attributes from XML are dropped and
        // addView gives it the container's default parameters.
        View view = getLayoutInflater().inflate(R.layout.view_alert_detiles, null);

        TextView title = ButterKnife.findById(view, R.id.title);
        TextView description = ButterKnife.findById(view, R.id.description);

        title.setText(Title .replaceAll("\\<[^>]*>",""));
        description.setText(Description);

        // Any non-empty highlight, here the page's SEO metadata, switches the description text to
        // the primary colour.
        if (!highlight.equals("")) {
            description.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
        Logger.log("Image NAme : " + Images.toString());
        // only the last image is kept for the header
        if (Images.size() >0){
            for(int i=0;i < Images.size();i++){
                imageUrl = getString(R.string.alert_image_url)+ Images.get(i);
            }
        }
        else {
            // With no images, imageUrl is left unchanged, so it holds null unless an earlier call
            // set it.
            profile_image.setImageResource(R.drawable.disaster_logo);
        }
        alert_detiles.addView(view);

    }

    @Override
    public void showAlertDetail(final PageContent pageContent) {
        addAlertView(pageContent.getPageTitle(),pageContent.getPageContent(),pageContent.getImages(),pageContent.getSeoMetadata());
        Logger.log("Image Url Data" + imageUrl);
        // Runs after addAlertView so that imageUrl reflects this page's images.
        Glide.with(this).load(imageUrl).placeholder(R.drawable.disaster_logo).into((profile_image));

        alert_detiles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only pages with non-empty SEO metadata open a document; the "in_url" key matches
                // the one AlertDocumentActivity reads.
                if (!pageContent.getSeoMetadata().equals("")){
                    Intent intent = new Intent(AlertDeatilesActivity.this,AlertDocumentActivity.class);
                    intent.putExtra("in_url",pageContent.getUrl());
                    startActivity(intent);

                }
            }
        });
    }

    @Override
    public void showServiceError() {
        showToast(getString(R.string.generic_service_failure));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert_deatiles);
        ButterKnife.bind(this);

        application = new TnsdmaApplication();

        setSupportActionBar(toolbar);
        setHomeButtonEnabled(true);
        setTitle(R.string.data_Alert);

        presenter = new AlertPresenter(application,getApplicationContext(),this);
        // The detail request is made only after the views are bound, because showAlertDetail
        // writes to alert_detiles and profile_image.
        if (getIntent() != null){
            alertId = getIntent().getStringExtra("in_id");
            presenter.loadAlertDetail(alertId);
        }
    }
}
