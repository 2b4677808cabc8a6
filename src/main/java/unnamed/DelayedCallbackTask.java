/*
 * When run, hands its Kotlin Function0 to one of five static handlers chosen by mode. Modes 0 and
 * 1 go to WantSeePosterTipsDialog's stop and start helpers, and 2 and 3 go to WantSeeTipsDialog's.
 * The callback is not called in this class; whether and when it runs is up to the handler.
 */
package unnamed;

import cn.ixtanix.rank.view.WantSeePosterTipsDialog;
import cn.ixtanix.rank.view.WantSeeTipsDialog;

import com.youku.gaiax.provider.module.GaiaXProxyTask;

import kotlin.jvm.functions.Function0;

public final class DelayedCallbackTask implements Runnable {
   public final int mode;
   public final Function0 callback;

   public DelayedCallbackTask(Function0 callback, int mode) {
      this.mode = mode;
      if (mode != 2) {
         if (mode != 3) {
            this.callback = callback;

         } else {
            this.callback = callback;

         }
      } else {
         this.callback = callback;

      }
   }

   @Override
   public final void run() {
      switch(this.mode) {
      case 0:
         WantSeePosterTipsDialog.invokeOnStop(callback);
         return;
      case 1:
         WantSeePosterTipsDialog.invokeOnStart(callback);
         return;
      case 2:
         WantSeeTipsDialog.invokeOnStop(callback);
         return;
      case 3:
         WantSeeTipsDialog.invokeOnStart(callback);
         return;
      // Any mode outside 0 to 3 passes the callback to GaiaXProxyTask.a.
      default:
         GaiaXProxyTask.a(callback);
         return;
      }
   }
}
