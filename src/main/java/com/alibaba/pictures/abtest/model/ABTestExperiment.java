package com.alibaba.pictures.abtest.model;

import java.io.Serializable;

/**
 * 每一个实验返回
 */

public class ABTestExperiment implements Serializable {
    /**
     * 实验ID
     */
    public Long experimentId;
    /**
     * 实验版本ID
     */
    public String experimentVersionId;
    /**
     * 实验参数
     */
    public Params params;
    /**
     * 实验使用场景
     */
    public String scenario;

    /**
     * 实验参数
     */
    public static class Params implements Serializable {
        /**
         * 命中的分桶ID
         */
        public String bucketId;
        /**
         * 命中的人群ID
         */
        public String crowdId;
    }
}
