/*
 * Presenter that, on attach, creates an Oscar service and a login service, touches the
 * UserProfileWrapper singleton, and forwards login success to the attached view. On detach it
 * cancels work on both services keyed by this presenter's hashCode. attachView only delegates to
 * attachViewWithServices, so the services exist only after one of them has run, and detachView
 * relies on that.
 */
package com.taobao.movie.android.app.presenter.filmcomment;

import com.taobao.movie.android.app.oscar.biz.service.impl.OscarExtServiceImpl;
import com.taobao.movie.android.app.presenter.bricks.LceeBricksDefaultPresenter;
import com.taobao.movie.android.app.vinterface.filmcomment.ICommentAddFavorView;
import com.taobao.movie.android.common.login.LoginExtServiceImpl;
import com.taobao.movie.android.common.userprofile.UserProfileWrapper;
import com.taobao.movie.android.integration.common.service.LoginExtService;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;

public class FilmCommentAddFavorBricksPresenter<T extends ICommentAddFavorView> extends LceeBricksDefaultPresenter<T> {
    /**
     * Created anew on each attach; detachView cancels its work under this presenter's hashCode.
     */
    protected OscarExtService oscarService;
    protected LoginExtService loginService;


    @Override
    public void attachView(T view) {
        attachViewWithServices(view);
    }

    /**
     * Attaches the view and creates the services that detachView cancels. attachView
     * delegates here.
     */
    public void attachViewWithServices(T view) {
        super.attachView(view);
        oscarService = new OscarExtServiceImpl();
        loginService = new LoginExtServiceImpl();
        UserProfileWrapper.getInstance();
    }

    public void onLoginSuccess(){
        // Only notifies while a view is attached.
        if (isViewAttached()) {
            getView().userLoginSuccess();
        }
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Runs after super.detachView and requires a prior attach, because the service fields stay
        // null until then.
        oscarService.cancel(hashCode());
        loginService.cancel(hashCode());
    }


}
