/*
 * Serializable config model holding a schema string and an image string; it has no behavior.
 */
package com.taobao.movie.android.common.orangemodel;

import java.io.Serializable;

public class ContentGuideOrangeModel implements Serializable {
    public String schema;
    public String image;
}
