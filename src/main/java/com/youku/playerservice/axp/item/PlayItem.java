package com.youku.playerservice.axp.item;

/**
 * Stand-in: the item now playing; its language code and stream address.
 */
public class PlayItem {
    private String langCode;
    private String playUrl;

    public String getLangCode() {
        return langCode;
    }

    public void setLangCode(String langCode) {
        this.langCode = langCode;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }
}
