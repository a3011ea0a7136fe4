/*
 * Holds the parsed response for the activity home screen: an error message, an error code and a
 * list of records, each record a flat set of trading fields. Gson fills each field from the JSON
 * key named in its @SerializedName annotation. That means a Java field can be renamed safely, but
 * changing an annotation string breaks the mapping. Every value, prices included, is kept as a
 * String, so callers parse numbers themselves.
 */
package lanlaro.com.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Describle: 活动首页
 */
public class ActivityHomeBean {

    /**
     * The Java name errMsg differs from the JSON key err_msg; only the annotation links them, so
     * removing it leaves this field null.
     */
    @SerializedName("err_msg")
    private String errMsg;
    /**
     * errno is text, not a number, so compare it with equals. If the server sends a JSON number,
     * Gson stores its textual form, for example 0 becomes "0".
     */
    @SerializedName("errno")
    private String errno;
    /**
     * A missing "result" key leaves this null rather than an empty list, so check for null before
     * iterating.
     */
    @SerializedName("result")
    private List<ResultBean> result;

    public String getErrMsg() {
        return errMsg;
    }

    public String getErrno() {
        return errno;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setErrno(String errno) {
        this.errno = errno;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One element of the result array; any key absent from an element leaves the matching field
     * null.
     */
    public static class ResultBean {

        @SerializedName("account")
        private String account;
        /**
         * buyprice and sellprice are not parsed here; a caller turning them into numbers must
         * handle null and non-numeric text.
         */
        @SerializedName("buyprice")
        private String buyprice;
        @SerializedName("coinpair")
        private String coinpair;
        @SerializedName("picture")
        private String picture;
        @SerializedName("sellprice")
        private String sellprice;
        @SerializedName("status")
        private String status;
        /**
         * time is kept as the raw text the server sends; nothing here converts it to a date.
         */
        @SerializedName("time")
        private String time;
        @SerializedName("tradestyle")
        private String tradestyle;
        @SerializedName("type")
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

        public void setType(String type) {
            this.type = type;
        }
    }
}
