package dalmelio.com.tnsdma.util;

import android.app.Application;

import java.util.List;

import dalmelio.com.tnsdma.model.ImageListResponse;
import dalmelio.com.tnsdma.model.MasterDataResponse;
import dalmelio.com.tnsdma.model.Notice;
import dalmelio.com.tnsdma.model.Page;
import dalmelio.com.tnsdma.model.RainGaugeStation;
import dalmelio.com.tnsdma.model.UserProfile;

/**
 * The application class, also created with new by the screens. Stored values are static, so every
 * instance sees the same ones. They live in memory only: a new process starts logged out.
 * Logged in means user name or password is not empty.
 */
public class TnsdmaApplication extends Application {

    private static MasterDataResponse masterData;

    private static List<RainGaugeStation> rainGaugeStations;

    private static List<Page> notifications;

    private static List<Notice> newsItems;

    private static ImageListResponse imageList;

    private static String stationName;

    private static String rainfallValue;

    private static String userName = "";

    private static String password = "";

    private static UserProfile userProfile;

    public MasterDataResponse getMasterData() {
        return masterData;
    }

    public void setMasterData(MasterDataResponse masterData) {
        TnsdmaApplication.masterData = masterData;
    }

    public List<RainGaugeStation> getRainGaugeStations() {
        return rainGaugeStations;
    }

    public void setRainGaugeStations(List<RainGaugeStation> rainGaugeStations) {
        TnsdmaApplication.rainGaugeStations = rainGaugeStations;
    }

    public List<Page> getNotifications() {
        return notifications;
    }

    public void setNotifications(List<Page> notifications) {
        TnsdmaApplication.notifications = notifications;
    }

    public void setNewsItems(List<Notice> newsItems) {
        TnsdmaApplication.newsItems = newsItems;
    }

    public void setImageList(ImageListResponse imageList) {
        TnsdmaApplication.imageList = imageList;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        TnsdmaApplication.stationName = stationName;
    }

    public String getRainfallValue() {
        return rainfallValue;
    }

    public void setRainfallValue(String rainfallValue) {
        TnsdmaApplication.rainfallValue = rainfallValue;
    }

    /**
     * Never null: "" when nobody is logged in.
     */
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        TnsdmaApplication.userName = userName;
    }

    /**
     * Never null: "" when nobody is logged in.
     */
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        TnsdmaApplication.password = password;
    }

    /**
     * Null until a login stores the profile, and again after logout.
     */
    public UserProfile getUserProfile() {
        return userProfile;
    }

    public void setUserProfile(UserProfile userProfile) {
        TnsdmaApplication.userProfile = userProfile;
    }

    /**
     * Start of the names of scaled photos: the user id and "_", so uploads of different users get
     * different storage names. Empty when no user id is stored.
     */
    public String getFilePrefix() {
        if (userProfile == null || userProfile.getUserId() == null) {
            return "";
        }
        return userProfile.getUserId() + "_";
    }
}
