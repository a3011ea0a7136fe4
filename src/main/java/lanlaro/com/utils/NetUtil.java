/*
 * Answers whether the device has connectivity in two ways: any known network in the CONNECTED
 * state, or the active network reporting itself available.
 */
package lanlaro.com.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtil {
    /**
     * 检查网络是否连接
     * @param context
     * @return
     */
    public static boolean isNetworkAvalible(Context context){
        // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
        ConnectivityManager conManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // 获取网络连接管理的对象
        if (conManager == null){
            // Without a ConnectivityManager no network can be checked, so the answer is false.
            return false;
        }
        NetworkInfo[] nts = conManager.getAllNetworkInfo();
        if (nts != null) {
            // The first network found CONNECTED ends the loop with true; an empty or null array
            // gives false.
            for (int i = 0; i < nts.length; i++) {
                // 判断当前网络状态是否为连接状态
                if (nts[i].getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * 检测当前网络是否可用 可用 返回true 否则false
     *
     */
    public static boolean netState(Context context) {
        ConnectivityManager connManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connManager.getActiveNetworkInfo();
        try {
            // When there is no active network, info is null, the call throws, and the catch below
            // returns false.
            if (info.isAvailable()) {
                LogCat.e("通知", "当前的网络连接可用");
                return true;
            } else {
                LogCat.e("通知", "当前的网络连接不可用");
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

}
