package com.alibaba.pictures.bricks.home;

import java.io.Serializable;

/**
 * A search word of the home guide bar or a channel's search box, with its optional label and the
 * recommendation fields that go into tracking.
 */
public class KeyWord implements Serializable {

    private String keyword;
    public String labelText;
    public String labelColor1;
    public String labelColor2;
    public String labelIcon;
    public String alg;
    public String comboDispatchSystem;
    public String comboDispatchId;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
