package com.alipay.playerservice.statistics;

/* Stand-in for the wallet video SDK's start-up timing: nothing is measured. */
public class PlayTimeTrack {
    public void markRequestStart() { }
    public void markRequestEnd() { }
    public void markUpsRequestStart() { }
    public void markVideoInfoSuccess() { }
    public void markStartPlay() { }
    public void onPrepareStart() { }
    public void onDataSourceSet() { }
    public void onRequestStart() { }
    public void onRequestEnd() { }
}
