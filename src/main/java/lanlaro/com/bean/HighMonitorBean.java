/*
 * Models a monitor response whose result holds two names, a depth list of ask and bid pairs, and
 * two separate price lists. Value1Bean and Value2Bean have the same structure but are distinct
 * types, so a list of one cannot stand in for the other. No annotations are used, so field names
 * serve as keys, and every value, prices included, stays a String.
 */
package lanlaro.com.bean;

import java.util.List;

public class HighMonitorBean {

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

        /**
         * exname1 and exname2 are separate fields rather than a list, so this result holds at most
         * two names.
         */
        private String exname1;
        private String exname2;
        /**
         * Nothing here enforces equal lengths among depth, value1 and value2, nor any order within
         * them, so index each list on its own bounds.
         */
        private List<DepthBean> depth;
        private List<Value1Bean> value1;
        private List<Value2Bean> value2;

        public String getExname1() {
            return exname1;
        }

        public String getExname2() {
            return exname2;
        }

        public List<DepthBean> getDepth() {
            return depth;
        }

        public List<Value1Bean> getValue1() {
            return value1;
        }

        public List<Value2Bean> getValue2() {
            return value2;
        }

        public void setExname1(String exname1) {
            this.exname1 = exname1;
        }

        public void setExname2(String exname2) {
            this.exname2 = exname2;
        }

        public void setDepth(List<DepthBean> depth) {
            this.depth = depth;
        }

        public void setValue1(List<Value1Bean> value1) {
            this.value1 = value1;
        }

        public void setValue2(List<Value2Bean> value2) {
            this.value2 = value2;
        }

        public static class DepthBean {

            /**
             * ask and bid are text. Comparing them as strings puts "10.1" before "9.5", so parse
             * them before any ordering.
             */
            private String ask;
            private String bid;

            public String getAsk() {
                return ask;
            }

            public String getBid() {
                return bid;
            }

            public void setAsk(String ask) {
                this.ask = ask;
            }

            public void setBid(String bid) {
                this.bid = bid;
            }
        }

        public static class Value1Bean {

            /**
             * The single price string per entry; null if the entry lacks the key.
             */
            private String price;

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }

        /**
         * Same single price field as Value1Bean, but a separate type, so the two lists cannot be
         * mixed.
         */
        public static class Value2Bean {

            private String price;

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
    }
}
