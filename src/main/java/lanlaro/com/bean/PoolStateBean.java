/*
 * Gson reads a reply whose result object holds a single autoflag string. Callers reach it through
 * getResult().getAutoflag(), which throws a NullPointerException if the reply has no result.
 */
package lanlaro.com.bean;

import com.google.gson.annotations.SerializedName;

public class PoolStateBean {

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

    public static class ResultBean {

        @SerializedName("autoflag")
        private String autoflag;

        public String getAutoflag() {
            return autoflag;
        }
    }
}
