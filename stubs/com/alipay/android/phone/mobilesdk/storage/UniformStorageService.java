// Stand-in for the client framework's storage service (no package registry serves it): named
// preference files are the platform's shared preferences of the same group and name.
package com.alipay.android.phone.mobilesdk.storage;

import android.content.Context;

import com.alipay.android.phone.mobilesdk.storage.sp.UniformSharedPreferences;

public class UniformStorageService {

    public static UniformSharedPreferences getSharedPreferences(Context context, String name, String group) {
        return new UniformSharedPreferences(context.getSharedPreferences(group + "_" + name, Context.MODE_PRIVATE));
    }
}
