package com.taobao.abtest;

/**
 * The code of one experiment: {@link #baseline()} runs when no bucket applies; each bucket is a
 * public no-argument method of the subclass, named as the bucket.
 */
public abstract class ABTestCodeItem {
    public String mTestName;

    public ABTestCodeItem(String testName) {
        this.mTestName = testName;
    }

    public abstract void baseline();
}
