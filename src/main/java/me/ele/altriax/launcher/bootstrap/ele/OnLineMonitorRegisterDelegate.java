/*
 * Wraps another RegisterDelegate and holds back its register call until the first foreground
 * change. That change is reported by lifecycle callbacks this object installs on the application
 * in its own register. The activity counter and strategy list are package-visible so
 * ForegroundLifecycleCallbacks can update and read them. Strategies may be added at any time,
 * because the list is read on each activity creation.
 */
package me.ele.altriax.launcher.bootstrap.ele;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import me.ele.altriax.launcher.bootstrap.ele.delegate.RegisterDelegate;
import me.ele.altriax.launcher.bootstrap.ele.strategy.Strategy;

public class OnLineMonitorRegisterDelegate implements RegisterDelegate {
    /**
     * Count of started minus stopped activities, written only by ForegroundLifecycleCallbacks.
     */
    AtomicInteger activityCount = new AtomicInteger(0);
    List<Strategy> strategies = new ArrayList<>();
    private final RegisterDelegate delegate;
    private AtomicBoolean registered = new AtomicBoolean(false);
    private final Application application;

    public OnLineMonitorRegisterDelegate(@NonNull RegisterDelegate delegate, @NonNull Application application) {
        this.delegate = delegate;
        this.application = application;
    }

    public void addStrategy(@NonNull Strategy strategy) {
        strategies.add(strategy);
    }

    @Override
    public void register() {
        this.application.registerActivityLifecycleCallbacks(
                new ForegroundLifecycleCallbacks(this, new ForegroundChangeListener() {
                    @Override
                    public void onForeground(boolean isForeground) {
                        // The flag stops the wrapped register from running more than once: the
                        // first foreground change calls it, and later changes, true or false, do
                        // nothing once the flag is set.
                        if (!registered.get()) {
                            delegate.register();
                            registered.set(true);
                        }
                    }
                })
        );
    }

    /**
     * Notified when the app moves between foreground and background.
     */
    interface ForegroundChangeListener {

        void onForeground(boolean isForeground);
    }

}
