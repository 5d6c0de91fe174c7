/*
 * Here the JSON key page holds one object, which is read as a single PageContent rather than as a
 * list.
 */
package dalmelio.com.tnsdma.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PageResponse extends BaseResponse implements Serializable {

    @SerializedName("page")
    private PageContent page;

    public PageContent getPage() {
        return page;
    }
}
