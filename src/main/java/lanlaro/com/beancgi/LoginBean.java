/*
 * Model for a response whose result carries three int values, buy, con_bind and kkb_bind, plus
 * mobile and token strings.
 */
package lanlaro.com.beancgi;

public class LoginBean {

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

        private int buy;
        /**
         * Field names with underscores match their JSON keys under default naming. Each int reads
         * 0 when its key is absent, the same as a sent 0.
         */
        private int con_bind;
        private int kkb_bind;
        private String mobile;
        /**
         * The token is only stored here; keeping it between calls or attaching it to later
         * requests happens outside this bean.
         */
        private String token;

        public int getBuy() {
            return buy;
        }

        public int getCon_bind() {
            return con_bind;
        }

        public int getKkb_bind() {
            return kkb_bind;
        }

        public String getMobile() {
            return mobile;
        }

        public String getToken() {
            return token;
        }

        public void setBuy(int buy) {
            this.buy = buy;
        }

        public void setCon_bind(int con_bind) {
            this.con_bind = con_bind;
        }

        public void setKkb_bind(int kkb_bind) {
            this.kkb_bind = kkb_bind;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
