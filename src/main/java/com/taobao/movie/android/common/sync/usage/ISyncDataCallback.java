package com.taobao.movie.android.common.sync.usage;

import java.util.List;

/**
 * value may be empty. For "redpoint" its elements come unchecked from JSON.
 */
public interface ISyncDataCallback<T> {
    /**
     * 同步数据回调
     * @param value 同步数据
     */
    void onDataReceive(List<T> value);
}
