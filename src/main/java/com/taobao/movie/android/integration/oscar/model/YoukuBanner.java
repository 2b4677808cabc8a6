/*
 * Serializable banner: id, cover image URL and link.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class YoukuBanner implements Serializable {
    public String id;
    public String coverUrl;
    public String link;
}
