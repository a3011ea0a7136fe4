/*
 * Gson reads a reply whose result is a single object rather than a list: the two totals proall and
 * rmball, plus a pro list of ProBean rows. Each row holds dd, power, x and the y1/y2 pair, all as
 * strings, so any numeric use needs parsing by the caller.
 */
package lanlaro.com.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PoolProfitBean {

    @SerializedName("err_msg")
    private String errMsg;
    @SerializedName("errno")
    private String errno;
    /**
     * Declared as an object, so a reply that carries an array under result fails to parse with
     * this class.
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

    public static class ResultBean {

        @SerializedName("proall")
        private String proall;
        @SerializedName("rmball")
        private String rmball;
        /**
         * The JSON key pro holds this list. It is null when the key is absent and empty when the
         * server sends an empty array.
         */
        @SerializedName("pro")
        private List<ProBean> pro;

        public String getProall() {
            return proall;
        }

        public String getRmball() {
            return rmball;
        }

        public List<ProBean> getPro() {
            return pro;
        }

        public static class ProBean {

            @SerializedName("dd")
            private String dd;
            @SerializedName("power")
            private String power;
            @SerializedName("x")
            private String x;
            /**
             * y1 and y2 are decimal strings the caller parses with Float.valueOf.
             */
            @SerializedName("y1")
            private String y1;
            /**
             * Float.valueOf throws NumberFormatException on a non-numeric string and
             * NullPointerException on null, so a missing or blank y2 breaks that parse.
             */
            @SerializedName("y2")
            private String y2;

            public String getDd() {
                return dd;
            }

            public String getPower() {
                return power;
            }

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
