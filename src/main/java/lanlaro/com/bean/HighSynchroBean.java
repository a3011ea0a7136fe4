/*
 * Holds a synchronisation list response: each result entry has a name, a pic string and an int ss,
 * beside the error text and code. Gson maps the keys through @SerializedName.
 */
package lanlaro.com.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Describle: 自动同步
 */
public class HighSynchroBean {

    @SerializedName("err_msg")
    private String errMsg;
    @SerializedName("errno")
    private String errno;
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

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setErrno(String errno) {
        this.errno = errno;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        @SerializedName("name")
        private String name;
        @SerializedName("pic")
        private String pic;
        /**
         * ss is an int, so a missing key reads as 0 and non-numeric text makes Gson fail the
         * parse. This class does not interpret its values.
         */
        @SerializedName("ss")
        private int ss;

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public int getSs() {
            return ss;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setSs(int ss) {
            this.ss = ss;
        }
    }
}
