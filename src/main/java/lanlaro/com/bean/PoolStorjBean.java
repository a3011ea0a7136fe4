/*
 * Gson model for a response envelope: an error message and errno string alongside a result object,
 * which Gson fills by matching each JSON key named in @SerializedName to its field. The nested
 * ResultBean holds summary values kept as text, plus a pro list of ProBean points, each a string x
 * with two doubles. Callers read it through the getters after deserialization. Nothing here checks
 * or converts values, so any parsing of the string fields happens at the caller.
 */
package lanlaro.com.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PoolStorjBean {

    @SerializedName("err_msg")
    private String errMsg;
    @SerializedName("errno")
    private String errno;
    /**
     * result stays null when the JSON has no result key or sets it to null, so calling
     * getResult().getPro() needs a null check first.
     */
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

        @SerializedName("bridge")
        private String bridge;
        @SerializedName("flow")
        private String flow;
        @SerializedName("online")
        private String online;
        /**
         * This list is null rather than empty when the key is absent. The getter hands back the
         * list itself, so edits made through it change this bean.
         */
        @SerializedName("pro")
        private List<ProBean> pro;
        @SerializedName("pro24")
        private String pro24;
        /**
         * Like the other summary fields here, proTol is text; a JSON number in this key arrives as
         * its string form, such as 42 becoming "42".
         */
        @SerializedName("proTol")
        private String proTol;
        @SerializedName("space")
        private String space;



        public String getBridge() {
            return bridge;
        }

        public String getFlow() {
            return flow;
        }

        public String getOnline() {
            return online;
        }

        public List<ProBean> getPro() {
            return pro;
        }

        public String getPro24() {
            return pro24;
        }

        public String getProTol() {
            return proTol;
        }

        public String getSpace() {
            return space;
        }

        public void setBridge(String bridge) {
            this.bridge = bridge;
        }

        public void setFlow(String flow) {
            this.flow = flow;
        }

        public void setOnline(String online) {
            this.online = online;
        }

        public void setPro(List<ProBean> pro) {
            this.pro = pro;
        }

        public void setPro24(String pro24) {
            this.pro24 = pro24;
        }

        public void setProTol(String proTol) {
            this.proTol = proTol;
        }

        public void setSpace(String space) {
            this.space = space;
        }

        public static class ProBean {

            @SerializedName("x")
            private String x;
            /**
             * As a primitive double, y1 reads 0.0 when the key is missing, the same as a real
             * zero. A quoted number such as "2.5" is parsed by Gson into 2.5.
             */
            @SerializedName("y1")
            private double y1;
            @SerializedName("y2")
            private double y2;

            public String getX() {
                return x;
            }

            public double getY1() {
                return y1;
            }

            public double getY2() {
                return y2;
            }

            public void setX(String x) {
                this.x = x;
            }

            public void setY1(double y1) {
                this.y1 = y1;
            }

            public void setY2(double y2) {
                this.y2 = y2;
            }
        }
    }
}
