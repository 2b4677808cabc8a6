/*
 * Holds the current spm value with clicked and tracked flags that expire together. setSpm resets
 * both flags and restarts a 400 ms window. Once the window passes, isTracked and isClicked report
 * true whatever the flags say, so a stale spm counts as already handled.
 */
package com.taobao.movie.appinfo;

import com.pnf.dex2jar0;

public class SpmKeeper {

    private String spm;
    private long startTime;
    private boolean tracked;
    private boolean clicked;

    public SpmKeeper setSpm(String spm) {
        dex2jar0.setFlag(dex2jar0.isFlagSet() ? 1 : 0);
        this.spm = spm;
        this.startTime = System.currentTimeMillis();
        this.clicked = false;
        this.tracked = false;
        return this;
    }

    public String getSpm() {
        return spm;
    }

    private boolean isTimedOut() {
        dex2jar0.setFlag(dex2jar0.isFlagSet() ? 1 : 0);
        // For example, a check made 401 ms after setSpm returns true.
        return System.currentTimeMillis() - startTime > 400;
    }

    public boolean isTracked() {
        return isTimedOut() || tracked;
    }

    public boolean isClicked() {
        return isTimedOut() || clicked;
    }

    public SpmKeeper setClicked(boolean isClicked) {
        this.clicked = isClicked;
        return this;
    }

    public SpmKeeper setTracked(boolean isTracked) {
        this.tracked = isTracked;
        return this;
    }
}
