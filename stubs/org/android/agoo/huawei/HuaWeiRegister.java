// Stand-in for the push SDK (agoo; no package registry serves it): registers nothing, holds settings only in memory, sends no request and delivers no message.
package org.android.agoo.huawei;

import android.app.Application;

public class HuaWeiRegister {
    public static void b(Application application) {
    }
}
