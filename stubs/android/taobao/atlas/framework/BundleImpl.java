// Stand-in for the dynamic bundle framework (no package registry serves it): the app is one piece here, so no bundle is ever installed or found; listeners are kept and never called.
package android.taobao.atlas.framework;

public class BundleImpl {
    private final ClassLoader classLoader;

    public BundleImpl(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }

    public ClassLoader getClassLoader() {
        return classLoader;
    }
}
