/*
 * Callback reporting a service status change, limited to two states: START or FINISH.
 */
package com.taobao.movie.android.common.location.listener;

public interface LocateServiceListener {

    enum ServiceStatus {
        START, FINISH
    }

    void onServiceStatusChange(ServiceStatus status);
}
