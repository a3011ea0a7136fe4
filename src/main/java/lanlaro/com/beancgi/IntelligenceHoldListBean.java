/*
 * Model for a response whose result object wraps one list, cons, of entries holding ccode, earn
 * and isRunning as strings.
 */
package lanlaro.com.beancgi;

import java.util.List;

public class IntelligenceHoldListBean {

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
         * Reaching an entry takes two null checks, first getResult() and then getCons(), since
         * either level is null when its key is missing.
         */
        private List<ConsBean> cons;

        public List<ConsBean> getCons() {
            return cons;
        }

        public void setCons(List<ConsBean> cons) {
            this.cons = cons;
        }

        public static class ConsBean {

            private String ccode;
            private String earn;
            /**
             * isRunning is a string, not a boolean, so a JSON true arrives as the text "true".
             * Test its content rather than treating it as a flag.
             */
            private String isRunning;

            public String getCcode() {
                return ccode;
            }

            public String getEarn() {
                return earn;
            }

            public String getIsRunning() {
                return isRunning;
            }

            public void setCcode(String ccode) {
                this.ccode = ccode;
            }

            public void setEarn(String earn) {
                this.earn = earn;
            }

            public void setIsRunning(String isRunning) {
                this.isRunning = isRunning;
            }
        }
    }
}
