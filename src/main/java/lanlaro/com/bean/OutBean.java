/*
 * Only the reply's status pair is mapped here, errno and err_msg, each by its JSON key; both stay
 * null when the reply lacks them.
 */
package lanlaro.com.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Describle: 划出、划入高频、划出高频
 */
public class OutBean {

    /**
     * Only errno and err_msg are read; there is no result field.
     */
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
}
