package dalmelio.com.tnsdma.api;

import e.b.o;

import dalmelio.com.tnsdma.model.ArticleResponse;
import dalmelio.com.tnsdma.model.BaseResponse;
import dalmelio.com.tnsdma.model.ContactResponse;
import dalmelio.com.tnsdma.model.ImageListResponse;
import dalmelio.com.tnsdma.model.MasterDataResponse;
import dalmelio.com.tnsdma.model.MemberProfile;
import dalmelio.com.tnsdma.model.NoticeResponse;
import dalmelio.com.tnsdma.model.OrganizationProfile;
import dalmelio.com.tnsdma.model.OtpResponse;
import dalmelio.com.tnsdma.model.PageListResponse;
import dalmelio.com.tnsdma.model.PageResponse;
import dalmelio.com.tnsdma.model.PageTitleResponse;
import dalmelio.com.tnsdma.model.PostResponse;
import dalmelio.com.tnsdma.model.RainGaugeResponse;
import dalmelio.com.tnsdma.model.RainGaugeStationResponse;
import dalmelio.com.tnsdma.model.UserResponse;

/**
 * Every path ends in /1. Some field names differ from the parameter names: login sends userName as
 * email, and updateProfile sends whatsappNo as watsappno. RequestHelper.subscribe accepts only
 * BaseResponse subtypes.
 */
public interface ApiService {

    @e.b.f(a = "app_all_masters/YOUR_API_KEY/1")
    b.a.e_2<MasterDataResponse> getMasters();

    // User login
    @e.b.e_2
    @o(a = "app_login/YOUR_API_KEY/1")
    b.a.e_2<UserResponse> login(@e.b.c_2(a = "email") String userName,
                                       @e.b.c_2(a = "password") String userPassword,
                                       @e.b.c_2(a = "ukey") String uKey,
                                       @e.b.c_2(a = "pkey") String pKey);

    // Check Email or Mobile exist
    @e.b.e_2
    @o(a = "app_email_check/YOUR_API_KEY/1")
    b.a.e_2<BaseResponse> checkEmail(@e.b.c_2(a = "email") String email, @e.b.c_2(a = "mobile") String mobileNo);

    // Register Public
    @o(a = "app_public_registration/YOUR_API_KEY/1")
    b.a.e_2<BaseResponse> registerPublic(@e.b.a_2 MemberProfile profile);

    // Get Active Alerts
    @o(a = "app_active_alert_list/YOUR_API_KEY/1")
    b.a.e_2<ArticleResponse> getActiveAlerts();

    // Get Alert Detail
    @e.b.e_2
    @o(a = "app_active_alert_detail/YOUR_API_KEY/1")
    b.a.e_2<PageResponse> getAlertDetail(@e.b.c_2(a = "alert_id") String alertId);

    /**
     * This shares its path with getAllRailfall, which sends no district_id. Changing one path
     * leaves the other as it is.
     */
    @e.b.e_2
    @o(a = "app_all_railfall/YOUR_API_KEY/1")
    b.a.e_2<RainGaugeStationResponse> getRainfallByDistrict(@e.b.c_2(a = "district_id") String districtId);

    @e.b.f(a = "app_flash_news/YOUR_API_KEY/1")
    b.a.e_2<PageTitleResponse> getFlashNews();

    @o(a = "app_banners/YOUR_API_KEY/1")
    b.a.e_2<ImageListResponse> getBanners();

    @o(a = "app_news_list/YOUR_API_KEY/1")
    b.a.e_2<PageListResponse> getNewsList();

    //Register NGO
    @o(a = "app_ngo_registration/YOUR_API_KEY/1")
    b.a.e_2<BaseResponse> registerNgo(@e.b.a_2 OrganizationProfile profile);

    //Register Volunteer
    @o(a = "app_volunteer_registration/YOUR_API_KEY/1")
    b.a.e_2<BaseResponse> registerVolunteer(@e.b.a_2 MemberProfile profile);

    //Forgot Password
    @e.b.e_2
    @o(a = "app_forgot_password/YOUR_API_KEY/1")
    b.a.e_2<BaseResponse> forgotPassword(@e.b.c_2(a = "email") String email,
                                           @e.b.c_2(a = "mobile") String mobileNo);
    //Get OTP
    @e.b.e_2
    @o(a = "app_get_otp/YOUR_API_KEY/1")
    b.a.e_2<OtpResponse> getOtp(@e.b.c_2(a = "mobile") String mobileNo);

