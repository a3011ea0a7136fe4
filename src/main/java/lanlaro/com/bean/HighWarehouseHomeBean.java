/*
 * Represents a warehouse home list: each result entry carries a name, a pic string, an hftval
 * string, the strings ff and vv, and one int iss. These sit beside the top-level error text and
 * code. No annotations are present, so JSON keys must match field names, and only iss is converted
 * to a number.
 */
package lanlaro.com.bean;

import java.util.List;

/**
 * Describle: 量化仓库首页
 */
public class HighWarehouseHomeBean {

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

        private String ff;
        /**
         * hftval repeats a field name from BalanceBean's result, but the two classes are unrelated
         * types.
         */
        private String hftval;
        /**
         * iss is the only int. A missing key yields 0, indistinguishable from a sent zero, while
         * the String fields stay null when absent.
         */
        private int iss;
        private String name;
        private String pic;
        private String vv;

        public String getFf() {
            return ff;
        }

        public String getHftval() {
            return hftval;
        }

        public int getIss() {
            return iss;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public String getVv() {
            return vv;
        }

        public void setFf(String ff) {
            this.ff = ff;
        }

        public void setHftval(String hftval) {
            this.hftval = hftval;
        }

        public void setIss(int iss) {
            this.iss = iss;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setVv(String vv) {
            this.vv = vv;
        }
    }
}
