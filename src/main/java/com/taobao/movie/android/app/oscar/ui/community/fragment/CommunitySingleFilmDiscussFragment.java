/*
 * Shows one discussion area's questions and discussions as a paged, tabbed list, with a publish
 * button. The LceePresenter2 wraps a SingleFilmDiscussPresenter, which loads pages and calls back
 * into showDiscussFeed, showEmpty or showError. DiscussItemManager turns each DiscussionMo into a
 * list item in the shared adapter, and a LoadingItem footer sits after the last page whenever more
 * data remains. The head select view holds the tab choice and its count, and tab switches, "read
 * more" clicks and DiscussPublishEvent broadcasts all reload through the presenter.
 * createPresenter must run before onCreate, because reading the arguments passes the area straight
 * to the presenter.
 */
package com.taobao.movie.android.app.oscar.ui.community.fragment;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.community.adddiscuss.SelectQuestionOrDiscussDialog;
import com.taobao.movie.android.app.oscar.ui.community.item.DiscussAreaTextItem;
import com.taobao.movie.android.app.oscar.ui.community.view.CommunitySingleFilmDiscussHeadSelectView;
import com.taobao.movie.android.app.oscar.ui.community.view.PublishQuestionAndDiscussTipPop;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.BaseShareFavorCommentItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.CommunityDiscussItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.CommunityQuestionItem;
import com.taobao.movie.android.app.presenter.community.IDiscussionItemView;
import com.taobao.movie.android.app.presenter.community.SingleFilmDiscussPresenter;
import com.taobao.movie.android.app.presenter.video.VideoPresenter;
import com.taobao.movie.android.app.vinterface.community.ICommunitySingleFilmDiscussView;
import com.taobao.movie.android.commonui.component.lcee.LceeListFragment;
import com.taobao.movie.android.commonui.component.lcee.LceePresenter2;
import com.taobao.movie.android.commonui.component.lcee.LceeStateHelper;
import com.taobao.movie.android.commonui.recyclerview.LoadingItem;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.community.model.CommunityDiscussionResult;
import com.taobao.movie.android.integration.community.model.DiscussionAreaMo;
import com.taobao.movie.android.integration.oscar.model.DiscussionMo;
import com.taobao.movie.android.integration.oscar.model.DiscussionSummary;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.taobao.movie.android.utils.CollectionUtils;
import com.taobao.movie.android.utils.DensityUtils;
import com.taobao.movie.statemanager.state.EmptyStateBuilder;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.List;
import java.util.Properties;

import unnamed.DiscussPublishEvent;
import unnamed.UtTracker;

/**
 * Acts both as the list view that the presenter drives and as the listener for clicks, tab
 * choices, dialog choices and item removals.
 */
