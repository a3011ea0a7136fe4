/*
 * Models a device detail response whose result groups three independent parts. These are one data
 * object, a list of entries pairing a count with a phone, and a list of entries holding a picture,
 * a symbol and two further strings. Each part is its own field, so any one can be null when its
 * key is missing while the others are filled. No field is annotated, so each JSON key must be
 * spelled like its field.
 */
package lanlaro.com.bean;

import java.util.List;

/**
 * Describle:设备详情
 */
public class DeviceDetailsBean {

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
         * A single object, unlike the two list fields beside it.
         */
        private DataBean data;
        private List<ConsBean> cons;
        private List<InfoBean> info;

        public DataBean getData() {
            return data;
        }

        public List<ConsBean> getCons() {
            return cons;
        }

        public List<InfoBean> getInfo() {
            return info;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public void setCons(List<ConsBean> cons) {
            this.cons = cons;
        }

        public void setInfo(List<InfoBean> info) {
            this.info = info;
        }

        public static class DataBean {

            private String code;
            private String day;
            /**
             * day and total are text; numeric use needs parsing by the caller.
             */
            private String total;
            /**
             * state and autoflag have getters but no setters, so other code can read them but not
             * assign them. Only code that writes fields directly, such as a reflective JSON
             * mapper, can fill them.
             */
            private String state;
            private String autoflag;

            public String getState() {
                return state;
            }

            public String getAutoflag() {
                return autoflag;
            }

            public String getCode() {
                return code;
            }

            public String getDay() {
                return day;
            }

            public String getTotal() {
                return total;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setDay(String day) {
                this.day = day;
            }

            public void setTotal(String total) {
                this.total = total;
            }
        }

        public static class ConsBean {

            /**
             * count is a String; parse it before comparing, because as text "10" sorts before "9".
             */
            private String count;
            private String phone;

            public String getCount() {
                return count;
            }

            public String getPhone() {
                return phone;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }
        }

        public static class InfoBean {

            /**
             * chose and iscpu are raw strings and no allowed values are checked here, so compare
             * them as text.
             */
            private String chose;
            private String iscpu;
            private String picture;
            private String symbol;

            public String getChose() {
                return chose;
            }

            public String getIscpu() {
                return iscpu;
            }

            public String getPicture() {
                return picture;
            }

            public String getSymbol() {
                return symbol;
            }

            public void setChose(String chose) {
                this.chose = chose;
            }

            public void setIscpu(String iscpu) {
                this.iscpu = iscpu;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }

            public void setSymbol(String symbol) {
                this.symbol = symbol;
            }
        }
    }
}
