/*
 * Holds only a page's title, read from the JSON key page_title, without any content or id.
 */
package dalmelio.com.tnsdma.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PageTitle implements Serializable {

    @SerializedName("page_title")
    public String pageTitle;

    public String getPageTitle() {
        return pageTitle;
    }
}
