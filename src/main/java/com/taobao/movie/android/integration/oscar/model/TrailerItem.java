/*
 * Serializable contract for a trailer entry, exposing image and video addresses, an aspect ratio
 * and a numeric id.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public interface TrailerItem extends Serializable {
    String getImageUrl();

    float getRatio();

    String getVideoUrl();

    long getid();
}
