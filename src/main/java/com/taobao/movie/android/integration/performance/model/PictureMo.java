/*
 * Serializable wrapper holding one image path string.
 */
package com.taobao.movie.android.integration.performance.model;

import java.io.Serializable;

public class PictureMo implements Serializable {
    public String imgPath;
}
