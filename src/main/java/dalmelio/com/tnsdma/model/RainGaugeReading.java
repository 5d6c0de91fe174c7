/*
 * Holds one rain gauge reading: a station name and a rain amount. Both are read from JSON as
 * strings, so the amount must be parsed before any arithmetic.
 */
package dalmelio.com.tnsdma.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RainGaugeReading implements Serializable {
        @SerializedName("raingauge_station")
        private String station;

        @SerializedName("rain")
        private String rain;

        public String getStation() {
            return station;
        }

        public String getRain() {
            return rain;
        }
    }
