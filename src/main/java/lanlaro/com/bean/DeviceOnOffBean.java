/*
 * Carries only the error message and code of a switch response. It has the same shape as
 * DeviceNumberBean yet is a separate type, and Gson skips any other keys.
 */
package lanlaro.com.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Describle: 开关机
 */
public class DeviceOnOffBean {

    @SerializedName("err_msg")
    private String errMsg;
    @SerializedName("errno")
    private String errno;

    public String getErrMsg() {
        return errMsg;
    }

    public String getErrno() {
        return errno;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setErrno(String errno) {
        this.errno = errno;
    }
}
