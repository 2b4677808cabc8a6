// Stand-in for the A/B-test library's experiment (version 5 data) (com.alibaba.evo; no registry
// serves it): a plain data holder. Members whose types are the app's own A/B-test model classes
// (cognation, type, tracks, parsed conditions) wait for those classes.
package com.alibaba.evo.internal.bucketing.model;

import android.net.Uri;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ExperimentV5 {
    private long id;
    private long releaseId;
    private String key;
    private Uri uri;
    private long beginTime;
    private long endTime;
    private String condition;
    private List<ExperimentGroupV5> groups;
    private Map<String, String> variations;
    private int priorityLevel;
    private int expIndexType;
    private boolean retain;
    private long layerId;
    private boolean lazyWork;
    private Set<String> switchSet = new HashSet<String>();

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getReleaseId() {
        return releaseId;
    }

    public void setReleaseId(long releaseId) {
        this.releaseId = releaseId;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public List<ExperimentGroupV5> getGroups() {
        return groups;
    }

    public void setGroups(List<ExperimentGroupV5> groups) {
        this.groups = groups;
    }

    public Map<String, String> getVariations() {
        return variations;
    }

    public void setVariations(Map<String, String> variations) {
        this.variations = variations;
    }

    public int getPriorityLevel() {
        return priorityLevel;
    }

    public void setPriorityLevel(int priorityLevel) {
        this.priorityLevel = priorityLevel;
    }

    public int getExpIndexType() {
        return expIndexType;
    }

    public void setExpIndexType(int expIndexType) {
        this.expIndexType = expIndexType;
    }

    public boolean isRetain() {
        return retain;
    }

    public void setRetain(boolean retain) {
        this.retain = retain;
    }

    public long getLayerId() {
        return layerId;
    }

    public void setLayerId(long layerId) {
        this.layerId = layerId;
    }

    public boolean isLazyWork() {
        return lazyWork;
    }

    public void setLazyWork(boolean lazyWork) {
        this.lazyWork = lazyWork;
    }

    public Set<String> getSwitchSet() {
        return switchSet;
    }

    public void setSwitchSet(Set<String> switchSet) {
        this.switchSet = switchSet;
    }
}
