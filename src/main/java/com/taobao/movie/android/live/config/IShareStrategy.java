/*
 * Lets the host app supply sharing: share receives a ShareModel describing what to share.
 */
package com.taobao.movie.android.live.config;

import com.taobao.movie.android.live.model.ShareModel;

/**
 * 与分享相关的策略接口类
 */
public interface IShareStrategy {
    void share(ShareModel shareModel);
}
