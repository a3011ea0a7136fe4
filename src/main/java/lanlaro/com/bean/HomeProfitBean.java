package lanlaro.com.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Maps a JSON reply made of an errno and err_msg pair and a list of entries with name, pic and vv
 * fields.
 */
public class HomeProfitBean {

    /**
     * Every field is annotated, so the Java names can change without changing the JSON keys that
     * are read.
     */
    @SerializedName("err_msg")
    private String errMsg;
    @SerializedName("errno")
    private String errno;
    /**
     * A list here, unlike HomeDataBean's single result object; it is null when the key is absent.
     */
    @SerializedName("result")
    private List<ResultBean> result;

    public String getErrMsg() {
        return errMsg;
    }

    public String getErrno() {
        return errno;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        @SerializedName("name")
        private String name;
        @SerializedName("pic")
        private String pic;
        @SerializedName("vv")
        private String vv;

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public String getVv() {
            return vv;
        }
    }
}
