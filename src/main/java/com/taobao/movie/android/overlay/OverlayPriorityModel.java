/*
 * One entry of the priority list, filled by fastjson from code and alias.
 */
package com.taobao.movie.android.overlay;

import androidx.annotation.Keep;

@Keep
public class OverlayPriorityModel {

    public int code;
    public String alias;
}
