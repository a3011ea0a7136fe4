/*
 * Model for a response whose result holds two int counts, concount and machinecount, beside
 * err_msg and errno.
 */
package lanlaro.com.beancgi;

public class KkbflushCountBean {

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
         * Both counts default to 0 when their keys are missing, so a zero can mean either an
         * absent key or an actual count of none.
         */
        private int concount;
        private int machinecount;

        public int getConcount() {
            return concount;
        }

        public int getMachinecount() {
            return machinecount;
        }

        public void setConcount(int concount) {
            this.concount = concount;
        }

        public void setMachinecount(int machinecount) {
            this.machinecount = machinecount;
        }
    }
}
