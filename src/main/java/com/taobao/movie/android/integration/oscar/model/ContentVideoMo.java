/*
 * VideoMo subtype that adds only a showId string.
 */
package com.taobao.movie.android.integration.oscar.model;

public class ContentVideoMo extends VideoMo {

    public String showId;
}
