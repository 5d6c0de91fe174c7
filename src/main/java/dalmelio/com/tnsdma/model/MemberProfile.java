/*
 * Holds a member's personal details as public string fields. Each field is tied by its annotation
 * to the JSON key Gson uses both when reading and when serializing the object. lastName, whatsapp,
 * facebookUrl, twitterUrl and inspiration have setters but no getters, so they are read through
 * the public fields or by serialization.
 */
package dalmelio.com.tnsdma.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MemberProfile implements Serializable {
    @SerializedName("name")
    public String name;
    @SerializedName("lastname")
    public String lastName;
    @SerializedName("district")
    public String district;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("email")
    public String email;
    /**
     * The key is the literal watsappno, and Gson matches keys by exact name, so changing the
     * spelling would leave this field null on read.
     */
    @SerializedName("watsappno")
    public String whatsapp;
    @SerializedName("fburl")
    public String facebookUrl;
    @SerializedName("twitterurl")
    public String twitterUrl;
    @SerializedName("inspiration")
    public String inspiration;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDistrict() {
        return district;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setWhatsapp(String whatsapp) {
        this.whatsapp = whatsapp;
    }

    public void setFacebookUrl(String facebookUrl) {
        this.facebookUrl = facebookUrl;
    }

    public void setTwitterUrl(String twitterUrl) {
        this.twitterUrl = twitterUrl;
    }

    public void setInspiration(String inspiration) {
        this.inspiration = inspiration;
    }

}
