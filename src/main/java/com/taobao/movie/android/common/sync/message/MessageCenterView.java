package com.taobao.movie.android.common.sync.message;

import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.commonui.component.lcee.ILceeView;

import java.util.List;

/**
 * Message list view: adds showing and deleting messages to ILceeView.
 */
public interface MessageCenterView<T> extends ILceeView {
    /**
     * Called once the server has deleted the item's message; by default the view keeps its rows.
     */
    default void delMessage(RecyclerExtDataItem recyclerExtDataItem) {
    }

    void showMessages(List<T> list, boolean isRefresh);
}
