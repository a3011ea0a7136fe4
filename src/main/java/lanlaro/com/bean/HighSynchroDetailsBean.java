/*
 * Models synchronisation details as a list of entries, each naming a pair and carrying its own
 * data list of tg and ss values. A caller walks two levels, entries and then their data, and
 * either list may be null when its key is absent. Gson maps every key through @SerializedName.
 */
package lanlaro.com.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Describle: 同步详情
 */
public class HighSynchroDetailsBean {

    @SerializedName("err_msg")
    private String errMsg;
    @SerializedName("errno")
    private String errno;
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

    public static class ResultBean {

        @SerializedName("pair")
        private String pair;
        /**
         * Nested per entry, so an empty data list for one pair says nothing about the others.
         */
        @SerializedName("data")
        private List<DataBean> data;

        public String getPair() {
            return pair;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setPair(String pair) {
            this.pair = pair;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            @SerializedName("tg")
            private String tg;
            /**
             * ss is an int here, as in HighSynchroBean, so a missing key gives 0; tg stays a
             * String and is null when absent.
             */
            @SerializedName("ss")
            private int ss;

            public int getSs() {
                return ss;
            }

            public String getTg() {
                return tg;
            }

            public void setSs(int ss) {
                this.ss = ss;
            }

            public void setTg(String tg) {
                this.tg = tg;
            }
        }
    }
}
