/*
 * Serializable promotion entry: title, subtitle, icon, target URL and a code string.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class YoukuAdvertiseVo implements Serializable {
    public String title;
    public String icon;
    public String subTitle;
    public String youkuUrl;
    public String code;
}
