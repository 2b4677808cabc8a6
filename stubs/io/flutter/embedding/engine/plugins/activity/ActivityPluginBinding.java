// Stand-in for the cross-platform UI toolkit's activity binding (io.flutter.embedding.engine.plugins.activity): the activity that shows the engine.
package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;

public class ActivityPluginBinding {
    private final Activity activity;

    public ActivityPluginBinding(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }
}
