/*
 * Holds one contact entry read from JSON: a name, a phone number and an extension. All three are
 * kept as strings, so they hold exactly the text the server sent.
 */
package dalmelio.com.tnsdma.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ContactPerson implements Serializable {

    @SerializedName("name")
    private String name;

    @SerializedName("extension")
    private String extension;

    @SerializedName("phone")
    private String phone;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getExtension() {
        return extension;
    }
}
