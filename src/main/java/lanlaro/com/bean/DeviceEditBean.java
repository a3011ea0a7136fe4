/*
 * Holds a device edit response: result wraps an info list whose entries each carry an address
 * code, an integer codenum, an online string, two picture strings and a symbol. Gson matches JSON
 * keys through the @SerializedName values. Java names can therefore change freely, but the
 * annotation strings cannot. Of the nested fields, only codenum is numeric; the rest stay as text.
 */
package lanlaro.com.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeviceEditBean {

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
        /**
         * Null when the key is absent; an empty array gives an empty list.
         */
        @SerializedName("info")
        private List<InfoBean> info;

        public List<InfoBean> getInfo() {
            return info;
        }

        public void setInfo(List<InfoBean> info) {
            this.info = info;
        }

        public static class InfoBean {

            @SerializedName("addresscode")
            private String addresscode;
            /**
             * codenum is the only int. A missing key leaves 0, and a non-numeric string makes Gson
             * fail the whole parse. The String fields, by contrast, accept JSON numbers and
             * booleans as text.
             */
            @SerializedName("codenum")
            private int codenum;
            /**
             * isonline is a String, not a boolean, so test it with equals against the exact text
             * the server sends.
             */
            @SerializedName("isonline")
            private String isonline;
            @SerializedName("picture")
            private String picture;
            @SerializedName("symbol")
            private String symbol;
            /**
             * picture and workpicture are two independent strings; nothing here chooses between
             * them.
             */
            @SerializedName("workpicture")
            private String workpicture;

            public String getAddresscode() {
                return addresscode;
            }

            public int getCodenum() {
                return codenum;
            }

            public String getIsonline() {
                return isonline;
            }

            public String getPicture() {
                return picture;
            }

            public String getSymbol() {
                return symbol;
            }

            public String getWorkpicture() {
                return workpicture;
            }

            public void setAddresscode(String addresscode) {
                this.addresscode = addresscode;
            }

            public void setCodenum(int codenum) {
                this.codenum = codenum;
            }

            public void setIsonline(String isonline) {
                this.isonline = isonline;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }

            public void setSymbol(String symbol) {
                this.symbol = symbol;
            }

            public void setWorkpicture(String workpicture) {
                this.workpicture = workpicture;
            }
        }
    }
}
