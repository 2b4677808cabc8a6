/*
 * Holds a scene's id and start time, which fastjson fills from the "id" and "start_time" JSON keys
 * through @JSONField; each setter returns this so calls can be chained.
 */
package com.youku.oneadsdkbase.entity.mm;

import com.alibaba.fastjson.annotation.JSONField;
import com.youku.oneadsdkbase.entity.BaseInfo;

import unnamed.StringBuilderEnd;
import unnamed.StringBuilderStart;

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
        this.mId = id;
        return this;
    }

    public SceneInfo setStartTime(int startTime) {
        this.mStartTime = startTime;
        return this;
    }

    @Override
    public String toString() {
        return StringBuilderEnd.build(StringBuilderStart.of("Scene{id=").append(this.mId).append(", start_time="), this.mStartTime, "}");
    }
}
