package com.taobao.login4android.login;

import com.ali.user.mobile.app.login.dataprovider.TaobaoAppProvider;

/** Settings that an app hands to the login SDK: guides, resources and threading. */
public class DefaultTaobaoAppProvider extends TaobaoAppProvider {
    protected boolean needWindVaneInit;
    protected boolean isTaobaoApp = true;
    protected boolean useSeparateThreadPool;

    public boolean needSsoLogin() {
        return false;
    }

    public boolean needSsoLoginPage() {
        return false;
    }
}
