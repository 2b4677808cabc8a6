package com.taobao.abtest.model;

import java.io.Serializable;

/** One experiment bucket that the server assigned: its group, test, bucket, kind and validity. */
public class ABTestDataItem implements Serializable {
    public String group;
    public String btsName;
    public String bucketName;
    /** 0 for a code experiment. */
    public int type;
    /** End of the experiment, in seconds. */
    public int expTime;
    /** App version the bucket applies to; empty for all. */
    public String version;
    /** The group's config text that comes with the bucket. */
    public String groupConfig;
}
