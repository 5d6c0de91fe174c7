/*
 * Adds a list of page entries to the inherited success flag and message; Gson reads the list from
 * the JSON key page.
 */
package dalmelio.com.tnsdma.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PageListResponse extends BaseResponse implements Serializable {

    @SerializedName("page")
    private List<Page> pages;

    public List<Page> getPages() {
        return pages;
    }
}
