/*
 * Base view holder for chat rows whose whole item view reports taps by posting to the default
 * EventBus rather than through a callback passed in.
 */
package com.taobao.movie.android.app.chat.item;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;

import de.greenrobot.event.EventBus;

import unnamed.ChatItemClickEvent;

public class ChatItemViewHolder extends CustomRecyclerViewHolder {

    public ChatItemViewHolder(View view) {
        super(view);
        // The listener is set once, in the constructor, and stays with the holder through
        // recycling. Child views that bind their own click listeners, such as the avatar, consume
        // their taps, so those taps never reach this listener.
        view.setOnClickListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View v) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, v});
                } else {
                    // Every tap posts a new ChatItemClickEvent on the default EventBus.
                    // The event carries no data about which row was tapped.
                    EventBus.getDefault().post(new ChatItemClickEvent());
                }
            }
        });
    }
}
