/*
 * Serializable plain data for a bottom tip: code, description, link, name, icon, poster and button
 * title strings, with no behaviour.
 */
package com.taobao.movie.android.integration.oscar.uiInfo;

import java.io.Serializable;

public class BottomTipVO implements Serializable {
    public String code;
    public String description;
    public String url;
    public String name;
    public String icon;
    public String poster;
    public String btnTitle;
}
