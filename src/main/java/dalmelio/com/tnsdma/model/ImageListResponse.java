/*
 * Adds a list of image entries to the inherited success flag and message; Gson reads the list from
 * the JSON key page.
 */
package dalmelio.com.tnsdma.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ImageListResponse extends BaseResponse implements Serializable {

    @SerializedName("page")
    private List<ImageInfo> images;

    public List<ImageInfo> getImages() {
        return images;
    }
}
