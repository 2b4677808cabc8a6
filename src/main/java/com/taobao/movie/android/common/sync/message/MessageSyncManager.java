/*
 * Loads the message center's messages one page at a time and marks them read on the server up to
 * the highest logId shown. attachView builds a paging use case whose requests go through the
 * profile service with 20 items per page. A response interceptor turns each raw response into a
 * messageMoList before the use case passes the data to showContent. showContent hands the page to
 * the view and raises maxLogId, which markReadUpToLogId sends to the server. attachView must run
 * before refresh or loadMore, because it creates the use case.
 */
package com.taobao.movie.android.common.sync.message;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.presenter.common.LceeDefaultPresenter;
import com.taobao.movie.android.common.accs.ISyncDataCallback;
import com.taobao.movie.android.common.message.model.GetMessageResponse;
import com.taobao.movie.android.common.message.model.MessageMo;
import com.taobao.movie.android.common.message.model.UserCommentAndLikeResponse;
import com.taobao.movie.android.common.message.model.UserSyncMsgItem;
import com.taobao.movie.android.common.sync.model.AccsCommonPayload;
import com.taobao.movie.android.common.sync.model.SyncableMsg;
import com.taobao.movie.android.integration.profile.service.ProfileExtService;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.shawshank.ShawshankPostInterceptor;

import java.util.ArrayList;
import java.util.List;

import com.taobao.movie.android.utils.CollectionUtils;
import unnamed.JsonUtils;
import unnamed.ListUtils;
import unnamed.ProfileExtServiceImpl;
import unnamed.StringAppender;
import unnamed.SyncUsageRegistry;
import unnamed.ToastUtil;

/**
 * Pages synced messages for the message center and marks them read.
 *
 * @param <T> the message type parsed from the sync payload
 */
public class MessageSyncManager<T extends SyncableMsg> extends LceeDefaultPresenter<MessageCenterView> {

    /**
     * Runs on each response before the use case sees it and picks a parser by response type. Only
     * the GetMessageResponse path can return true; every other type returns false.
     */
    public class ResponseInterceptor implements ShawshankPostInterceptor{

        ResponseInterceptor() {
        }

        @Override
        public boolean process(@NonNull Object mtopResponse) {
            if (mtopResponse == null){
                return false;
            }
            // Stays false on the comment-and-like path and for unknown response types.
            boolean parseResult = false;
            if (mtopResponse instanceof GetMessageResponse){
                GetMessageResponse response = (GetMessageResponse) mtopResponse;
                return parseMessageResponse(response);
            }else if (mtopResponse instanceof UserCommentAndLikeResponse){
                UserCommentAndLikeResponse response = (UserCommentAndLikeResponse) mtopResponse;
                // parsed in place; the parse result is not returned
                parseCommentAndLikeResponse(response);
            }

            return parseResult;
        }
    }

    /**
     * Stays null until attachView, so refresh and loadMore depend on attachView having run.
     */
    private LceeLastIdPagedDefaultMtopUseCase<List> messageUseCase;

    /**
     * A value of -1 means no logId has been recorded yet; scheduleUpdate uses this to decide
     * whether to mark read now or defer.
     */
    private long maxLogId = -1;
    /**
     * The last logId sent to updateMessageByLogId. Both fields start at -1, so markReadUpToLogId
     * sends nothing before a page has raised maxLogId.
     */
    private long lastRequestedLogId = -1;
    /**
     * Set by scheduleUpdate when no page has loaded; showContent consumes it once.
     */
    private boolean pendingRefresh = false;

    /**
     * A value of 101 selects the comment-and-like request. Any other value is passed unchanged to
     * getMessageByLogId and updateMessageByLogId.
     */
    private int messageType = 101;

    /**
     * Set to true by refresh and false by loadMore, then passed with each page to showMessages.
     */
    private boolean refreshing = false;


    private Class<T> messageClass;

    public MessageSyncManager(Class<T> messageClass){
        this.messageClass = messageClass;
    }

    // incoming sync data is not handled here
    private ISyncDataCallback<T> syncCallback = data -> {
    };

    private Context context = MovieAppInfo.getInstance().getApplication();
    private ProfileExtService profileService= new ProfileExtServiceImpl();

