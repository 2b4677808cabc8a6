/*
 * Declares the chat screen's view contract over CacheEntry messages. Messages can be inserted
 * singly, at an index, in bulk or as earlier history, and one can be removed. A sent message's
 * state is updated by position, and further methods handle scrolling and control the refresh
 * animation and whether refresh is enabled.
 */
package com.taobao.movie.android.app.vinterface.im;

import com.taobao.movie.android.commonui.component.lcee.ILceeView;

import java.util.List;

import unnamed.CacheEntry;

public interface IChatView extends ILceeView {
    void stopRefreshAnimation();

    void startRefreshAnimation();

    void insertMessage(CacheEntry message);

    void insertMessageByIndex(CacheEntry message, int index);

    void insertMessages(List<CacheEntry> lists);

    void insertPreviousMessage(CacheEntry message);

    void updateSendMessageState(int position, int status);

    void checkSpaceToScrollMessageToLast();

    void clearInputTxt();

    void scrollToLast();

    int getLastVisiblePosition();

    void showCloseDialog();

    void showEmpty();

    void refreshFinished();

    void refreshEnable(boolean enable);

    void removeMessage(CacheEntry cacheEntry);
}
