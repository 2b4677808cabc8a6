/*
 * Carries a note label's type, title and image as plain serializable strings.
 */
package com.alibaba.pictures.bricks.bean;

import java.io.Serializable;

public class NoteBeanLabel implements Serializable {
    public String type;
    public String title;
    public String image;
}
