/*
 * Callback that receives a batch of messages and returns a boolean result.
 */
package com.taobao.movie.android.common.sync.usage;

import com.taobao.movie.android.integration.oscar.model.ImAccsMsgsModel;

public interface IMsgDataCallback {
    boolean onDataReceive(ImAccsMsgsModel accsMsgs);
}
