/*
 * Shows one tab of discussions as a list. The presenter loads pages by tab name, and
 * setDataContentView turns each DiscussAreaMo into pinned items, an optional text item and regular
 * items, all built through DiscussItemPresenter. Data can also arrive preset, from the arguments
 * or through refreshPage; the presenter then only gets its paging state updated instead of
 * loading. isPullRefresh decides whether the next result replaces the old discussion items or is
 * appended to them. The fragment listens on EventBus, where a PostEvent triggers a reload, and it
 * re-posts each applied result as a DiscussAreaEvent.
 */
package com.taobao.movie.android.app.community;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.pictures.dolores.response.BizResponseType;
import com.taobao.movie.android.app.oscar.ui.community.item.DiscussAreaTextItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.BaseShareFavorCommentItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.CommunityDiscussItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.CommunityQuestionItem;
import com.taobao.movie.android.app.presenter.community.IDiscussAreaView;
import com.taobao.movie.android.app.presenter.community.IDiscussionItemView;
import com.taobao.movie.android.commonui.component.lcee.LceeLoadingListFragment;
import com.taobao.movie.android.community.R;
import com.taobao.movie.android.integration.oscar.model.DiscussAreaMo;
import com.taobao.movie.android.integration.oscar.model.DiscussionMo;

import de.greenrobot.event.EventBus;

import unnamed.CollectionUtils6;
import unnamed.DiscussAreaEvent;
import unnamed.DiscussAreaPresenter;
import unnamed.DiscussItemPresenter;
import unnamed.ListUtils4;
import unnamed.PostEvent;
import unnamed.StateInfo;
import unnamed.StateViewController;
import unnamed.ToastHelper2;

public class DiscussAreaTabFragment extends LceeLoadingListFragment<DiscussAreaPresenter> implements IDiscussAreaView, IDiscussionItemView {
    private String tabName;
    /**
     * Set by onRefresh and refreshPage. When true, the next setDataContentView clears the existing
     * discussion items before adding, then resets it to false so later pages append. It starts
     * true, so the first result also replaces.
     */
    boolean isPullRefresh = true;
    private DiscussAreaMo discussAreaMo;
    private DiscussItemPresenter mDiscussItemManager;
    /**
     * Set after each applied result. setCanLoadMore uses it once to refresh the footer exception
     * item.
     */
    private boolean needChangeLoadingState = false;
    /**
     * Mirrors setUserVisibleHint. initViewContent fills the list only when the tab is visible, so
     * hidden tabs wait until they are shown.
     */
    private boolean userVisible = false;
    /**
     * Compared with discussionSummary.type. The topic tag shows unless the type is 2, and the
     * source-from label shows unless the type is 1.
     */
    private int DISCUSS_TOPIC_TYPE = 2;//话题
    private int DISCUSS_AREA_TYPE = 1;

    private BaseShareFavorCommentItem getCommunityDiscussItem(DiscussionMo discussionMo) {
        return mDiscussItemManager.createItem(discussionMo);
    }

    @Override
    public Activity getAttatchActivity() {
        return getBaseActivity();
    }

    @Override
    public int getLayoutId() {
        return R.layout.discuss_area_view_layout;
    }

