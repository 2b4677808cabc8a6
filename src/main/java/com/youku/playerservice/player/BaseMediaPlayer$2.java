/*
 * Delivers a player error message to BaseMediaPlayer.onPlayerError through access$7800.
 * postPlayerMessage posts this task on the main-thread handler, so errorListener is called on the
 * main looper.
 */
package com.youku.playerservice.player;

import android.os.Message;

import com.youku.mediaplayer.PlayerHandle;

class BaseMediaPlayer$2 implements Runnable {
    final BaseMediaPlayer this$0;
    final PlayerHandle val$player;
    final Message val$message;

    BaseMediaPlayer$2(BaseMediaPlayer this$0, PlayerHandle player, Message message) {
        this.this$0 = this$0;
        this.val$player = player;
        this.val$message = message;
    }

    @Override
    public void run() {
        BaseMediaPlayer.access$7800(this.this$0, this.val$player, this.val$message);
    }
}
