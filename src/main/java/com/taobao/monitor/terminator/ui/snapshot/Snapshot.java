package com.taobao.monitor.terminator.ui.snapshot;

import android.view.View;

import java.util.Map;

/**
 * View层次快照<br>
 */
public interface Snapshot {

    /**
     * 获取快照
     *
     * @return 快照树
     */
    Map<String, Object> getSnapshot();

    /**
     * 建立快照
     *
     * @param decorView decorView
     */
    void takeSnapshot(View decorView);
}
