/*
 * Model for a response that carries only err_msg and errno, with no result payload.
 */
package lanlaro.com.beancgi;

public class ContractTurnOut {
    private String err_msg;
    private String errno;

    public String getErr_msg() {
        return err_msg;
    }

    public String getErrno() {
        return errno;
    }

    public void setErr_msg(String err_msg) {
        this.err_msg = err_msg;
    }

    public void setErrno(String errno) {
        this.errno = errno;
    }
}
