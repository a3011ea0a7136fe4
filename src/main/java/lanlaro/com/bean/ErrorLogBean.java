/*
 * Holds the crash-log upload reply, whose single status field is exposed only through a getter.
 */
package lanlaro.com.bean;

/**
 * Reply of the crash-log upload. It has no errno envelope, only status.
 */
public class ErrorLogBean {

    /**
     * 0 means the log was accepted; a missing key also reads as 0.
     */
    private int status;

    public int getStatus() {
        return status;
    }
}
