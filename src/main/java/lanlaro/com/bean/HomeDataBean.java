package lanlaro.com.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeDataBean {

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
         * An int: 1 announces the message named by nid and notify.
         */
        private int hasNotify;
        private String nid;
        private String notify;
        /**
         * Total hashrate in MH/s, a decimal string the caller parses.
         */
        private String power;
        private String pro24;
        private String proTol;
        private String unuseMiner;
        private String useMiner;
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

        public void setHasNotify(int hasNotify) {
            this.hasNotify = hasNotify;
        }

        public void setNid(String nid) {
            this.nid = nid;
        }

        public void setNotify(String notify) {
            this.notify = notify;
        }

        public void setPower(String power) {
            this.power = power;
        }

        public void setPro24(String pro24) {
            this.pro24 = pro24;
        }

        public void setProTol(String proTol) {
            this.proTol = proTol;
        }

        public void setUnuseMiner(String unuseMiner) {
            this.unuseMiner = unuseMiner;
        }

        public void setUseMiner(String useMiner) {
            this.useMiner = useMiner;
        }

        public void setHft(List<HftBean> hft) {
            this.hft = hft;
        }

        public void setPowers(List<PowersBean> powers) {
            this.powers = powers;
        }

        public static class HftBean {

            /**
             * "float" is a Java keyword, so the key is mapped onto floatX.
             */
            @SerializedName("float")
            private String floatX;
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

            public void setFloatX(String floatX) {
                this.floatX = floatX;
            }

            public void setHftval(String hftval) {
                this.hftval = hftval;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        public static class PowersBean {

            private String name;
            private String power;

            public String getName() {
                return name;
            }

            public String getPower() {
                return power;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPower(String power) {
                this.power = power;
            }
        }
    }
}