    /**
     * Returns true when an error state was shown. With isPullToRefresh true, the message appears
     * as a toast and the current list stays; otherwise the state view replaces the content.
     */
    public boolean hanleError(boolean isPullToRefresh, int mtopWhat, int responseCode, String msg) {
        StateInfo stateInfo = processReturnCode(responseCode, msg);
        if (stateInfo != null){
            if(isPullToRefresh){
                ToastHelper2.showToast(0, stateInfo.message, false);
            }else{
                getStateHelper().showState(stateInfo);
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean hasContent() {
        // Only discussion and question items count as content; a DiscussAreaTextItem on its own
        // does not.
        return adapter.getCount(CommunityDiscussItem.class, CommunityQuestionItem.class) > 0;
    }

    @Override
    public void initViewContent(View rootView, Bundle savedInstanceState) {
        super.initViewContent(rootView, savedInstanceState);
        // onCreate registers first and onDestroyView unregisters, so this registers again only
        // when the view is rebuilt. EventBus rejects a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (userVisible && adapter.getItemCount() == 0) {
            // Preset data from the arguments is shown directly, and the presenter only receives a
            // last id to continue paging from. Without preset data, the first page is requested.
            if (discussAreaMo != null) {
                showContentView(false, discussAreaMo);
                String lastId = "";
                // discussionList takes precedence over topDiscussionList when the id for paging is
                // picked.
                if (!CollectionUtils6.isEmpty(discussAreaMo.discussionList)) {
                    lastId = ((DiscussionMo) ListUtils4.get(discussAreaMo.discussionList, 1)).id + "";
                } else if (!CollectionUtils6.isEmpty(discussAreaMo.topDiscussionList)) {
                    lastId = ((DiscussionMo) ListUtils4.get(discussAreaMo.topDiscussionList, 1)).id + "";
                }
                presenter.setLastId(lastId);
            } else {
                presenter.loadPage(tabName, true);
            }
        }
        mDiscussItemManager.setAdapter(adapter);
    }

    @Override
    public boolean isPageStateLegal() {
        return this.isAdded() && !this.isDetached();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // Created before the arguments are read. Every discussion row is built through it in
        // getCommunityDiscussItem.
        mDiscussItemManager = DiscussItemPresenter.create(this);
        if (getArguments() != null) {
            tabName = getArguments().getString("tabName");
            // Only a DiscussAreaMo stored under "discussTab" is taken as preset data. Anything
            // else leaves discussAreaMo null, so the tab loads its first page itself.
            if (getArguments().getSerializable("discussTab") instanceof DiscussAreaMo) {
                discussAreaMo = (DiscussAreaMo) getArguments().getSerializable("discussTab");
            }
            presenter.initParam(getArguments());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mDiscussItemManager != null) {
            mDiscussItemManager.detach();
        }
        // Pairs with the registration in onCreate and initViewContent, so the bus stops delivering
        // events to a fragment without a view.
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(PostEvent event) {
        // Any PostEvent that carries data reloads the tab as a pull refresh, so the new items
        // replace the list.
        if (event != null && event.data != null) {
            this.onRefresh(true);
        }
    }

    @Override
    public boolean onLoadMore() {
        presenter.loadNextPage();
        return true;
    }

    @Override
    public boolean onRefresh(boolean isPullToRefresh) {
        isPullRefresh = isPullToRefresh;
        presenter.loadPage(tabName, true);
        return false;
    }

    @Override
    public void onRefreshClick() {
        presenter.loadPage(tabName, true);
    }

    /**
     * Maps a response code to a StateInfo and always returns a non-null result. The rate-limit
     * code keeps the server message and sets a button label. Codes 60102/61001, 61002 and 61003
     * use fixed messages without retry. Any other code keeps the server message and sets
     * showRetry.
     */
    protected StateInfo processReturnCode(int code, String msg) {
        //异常出错分支，根据错误码，展现不同的提示语和界面
        if (code == BizResponseType.MTOP_LIMIT_ERROR.getCode()) {
            StateInfo stateInfo = new StateInfo("ExceptionState");
            stateInfo.message = msg;
            stateInfo.buttonText = getString(R.string.error_network_btn);
            return stateInfo;
        } else {
            switch (code) {
                case 60102:
                case 61001: {
                    StateInfo stateInfo = new StateInfo("ExceptionState");
                    stateInfo.message = "根据相关法律规定，部分词语敏感，请修改后再发布";
                    return stateInfo;
                }
                case 61002: {
                    StateInfo stateInfo = new StateInfo("ExceptionState");
                    stateInfo.message = "哈喽，你当前登录的是小二账号哦，换个马甲再来吧";
                    return stateInfo;
                }
                case 61003: {
                    StateInfo stateInfo = new StateInfo("ExceptionState");
                    stateInfo.message = "暂不支持链接格式，请修改后再发布";
                    return stateInfo;
                }
                default: {
                    StateInfo stateInfo = new StateInfo("ExceptionState");
                    stateInfo.message = msg;
                    stateInfo.showRetry = true;
                    return stateInfo;
                }
            }
        }
    }

    /**
     * Applies supplied data as a fresh first page. It resets the presenter to page 1, updates
     * has-more from the data, sets the last id and forces replace mode. Null input is ignored.
     */
    public void refreshPage(DiscussAreaMo discussAreaMo) {
        if (discussAreaMo == null) {
            return;
        }
        isPullRefresh = true;
        if (presenter != null) {
            presenter.pageIndex = 1;
            presenter.updateHasMore(discussAreaMo);
            String lastId = "";
            if (!CollectionUtils6.isEmpty(discussAreaMo.discussionList)) {
                lastId = ((DiscussionMo) ListUtils4.get(discussAreaMo.discussionList, 1)).id + "";
            } else if (!CollectionUtils6.isEmpty(discussAreaMo.topDiscussionList)) {
                lastId = ((DiscussionMo) ListUtils4.get(discussAreaMo.topDiscussionList, 1)).id + "";
            }
            presenter.setLastId(lastId);
        }
        showContentView(false, discussAreaMo);
    }

    @Override
    public void setCanLoadMore(boolean hasMore) {
        super.setCanLoadMore(hasMore);
        // The footer is refreshed only when the exception item is the last visible row and a
        // result was applied since the previous refresh. Clearing the flag limits this to once per
        // result.
        if (((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() == adapter.indexOfRecycleItem(exceptionItem)) {
            if (needChangeLoadingState) {
                exceptionItem.refreshItem();
                needChangeLoadingState = false;
            }
        }
    }

    @Override
    public void setDataContentView(boolean isPullToRefresh, Object result) {
        if (!(result instanceof DiscussAreaMo)) {
            return;
        }
        discussAreaMo = (DiscussAreaMo) result;
        // Posted before the empty check, so listeners receive every result, even one without
        // discussions.
        EventBus.getDefault().post(new DiscussAreaEvent(discussAreaMo));
        if (CollectionUtils6.isEmpty(discussAreaMo.topDiscussionList) && CollectionUtils6.isEmpty(discussAreaMo.discussionList)) {
            // An empty result shows the empty state only while the list has nothing. An empty
            // later page leaves the existing items in place.
            if (adapter.getItemCount() == 0) {
                showEmpty();
            }
            return;
        }
        if (isPullRefresh) {
            // The count is taken before removal, so notifyItemRangeRemoved covers every removed
            // row from position 0. For example, 5 discussions plus 1 text item give a range of 6.
            int count = adapter.getCount(CommunityDiscussItem.class, DiscussAreaTextItem.class, CommunityQuestionItem.class);
            adapter.removeItem(CommunityDiscussItem.class);
            adapter.removeItem(CommunityQuestionItem.class);
            adapter.removeItem(DiscussAreaTextItem.class);
            isPullRefresh = false;
            adapter.notifyItemRangeRemoved(0, count);
        }
        if (!CollectionUtils6.isEmpty(discussAreaMo.topDiscussionList)) {
            //置顶
            if (adapter.indexOfItem(DiscussAreaTextItem.class) < 0) {
                int k = 0;
                for (DiscussionMo discussionMo : discussAreaMo.topDiscussionList) {
                    // The last pinned item hides its bottom line. With 3 pinned items, only k == 2
                    // gets localNeedShowBottomLine set to false.
                    if (k == discussAreaMo.topDiscussionList.size() - 1) {
                        discussionMo.localNeedShowBottomLine = false;
                    }
                    discussionMo.localNeedShowTopicTag = discussAreaMo.discussionSummary.type != DISCUSS_TOPIC_TYPE;
                    discussionMo.localNeedShowSourceFrom = discussAreaMo.discussionSummary.type != DISCUSS_AREA_TYPE;
                    discussionMo.localNeedShowSmallFilmCard = false;//话题中不展示
                    adapter.addItem(getCommunityDiscussItem(discussionMo));
                    k++;
                }
                if (discussAreaMo.topDiscussionList.size() > 0) {
                    // The text item follows the pinned block only when count exceeds the number of
                    // pinned items. For example, 2 pinned of count 10 adds it, while 2 of 2 does
                    // not.
                    if (discussAreaMo.topDiscussionList.size() < discussAreaMo.count) {
                        adapter.addItem(new DiscussAreaTextItem(""));
                    }
                }

            }
        }

        // Regular discussions are appended after any pinned block, using the same summary-type
        // rules as pinned items.
        if (discussAreaMo.discussionList != null) {
            for (DiscussionMo discussionMo : discussAreaMo.discussionList) {
                discussionMo.localNeedShowSourceFrom = discussAreaMo.discussionSummary.type != DISCUSS_AREA_TYPE;
                discussionMo.localNeedShowTopicTag = discussAreaMo.discussionSummary.type != DISCUSS_TOPIC_TYPE;
                discussionMo.localNeedShowSmallFilmCard = false;//话题中不展示
                adapter.addItem(getCommunityDiscussItem(discussionMo));
            }
        }

        needChangeLoadingState = true;
    }

    @Override
    public boolean setDataErrorView(boolean isPullToRefresh, int mthodId, int code, String msg) {
        // If items are already shown, the error is handled like a pull refresh, so a toast appears
        // instead of the list being replaced. The isPullToRefresh argument plays no part in this
        // choice.
        boolean hasItems = adapter.getItemCount() > 0;
        getBaseActivity().dismissProgressDialog();
        return hanleError(hasItems, mthodId, code, msg);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        // Loads the first page when the tab becomes visible with an empty list and no preset data.
        // The null checks cover a hint that arrives before the presenter or adapter exists.
        if (isVisibleToUser && presenter != null && adapter != null) {
            if (adapter.getItemCount() == 0 && discussAreaMo == null) {
                presenter.loadPage(tabName, true);
            }
        }
        // Re-posts the current data each time the tab is shown, so listeners follow the visible
        // tab.
        if (isVisibleToUser && discussAreaMo != null) {
            EventBus.getDefault().post(new DiscussAreaEvent(discussAreaMo));
        }
    }

    @Override
    public void showEmpty() {
        super.showEmpty();

        StateViewController stateHelper = getStateHelper();
        StateInfo stateInfo = new StateInfo("EmptyState");
        stateInfo.message = getString(R.string.oscar_mine_discussionlist_empty);
        stateInfo.showRetry = false;
        stateInfo.imageUrl = "http://images.example/empty-state-540-540.png";
        stateHelper.showState(stateInfo);
    }

    @Override
    public void showLoadingView(boolean pullToRefresh) {
        // Pull-to-refresh style loading is used whenever items already exist, whatever the
        // argument says.
        super.showLoadingView(adapter.getItemCount() > 0);
    }

    @Override
    public DiscussAreaPresenter createPresenter() {
        return new DiscussAreaPresenter();
    }

    @Override
    public void initRefreshView() {

    }

    @Override
    public void onRemoveDiscussItemOver(long discussId) {

    }

    @Override
    protected void refreshFinished() {

    }
}
