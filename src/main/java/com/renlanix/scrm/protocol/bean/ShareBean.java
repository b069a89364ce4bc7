package com.renlanix.scrm.protocol.bean;

/**
 * What a web page asks to share (Gson, from the bridge's shareUrl): link, title, thumbnail and
 * description.
 */
public class ShareBean {
    private String url;
    private String title;
    private String img;
    private String content;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getContent() {
        return content;
    }
}
