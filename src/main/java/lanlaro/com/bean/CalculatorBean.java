/*
 * Represents a calculator response: a list of per-item rows plus a top-level totalCny string
 * beside the error fields. Nothing in this class computes totalCny from the rows or checks it
 * against them. It is simply whatever value arrived.
 */
package lanlaro.com.bean;

import java.util.List;

public class CalculatorBean {

    private String err_msg;
    private String errno;
    private List<ResultBean> result;
    /**
     * Sits at the top level beside result, so it can be present even when result is null or empty.
     */
    private String totalCny;

    public String getErr_msg() {
        return err_msg;
    }

    public String getErrno() {
        return errno;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public String getTotalCny() {
        return totalCny;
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

    public void setTotalCny(String totalCny) {
        this.totalCny = totalCny;
    }

    public static class ResultBean {

        /**
         * cnvValue, cnyPrice and count are Strings; any arithmetic on them needs parsing by the
         * caller first.
         */
        private String cnvValue;
        private String cnyPrice;
        private String count;
        private String name;
        /**
         * pic is kept as a raw string; nothing here loads or checks it.
         */
        private String pic;

        public String getCnvValue() {
            return cnvValue;
        }

        public String getCnyPrice() {
            return cnyPrice;
        }

        public String getCount() {
            return count;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public void setCnvValue(String cnvValue) {
            this.cnvValue = cnvValue;
        }

        public void setCnyPrice(String cnyPrice) {
            this.cnyPrice = cnyPrice;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }
}
