/*
 * An event carrying one RedPacketModel in a public field that stays mutable after construction.
 */
package com.taobao.movie.android.app.chat.event;

import com.taobao.movie.android.integration.oscar.model.RedPacketModel;

public class RedPacketEvent {
    public RedPacketModel model;

    public RedPacketEvent(RedPacketModel model) {
        this.model = model;
    }
}
