package unnamed;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.ralnetec.ApplicationController;
import com.ralnetec.models.User;

/**
 * All accessors share the static prefs and editor set by the constructor. The static methods that
 * use them directly need getInstance() to have run first.
 */
public class AppPreferences {
    private static AppPreferences instance;
    private static SharedPreferences prefs;
    static SharedPreferences.Editor editor;

    /**
     * Each constructor call replaces the shared static prefs and editor.
     */
    public AppPreferences() {
        prefs = PreferenceManager.getDefaultSharedPreferences(ApplicationController.getInstance());
        editor = prefs.edit();
    }
    /*
    * 单例模式，属于保存的中心工作类
    * */
    public static AppPreferences getInstance() {
        if (instance == null) instance = new AppPreferences();
        return instance;
    }

    public static void setFacebookSessionTime(long time) {
        getInstance().putFacebookSessionTime(time);
    }

    public static void fetchUser(ApiCallback<User> callback) {
        UsersApi.fetchCurrentUser(new UserSaveCallback(callback));
    }

    public static void saveUser(User user) {
        getInstance().putUser(user);
    }

    public static void setPlayedGameCount(Long count) {
        // commit() writes synchronously on the calling thread.
        editor.putLong("playedGameCount", count);
        editor.commit();
    }

    public static void setApiToken(String token) {
        getInstance().putApiToken(token);
    }

    public static void setShareProposal(boolean prop) {
        getInstance().putShareProposal(prop);
    }

    /**
     * Returns "anonymous" when no token is stored.
     */
    public static String getApiToken() {
        return prefs.getString("1mindApiToken", "anonymous");
    }

    public static void setFacebookAccessToken(String token) {
        getInstance().putFacebookAccessToken(token);
    }

    public static void clearApiToken() {
        editor.remove("1mindApiToken");
        editor.commit();
    }

    public static void setCreateGameProposal(boolean value) {
        editor.putBoolean("createGameProposal", value);
        editor.commit();
    }

    public static boolean isShareProposal() {
        return prefs.getBoolean("shareProposal", false);
    }

    public static boolean isCreateGameProposal() {
        return prefs.getBoolean("createGameProposal", false);
    }

    public static void clearFacebookAccessToken() {
        // The key spellings "facebookAccesToken" and "fcebookSessionTimeTAg" are the stored keys.
        // Renaming them would lose values already saved.
        editor.remove("facebookAccesToken");
        editor.commit();
    }

    /**
     * Ends with clearAll, which removes every key in the default preferences, including the
     * notification settings and proposal flags.
     */
    public static void clearSession() {
        getInstance().clearUser();
        clearFacebookAccessToken();
        clearApiToken();
        getInstance().clearAll();
    }

    public static User getUser() {
        // The user is stored as Gson JSON under userTag by putUser.
        return new Gson().fromJson(prefs.getString("userTag", ""), User.class);
    }

    public static String getFacebookAccessToken() {
        return prefs.getString("facebookAccesToken", "anonymous");
    }

    public static boolean isMessagesNotification() {
        // Notification settings default to on when they were never written.
        return prefs.getBoolean("messages_notification", true);
    }

    public static boolean isNotificationsAll() {
        return prefs.getBoolean("notifications_all", true);
    }

    public static long getFacebookSessionTime() {
        // -1 means no session time has been saved.
        return prefs.getLong("fcebookSessionTimeTAg", -1L);
    }

    public static void clearFacebookSessionTime() {
        editor.remove("fcebookSessionTimeTAg");
        editor.commit();
    }

    public static Long getPlayedGameCount() {
        return prefs.getLong("playedGameCount", 0);
    }

    public void putFacebookSessionTime(long time) {
        editor.putLong("fcebookSessionTimeTAg", time);
        editor.commit();
    }

    public void putUser(User user) {
        Gson gson = new Gson();
        String json = gson.toJson(user);
        editor.putString("userTag", json);
        editor.commit();
    }

    public void putShareProposal(boolean prop) {
        editor.putBoolean("shareProposal", prop);
        editor.commit();
    }

    public void putFacebookAccessToken(String token) {
        editor.putString("facebookAccesToken", token);
        editor.commit();
    }

    public void putApiToken(String token) {
        editor.putString("1mindApiToken", token);
        editor.commit();
    }

    public void clearUser() {
        editor.remove("userTag");
        editor.commit();
    }

    public void clearAll() {
        editor.clear();
        editor.commit();
    }
}
