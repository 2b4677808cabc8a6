/*
 * Presenter with the same attach and detach lifecycle as the bricks variant, but built on
 * LceeDefaultPresenter. attachView creates the Oscar and login services and touches
 * UserProfileWrapper. detachView cancels both services' work under this presenter's hashCode, so
 * attach must come first.
 */
package com.taobao.movie.android.app.presenter.filmcomment;

import com.taobao.movie.android.app.oscar.biz.service.impl.OscarExtServiceImpl;
import com.taobao.movie.android.app.presenter.common.LceeDefaultPresenter;
import com.taobao.movie.android.app.vinterface.filmcomment.ICommentAddFavorView;
import com.taobao.movie.android.common.login.LoginExtServiceImpl;
import com.taobao.movie.android.common.userprofile.UserProfileWrapper;
import com.taobao.movie.android.integration.common.service.LoginExtService;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;

public class FilmCommentAddFavorPresenter<T extends ICommentAddFavorView> extends LceeDefaultPresenter<T> {
    /**
     * Assigned in attachView; subclasses reuse these alongside any services of their own.
     */
    protected OscarExtService oscarService;
    protected LoginExtService loginService;


    @Override
    public void attachView(T view) {
        super.attachView(view);
        oscarService = new OscarExtServiceImpl();
        loginService = new LoginExtServiceImpl();
        UserProfileWrapper.getInstance();
    }

    public void onLoginSuccess(){
        throw null;
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // The key is hashCode(), so requests must be tagged with the same value to be cancelled
        // here.
        oscarService.cancel(hashCode());
        loginService.cancel(hashCode());
    }


}
