/*
 * Trailer image, label and image metadata for a show.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class ShowTrailer implements Serializable {
    public String trailerImg;
    public String trailerLabel;
    public ImageMeta trailerMeta;
}
