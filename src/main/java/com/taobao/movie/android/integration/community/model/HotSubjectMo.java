/*
 * Serializable hot-topic card with an id, a title, a subtitle and an image URL; needRecommend
 * defaults to false.
 */
package com.taobao.movie.android.integration.community.model;

import java.io.Serializable;

public class HotSubjectMo implements Serializable {
    public String id;
    public String title;
    public String subTitle;
    public String imageUrl;
    public boolean needRecommend;

}
