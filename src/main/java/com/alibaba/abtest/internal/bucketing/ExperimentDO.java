/*
 * Holds one stored experiment row with its layer, component, routing, feature condition, ratio
 * range, time window, grey phase, tracks and buckets. The Cursor constructor reads each field from
 * the column named by a constant, and toContentValues writes the same fields back under the same
 * names on top of the superclass values. Between those two steps the object is a plain bean, so
 * values set through the setters are what gets written.
 */
package com.alibaba.abtest.internal.bucketing;

import android.content.ContentValues;
import android.database.Cursor;

import com.alibaba.abtest.internal.database.ABDataObject;
import com.pnf.dex2jar2;

public class ExperimentDO extends ABDataObject {
    /**
     * Each constant is used both when reading a cursor and when building ContentValues, so
     * changing one renames the column in both directions.
     */
    public static final String COLUMN_RELEASE_ID = "release_id";
    public static final String COLUMN_LAYER_ID = "layer_id";
    public static final String COLUMN_COMPONENT = "component";
    public static final String COLUMN_MODULE = "module";
    public static final String COLUMN_ROUTING_TYPE = "routing_type";
    /**
     * Unlike the others this name is camel case. It must match the table's column exactly or the
     * read and write miss it.
     */
    public static final String COLUMN_FEATURE_CONDITION = "featureCondition";
    public static final String COLUMN_RATIO_RANGE = "ratio_range";
    public static final String COLUMN_BEGIN_TIME = "begin_time";
    public static final String COLUMN_END_TIME = "end_time";
    public static final String COLUMN_GREY_PHASE = "grey_phase";
    public static final String COLUMN_GREY_END_TIME = "grey_end_time";
    public static final String COLUMN_TRACKS = "tracks";
    public static final String COLUMN_BUCKETS = "buckets";
    public static final String COLUMN_HIT_COUNT = "hit_count";
    private int hitCount;
    /**
     * 实验ID
     */
    private long releaseId;
    /**
     * 层ID
     */
    private long layerId;
    private String component;
    /**
     * 组件模块
     */
    private String module;
    /**
     * 实验路由类型
     */
    private int routingType;
    /**
     * 实验特征条件
     */
    private String featureCondition;
    /**
     * 实验桶比例范围
     */
    private String ratioRange;
    /**
     * 开始生效时间
     */
    private long beginTime;
    /**
     * 结束生效时间
     */
    private long endTime;
    /**
     * 当前灰度阶段
     */
    private String greyPhase;
    /**
     * 当前阶段灰度结束时间
     */
    private long greyEndTime;
    /**
     * 实验轨道
     */
    private String tracks;
    /**
     * 实验桶
     */
    private String buckets;

    /**
     * Fields start at Java defaults (0 or null) until set. toContentValues then writes those
     * defaults as they are, including null strings.
     */
    public ExperimentDO() {
    }

    /**
     * The superclass reads its own columns first, then each experiment field is taken from the
     * column named by its constant.
     */
    public ExperimentDO(Cursor cursor) {
        super(cursor);
        this.releaseId = getCursorLong(cursor, COLUMN_RELEASE_ID);
        this.layerId = getCursorLong(cursor, COLUMN_LAYER_ID);
        this.component = getCursorString(cursor, COLUMN_COMPONENT);
        this.module = getCursorString(cursor, COLUMN_MODULE);
        // Stored as whatever int the column holds, with no mapping to ExperimentRoutingType here.
        this.routingType = getCursorInt(cursor, COLUMN_ROUTING_TYPE);
        this.featureCondition = getCursorString(cursor, COLUMN_FEATURE_CONDITION);
        this.ratioRange = getCursorString(cursor, COLUMN_RATIO_RANGE);
        this.beginTime = getCursorLong(cursor, COLUMN_BEGIN_TIME);
        this.endTime = getCursorLong(cursor, COLUMN_END_TIME);
        this.greyPhase = getCursorString(cursor, COLUMN_GREY_PHASE);
        this.greyEndTime = getCursorLong(cursor, COLUMN_GREY_END_TIME);
        this.tracks = getCursorString(cursor, COLUMN_TRACKS);
        this.buckets = getCursorString(cursor, COLUMN_BUCKETS);
    }

    @Override
    public ContentValues toContentValues() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // Starts from the superclass values so the base columns are kept, then adds one entry per
        // experiment column. Putting an existing key overwrites it.
        ContentValues values = super.toContentValues();
        values.put(COLUMN_RELEASE_ID, releaseId);
        values.put(COLUMN_LAYER_ID, layerId);
        values.put(COLUMN_COMPONENT, component);
        values.put(COLUMN_MODULE, module);
        values.put(COLUMN_ROUTING_TYPE, routingType);
        values.put(COLUMN_FEATURE_CONDITION, featureCondition);
        values.put(COLUMN_RATIO_RANGE, ratioRange);
        values.put(COLUMN_BEGIN_TIME, beginTime);
        values.put(COLUMN_END_TIME, endTime);
        values.put(COLUMN_GREY_PHASE, greyPhase);
        values.put(COLUMN_GREY_END_TIME, greyEndTime);
        // Tracks and buckets are written as the same strings they were read as, so a
        // read-then-write round trip leaves them unchanged.
        values.put(COLUMN_TRACKS, tracks);
        values.put(COLUMN_BUCKETS, buckets);

        return values;
    }

    public long getReleaseId() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        return releaseId;
    }

    public void setReleaseId(long releaseId) {
        this.releaseId = releaseId;
    }

    public long getLayerId() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        return layerId;
    }

    public void setLayerId(long layerId) {
        this.layerId = layerId;
    }

    public String getComponent() {
        return component;
    }

    public void setComponent(String component) {
        this.component = component;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public int getRoutingType() {
        return routingType;
    }

    public void setRoutingType(int routingType) {
        this.routingType = routingType;
    }

    public String getFeatureCondition() {
        return featureCondition;
    }

    public void setFeatureCondition(String featureCondition) {
        this.featureCondition = featureCondition;
    }

    public String getRatioRange() {
        return ratioRange;
    }

    public void setRatioRange(String ratioRange) {
        this.ratioRange = ratioRange;
    }

    public long getBeginTime() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public long getEndTime() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getGreyPhase() {
        return greyPhase;
    }

    public void setGreyPhase(String greyPhase) {
        this.greyPhase = greyPhase;
    }

    public long getGreyEndTime() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        return greyEndTime;
    }

    public void setGreyEndTime(long greyEndTime) {
        this.greyEndTime = greyEndTime;
    }

    public String getTracks() {
        return tracks;
    }

    public void setTracks(String tracks) {
        this.tracks = tracks;
    }

    public String getBuckets() {
        return buckets;
    }

    public void setBuckets(String buckets) {
        this.buckets = buckets;
    }
}
