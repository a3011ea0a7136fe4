/*
 * Gson fills a per-miner list reply: each ResultBean carries name, lastshare, power24h and pro,
 * all kept as raw strings, so the caller formats or parses them itself.
 */
package lanlaro.com.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PoolMinerBean {

    @SerializedName("err_msg")
    private String errMsg;
    @SerializedName("errno")
    private String errno;
    /**
     * Null when the reply omits result. Each element is a ResultBean whose four fields are filled
     * through their SerializedName keys.
     */
    @SerializedName("result")
    private List<ResultBean> result;

    public String getErrMsg() {
        return errMsg;
    }

    public String getErrno() {
        return errno;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        @SerializedName("lastshare")
        private String lastshare;
        @SerializedName("name")
        private String name;
        @SerializedName("power24h")
        private String power24h;
        @SerializedName("pro")
        private String pro;

        public String getLastshare() {
            return lastshare;
        }

        public String getName() {
            return name;
        }

        public String getPower24h() {
            return power24h;
        }

        public String getPro() {
            return pro;
        }
    }
}
