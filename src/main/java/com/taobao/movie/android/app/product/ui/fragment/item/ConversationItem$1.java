/*
 * Opens the "chatroom" action when a conversation row is tapped, passing the conversation's group
 * id under "id". The item and view holder captured at construction are read only at click time.
 */
package com.taobao.movie.android.app.product.ui.fragment.item;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.common.message.model.Conversation;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.sdk.infrastructure.usertrack.ViewOnClickListener;

public class ConversationItem$1 extends ViewOnClickListener {
    private static transient /* synthetic */ IpChange $ipChange;
    final ConversationItem.ViewHolder holder;
    final ConversationItem item;

    ConversationItem$1(ConversationItem conversationItem, ConversationItem.ViewHolder viewHolder) {
        this.item = conversationItem;
        this.holder = viewHolder;
    }

    @Override
    protected void onClicked(View view) {
        IpChange ipChange = $ipChange;
        // If a runtime patch supports this method, the click goes to it and the navigation below
        // is skipped.
        if (AndroidInstantRuntime.support(ipChange, "-809456448")) {
            ipChange.ipc$dispatch("-809456448", new Object[]{this, view});
            return;
        }
        Bundle bundle = new Bundle();
        // A null data, group or groupId sends an empty id rather than throwing.
        bundle.putString("id", (this.item.data == null || ((Conversation) this.item.data).group == null || ((Conversation) this.item.data).group.groupId == null) ? "" : ((Conversation) this.item.data).group.groupId);
        // The row's itemView supplies the Context for navigation.
        MovieNavigator.gotoAction(((RecyclerView.ViewHolder) this.holder).itemView.getContext(), "chatroom", bundle);
    }
}
