/*
 * Holds the addresses of a second web service, the keys under which user and sync data are kept in
 * shared preferences, and codes for dialog types. Its getters read App.preferences, the "prefs"
 * file opened in App.onCreate, so they only work once that has run. Each getter returns a default,
 * 0 or the empty string, when its key was never written.
 */
package vellenor.dreamapps.ir.koobbashim.utility;

public class CommonUtility {

    /**
     * Web Service gateway.
     */
    public static final String WEBSERVICE_SUFFIX = "http://203.0.113.20:2222/";

    /**
     * Web Service gateways
     */
    public static final String WEBSERVICE_REGISTER_SEND_SMS = WEBSERVICE_SUFFIX + "sendSms";
    /**
     * Every endpoint is WEBSERVICE_SUFFIX plus a path, so changing the host means changing only
     * WEBSERVICE_SUFFIX.
     */
    public static final String WEBSERVICE_REGISTER_CHECK_PHONE_NUMBER = WEBSERVICE_SUFFIX + "checkPhoneNumber";
    public static final String WEBSERVICE_REGISTER_USER_MANIPULATION = WEBSERVICE_SUFFIX + "user_manipulation";
    public static final String WEBSERVICE_GET_USER_INFO = WEBSERVICE_SUFFIX + "getUserInfo";
    public static final String WEBSERVICE_GET_USER_PACKAGE = WEBSERVICE_SUFFIX + "get_user_package";
    public static final String WEBSERVICE_LOG_OUT = WEBSERVICE_SUFFIX + "deleteUserAccount";
    /**
     * These four constants share one URL, so a caller cannot tell them apart by address alone.
     */
    public static final String WEBSERVICE_GET_BANNER = WEBSERVICE_SUFFIX + "sorted_video";
    public static final String WEBSERVICE_GET_NEWEST = WEBSERVICE_SUFFIX + "sorted_video";
    public static final String WEBSERVICE_GET_MOST_RATE = WEBSERVICE_SUFFIX + "sorted_video";
    public static final String WEBSERVICE_GET_MOST_SEEN = WEBSERVICE_SUFFIX + "sorted_video";
    public static final String WEBSERVICE_GET_CATEGORY_LIST = WEBSERVICE_SUFFIX + "category_list";
    public static final String WEBSERVICE_GET_CATEGORY_VIDEO_LIST = WEBSERVICE_SUFFIX + "category_video_list";
    public static final String WEBSERVICE_GET_VIDEO_DETAIL = WEBSERVICE_SUFFIX + "videoDetail";
    public static final String WEBSERVICE_SET_VIDEO_VISIT = WEBSERVICE_SUFFIX + "increaseVideoVisits";
    public static final String WEBSERVICE_SET_VIDEO_RATE = WEBSERVICE_SUFFIX + "setVideoRate";
    public static final String WEBSERVICE_SET_VIDEO_FAVORITES = WEBSERVICE_SUFFIX + "setVideoFavorite";
    public static final String WEBSERVICE_GET_RELATED_VIDEOS = WEBSERVICE_SUFFIX + "getRelationVideo";
    public static final String WEBSERVICE_GET_FAVORITES = WEBSERVICE_SUFFIX + "getFavoriteVideo";
    public static final String WEBSERVICE_PACKAGE_LIST = WEBSERVICE_SUFFIX + "package_list";

    /**
     * Preferences Keys.
     */
    public static final String PREFS_ACCESS_PERMISSION = "permision";
    /**
     * Keys used by the getters below; the code that writes them must use these same strings, or
     * reads fall back to their defaults.
     */
    public static final String PREFS_LIVE_SYNC = "is_sync_live";
    public static final String PREFS_CLASSIC_SYNC = "is_sync_classic";
    public static final String PREFS_SUDOKU_SYNC = "is_sync_sudoku";
    public static final String PREFS_INSIDE = "is_sync_inside";
    public static final String PREFS_USER_ID = "user_id";
    public static final String PREFS_USER_TOKEN = "user_token";
    public static final String PREFS_USER_PHONE_NUMBER = "user_phone_number";
    public static final String PREFS_USER_NAME = "user_name";
    public static final String PREFS_USER_FULL_NAME = "user_full_name";
    public static final String PREFS_USER_GENDER = "user_gender";
    public static final String PREFS_REGISTER_LEVEL = "register_level";

    /**
     * Distinct values from 1 to 4, so the codes can be told apart in a switch.
     */
    public static final int DIALOG_TYPE_PASSWORD = 1;
    public static final int DIALOG_TYPE_FULL_NAME = 2;
    public static final int DIALOG_TYPE_GENDER = 3;
    public static final int DIALOG_LOG_OUT = 4;

    /**
     * Sync Information
     */
    public static int getLiveSyncInfo() {
        // Read as an int, so the value must also be stored with putInt; a value stored under this
        // key as another type makes getInt throw ClassCastException.
        return App.preferences.getInt(PREFS_LIVE_SYNC, 0);
    }

    public static int getClassicSyncInfo() {
        return App.preferences.getInt(PREFS_CLASSIC_SYNC, 0);
    }

    public static int getSudokuSyncInfo() {
        return App.preferences.getInt(PREFS_SUDOKU_SYNC, 0);
    }

    public static int getInsideSyncInfo() {
        return App.preferences.getInt(PREFS_INSIDE, 0);
    }

    public static String getUserId() {
        // The empty string when no user ID has been saved, which lets callers test for an empty
        // value.
        return App.preferences.getString(PREFS_USER_ID, "");
    }

    public static int getPermision() {
        return App.preferences.getInt(PREFS_ACCESS_PERMISSION, 0);
    }

    public static String getUserToken() {
        return App.preferences.getString(PREFS_USER_TOKEN, "");
    }

    public static String getUserPhonNumber() {
        return App.preferences.getString(PREFS_USER_PHONE_NUMBER, "");
    }

    public static int getRegisterLevel() {
        // 0 when the key was never written.
        return App.preferences.getInt(PREFS_REGISTER_LEVEL, 0);
    }

    public static String getUserName() {
        // Reads PREFS_USER_FULL_NAME; none of the getters here reads PREFS_USER_NAME.
        return App.preferences.getString(PREFS_USER_FULL_NAME, "");
    }
}
