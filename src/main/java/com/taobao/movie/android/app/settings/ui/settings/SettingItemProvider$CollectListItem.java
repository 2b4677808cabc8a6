/*
 * A settings row that opens its URL only for a logged-in user. performAction navigates straight to
 * the URL when LoginHelper reports a login. Otherwise it starts a login from the activity, passing
 * a MultiCallback built from the same activity and URL. The static onLoginResult navigates to a
 * given URL only when the result code is 0.
 */
package com.taobao.movie.android.app.settings.ui.settings;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.BaseActivity;

import unnamed.MultiCallback;

public class SettingItemProvider$CollectListItem extends SettingItemInfo {
    private static transient IpChange $ipChange;
    final BaseActivity activity;
    final String url;

    SettingItemProvider$CollectListItem(SettingItemProvider provider, BaseActivity baseActivity, String str) {
        this.activity = baseActivity;
        this.url = str;
    }

    public static void onLoginResult(BaseActivity baseActivity, String str, int i) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "311157201")) {
            ipChange.ipc$dispatch("311157201", new Object[]{baseActivity, str, new Integer(i)});
        } else if (i == 0) {
            MovieNavigator.canHandleUrl(baseActivity, str);
        }
    }

    @Override
    public void performAction() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1961387296")) {
            ipChange.ipc$dispatch("-1961387296", new Object[]{this});
        } else if (LoginHelper.isLoggedIn()) {
            MovieNavigator.canHandleUrl(this.activity, this.url);
        } else {
            BaseActivity baseActivity = this.activity;
            LoginHelper.loginFromActivitySimple(baseActivity, new MultiCallback(baseActivity, this.url));
        }
    }
}
