/*
 * Gson maps these fields by their own names because there are no SerializedName annotations, so
 * renaming a field such as err_msg changes which JSON key it reads.
 */
package lanlaro.com.bean;

import java.util.List;

/**
 * result is a list; the caller shows its first item.
 */
public class MessageDetailsBean {

    private String err_msg;
    private String errno;
    /**
     * The list is null when the reply omits result, so check it before reading the first item.
     */
    private List<ResultBean> result;

    public String getErr_msg() {
        return err_msg;
    }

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
        /**
         * Absolute image URLs, shown in order.
         */
        private List<String> images;

        public String getContent() {
            return content;
        }

        public String getDate() {
            return date;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Returns the list Gson built, or null when the entry has no images key.
         */
        public List<String> getImages() {
            return images;
        }
    }
}
