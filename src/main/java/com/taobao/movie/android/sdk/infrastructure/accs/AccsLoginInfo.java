/*
 * Supplies ACCS with the current Login session: b returns the user id and a returns the session
 * id.
 */
package com.taobao.movie.android.sdk.infrastructure.accs;

import com.taobao.accs.ILoginInfo;
import com.taobao.login4android.Login;

public class AccsLoginInfo implements ILoginInfo {

    @Override
    public String b() {
        return Login.getUserId();
    }

    @Override
    public String a() {
        return Login.getSid();
    }
}
