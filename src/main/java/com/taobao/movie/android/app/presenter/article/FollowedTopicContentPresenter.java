/*
 * Loads a paged list of content from topics the user follows and rewrites image URLs before the
 * list reaches the view. attachView must run first: it creates the service and the paging use case
 * that refresh, loadMore and hasMore call. The use case asks queryFollowedContent for each page,
 * and that request runs every response through FollowedTopicInterceptor. Requests are tagged with
 * the presenter's hashCode, and detachView cancels by the same tag. A login receiver, registered
 * on attach and unregistered once the view content is initialised, triggers a refresh in between.
 */
package com.taobao.movie.android.app.presenter.article;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.taobao.movie.android.app.oscar.biz.mtop.QueryContentOfFollowResponse;
import com.taobao.movie.android.app.oscar.biz.service.impl.OscarExtServiceImpl;
import com.taobao.movie.android.app.presenter.common.LceeDefaultPresenter;
import com.taobao.movie.android.app.vinterface.article.IFollowedTopicContentView;
import com.taobao.movie.android.common.login.LoginExtServiceImpl;
import com.taobao.movie.android.integration.oscar.model.TopicContentResult;
import com.taobao.movie.android.integration.oscar.model.TopicFollowResult;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;
import com.taobao.movie.android.utils.CDNHelper;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.appinfo.util.LogUtil;
import com.taobao.movie.shawshank.ShawshankPostInterceptor;

import unnamed.ListHelper;
import unnamed.StringBuilderFactory;

/**
 * description：话题关注页 presenter
 */
public class FollowedTopicContentPresenter extends LceeDefaultPresenter<IFollowedTopicContentView> {

    private static transient /* synthetic */ IpChange $ipChange;
    protected OscarExtService oscarService;
    /**
     * Assigned only in attachView, so loadMore, refresh and hasMore need attachView to have run
     * first.
     */
    protected LceeLastIdPagedDefaultMtopUseCase<TopicFollowResult> listUseCase;

    /**
     * Refreshes the list when the login-result extra is 0 or 3. A missing extra reads as -1, so it
     * never refreshes.
     */
    private BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        private static transient /* synthetic */ IpChange $ipChange;

