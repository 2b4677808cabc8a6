/*
 * Serializable config model with three switches, kept as strings, for resetting video, item and
 * list preloading.
 */
package com.taobao.movie.android.common.orangemodel;

import java.io.Serializable;

public class PreAdapterOrangeModel implements Serializable {
    public String isPreAddHomeVideoList;// 开关，reset下Video预加载
    public String isPreAddHomeItemList;// 开关，reset下Item预加载
    public String isPreAddHomeList;// 开关，reset下列表预加载
}
