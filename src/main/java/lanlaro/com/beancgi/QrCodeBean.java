/*
 * Gson reads a reply whose result object carries one qrcode string. getResult() is null when the
 * reply omits result, so check it before reading qrcode.
 */
package lanlaro.com.beancgi;

public class QrCodeBean {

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

    public static class ResultBean {

        private String qrcode;

        public String getQrcode() {
            return qrcode;
        }
    }
}