    private ResponseInterceptor interceptor = new ResponseInterceptor();

    /**
     * Replaces messageMoList with a new list, parses each payload as messageClass and copies the
     * envelope fields onto it. Null results and parse exceptions skip only that entry. It returns
     * true whenever returnValue is non-empty: for 3 entries with one bad payload, the list holds 2
     * and the result is true.
     */
    private boolean parseMessageResponse(GetMessageResponse mtopResponse) {
        boolean parseResult = false;
        GetMessageResponse resp = mtopResponse;
        // Assigned before the emptiness check, so an empty response still leaves an empty list
        // rather than null.
        resp.messageMoList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(resp.returnValue)) {
            List<AccsCommonPayload> msgs = resp.returnValue;
            for (AccsCommonPayload one : msgs) {
                try {
                    T dataMo = JsonUtils.fromJson(one.payload, messageClass);
                    if (dataMo == null) {
                        continue;
                    }
                    dataMo.logId = one.logId;
                    dataMo.id = one.id;
                    dataMo.read = one.read;
                    dataMo.receive = one.receive;
                    dataMo.gmtCreate = one.gmtCreate;
                    dataMo.gmtModify = one.gmtModify;
                    resp.messageMoList.add(dataMo);
                } catch (Exception e) {
                }
            }
            parseResult = true;
        }
        return parseResult;
    }

    /**
     * The payload is already a MessageMo, so nothing is parsed; only the envelope fields are
     * copied, and gmtCreate is not set.
     */
    private boolean parseCommentAndLikeResponse(UserCommentAndLikeResponse mtopResponse) {
        UserCommentAndLikeResponse resp = mtopResponse;
        boolean parseResult = false;
        resp.messageMoList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(resp.returnValue)) {
            List<UserSyncMsgItem> msgs = resp.returnValue;
            for (UserSyncMsgItem one : msgs) {
                MessageMo dataMo = one.payload;
                if (dataMo == null) {
                    continue;
                }
                dataMo.logId = one.logId;
                dataMo.id = one.id;
                // The read flag comes from status, and receive comes from userId.
                dataMo.read = one.status;
                dataMo.receive = one.userId;
                dataMo.gmtModify = one.gmtModify;
                resp.messageMoList.add(dataMo);
            }
            parseResult = true;
        }
        return parseResult;
    }

    @Override
    public void attachView(MessageCenterView view) {
        super.attachView(view);

        // Every request and every hasMore check uses a page size of 20.
        messageUseCase = new LceeLastIdPagedDefaultMtopUseCase<List>(context){

            @Override
            protected void realRequestData(String lastId) {
                if (messageType == 101) {
                    // Requests are tagged with this presenter's hashCode, so detachView's
                    // cancel(hashCode()) can cancel them.
                    profileService.getUserCommentAndLike(MessageSyncManager.this.hashCode(), lastId, 20, interceptor, messageUseCase);
                }else{
                    profileService.getMessageByLogId(MessageSyncManager.this.hashCode(), lastId, messageType, 20, interceptor, messageUseCase);
                }
            }

            @Override
            protected String getLastId(boolean isClearData, List dataList) {
                String lastId;

                if (CollectionUtils.isEmpty(dataList)) {
                    return null;
                } else {
                    Object data = ListUtils.getFromEnd(dataList, 1);
                    if (data == null) {
                        return null;
                    }
                    if (data instanceof SyncableMsg) {
                        lastId = StringAppender.appendToString(((SyncableMsg) data).logId, new StringBuilder());
                    } else {
                        return null;
                    }
                }
                return lastId;
            }

            @Override
            protected boolean hasMore(boolean isClearData, List dataList) {
                boolean hasMore = true;
                if (dataList == null || CollectionUtils.isEmpty(dataList)) {
                    hasMore = false;
                } else if (dataList.size() < 20) {
                    hasMore = false;
                }
                return hasMore;
            }

            @Override
            protected boolean isDataEmpty(List data) {
                return CollectionUtils.isEmpty(data);
            }

            @Override
            protected void showContent(boolean isClearData, List data) {
                super.showContent(isClearData, data);
                if (CollectionUtils.isEmpty(data)) {
                    return;
                }

                if (isViewAttached()) {
                    ((MessageCenterView) getView()).showMessages(data, refreshing);
                    // maxLogId is raised only while a view is attached.
                    updateMaxLogId(data);
                }
                // Runs after updateMaxLogId, so the deferred mark-read uses the logIds of the page
                // just shown.
                if (pendingRefresh) {
                    markReadUpToLogId();
                    pendingRefresh = false;
                }

            }
        };
        messageUseCase.setNotUseCache(true);

    }

    /**
     * Stops listening for synced messages and cancels this presenter's requests.
     */
    @Override
    public void detachView(boolean retainInstance) {
        // Undoes the registration from onViewContentInited. The registry calls share this object's
        // lock, so they do not overlap.
        super.detachView(retainInstance);
        synchronized (this) {
            SyncUsageRegistry.INSTANCE.unregister("TBMOVIE_MSG");
        }
        // Cancels only requests tagged with hashCode. The mark-read request uses tag 0 and is not
        // cancelled.
        profileService.cancel(hashCode());
    }

    @Override
    public void onViewContentInited() {
        super.onViewContentInited();
        refresh();
        synchronized (this) {
            SyncUsageRegistry.INSTANCE.register("TBMOVIE_MSG", messageClass, syncCallback);
        }
    }

    /**
     * Marks messages read now, or after the first page has been loaded.
     */
    public void scheduleUpdate() {
        // Sends now if a page has raised maxLogId; otherwise showContent sends it after the next
        // non-empty page.
        if (maxLogId != -1) {
            markReadUpToLogId();
        } else {
            pendingRefresh = true;
        }
    }

    public void markReadUpToLogId() {
        // Skips a repeat of the same logId; for example, maxLogId 500 with lastRequestedLogId 500
        // sends nothing. lastRequestedLogId is updated before the call and the listener ignores
        // the outcome, so a failed request is not resent for that logId.
        if (maxLogId == lastRequestedLogId) {
            return;
        }
        lastRequestedLogId = maxLogId;
        profileService.updateMessageByLogId(0, maxLogId, messageType, new MtopResultListener<Boolean>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onSuccess(Boolean result) {
                if (result != null) {
                    result.booleanValue();
                }
            }

            @Override
            public void hitCache(boolean hasCache, Boolean result) {

            }

            @Override
            public void onFail(int bizCode, int requestType, String bizErrorMsg) {

            }
        });
    }

    /**
     * The item's data must be a SyncableMsg; its id is sent as a string. The view removes the item
     * only on a true result. On failure, the server's message is shown as a toast if a view is
     * attached.
     */
    public void deleteMessage(final RecyclerExtDataItem msg) {
        if (msg == null) {
            return;
        }
        profileService.delMessageById(hashCode(), String.valueOf(((SyncableMsg) msg.getData()).id), new MtopResultListener<Boolean>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onSuccess(@Nullable Boolean result) {
                if (result != null && result) {
                    if (isViewAttached() && getView() != null) {
                        ((MessageCenterView) getView()).delMessage(msg);
                    }
                }
            }

            @Override
            public void hitCache(boolean hasCache, @Nullable Boolean result) {

            }

            @Override
            public void onFail(int bizCode, int requestType, String bizErrorMsg) {
                if (isViewAttached()) {
                    ToastUtil.showToast(0, bizErrorMsg, false);
                }
            }
        });
    }


    /**
     * Returns whatever doLoadMore reports.
     */
    public boolean loadMore() {
        refreshing = false;
        return messageUseCase.doLoadMore();
    }

    public void refresh() {
        refreshing = true;
        messageUseCase.doRefresh();
    }


    /**
     * Returns this for chaining. realRequestData reads messageType on every request, so a change
     * affects the next page load.
     */
    public MessageSyncManager setMessageType(int messageType) {
        this.messageType = messageType;
        return this;
    }


    /**
     * Only raises maxLogId and never lowers it: logIds 7, 12 and 9 with maxLogId at -1 leave it at
     * 12.
     */
    public void updateMaxLogId(List<T> items) {
        for (T item : items) {
            if (item.logId > maxLogId) {
                maxLogId = item.logId;
            }
        }
    }


    /**
     * Has no body; maxLogId, lastRequestedLogId and pendingRefresh keep their values.
     */
    public void resetState() {
    }

}
