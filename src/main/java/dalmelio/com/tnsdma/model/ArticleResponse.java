/*
 * Adds a list of articles to the inherited success flag and message; Gson reads the list from the
 * JSON key page.
 */
package dalmelio.com.tnsdma.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ArticleResponse extends BaseResponse implements Serializable {
    @SerializedName("page")
    private List<Article> articles;

    public List<Article> getArticles() {
        return articles;
    }
}
