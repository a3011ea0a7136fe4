/*
 * Gson model for a response whose result carries a single int devicecount, with err_msg and errno
 * at the top level.
 */
package lanlaro.com.bean;

import com.google.gson.annotations.SerializedName;

public class UnbundlingDevice {

    @SerializedName("err_msg")
    private String errMsg;
    @SerializedName("errno")
    private String errno;
    @SerializedName("result")
    private ResultBean result;

    public String getErrMsg() {
        return errMsg;
    }

    public String getErrno() {
        return errno;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setErrno(String errno) {
        this.errno = errno;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * A missing devicecount key leaves 0, the same as a reported count of zero. A null result
         * means the JSON had no result object at all.
         */
        @SerializedName("devicecount")
        private int devicecount;

        public int getDevicecount() {
            return devicecount;
        }

        public void setDevicecount(int devicecount) {
            this.devicecount = devicecount;
        }
    }
}
