/*
 * Each static method returns a new, mutable HashMap of string params for one request, usually
 * built from common() with its own keys added. The token is read from UserCache at the time of the
 * call, so a map built before login or after clear carries an empty token.
 */
package lanlaro.com.net;

import java.util.HashMap;
import java.util.Map;

import lanlaro.com.data.UserCache;

/**
 * Request params of the calls that do not build their own map: the common params plus each
 * call's arguments.
 */
public class NetJson {

    /**
     * version, cl, app and token, as every request sends them.
     */
    private static Map<String, String> common() {
        // A new map on each call, so a caller can add keys without affecting any other request.
        Map<String, String> map = new HashMap<>();
        map.put("version", "1.1");
        map.put("cl", "app");
        map.put("app", "android");
        // The empty-string prefix turns a null token into the text null; UserCache itself returns
        // an empty string when no token is stored.
        map.put("token", "" + UserCache.getToken());
        return map;
    }

    /**
     * Login sends no token.
     */
    public static Map<String, String> login(String phone, String pwd) {
        // Built by hand rather than through common(), so the token key is absent instead of merely
        // empty.
        Map<String, String> map = new HashMap<>();
        map.put("version", "1.1");
        map.put("cl", "app");
        map.put("app", "android");
        map.put("phone", phone);
        map.put("password", pwd);
        return map;
    }

    public static Map<String, String> getIndex() {
        Map<String, String> map = common();
        // lang is zh or en as stored in UserCache, and zh when nothing has been chosen.
        map.put("lang", UserCache.getLang());
        return map;
    }

    public static Map<String, String> getPool(String coin) {
        Map<String, String> map = common();
        map.put("type", coin);
        return map;
    }

    public static Map<String, String> getHigh() {
        return common();
    }

    public static Map<String, String> getBinNum() {
        return common();
    }

    public static Map<String, String> checkCode(String code) {
        Map<String, String> map = common();
        map.put("code", code);
        return map;
    }

    public static Map<String, String> HighSynchroDetail(String type, String name) {
        Map<String, String> map = common();
        map.put("type", type);
        // The name argument is sent under the key exs, not name.
        map.put("exs", name);
        return map;
    }

    public static Map<String, String> BalancePresentDetaile(String ccode, String type) {
        Map<String, String> map = common();
        map.put("ccode", ccode);
        map.put("type", type);
        return map;
    }

    public static Map<String, String> BalanceDetaile(String symbol) {
        Map<String, String> map = common();
        // The symbol argument travels under the key type, the same key getPool uses for its coin.
        map.put("type", symbol);
        return map;
    }
}
