/*
 * Holds a scene's id and start time, bound by fastjson to the JSON keys id and start_time. An
 * absent start_time stays 0, and setters return this so calls can chain.
 */
package com.alimm.xadsdk.base.model;

import com.alibaba.fastjson.annotation.JSONField;

public class SceneInfo implements BaseInfo {
    @JSONField(name = "id")
    private String mId;

    @JSONField(name = "start_time")
    private int mStartTime;

    public String getId() {
        return mId;
    }

    public int getStartTime() {
        return mStartTime;
    }

    public SceneInfo setId(String id) {
        mId = id;
        return this;
    }

    public SceneInfo setStartTime(int startTime) {
        mStartTime = startTime;
        return this;
    }
    @Override
    public String toString() {
        return "Scene{" +
                "id=" + mId +
                ", start_time=" + mStartTime +
                '}';
    }
}
