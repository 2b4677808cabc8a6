package com.velnotor.onearch.adapter.request;

/**
 * One "dr" request parameter, a key and its value, sent as json.
 */
public class DRParam {

    private String key;

    private String value;

    public DRParam() {
    }

    public DRParam(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
