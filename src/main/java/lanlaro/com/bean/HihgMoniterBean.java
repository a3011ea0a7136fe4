/*
 * Holds a list of entries, each pairing an exs string with a pair string, plus error text and
 * code. It differs from HighMonitorBean, where result is one object; here result is a list.
 */
package lanlaro.com.bean;

import java.util.List;

/**
 * Describle: 价格监控币种
 */
public class HihgMoniterBean {

    private String err_msg;
    private String errno;
    private List<ResultBean> result;

    public String getErr_msg() {
        return err_msg;
    }

    public String getErrno() {
        return errno;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setErr_msg(String err_msg) {
        this.err_msg = err_msg;
    }

    public void setErrno(String errno) {
        this.errno = errno;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Both values are raw Strings; nothing here splits, trims or validates them.
         */
        private String exs;
        private String pair;

        public String getExs() {
            return exs;
        }

        public String getPair() {
            return pair;
        }

        public void setExs(String exs) {
            this.exs = exs;
        }

        public void setPair(String pair) {
            this.pair = pair;
        }
    }
}
