package com.alipay.mobile.framework.service;

import android.content.SharedPreferences;
import android.os.Bundle;

/**
 * Base of the framework's common services (map, share and the like): a MicroService that a
 * concrete service class extends.
 */
public abstract class CommonService implements MicroService {

    /** Called when the framework creates the service. */
    protected abstract void onCreate(Bundle bundle);

    /** Called when the framework destroys the service. */
    protected abstract void onDestroy(Bundle bundle);

    /** A common service keeps no state of its own unless it overrides this. */
    @Override
    public void saveState(SharedPreferences.Editor editor) {
    }

    @Override
    public void restoreState(SharedPreferences store) {
    }
}
