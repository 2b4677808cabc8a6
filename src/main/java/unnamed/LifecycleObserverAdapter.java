/*
 * Lets one LifecycleEventObserver class serve two targets. Each constructor stores a target, an
 * argument and a fixed id. onStateChanged then forwards the lifecycle owner and event to the
 * matching static method, along with both stored values cast back to their types.
 */
package unnamed;

import androidx.core.view.MenuHostHelper;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleController;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.Job;

public final class LifecycleObserverAdapter implements LifecycleEventObserver {
    // 0 forwards to MenuHostHelper, anything else to LifecycleController.
    public final int id;
    /**
     * Typed as Object so both constructor pairs fit; the id set with it ensures the casts in
     * onStateChanged match.
     */
    public final Object target;
    public final Object argument;

    public LifecycleObserverAdapter(MenuHostHelper helper, MenuProvider provider) {
        this.id = 0;
        this.target = helper;
        this.argument = provider;
    }

    public LifecycleObserverAdapter(LifecycleController controller, Job job) {
        this.id = 1;
        this.target = controller;
        this.argument = job;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        switch (this.id) {
            case 0:
                MenuHostHelper.b((MenuHostHelper) this.target, (MenuProvider) this.argument, lifecycleOwner, event);
                return;
            default:
                LifecycleController.a((LifecycleController) this.target, (Job) this.argument, lifecycleOwner, event);
                return;
        }
    }
}
