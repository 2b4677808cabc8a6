/*
 * Plain serializable holder for one image's local path, URL, integer width and height, sort
 * position and two origin labels.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String localPath;

    public String url;

    public int width;

    public int height;

    public int sort;

    public String originType;

    public String sourceType;
}
