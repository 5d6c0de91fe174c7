/*
 * Declares the backend endpoints as a Retrofit interface that ApiFactory.createService turns into
 * a working client. Each method returns an RxJava 2 Observable that sends nothing until
 * subscribed, normally through RequestHelper.subscribe, which accepts only response types
 * extending BaseResponse. Paths are relative to the base URL that ApiFactory reads from resources.
 * FormUrlEncoded methods send their Field parameters as a form body, while Body parameters are
 * turned into JSON by the Gson converter that ApiFactory installs.
 */
package dalmelio.com.tnsdma.api;

import retrofit2.http.POST;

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
 * Several paths serve more than one method: app_all_railfall backs both rainfall queries, and
 * app_update_profile backs both profile updates, which differ only in the form fields sent.
 * Retrofit leaves out a Field whose argument is null, so that key is absent from the form. The
 * RxJava 2 adapter emits one parsed response and completes, or signals an error for network
 * failures and non-2xx statuses.
 */
public interface ApiService {

    /**
     * Fetched with GET and no parameters, unlike most endpoints here, which use POST.
     */
    @retrofit2.http.GET("app_all_masters/YOUR_API_KEY/1")
    io.reactivex.Observable<MasterDataResponse> getMasters();

    // User login
    @retrofit2.http.FormUrlEncoded
    @POST("app_login/YOUR_API_KEY/1")
    io.reactivex.Observable<UserResponse> login(@retrofit2.http.Field("email") String userName,
                                       @retrofit2.http.Field("password") String userPassword,
                                       @retrofit2.http.Field("ukey") String uKey,
                                       @retrofit2.http.Field("pkey") String pKey);

    // Check Email or Mobile exist
    @retrofit2.http.FormUrlEncoded
    @POST("app_email_check/YOUR_API_KEY/1")
    io.reactivex.Observable<BaseResponse> checkEmail(@retrofit2.http.Field("email") String email, @retrofit2.http.Field("mobile") String mobileNo);

    // Register Public
    @POST("app_public_registration/YOUR_API_KEY/1")
    io.reactivex.Observable<BaseResponse> registerPublic(@retrofit2.http.Body MemberProfile profile);

    // Get Active Alerts
    @POST("app_active_alert_list/YOUR_API_KEY/1")
    io.reactivex.Observable<ArticleResponse> getActiveAlerts();

    // Get Alert Detail
    @retrofit2.http.FormUrlEncoded
    @POST("app_active_alert_detail/YOUR_API_KEY/1")
    io.reactivex.Observable<PageResponse> getAlertDetail(@retrofit2.http.Field("alert_id") String alertId);

    /**
     * Same path as getAllRailfall, but sends district_id as a form field; getAllRailfall posts
     * with no fields.
     */
    @retrofit2.http.FormUrlEncoded
    @POST("app_all_railfall/YOUR_API_KEY/1")
    io.reactivex.Observable<RainGaugeStationResponse> getRainfallByDistrict(@retrofit2.http.Field("district_id") String districtId);

    /**
     * A GET without parameters, like getMasters.
     */
    @retrofit2.http.GET("app_flash_news/YOUR_API_KEY/1")
    io.reactivex.Observable<PageTitleResponse> getFlashNews();

    /**
     * POST with no FormUrlEncoded and no parameters, so the request carries no form fields;
     * getNewsList works the same way.
     */
    @POST("app_banners/YOUR_API_KEY/1")
    io.reactivex.Observable<ImageListResponse> getBanners();

    /**
     * A body-less POST like getBanners; the list is parsed as a PageListResponse.
     */
    @POST("app_news_list/YOUR_API_KEY/1")
    io.reactivex.Observable<PageListResponse> getNewsList();

    //Register NGO
    @POST("app_ngo_registration/YOUR_API_KEY/1")
    io.reactivex.Observable<BaseResponse> registerNgo(@retrofit2.http.Body OrganizationProfile profile);

    //Register Volunteer
    @POST("app_volunteer_registration/YOUR_API_KEY/1")
    io.reactivex.Observable<BaseResponse> registerVolunteer(@retrofit2.http.Body MemberProfile profile);

    //Forgot Password
    @retrofit2.http.FormUrlEncoded
    @POST("app_forgot_password/YOUR_API_KEY/1")
    io.reactivex.Observable<BaseResponse> forgotPassword(@retrofit2.http.Field("email") String email,
                                           @retrofit2.http.Field("mobile") String mobileNo);
    //Get OTP
    @retrofit2.http.FormUrlEncoded
    @POST("app_get_otp/YOUR_API_KEY/1")
    io.reactivex.Observable<OtpResponse> getOtp(@retrofit2.http.Field("mobile") String mobileNo);

