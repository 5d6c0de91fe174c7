/*
 * Adds a list of notices to the inherited success flag and message; Gson reads the list from the
 * JSON key Post, with a capital P.
 */
package dalmelio.com.tnsdma.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NoticeResponse extends BaseResponse implements Serializable {

    @SerializedName("Post")
    private List<Notice> notices;

    public List<Notice> getNotices() {
        return notices;
    }
}
