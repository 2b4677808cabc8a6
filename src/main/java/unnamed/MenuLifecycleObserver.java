/*
 * Relays each lifecycle event, with its owner, to one of two static handlers. The constructor used
 * fixes which handler runs. Host and target are stored as Object and cast back on every event.
 */
package unnamed;

import androidx.core.view.MenuHostHelper;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleController;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.Job;

public final class MenuLifecycleObserver implements LifecycleEventObserver {
   /**
    * Route 0 is for the MenuHostHelper pairing and route 1 for LifecycleController. Only the
    * constructors set it, so the casts in onStateChanged always match the stored types.
    */
   public final int route;
   public final Object host;
   public final Object target;

   public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
      switch (this.route) {
         case 0:
            MenuHostHelper.b((MenuHostHelper)this.host, (MenuProvider)this.target, owner, event);
            break;
         default:
            LifecycleController.a((LifecycleController)this.host, (Job)this.target, owner, event);
      }
   }

   public MenuLifecycleObserver(MenuHostHelper host, MenuProvider target) {
      this.route = 0;
      this.host = host;
      this.target = target;
   }

   public MenuLifecycleObserver(LifecycleController host, Job target) {
      this.route = 1;
      this.host = host;
      this.target = target;
   }
}
