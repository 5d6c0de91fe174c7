/*
 * Holds one district entry read from JSON: an int id from key districtID, which is 0 when the key
 * is absent, and a name from districtName, which is null when absent.
 */
package dalmelio.com.tnsdma.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class District implements Serializable {
    @SerializedName("districtID")
    private int districtId;

    @SerializedName("districtName")
    private String districtName;

    public int getDistrictId() {
        return districtId;
    }

    public int getDistrictId(String districtName) {
        return districtId;
    }

    public String getDistrictName() {
        return districtName;
    }
}
