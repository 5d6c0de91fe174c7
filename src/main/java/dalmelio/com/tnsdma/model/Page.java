/*
 * Holds one entry from a page list: its id, kept as a string, plus title, content and publish
 * date. Gson fills each from the JSON key in its annotation, and each is null when its key is
 * absent.
 */
package dalmelio.com.tnsdma.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Page implements Serializable {

    @SerializedName("id")
    public String pageId;

    @SerializedName("page_title")
    public String pageTitle;

    @SerializedName("page_content")
    public String pageContent;

    @SerializedName("publish_date")
    public String publishDate;

    public String getPageId() {
        return pageId;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public String getPageContent() {
        return pageContent;
    }

    public String getPublishDate() {
        return publishDate;
    }
}
