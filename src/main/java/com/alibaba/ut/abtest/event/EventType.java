package com.alibaba.ut.abtest.event;

/**
 * 事件类型
 */
public enum EventType {

    /** 特征数据 */
    FeatureData,
    /** 实验V4数据 */
    ExperimentV4Data,
    /** 实验V5数据 */
    ExperimentV5Data,
    /** Beta-实验V4数据 */
    BetaExperimentV4Data,
    /** Beta-实验V5数据 */
    BetaExperimentV5Data,
    /**
     * User events reach UserEventListener, which triggers an experiment resync.
     */
    ExperimentWhitelistData, User
}
