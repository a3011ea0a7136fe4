/*
 * Gson reads this reply by field name: the status pair, and a result object whose bridge,
 * conCount, unconCount, flow, online, pro24, protal and size are all strings, with a pay list of
 * x/y1/y2 rows beneath it. No conversion happens here, so every number arrives as text for the
 * caller to parse.
 */
package lanlaro.com.beancgi;

import java.util.List;

/**
 * Reply of the STORJ pool. Not the same shape as lanlaro.com.bean.PoolStorjBean.
 */
public class PooLStorjBean {

    private String err_msg;
    private String errno;
    /**
     * A single object. When the reply lacks result, getResult() is null and every nested read must
     * be guarded.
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

        private String bridge;
        private String conCount;
        private String flow;
        private String online;
        private String pro24;
        private String protal;
        private String size;
        private String unconCount;
        /**
         * Elements keep the server's order. A reply without pay leaves this null, not empty, so a
         * loop over it needs a null check first.
         */
        private List<PayBean> pay;

        public String getBridge() {
            return bridge;
        }

        public String getConCount() {
            return conCount;
        }

        public String getFlow() {
            return flow;
        }

        public String getOnline() {
            return online;
        }

        public String getPro24() {
            return pro24;
        }

        public String getProtal() {
            return protal;
        }

        public String getSize() {
            return size;
        }

        public String getUnconCount() {
            return unconCount;
        }

        public List<PayBean> getPay() {
            return pay;
        }

        public static class PayBean {

            private String x;
            /**
             * y1 and y2 are decimal strings the caller parses with Float.valueOf.
             */
            private String y1;
            /**
             * Parsed the same way as y1, so it must hold a decimal such as 0.5; text that is not a
             * number throws NumberFormatException.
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
    }
}
