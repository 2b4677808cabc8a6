// Stand-in for the file-upload SDK's environment (com.brinoro; no registry serves it): app key, app
// version, environment, domain and the secure-storage hooks.
package com.brinoro.export;

import android.content.Context;

public interface IUploaderEnvironment {
    String a();

    String b();

    int c();

    String d();

    String e();

    String f();

    boolean g();

    String a(String s);

    int a(Context context, String key, byte[] value);

    byte[] a(Context context, String key);

    byte[] b(Context context, String key, byte[] value);
}
