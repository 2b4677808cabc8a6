/*
 * Serializable banner header: int width and height plus two image URLs.
 */
package com.taobao.movie.android.integration.videos.model;

import java.io.Serializable;

public class VodHeaderBannerVO implements Serializable{

    public int width;
    public int height;
    public String imageUrl; //分区详情的配置图
    public String navImage; //头图
}
