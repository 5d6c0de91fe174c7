/*
 * Holds one category entry from JSON: an int id from key categoryID, which reads as 0 when the key
 * is absent, and a name from categoryName, which is null when absent.
 */
package dalmelio.com.tnsdma.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Category implements Serializable {

    @SerializedName("categoryID")
    private int categoryId;

    @SerializedName("categoryName")
    private String categoryName;

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
