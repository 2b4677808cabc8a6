/*
 * Formats dates for display and swaps in festival names from the "calendarFestivalInfoNew" config.
 * The config is read once, when the singleton is first built, so that instance never sees later
 * config changes. A festival entry replaces the DateUtil text only for a day other than today,
 * only while isOpen is "true", and only when the map has an entry for that time in whole seconds.
 */
package com.taobao.movie.android.common.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.pictures.dolores.time.TimeSyncer;
import com.taobao.movie.android.common.orangemodel.LunarMapOrangeModel;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.utils.DateUtil;

import java.util.Date;
import java.util.HashMap;

public class LunarNewYearBiz {

    private static LunarNewYearBiz instance;
    private LunarMapOrangeModel festivalConfig;

    private LunarNewYearBiz() {
        festivalConfig = ConfigUtil.getConfigCenterObj(LunarMapOrangeModel.class, "calendarFestivalInfoNew");
    }

    /**
     * Built on the first call and reused after that.
     */
    public static LunarNewYearBiz getInstance() {
        if (instance == null) {
            instance = new LunarNewYearBiz();
        }
        return instance;
    }

    @NonNull
    public String getDateText(long time, boolean chinese) {
        String dateStr = DateUtil.getDateText(time, chinese);
        if (festivalConfig != null && TextUtils.equals("true", festivalConfig.isOpen)) {
            if (!DateUtil.isToday(time)) {
                HashMap<String, String> calendarFestivalMap = festivalConfig.calendarFestivalMap;
                if (calendarFestivalMap != null && calendarFestivalMap.size() > 0) {
                    // Keys are epoch seconds as decimal strings, so a lookup hits only when the
                    // time divided by 1000 matches exactly; 1700000000123 ms looks up
                    // "1700000000".
                    long second = time / 1000;
                    String _festival = festivalConfig.calendarFestivalMap.get("" + second);
                    if (!TextUtils.isEmpty(_festival)) {
                        dateStr = _festival;
                    }
                }
            }
        }
        return dateStr;
    }

    @NonNull
    public String getShortDateText(long time) {
        String dateStr = DateUtil.getShortDateText(time);
        if (festivalConfig != null && TextUtils.equals("true", festivalConfig.isOpen)) {
            if (!DateUtil.isToday(time)) {
                HashMap<String, String> calendarFestivalMap = festivalConfig.calendarFestivalMap;
                if (calendarFestivalMap != null && calendarFestivalMap.size() > 0) {
                    long second = time / 1000;
                    String _festival = festivalConfig.calendarFestivalMap.get("" + second);
                    if (!TextUtils.isEmpty(_festival)) {
                        dateStr = _festival;
                        // The short form keeps only the text before the first space, so a festival
                        // value "A B" shows as "A".
                        if(_festival.contains(" ")){
                            dateStr = _festival.substring(0, _festival.indexOf(" "));
                        }
                    }
                }
            }
        }
        return dateStr;
    }

    /**
     *
     * 1.本年：12月17日
     * 2.跨年：2016年12月23日
     */
    @NonNull
    public String getSmartDateText(long time){
        StringBuilder stringBuilder = new StringBuilder();
        Date posterDate = new Date(time);
        Date nowDate = new Date(TimeSyncer.INSTANCE.currentTimeMillis());
        String format = "M月d日";
        // Times before the start of the current year, taken from TimeSyncer's synced clock, get
        // the year prefixed; times this year or later show month and day only.
        if (time < DateUtil.getYearStart(nowDate).getTime()){
            format = "yyyy年M月d日";
        }
        stringBuilder.append(DateUtil.getDateFormat(format).format(posterDate));
        return stringBuilder.toString();
    }


}
