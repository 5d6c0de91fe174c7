/*
 * Adds a list of posts to the inherited success flag and message; Gson reads the list from the
 * JSON key Post.
 */
package dalmelio.com.tnsdma.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PostResponse extends BaseResponse implements Serializable {

    @SerializedName("Post")
    private List<Post> posts;

    public List<Post> getPosts() {
        return posts;
    }
}
