package com.taobao.movie.android.integration.seat.model;

import java.io.Serializable;

/**
 * Tip banner data; all four fields are strings and stay null unless set.
 */
public class TipBanner implements Serializable {
    //    icon:	图标地址		string
    public String icon;
    //    title:	标题		string
    public String title;
    //    actionTitle:	操作标题		string
    public String actionTitle;
    //    jumpUrl:	跳转地址		string
    public String jumpUrl;
}
