/*
 * Serializable image metadata; width and height start at 320 by 210 unless set.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class ImageMeta implements Serializable{
    public String type;
    public float width = 320;
    public float height = 210;
    public long size;
}
