/*
 * Holds a single page's full detail: URL, title, content, SEO metadata and a list of image strings
 * read from the JSON key image. Unlike an entry from a page list, it carries no id or publish
 * date. Each field is null when its key is absent.
 */
package dalmelio.com.tnsdma.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PageContent implements Serializable {

    @SerializedName("url")
    private String url;

    @SerializedName("page_content")
    private String pageContent;

    @SerializedName("page_title")
    private String pageTitle;

    @SerializedName("seo_metadata")
    private String seoMetadata;

    @SerializedName("image")
    private List<String> images;

    public String getUrl() {
        return url;
    }

    public String getSeoMetadata() {
        return seoMetadata;
    }

    public List<String> getImages() {
        return images;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public String getPageContent() {
        return pageContent;
    }
}
