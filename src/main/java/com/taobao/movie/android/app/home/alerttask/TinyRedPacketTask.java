/*
 * Adapts the shared TinyRedPacketBiz singleton to the overlay task lifecycle. start, show and
 * cancel each forward to it, so the packet state lives there and not in this task.
 */
package com.taobao.movie.android.app.home.alerttask;

import com.taobao.movie.android.app.home.redpacket.TinyRedPacketBiz;
import com.taobao.movie.android.integration.profile.model.TinyRedPacketMo;
import com.taobao.movie.android.overlay.OverlayTaskDelegate;
import com.taobao.movie.android.overlay.TaskAlias;

import org.jetbrains.annotations.Nullable;

/**
 * 天降红包
 *
 */
@TaskAlias(alias = "天降红包弹窗", code = 109)
public class TinyRedPacketTask extends OverlayTaskDelegate {
    
    public TinyRedPacketTask() {
        type = 1;
        classifyType = 100;

        // Registering here gives the singleton a handle back to this task before any lifecycle
        // call can reach it.
        TinyRedPacketBiz.getInstance().setOverlayTask(this);
    }

    public void setRedPacket(@Nullable TinyRedPacketMo redPacket) {
        TinyRedPacketBiz.getInstance().setLatestPacket(redPacket);
    }

    @Override
    public void cancel() {
        TinyRedPacketBiz.getInstance().cancelQuery();
    }

    @Override
    public void show() {
        TinyRedPacketBiz.getInstance().openPacketActivity();
    }

    @Override
    public void start() {
        TinyRedPacketBiz.getInstance().scheduleInit();
    }
}
