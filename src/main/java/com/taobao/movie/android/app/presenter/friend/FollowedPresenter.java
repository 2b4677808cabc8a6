/*
 * Drives a paged list of the users the current user follows, and lets the user follow or unfollow
 * them. It keeps two loaders: UserPageLoader, whose requests go to the subclass's onLoadData, and
 * an AsyncLoader, whose requests go to onLoadMore. Both loaders store the response's lastId, which
 * the subclass can use to ask for the next slice. loadMore starts the page loader and refresh
 * starts the AsyncLoader, and each returns false while the other loader is busy. Follow changes
 * run on a service created on each attach, and detachView cancels them by this presenter's
 * hashCode.
 */
package com.taobao.movie.android.app.presenter.friend;

import android.text.TextUtils;

import com.alibaba.pictures.dolores.response.BizResponseType;
import com.taobao.movie.android.app.presenter.bricks.AbstractLceePresenter;
import com.taobao.movie.android.app.vinterface.profile.IFollowedView;
import com.taobao.movie.android.integration.friend.model.SnsUserPageModel;
import com.taobao.movie.android.integration.friend.service.FriendExtService;

import unnamed.AsyncLoader;
import unnamed.CollectionUtils6;
import unnamed.FriendExtServiceImpl;
import com.taobao.movie.android.app.presenter.bricks.MtopResultSimpleListener;
import unnamed.ToastHelper2;

public abstract class FollowedPresenter extends AbstractLceePresenter<IFollowedView> {

    /**
     * Cursor from the latest response; it is written both by the AsyncLoader here and by
     * UserPageLoader.onContent.
     */
    protected String lastId;

    /**
     * Fetches through onLoadMore; it is created together with pageLoader in initLoader once a view
     * is attached.
     */
    protected AsyncLoader<SnsUserPageModel> moreLoader;

    protected ViewStateCallbackSecond<SnsUserPageModel> pageLoader;

    protected FriendExtService friendService;

    private void initLoader() {
        if (moreLoader == null && isViewAttached()) {
            moreLoader = new AsyncLoader<SnsUserPageModel>(getView().getActivity()) {
                @Override
                protected void doRequest() {
                    // 请求下一页数据
                    onLoadMore();
                }

                @Override
                public void onFail(int code, int bizCode, String msg) {
                    super.onFail(code, bizCode, msg);
                    if (isViewAttached()) {
                        // A toast appears only for network errors that carry a non-empty message;
                        // the attached view is told about the failure either way.
                        if (code == BizResponseType.NET_WORK_ERROR.getCode() && !TextUtils.isEmpty(msg)) {
                            ToastHelper2.showToast(0, msg, false);
                        }
                        getView().onMoreDataFailed();
                    }
                }

                @Override
                public void onSuccess(SnsUserPageModel data) {
                    super.onSuccess(data);
                    // lastId is stored before the attach check, so the cursor advances even after
                    // the view has detached.
                    lastId = data.lastId;
                    if (isViewAttached()) {
                        // A page with no users, or fewer than 10, is treated as the last one. For
                        // example, 7 users turns loading off and 10 keeps it on.
                        if (CollectionUtils6.isEmpty(data.focusUsers) || data.focusUsers.size() < 10) {
                            getView().canLoadMore(false);
                        } else {
                            getView().canLoadMore(true);
                        }
                        getView().onMoreDataRecv(data);
                    }
                }
            };
        }
        // Created separately from moreLoader, so each loader is built by the first call that finds
        // it null while a view is attached.
        if (pageLoader == null && isViewAttached()) {
            pageLoader = new UserPageLoader(this, getView().getActivity());
            pageLoader.setShowLoading(true);
        }
    }

    @Override
    public void attachView(IFollowedView view) {
        super.attachView(view);

        friendService = new FriendExtServiceImpl();
        initLoader();
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);

        // Cancels only requests tagged with this instance's hashCode, such as the follow change in
        // setUserFocus.
        friendService.cancel(this.hashCode());
    }

    @Override
    public void onViewContentInited() {
        super.onViewContentInited();
    }

    /**
     * 请求切页数据
     */
    protected abstract void onLoadData();

    /**
     * 请求更多用户关注数据
     */
    protected abstract void onLoadMore();

    /**
     * 尝试加载更多
     */
    public boolean tryLoadMore() {
        return loadMore();
    }

    /**
     * 加载更多
     */
    public boolean loadMore() {
        // The return value depends only on the AsyncLoader: false while it is busy, otherwise the
        // page loader is started.
        if (pageLoader == null) {
            initLoader();
        }
        if (moreLoader != null && moreLoader.isLoading()) {
            return false;
        }
        pageLoader.load();
        return true;
    }

    public boolean refresh() {
        // Mirrors loadMore: it is blocked only while the page loader is busy, and then the
        // AsyncLoader fetches through onLoadMore.
        if (moreLoader == null) {
            initLoader();
        }
        if (pageLoader != null && pageLoader.isLoading()) {
            return false;
        }
        moreLoader.load();
        return true;
    }

    /**
     * 设置用户关注信息
     */
    public void setUserFocus(String userId, String secUserId, int userType, final boolean focus, final IFocusResponse callback) {
        // userId, secUserId, focus and userType go to the service in that order, tagged with
        // hashCode so that detachView can cancel the request.
        friendService.changeFocusUser(hashCode(), userId, secUserId, focus, userType, new MtopResultSimpleListener<Boolean>() {
            @Override
            public void onSuccess(Boolean o) {
                super.onSuccess(o);
                if (callback != null && isViewAttached()) {
                    if (focus) {
                        callback.onResponse(true, "已关注");
                    } else {
                        callback.onResponse(true, "已取消");
                    }
                }
            }

            @Override
            public void onFail(int code, int bizCode, String errorMsg) {
                super.onFail(code, bizCode, errorMsg);
                // All of the failure handling, including the code treated as success, is skipped
                // when there is no callback or no attached view.
                if (callback != null && isViewAttached()) {
                    // 该业务码按成功处理
                    if (bizCode == 310002) {
                        onSuccess(true);
                        return;
                    }
                    // Network errors pass the server message through. Every other failure replaces
                    // it with a fixed text, even when the server sent one.
                    if (code == BizResponseType.NET_WORK_ERROR.getCode()) {
                        callback.onResponse(false, errorMsg);
                    } else {
                        errorMsg = focus ? "关注失败" : "取消失败";
                        callback.onResponse(false, errorMsg);
                    }
                }
            }
        });
    }

    /**
     * Receives a success flag and a message ready to show, either fixed text or the network
     * error's server message.
     */
    public interface IFocusResponse {
        void onResponse(boolean success, String msg);
    }
}
