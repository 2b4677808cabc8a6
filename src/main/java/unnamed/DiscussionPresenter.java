/*
 * Handles the actions on a discussion shown in an attached IDiscussionItemView: deleting it,
 * favoring it, reporting it and logging clicks or shares. Deleting and logging send async requests
 * built by DoloresRequestBuilder. Favoring and reporting pass a store from the lazily made
 * DefaultClearStoreProvider, which detachView closes along with the CompositeDisposable2 made in
 * attachView. Results go out as EventBus posts: a DiscussionFavorAndDeleteEvent after a delete,
 * and a DiscussionHolder tagged "favor" after each favor reply. Each method first asks
 * InstrumentAPI.support about its own index; when that returns true, it hands this and its
 * arguments to $surgeonFlag.surgeon$dispatch instead of running its body.
 */
package unnamed;


import com.alibaba.pictures.dolores.response.BizResponseType;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.model.community.DiscussionFavorAndDeleteEvent;
import com.taobao.movie.android.app.oscar.biz.mtop.DiscussDeleteRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.LocalReportRequest;
import com.taobao.movie.android.app.oscar.biz.services.CommunityBizService;
import com.taobao.movie.android.app.presenter.bricks.AbstractLceePresenter;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;
import com.taobao.movie.android.app.presenter.community.IDiscussionItemView;
import com.taobao.movie.android.community.R;
import com.taobao.movie.android.integration.oscar.model.DiscussReportMo;
import com.taobao.movie.android.integration.oscar.model.DiscussionMo;
import com.taobao.movie.appinfo.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

public class DiscussionPresenter extends AbstractLceePresenter<IDiscussionItemView> {
    /**
     * Static and transient, so all presenters share it and it is never serialized. The nested
     * FavorResultListener declares its own field of the same name, so inside that class the index
     * strings belong to a separate set.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Created in attachView and cleared in detachView; it stays null until the first attach, which
     * is why detachView checks it.
     */
    private CompositeDisposable2 resourceHelper;

    @Override
    public void attachView(IDiscussionItemView view) {
        // The disposable holder is made only after super.attachView returns; a dispatched call
        // skips both steps and leaves resourceHelper as it was.
        if(InstrumentAPI.support($surgeonFlag,"1")){$surgeonFlag.surgeon$dispatch("1",new Object[]{this,view});return;}super.attachView(view);
        resourceHelper = new CompositeDisposable2();
    }

    /**
     * 'discussion' must be non-null because its id is read before the request is built. On success
     * the same id is posted with action "delete" and a fixed toast is shown; failures go to
     * DeleteFailAction.INSTANCE.
     */
    public void deleteDiscussion(final DiscussionMo discussion) {
        if(InstrumentAPI.support($surgeonFlag,"5")){$surgeonFlag.surgeon$dispatch("5",new Object[]{this,discussion});return;}DiscussDeleteRequest request = new DiscussDeleteRequest();
        request.discussionId = discussion.id;

        DoloresRequestBuilder.ofBaseRequest(request).executeAsync()
                .doOnSuccess(result -> {
                    // The event is built from the captured discussion's id, not from anything in
                    // the request result.
                    DiscussionFavorAndDeleteEvent event = new DiscussionFavorAndDeleteEvent();
                    event.action = "delete";
                    event.discussionId = discussion.id;
                    EventBus.getDefault().post(event);
                    ToastUtil.showToast(0, "删除成功", false);
                })
                .doOnFail(DeleteFailAction.INSTANCE);
    }

    @Override
    public void detachView(boolean extraCall) {
        // Order is super first, then the repository is closed, then disposables are cleared.
        // getRepository builds a provider if none exists, so a detach with no earlier favor or
        // report still makes one just to close it.
        if(InstrumentAPI.support($surgeonFlag,"2")){$surgeonFlag.surgeon$dispatch("2",new Object[]{this,extraCall});return;}super.detachView(extraCall);
        getRepository().close();

        if (resourceHelper != null)
            resourceHelper.clear();
    }

