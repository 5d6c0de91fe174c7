/*
 * Adds a list of stations with coordinates to the inherited success flag and message; Gson reads
 * the list from the JSON key contactinfo, the same key the readings reply uses.
 */
package dalmelio.com.tnsdma.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RainGaugeStationResponse extends BaseResponse implements Serializable {

    @SerializedName("contactinfo")
    private List<RainGaugeStation> contactInfo;

    public List<RainGaugeStation> getContactInfo() {
        return contactInfo;
    }
}
