package me.ele.altriax.launcher.biz.impl.base;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.HashMap;

/**
 * A named launcher step whose work is handed to a delegate of type T. Running it calls
 * delegateInit with the application and the launch options.
 */
public abstract class DelegateTask<T> {

    public abstract String getTaskName();

    public abstract void delegateInit(@NonNull Application application, @NonNull HashMap<String, Object> launchOptions);

    public void run(@NonNull Application application, @NonNull HashMap<String, Object> launchOptions) {
        delegateInit(application, launchOptions);
    }
}
