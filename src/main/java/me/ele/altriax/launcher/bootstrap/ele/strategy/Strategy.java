package me.ele.altriax.launcher.bootstrap.ele.strategy;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * Told of each created activity, with the activity's fully qualified class name.
 */
public interface Strategy {
    void activity(@NonNull Activity activity, @NonNull String activityName, @NonNull Bundle savedInstanceState);
}
