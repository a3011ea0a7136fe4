/*
 * Model for a detail response whose single result object holds six string fields and a pays list
 * of name, pic and value entries. Under default field naming each field name is its JSON key.
 * Values are stored as received and the bean does no conversion, so any numeric strings among them
 * are parsed by whatever reads the getters.
 */
package lanlaro.com.beancgi;

import java.util.List;

public class IntelligenceHoldDetails {

    private String err_msg;
    private String errno;
    /**
     * A single object, unlike the list-shaped result of IntelligenceHoldBean. If the JSON sends an
     * array here, Gson fails with a JsonSyntaxException.
     */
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

        private String contype;
        private String mcode;
        private String status;
        private String tal;
        private String works;
        private String yes;
        /**
         * Null, not empty, when the pays key is absent.
         */
        private List<PaysBean> pays;

        public String getContype() {
            return contype;
        }

        public String getMcode() {
            return mcode;
        }

        public List<PaysBean> getPays() {
            return pays;
        }

        public String getStatus() {
            return status;
        }

        public String getTal() {
            return tal;
        }

        public String getWorks() {
            return works;
        }

        public String getYes() {
            return yes;
        }

        public void setContype(String contype) {
            this.contype = contype;
        }

        public void setMcode(String mcode) {
            this.mcode = mcode;
        }

        public void setPays(List<PaysBean> pays) {
            this.pays = pays;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTal(String tal) {
            this.tal = tal;
        }

        public void setWorks(String works) {
            this.works = works;
        }

        public void setYes(String yes) {
            this.yes = yes;
        }

        public static class PaysBean {

            private String name;
            private String pic;
            /**
             * value is text: a numeric amount arrives as its string form and needs parsing for
             * arithmetic.
             */
            private String value;

            public String getName() {
                return name;
            }

            public String getPic() {
                return pic;
            }

            public String getValue() {
                return value;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
