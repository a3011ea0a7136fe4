/*
 * Gson reads this reply by field name into the status pair and a result object. That object has
 * count strings (conCount, unconCount, kkbcount, unkkbcount), power24, power30, pro24 and protal,
 * and two row lists: pay with x/y1/y2 and power with x/y. Everything stays a string until the
 * caller parses it.
 */
package lanlaro.com.beancgi;

import java.util.List;

public class PoolLKLBean {

    private String err_msg;
    private String errno;
    /**
     * An object under result; it is null when the key is missing, and then every getter on it
     * throws a NullPointerException.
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
        /**
         * Keeps the server's order; null when the reply has no pay key.
         */
        private List<PayBean> pay;
        /**
         * The JSON key power holds a list here, while power24 and power30 are separate single
         * strings.
         */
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

        public static class PayBean {

            private String x;
            /**
             * y1 and y2 are decimal strings the caller parses with Float.valueOf.
             */
            private String y1;
            /**
             * Must parse with Float.valueOf just as y1 does; a null or non-numeric value throws
             * there.
             */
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
        }

        /**
         * One x/y row of the power list, filled by the field names x and y.
         */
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
        }
    }
}
