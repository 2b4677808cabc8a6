/*
 * Plain serializable record of a marketing entry: titles, id, small and large background URLs,
 * icon and description.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class MarketMo implements Serializable{

    public String title;
    public String subTitle;
    public String id;
    public String smallBackgroundUrl;
    public String bigBackgroundUrl;
    public String icon;
    public String desc;
}
