/*
 * Adds a list of contact persons to the inherited success flag and message; Gson reads the list
 * from the JSON key contactinfo.
 */
package dalmelio.com.tnsdma.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ContactResponse extends BaseResponse implements Serializable {

    @SerializedName("contactinfo")
    private List<ContactPerson> contactInfo;

    public List<ContactPerson> getContactInfo() {
        return contactInfo;
    }
}
