/*
 * Holds a balance detail response whose result is a list of transaction records, each a flat set
 * of String fields. The record shape matches BalancePresentDetailBean field for field. Even so,
 * the two nested ResultBean types are distinct, so a list of one cannot be assigned to a variable
 * of the other.
 */
package lanlaro.com.bean;

import java.util.List;

/**
 * Describle: 明细 充值提现
 */
public class BalanceDetailedBean {

    private String err_msg;
    private String errno;
    /**
     * An empty JSON array gives an empty list, while a missing key gives null; callers must handle
     * both.
     */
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

        private String actualvalue;
        /**
         * createtime is whatever text the server sends; nothing here parses it into a date or
         * orders records by it.
         */
        private String createtime;
        private String ret;
        private String txno;
        /**
         * txstate and type are raw strings and no codes are decoded here, so comparisons against
         * specific values belong to the caller.
         */
        private String txstate;
        private String type;

        public String getActualvalue() {
            return actualvalue;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getRet() {
            return ret;
        }

        public String getTxno() {
            return txno;
        }

        public String getTxstate() {
            return txstate;
        }

        public String getType() {
            return type;
        }

        public void setActualvalue(String actualvalue) {
            this.actualvalue = actualvalue;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setRet(String ret) {
            this.ret = ret;
        }

        public void setTxno(String txno) {
            this.txno = txno;
        }

        public void setTxstate(String txstate) {
            this.txstate = txstate;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
