/*
 * Serializable holder of four public string fields, including a description, without accessors.
 */
package com.alibaba.pictures.bricks.bean;

import java.io.Serializable;

public class WelfareNewBean implements Serializable {

    public String bgPic;
    public String description;
    public String mainPic;
    public String titleUrl;
}
