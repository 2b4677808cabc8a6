/*
 * Single-method callback that receives one boolean about region querying.
 */
package com.taobao.movie.android.common.location.listener;

public interface QueryingRegionListener {
    void onQueryingRegion(boolean z);
}
