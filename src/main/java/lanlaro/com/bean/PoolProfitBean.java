package lanlaro.com.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PoolProfitBean {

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

        @SerializedName("proall")
        private String proall;
        @SerializedName("rmball")
        private String rmball;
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

        public void setProall(String proall) {
            this.proall = proall;
        }

        public void setRmball(String rmball) {
            this.rmball = rmball;
        }

        public void setPro(List<ProBean> pro) {
            this.pro = pro;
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

            public void setDd(String dd) {
                this.dd = dd;
            }

            public void setPower(String power) {
                this.power = power;
            }

            public void setX(String x) {
                this.x = x;
            }

            public void setY1(String y1) {
                this.y1 = y1;
            }

            public void setY2(String y2) {
                this.y2 = y2;
            }
        }
    }
}
