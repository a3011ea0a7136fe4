/*
 * Model for a response whose result is a list of entries, each with a name, a pic and three
 * numeric values carried as strings. A top-level totalCny string sits beside err_msg and errno.
 * Under default field naming each field name is its JSON key, so spellings such as err_msg must
 * stay as they are.
 */
package lanlaro.com.beancgi;

import java.util.List;

public class CalcuLatorBean {

    private String err_msg;
    private String errno;
    /**
     * totalCny sits on the outer bean, not inside the list entries, and is held as text that the
     * caller converts if a number is needed.
     */
    private String totalCny;
    /**
     * Null when the result key is missing; the getter returns this list, not a copy.
     */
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
         * All values are strings, so a JSON number such as 12.5 arrives as the text "12.5", and
         * arithmetic needs an explicit parse.
         */
        private String cnvValue;
        private String cnyPrice;
        private String count;
        private String name;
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
