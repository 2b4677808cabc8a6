/*
 * Adapts the presenter's ViewStateCallbackAlt to media pages. Page requests are forwarded to
 * FollowedMediaPresenter.onLoadData, and each result reaches its view as a first page, an extra
 * page, the empty state or a failure. The base class's pageIndex decides whether data replaces the
 * list or extends it.
 */
package com.taobao.movie.android.app.presenter.friend;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.movie.android.app.presenter.bricks.AbstractLceePresenter;
import com.taobao.movie.android.app.vinterface.profile.IMediaView;
import com.taobao.movie.android.integration.friend.model.MediarPageModel;

import unnamed.ToastHelper2;

public class MediaPageLoader extends AbstractLceePresenter<IMediaView>.ViewStateCallbackAlt<MediarPageModel> {
    final FollowedMediaPresenter presenter;

    /**
     * presenter.super(context) binds this inner-class instance to the given presenter, the same
     * object kept in the field.
     */
    MediaPageLoader(FollowedMediaPresenter presenter, Context context) {
        presenter.super(context);
        this.presenter = presenter;
    }

    @Override
    protected void requestPage(int page) {
        presenter.onLoadData(page);
    }

    @Override
    protected boolean checkHasMore(boolean refresh, MediarPageModel data) {
        if (data != null) {
            boolean canLoadMore = false;
            // Ten or more medias means more may follow; for example, a page of 9 ends paging. The
            // same flag goes to the view and back to the base class.
            if (data.medias.size() >= 10) {
                canLoadMore = true;
            }
            presenter.getView().canLoadMore(canLoadMore);
            return canLoadMore;
        }
        return false;
    }

    @Override
    public void onFail(int code, int bizCode, String msg) {
        super.onFail(code, bizCode, msg);
        if (presenter.isViewAttached()) {
            // Toasts only for code 2 with a message; the attached view hears of the failure in
            // every case.
            if (code == 2 && !TextUtils.isEmpty(msg)) {
                ToastHelper2.showToast(0, msg, false);
            }
            presenter.getView().onMoreDataFailed();
        }
    }

    @Override
    protected boolean isDataEmpty(MediarPageModel data) {
        // Data counts as empty if it is null, has a count of zero or less, or has no medias. So a
        // page that holds medias but reports count 0 is still empty.
        if (data == null || data.count <= 0 || data.medias == null || data.medias.size() <= 0) {
            return true;
        }
        return false;
    }

    @Override
    public void onContent(boolean refresh, MediarPageModel data) {
        super.onContent(refresh, data);
        if (presenter.isViewAttached()) {
            // Page 1 replaces the list; later pages are appended.
            if (pageIndex == 1) {
                presenter.getView().onDataRecv(data);
            } else {
                presenter.getView().onMoreDataRecv(data);
            }
        }
    }

    @Override
    protected void onEmpty(Boolean refresh, MediarPageModel data) {
        // No results on the first page shows the empty state; on later pages it only ends loading.
        if (presenter.isViewAttached() && pageIndex == 1) {
            presenter.getView().showEmpty();
        } else if (presenter.isViewAttached()) {
            presenter.getView().loadFinish();
        }
    }
}
