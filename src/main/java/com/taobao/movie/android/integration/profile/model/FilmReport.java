/*
 * Serializable record with a title, a background image and a URL.
 */
package com.taobao.movie.android.integration.profile.model;

import java.io.Serializable;

public class FilmReport implements Serializable {
    public String title;
    public String bgImg;
    public String url;
}
