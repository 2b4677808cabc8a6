/*
 * Base for modules, with empty init, start and stop hooks that subclasses override.
 */
package unnamed;

import android.content.Context;

/**
 * Module基类
 */
public abstract class BaseModule {

    public void init(Context context) {
    }

    public void onStart() {
    }

    public void onStop() {
    }
}
