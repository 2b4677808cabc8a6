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

        // Always sends an "id" entry to the "chatroom" route. It is an empty string when the
        // conversation, group or id is missing.
        Bundle bundle = new Bundle();
        String id = "";
        if (item.data != null && item.data.group != null && item.data.group.id != null) {
            id = item.data.group.id;
        }
        bundle.putString("id", id);
        MovieNavigator.navigate(holder.itemView.getContext(), "chatroom", bundle);
    }
}
