/*
 * One experiment entry, the type held in crowdComponentVOList, with its bucket and start and end
 * times stored as longs.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class ABTestExperimentModel implements Serializable {
    public String algorithm;
    public ABTestBucketModel bucketInfo;
    public String code;
    public String crowdIds;
    public long endTime;
    public String id;
    public String name;
    public long startTime;
}
