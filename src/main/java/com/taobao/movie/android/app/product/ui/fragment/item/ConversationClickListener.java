package com.taobao.movie.android.app.product.ui.fragment.item;

import android.os.Bundle;
import android.view.View;

import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.sdk.infrastructure.usertrack.ViewOnClickListener;

public class ConversationClickListener extends ViewOnClickListener {

    final ConversationItem item;

    final ConversationItem.ViewHolder holder;

    /**
     * Holds the item and holder from bind time. The id is read from the item when the click
     * happens.
     */
    ConversationClickListener(ConversationItem item, ConversationItem.ViewHolder holder) {
        this.item = item;
        this.holder = holder;
    }

    @Override
    protected void onClicked(View view) {

        // Always sends an "id" entry to the "chatroom" route: the group id, which the message
        // carries as its content. It is an empty string when the conversation, message or id is
        // missing.
        Bundle bundle = new Bundle();
        String id = "";
        if (item.data != null && item.data.message != null && item.data.message.content != null) {
            id = item.data.message.content;
        }
        bundle.putString("id", id);
        MovieNavigator.navigate(holder.itemView.getContext(), "chatroom", bundle);
    }
}
