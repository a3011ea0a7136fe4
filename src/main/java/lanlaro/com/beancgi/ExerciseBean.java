/*
 * Model for a response whose result is a list of records, each holding account, price, pair,
 * picture, status, time, style, txid and type values, all as strings. With no @SerializedName,
 * default field naming binds each key to the field of the same name, so the field spelling is the
 * wire format. The bean only stores values, and status, type and time are left as raw text for the
 * caller to interpret.
 */
package lanlaro.com.beancgi;

import java.util.List;

public class ExerciseBean {

    private String err_msg;
    private String errno;
    /**
     * Null when the result key is missing; an empty JSON array gives an empty list instead.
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

        private String account;
        /**
         * buyprice and sellprice are text, so comparing them as strings puts "10" before "9".
         * Parse them before comparing or summing.
         */
        private String buyprice;
        private String coinpair;
        private String picture;
        private String sellprice;
        private String status;
        /**
         * time keeps whatever format the JSON sends; no parsing or timezone handling happens here.
         */
        private String time;
        private String tradestyle;
        private String txid;
        private String type;

        public String getAccount() {
            return account;
        }

        public String getBuyprice() {
            return buyprice;
        }

        public String getCoinpair() {
            return coinpair;
        }

        public String getPicture() {
            return picture;
        }

        public String getSellprice() {
            return sellprice;
        }

        public String getStatus() {
            return status;
        }

        public String getTime() {
            return time;
        }

        public String getTradestyle() {
            return tradestyle;
        }

        public String getTxid() {
            return txid;
        }

        public String getType() {
            return type;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public void setBuyprice(String buyprice) {
            this.buyprice = buyprice;
        }

        public void setCoinpair(String coinpair) {
            this.coinpair = coinpair;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public void setSellprice(String sellprice) {
            this.sellprice = sellprice;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setTradestyle(String tradestyle) {
            this.tradestyle = tradestyle;
        }

        public void setTxid(String txid) {
            this.txid = txid;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
