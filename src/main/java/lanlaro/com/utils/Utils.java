/*
 * Two throttles, each returning true only when at least 500 ms passed since its own previous call;
 * every call updates its timestamp whatever the result.
 */
package lanlaro.com.utils;

public class Utils {
    private static long lastClickTime = 0;
    private static long bindTime = 0;
    private static final int MIN_CLICK_DELAY_TIME = 500;
    private static final int Bind_TIME = 500;

    /**
     * 防止用户频繁点击
     * @return
     */
    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        // True means the click is allowed, e.g. calls 300 ms apart return false.
        boolean isFastClick = (currentTime - lastClickTime) >= MIN_CLICK_DELAY_TIME;
        lastClickTime = currentTime;
        return isFastClick;
    }

    public static boolean isBindIng() {
        long currentTime = System.currentTimeMillis();
        boolean canBind = (currentTime - bindTime) >= Bind_TIME;
        bindTime = currentTime;
        return canBind;
    }
}
