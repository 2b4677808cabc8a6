// Stand-in for the A/B-test library's experiment group (version 5 data) (com.alibaba.evo; no
// registry serves it): a plain data holder. The parsed condition waits for the app's own expression
// class.
package com.alibaba.evo.internal.bucketing.model;

import android.net.Uri;
import java.util.Map;
import java.util.Set;

public class ExperimentGroupV5 {
    private long id;
    private int[][] ratioRange;
    private Map<String, String> variations;
    private String condition;
    private Set<String> ignoreUrls;
    private Set<Uri> ignoreUris;

    public long getId() {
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

    public Map<String, String> getVariations() {
        return variations;
    }

    public void setVariations(Map<String, String> variations) {
        this.variations = variations;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public Set<String> getIgnoreUrls() {
        return ignoreUrls;
    }

    public void setIgnoreUrls(Set<String> ignoreUrls) {
        this.ignoreUrls = ignoreUrls;
    }

    public Set<Uri> getIgnoreUris() {
        return ignoreUris;
    }

    public void setIgnoreUris(Set<Uri> ignoreUris) {
        this.ignoreUris = ignoreUris;
    }
}
