/*
 * Reports under a name the caller sets, which starts as "Xflush", and copies the caller's extra
 * map into the report's map.
 */
package com.alibaba.pictures.bricks.alarm;

import com.alibaba.yymidservice.appmonitor.base.BaseTppAppMonitorPoint;

import java.util.HashMap;
import java.util.Map;

/**
 * A monitor point whose name the caller sets (mPointName); the extra arguments (extral) go with
 * the report.
 */
public class XflushMonitorPoint extends BaseTppAppMonitorPoint {

    private String mPointName = "Xflush";
    private Map<String, String> extral;

    public String getMPointName() {
        return mPointName;
    }

    public void setMPointName(String pointName) {
        this.mPointName = pointName;
    }

    public Map<String, String> getExtral() {
        return extral;
    }

    public void setExtral(Map<String, String> extral) {
        this.extral = extral;
    }

    @Override
    public String getPointName() {
        return mPointName;
    }

    @Override
    public void fillExtraData(HashMap<String, String> hashMap) {
        // The extras are copied before super.fillExtraData runs, so the base class writes last. If
        // either map is null, the copy is skipped and the base fill still runs.
        if (extral != null && hashMap != null) {
            hashMap.putAll(extral);
        }
        super.fillExtraData(hashMap);
    }
}
