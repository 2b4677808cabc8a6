/*
 * Sends the user's chosen portrait label to a remote service and relays progress, success and
 * failure back to the attached IUserPortraitView. attachView must run first. It builds the service
 * and, once per presenter, the callback object. pushLabel then hands that callback to the service,
 * tagged with the presenter's hash code, and detachView cancels requests under the same tag.
 */
package com.taobao.movie.android.app.user.portrait.persenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.taobao.movie.android.app.presenter.common.LceeDefaultPresenter;
import com.taobao.movie.android.app.usecase.LceeSimpleMtopUseCase;
import com.taobao.movie.android.app.user.portrait.view.IUserPortraitView;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;

import unnamed.ShawshankOscarExtService;

public class UserPortraitPresenter extends LceeDefaultPresenter {
    protected OscarExtService extService;

    private LceeSimpleMtopUseCase<Boolean> useCase;

    @Override
    public void attachView(MvpView mvpView) {
        IUserPortraitView view = (IUserPortraitView) mvpView;
        super.attachView(view);

        // A new service instance is created on every attach, while useCase below is built only
        // once and reused.
        extService = new ShawshankOscarExtService();

        if (useCase == null) {
            useCase = new LceeSimpleMtopUseCase<Boolean>(((IUserPortraitView) getView()).getActivity()){
                // Left empty because the request is started by pushLabel through the service, not
                // by the use case itself.
                @Override
                protected void realRequestData() {
                }

                @Override
                public void onSuccess(Boolean result) {
                    // Each callback checks that the view is still attached, since a reply may
                    // arrive after detach.
                    if(UserPortraitPresenter.this.isViewAttached()) {
                        ((IUserPortraitView) UserPortraitPresenter.this.getView()).dismissProgressDialog();
                        ((IUserPortraitView) UserPortraitPresenter.this.getView()).upLoadSuccess(result);
                    }
                }

                @Override
                public void onFail(int networkErrorCode, int bizErrorCode, String msg) {
                    if (UserPortraitPresenter.this.isViewAttached()) {
                        ((IUserPortraitView) UserPortraitPresenter.this.getView()).dismissProgressDialog();
                        ((IUserPortraitView) UserPortraitPresenter.this.getView()).showError(networkErrorCode, bizErrorCode, msg);
                    }
                }

                @Override
                public void onPreExecute() {
                    if(UserPortraitPresenter.this.isViewAttached()) {
                        ((IUserPortraitView) UserPortraitPresenter.this.getView()).showProgressDialog(null);
                    }
                }

                @Override
                protected boolean isDataEmpty(Boolean data) {
                    return super.isDataEmpty(data);
                }
            };
            // Results are not taken from a cache, so each push reports a fresh reply.
            useCase.setNotUseCache(true);
        }
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Cancels any request tagged with this presenter's hash code, the same tag that pushLabel
        // uses.
        extService.cancel(hashCode());
    }

    public void pushLabel(String label) {
        // Null or empty labels are dropped, with no request and no progress dialog.
        if (!TextUtils.isEmpty(label)) {
            extService.pushLabelInfo(hashCode(), useCase, label);
        }
    }

    @Override
    public void initParam(Bundle bundle) {
        super.initParam(bundle);
    }



}
