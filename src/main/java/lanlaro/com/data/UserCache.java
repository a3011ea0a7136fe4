/*
 * Static helpers store and read session values under fixed preference keys through SpUtils,
 * falling back to a default on each read: an empty token and phone, a bind count of 0, and zh for
 * the language. save writes the values from a login. clear drops the token, bind count and login
 * count, and clearAll drops the identity fields too. Nothing is held in memory, so every getter
 * reads the preferences again.
 */
package lanlaro.com.data;

import lanlaro.com.utils.SpUtils;

/**
 * The logged-in session, kept in SharedPreferences through SpUtils.
 */
public class UserCache {

    /**
     * These key strings are what is on disk; changing one makes values stored under the old key
     * unreachable, and reads then return their defaults.
     */
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_NICKNAME = "user_nickname";
    private static final String KEY_PHONE = "user_phone";
    private static final String KEY_MOBILE = "user_mobile";
    private static final String KEY_TOKEN = "user_token";
    private static final String KEY_BIND = "user_bind";
    private static final String KEY_LOGIN_NUM = "user_login_num";
    private static final String KEY_LANG = "user_lang";

    /**
     * Looks SpUtils up again on every call instead of keeping a reference in a field.
     */
    private static SpUtils sp() {
        return SpUtils.getInstance(SpUtils.getContext());
    }

    /**
     * Stores the session after a login (or a refreshed bind count).
     *
     * @param bind number of bound devices plus held contracts
     */
    public static void save(String userId, String nickname, String phone, String mobile, String token, int bind) {
        SpUtils sp = sp();
        sp.putString(KEY_USER_ID, userId);
        sp.putString(KEY_NICKNAME, nickname);
        sp.putString(KEY_PHONE, phone);
        sp.putString(KEY_MOBILE, mobile);
        sp.putString(KEY_TOKEN, token);
        // save never writes the login count; only setLoginNum stores that value.
        sp.putInt(KEY_BIND, bind);
    }

    public static String getToken() {
        // Returns an empty string, never null from the default, when no token is stored, for
        // example after clear.
        return sp().getString(KEY_TOKEN, "");
    }

    public static String getPhone() {
        return sp().getString(KEY_PHONE, "");
    }

    public static int getBind() {
        // Returns 0 when nothing is stored, which happens both before save and after clear.
        return sp().getInt(KEY_BIND, 0);
    }

    public static void setBind(int bind) {
        sp().putInt(KEY_BIND, bind);
    }

    public static void setLoginNum(int loginNum) {
        sp().putInt(KEY_LOGIN_NUM, loginNum);
    }

    /**
     * The chosen language: "zh" (default) or "en". Never null.
     */
    public static String getLang() {
        return sp().getString(KEY_LANG, "zh");
    }

    public static void setLang(String lang) {
        sp().putString(KEY_LANG, lang);
    }

    /**
     * Signs out: drops the token and the bind count. The phone stays, so the login screen can
     * show it again.
     */
    public static void clear() {
        SpUtils sp = sp();
        sp.remove(KEY_TOKEN);
        sp.remove(KEY_BIND);
        // Because clearAll calls clear first, the login count is dropped there too.
        sp.remove(KEY_LOGIN_NUM);
    }

    /**
     * Signs out and forgets the user as well: everything save() stored. The language stays.
     */
    public static void clearAll() {
        // clear removes the token, bind and login count. The lines after it remove the remaining
        // fields save wrote, leaving only the language key.
        clear();
        SpUtils sp = sp();
        sp.remove(KEY_USER_ID);
        sp.remove(KEY_NICKNAME);
        sp.remove(KEY_PHONE);
        sp.remove(KEY_MOBILE);
    }
}
