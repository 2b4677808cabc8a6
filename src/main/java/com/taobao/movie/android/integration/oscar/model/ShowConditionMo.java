/*
 * Serializable conditions for showing a banner, given as platform, container and user scheme
 * strings.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class ShowConditionMo implements Serializable {
    public String platform;
    public String container;//指定在哪个容器中展示广告
    public String userScheme;
}
