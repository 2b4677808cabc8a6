/*
 * Renders a system message row in a chat list. The item wraps a CacheEntry and supplies the row
 * layout. On bind, it copies the payload's text into the row's TextView when that payload is a
 * TextHolder. The nested ViewHolder looks up the TextView once, when it is constructed, so each
 * bind only sets text.
 */
package com.taobao.movie.android.app.chat.item;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.home.R;

import unnamed.CacheEntry;
import unnamed.TextHolder;

public class ChatSystemMessageItem extends RecyclerDataItem {
    // hot-patch hook: when a patch supports a method key, it replaces that method's body
    private static transient ISurgeon $surgeonFlag;

    public ChatSystemMessageItem(CacheEntry entry) {
        super(entry);
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            // A patch that handles key "1" must return an Integer, because the result is cast and
            // unboxed as the layout id.
            return (Integer) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return R.layout.chat_system_message_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        ViewHolder myHolder = (ViewHolder) holder;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, myHolder});
            return;
        }
        // Both checks guard the casts: a null item or a payload of another type returns without
        // calling setText, so the TextView keeps its current text.
        if (data != null
                && ((CacheEntry) data).data instanceof TextHolder) {

            myHolder.getMessageTxt().setText(
                    ((TextHolder) ((CacheEntry) data).data).text);
        }
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {

        private TextView messageTxt;

        public ViewHolder(View itemView) {
            super(itemView);
            // The view is found once per holder, and every later bind reuses this reference.
            messageTxt = itemView.findViewById(R.id.system_msg);
        }

        TextView getMessageTxt() {
            return messageTxt;
        }
    }
}
