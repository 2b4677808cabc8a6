package com.alibaba.pictures.bricks.bean;

import java.io.Serializable;

/** A project's selling-point label on a note card: an optional icon URL and a title. */
public class AttractiveLabel implements Serializable {
    public String title;
    public String icon;
}
