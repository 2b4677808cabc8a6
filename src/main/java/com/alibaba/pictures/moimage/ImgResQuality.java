package com.alibaba.pictures.moimage;

/** The quality a CDN image url asks for; NON leaves it to the network-based choice. */
public enum ImgResQuality {
    NON("");

    private final String value;

    ImgResQuality(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
