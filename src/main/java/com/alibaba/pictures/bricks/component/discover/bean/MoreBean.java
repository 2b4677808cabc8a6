/*
 * Serializable holder of a title and an int parentType.
 */
package com.alibaba.pictures.bricks.component.discover.bean;

import java.io.Serializable;

public class MoreBean implements Serializable {
    public String title;
    public int parentType;
}
