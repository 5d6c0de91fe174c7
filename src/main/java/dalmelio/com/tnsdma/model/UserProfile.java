/*
 * Holds a user's profile as public string fields, mixing personal details such as first and last
 * name with registration details such as year, number and contact person. Each field is tied by
 * its annotation to the JSON key Gson uses both when reading a reply and when writing the object
 * out. districtId has a setter but no getter, and registerNo and website have getters but no
 * setters, so those are reached through the public fields.
 */
package dalmelio.com.tnsdma.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserProfile implements Serializable {
    /**
     * Maps the JSON key name, which is stored separately from first_name and last_name; none of
     * the three is derived from the others in this class.
     */
    @SerializedName("name")
    public String name;

    @SerializedName("first_name")
    public String firstName;

    @SerializedName("last_name")
    public String lastName;

    @SerializedName("phone")
    public String phone;

    @SerializedName("address")
    public String address;

    /**
     * The registration year, pincode and register number are strings, so an empty or non-numeric
     * value from the server deserializes without error.
     */
    @SerializedName("register_year")
    public String registerYear;

    @SerializedName("pincode")
    public String pincode;

    @SerializedName("register_no")
    public String registerNo;

    /**
     * Read from person_name and stored apart from name, so the two can differ within a single
     * reply.
     */
    @SerializedName("person_name")
    public String personName;

    @SerializedName("mobile_no")
    public String mobileNo;

    @SerializedName("email")
    public String email;

    @SerializedName("website")
    public String website;

    @SerializedName("whatsapp")
    public String whatsapp;

    @SerializedName("facebook")
    public String facebook;

    @SerializedName("twitter")
    public String twitter;

    @SerializedName("description")
    public String description;

    /**
     * Stored as a string, whereas District keeps its id as an int. Comparing them needs a
     * conversion on one side, for example Integer.parseInt("5") matching a district id of 5.
     */
    @SerializedName("district_id")
    public String districtId;

    /**
     * Stored as text, so any match against another user id must compare strings or parse this
     * value first.
     */
    @SerializedName("user_id")
    public String userId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRegisterYear() {
        return registerYear;
    }

    public void setRegisterYear(String registerYear) {
        this.registerYear = registerYear;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getRegisterNo() {
        return registerNo;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public String getPersonName() {
        return personName;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }

    public String getWebsite() {
        return website;
    }

    public void setTwitter(String twitter) {
        this.twitter = twitter;
    }

    public String getFacebook() {
        return facebook;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTwitter() {
        return twitter;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getDescription() {
        return description;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setWhatsapp(String whatsapp) {
        this.whatsapp = whatsapp;
    }

    public String getWhatsapp() {
        return whatsapp;
    }
}
