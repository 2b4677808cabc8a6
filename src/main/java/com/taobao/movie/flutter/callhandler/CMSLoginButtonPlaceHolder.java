package com.taobao.movie.flutter.callhandler;

import java.util.ArrayList;

import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.integration.common.service.LoginExtService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Sign-in check behind a page's login button.
 */
public class CMSLoginButtonPlaceHolder {

    /**
     * When signed in, runs onLoggedIn and answers false: there is nothing to wait for. Otherwise,
     * with startLogin, opens the sign-in flow (onLoggedIn runs once it succeeds) and answers true;
     * without it answers false. The extras are not read here.
     */
    public static boolean handleCheckLogin(final Function0<Unit> onLoggedIn, boolean startLogin, ArrayList<String> extras) {
        if (LoginHelper.isLoggedIn()) {
            onLoggedIn.invoke();
            return false;
        }
        if (!startLogin) {
            return false;
        }
        LoginHelper.login(false, new LoginExtService.OnLoginResultInterface() {
            @Override
            public void OnResultStatus(int status) {
                if (status == LoginExtService.LOGIN_SUCC) {
                    onLoggedIn.invoke();
                }
            }
        });
        return true;
    }
}
