/*
 * Serializable model of one bucket inside an experiment: its id, the ratio ranges that select it,
 * the variation values it hands out, and a link back to the owning experiment. Fields are stored
 * and returned as given, with the arrays and the map passed by reference.
 */
package com.alibaba.abtest.internal.bucketing.model;

import com.pnf.dex2jar2;

import java.io.Serializable;
import java.util.Map;

/**
 * 实验分桶。
 */
public class ExperimentBucket implements Serializable {

    /**
     * 序列化ID
     */
    private static final long serialVersionUID = 2824359817012789311L;

    /**
     * 实验分桶ID
     */
    private long id;
    
    /**
     * 实验分桶区段
     */
    private int[][] ratioRange;
    
    /**
     * 实验变量
     */
    private Map<String, Object> variations;
    
    /**
     * 所在实验
     */
    private Experiment experiment;

    public long getId() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int[][] getRatioRange() {
        return ratioRange;
    }

    public void setRatioRange(int[][] ratioRange) {
        this.ratioRange = ratioRange;
    }

    public Map<String, Object> getVariations() {
        return variations;
    }

    public void setVariations(Map<String, Object> variations) {
        this.variations = variations;
    }

    public Experiment getExperiment() {
        return experiment;
    }

    /**
     * This link and the experiment's bucket list point at each other; Java serialization writes
     * such a cycle once and restores the shared object instead of looping.
     */
    public void setExperiment(Experiment experiment) {
        this.experiment = experiment;
    }
}
