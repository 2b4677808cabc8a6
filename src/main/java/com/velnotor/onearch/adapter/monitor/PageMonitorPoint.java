package com.velnotor.onearch.adapter.monitor;

import com.alibaba.yymidservice.appmonitor.base.BaseTppAppMonitorPoint;

import java.util.HashMap;
import java.util.Map;

/**
 * The point of a OneArch page alarm (MonitorAlarm); its extra entries are added to every fill.
 */
public class PageMonitorPoint extends BaseTppAppMonitorPoint {

    private Map<String, String> extral;

    public void setExtral(Map<String, String> extral) {
        this.extral = extral;
    }

    @Override
    public String getPointName() {
        return "onearch_page";
    }

    @Override
    public void fillExtraData(HashMap<String, String> map) {
        if (extral != null && map != null) {
            map.putAll(extral);
        }
        super.fillExtraData(map);
    }
}
