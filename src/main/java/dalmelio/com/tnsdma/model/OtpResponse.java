/*
 * Adds the one-time code to the inherited success flag and message; the code is read from the JSON
 * key otp as a string.
 */
package dalmelio.com.tnsdma.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OtpResponse extends BaseResponse implements Serializable {
    @SerializedName("otp")
    public String otp;

    public String getOtp() {
        return otp;
    }
}
