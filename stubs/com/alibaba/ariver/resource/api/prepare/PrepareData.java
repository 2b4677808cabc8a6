// Stand-in for the mini-app container (resource layer): the container engine is not in this build;
// the timing of an app's preparation.
package com.alibaba.ariver.resource.api.prepare;

public class PrepareData {
    private long endTime;

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
