/*
 * A one-field event object: the tag string is fixed at construction but can be replaced later
 * through setPubTag.
 */
package lanlaro.com.bean;

/**
 * EventBus event; pubTag names what happened (e.g. "recycle").
 */
public class MyEvent {

    private String pubTag;

    public MyEvent(String pubTag) {
        this.pubTag = pubTag;
    }

    public String getPubTag() {
        return pubTag;
    }

    public void setPubTag(String pubTag) {
        this.pubTag = pubTag;
    }
}
