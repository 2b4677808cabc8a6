package com.youku.arch.v3.core;

import java.io.Serializable;

/**
 * One entry of a node's "render" array: how to draw it (a type and a template URL with its
 * parameters in the query).
 */
public class Render implements Serializable {

    private String type;
    private String url;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
