// Stand-in for the dynamic bundle framework (no package registry serves it): the app is one piece here, so no bundle is ever installed or found; listeners are kept and never called.
package android.taobao.atlas.runtime;

/** A bundle listener; the framework never reports any bundle event here. */
public class BundleLifecycleHandler {
}
