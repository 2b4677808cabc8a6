package com.alibaba.pictures.bricks.bean;

import java.io.Serializable;

/**
 * One figure of an artist card's subtitle: a value and whether it is a number (shown as a count)
 * or text.
 */
public class BaseArtistDataMo implements Serializable {
    public String value;
    public ValueType valueType;

    public enum ValueType {
        NUM,
        TEXT
    }
}
