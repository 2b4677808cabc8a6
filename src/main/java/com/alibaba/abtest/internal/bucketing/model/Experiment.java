/*
 * Plain serializable model of one A/B experiment: its ids, the component and module that form its
 * key, how users are routed, its time windows, grey-release settings, and the tracks and buckets
 * attached to it. Each field is read and written only through its getter and setter, with no
 * checks or conversion, so what a loader stores is exactly what later readers see.
 */
package com.alibaba.abtest.internal.bucketing.model;

import com.alibaba.abtest.internal.bucketing.ExperimentRoutingType;
import com.pnf.dex2jar2;

import java.io.Serializable;
import java.util.List;

/**
 * 实验模型。
 */
public class Experiment implements Serializable {

    /**
     * 序列化ID
     */
    private static final long serialVersionUID = 6233534186241353504L;

    /**
     * 实验ID
     */
    private long id;
    
    /**
     * 发布ID
     */
    private long releaseId;
    
    /**
     * 实验层ID
     */
    private long layerId;
    
    /**
     * 组件名
     */
    private String component;
    
    /**
     * 模块名
     */
    private String module;

    /**
     * 实验分流方式
     */
    private ExperimentRoutingType routingType;
    
    /**
     * 用户分流特征属性条件
     */
    private String featureCondition;
    
    /**
     * 实验分流区段
     */
    private int[][] ratioRange;
    
    /**
     * 开始时间
     */
    private long beginTime;
    
    /**
     * 结束时间
     */
    private long endTime;
    
    /**
     * 灰度计划
     */
    private int[] greyPhase;
    
    /**
     * 灰度计划结束时间
     */
    private long greyEndTime;
    
    /**
     * 实验追踪
     */
    private List<ExperimentTrack> tracks;
    
    /**
     * 实验分桶
     */
    private List<ExperimentBucket> buckets;
    
    /**
     * 获取实验Key
     * 
     * @return 实验key : component_module
     */
    public String getExperimentKey() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // Joins component and module with an underscore, so component "home" and module "banner"
        // give "home_banner"; Java string concatenation turns a null part into the text "null",
        // giving "null_banner" if component was never set.
        return component + "_" + module;
    }
    
    public long getId() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        return id;
    }

    public void setId(long id) {
        this.id = id;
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
    
    public ExperimentRoutingType getRoutingType() {
        return routingType;
    }
    
    public void setRoutingType(ExperimentRoutingType routingType) {
        this.routingType = routingType;
    }
    
    public String getFeatureCondition() {
        return featureCondition;
    }

    public void setFeatureCondition(String featureCondition) {
        this.featureCondition = featureCondition;
    }

    /**
     * Returns the stored array itself, not a copy, so writing into the returned rows changes this
     * experiment's ranges; the same holds for greyPhase, tracks and buckets.
     */
    public int[][] getRatioRange() {
        return ratioRange;
    }

    /**
     * Keeps the caller's array reference, so later changes the caller makes to that array show up
     * here.
     */
    public void setRatioRange(int[][] ratioRange) {
        this.ratioRange = ratioRange;
    }

    public long getBeginTime() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        return beginTime;
    }

    /**
     * No check ties beginTime to endTime; both are stored as given and stay 0 until set.
     */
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

    public int[] getGreyPhase() {
        return greyPhase;
    }

    public void setGreyPhase(int[] greyPhase) {
        this.greyPhase = greyPhase;
    }

    public long getGreyEndTime() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        return greyEndTime;
    }

    public void setGreyEndTime(long greyEndTime) {
        this.greyEndTime = greyEndTime;
    }

    public List<ExperimentTrack> getTracks() {
        return tracks;
    }

    public void setTracks(List<ExperimentTrack> tracks) {
        this.tracks = tracks;
    }

    public List<ExperimentBucket> getBuckets() {
        return buckets;
    }
    
    /**
     * Only stores the list; it does not set each bucket's experiment back-reference, which callers
     * must set through ExperimentBucket.setExperiment themselves.
     */
    public void setBuckets(List<ExperimentBucket> buckets) {
        this.buckets = buckets;
    }
}
