/*
 * Holds one article read from JSON by Gson. Each field is filled from the key named in its
 * annotation, and a key absent from the JSON leaves that field null. The getters return the stored
 * values unchanged.
 */
package dalmelio.com.tnsdma.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Article implements Serializable {

    @SerializedName("url")
    private String url;

    @SerializedName("page_content")
    private String pageContent;

    @SerializedName("page_title")
    private String pageTitle;

    @SerializedName("publish_date")
    private String publishDate;

    /**
     * The singular JSON key image maps to a list of strings, and the publish date stays an
     * unparsed string.
     */
    @SerializedName("image")
    private List<String> images;

    public String getUrl() {
        return url;
    }

    public String getPageContent() {
        return pageContent;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public List<String> getImages() {
        return images;
    }
}
