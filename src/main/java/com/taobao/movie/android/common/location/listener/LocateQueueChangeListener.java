/*
 * Callback that receives a list of GPS listeners or of region listeners.
 */
package com.taobao.movie.android.common.location.listener;

import java.util.List;

public interface LocateQueueChangeListener {
    void onGpsListenerChange(List<LocateGpsListener> list);

    void onRegionListenerChange(List<LocateRegionListener> list);
}
