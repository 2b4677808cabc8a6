/*
 * Serializable config model holding two preload-reset switches, both kept as strings rather than
 * booleans.
 */
package com.taobao.movie.android.common.orangemodel;

import java.io.Serializable;

public class FeedPreAdapterOrangeModel implements Serializable {
    public String isPreAdd;// 首页总列表，reset预加载开关
    public String isHomePreAdd;// Home页总列表，reset预加载开关
}
