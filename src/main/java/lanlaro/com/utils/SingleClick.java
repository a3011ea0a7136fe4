/*
 * Reports whether 2000 ms passed since the previous call; every call, allowed or not, resets the
 * shared timestamp.
 */
package lanlaro.com.utils;

/**
 * 单击类
 */

public class SingleClick {
    private static long lastTime = 0;
    // 时间单位，毫秒
    private static final int DEFAULT_TIME = 2000;

    public static boolean isSingle() {
        long nowTime = System.currentTimeMillis();
        boolean single = nowTime - lastTime >= DEFAULT_TIME;
        lastTime = nowTime;
        return single;
    }
}
