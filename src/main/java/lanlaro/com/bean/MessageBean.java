/*
 * Gson reads a list reply into this holder: errno and err_msg give the status, and result holds
 * one ResultBean per entry, with its id, title, date and content kept as strings.
 */
package lanlaro.com.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MessageBean {

    @SerializedName("err_msg")
    private String errMsg;
    @SerializedName("errno")
    private String errno;
    /**
     * The list keeps the server's order, and it is null rather than empty when the reply has no
     * result key, so a caller must check it before iterating.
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

        @SerializedName("content")
        private String content;
        @SerializedName("date")
        private String date;
        @SerializedName("id")
        private String id;
        @SerializedName("title")
        private String title;

        public String getContent() {
            return content;
        }

        public String getDate() {
            return date;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
