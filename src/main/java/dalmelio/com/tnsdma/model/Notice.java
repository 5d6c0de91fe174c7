/*
 * Holds one notice read from JSON. The creation date is not parsed, and attachments is a single
 * string rather than a list, so callers receive exactly the text the server sent. Any key absent
 * from the JSON leaves its field null.
 */
package dalmelio.com.tnsdma.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Notice implements Serializable {

    @SerializedName("attachments")
    private String attachments;

    @SerializedName("title")
    private String title;

    @SerializedName("created_date")
    private String createdDate;

    @SerializedName("area_information")
    private String areaInformation;

    @SerializedName("information")
    private String information;

    public String getAreaInformation() {
        return areaInformation;
    }

    public String getTitle() {
        return title;
    }

    public String getInformation() {
        return information;
    }

    public String getAttachments() {
        return attachments;
    }

    public String getCreatedDate() {
        return createdDate;
    }
}
