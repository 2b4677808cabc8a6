/*
 * Drives a user profile screen: it loads the profile summary, pages through that user's comments,
 * and follows or unfollows the user. attachView creates the friend and login services and then the
 * three loaders, which call back into the attached IPersonalView. onViewContentInited, refresh and
 * tryRefresh start the profile load, whose onContent builds the header, want, watched and comment
 * sections and resets comment paging; loadMoreComments then fetches further pages keyed by
 * lastCommentId. toggleFocus checks the session, prompting a login when needed, before
 * requestFocusChange flips the cached focus state and broadcasts the change. Every method first
 * offers its call to the $surgeonFlag dispatcher and runs its own body only when that declines.
 */
package com.taobao.movie.android.app.presenter.friend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.bricks.AbstractLceePresenter;
import com.taobao.movie.android.app.vinterface.profile.IPersonalView;
import com.taobao.movie.android.common.login.LoginExtServiceImpl;
import com.taobao.movie.android.integration.common.service.LoginExtService;
import com.taobao.movie.android.integration.friend.model.FocusedUserModel;
import com.taobao.movie.android.integration.friend.service.FriendExtService;
import com.taobao.movie.android.integration.oscar.model.ShowCommentList;
import com.taobao.movie.android.model.comment.ShowComment;

import java.util.Iterator;
import java.util.List;

import unnamed.AsyncLoader;
import unnamed.CollectionUtils6;
import unnamed.FriendExtServiceImpl;
import unnamed.Logger4;
import com.taobao.movie.android.app.presenter.bricks.MtopResultSimpleListener;
import unnamed.ToastHelper2;

public class PersonalNewPresenter extends AbstractLceePresenter<IPersonalView> {
    /**
     * Used by each method of this class: when InstrumentAPI.support accepts it for the method's
     * key, the call goes to surgeon$dispatch, which supplies any return value, and the method's
     * own body is skipped. Each inner class checks its own field of the same name.
     */
    private static transient ISurgeon $surgeonFlag;
    private FriendExtService friendService;
    private LoginExtService loginExtService;
    /**
     * Comment paging cursor: null asks for the first page, otherwise it holds the id of the last
     * comment in the previous page. It is reset to null whenever a profile with a positive comment
     * count loads.
     */
    private String lastCommentId;
    /**
     * initLoaders creates all three loaders together, and only while a view is attached, so they
     * stay null until then.
     */
    private AsyncLoader<ShowCommentList> commentsLoader;
    private AsyncLoader<FocusedUserModel> mixFocusedLoader;
    private AsyncLoader<FocusedUserModel> focusedLoader;
    /**
     * Holds only the most recent comment page, replaced on each successful load rather than
     * appended to.
     */
    public ShowCommentList commentList;
    /**
     * Latest profile summary from the focused loader; requestFocusChange flips its isFocused after
     * a follow change succeeds.
     */
    public FocusedUserModel focusedUser;
    /**
     * Both ids start from initParam and are overwritten by any non-empty ids in a loaded profile,
     * so later comment and mix requests use the server's values.
     */
    private String mixUserId;
    private String userId;

