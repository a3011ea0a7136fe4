package lanlaro.com.beancgi;

import java.util.List;

public class PoolLKLBean {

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

        private String conCount;
        private String kkbcount;
        private String power24;
        private String power30;
        private String pro24;
        /**
         * The key is spelled protal.
         */
        private String protal;
        private String unconCount;
        private String unkkbcount;
        private List<PayBean> pay;
        private List<PowerBean> power;

        public String getConCount() {
            return conCount;
        }

        public String getKkbcount() {
            return kkbcount;
        }

        public String getPower24() {
            return power24;
        }

        public String getPower30() {
            return power30;
        }

        public String getPro24() {
            return pro24;
        }

        public String getProtal() {
            return protal;
        }

        public String getUnconCount() {
            return unconCount;
        }

        public String getUnkkbcount() {
            return unkkbcount;
        }

        public List<PayBean> getPay() {
            return pay;
        }

        public List<PowerBean> getPower() {
            return power;
        }

        public void setConCount(String conCount) {
            this.conCount = conCount;
        }

        public void setKkbcount(String kkbcount) {
            this.kkbcount = kkbcount;
        }

        public void setPower24(String power24) {
            this.power24 = power24;
        }

        public void setPower30(String power30) {
            this.power30 = power30;
        }

        public void setPro24(String pro24) {
            this.pro24 = pro24;
        }

        public void setProtal(String protal) {
            this.protal = protal;
        }

        public void setUnconCount(String unconCount) {
            this.unconCount = unconCount;
        }

        public void setUnkkbcount(String unkkbcount) {
            this.unkkbcount = unkkbcount;
        }

        public void setPay(List<PayBean> pay) {
            this.pay = pay;
        }

        public void setPower(List<PowerBean> power) {
            this.power = power;
        }

        public static class PayBean {

            private String x;
            /**
             * y1 and y2 are decimal strings the caller parses with Float.valueOf.
             */
            private String y1;
            private String y2;

            public String getX() {
                return x;
            }

            public String getY1() {
                return y1;
            }

            public String getY2() {
                return y2;
            }

            public void setX(String x) {
                this.x = x;
            }

            public void setY1(String y1) {
                this.y1 = y1;
            }

            public void setY2(String y2) {
                this.y2 = y2;
            }
        }

        public static class PowerBean {

            private String x;
            /**
             * A decimal string the caller parses with Float.valueOf.
             */
            private String y;

            public String getX() {
                return x;
            }

            public String getY() {
                return y;
            }

            public void setX(String x) {
                this.x = x;
            }

            public void setY(String y) {
                this.y = y;
            }
        }
    }
}
