/*
 * Carries a balance response: error fields plus one result object holding several balance values
 * and a symbol, all kept as Strings with no conversion. No field is annotated, so field names
 * double as JSON keys.
 */
package lanlaro.com.bean;

/**
 * Describle: 余额
 */
public class BalanceBean {

    private String err_msg;
    private String errno;
    /**
     * A single object rather than a list; if the key is absent, this is null.
     */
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

        private String amount;
        /**
         * Stored as text, so any arithmetic on amount, cny or hftval needs parsing by the caller,
         * which must allow for null.
         */
        private String cny;
        private String hftval;
        /**
         * Camel case here while err_msg uses an underscore. Key spellings in this class are
         * therefore mixed, and each one must equal its field name exactly.
         */
        private String swalletAmount;
        private String symbol;

        public String getAmount() {
            return amount;
        }

        public String getCny() {
            return cny;
        }

        public String getHftval() {
            return hftval;
        }

        public String getSwalletAmount() {
            return swalletAmount;
        }

        public String getSymbol() {
            return symbol;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setCny(String cny) {
            this.cny = cny;
        }

        public void setHftval(String hftval) {
            this.hftval = hftval;
        }

        public void setSwalletAmount(String swalletAmount) {
            this.swalletAmount = swalletAmount;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }
    }
}
