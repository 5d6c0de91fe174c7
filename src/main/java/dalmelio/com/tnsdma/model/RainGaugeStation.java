/*
 * Holds one rain gauge station with its name, rain amount and position. Latitude and longitude
 * come from the keys lat and long as strings, so they must be parsed to numbers before being used
 * as coordinates.
 */
package dalmelio.com.tnsdma.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RainGaugeStation implements Serializable {

    @SerializedName("raingauge_station")
    private String station;

    @SerializedName("lat")
    private String latitude;

    @SerializedName("long")
    private String longitude;

    @SerializedName("rain")
    private String rain;

    public String getStation() {
        return station;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getRain() {
        return rain;
    }

}
