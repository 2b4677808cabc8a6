/*
 * Static in-memory cache of ProjectInfo keyed by project id, filled by putProjectInfo and read by
 * getProjectInfo. ProjectInfo carries display names, sale-state flags and times, plus a list of
 * TicketItem price and name pairs.
 */
package cn.ixtanix.commonbusiness.seatbiz.constant;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 针对项目层级的数据进行预加载
 */
public class ProjectInfoPreloadManager {

    /**
     * Static, so every caller in the process shares it; putting an existing id replaces the
     * earlier entry.
     */
    private static final Map<Long, ProjectInfo> projectInfoMap = new HashMap<>();

    @Nullable
    public static ProjectInfo getProjectInfo(long projectId) {
        // Returns null for an id that was never stored or was stored with a null value.
        return projectInfoMap.get(projectId);
    }

    public static void putProjectInfo(long projectId, ProjectInfo projectInfo) {
        projectInfoMap.put(projectId, projectInfo);
    }

    public static class ProjectInfo {
        // 场馆名
        public String venueName;
        // 城市名
        public String cityName;
        // 项目名
        public String projectName;
        // 项目是否可以开始支付
        public boolean saleStarted;
        // 项目是否失效
        public boolean saleEnded;
        // 是否可选座
        public boolean seatSelectable;

        // 项目可选票档
        public List<TicketItem> ticketItems;

        // 项目开始时间
        public String startTime;

        /**
         * Like startTime, kept as a raw string; no format is checked here.
         */
        public String endTime;

    }

    public static class TicketItem{
        // 价格展示
        public String price;
        // 演出类型名
        public String name;
    }
}
