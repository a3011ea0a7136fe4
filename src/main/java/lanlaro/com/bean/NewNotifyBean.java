/*
 * Gson reads a notice reply by field name: errno plus a list of entries, each with a title, date
 * and content. With no err_msg field here, any such key in the reply is ignored.
 */
package lanlaro.com.bean;

import java.util.List;

public class NewNotifyBean {

    private String errno;
    private List<ResultBean> result;

    public String getErrno() {
        return errno;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private String content;
        private String date;
        private String title;

        public String getContent() {
            return content;
        }

        public String getDate() {
            return date;
        }

        public String getTitle() {
            return title;
        }
    }
}
