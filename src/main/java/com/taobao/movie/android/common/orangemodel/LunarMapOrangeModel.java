/*
 * Serializable config model with an on/off switch kept as a string and a festival map of string
 * pairs.
 */
package com.taobao.movie.android.common.orangemodel;

import java.io.Serializable;
import java.util.HashMap;

public class LunarMapOrangeModel implements Serializable {
    public String isOpen;//"是否开启日历功能"
    public HashMap<String,String> calendarFestivalMap;//"日历展示节日配置"

}