    //Get Rainguage Data
    @POST("app_railfall_data/YOUR_API_KEY/1")
    io.reactivex.Observable<RainGaugeResponse> getRailfallData();

    /**
     * Sends the user id as the only form field; the reply is parsed as a NoticeResponse.
     */
    @retrofit2.http.FormUrlEncoded
    @POST("app_getinfo_upload/YOUR_API_KEY/1")
    io.reactivex.Observable<NoticeResponse> getUploadInfo(@retrofit2.http.Field("userid") String userId);

    /**
     * No district filter is sent here; rainfall for one district goes through
     * getRainfallByDistrict on the same path.
     */
    @POST("app_all_railfall/YOUR_API_KEY/1")
    io.reactivex.Observable<RainGaugeStationResponse> getAllRailfall();

    //Upload Information
    @retrofit2.http.FormUrlEncoded
    @POST("app_upload_info_test/YOUR_API_KEY/1")
    io.reactivex.Observable<BaseResponse> uploadInfo(@retrofit2.http.Field("userid") String userId,
                                       @retrofit2.http.Field("location") String location,
                                       @retrofit2.http.Field("title") String title,
                                       @retrofit2.http.Field("description") String description,
                                       @retrofit2.http.Field("file_name") String fileName,
                                       @retrofit2.http.Field("file_url") String url);

    //Get Grievance List
    @retrofit2.http.FormUrlEncoded
    @POST("app_getgrievance_list/YOUR_API_KEY/1")
    io.reactivex.Observable<PostResponse> getGrievanceList(@retrofit2.http.Field("userid") String userId);


    //Submit Grivence
    @retrofit2.http.FormUrlEncoded
    @POST("app_grievance_redressal_test/YOUR_API_KEY/1")
    io.reactivex.Observable<BaseResponse> submitGrievance(@retrofit2.http.Field("userid") String userId,
                                            @retrofit2.http.Field("name") String name,
                                            @retrofit2.http.Field("email") String email,
                                            @retrofit2.http.Field("mobile") String mobile,
                                            @retrofit2.http.Field("title") String title,
                                            @retrofit2.http.Field("department") String department,
                                            @retrofit2.http.Field("description") String description,
                                            @retrofit2.http.Field("file_name") String fileName,
                                            @retrofit2.http.Field("file_url") String file_url);
//Update Profile
    @retrofit2.http.FormUrlEncoded
    @POST("app_update_profile/YOUR_API_KEY/1 ")
    io.reactivex.Observable<BaseResponse> updateProfile(@retrofit2.http.Field("userid") String userId,
                                          @retrofit2.http.Field("name") String name,
                                          @retrofit2.http.Field("lastname") String lastName,
                                          @retrofit2.http.Field("watsappno") String whatsappNo,
                                          @retrofit2.http.Field("fburl") String facebookUrl,
                                          @retrofit2.http.Field("twitterurl") String twitterUrl,
                                          @retrofit2.http.Field("description") String description,
                                          @retrofit2.http.Field("district") String districtId);

    //Update Organization Profile
    @retrofit2.http.FormUrlEncoded
    @POST("app_update_profile/YOUR_API_KEY/1 ")
    io.reactivex.Observable<BaseResponse> updateOrgProfile(@retrofit2.http.Field("userid") String userId,
                                             @retrofit2.http.Field("orgname") String orgName,
                                             @retrofit2.http.Field("address") String address,
                                             @retrofit2.http.Field("orgphone") String phone,
                                             @retrofit2.http.Field("pincode") String pinCode,
                                             @retrofit2.http.Field("orgregyear") String regYear,
                                             @retrofit2.http.Field("orgregno") String regNo,
                                             @retrofit2.http.Field("orgseniorauthperson") String seniorAFPerson,
                                              @retrofit2.http.Field("website") String website,
                                              @retrofit2.http.Field("fburl") String facebookUrl,
                                              @retrofit2.http.Field("twitterurl") String twitterUrl,
                                              @retrofit2.http.Field("aboutorg") String about,
                                              @retrofit2.http.Field("district") String districtId);

    //Change Password
    @retrofit2.http.FormUrlEncoded
    @POST("app_change_password/YOUR_API_KEY/1")
    io.reactivex.Observable<BaseResponse> changePassword(
            @retrofit2.http.Field("userid") String userId,
            @retrofit2.http.Field("old_password") String oldPass,
            @retrofit2.http.Field("password") String password,
            @retrofit2.http.Field("confirm_password") String confirmPass
    );

    // Get Emergency Contact List
    @retrofit2.http.FormUrlEncoded
    @POST("app_emergency_contact/YOUR_API_KEY/1")
    io.reactivex.Observable<ContactResponse> getEmergencyContacts(
            @retrofit2.http.Field("districtid") String districtId,
            @retrofit2.http.Field("departmentid") String deptId
    );
}
