/*
 * Holds an organisation's details as public string fields. Each field is tied by its annotation to
 * the JSON key Gson uses both when reading a reply and when writing the object out. Every field
 * has a setter, but only orgName, district, email and mobile also have getters, so the rest are
 * read through the public fields or by serialization. Numeric-looking values such as pincode,
 * registration year and phone stay strings and keep their text exactly as given.
 */
package dalmelio.com.tnsdma.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrganizationProfile implements Serializable {

    @SerializedName("orgname")
    public String orgName;

    @SerializedName("address")
    public String address;

    @SerializedName("district")
    public String district;

    @SerializedName("orgphone")
    public String orgPhone;

    @SerializedName("pincode")
    public String pincode;

    /**
     * Kept as a string, so an empty or non-numeric year deserializes without the number-format
     * error that an int field would raise.
     */
    @SerializedName("orgregyear")
    public String orgRegYear;

    @SerializedName("orgregno")
    public String orgRegNo;

    /**
     * The JSON key orgseniorauthperson is all lower case, and Gson matches keys exactly, so a
     * differently cased key would leave this field null.
     */
    @SerializedName("orgseniorauthperson")
    public String orgSeniorAuthPerson;

    @SerializedName("email")
    public String email;

    @SerializedName("mobile")
    public String mobile;

    @SerializedName("website")
    public String website;

    @SerializedName("fburl")
    public String fbUrl;

    @SerializedName("twitterurl")
    public String twitterUrl;

    @SerializedName("aboutorg")
    public String aboutOrg;

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getDistrict() {
        return district;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEmail() {
        return email;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getMobile() {
        return mobile;
    }

    public void setOrgPhone(String orgPhone) {
        this.orgPhone = orgPhone;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setOrgRegYear(String orgRegYear) {
        this.orgRegYear = orgRegYear;
    }

    public void setOrgRegNo(String orgRegNo) {
        this.orgRegNo = orgRegNo;
    }

    public void setOrgSeniorAuthPerson(String orgSeniorAuthPerson) {
        this.orgSeniorAuthPerson = orgSeniorAuthPerson;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public void setFbUrl(String fbUrl) {
        this.fbUrl = fbUrl;
    }

    public void setTwitterUrl(String twitterUrl) {
        this.twitterUrl = twitterUrl;
    }

    public void setAboutOrg(String aboutOrg) {
        this.aboutOrg = aboutOrg;
    }
}
