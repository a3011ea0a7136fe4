/*
 * Fields map to JSON keys by their exact names, so err_msg keeps its underscore.
 */
package lanlaro.com.beancgi;

/**
 * Carries only the status pair; the reply has no result.
 */
public class ReleaseKkbBean {

    private String err_msg;
    private String errno;

    public String getErr_msg() {
        return err_msg;
    }

    public String getErrno() {
        return errno;
    }
}
