/*
 * Maps a JSON reply made of an errno and err_msg pair plus a result object with string fields and
 * two lists. Fields without @SerializedName read the JSON key of the same name, so renaming such a
 * field changes what is parsed.
 */
package lanlaro.com.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeDataBean {

    private String err_msg;
    /**
     * errno is a string, so callers must compare it as text.
     */
    private String errno;
    /**
     * Stays null when the reply has no result key, so check it before reading.
     */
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

        /**
         * An int: 1 announces the message named by nid and notify.
         */
        private int hasNotify;
        private String nid;
        private String notify;
        /**
         * Total hashrate in MH/s, a decimal string the caller parses.
         */
        private String power;
        /**
         * pro24, proTol, unuseMiner and useMiner are all strings, so any numeric use needs
         * parsing.
         */
        private String pro24;
        private String proTol;
        private String unuseMiner;
        private String useMiner;
        /**
         * Both lists are null, not empty, when their keys are missing.
         */
        private List<HftBean> hft;
        private List<PowersBean> powers;

        public int getHasNotify() {
            return hasNotify;
        }

        public String getNid() {
            return nid;
        }

        public String getNotify() {
            return notify;
        }

        public String getPower() {
            return power;
        }

        public String getPro24() {
            return pro24;
        }

        public String getProTol() {
            return proTol;
        }

        public String getUnuseMiner() {
            return unuseMiner;
        }

        public String getUseMiner() {
            return useMiner;
        }

        public List<HftBean> getHft() {
            return hft;
        }

        public List<PowersBean> getPowers() {
            return powers;
        }

        public static class HftBean {

            /**
             * "float" is a Java keyword, so the key is mapped onto floatX.
             */
            @SerializedName("float")
            private String floatX;
            /**
             * Every HftBean field except floatX uses its own name as the JSON key.
             */
            private String hftval;
            private String name;
            private String path;
            private String value;

            public String getFloatX() {
                return floatX;
            }

            public String getHftval() {
                return hftval;
            }

            public String getName() {
                return name;
            }

            public String getPath() {
                return path;
            }

            public String getValue() {
                return value;
            }
        }

        public static class PowersBean {

            /**
             * Holds a name with its own power string, separate from the result's total.
             */
            private String name;
            private String power;

            public String getName() {
                return name;
            }

            public String getPower() {
                return power;
            }
        }
    }
}
