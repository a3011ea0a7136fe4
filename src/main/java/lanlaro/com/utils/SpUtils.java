/*
 * Wraps one SharedPreferences file named share_data in a lazily created singleton with typed
 * getters and setters that commit each write immediately.
 */
package lanlaro.com.utils;

import android.content.Context;
import android.content.SharedPreferences;

import lanlaro.com.base.MyApplication;

import java.util.Map;

public class SpUtils {

    /**
     * 保存在手机里面的文件名
     */
    public final static String SP_NAME = "share_data";
    private Context context;
    /**
     * One editor is created in the constructor and reused by every put method.
     */
    private SharedPreferences.Editor editor;
    private SharedPreferences sp;
    private static SpUtils mSpUtils;

    /**
     * 获取SpUtils单例
     *
     * @param context
     * @return
     */
    public static SpUtils getInstance(Context context) {
        // Double-checked creation: only the first caller's context is kept, and later contexts are
        // ignored.
        if (mSpUtils == null) {
            synchronized (SpUtils.class) {
                if (mSpUtils == null) {
                    mSpUtils = new SpUtils(context);
                }
            }
        }
        return mSpUtils;
    }

    public static Context getContext(){
        // Returns the application context from MyApplication; the singleton does not use it.
        return MyApplication.getContext();
    }


    private SpUtils(Context context) {
        super();
        this.context = context;
        sp = this.context.getSharedPreferences(SP_NAME, Context.MODE_APPEND);
        editor = sp.edit();
    }
    public Map<String, ?> getAll() {
        return sp.getAll();
    }
    public boolean getBoolean(String key, Boolean defValue) {
        return sp.getBoolean(key,defValue);
    }
    public int getInt(String key, int defValue){
        return sp.getInt(key,defValue);
    }
    public String getString(String key, String defValue){
        return sp.getString(key,defValue);
    }
    public void putBoolean(String key,Boolean value){
        editor.putBoolean(key,value);
        // commit writes synchronously and returns whether it succeeded; the result is discarded
        // here.
        editor.commit();
    }

    public void putInt(String key,int value){
        editor.putInt(key,value);
        editor.commit();
    }

    public void putString(String key,String value){
        // A null key is ignored without writing anything.
        if (key == null) return;
        editor.putString(key,value);
        editor.commit();
    }
    public void remove(String key){
        // Uses a fresh editor rather than the shared one, then commits.
        sp.edit().remove(key).commit();
    }
}
