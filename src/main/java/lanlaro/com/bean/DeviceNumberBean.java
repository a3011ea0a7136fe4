/*
 * Maps a status-only response with just an error message and error code. With no result field,
 * Gson ignores any result key in the JSON.
 */
package lanlaro.com.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Describle: 添加关注币种
 */
public class DeviceNumberBean {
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
