/*
 * Builds the list of notice tips shown for a chosen showing, using a shared static list of
 * configured rules that loadConfig fills from the config-center JSON under key "cinemaConfig".
 * buildTips adds a seats-full tip (priority 1) and a not-today date tip (priority 2), then every
 * configured rule whose cinema, hall and version patterns all match the schedule. It then keeps
 * only the tips holding the smallest priority value. Until loadConfig succeeds, only the two
 * built-in tips can appear.
 */
package com.taobao.movie.android.app.oscar.biz.util;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.movie.android.integration.order.model.OrderSeatsWithMarketingResponseMo;
import com.taobao.movie.android.integration.oscar.model.CinemaTip;
import com.taobao.movie.android.integration.oscar.model.ScheduleMo;
import com.taobao.movie.android.integration.orange.ConfigUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.DateFormatUtil;

/**
 * 影院配置策略util
 *
 *         按影院ID cinemaID、影厅名 hallNames、制式 showVersions 匹配配置的提示，"*" 表示全部，多个值用 | 分隔
 *         priority 数值越小优先级越高，只返回优先级最高的一组提示
 */
public class CinemaTipsUtil {

    /**
     * Replaced as a whole by loadConfig and read by buildTips; configured tip objects are added to
     * results by reference, so a caller changing a returned tip also changes the rule.
     */
    static protected List<CinemaTip> cinemaTips = new ArrayList<CinemaTip>();

    public static void loadConfig(Context context) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // An empty value leaves the current rules untouched, so a missing key keeps earlier rules.
        String value = ConfigUtil.getConfigCenterString("cinemaConfig");
        if (!TextUtils.isEmpty(value)) {
            try {
                CinemaTipWrap tw = JSON.parseObject(value, CinemaTipWrap.class);
                if (tw != null) {
                    if (tw.cinemaTip != null) {
                        // A null cinemaTip array in valid JSON also keeps the previous rules; only
                        // a parse failure clears them.
                        cinemaTips = tw.cinemaTip;
                    }
                }
            } catch (Exception e) {
                cinemaTips = new ArrayList<CinemaTip>();
            }
        }
    }

    public static List<CinemaTip> buildTips(ScheduleMo scheduleMo, OrderSeatsWithMarketingResponseMo mo) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        List<CinemaTip> tips = new ArrayList<CinemaTip>();
        // 先根据座位图估计是否已满
        if (mo != null && mo.mtopSeatMap != null) {
            // Equal counts mean full; a seat map with both counts at zero also counts as full.
            if (mo.mtopSeatMap.soldCount == mo.mtopSeatMap.seatCount) {
                CinemaTip tip = new CinemaTip();
                tip.tip = "本场座位已满，换个场次吧";
                tip.priority = 1;
                tips.add(tip);
            }
        }
        // 不是今天的场次，提醒日期
        String showDate = DateFormatUtil.formatDisplayDate(scheduleMo.getShowTime());
        String nowDate = DateFormatUtil.formatDisplayDate(new Date());
        // The check compares formatted display strings, so it depends only on the calendar date
        // and not the time of day.
        if (showDate != null && !showDate.equals(nowDate)) {
            StringBuffer buffer = new StringBuffer();
            buffer.append("您选的是").append("<font color=\"#FF0000\">")
                .append(showDate).append("</font>").append("的场次，请看仔细哦\n");
            CinemaTip tip = new CinemaTip();
            tip.tip = buffer.toString();
            tip.priority = 2;
            tips.add(tip);
        }
        // 根据配置下发的规则添加匹配的提示
        for (CinemaTip tip : cinemaTips) {
            // All three patterns must match; the cinema id is compared as text, e.g. id 205
            // matches pattern "101|205".
            if (matchesCinema(tip, Long.toString(scheduleMo.cinemaId))
                    && matchesHall(tip, scheduleMo.hallName)
                    && matchesShowVersion(tip, scheduleMo.showVersion)) {
                tips.add(tip);
            }
        }
        if (tips.size() != 0) {
            List<CinemaTip> maxTips = new ArrayList<CinemaTip>();
            // Example: priorities 3, 1, 1 give a minimum of 1, so the result holds the two
            // priority-1 tips.
            int prio = tips.get(0).priority;
            // 找出最小的优先级数值
            for (CinemaTip tip : tips) {
                prio = tip.priority < prio ? tip.priority : prio;
            }
            // 装入tips
            for (CinemaTip tip : tips) {
                if (tip.priority == prio) {
                    maxTips.add(tip);
                }
            }
            tips = maxTips;
        }
        return tips;
    }

    private static boolean matchesCinema(CinemaTip tip, String cinemaID) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        if (TextUtils.equals(tip.cinemaID, "*")) {
            return true;
        }
        // split takes a regex, so the bar is escaped; an unescaped "|" would split between every
        // character.
        String[] cinemaIDs = tip.cinemaID.split("\\|");
        for (String cin : cinemaIDs) {
            if (TextUtils.equals(cin, cinemaID)) {
                return true;
            }
        }
        return false;
    }

    private static boolean matchesHall(CinemaTip tip, String hallName) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        if (TextUtils.equals(tip.hallNames, "*")) {
            return true;
        }
        String[] hallNames = tip.hallNames.split("\\|");
        for (String cin : hallNames) {
            if (TextUtils.equals(cin, hallName)) {
                return true;
            }
        }
        return false;
    }

    private static boolean matchesShowVersion(CinemaTip tip, String showVersion) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        if (TextUtils.equals(tip.showVersions, "*")) {
            return true;
        }
        String[] showVerions = tip.showVersions.split("\\|");
        for (String cin : showVerions) {
            if (TextUtils.equals(cin, showVersion)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Mirrors the JSON shape {"cinemaTip":[...]} that loadConfig parses.
     */
    public static class CinemaTipWrap implements Serializable {
        public List<CinemaTip> cinemaTip;
    }
}
