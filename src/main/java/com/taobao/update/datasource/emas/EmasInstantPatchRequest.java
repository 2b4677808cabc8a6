/*
 * Lazily created singleton patch request for the "instantpatch" business. It inherits its API name
 * from EmasPatchRequest and reports its version from the app's default shared preferences.
 */
package com.taobao.update.datasource.emas;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.taobao.update.datasource.UpdateDataSource;

public class EmasInstantPatchRequest extends EmasPatchRequest {

    @Override
    public String getVersion() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(UpdateDataSource.getInstance().sContext);
        // Returns "-1" when no effective version has been stored yet.
        return sp.getString("instantpatch_effective_version", "-1");
    }

    private EmasInstantPatchRequest() {

    }

    private static class InstanceHolder {
        /**
         * Built on the first getInstance call; class initialization creates exactly one instance.
         */
        private static EmasInstantPatchRequest instance = new EmasInstantPatchRequest();
    }

    public static EmasInstantPatchRequest getInstance() {
        return EmasInstantPatchRequest.InstanceHolder.instance;
    }

    @Override
    public String getBizName() {
        return "instantpatch";
    }
}