    public String getMixUserId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return (String) iSurgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return this.mixUserId;
    }

    public String getUserId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (String) iSurgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.userId;
    }

    public boolean hasComments() {
        ShowCommentList showCommentList;
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "14")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("14", new Object[]{this})).booleanValue();
        }
        // True only when a comment page has been received and its count is above zero; before the
        // first comment load it is false.
        return (this.commentList == null || (showCommentList = this.commentList) == null || showCommentList.count <= 0) ? false : true;
    }

    public void loadMoreComments() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "9")) {
            iSurgeon.surgeon$dispatch("9", new Object[]{this});
            return;
        }
        // The null check on focusedLoader stands for all three loaders, because initLoaders fills
        // in whichever are still missing.
        if (this.focusedLoader == null) {
            initLoaders();
        }
        // Comments are fetched only while the profile loader is idle; otherwise no request is made
        // and the view gets loadMoreFailed instead.
        if (!this.focusedLoader.isLoading()) {
            this.commentsLoader.load();
        } else if (isViewAttached()) {
            ((IPersonalView) getView()).loadMoreFailed();
        }
    }

    public void loadFocusedUser() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "8")) {
            iSurgeon.surgeon$dispatch("8", new Object[]{this});
            return;
        }
        if (this.focusedLoader == null) {
            initLoaders();
        }
        // The result arrives later in FocusedUserLoader.onContent or onError, not here.
        this.focusedLoader.load();
    }

    /**
     * Needs attachView to have run first, since loginExtService is assigned there. With a valid
     * session the request goes straight out; otherwise a login dialog is shown, and the request
     * only follows a login status of 0.
     */
    public void toggleFocus(final String userId, final String mixUserId, final boolean isFocus, final IFocusResponse iFocusResponse) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "12")) {
            iSurgeon.surgeon$dispatch("12", new Object[]{this, userId, mixUserId, Boolean.valueOf(isFocus), iFocusResponse});
        } else if (loginExtService.checkSessionValid()) {
            requestFocusChange(userId, mixUserId, isFocus, iFocusResponse);
        } else {
            loginExtService.preLoginWithDialog(((IPersonalView) getView()).getActivity(), new LoginExtService.OnLoginResultInterface() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void OnResultStatus(int status) {
                    ISurgeon iSurgeon2 = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon2, "1")) {
                        iSurgeon2.surgeon$dispatch("1", new Object[]{this, Integer.valueOf(status)});
                    } else if (status == 0) {
                        if (PersonalNewPresenter.this.isViewAttached()) {
                            ((IPersonalView) PersonalNewPresenter.this.getView()).notifyData();
                        }
                        // the logged-in user is the profile owner, nothing to follow
                        if (!TextUtils.isEmpty(userId) && userId.equals(PersonalNewPresenter.this.loginExtService.getLoginInfo().userId)) {
                            IFocusResponse iFocusResponse2 = iFocusResponse;
                            if (iFocusResponse2 != null && PersonalNewPresenter.this.isViewAttached()) {
                                iFocusResponse2.onResponse(true, "");
                                return;
                            }
                            return;
                        }
                        // After a fresh login the mix loader is reloaded as well, so the view can
                        // pick up a mark name for this user.
                        PersonalNewPresenter.this.requestFocusChange(userId, mixUserId, isFocus, iFocusResponse);
                        PersonalNewPresenter.this.mixFocusedLoader.load();
                    }
                }
            });
        }
    }

    /**
     * The change is tagged with the presenter's own hashCode, which is the same tag detachView
     * cancels.
     */
    private void requestFocusChange(final String userId, final String mixUserId, final boolean isFocus, final IFocusResponse iFocusResponse) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "13")) {
            iSurgeon.surgeon$dispatch("13", new Object[]{this, userId, mixUserId, Boolean.valueOf(isFocus), iFocusResponse});
        } else {
            this.friendService.changeFocusUser(hashCode(), userId, mixUserId, isFocus, 4, new MtopResultSimpleListener<Boolean>() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onFail(int resultCode, int errorCode, String message) {
                    ISurgeon iSurgeon2 = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon2, "2")) {
                        iSurgeon2.surgeon$dispatch("2", new Object[]{this, Integer.valueOf(resultCode), Integer.valueOf(errorCode), message});
                        return;
                    }
                    // The superclass handler runs first; the caller is answered only while the
                    // view is still attached.
                    super.onFail(resultCode, errorCode, message);
                    IFocusResponse iFocusResponse2 = iFocusResponse;
                    if (iFocusResponse2 != null && PersonalNewPresenter.this.isViewAttached()) {
                        // resultCode 2 keeps the server's message; any other code replaces it with
                        // a fixed failure text chosen by isFocus.
                        if (resultCode != 2) {
                            message = isFocus ? "关注失败" : "取消失败";
                        }
                        iFocusResponse2.onResponse(false, message);
                    }
                }

                @Override
                public void onSuccess(Boolean bool) {
                    ISurgeon iSurgeon2 = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon2, "1")) {
                        iSurgeon2.surgeon$dispatch("1", new Object[]{this, bool});
                        return;
                    }
                    super.onSuccess(bool);
                    FocusedUserModel focusedUserModel = PersonalNewPresenter.this.focusedUser;
                    // The cached flag is flipped rather than set from isFocus: a focusedUser with
                    // isFocused true becomes false. A null model or a null flag is left alone.
                    if (focusedUserModel != null && focusedUserModel.isFocused != null) {
                        FocusedUserModel focusedUserModel2 = PersonalNewPresenter.this.focusedUser;
                        focusedUserModel2.isFocused = Boolean.valueOf(!focusedUserModel2.isFocused.booleanValue());
                    }
                    IFocusResponse iFocusResponse2 = iFocusResponse;
                    if (iFocusResponse2 != null && PersonalNewPresenter.this.isViewAttached()) {
                        if (isFocus) {
                            iFocusResponse2.onResponse(true, "已关注");
                        } else {
                            iFocusResponse2.onResponse(true, "已取消");
                        }
                    }
                    // The broadcast needs the Activity as its Context, so it is sent only when the
                    // view and its activity are present. It carries the requested focus state and
                    // the mixUserId passed in.
                    if (PersonalNewPresenter.this.getView() != null && ((IPersonalView) PersonalNewPresenter.this.getView()).getActivity() != null) {
                        Intent intent = new Intent("KEY_ACTION_CHANGE_FOCUSED_USER_V2");
                        intent.putExtra("isFocusedUser", isFocus);
                        intent.putExtra("mixUserId", mixUserId);
                        LocalBroadcastManager.getInstance(((IPersonalView) PersonalNewPresenter.this.getView()).getActivity()).sendBroadcast(intent);
                    }
                }
            });
        }
    }

    /**
     * Returns false without loading while a comment page is in flight; otherwise it starts a
     * profile reload and returns true.
     */
    public boolean tryRefresh() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "11")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("11", new Object[]{this})).booleanValue();
        }
        if (this.commentsLoader == null) {
            initLoaders();
        }
        if (this.commentsLoader.isLoading()) {
            return false;
        }
        loadFocusedUser();
        return true;
    }

    public void refresh() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "10")) {
            iSurgeon.surgeon$dispatch("10", new Object[]{this});
        } else {
            loadFocusedUser();
        }
    }

    @Override
    public void attachView(IPersonalView iPersonalView) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{this, iPersonalView});
            return;
        }
        // The services must be assigned before initLoaders, because every loader's loadData calls
        // friendService.
        super.attachView(iPersonalView);
        this.friendService = new FriendExtServiceImpl();
        this.loginExtService = new LoginExtServiceImpl();
        initLoaders();
    }

    @Override
    public void detachView(boolean retainInstance) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            iSurgeon.surgeon$dispatch("6", new Object[]{this, Boolean.valueOf(retainInstance)});
            return;
        }
        super.detachView(retainInstance);
        // Only requests tagged with the presenter's hashCode are cancelled here; the loaders tag
        // their requests with their own hashCode.
        FriendExtService friendExtService = this.friendService;
        if (friendExtService != null) {
            friendExtService.cancel(hashCode());
        }
    }

    @Override
    public void initParam(Bundle bundle) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this, bundle});
        } else if (bundle != null) {
            // A null bundle leaves both ids as they were; a missing key sets that id to null.
            this.userId = bundle.getString("userId", null);
            this.mixUserId = bundle.getString("mixUserId", null);
        }
    }

    @Override
    public void onViewContentInited() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "7")) {
            iSurgeon.surgeon$dispatch("7", new Object[]{this});
            return;
        }
        super.onViewContentInited();
        // The first profile load starts once the view content is ready; comments are not fetched
        // at this point.
        loadFocusedUser();
    }

    private void initLoaders() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            iSurgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        // Each loader is built at most once, and only with an attached view, whose Activity
        // becomes its context.
        if (this.focusedLoader == null && isViewAttached()) {
            this.focusedLoader = new FocusedUserLoader(((IPersonalView) getView()).getActivity());
            this.focusedLoader.setAutoLoad(true);
        }
        if (this.commentsLoader == null && isViewAttached()) {
            this.commentsLoader = new AsyncLoader<ShowCommentList>(((IPersonalView) getView()).getActivity()) {
                private static transient ISurgeon $surgeonFlag;

                @Override
                protected void loadData() {
                    ISurgeon iSurgeon2 = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon2, "1")) {
                        iSurgeon2.surgeon$dispatch("1", new Object[]{this});
                    } else {
                        // Sends the current lastCommentId cursor and passes commentsLoader itself
                        // as the listener, so the result lands in this object's onSuccess or
                        // onFail.
                        PersonalNewPresenter.this.friendService.getUserCommentsByOption(hashCode(), PersonalNewPresenter.this.userId, PersonalNewPresenter.this.mixUserId, 1, 10, PersonalNewPresenter.this.lastCommentId, PersonalNewPresenter.this.commentsLoader);
                    }
                }

                @Override
                public void onFail(int resultCode, int errorCode, String message) {
                    ISurgeon iSurgeon2 = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon2, "3")) {
                        iSurgeon2.surgeon$dispatch("3", new Object[]{this, Integer.valueOf(resultCode), Integer.valueOf(errorCode), message});
                        return;
                    }
                    super.onFail(resultCode, errorCode, message);
                    if (PersonalNewPresenter.this.isViewAttached()) {
                        // The server's message is shown only for resultCode 2 with non-empty text;
                        // every other failure shows a fixed generic toast.
                        if (resultCode == 2 && !TextUtils.isEmpty(message)) {
                            ToastHelper2.showToast(0, message, false);
                        } else {
                            ToastHelper2.showToast(0, "小二很忙，系统很累，稍后再试吧", false);
                        }
                        ((IPersonalView) PersonalNewPresenter.this.getView()).loadMoreFailed();
                    }
                }

                @Override
                public void onSuccess(ShowCommentList showCommentList) {
                    ISurgeon iSurgeon2 = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon2, "2")) {
                        iSurgeon2.surgeon$dispatch("2", new Object[]{this, showCommentList});
                        return;
                    }
                    super.onSuccess(showCommentList);
                    PersonalNewPresenter.this.commentList = showCommentList;
                    // An empty page switches load-more off, but the page is still handed to
                    // addCommentView below.
                    if (!CollectionUtils6.isEmpty(showCommentList.returnValue)) {
                        Iterator<ShowComment> it = showCommentList.returnValue.iterator();
                        while (it.hasNext()) {
                            // Every comment shown on this screen has isTradeUser cleared.
                            it.next().isTradeUser = false;
                        }
                        // The cursor moves to the last comment's id. For example, a page ending in
                        // comment X makes the next load ask for comments after X. Any exception
                        // here is only logged and leaves the cursor unchanged.
                        try {
                            List<ShowComment> list = showCommentList.returnValue;
                            PersonalNewPresenter.this.lastCommentId = list.get(list.size() - 1).id;
                        } catch (Exception e) {
                            Logger4.d("commentsUseCase", e);
                        }
                    } else if (PersonalNewPresenter.this.isViewAttached()) {
                        ((IPersonalView) PersonalNewPresenter.this.getView()).canLoadMore(false);
                    }
                    if (PersonalNewPresenter.this.isViewAttached()) {
                        ((IPersonalView) PersonalNewPresenter.this.getView()).addCommentView(showCommentList);
                    }
                }
            };
        }
        if (this.mixFocusedLoader == null && isViewAttached()) {
            this.mixFocusedLoader = new AsyncLoader<FocusedUserModel>(((IPersonalView) getView()).getActivity()) {
                private static transient ISurgeon $surgeonFlag;

                @Override
                protected void loadData() {
                    ISurgeon iSurgeon2 = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon2, "1")) {
                        iSurgeon2.surgeon$dispatch("1", new Object[]{this});
                    } else {
                        // This request is tagged with this loader's hashCode plus 1, and only the
                        // markName of its result is used.
                        PersonalNewPresenter.this.friendService.getMixFocusedUser(hashCode() + 1, PersonalNewPresenter.this.userId, PersonalNewPresenter.this.mixUserId, null, this);
                    }
                }

                @Override
                public void onSuccess(FocusedUserModel focusedUserModel) {
                    ISurgeon iSurgeon2 = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon2, "2")) {
                        iSurgeon2.surgeon$dispatch("2", new Object[]{this, focusedUserModel});
                        return;
                    }
                    super.onSuccess(focusedUserModel);
                    // The mark name is pushed to the view only when the model is present, its
                    // markName is non-empty and the view is attached.
                    if (focusedUserModel != null && !TextUtils.isEmpty(focusedUserModel.markName) && PersonalNewPresenter.this.isViewAttached()) {
                        ((IPersonalView) PersonalNewPresenter.this.getView()).updateMarkName(focusedUserModel.markName);
                    }
                }
            };
        }
    }

    /**
     * Loads the profile summary through the presenter's view-state callback, so the base onContent
     * and onError run before the steps added here.
     */
    class FocusedUserLoader extends AbstractLceePresenter<IPersonalView>.ViewStateCallbackSecond<FocusedUserModel> {
        private static transient ISurgeon $surgeonFlag;

        FocusedUserLoader(Context context) {
            super(context);
        }

        @Override
        protected void onContent(boolean fromCache, FocusedUserModel focusedUserModel) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "1")) {
                iSurgeon.surgeon$dispatch("1", new Object[]{this, Boolean.valueOf(fromCache), focusedUserModel});
                return;
            }
            super.onContent(fromCache, focusedUserModel);
            // Results that arrive after detach, or arrive as null, are dropped without touching
            // focusedUser.
            if (PersonalNewPresenter.this.isViewAttached() && focusedUserModel != null) {
                PersonalNewPresenter.this.focusedUser = focusedUserModel;
                if (!TextUtils.isEmpty(PersonalNewPresenter.this.focusedUser.userId)) {
                    PersonalNewPresenter personalNewPresenter = PersonalNewPresenter.this;
                    personalNewPresenter.userId = personalNewPresenter.focusedUser.userId;
                }
                if (!TextUtils.isEmpty(PersonalNewPresenter.this.focusedUser.mixUserId)) {
                    PersonalNewPresenter personalNewPresenter2 = PersonalNewPresenter.this;
                    personalNewPresenter2.mixUserId = personalNewPresenter2.focusedUser.mixUserId;
                }
                ((IPersonalView) PersonalNewPresenter.this.getView()).updateTitleBar(PersonalNewPresenter.this.focusedUser);
                ((IPersonalView) PersonalNewPresenter.this.getView()).addHeaderView(PersonalNewPresenter.this.focusedUser);
                // Sections appear only for positive counts with non-empty lists. For example,
                // commentNum 0, wantedNum 3 with shows and watchedNum 0 adds only the want view
                // and turns load-more off. When all three counts are zero, the empty status is
                // shown instead.
                if (PersonalNewPresenter.this.focusedUser.commentNum > 0 || PersonalNewPresenter.this.focusedUser.wantedNum > 0 || PersonalNewPresenter.this.focusedUser.watchedNum > 0) {
                    if (PersonalNewPresenter.this.focusedUser.wantedNum > 0 && !CollectionUtils6.isEmpty(PersonalNewPresenter.this.focusedUser.wantedShows)) {
                        ((IPersonalView) PersonalNewPresenter.this.getView()).addWantView(PersonalNewPresenter.this.focusedUser);
                    }
                    if (PersonalNewPresenter.this.focusedUser.watchedNum > 0 && !CollectionUtils6.isEmpty(PersonalNewPresenter.this.focusedUser.watchedShows)) {
                        ((IPersonalView) PersonalNewPresenter.this.getView()).addWatchedView(PersonalNewPresenter.this.focusedUser);
                    }
                    if (PersonalNewPresenter.this.focusedUser.commentNum > 0) {
                        // A profile reload restarts comment paging from the first page and turns
                        // load-more back on.
                        PersonalNewPresenter.this.lastCommentId = null;
                        ((IPersonalView) PersonalNewPresenter.this.getView()).canLoadMore(true);
                        ((IPersonalView) PersonalNewPresenter.this.getView()).addCommentHeader(PersonalNewPresenter.this.focusedUser.commentNum);
                    } else {
                        ((IPersonalView) PersonalNewPresenter.this.getView()).canLoadMore(false);
                    }
                } else {
                    ((IPersonalView) PersonalNewPresenter.this.getView()).addEmptyStatus(PersonalNewPresenter.this.focusedUser);
                    ((IPersonalView) PersonalNewPresenter.this.getView()).canLoadMore(false);
                }
                ((IPersonalView) PersonalNewPresenter.this.getView()).notifyData();
            }
        }

        @Override
        protected void onError(boolean fromCache, int resultCode, int errorCode, String message) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "2")) {
                iSurgeon.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(fromCache), Integer.valueOf(resultCode), Integer.valueOf(errorCode), message});
            } else {
                super.onError(fromCache, resultCode, errorCode, message);
            }
        }

        @Override
        protected void loadData() {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "3")) {
                iSurgeon.surgeon$dispatch("3", new Object[]{this});
            } else {
                // Passes itself as the listener, so the result reaches onContent or onError above.
                PersonalNewPresenter.this.friendService.getMixFocusedUser(hashCode(), PersonalNewPresenter.this.userId, PersonalNewPresenter.this.mixUserId, null, this);
            }
        }
    }

    /**
     * The presenter calls it only while the view is attached; success is true both for a completed
     * change and when the logged-in user owns the profile.
     */
    public interface IFocusResponse {
        void onResponse(boolean success, String message);
    }
}
