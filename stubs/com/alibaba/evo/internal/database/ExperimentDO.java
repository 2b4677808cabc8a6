// Stand-in for the A/B-test library's stored experiment row (com.alibaba.evo; no registry serves
// it): a plain data holder. Nested data is kept as JSON text.
package com.alibaba.evo.internal.database;

public class ExperimentDO {
    private long id;
    private long releaseId;
    private String key;
    private int type;
    private long beginTime;
    private long endTime;
    private String tracks;
    private String condition;
    private String cognation;
    private String groups;
    private String variations;
    private long hitCount;
    private long hitLatestTime;
    private boolean retain;
    private int priorityLevel;
    private int expIndexType;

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public String getTracks() {
        return tracks;
    }

    public void setTracks(String tracks) {
        this.tracks = tracks;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getCognation() {
        return cognation;
    }

    public void setCognation(String cognation) {
        this.cognation = cognation;
    }

    public String getGroups() {
        return groups;
    }

    public void setGroups(String groups) {
        this.groups = groups;
    }

    public String getVariations() {
        return variations;
    }

    public void setVariations(String variations) {
        this.variations = variations;
    }

    public long getHitCount() {
        return hitCount;
    }

    public void setHitCount(long hitCount) {
        this.hitCount = hitCount;
    }

    public long getHitLatestTime() {
        return hitLatestTime;
    }

    public void setHitLatestTime(long hitLatestTime) {
        this.hitLatestTime = hitLatestTime;
    }

    public boolean isRetain() {
        return retain;
    }

    public void setRetain(boolean retain) {
        this.retain = retain;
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
}
