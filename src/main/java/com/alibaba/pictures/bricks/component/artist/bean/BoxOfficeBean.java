/*
 * Serializable box-office figure kept as text: a number, its unit and a description.
 */
package com.alibaba.pictures.bricks.component.artist.bean;

import java.io.Serializable;

public class BoxOfficeBean implements Serializable {
    public String num;
    public String unit;
    public String desc;
}
