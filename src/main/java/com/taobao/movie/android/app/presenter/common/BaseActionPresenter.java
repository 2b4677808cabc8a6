/*
 * Base presenter that, once a view is attached, creates the Oscar and login services and registers
 * a receiver for login broadcasts. The receiver forwards result codes 0 and 3 to the view's
 * onLoginStatusChanged callback. Subclasses use the two protected services, which stay null until
 * attachView runs, so the login helpers below need a prior attach. detachView undoes the setup by
 * unregistering the receiver and cancelling work under this presenter's hashCode.
 */
package com.taobao.movie.android.app.presenter.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.taobao.movie.android.app.vinterface.common.IBaseActionView;
import com.taobao.movie.android.common.login.LoginExtServiceImpl;
import com.taobao.movie.android.commonui.component.lcee.BaseLceePresenter;
import com.taobao.movie.android.integration.common.service.LoginExtService;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;

import unnamed.ShawshankOscarExtService;

public abstract class BaseActionPresenter<T extends IBaseActionView> extends BaseLceePresenter {
    protected OscarExtService oscarExtService;
    protected LoginExtService loginExtService;

    /**
     * 接收登录/登出结果广播
     */
    private BroadcastReceiver loginResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The extra is read with a default of -1, so an intent without the key is ignored;
            // only codes 0 and 3 lead to a notification.
            if (intent.getIntExtra("ACTION_LOGIN_RESULT_KEY", -1) == 0
                    || intent.getIntExtra("ACTION_LOGIN_RESULT_KEY", -1) == 3) {
                notifyLoginStatusChanged();
            }
        }
    };

    /**
     * 发出登录状态变化通知
     */
    private void notifyLoginStatusChanged() {
        // Skips the callback when no view is attached, so a broadcast arriving after detach
        // changes nothing on screen.
        if (isViewAttached()) {
            ((IBaseActionView) getView()).onLoginStatusChanged();
        }
    }

    @Override
    public void attachView(MvpView view) {
        super.attachView(view);
        // Both services are created fresh on every attach rather than in the constructor, which is
        // why they are null before the first attach.
        oscarExtService = new ShawshankOscarExtService();
        loginExtService = new LoginExtServiceImpl();
        loginExtService.registerLoginReceiver(loginResultReceiver);
    }

    /**
     * 尝试打开登陆界面, 会弹出登陆框.
     */
    public void loginWithDialog() {
        // The result callback is empty, so a login started here reaches the view only through the
        // broadcast receiver registered in attachView.
        loginExtService.preLoginWithDialog(((IBaseActionView) getView()).getCurrentActivity(),
                new LoginExtService.OnLoginResultInterface() {
            @Override
            public void OnResultStatus(int result) {}
        });
    }

    /**
     * 检测session是否合法
     */
    public boolean isSessionValid() {
        return loginExtService.checkSessionValid();
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // The null checks cover detach being called without a prior attachView, when neither
        // service has been created yet.
        if (oscarExtService != null) {
            // Uses this presenter's hashCode as the key, the same value passed to the login
            // service below.
            oscarExtService.cancel(hashCode());
        }
        if (loginExtService != null) {
            loginExtService.unregisterLoginReceiver(loginResultReceiver);
            loginExtService.cancel(hashCode());
        }
    }
}
