/*
 * Adapts the launcher's AppDelegate interface onto an AppDelegateInnerImpl, passing each lifecycle
 * call straight through to it. Instances come only from Builder2.build, which gives the
 * application and ItemInfo to the private constructor. The inner delegate is therefore bound
 * before any lifecycle call can reach it.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import me.ele.altriax.launcher.bootstrap.AppDelegate;
import me.ele.altriax.launcher.bootstrap.AppDelegateInner;
import me.ele.altriax.launcher.bootstrap.ele.AppDelegateInnerImpl;

/**
 * AppDelegate that forwards every call to an inner delegate.
 */
public class AppDelegateWrapper implements AppDelegate{
    /**
     * Created during field initialization, which runs before the constructor body, so the cast in
     * the constructor always sees an AppDelegateInnerImpl.
     */
    private final AppDelegateInner delegate = new AppDelegateInnerImpl();

    /**
     * Private, so Builder2 is the only way to create one. Binding here means the delegate already
     * holds the application and config when the first forwarded call arrives.
     */
    private AppDelegateWrapper(Application application, ItemInfo config) {
        AppDelegateInnerImpl inner = (AppDelegateInnerImpl)this.delegate;
        inner.bindApp(application, config);
    }

    @Override
    public void attachBaseContext(Context context) {
        this.delegate.attachBaseContext(context);
    }

    @Override
    public void onAppSecurityGuard() {
        this.delegate.onAppSecurityGuard();
    }

    @Override
    public void onAttach() {
        this.delegate.onAttach();
    }

    @Override
    public void onCreate() {
        this.delegate.onCreate();
    }

    @Override
    public void onMain() {
        this.delegate.onMain();
    }

    @Override
    public void onSchemaWaked() {
        this.delegate.onSchemaWaked();
    }

    @Override
    public void onSchemaWebWaked() {
        this.delegate.onSchemaWebWaked();
    }

    @Override
    public void setFirstActivityFilter(@NonNull String name) {
        this.delegate.setFirstActivityFilter(name);
    }

    /**
     * Keeps the application and ItemInfo. Each build() call creates a new wrapper, and each
     * wrapper gets its own freshly created inner delegate.
     */
    public static class Builder2 {
        private final Application application;
        private final ItemInfo config;

        public Builder2(Application application, ItemInfo config) {
            this.application = application;
            this.config = config;
        }

        public AppDelegate build() {
            return new AppDelegateWrapper(this.application, this.config);
        }
    }
}
