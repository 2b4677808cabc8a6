/*
 * Posted task that, when the plugin has a handler, clears every pending callback and message on it
 * and then shows the plugin's pending tip.
 */
package com.youku.player2.plugin.changequalitytip;

class ChangeQualityTipPlugin$1 implements Runnable
{
  final ChangeQualityTipPlugin this$0;

  ChangeQualityTipPlugin$1(ChangeQualityTipPlugin paramChangeQualityTipPlugin)
  {
    this.this$0 = paramChangeQualityTipPlugin;
  }

  @Override
  public void run()
  {
    if (this.this$0.handler != null)
      this.this$0.handler.removeCallbacksAndMessages(null);
    this.this$0.showTip(this.this$0.pendingTip);
  }
}
