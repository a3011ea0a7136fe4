/*
 * Gson maps this reply by plain field names, with no annotations: the status pair and one result
 * object. That object holds conCount, unconCount, deadline, plot, plot1, plot2, pro24, protal and
 * size as strings, plus a pay list of x/y1/y2 rows. Renaming any field changes which JSON key it
 * reads.
 */
package lanlaro.com.beancgi;

import java.util.List;

public class PooLBurstBean {

    private String err_msg;
    private String errno;
    /**
     * One object, not a list. getResult() returns null when the reply has no result key, so the
     * nested getters need a guard.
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
        private String deadline;
        private String plot;
        private String plot1;
        private String plot2;
        private String pro24;
        private String protal;
        private String size;
        private String unconCount;
        /**
         * Each element is a PayBean. The list keeps the server's order and is null when the key is
         * absent.
         */
        private List<PayBean> pay;

        public String getConCount() {
            return conCount;
        }

        public String getDeadline() {
            return deadline;
        }

        public String getPlot() {
            return plot;
        }

        public String getPlot1() {
            return plot1;
        }

        public String getPlot2() {
            return plot2;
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
             * Like y1, this must be a numeric string; an empty string makes Float.valueOf throw
             * NumberFormatException.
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