    /**
     * Built on first use by getRepository and shared by favorDiscussion, reportDiscussion and
     * detachView; nothing else assigns it.
     */
    private DefaultClearStoreProvider repository;
    private DefaultClearStoreProvider getRepository() {
        // Builds the provider on the first call and returns that same one afterwards; index 3 can
        // return a different one instead.
        if(InstrumentAPI.support($surgeonFlag,"3")){return (DefaultClearStoreProvider)$surgeonFlag.surgeon$dispatch("3",new Object[]{this});}if (repository == null)
            repository = new DefaultClearStoreProvider();
        return repository;
    }

    /**
     * Returns false without sending anything when the user is not logged in, and true once the
     * request is sent, so true means sent, not accepted; the outcome arrives later in
     * FavorResultListener. Index 9 can replace the login check and index 10 the login prompt.
     */
    public boolean favorDiscussion(final DiscussionMo discussion, final int toFlag) {
        if(InstrumentAPI.support($surgeonFlag,"8")){return ((Boolean)$surgeonFlag.surgeon$dispatch("8",new Object[]{this,discussion,toFlag})).booleanValue();}if (!(InstrumentAPI.support($surgeonFlag,"9")?((Boolean)$surgeonFlag.surgeon$dispatch("9",new Object[]{this})).booleanValue():LoginManagerProxy.INSTANCE.isLogin())) {
            // The login prompt appears only while a view is attached; the method returns false
            // either way.
            if(InstrumentAPI.support($surgeonFlag,"10")){$surgeonFlag.surgeon$dispatch("10",new Object[]{this});}else if (isViewAttached()) {
                LoginManagerProxy.INSTANCE.doLogin(true, new LoginBindListener());
            }
            return false;
        }

        // The listener is created here, before the request goes out, so it snapshots the favor
        // state and count as they were when the user acted.
        CommunityBizService.INSTANCE
                .changeFavorStatusUnite(getRepository().prepareClearStore(this.hashCode()), String.valueOf(discussion.id), 11, toFlag, 0, null, RegionInfoProxy.INSTANCE.getCityCode(), "", "",
                        new FavorResultListener(discussion));
        return true;
    }

    /**
     * Non-static inner class so it can call the presenter's isViewAttached; each instance serves
     * one favor request for one discussion.
     */
    public class FavorResultListener implements MtopResultListener<Boolean> {
        private static transient ISurgeon $surgeonFlag;
        private final DiscussionMo discussion;
        /**
         * Copied from the discussion in the constructor; onSuccess computes the new count from
         * these copies, not from the discussion's current fields.
         */
        boolean wasFavored;
        int favorCount;

        public FavorResultListener(DiscussionMo discussion) {
            super();
            this.discussion = discussion;
            this.wasFavored = discussion.getFavorState();
            this.favorCount = discussion.getFavorCount();
        }

        @Override
        public void onPreExecute() {
            if(InstrumentAPI.support($surgeonFlag,"1")){$surgeonFlag.surgeon$dispatch("1",new Object[]{this});return;}}

        @Override
        public void hitCache(boolean hitCache, Boolean o) {
            if(InstrumentAPI.support($surgeonFlag,"2")){$surgeonFlag.surgeon$dispatch("2",new Object[]{this,new Boolean(hitCache),o});return;}}

