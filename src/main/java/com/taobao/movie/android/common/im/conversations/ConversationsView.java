/*
 * View contract for the conversation list: loading, empty and error states plus showing the built
 * conversation rows.
 */
package com.taobao.movie.android.common.im.conversations;

import com.taobao.movie.android.commonui.component.lcee.ILceeView;

import java.util.List;

public interface ConversationsView<T> extends ILceeView {
    void showMessages(List<T> recycleViewList);
}
