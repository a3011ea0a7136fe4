/*
 * Model for a response whose result object holds four strings (bincon, pro24, prototal, qrCode)
 * and a txs list of records. Each record has ccode, createTime, new_phone, old_phone and type.
 * With no annotations, field names double as JSON keys, so new_phone and old_phone keep their
 * underscores to match. The bean stores values as given and leaves all interpretation to the
 * caller.
 */
package lanlaro.com.beancgi;

import java.util.List;

public class IntelligenceManageBean {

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

        private String bincon;//key 的名字
        /**
         * pro24 and prototal are text, and turning them into numbers for display or arithmetic is
         * left to the caller.
         */
        private String pro24;//昨日流量
        private String prototal;//总流量
        /**
         * qrCode is held as a plain string; no decoding or image building happens here.
         */
        private String qrCode;
        /**
         * Null rather than empty when the txs key is absent.
         */
        private List<TxsBean> txs;

        public String getBincon() {
            return bincon;
        }

        public String getPro24() {
            return pro24;
        }

        public String getPrototal() {
            return prototal;
        }

        public String getQrCode() {
            return qrCode;
        }

        public List<TxsBean> getTxs() {
            return txs;
        }

        public void setBincon(String bincon) {
            this.bincon = bincon;
        }

        public void setPro24(String pro24) {
            this.pro24 = pro24;
        }

        public void setPrototal(String prototal) {
            this.prototal = prototal;
        }

        public void setQrCode(String qrCode) {
            this.qrCode = qrCode;
        }

        public void setTxs(List<TxsBean> txs) {
            this.txs = txs;
        }

        public static class TxsBean {

            private String ccode;
            /**
             * createTime is raw text in whatever format the JSON sends.
             */
            private String createTime;
            private String new_phone;
            private String old_phone;
            private String type;

            public String getCcode() {
                return ccode;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getNew_phone() {
                return new_phone;
            }

            public String getOld_phone() {
                return old_phone;
            }

            public String getType() {
                return type;
            }

            public void setCcode(String ccode) {
                this.ccode = ccode;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setNew_phone(String new_phone) {
                this.new_phone = new_phone;
            }

            public void setOld_phone(String old_phone) {
                this.old_phone = old_phone;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
