/*
 * Serializable video-list theme: id, topic name and cover image URL.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class VideoListThemeMo implements Serializable {

    public String id;

    public String topicName;

    public String coverUrl;
}
