/*
 * Records the number of live UI activities under the "aliveActivityCount" key of the inherited
 * preferences store.
 */
package com.taobao.application.common.data;

/**
 * store app's UI-Activity alive count.
 */
public class ActivityCountHelper extends BaseDataHelper {

    public void setAliveActivityCount(int aliveActivityCount) {
        preferences.putInt("aliveActivityCount", aliveActivityCount);
    }
}
