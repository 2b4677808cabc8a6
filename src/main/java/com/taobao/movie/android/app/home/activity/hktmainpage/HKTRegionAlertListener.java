/*
 * Single callback for confirming a region alert.
 */
package com.taobao.movie.android.app.home.activity.hktmainpage;

public interface HKTRegionAlertListener {
    void onAlertConfirm();
}
