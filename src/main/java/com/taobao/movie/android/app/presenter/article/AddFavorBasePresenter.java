/*
 * Base for favor presenters, tied to the view lifecycle. Attaching a view creates the favor and
 * login services and registers a login broadcast receiver. Detaching cancels requests tagged with
 * this presenter's hashCode and unregisters the receiver. Login results from the receiver reach
 * the view through onLoginStatusChanged, and subclasses use isSessionValid and loginWithDialog to
 * gate actions on login. A static, synchronized throttle shared by all instances reports actions
 * closer than 500 ms apart. Each method first offers itself to the $surgeonFlag hook and skips its
 * body when InstrumentAPI.support accepts the key.
 */
package com.taobao.movie.android.app.presenter.article;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.vinterface.article.IAddFavorView;
import com.taobao.movie.android.common.login.LoginExtServiceImpl;
import com.taobao.movie.android.commonui.component.lcee.BaseLceePresenter;
import com.taobao.movie.android.integration.common.service.LoginExtService;
import com.taobao.movie.android.integration.oscar.model.FavorAndCommentMo;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;

import com.taobao.movie.android.app.oscar.biz.service.impl.OscarExtServiceImpl;

public abstract class AddFavorBasePresenter<T extends IAddFavorView, D extends FavorAndCommentMo> extends BaseLceePresenter<T> {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Assigned in attachView and null before the first attach, so subclass code that uses them
     * must run after it.
     */
    protected OscarExtService oscarService;
    protected LoginExtService loginService;
    /**
     * Static, so every presenter instance in the process shares one timestamp and one throttle
     * window.
     */
    private static long lastActionTime;
    /**
     * As an anonymous inner class it holds a reference to this presenter until it is unregistered
     * in detachView.
     */
    private BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onReceive(Context context, Intent intent) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, context, intent});
            } else if (intent.getIntExtra("ACTION_LOGIN_RESULT_KEY", -1) == 0 || intent.getIntExtra("ACTION_LOGIN_RESULT_KEY", -1) == 3) {
                AddFavorBasePresenter.notifyLoginStatusChanged(AddFavorBasePresenter.this);
            }
        }
    };

    /**
     * Called by the receiver with the enclosing presenter. It does nothing when no view is
     * attached, so broadcasts after detach are harmless.
     */
    static void notifyLoginStatusChanged(AddFavorBasePresenter presenter) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{presenter});
        } else if (presenter.isViewAttached()) {
            ((IAddFavorView) presenter.getView()).onLoginStatusChanged();
        }
    }

    /**
     * 是否是连续点击
     *
     * @return boolean 是否是连续点击
     */
    public static synchronized boolean isRepeatedClick() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (Boolean) surgeon.surgeon$dispatch("6", new Object[0]);
        }
        final long currentTime = System.currentTimeMillis();
        // A rejected click does not move lastActionTime, so the window counts from the last
        // accepted click. With an accepted click at 1000 ms, a call at 1300 returns true, and a
        // call at 1600 returns false and stores 1600.
        if (currentTime - lastActionTime < 500) {
            return true;
        }
        lastActionTime = currentTime;
        return false;
    }

    @Override
    public void attachView(T view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, view});
        } else {
            super.attachView(view);
            oscarService = new OscarExtServiceImpl();
            loginService = new LoginExtServiceImpl();
            // Registration here pairs with the unregister call in detachView.
            loginService.registerLoginReceiver(loginReceiver);
        }
    }

    public void loginWithDialog() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
        } else {
            // Needs an attached view, because the dialog is shown on its activity. The result
            // callback only offers itself to the hook.
            loginService.preLoginWithDialog(((IAddFavorView) getView()).getActivity(), new LoginExtService.OnLoginResultInterface() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void OnResultStatus(int type) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this, type});
                    }
                }
            });
        }
    }

    @Override
    public void detachView(boolean retainInstance) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, retainInstance});
        } else {
            super.detachView(retainInstance);
            // The null checks cover a detach with no prior attach. cancel uses hashCode(), the
            // same tag AddFavorUnitePresenter passes when it sends a toggle request.
            if (oscarService != null) {
                oscarService.cancel(hashCode());
            }
            if (loginService != null) {
                loginService.unregisterLoginReceiver(loginReceiver);
                loginService.cancel(hashCode());
            }
        }
    }

    public boolean isSessionValid() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Boolean) surgeon.surgeon$dispatch("4", new Object[]{this});
        }
        // loginService is set in attachView, so calling this earlier throws a
        // NullPointerException.
        return loginService.checkSessionValid();
    }
}
