/*
 * Gson reads a version reply: errno plus a result object with url and versionCode strings. There
 * is no err_msg field, so only errno reports a failure.
 */
package lanlaro.com.beancgi;

public class VersionBean {

    private String errno;
    private ResultBean result;

    public String getErrno() {
        return errno;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String url;
        /**
         * An integer sent as a string; the caller parses it.
         */
        private String versionCode;

        public String getUrl() {
            return url;
        }

        public String getVersionCode() {
            return versionCode;
        }
    }
}
