/*
 * Gson model for a response with err_msg, errno and a result made of five int values plus two
 * lists, sawData and tranData. Entries in both lists share the same shape: an int ss and a string
 * tg. Gson maps each JSON key named in @SerializedName onto the matching field, and the getters
 * and setters only store and return values. The two entry classes are separate types with
 * identical fields, so code that treats both lists alike has to handle each type or copy values
 * across.
 */
package lanlaro.com.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PowerBean {

    @SerializedName("err_msg")
    private String errMsg;
    @SerializedName("errno")
    private String errno;
    @SerializedName("result")
    private ResultBean result;

    public String getErrMsg() {
        return errMsg;
    }

    public String getErrno() {
        return errno;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setErrno(String errno) {
        this.errno = errno;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * These ints are primitives, so a missing key leaves 0, which cannot be told apart from a
         * sent 0. A non-numeric string in the JSON makes Gson throw a JsonSyntaxException while
         * parsing.
         */
        @SerializedName("anly")
        private int anly;
        @SerializedName("go")
        private int go;
        @SerializedName("power")
        private int power;
        @SerializedName("saw")
        private int saw;
        @SerializedName("sync")
        private int sync;
        /**
         * Both lists are null, not empty, when their keys are missing from the JSON. An empty JSON
         * array gives an empty list instead.
         */
        @SerializedName("sawData")
        private List<SawDataBean> sawData;
        @SerializedName("tranData")
        private List<TranDataBean> tranData;


        public int getAnly() {
            return anly;
        }

        public int getGo() {
            return go;
        }

        public int getPower() {
            return power;
        }

        public int getSaw() {
            return saw;
        }

        public int getSync() {
            return sync;
        }

        public List<SawDataBean> getSawData() {
            return sawData;
        }

        public List<TranDataBean> getTranData() {
            return tranData;
        }

        public void setAnly(int anly) {
            this.anly = anly;
        }

        public void setGo(int go) {
            this.go = go;
        }

        public void setPower(int power) {
            this.power = power;
        }

        public void setSaw(int saw) {
            this.saw = saw;
        }

        public void setSync(int sync) {
            this.sync = sync;
        }

        public void setSawData(List<SawDataBean> sawData) {
            this.sawData = sawData;
        }

        public void setTranData(List<TranDataBean> tranData) {
            this.tranData = tranData;
        }

        public static class SawDataBean {
            /**
             * ss defaults to 0 when its key is absent, and tg defaults to null.
             */
            @SerializedName("ss")
            private int ss;
            @SerializedName("tg")
            private String tg;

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

        public static class TranDataBean {

            /**
             * Same keys and types as SawDataBean, but a distinct class, so an instance of one
             * cannot be assigned to the other.
             */
            @SerializedName("ss")
            private int ss;
            @SerializedName("tg")
            private String tg;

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
