package com.alibaba.pictures.abtest.model;

import java.io.Serializable;
import java.util.List;

/**
 * 用户命中的AB实验
 */

public class ABTestScenarioResultList implements Serializable {
    /**
     * 用户ID
     */
    public String userId;
    /**
     * 场景返回的实验列表
     */
    public List<ABTestScenarioResult> scenarioResultList;
}
