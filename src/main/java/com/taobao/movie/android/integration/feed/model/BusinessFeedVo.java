/*
 * Serializable value of six public string fields with no behavior.
 */
package com.taobao.movie.android.integration.feed.model;

import java.io.Serializable;

public class BusinessFeedVo implements Serializable {
    public String tip;
    public String mediaId;
    public String title;
    public String coverUrl;
    public String id;
    public String url;
}
