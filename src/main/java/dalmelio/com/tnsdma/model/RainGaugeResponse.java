/*
 * Adds a list of rain gauge readings to the inherited success flag and message; Gson reads the
 * list from the JSON key contactinfo.
 */
package dalmelio.com.tnsdma.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RainGaugeResponse extends BaseResponse implements Serializable {
    @SerializedName("contactinfo")
    private List<RainGaugeReading> contactInfo;

    public List<RainGaugeReading> getContactInfo() {
        return contactInfo;
    }
}