        @Override
        public void onSuccess(Boolean ok) {
            // A reply that arrives after the view has detached is dropped with no toast, event or
            // model change.
            if(InstrumentAPI.support($surgeonFlag,"3")){$surgeonFlag.surgeon$dispatch("3",new Object[]{this,ok});return;}if (!isViewAttached())
                return;
            // A null or false reply counts as a failure: the model stays unchanged, an error toast
            // is shown and a holder with highlighted false is posted.
            if (ok == null || !ok) {
                ToastHelper2.showResToast(R.string.commonui_exception);
                DiscussionHolder holder = new DiscussionHolder();
                holder.content = "favor";
                holder.highlighted = false;
                holder.discussion = this.discussion;
                holder.timestamp = discussion.id;
                discussion.getFavorState();
                EventBus.getDefault().post(holder);
                return;
            }

            if (discussion != null) {
                // Flips from the snapshot. A favored discussion with count 5 becomes unfavored
                // with 4; one with count 0 would reach -1 and is clamped to 0; an unfavored one
                // with 5 becomes favored with 6.
                if (this.wasFavored) {
                    --this.favorCount;
                    if (this.favorCount < 0) {
                        this.favorCount = 0;
                    }
                } else {
                    ++this.favorCount;
                }
                // The model is written only here, after the server accepted the change, so a
                // failed request never alters it.
                discussion.favorCount = this.favorCount;
                discussion.favor = !this.wasFavored;

                DiscussionHolder holder = new DiscussionHolder();
                holder.content = "favor";
                holder.discussion = this.discussion;
                // This true, against false on both failure paths, is the only field that differs
                // between the success and failure holders.
                holder.highlighted = true;
                holder.timestamp = discussion.id;
                discussion.getFavorState();
                EventBus.getDefault().post(holder);
            }
        }

        @Override
        public void onFail(int errorCode, int code, String message) {
            // As in onSuccess, nothing happens once the view has detached.
            if(InstrumentAPI.support($surgeonFlag,"4")){$surgeonFlag.surgeon$dispatch("4",new Object[]{this,new Integer(errorCode),new Integer(code),message});return;}if (!isViewAttached())
                return;

            if (discussion != null) {
                DiscussionHolder holder = new DiscussionHolder();
                holder.content = "favor";
                holder.highlighted = false;
                holder.discussion = this.discussion;
                holder.timestamp = discussion.id;
                discussion.getFavorState();
                EventBus.getDefault().post(holder);

                // A network error, matched by the code of BizResponseType.NET_WORK_ERROR, gets a
                // fixed resource message; any other failure shows the message text as received.
                if (errorCode == BizResponseType.NET_WORK_ERROR.getCode()) {
                    ToastHelper2.showResToast(R.string.movie_network_error);
                } else {
                    ToastHelper2.showToast(0, message, false);
                }
            }
        }
    }

    /**
     * click true logs the id as CLICK_DISCUSSION and false as SHARE_DISCUSSION. The outcome goes
     * to IgnoreSuccessAction.INSTANCE and EmptyFailAction.INSTANCE, and this method does nothing
     * with it.
     */
    public void recordDiscussionAction(long id, boolean click) {
        if(InstrumentAPI.support($surgeonFlag,"6")){$surgeonFlag.surgeon$dispatch("6",new Object[]{this,new Long(id),new Boolean(click)});return;}LocalReportRequest localReportRequest = new LocalReportRequest();
        localReportRequest.bizType = click ? "CLICK_DISCUSSION" : "SHARE_DISCUSSION";
        // The raw list holds a single map; for example, id 42 gives [{discussion_id=42}].
        ArrayList bizParamList = new ArrayList<>();
        HashMap<String, String> param = new HashMap<>();
        param.put("discussion_id", String.valueOf(id));
        bizParamList.add(param);
        localReportRequest.bizParamList = bizParamList;

        DoloresRequestBuilder.ofBaseRequest(localReportRequest).executeAsync()
                .doOnSuccess(IgnoreSuccessAction.INSTANCE)
                .doOnFail(EmptyFailAction.INSTANCE);
    }


    /**
     * Passes the discussion id, report type and reason to FeedbackRequester, with a store from the
     * same repository favorDiscussion uses. Both arguments must be non-null, and no result is
     * handled here.
     */
    public void reportDiscussion(final DiscussionMo discussion, DiscussReportMo reportMo) {
        if(InstrumentAPI.support($surgeonFlag,"4")){$surgeonFlag.surgeon$dispatch("4",new Object[]{this,discussion,reportMo});return;}FeedbackRequester
                .getInstance()
                .submitFeedbackById(discussion.id, reportMo.type, reportMo.reason,getRepository().prepareClearStore(this.hashCode()));
    }

    public String getUserId() {
        if(InstrumentAPI.support($surgeonFlag,"7")){return (String)$surgeonFlag.surgeon$dispatch("7",new Object[]{this});}return RegionInfoProxy.INSTANCE.getCityCode();
    }
}