public class CommunitySingleFilmDiscussFragment extends LceeListFragment<LceePresenter2> implements View.OnClickListener,
        SelectQuestionOrDiscussDialog.OnPublishClickListener, CommunitySingleFilmDiscussHeadSelectView.OnTabNameSelectListener,
        IDiscussionItemView, ICommunitySingleFilmDiscussView {

    /**
     * Argument key for the serialized DiscussionAreaMo; newInstance and getIntentData use the same
     * key.
     */
    private static final String KEY = "community_discuss_mo";
    /**
     * Argument key for the area's position; it is only reported back through getProperties.
     */
    private static final String KEY_POSITION = "community_square_position";
    /**
     * Stays null when the arguments are missing or hold another type, and the presenter then
     * receives null.
     */
    private DiscussionAreaMo mTabMo;
    private CommunitySingleFilmDiscussHeadSelectView mHeadSelectView;
    private DiscussItemManager mDiscussItemManager;
    private LceeStateHelper mNewStateHelper;
    /**
     * Holds the last visibility hint so initViewContent can start the first load if the hint
     * arrived before the views existed.
     */
    private boolean isUserVisible = false;
    private SingleFilmDiscussPresenter mSingleFilmDiscussPresenter;
    private SelectQuestionOrDiscussDialog discussDialog;
    /**
     * Taken from the latest feed that carries a summary; while it is null, the publish button and
     * both publish callbacks do nothing.
     */
    private DiscussionSummary mDiscussionSummary;
    /**
     * Created in initViewContent, so the null checks below cover calls that arrive before the view
     * exists.
     */
    private LoadingItem loadingItem;
    private ImageView mPublishBtn;

    private PublishQuestionAndDiscussTipPop mPublishQuestionAndDiscussTipPop;

    private int currentTabPosition = 0;

    public static CommunitySingleFilmDiscussFragment newInstance(DiscussionAreaMo mTabMo,int currentPosition) {
        CommunitySingleFilmDiscussFragment fragment = new CommunitySingleFilmDiscussFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY,mTabMo);
        bundle.putInt(KEY_POSITION,currentPosition);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public LceePresenter2 createPresenter() {
        // Keeps a direct reference to the inner presenter because every load, tab change and
        // paging check in this class goes through it rather than through the wrapper.
        mSingleFilmDiscussPresenter = new SingleFilmDiscussPresenter();
        return new LceePresenter2(mSingleFilmDiscussPresenter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setUTPageName("Page_MVCommunityTab");
        this.setUTPageEnable(true);
        // Registers for onEventMainThread; onDestroy unregisters, so the pair spans the whole
        // fragment lifetime.
        EventBus.getDefault().register(this);
        mDiscussItemManager = DiscussItemManager.create(this);
        // Relies on mSingleFilmDiscussPresenter already being set by createPresenter, because
        // getIntentData dereferences it without a check.
        getIntentData();
        mNewStateHelper = new LceeStateHelper(this);
        // Pauses Glide image requests while the list is dragged or flung and resumes them once it
        // is idle, swallowing any failure so a scroll event never throws.
        setScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        try {
                            if (getContext() != null)
                                Glide.with(getContext()).pauseRequests();
                        } catch (Exception e) {
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        try {
                            if (getContext() != null)
                                Glide.with(getContext()).pauseRequests();
                        } catch (Exception e) {
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        try {
                            if (getContext() != null)
                                Glide.with(getContext()).resumeRequests();
                        } catch (Exception e) {
                        }
                        break;
                }
            }
        });
    }

    private void getIntentData(){
        if (getActivity() != null){
            Bundle intent = getArguments();
            if (intent == null){
                return;
            }
            Serializable discussMo = intent.getSerializable(KEY);
            if (discussMo instanceof DiscussionAreaMo){
                mTabMo = (DiscussionAreaMo)discussMo;
            }
            currentTabPosition = intent.getInt(KEY_POSITION,0);
        }

        // Runs even when there is no activity or no arguments, so the presenter can receive a null
        // area.
        mSingleFilmDiscussPresenter.setTabMo(mTabMo);
    }

    /**
     * Jumps to the top without animation.
     */
    public void doDoubleClick() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_singe_film_discuss_layout;
    }

    @Override
    public void initViewContent(View view, Bundle savedInstanceState) {
        super.initViewContent(view, savedInstanceState);

        // The manager adds items to this same adapter, so it must be given the adapter before any
        // feed arrives.
        mDiscussItemManager.setAdapter(adapter);
        mHeadSelectView = (CommunitySingleFilmDiscussHeadSelectView) view.findViewById(R.id.community_single_film_select_view);
        mHeadSelectView.setOnTabNameSelectListener(this);
        mHeadSelectView.setVisibility(View.GONE);

        // The state view is created over refreshLayout and added to the root layout to cover the
        // list area for the loading, empty and error states.
        View stateView = mNewStateHelper.createStateView(refreshLayout);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        ((ViewGroup) findViewById(R.id.discuss_fragment)).addView(stateView, layoutParams);
        // layoutParams is the object already handed to addView, so this rule still takes effect at
        // the next layout and keeps the state view below the tab selector.
        layoutParams.addRule(RelativeLayout.BELOW, R.id.community_single_film_select_view);

        // CoreState shows the real list content.
        mNewStateHelper.showState("CoreState");

        mPublishBtn = (ImageView) findViewById(R.id.send_discuss_btn);
        mPublishBtn.setOnClickListener(this);

        // The footer's retry click goes to listener, which reloads the page that failed.
        loadingItem = new LoadingItem(this.getString(R.string.exception_item), listener);

        // Starts the first load only if the fragment was marked visible before its views existed
        // and the list is still empty; later visibility changes are handled in setUserVisibleHint.
        if (isUserVisible && presenter != null && adapter != null &&  adapter.getItemCount() == 0){
            onRefresh(false);
        }

    }

    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Switches the footer back to its spinner before requesting the page again.
            updateLoadingItem(false);
            mSingleFilmDiscussPresenter.loadData(false);
        }
    };

    @Override
    public void onResume() {
        super.onResume();

        shouldShowPublishTips();
    }

    /**
     * Shows the publish tip at most once. The cached flag defaults to true and is set to false
     * right after the popup is shown, and the 100 ms delay means the fragment must be checked
     * again for being attached and for having its button.
     */
    private void shouldShowPublishTips(){
        if (getUserVisibleHint() == false){
            return;
        }
        MovieCacheSet set = MovieCacheSet.getInstance();
        boolean isShowPublishTips = set.getBoolean("questionAndDiscussTips", true);
        if (isShowPublishTips){
            new Handler().postDelayed(() -> {
                if (!isAdded() || mPublishBtn == null){
                    return;
                }
                if (mPublishQuestionAndDiscussTipPop == null) {
                    mPublishQuestionAndDiscussTipPop = new PublishQuestionAndDiscussTipPop(getBaseActivity());
                    mPublishQuestionAndDiscussTipPop.setPopupSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                // The negative dp offsets move the popup left of and above the publish button
                // instead of directly under it.
                mPublishQuestionAndDiscussTipPop.getWindow().showAsDropDown(mPublishBtn, -DensityUtils.dp2px(145.0F), -DensityUtils.dp2px(120.0F));
                MovieCacheSet.getInstance().putBoolean("questionAndDiscussTips", false);
            },100);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isUserVisible = isVisibleToUser;
        // Loads only when the adapter is empty, so switching back to an already filled tab does
        // not reload it.
        if (isUserVisible && presenter != null && adapter != null && adapter.getItemCount() == 0) {
            onRefresh(false);
        }
        // Closes the publish dialog when the tab becomes hidden, so it does not stay over another
        // page.
        if (isVisibleToUser == false){
            if (discussDialog != null){
                discussDialog.dismiss();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mDiscussItemManager.destroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void showLoadingView(boolean pullToRefresh) {
        mNewStateHelper.showState("LoadingState");
    }

    @Override
    public void showEmpty() {
        refreshFinished();
        // Shows the empty state only when no discussion items remain; gravity 48 is Gravity.TOP,
        // which places the message at the top.
        if (adapter != null && adapter.countOf(CommunityDiscussItem.class) <= 0) {
            mNewStateHelper.showState(new EmptyStateBuilder("EmptyState")
                    .setMessage(getString(R.string.oscar_mine_discussionlist_empty))
                    .setShowButton(false).setImageUrl("http://cdn.example/images/empty_state.png")
                    .setGravity(48));
            // Resets the tab count shown in the header to zero.
            mHeadSelectView.setData(0);
        }
    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, int titleId, String msg) {
        // Returns to CoreState first; the boolean tells the helper whether items are already on
        // screen, so an error with content is shown differently from an error on an empty list.
        mNewStateHelper.showState("CoreState");
        if (adapter != null && adapter.getItemCount() > 0) {
            mNewStateHelper.showErrorState(getContext(), true, errorCode, titleId, msg);
        } else {
            mNewStateHelper.showErrorState(getContext(), false, errorCode, titleId, msg);
        }
        refreshFinished();
    }

    @Override
    public boolean onRefresh(boolean fromAutoLayout) {
        // A true argument scrolls to the top and reloads without the full-page loading state;
        // false shows the loading state first. Both return false.
        if (fromAutoLayout) {
            recyclerView.smoothScrollToPosition(0);
            mSingleFilmDiscussPresenter.loadData(true);
        } else {
            showLoadingView(true);
            mSingleFilmDiscussPresenter.loadData(false);
        }
        return false;
    }

    @Override
    public void onRefreshClick() {
        recyclerView.smoothScrollToPosition(0);
        onRefresh(false);
    }

    @Override
    public void showDiscussFeed(CommunityDiscussionResult result, boolean isHeaderOrFooter) {
        // Drops the footer first so new items are appended in order and the footer can be added
        // again at the very end.
        mNewStateHelper.showState("CoreState");
        removeLoadingItem();
        if (result != null && (!CollectionUtils.isEmpty(result.discussionList) || !CollectionUtils.isEmpty(result.topDiscussionList))) {

            // The header count and tab list change only when the result carries a summary, which
            // is also when the publish button becomes usable.
            if (result.discussionSummary != null) {
                mDiscussionSummary = result.discussionSummary;
                mHeadSelectView.setData(result.count, mSingleFilmDiscussPresenter.getCurrentTab());
                mHeadSelectView.setTabList(result.tabList);
            }
            // A true flag means the result replaces the list, so the old discussion, question and
            // read-more items are removed before the new ones are added.
            if (isHeaderOrFooter) {
                recyclerView.scrollToPosition(0);
                adapter.removeItems(CommunityDiscussItem.class, true);
                adapter.removeItems(CommunityQuestionItem.class, true);
                adapter.removeItems(DiscussAreaTextItem.class, true);
            }
            // Pinned items are added only on a replacing load, and the last one drops its bottom
            // divider.
            if (isHeaderOrFooter && !CollectionUtils.isEmpty(result.topDiscussionList)) {
                for (int i = 0; i < result.topDiscussionList.size(); i++) {
                    result.topDiscussionList.get(i).localNeedShowSourceFrom = false;
                    if (i == result.topDiscussionList.size() - 1) {
                        result.topDiscussionList.get(i).localNeedShowBottomLine = false;
                    }
                    BaseShareFavorCommentItem topItem = mDiscussItemManager.createItem(result.topDiscussionList.get(i));
                    adapter.addItem(topItem, true);
                }
                // On the NEW tab, a read-more item follows the pinned items when they do not cover
                // the whole tab; for example, 3 pinned items against a tab count of 10 add it.
                if ("NEW".equals(mSingleFilmDiscussPresenter.getCurrentTab()) && result.topDiscussionList.size() < mHeadSelectView.getCurrentTabCount()) {
                    DiscussAreaTextItem readMoreItem = new DiscussAreaTextItem("", readMoreItemEventListener);
                    adapter.addItem(readMoreItem, true);
                }
            }

            // Regular items hide their source label and small film card before they are wrapped.
            if (!CollectionUtils.isEmpty(result.discussionList)) {

                for (DiscussionMo mo : result.discussionList) {
                    mo.localNeedShowSourceFrom = false;
                    mo.localNeedShowSmallFilmCard = false;
                    BaseShareFavorCommentItem baseShareFavorCommentItem = mDiscussItemManager.createItem(mo);
                    adapter.addItem(baseShareFavorCommentItem, true);
                }
            }
        }
        // The footer is reset to its retryable error text each time it is added again; an empty
        // result still gets a footer while more pages remain.
        if (mSingleFilmDiscussPresenter.hasMore()) {
            loadingItem.setErrorText(this.getString(R.string.exception_item));
            loadingItem.setRetryable(true);
            adapter.addItem(loadingItem, true);
        }
    }

    /**
     * Adds the footer back when it is missing, then shows either its error look or its spinner.
     */
    private void updateLoadingItem(boolean isError) {
        if (loadingItem != null && adapter != null) {
            int index = adapter.indexOf(loadingItem);
            if (index < 0) {
                adapter.addItem(loadingItem, true);
            }

            if (isError) {
                loadingItem.showError();
            } else {
                loadingItem.showLoading();
            }
        }
    }

    @Override
    public boolean onLoadMore() {
        // Starts a page load only when none is running and more pages remain, which prevents
        // duplicate requests from repeated scroll callbacks; it returns true only when a load was
        // started.
        if (!mSingleFilmDiscussPresenter.isLoading() && mSingleFilmDiscussPresenter.hasMore()) {
            int index = adapter.indexOf(loadingItem);
            if (index >= 0) {
                loadingItem.showLoading();
            }
            mSingleFilmDiscussPresenter.loadData(false);
            return true;
        }
        return false;
    }

    private void removeLoadingItem() {
        if (loadingItem != null && adapter != null) {
            int loadingIndex = adapter.indexOf(loadingItem);
            if (loadingIndex >= 0) {
                adapter.removeItem(loadingItem);
                // The explicit notify uses the index read before removal so the adapter animates
                // the right row.
                adapter.notifyItemRemoved(loadingIndex);
            }
        }
    }

    @Override
    public void onTabSelect(String tabName) {
        if (TextUtils.isEmpty(tabName)) {
            return;
        }
        if (tabName.equals(mSingleFilmDiscussPresenter.getCurrentTab())){
            return;
        }
        mSingleFilmDiscussPresenter.setCurrentTab(tabName);
        recyclerView.scrollToPosition(0);
        adapter.clearItems(CommunityDiscussItem.class);
        adapter.clearItems(CommunityQuestionItem.class);
        adapter.clearItems(DiscussAreaTextItem.class);
        mHeadSelectView.setData(0);
        adapter.notifyDataSetChanged();
        showLoadingView(true);
        mSingleFilmDiscussPresenter.loadData(true);
    }

    @Override
    public void onClick(View v) {
        if (v == mPublishBtn) {
            // The dialog opens only after a summary has been received, because both publish
            // actions need its ids.
            if (mDiscussionSummary != null) {
                discussDialog = new SelectQuestionOrDiscussDialog();
                discussDialog.setOnPublishClickListener(this);
                discussDialog.show(getFragmentManager(), "SelectQuestionOrDiscussDialog");
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (discussDialog != null){
            // onStop can run after state is saved, so the dialog is dismissed without committing
            // fragment state.
            discussDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void clickPublishDiscuss() {
        if (mDiscussionSummary != null) {
            // The tracking arguments differ only in type: 1 for a discussion and 2 for a question.
            UtTracker.click("PublishBtnClick", true, new String[]{"source", "1", "type", "1"});
            // Concatenating with "" turns referId into the String the manager expects.
            mDiscussItemManager.publishDiscuss(mDiscussionSummary.referId + "", mDiscussionSummary.id);
        }
    }

    @Override
    public void clickPublishQusetion() {
        if (mDiscussionSummary != null) {
            UtTracker.click("PublishBtnClick", true, new String[]{"source", "1", "type", "2"});
            mDiscussItemManager.publishQuestion(mDiscussionSummary.referId + "", mDiscussionSummary.title, mDiscussionSummary.id);
        }
    }

    // Switches to the hot tab when the "read more" item is clicked
    RecyclerExtDataItem.OnItemEventListener readMoreItemEventListener = new RecyclerExtDataItem.OnItemEventListener() {
        @Override
        public boolean onItemEvent(int eventType, Object data, Object extra) {
            // Only event type 100001 switches to HOT; the header and the presenter are both
            // updated so they agree before the reload.
            if (eventType == 100001) {
                mHeadSelectView.refreshTabSelect("HOT");
                mSingleFilmDiscussPresenter.setCurrentTab("HOT");
                showLoadingView(true);
                mSingleFilmDiscussPresenter.loadData(true);
            }
            return false;
        }
    };

    /**
     * After any publish that carries a discussion, the list switches to NEW and reloads, so the
     * new post can appear; events without a discussion are ignored.
     */
    public void onEventMainThread(DiscussPublishEvent event) {
        if (event == null || event.discussion == null) {
            return;
        }
        mHeadSelectView.refreshTabSelect("NEW");
        mSingleFilmDiscussPresenter.setCurrentTab("NEW");
        mSingleFilmDiscussPresenter.loadData(true);
    }

    @Override
    public boolean isPageStateLegal() {
        // Items use this check before touching the page, and it is true only while the fragment is
        // attached.
        if(isAdded() && !isDetached()){
            return true;
        } else {
            return false;
        }
    }

    @Override
    public Activity getAttatchActivity() {
        return getActivity();
    }

    @Override
    public Properties getProperties() {
        Properties prop = new Properties();
        // Properties is a Hashtable and rejects null values, so a missing area is sent as an empty
        // string; the position is autoboxed.
        prop.put("communityTabUpperName", mTabMo != null ? mTabMo.id : "");
        prop.put("communityTabUpperPosition", currentTabPosition);
        return prop;
    }

    @Override
    public void onRemoveDiscussItemOver(long dicssionId) {
        // Lowers the header count by one, for example from 5 to 4, and falls back to the empty
        // state once no discussion or question items remain.
        mHeadSelectView.setData(mHeadSelectView.getCurrentTabCount() - 1);
        if (adapter.countOf(CommunityDiscussItem.class) <= 0 && adapter.countOf(CommunityQuestionItem.class) <= 0) {
            showEmpty();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forces every question and discussion item to bind again, so the full refresh below lays
        // each one out for the new configuration.
        List<CommunityQuestionItem> questionItems = adapter.getItems(CommunityQuestionItem.class);
        if (!CollectionUtils.isEmpty(questionItems)){
            for(CommunityQuestionItem i : questionItems){
                i.setForceOnbind(true);
            }
        }

        List<CommunityDiscussItem> discussItems = adapter.getItems(CommunityDiscussItem.class);
        if (!CollectionUtils.isEmpty(discussItems)){
            for(CommunityDiscussItem i : discussItems){
                i.setForceOnbind(true);
            }
        }

        adapter.notifyDataSetChanged();
    }
}
