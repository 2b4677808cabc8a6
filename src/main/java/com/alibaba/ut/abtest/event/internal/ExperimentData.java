/*
 * Serializable holder that pairs a raw experiment data string with a list of beta experiment
 * groups. Both fields are filled either through the two-argument constructor or through the
 * setters after the no-argument constructor.
 */
package com.alibaba.ut.abtest.event.internal;

import com.alibaba.ut.abtest.internal.bucketing.model.ExperimentGroupPO;

import java.io.Serializable;
import java.util.List;

/**
 * 实验数据
 */
public class ExperimentData implements Serializable {

    /**
     * 实验数据
     */
    private String experimentData;

    /**
     * Beta实验分组
     */
    private List<ExperimentGroupPO> betaExperimentGroups;

    /**
     * Both fields stay null until the setters are called.
     */
    public ExperimentData() {
    }

    public List<ExperimentGroupPO> getBetaExperimentGroups() {
        return betaExperimentGroups;
    }

    public String getExperimentData() {
        return experimentData;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through this object.
     */
    public void setBetaExperimentGroups(List<ExperimentGroupPO> betaExperimentGroups) {
        this.betaExperimentGroups = betaExperimentGroups;
    }

    public void setExperimentData(String experimentData) {
        this.experimentData = experimentData;
    }

    public ExperimentData(String experimentData, List<ExperimentGroupPO> betaExperimentGroups) {
        this.experimentData = experimentData;
        this.betaExperimentGroups = betaExperimentGroups;
    }

}
