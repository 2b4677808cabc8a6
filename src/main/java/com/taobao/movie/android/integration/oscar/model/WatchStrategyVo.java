/*
 * Serializable link card: a title, a subtitle and a target URL.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class WatchStrategyVo implements Serializable {
    //副标题
    public String subTitle;
    //标题
    public String title;
    //跳转url
    public String url;
}
