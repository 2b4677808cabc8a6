/*
 * Handles the actions on a single discussion item: favoring and unfavoring, deleting, reporting,
 * and logging clicks or shares. Favoring requires a login. It sends a change-favor request whose
 * DiscussFavorListener flips the favor state and count on the shared DiscussionMo, then broadcasts
 * a "favor" DiscussionFavorAndDeleteEvent on EventBus. A successful delete broadcasts a "delete"
 * event that carries only the id. Favor and report requests go through one lazily created
 * DoloresRequestManager. The disposables are created in attachView, and detachView closes the
 * manager and disposes them.
 */
package com.taobao.movie.android.app.presenter.community;


import com.alibaba.pictures.cornerstone.common.SimpleLoginListener;
import com.alibaba.pictures.cornerstone.proxy.LoginManagerProxy;
import com.alibaba.pictures.cornerstone.proxy.RegionInfoProxy;
import com.alibaba.pictures.dolores.Dolores;
import com.alibaba.pictures.dolores.response.BizResponseType;
import com.taobao.movie.android.app.community.common.CommentReportDataProvider;
import com.taobao.movie.android.app.model.community.DiscussionFavorAndDeleteEvent;
import com.taobao.movie.android.app.oscar.biz.mtop.DiscussDeleteRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.LocalReportRequest;
import com.taobao.movie.android.app.oscar.biz.services.CommunityBizService;
import com.taobao.movie.android.app.presenter.bricks.LceeBricksDefaultPresenter;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;
import com.taobao.movie.android.community.R;
import com.taobao.movie.android.dolores.DoloresRequestManager;
import com.taobao.movie.android.integration.oscar.model.DiscussReportMo;
import com.taobao.movie.android.integration.oscar.model.DiscussionMo;
import com.taobao.movie.appinfo.util.ToastUtil;

import de.greenrobot.event.EventBus;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.DiscussFailCallbacks;
import unnamed.DiscussSuccessCallbacks;

public class DiscussItemOpePresenter extends LceeBricksDefaultPresenter<IDiscussionItemView> {
    private CompositeDisposable disposables;
    private DoloresRequestManager requestManager;

    /**
     * Listener for one favor request. It snapshots the item's favor state and count when it is
     * built, before the request is sent, so onSuccess toggles from the state the user acted on
     * rather than from later changes.
     */
    public class DiscussFavorListener implements MtopResultListener {
        private final DiscussionMo discussion;
        boolean favored;
        int favorCount;

        public DiscussFavorListener(DiscussionMo discussionMo) {
            this.discussion = discussionMo;
            this.favored = discussionMo.getFavorState();
            this.favorCount = discussionMo.getFavorCount();
        }

        @Override
        public void hitCache(boolean z, Object obj) {
        }

        @Override
        public void onFail(int i, int i2, String str) {
            // Runs only while a view is attached. The failure event is built the same way as for
            // an invalid success response, with favored set to false.
            if (DiscussItemOpePresenter.this.isViewAttached() && this.discussion != null) {
                DiscussionFavorAndDeleteEvent discussionFavorAndDeleteEvent = new DiscussionFavorAndDeleteEvent();
                discussionFavorAndDeleteEvent.action = "favor";
                discussionFavorAndDeleteEvent.favored = false;
                discussionFavorAndDeleteEvent.discussion = this.discussion;
                discussionFavorAndDeleteEvent.discussionId = this.discussion.id;
                this.discussion.getFavorState();
                EventBus.getDefault().post(discussionFavorAndDeleteEvent);
                // Network errors show the local network-error string. Any other code shows the
                // server message str as given.
                if (i == BizResponseType.NET_WORK_ERROR.getCode()) {
                    ToastUtil.showToastByRes(R.string.movie_network_error);
                } else {
                    ToastUtil.showToastMessage(0, str, false);
                }
            }
        }

        @Override
        public void onPreExecute() {
        }

        @Override
        public void onSuccess(Object obj) {
            Boolean bool = (Boolean) obj;
            if (DiscussItemOpePresenter.this.isViewAttached()) {
                // A null or false result is treated as a failure: an exception toast is shown and
                // a favored=false event is posted instead of toggling.
                if (bool == null || !bool.booleanValue() || this.discussion == null) {
                    ToastUtil.showToastByRes(R.string.commonui_exception);
                    DiscussionFavorAndDeleteEvent discussionFavorAndDeleteEvent = new DiscussionFavorAndDeleteEvent();
                    discussionFavorAndDeleteEvent.action = "favor";
                    discussionFavorAndDeleteEvent.favored = false;
                    discussionFavorAndDeleteEvent.discussion = this.discussion;
                    discussionFavorAndDeleteEvent.discussionId = this.discussion.id;
                    this.discussion.getFavorState();
                    EventBus.getDefault().post(discussionFavorAndDeleteEvent);
                    return;
                }
                // Toggles from the snapshot. If favored was true with count 3, the count becomes 2
                // and favor becomes false. If favored was false with count 3, the count becomes 4
                // and favor becomes true. Unfavoring at count 0 is clamped, so the count stays 0.
                if (this.favored) {
                    this.favorCount--;
                    if (this.favorCount < 0) {
                        this.favorCount = 0;
                    }
                } else {
                    this.favorCount++;
                }
                // Writes the new values back onto the same DiscussionMo instance, so anything else
                // holding that object sees the change.
                this.discussion.favorCount = this.favorCount;
                this.discussion.favor = !this.favored;
                DiscussionFavorAndDeleteEvent discussionFavorAndDeleteEvent2 = new DiscussionFavorAndDeleteEvent();
                discussionFavorAndDeleteEvent2.action = "favor";
                discussionFavorAndDeleteEvent2.discussion = this.discussion;
                discussionFavorAndDeleteEvent2.favored = true;
                discussionFavorAndDeleteEvent2.discussionId = this.discussion.id;
                this.discussion.getFavorState();
                EventBus.getDefault().post(discussionFavorAndDeleteEvent2);
            }
        }
    }

