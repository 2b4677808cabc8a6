/*
 * A timer task that counts the remaining time on the ChatRedPacketPresenter it holds down by 200
 * per run. While time is left, each run posts message 206 to that presenter's handler; once time
 * runs out, it cancels the presenter's timer and task and posts 202. The count is kept on the
 * presenter and read and written through its static accessors, not stored here.
 */
package com.taobao.movie.android.app.presenter.chat;

import android.os.Handler;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.TimerTask;

public class RedPacketPresenter$1 extends TimerTask {
    private static transient ISurgeon $surgeonFlag;
    final ChatRedPacketPresenter this$0;

    RedPacketPresenter$1(ChatRedPacketPresenter chatRedPacketPresenter) {
        super();
        this.this$0 = chatRedPacketPresenter;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public void run() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        ChatRedPacketPresenter redPacketPresenter = this.this$0;
        // Example: a remaining time of 450 becomes 250 and then 50, and each of those runs posts
        // 206; the next run gives -150 and ends the countdown.
        ChatRedPacketPresenter.setRemainingTime(redPacketPresenter, ChatRedPacketPresenter.getRemainingTime(redPacketPresenter) - 200L);
        // A result of exactly 0 counts as finished.
        if (ChatRedPacketPresenter.getRemainingTime(this.this$0) > 0L) {
            // still counting down: ask for a refresh of the remaining time
            Handler handler = ChatRedPacketPresenter.getHandler(this.this$0);
            handler.sendMessage(handler.obtainMessage(206));
            return;
        }
        // countdown finished: stop the timer and report the end
        ChatRedPacketPresenter.getTimer(this.this$0).cancel();
        ChatRedPacketPresenter.getTimerTask(this.this$0).cancel();
        Handler handler2 = ChatRedPacketPresenter.getHandler(this.this$0);
        handler2.sendMessage(handler2.obtainMessage(202));
    }
}
