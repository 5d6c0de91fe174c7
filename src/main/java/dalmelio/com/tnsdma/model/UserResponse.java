/*
 * Adds one user profile to the inherited success flag and message; Gson reads it from the JSON key
 * userinfo as a single object.
 */
package dalmelio.com.tnsdma.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserResponse extends BaseResponse implements Serializable {

    @SerializedName("userinfo")
    private UserProfile userInfo;

    public UserProfile getUserInfo() {
        return userInfo;
    }
}
