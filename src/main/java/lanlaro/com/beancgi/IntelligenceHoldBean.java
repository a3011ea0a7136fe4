/*
 * Model for a response whose result is a list of entries, each with code, count, picture and state
 * as strings, beside err_msg and errno.
 */
package lanlaro.com.beancgi;

import java.util.List;

public class IntelligenceHoldBean {

    private String err_msg;
    private String errno;
    /**
     * Stays null when the key is missing, so code that iterates it needs a null check. The getter
     * returns this list, not a copy.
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

    public void setErr_msg(String err_msg) {
        this.err_msg = err_msg;
    }

    public void setErrno(String errno) {
        this.errno = errno;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        private String code;
        /**
         * count and state are kept as text, so the caller must parse count before numeric use and
         * compare state by its string content.
         */
        private String count;
        private String picture;
        private String state;

        public String getCode() {
            return code;
        }

        public String getCount() {
            return count;
        }

        public String getPicture() {
            return picture;
        }

        public String getState() {
            return state;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public void setState(String state) {
            this.state = state;
        }
    }
}
