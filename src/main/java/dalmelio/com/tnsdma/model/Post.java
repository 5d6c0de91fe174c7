/*
 * Holds one post read from JSON: title, description, attachments and creation date, all as plain
 * strings. The date is not parsed and attachments is a single string, so callers get the server's
 * text unchanged. Any absent key leaves its field null.
 */
package dalmelio.com.tnsdma.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Post implements Serializable {

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    @SerializedName("attachments")
    private String attachments;

    @SerializedName("created_date")
    private String createdDate;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getAttachments() {
        return attachments;
    }

    public String getCreatedDate() {
        return createdDate;
    }
}
