/*
 * Posted task that hides the plugin's tip view and does nothing when the view is not showing.
 */
package com.youku.player2.plugin.changequalitytip;

class ChangeQualityTipPlugin$2 implements Runnable
{
  final ChangeQualityTipPlugin this$0;

  ChangeQualityTipPlugin$2(ChangeQualityTipPlugin paramChangeQualityTipPlugin)
  {
    this.this$0 = paramChangeQualityTipPlugin;
  }

  @Override
  public void run()
  {
    if (this.this$0.tipView.isShow())
      this.this$0.tipView.hide();
  }
}
