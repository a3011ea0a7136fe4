/*
 * Model for a response whose result is a list of entries, each with six string fields: ff,
 * hftValue, iss, name, pic and vv. Under default naming each field name is the JSON key it binds
 * to.
 */
package lanlaro.com.beancgi;

import java.util.List;

public class KkbhftDetailBean {

    private String err_msg;
    private String errno;
    /**
     * Null when the key is missing; the getter returns this list itself, so edits made through it
     * change the bean.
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

        /**
         * Every field is a String, so numbers in the JSON arrive as their text and need parsing
         * before arithmetic.
         */
        private String ff;
        private String hftValue;
        private String iss;
        private String name;
        private String pic;
        private String vv;

        public String getFf() {
            return ff;
        }

        public String getHftValue() {
            return hftValue;
        }

        public String getIss() {
            return iss;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public String getVv() {
            return vv;
        }

        public void setFf(String ff) {
            this.ff = ff;
        }

        public void setHftValue(String hftValue) {
            this.hftValue = hftValue;
        }

        public void setIss(String iss) {
            this.iss = iss;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setVv(String vv) {
            this.vv = vv;
        }
    }
}