    //Get Rainguage Data
    @o(a = "app_railfall_data/YOUR_API_KEY/1")
    b.a.e_2<RainGaugeResponse> getRailfallData();

    /**
     * Only the user id is sent. uploadInfo and getGrievanceList use the same userid field name.
     */
    @e.b.e_2
    @o(a = "app_getinfo_upload/YOUR_API_KEY/1")
    b.a.e_2<NoticeResponse> getUploadInfo(@e.b.c_2(a = "userid") String userId);

    /**
     * There is no district filter here. The district_id variant is getRainfallByDistrict, on the
     * same path.
     */
    @o(a = "app_all_railfall/YOUR_API_KEY/1")
    b.a.e_2<RainGaugeStationResponse> getAllRailfall();

    //Upload Information
    @e.b.e_2
    @o(a = "app_upload_info_test/YOUR_API_KEY/1")
    b.a.e_2<BaseResponse> uploadInfo(@e.b.c_2(a = "userid") String userId,
                                       @e.b.c_2(a = "location") String location,
                                       @e.b.c_2(a = "title") String title,
                                       @e.b.c_2(a = "description") String description,
                                       @e.b.c_2(a = "file_name") String fileName,
                                       @e.b.c_2(a = "file_url") String url);

    //Get Grievance List
    @e.b.e_2
    @o(a = "app_getgrievance_list/YOUR_API_KEY/1")
    b.a.e_2<PostResponse> getGrievanceList(@e.b.c_2(a = "userid") String userId);


    //Submit Grivence
    @e.b.e_2
    @o(a = "app_grievance_redressal_test/YOUR_API_KEY/1")
    b.a.e_2<BaseResponse> submitGrievance(@e.b.c_2(a = "userid") String userId,
                                            @e.b.c_2(a = "name") String name,
                                            @e.b.c_2(a = "email") String email,
                                            @e.b.c_2(a = "mobile") String mobile,
                                            @e.b.c_2(a = "title") String title,
                                            @e.b.c_2(a = "department") String department,
                                            @e.b.c_2(a = "description") String description,
                                            @e.b.c_2(a = "file_name") String fileName,
                                            @e.b.c_2(a = "file_url") String file_url);
//Update Profile
    @e.b.e_2
    @o(a = "app_update_profile/YOUR_API_KEY/1 ")
    b.a.e_2<BaseResponse> updateProfile(@e.b.c_2(a = "userid") String userId,
                                          @e.b.c_2(a = "name") String name,
                                          @e.b.c_2(a = "lastname") String lastName,
                                          @e.b.c_2(a = "watsappno") String whatsappNo,
                                          @e.b.c_2(a = "fburl") String facebookUrl,
                                          @e.b.c_2(a = "twitterurl") String twitterUrl,
                                          @e.b.c_2(a = "description") String description,
                                          @e.b.c_2(a = "district") String districtId);

    //Update Organization Profile
    @e.b.e_2
    @o(a = "app_update_profile/YOUR_API_KEY/1 ")
    b.a.e_2<BaseResponse> updateOrgProfile(@e.b.c_2(a = "userid") String userId,
                                             @e.b.c_2(a = "orgname") String orgName,
                                             @e.b.c_2(a = "address") String address,
                                             @e.b.c_2(a = "orgphone") String phone,
                                             @e.b.c_2(a = "pincode") String pinCode,
                                             @e.b.c_2(a = "orgregyear") String regYear,
                                             @e.b.c_2(a = "orgregno") String regNo,
                                             @e.b.c_2(a = "orgseniorauthperson") String seniorAFPerson,
                                              @e.b.c_2(a = "website") String website,
                                              @e.b.c_2(a = "fburl") String facebookUrl,
                                              @e.b.c_2(a = "twitterurl") String twitterUrl,
                                              @e.b.c_2(a = "aboutorg") String about,
                                              @e.b.c_2(a = "district") String districtId);

    //Change Password
    @e.b.e_2
    @o(a = "app_change_password/YOUR_API_KEY/1")
    b.a.e_2<BaseResponse> changePassword(
            @e.b.c_2(a = "userid") String userId,
            @e.b.c_2(a = "old_password") String oldPass,
            @e.b.c_2(a = "password") String password,
            @e.b.c_2(a = "confirm_password") String confirmPass
    );

    // Get Emergency Contact List
    @e.b.e_2
    @o(a = "app_emergency_contact/YOUR_API_KEY/1")
    b.a.e_2<ContactResponse> getEmergencyContacts(
            @e.b.c_2(a = "districtid") String districtId,
            @e.b.c_2(a = "departmentid") String deptId
    );
}
