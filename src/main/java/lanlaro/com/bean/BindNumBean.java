/*
 * Wraps a response whose result carries one integer count, alongside the usual error text and
 * code. Gson maps each key through its @SerializedName value.
 */
package lanlaro.com.bean;

import com.google.gson.annotations.SerializedName;

public class BindNumBean {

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
         * Kept as an int, not a String, so a missing key gives 0, which cannot be told apart from
         * a real zero. A non-numeric value makes Gson throw during parsing.
         */
        @SerializedName("machinecount")
        private int machinecount;

        public int getMachinecount() {
            return machinecount;
        }

        public void setMachinecount(int machinecount) {
            this.machinecount = machinecount;
        }
    }
}