    /**
     * Created on first use and then shared by favorDiscussion and reportDiscussion, which both key
     * their store by this presenter's hashCode.
     */
    private DoloresRequestManager getRequestManager() {
        if (this.requestManager == null) {
            this.requestManager = new DoloresRequestManager();
        }
        return this.requestManager;
    }

    @Override
    public void attachView(IDiscussionItemView iDiscussionItemView) {
        super.attachView(iDiscussionItemView);
        // A fresh CompositeDisposable is made on every attach. detachView disposes it.
        this.disposables = new CompositeDisposable();
    }

    /**
     * Sends the delete request without checking whether a view is attached. On success the event
     * carries only the action and the id, and failures go to
     * DiscussFailCallbacks.deleteFailCallback.
     */
    public void deleteDiscussion(DiscussionMo discussionMo) {
        DiscussDeleteRequest discussDeleteRequest = new DiscussDeleteRequest();
        discussDeleteRequest.discussionId = discussionMo.id;
        Dolores.ofBaseRequest(discussDeleteRequest).executeAsync().doOnSuccess(result -> {
            DiscussionFavorAndDeleteEvent event = new DiscussionFavorAndDeleteEvent();
            event.action = "delete";
            event.discussionId = discussionMo.id;
            EventBus.getDefault().post(event);
            ToastUtil.showToast(0, "删除成功", false);
        }).doOnFail(DiscussFailCallbacks.deleteFailCallback);
    }

    @Override
    public void detachView(boolean z) {
        super.detachView(z);
        // Going through getRequestManager means a manager exists to close even if no request was
        // ever made.
        getRequestManager().close();
        if (this.disposables != null) {
            this.disposables.dispose();
        }
    }

    /**
     * Returns false when the user is not logged in; the login prompt is only started if a view is
     * attached. Returns true once the request has been sent, with i passed as the favor-action
     * argument. The literals 11 and 0 are passed as they stand, along with the current region
     * code.
     */
    public boolean favorDiscussion(DiscussionMo discussionMo, int i) {
        if (!(LoginManagerProxy.INSTANCE.isLogin())) {
            if (isViewAttached()) {
                LoginManagerProxy.INSTANCE.doLogin(true, new SimpleLoginListener());
            }
            return false;
        }
        CommunityBizService.INSTANCE.changeFavorStatusUnite(getRequestManager().prepareClearStore(hashCode()), String.valueOf(discussionMo.id), 11, i, 0, null, RegionInfoProxy.INSTANCE.getRegionCode(), "", "", new DiscussFavorListener(discussionMo));
        return true;
    }

    public void logDiscussionAction(long j, boolean z) {
        LocalReportRequest localReportRequest = new LocalReportRequest();
        // z=true logs CLICK_DISCUSSION; z=false logs SHARE_DISCUSSION.
        localReportRequest.bizType = z ? "CLICK_DISCUSSION" : "SHARE_DISCUSSION";
        ArrayList arrayList = new ArrayList();
        HashMap hashMap = new HashMap();
        // The parameter list holds a single map whose discussion_id is the id as a decimal string,
        // e.g. 123 becomes "123".
        hashMap.put("discussion_id", String.valueOf(j));
        arrayList.add(hashMap);
        localReportRequest.bizParamList = arrayList;
        Dolores.ofBaseRequest(localReportRequest).executeAsync().doOnSuccess(DiscussSuccessCallbacks.logSuccessCallback).doOnFail(DiscussFailCallbacks.logFailCallback);
    }

    public void reportDiscussion(DiscussionMo discussionMo, DiscussReportMo discussReportMo) {
        // Reports by discussion id together with the report type and reason, through the same
        // request manager and store key used for favoring.
        CommentReportDataProvider.getInstance().reportCommentById(discussionMo.id, discussReportMo.type, discussReportMo.reason, getRequestManager().prepareClearStore(hashCode()));
    }

    public String getRegionCode() {
        return RegionInfoProxy.INSTANCE.getRegionCode();
    }
}
