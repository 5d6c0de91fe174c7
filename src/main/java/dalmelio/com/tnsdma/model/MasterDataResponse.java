/*
 * Carries three lookup lists in one reply, categories, districts and departments, together with
 * the inherited success flag and message. Gson fills each list from a capitalised JSON key. A list
 * whose key is absent stays null rather than empty, so callers should check for null before
 * iterating.
 */
package dalmelio.com.tnsdma.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MasterDataResponse extends BaseResponse implements Serializable {

    @SerializedName("Category")
    private List<Category> categories;

    @SerializedName("District")
    private List<District> districts;

    @SerializedName("Department")
    private List<Department> departments;

    public List<District> getDistricts() {
        return districts;
    }

    public List<Department> getDepartments() {
        return departments;
    }

    public List<Category> getCategories() {
        return categories;
    }
}
