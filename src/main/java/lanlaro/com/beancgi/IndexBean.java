/*
 * Model for a response whose result combines four count or value strings with two lists: hft
 * entries and power entries, both nested classes of ResultBean. Only the HftBean float field
 * carries @SerializedName. Every other field binds under default naming to a key equal to its own
 * name. The getters hand back the stored lists themselves, so changes made through them show up in
 * the bean.
 */
package lanlaro.com.beancgi;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IndexBean {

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
         * These counts come as strings, so a value such as "12" must be parsed before it is added
         * or compared numerically.
         */
        private String conCount;
        private String invalidCount;
        private String validCount;
        private String yespro;
        /**
         * Null when the hft key is absent; an empty array yields an empty list.
         */
        private List<HftBean> hft;
        /**
         * PowerBean here resolves to the nested IndexBean.ResultBean.PowerBean, not
         * lanlaro.com.bean.PowerBean. A member type takes precedence over an import of the same
         * simple name.
         */
        private List<PowerBean> power;

        public String getConCount() {
            return conCount;
        }

        public List<HftBean> getHft() {
            return hft;
        }

        public String getInvalidCount() {
            return invalidCount;
        }

        public List<PowerBean> getPower() {
            return power;
        }

        public String getValidCount() {
            return validCount;
        }

        public String getYespro() {
            return yespro;
        }

        public void setConCount(String conCount) {
            this.conCount = conCount;
        }

        public void setHft(List<HftBean> hft) {
            this.hft = hft;
        }

        public void setInvalidCount(String invalidCount) {
            this.invalidCount = invalidCount;
        }

        public void setPower(List<PowerBean> power) {
            this.power = power;
        }

        public void setValidCount(String validCount) {
            this.validCount = validCount;
        }

        public void setYespro(String yespro) {
            this.yespro = yespro;
        }

        public static class HftBean {

            private String amount;
            /**
             * float is a Java keyword and cannot name a field, so the field is floatX and the
             * annotation maps the JSON key float onto it. Without the annotation, floatX would
             * bind to a key named floatX instead.
             */
            @SerializedName("float")
            private String floatX;
            private String hftValue;
            private String iss;
            private String pic;
            private String type;

            public String getAmount() {
                return amount;
            }

            public String getFloatX() {
                return floatX;
            }

            public String getHftValue() {
                return hftValue;
            }

            public String getIss() {
                return iss;
            }

            public String getPic() {
                return pic;
            }

            public String getType() {
                return type;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setFloatX(String floatX) {
                this.floatX = floatX;
            }

            public void setHftValue(String hftValue) {
                this.hftValue = hftValue;
            }

            public void setIss(String iss) {
                this.iss = iss;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * Entries of the power list, with three string values nn, pic and pp. From outside this
         * file the class is referred to as IndexBean.ResultBean.PowerBean.
         */
        public static class PowerBean {

            private String nn;
            private String pic;
            private String pp;

            public String getNn() {
                return nn;
            }

            public String getPic() {
                return pic;
            }

            public String getPp() {
                return pp;
            }

            public void setNn(String nn) {
                this.nn = nn;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public void setPp(String pp) {
                this.pp = pp;
            }
        }
    }
}
