/*
 * A bundle lifecycle handler that carries the binder and the name of the bundle whose hooks could
 * not yet be installed.
 */
package unnamed;

import android.taobao.atlas.runtime.BundleLifecycleHandler;

class BundleWaiter extends BundleLifecycleHandler {
    final PatchHookBinder owner;
    final String bundleName;
    BundleWaiter(PatchHookBinder owner,String bundleName){
        this.owner = owner;
        this.bundleName = bundleName;
    }
}
