package com.alibaba.pictures.bricks.bean;

import java.io.Serializable;

/**
 * A corner tag of a project's poster: its text (value) and its kind (type; "311" a recommended project on sale).
 */
public class HomeProjectItemV2 implements Serializable {

    public String type;
    public String value;
}
