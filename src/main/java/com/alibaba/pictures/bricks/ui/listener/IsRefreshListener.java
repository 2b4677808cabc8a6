package com.alibaba.pictures.bricks.ui.listener;

/**
 * Told by a channel tab page whether it is refreshing.
 */
public interface IsRefreshListener {
    void isRefresh(boolean refreshing);
}
