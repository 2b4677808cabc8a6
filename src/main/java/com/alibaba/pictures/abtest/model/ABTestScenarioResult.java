package com.alibaba.pictures.abtest.model;

import java.io.Serializable;
import java.util.List;

/**
 * 按照Scenario返回的实验结果
 */

public class ABTestScenarioResult implements Serializable {
    /**
     * 场景名 scenario
     */
    public String scenario;
    /**
     * 返回的实验列表
     */
    public List<ABTestExperiment> experimentList;
}
