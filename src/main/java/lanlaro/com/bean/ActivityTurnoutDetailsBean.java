/*
 * Models a response whose result object wraps a list of code entries, together with the usual
 * error message and error code. No field is annotated, so a name-based JSON mapping must find keys
 * spelled exactly like the fields, including the underscore in err_msg. Every value is a String,
 * passed in and out unchanged by the accessors.
 */
package lanlaro.com.bean;

import java.util.List;

public class ActivityTurnoutDetailsBean {

    /**
     * The underscore keeps the field name equal to the "err_msg" key; renamed to camel case, a
     * name-based mapping would no longer fill it.
     */
    private String err_msg;
    private String errno;
    private ResultBean result;

    public String getErr_msg() {
        return err_msg;
    }

    public String getErrno() {
        return errno;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setErr_msg(String err_msg) {
        this.err_msg = err_msg;
    }

    public void setErrno(String errno) {
        this.errno = errno;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * Null, not empty, when the key is absent; an empty JSON array gives an empty list.
         */
        private List<CcodesBean> ccodes;

        public List<CcodesBean> getCcodes() {
            return ccodes;
        }

        public void setCcodes(List<CcodesBean> ccodes) {
            this.ccodes = ccodes;
        }

        public static class CcodesBean {

            private String bindphone;
            private String ccode;
            /**
             * outtime and state stay raw strings; no date parsing or state decoding happens in
             * this class.
             */
            private String outtime;
            private String state;

            public String getBindphone() {
                return bindphone;
            }

            public String getCcode() {
                return ccode;
            }

            public String getOuttime() {
                return outtime;
            }

            public String getState() {
                return state;
            }

            public void setBindphone(String bindphone) {
                this.bindphone = bindphone;
            }

            public void setCcode(String ccode) {
                this.ccode = ccode;
            }

            public void setOuttime(String outtime) {
                this.outtime = outtime;
            }

            public void setState(String state) {
                this.state = state;
            }
        }
    }
}