        @Override
        public void onReceive(Context context, Intent intent) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "104861520")) {
                ipChange.ipc$dispatch("104861520", new Object[]{this, context, intent});
                return;
            }
            if (intent != null) {
                int status = intent.getIntExtra("ACTION_LOGIN_RESULT_KEY", -1);
                if (status == 0 || 3 == status) {
                    refresh();
                }
            }
        }
    };

    /**
     * Sends the request tagged with presenter.hashCode() so detachView can cancel it. The page
     * size of 20 must match the threshold in FollowedListUseCase.hasMore, or paging stops early or
     * never stops.
     */
    static void queryFollowedContent(FollowedTopicContentPresenter presenter, String lastId) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1574254728")) {
            ipChange.ipc$dispatch("-1574254728", new Object[]{presenter, lastId});
        } else {
            presenter.oscarService.queryContentOfFollow(presenter.hashCode(), presenter.new FollowedTopicInterceptor(), lastId, 20, presenter.listUseCase);
        }
    }

    @Override
    public void attachView(IFollowedTopicContentView view) {
        IFollowedTopicContentView topicView = view;
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "125266117")) {
            ipChange.ipc$dispatch("125266117", new Object[]{this, topicView});
            return;
        }
        super.attachView(topicView);
        // Registered here and unregistered in onViewContentInited, so only login results that
        // arrive between those two calls cause a refresh.
        new LoginExtServiceImpl().registerLoginReceiver(loginReceiver);
        oscarService = new OscarExtServiceImpl();
        // The use case keeps this presenter so its realRequestData can call back into
        // queryFollowedContent.
        listUseCase = new FollowedListUseCase(this, topicView.getActivity());
        // Every page is requested with caching turned off.
        listUseCase.setNotUseCache(true);
    }

    public boolean loadMore() {
        IpChange ipChange = $ipChange;
        // Returns whatever the use case's doLoadMore reports.
        return AndroidInstantRuntime.support(ipChange, "1208433985") ? ((Boolean) ipChange.ipc$dispatch("1208433985", new Object[]{this})).booleanValue() : listUseCase.doLoadMore();
    }

    public void refresh() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1553287849")) {
            ipChange.ipc$dispatch("-1553287849", new Object[]{this});
        } else {
            listUseCase.doRefresh();
        }
    }

    @Override
    public void detachView(boolean retainInstance) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "83583497")) {
            ipChange.ipc$dispatch("83583497", new Object[]{this, new Boolean(retainInstance)});
            return;
        }
        super.detachView(retainInstance);
        // Uses the same hashCode tag as queryFollowedContent, so only this presenter's pending
        // requests are cancelled.
        oscarService.cancel(this.hashCode());
    }

    @Override
    public boolean hasMore() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "213816380") ? ((Boolean) ipChange.ipc$dispatch("213816380", new Object[]{this})).booleanValue() : listUseCase.isHasMore();
    }

    @Override
    public void onViewContentInited() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "740598115")) {
            ipChange.ipc$dispatch("740598115", new Object[]{this});
            return;
        }
        super.onViewContentInited();
        // After this, login broadcasts no longer refresh the list.
        new LoginExtServiceImpl().unregisterLoginReceiver(loginReceiver);
    }

    /**
     * 预处理拦截器
     */
    public class FollowedTopicInterceptor implements ShawshankPostInterceptor {
        private static transient /* synthetic */ IpChange $ipChange;

        FollowedTopicInterceptor() {
        }

        @Override
        public boolean process(@NonNull Object data) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "2068266818")) {
                return ((Boolean) ipChange.ipc$dispatch("2068266818", new Object[]{this, data})).booleanValue();
            }
            // Only null data returns false. Every other input returns true, even when processing
            // throws.
            if (data == null) {
                return false;
            }
            // A wrong response type or a null list entry throws here. The error is logged, any
            // entries not yet processed keep their old URLs, and the method still returns true.
            try {
                QueryContentOfFollowResponse topicResult = (QueryContentOfFollowResponse) data;
                TopicFollowResult topicFollowResult = topicResult.returnValue;
                if (topicFollowResult != null && !DataUtil.isListEmpty(topicFollowResult.topicContentList)) {
                    for (int i = 0; i < topicFollowResult.topicContentList.size(); i++) {
                        TopicContentResult contentResult = topicFollowResult.topicContentList.get(i);
                        if (!DataUtil.isListEmpty(contentResult.selectImages)) {
                            // 处理配图
                            for (int j = 0; j < contentResult.selectImages.size(); j++) {
                                TopicContentResult.TopicImageMo topicImageMo = contentResult.selectImages.get(j);
                                // 更新长短图url
                                if (!topicImageMo.longPic) {
                                    topicImageMo.Local_small_type_url = topicImageMo.url;
                                } else {
                                    if (contentResult.selectImages.size() == 1) {
                                        topicImageMo.Local_small_type_url = CDNHelper.getInstance()
                                                .getImageUrlWithInfo(MovieAppInfo.getInstance().getContext(),
                                                        320, 5000,
                                                        topicImageMo.url, true, "cy500i0");
                                    } else {
                                        topicImageMo.Local_small_type_url = CDNHelper.getInstance()
                                                .getSizedImageUrl(MovieAppInfo.getInstance().getContext(),
                                                        240, 5000,
                                                        topicImageMo.url, true);
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                LogUtil.error("FollowedTopicInterceptor", StringBuilderFactory.newBuilder("process error : ").append(e.getMessage()).toString());
            }
            return true;
        }
    }


    /**
     * Supplies the paging hooks for the last-id paged base: how to request a page, the cursor for
     * the next page, whether more pages exist, and when the first page counts as empty.
     */
    static class FollowedListUseCase extends LceeDefaultPresenter<IFollowedTopicContentView>.LceeLastIdPagedDefaultMtopUseCase<TopicFollowResult>
    {
    private static transient /* synthetic */ IpChange $ipChange;
    final FollowedTopicContentPresenter presenter;

    FollowedListUseCase(FollowedTopicContentPresenter followedTopicContentPresenter, Context context)
        {
            // The base is an inner class of the presenter, so the outer instance must qualify the
            // super call.
            followedTopicContentPresenter.super(context);
            presenter = followedTopicContentPresenter;
            }

            @Override
            protected void realRequestData(String lastId)
            {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "-2003852919")) {
            ipChange.ipc$dispatch("-2003852919", new Object[]{this, lastId});
            } else {
            // Delegates to the presenter's static helper, which passes on the lastId cursor.
            FollowedTopicContentPresenter.queryFollowedContent(presenter, lastId);
            }
            }

            @Override
            protected String getLastId(boolean isReload, TopicFollowResult data)
            {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "1911431579")) {
            return (String) ipChange.ipc$dispatch("1911431579", new Object[]{this, isReload, data});
            } else {
            // The cursor is the id of the last item on the page. For a 20-item page it is the 20th
            // item's id. An empty or null list gives null.
            return (DataUtil.isListEmpty(data.topicContentList)) ? null : ((TopicContentResult) ListHelper.elementFromEnd(data.topicContentList, 1)).id;
            }
            }

            @Override
            protected boolean hasMore(boolean isReload, TopicFollowResult data)
            {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "-1392728015")) {
            return ((Boolean) ipChange.ipc$dispatch("-1392728015", new Object[]{this, isReload, data})).booleanValue();
            } else {
            // A full page means more may follow: 20 items gives true and 19 gives false. A null
            // result or null list gives false.
            return !(data == null || data.topicContentList == null) && data.topicContentList.size() >= 20;
            }
            }

            @Override
            protected boolean isDataEmpty(TopicFollowResult data)
            {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "1192023849")) {
            return ((Boolean) ipChange.ipc$dispatch("1192023849", new Object[]{this, data})).booleanValue();
            } else if (TextUtils.isEmpty(this.lastId)) {
            return data == null || (DataUtil.isListEmpty(data.topicContentList) && DataUtil.isListEmpty(data.topicConfigList));
            } else {
            return false;
            }
            }
            }
}
