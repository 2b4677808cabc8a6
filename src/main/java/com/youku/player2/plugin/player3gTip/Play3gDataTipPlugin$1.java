/*
 * Runnable that hides the outer plugin's tip view; it holds no state beyond the outer reference.
 */
package com.youku.player2.plugin.player3gTip;

class Play3gDataTipPlugin$1 implements Runnable {
    final Play3gDataTipPlugin this$0;

    Play3gDataTipPlugin$1(Play3gDataTipPlugin paramplay3gTip) {
        this.this$0 = paramplay3gTip;
    }

    @Override
    public void run() {
        this.this$0.tipView.hide();
    }
}
