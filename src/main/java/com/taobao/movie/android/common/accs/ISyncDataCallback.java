package com.taobao.movie.android.common.accs;

import java.util.List;

/**
 * 处理数据的接口
 *
 * @param <T> 同步下来解析后的数据对象类型
 */
public interface ISyncDataCallback<T> {
    /**
     * 通知业务处理服务端下发的数据
     *
     * @param result
     */
    void onDataReceive(List<T> result);
}
