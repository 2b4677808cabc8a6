/*
 * Drives a paged list of the media accounts the user follows, and lets the user follow or unfollow
 * one. Attaching a view creates the service and a MediaPageLoader, which sends each page request
 * to the subclass's onLoadData. loadMore and refresh start that loader unless it is already
 * loading, and detachView cancels requests tagged with this presenter's hashCode. A follow change
 * goes through the same service and reports a short message through IFocusResponse. On success
 * with an attached view, it also posts a local broadcast with the media id and follow type.
 */
package com.taobao.movie.android.app.presenter.friend;

import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.taobao.movie.android.app.presenter.bricks.AbstractLceePresenter;
import com.taobao.movie.android.app.vinterface.profile.IMediaView;
import com.taobao.movie.android.integration.friend.model.MediarPageModel;
import com.taobao.movie.android.integration.friend.service.FriendExtService;
import com.taobao.movie.appinfo.MovieAppInfo;

import unnamed.FriendExtServiceImpl;
import com.taobao.movie.android.app.presenter.bricks.MtopResultSimpleListener;

public abstract class FollowedMediaPresenter extends AbstractLceePresenter<IMediaView> {

    /**
     * Created lazily by initLoader, and only while a view is attached, so it stays null until
     * then; MediaPageLoader reaches the view through this presenter.
     */
    protected ViewStateCallbackAlt<MediarPageModel> pageLoader;

    /**
     * Replaced on every attachView; requests made with it are tagged with this presenter's
     * hashCode so that detachView can cancel them.
     */
    protected FriendExtService friendService;

    /**
     * Checks both null and view attachment, so repeated calls keep a single loader and a call with
     * no view attached does nothing.
     */
    private void initLoader() {
        if (pageLoader == null && isViewAttached()) {
            pageLoader = new MediaPageLoader(this, getView().getActivity());
            pageLoader.setShowLoading(true);
        }
    }

    @Override
    public void attachView(IMediaView view) {
        super.attachView(view);

        friendService = new FriendExtServiceImpl();
        initLoader();
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);

        // Cancels only requests issued with this instance's hashCode, such as the follow change
        // made in setMediaFocus.
        friendService.cancel(this.hashCode());
    }

    @Override
    public void onViewContentInited() {
        super.onViewContentInited();
    }

    /**
     * 请求切页数据
     */
    protected abstract void onLoadData(int direction);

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
        // Retries creation because initLoader skips it when no view is attached. The method
        // returns false while there is still no loader or a request is in flight, so the caller
        // can tell the call was ignored.
        if (pageLoader == null) {
            initLoader();
        }
        if (pageLoader == null || pageLoader.isLoading()) {
            return false;
        }
        pageLoader.load();
        return true;
    }

    public boolean refresh() {
        if (pageLoader == null) {
            initLoader();
        }
        if (pageLoader == null || pageLoader.isLoading()) {
            return false;
        }
        // Unlike loadMore, which calls load, this path calls loadNext on the same loader.
        pageLoader.loadNext();
        return true;
    }

    /**
     * 设置媒体号关注状态
     */
    public void setMediaFocus(final long mediaId, final boolean focus, final IFocusResponse callback) {
        // The focus flag goes to the service as 1 or 0; the listener turns the result into a
        // message for the caller.
        friendService.changeFocusMedia(hashCode(), mediaId, focus ? 1 : 0, new MtopResultSimpleListener<Boolean>() {
            @Override
            public void onSuccess(Boolean o) {
                super.onSuccess(o);
                // The success message and the broadcast both need a non-null callback and an
                // attached view; without them, a success produces no output.
                if (callback != null && isViewAttached()) {
                    if (focus) {
                        callback.onResponse(true, "已关注");
                    } else {
                        callback.onResponse(true, "已取消");
                    }
                    //通知
                    sendFollowBroadcast("" + mediaId, focus ? 1 : 0);
                }
            }

            @Override
            public void onFail(int code, int bizCode, String errorMsg) {
                super.onFail(code, bizCode, errorMsg);
                // 该业务码按成功处理
                if (bizCode == 310002) {
                    // Re-enters onSuccess with true, so this business code gives the same message
                    // and broadcast as a real success.
                    onSuccess(true);
                    return;
                }
                // For code 2, the server message is passed on as is, even when it is empty, and no
                // attached view is needed. Other codes need an attached view and fall back to a
                // fixed text when the message is empty.
                if (code == 2) {
                    if (callback != null) {
                        callback.onResponse(false, errorMsg);
                    }
                } else {
                    if (callback != null && isViewAttached()) {
                        if (TextUtils.isEmpty(errorMsg)) {
                            errorMsg = focus ? "关注失败" : "取消失败";
                        }
                        callback.onResponse(false, errorMsg);
                    }
                }
            }
        });
    }

    /**
     * Both extras travel as strings; for example, mediaId 42 with follow true gives "42" and "1".
     * Only receivers registered with LocalBroadcastManager for this action get the broadcast.
     */
    private void sendFollowBroadcast(String mediaId, int follow) {
        Intent intent = new Intent("NEBULANOTIFY_mediaFollowNotification");
        intent.putExtra("mediaId", mediaId);
        intent.putExtra("followType", "" + follow);
        LocalBroadcastManager.getInstance(MovieAppInfo.getInstance().getApplication()).sendBroadcast(intent);

    }

    /**
     * Receives a success flag and a message ready to show, either fixed text or the server's error
     * message.
     */
    public interface IFocusResponse {
        void onResponse(boolean success, String msg);
    }
}
