package com.alipay.mobile.framework.service.ext;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.MicroService;

/**
 * A service that a module offers to the others by name; created and destroyed by its manager.
 */
public abstract class ExternalService implements MicroService {

    private MicroApplicationContext mContext;

    protected abstract void onCreate(Bundle bundle);

    protected abstract void onDestroy(Bundle bundle);

    public final void create(Bundle bundle) {
        onCreate(bundle);
    }

    public final void destroy(Bundle bundle) {
        onDestroy(bundle);
    }

    @Override
    public void saveState(SharedPreferences.Editor editor) {
    }

    @Override
    public void restoreState(SharedPreferences sharedPreferences) {
    }

    public void attachContext(MicroApplicationContext microApplicationContext) {
        mContext = microApplicationContext;
    }

    public MicroApplicationContext getMicroApplicationContext() {
        return mContext;
    }
}
