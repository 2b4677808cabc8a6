/*
 * Declares callbacks for list load results, header sticking, and live top data that may be a null
 * JSON object.
 */
package com.alibaba.pictures.bricks.live;

import com.alibaba.fastjson.JSONObject;

import org.jetbrains.annotations.Nullable;

public interface DMLivePageHandler {

    void onListLoadSuccess(boolean isRefresh, boolean isSuccess);

    void onHeaderStick(boolean stick);

    void handleLiveTopData(@Nullable JSONObject item);

}
