/*
 * Runs the community square screen: a pull-to-refresh list of header cards above a two-page pager
 * of discussion feeds, one sorted "HOT" and one "NEW". The presenter pushes a CommunitySquareVo
 * into showSquareContent, which rebuilds the header items and attaches a FeedPagerAdapter; that
 * adapter creates the two SquareDiscussFragment pages and stores them in fields that double-tap,
 * jump-to-subject, visibility and publish-event handling all use. Static methods reach the one
 * live instance held in sInstance, which getInstance sets and onDestroy clears. EventBus events
 * from other screens update the battle card, the question card's comment count and the NEW feed,
 * and tab clicks, visibility changes and resumes feed NewHotTabUTHelper, which decides when the
 * hot/newest tab view is reported.
 */
package com.taobao.movie.android.app.oscar.ui.community.fragment;

import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.community.adddiscuss.SelectQuestionOrDiscussDialog;
import com.taobao.movie.android.app.home.tab.TabChangeEvent;
import com.taobao.movie.android.app.oscar.ui.community.NewHotTabUTHelper;
import com.taobao.movie.android.app.oscar.ui.community.behavior.CommunityHeaderBehavior;
import com.taobao.movie.android.app.oscar.ui.community.item.ActivityListItem;
import com.taobao.movie.android.app.oscar.ui.community.item.BusinessListItem;
import com.taobao.movie.android.app.oscar.ui.community.item.SubjectListItem;
import com.taobao.movie.android.app.oscar.ui.community.view.PublishQuestionAndDiscussTipPop;
import com.taobao.movie.android.app.oscar.ui.community.view.SquareDiscussViewPager;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.CommunityBattleItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.CommunityQuestionCardtem;
import com.taobao.movie.android.app.presenter.community.CommunitySquarePresenter;
import com.taobao.movie.android.app.vinterface.community.ICommunitySquareView;
import com.taobao.movie.android.commonui.component.lcee.TppPullRefreshListFragment;
import com.taobao.movie.android.commonui.widget.TppPullRefreshOverView;
import com.taobao.movie.android.commonui.wrapper.IFragmentContainer;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.common.service.LoginExtService;
import com.taobao.movie.android.integration.community.model.CommunityActivityMo;
import com.taobao.movie.android.integration.community.model.CommunityDiscussionResult;
import com.taobao.movie.android.integration.community.model.CommunitySquareVo;
import com.taobao.movie.android.integration.community.model.HotSubjectMo;
import com.taobao.movie.android.integration.oscar.model.CommunityBattleModuleMo;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.common.scheme.SchemeBuilder;
import com.taobao.movie.android.utils.BehaviorUtils;
import com.taobao.movie.android.utils.CollectionUtils;
import com.taobao.movie.android.utils.DensityUtils;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.taobao.movie.android.utils.TimeUtils;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Properties;

import unnamed.BattleDataUpdateEvent;
import unnamed.CommentCountUpdateEvent;
import unnamed.DiscussPublishEvent;
import unnamed.UtTracker;

/**
 * Acts as the presenter's view, the pager's page listener, the click handler for the tab labels
 * and publish button, and the publish dialog's callback.
 */
public class CommunitySquareFragment extends TppPullRefreshListFragment<CommunitySquarePresenter>
        implements View.OnClickListener, ViewPager.OnPageChangeListener,
        com.taobao.movie.android.app.community.adddiscuss.SelectQuestionOrDiscussDialog.OnPublishClickListener,
        ICommunitySquareView, IFragmentContainer {

    /**
     * Runtime hook checked at the top of every method; when it supports a method ID, the call goes
     * to it with the arguments packed into an Object array and the body below is skipped.
     */
    private static transient IpChange $ipChange;

    /**
     * Set by createPresenter and dereferenced without a null check in getIntentData and onRefresh,
     * so those rely on createPresenter having run first.
     */
    private CommunitySquarePresenter mPresenter;

    /**
     * Pending request to scroll the subject list to the top of the screen; set by
     * setJumpToSubjectItem and cleared by the idle task in handleJumpToSubjectItem once that task
     * finds all its views. Being static, it survives the instance and is honoured by the next
     * showSquareContent.
     */
    private static boolean sIsInitJumpToSubjectItem;
    /**
     * Arguments key for the serialized CommunitySquareVo read back by getIntentData.
     */
    private static final String KEY = "community_square_vo";

    /**
     * 当前tabPosition,用于ut统计
     */
    private static final String KEY_POSITION = "community_square_position";
    /**
     * Upper tab index from the arguments, reported as communityTabUpperPosition by getProperties;
     * stays 0 when there are no arguments.
     */
    private int currentTabPosition = 0;

    private SquareDiscussViewPager mFeedViewPager;
    private TextView            mHotDiscussTv;
    private TextView            mNewDiscussTv;
    private ImageView           mSendDisucssBtn;
    /**
     * Index of the selected feed page, 0 for HOT and 1 for NEW; it picks which page gets the
     * preloaded discussions, which sort type is refreshed and which feed is scrolled to top.
     */
    private int                        mSelectDiscussPage = 0;
    /**
     * Null until the first showSquareContent; readers either check for null or run only after
     * content has been shown.
     */
    private FeedPagerAdapter           mFeedPagerAdapter;
    /**
     * Assigned by FeedPagerAdapter.getItem whenever the pager creates page 0, so it always points
     * at the latest HOT page instance.
     */
    private SquareDiscussFragment      mHotFeedFragment;
    private SquareDiscussFragment      mNewsFeedFragment;
    private PublishQuestionAndDiscussTipPop mPublishQuestionAndDiscussTipPop; // 首次进入弹出发布引导
    private NewHotTabUTHelper mNewHotTabUTHelper;
    private ActivityListItem mActivityListItem;
    private BusinessListItem mBusinessListItem;
    private CommunityBattleItem mCommunityBattleItem;
    private CommunityQuestionCardtem mQuestionCardtem;
    private SubjectListItem mSubjectListItem;
    private NestedScrollView barContent;
    /**
     * Scrolling content that doDoubleClick and the subject jump move back to the top or down to
     * the subject list.
     */
    private View corrView;
    private TppPullRefreshOverView tppPullRefreshOverView;

    /**
     * Header behavior read from barContent and handed to both feed pages so they can work with the
     * same collapsing header.
     */
    private CommunityHeaderBehavior myHeaderBehavior;

    /**
     * The single instance used by the static entry points; nulled in onDestroy so a later
     * getInstance builds a fresh fragment.
     */
    private static CommunitySquareFragment sInstance;

    /**
     * Returns the shared fragment, creating it on first use, and replaces its arguments each call,
     * so the latest squareVo and tab position win.
     */
    public static CommunitySquareFragment getInstance(CommunitySquareVo squareVo, int tabPosition) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "16289")) {
            return (CommunitySquareFragment) change.ipc$dispatch("16289", new Object[]{squareVo, tabPosition});
        }
        // Reuses the existing instance rather than building a new one per call.
        if (null == sInstance) {
            sInstance = new CommunitySquareFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY, squareVo);
        bundle.putInt(KEY_POSITION, tabPosition);
        sInstance.setArguments(bundle);
        return sInstance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "16305")) {
            change.ipc$dispatch("16305", new Object[]{this, savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);
        setUTPageName("Page_MVCommunityTab");
        setUTPageEnable(true);
        // Reads currentTabPosition early so getProperties has it as soon as tracking starts.
        initCurrentPosition();
        mNewHotTabUTHelper = new NewHotTabUTHelper();
    }

    @Override
    public CommunitySquarePresenter createPresenter() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "16286")) {
            return (CommunitySquarePresenter) change.ipc$dispatch("16286", new Object[]{this});
        }
        // Kept in a field as well as returned because this class calls the presenter directly.
        mPresenter = new CommunitySquarePresenter();
        return mPresenter;
    }

    private void initCurrentPosition() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "16299")) {
            change.ipc$dispatch("16299", new Object[]{this});
            return;
        }
        // Without an attached activity, or with no arguments, currentTabPosition keeps its default
        // of 0.
        if (getActivity() == null) {
            return;
        }
        final Bundle extras = this.getArguments();
        if (extras == null) {
            return;
        }
        currentTabPosition = extras.getInt(KEY_POSITION, 0);
    }

    private void getIntentData() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "16291")) {
            change.ipc$dispatch("16291", new Object[]{this});
            return;
        }
        // Same guards as initCurrentPosition; nothing is handed to the presenter if the activity
        // or arguments are missing.
        if (getActivity() == null) {
            return;
        }
        final Bundle extras = this.getArguments();
        if (extras == null) {
            return;
        }
        // The instanceof check also filters a null or wrongly typed value, so setSquareData only
        // ever receives a real CommunitySquareVo.
        Object data = extras.getSerializable(KEY);
        if (data instanceof CommunitySquareVo) {
            CommunitySquareVo squareVo = (CommunitySquareVo) data;
            mPresenter.setSquareData(squareVo);
        }
    }

    @Override
    public int getLayoutId() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "16292")) {
            return (Integer) change.ipc$dispatch("16292", new Object[]{this});
        }
        return R.layout.community_frag_square;
    }

    @Override
    public void initViewContent(View contentView, Bundle savedInstanceState) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "16301")) {
            change.ipc$dispatch("16301", new Object[]{this, contentView, savedInstanceState});
            return;
        }
        super.initViewContent(contentView, savedInstanceState);
        // The registration check keeps the event handlers below from being registered twice when
        // the view is built again for the same fragment; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        tppPullRefreshOverView = new TppPullRefreshOverView(getActivity());
        // refreshLayout and findViewById come from the base list fragment, so
        // super.initViewContent must run before this point.
        refreshLayout.setRefreshOverView(tppPullRefreshOverView);
        mFeedViewPager = (SquareDiscussViewPager) findViewById(R.id.discuss_feed_pager);
        mHotDiscussTv = (TextView) findViewById(R.id.hot_discuss_tv);
        mNewDiscussTv = (TextView) findViewById(R.id.new_discuss_tv);
        mSendDisucssBtn = (ImageView) findViewById(R.id.send_discuss_btn);
        mHotDiscussTv.setOnClickListener(this);
        mNewDiscussTv.setOnClickListener(this);
        mSendDisucssBtn.setOnClickListener(this);
        TimeUtils.throttleClick(mSendDisucssBtn, 10);
        barContent = (NestedScrollView) findViewById(R.id.bar_content);
        corrView = findViewById(R.id.coor_content);
        // Must be read before getIntentData, since handing data to the presenter may lead to
        // FeedPagerAdapter pages that receive this behavior.
        myHeaderBehavior = (CommunityHeaderBehavior) BehaviorUtils.getBehavior(barContent);
        getIntentData();

        // Anonymous listener that only re-checks the hot/newest tab tracking when a page is
        // selected; the fragment itself is added as a second listener in showSquareContent.
        mFeedViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            private static transient IpChange $ipChange;

            @Override
            public void onPageScrolled(int i, float v, int i1) {
                IpChange change = $ipChange;
                if (AndroidInstantRuntime.support(change, "16009")) {
                    change.ipc$dispatch("16009", new Object[]{this, i, v, i1});
                }
            }

            @Override
            public void onPageSelected(int i) {
                IpChange change = $ipChange;
                if (AndroidInstantRuntime.support(change, "16010")) {
                    change.ipc$dispatch("16010", new Object[]{this, i});
                    return;
                }
                checkAndWillOnNewHotTabUt();
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                IpChange change = $ipChange;
                if (AndroidInstantRuntime.support(change, "16008")) {
                    change.ipc$dispatch("16008", new Object[]{this, i});
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "16306")) {
            change.ipc$dispatch("16306", new Object[]{this});
            return;
        }
        super.onDestroy();
        // Unregisters the EventBus subscription made in initViewContent.
        EventBus.getDefault().unregister(this);
        // Clearing the static reference stops setJumpToSubjectItem and performNewHotClickEvent
        // from reaching a destroyed fragment.
        sInstance = null;
    }

    @Override
    public void showSquareContent(CommunitySquareVo squareVo) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "16329")) {
            change.ipc$dispatch("16329", new Object[]{this, squareVo});
            return;
        }
        // Ends any running pull refresh and shows the core content state before the list is
        // rebuilt.
        refreshFinished();
        stateHelper.showState("CoreState");
        // Items are cleared first, so each call rebuilds the header cards from this squareVo
        // alone, in the order banner, activities, card, subjects. Empty sections add no item and
        // leave the matching field as it was.
        adapter.clearItems();
        if (squareVo != null) {

            //banner
            if (!CollectionUtils.isEmpty(squareVo.entries)) {
                mBusinessListItem = new BusinessListItem(squareVo.entries, mItemEventListener);
                adapter.addItem(mBusinessListItem, true);
            }
            //活动
            if (!CollectionUtils.isEmpty(squareVo.communityActivities)) {
                mActivityListItem = new ActivityListItem(squareVo.communityActivities, mItemEventListener);
                adapter.addItem(mActivityListItem, true);
            }
            //卡片
            if (!CollectionUtils.isEmpty(squareVo.communityCardList)) {
                // Only the first card in communityCardList is used: columnType 1 builds a battle
                // item, columnType 4 builds a question card, and any other type, for example 2,
                // adds no card.
                if (squareVo.communityCardList.get(0) != null) {
                    if (squareVo.communityCardList.get(0).columnType == 1) {
                        mCommunityBattleItem = new CommunityBattleItem(squareVo.communityCardList.get(0));
                        adapter.addItem(mCommunityBattleItem, true);
                    } else if (squareVo.communityCardList.get(0).columnType == 4) {
                        mQuestionCardtem = new CommunityQuestionCardtem(squareVo.communityCardList.get(0));
                        adapter.addItem(mQuestionCardtem, true);
                    }
                }
            }
            //话题
            if (!CollectionUtils.isEmpty(squareVo.hotSubjects)) {
                mSubjectListItem = new SubjectListItem(squareVo.hotSubjects, mItemEventListener);
                adapter.addItem(mSubjectListItem, true);
            }

            // A new adapter is built on each content update so the pages get this squareVo's
            // default area and preloaded discussions.
            mFeedPagerAdapter = new FeedPagerAdapter(getChildFragmentManager(), squareVo);
            mFeedViewPager.setAdapter(mFeedPagerAdapter);
            // Swiping between HOT and NEW is turned off; pages change only through the tab labels
            // and code.
            mFeedViewPager.setPagingEnabled(false);
            mFeedViewPager.addOnPageChangeListener(this);
            // Called directly to style the tab labels, because setCurrentItem to the page already
            // shown does not notify listeners.
            onPageSelected(mSelectDiscussPage);
            if (mFeedViewPager.getCurrentItem() != mSelectDiscussPage) {
                mFeedViewPager.setCurrentItem(mSelectDiscussPage);
            }
            // Honours a jump request that arrived before content was ready.
            handleJumpToSubjectItem();
        }
    }

    public static void setJumpToSubjectItem() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "16323")) {
            change.ipc$dispatch("16323", new Object[0]);
            return;
        }
        // The flag is set even when no instance exists, so the jump happens on the next
        // showSquareContent.
        sIsInitJumpToSubjectItem = true;
        if (sInstance != null) {
            sInstance.handleJumpToSubjectItem();
        }
    }

    public static void performNewHotClickEvent() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "16321")) {
            change.ipc$dispatch("16321", new Object[0]);
            return;
        }
        // With no live instance the call does nothing; otherwise event 200 carries "hot" for page
        // 0 and "newest" for any other page.
        if (sInstance != null) {
            // 200: hot/newest tab switched
            sInstance.mItemEventListener.onEvent(200, sInstance.mSelectDiscussPage == 0 ? "hot" : "newest", null);
        }
    }

    public void doDoubleClick() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "16287")) {
            change.ipc$dispatch("16287", new Object[]{this});
            return;
        }
        // Deferred to an idle moment of the main queue so it runs after pending layout work;
        // returning false removes the idle handler after this single run.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            private static transient IpChange $ipChange;

            @Override
            public boolean queueIdle() {
                IpChange change = $ipChange;
                if (AndroidInstantRuntime.support(change, "16212")) {
                    return (Boolean) change.ipc$dispatch("16212", new Object[]{this});
                }

                // Does nothing until the list, the banner item and the scrolling content all
                // exist, so a square with no banner entries never scrolls here.
                if (adapter == null || recyclerView == null || mBusinessListItem == null || corrView == null) {
                    return false;
                }
                // Scrolls only the feed page that is selected, then brings the outer content back
                // to the top.
                if (mSelectDiscussPage == 0 && mHotFeedFragment != null) {
                    mHotFeedFragment.scrollToTop();
                }
                if (mSelectDiscussPage == 1 && mNewsFeedFragment != null) {
                    mNewsFeedFragment.scrollToTop();
                }
                if (corrView.getScrollY() != 0) {
                    corrView.scrollTo(0, 0);
                }
                Rect rootInfo = new Rect();
                recyclerView.getGlobalVisibleRect(rootInfo);
                corrView.scrollTo(0, 0);
                return false;
            }
        });
    }

    private void handleJumpToSubjectItem() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "16297")) {
            change.ipc$dispatch("16297", new Object[]{this});
            return;
        }
        // Without a pending request nothing is scheduled.
        if (!sIsInitJumpToSubjectItem) {
            return;
        }
        // Runs once at the next idle moment, after the rebuilt list has had a chance to lay out
        // its children.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            private static transient IpChange $ipChange;

            @Override
            public boolean queueIdle() {
                IpChange change = $ipChange;
                if (AndroidInstantRuntime.support(change, "16041")) {
                    return (Boolean) change.ipc$dispatch("16041", new Object[]{this});
                }

                // If any view or the banner item is missing, the flag stays set and the request
                // waits for the next showSquareContent or setJumpToSubjectItem.
                if (adapter != null && recyclerView != null && mBusinessListItem != null && corrView != null) {
                    // The subject list's adapter position is then used as a child index of the
                    // RecyclerView; -1 means no subject item was added.
                    int position = adapter.indexOfItem(mSubjectListItem);
                    // The jump needs the subject row to be laid out; otherwise only the flag is
                    // cleared and no scroll happens.
                    if (position >= 0 && recyclerView.getChildCount() > position) {
                        if (mSelectDiscussPage == 0 && mHotFeedFragment != null) {
                            mHotFeedFragment.scrollToTop();
                        }
                        if (mSelectDiscussPage == 1 && mNewsFeedFragment != null) {
                            mNewsFeedFragment.scrollToTop();
                        }
                        if (corrView.getScrollY() != 0) {
                            corrView.scrollTo(0, 0);
                        }
                        // After resetting everything to the top, the outer content is scrolled by
                        // the gap between the list's top and the subject row's top on screen; for
                        // example a list top of 200 px and a subject top of 650 px scrolls by 450
                        // px.
                        View subjectRecycleItem = recyclerView.getChildAt(position);
                        Rect rootInfo = new Rect();
                        Rect subjectInfo = new Rect();
                        recyclerView.getGlobalVisibleRect(rootInfo);
                        subjectRecycleItem.getGlobalVisibleRect(subjectInfo);
                        corrView.scrollBy(0, subjectInfo.top - rootInfo.top);
                    }
                    // Cleared whether or not a scroll happened, so one request causes at most one
                    // jump.
                    sIsInitJumpToSubjectItem = false;
                }
                return false;
            }
        });
    }

    private void shouldShowPublishTips() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "16325")) {
            change.ipc$dispatch("16325", new Object[]{this});
            return;
        }
        // Only the visible tab shows the tip; a hidden tab checks again on its next onResume.
        if (!getUserVisibleHint()) {
            return;
        }
        // Cached flag defaults to true, so the tip appears the first time and is turned off once
        // it has been shown.
        boolean isShow = MovieCacheSet.getInstance().getBoolean("questionAndDiscussTips", true);
        if (isShow) {
            // The 100 ms delay gives the button time to be placed on screen; the check inside
            // skips the popup if the fragment was detached meanwhile.
            new Handler().postDelayed(() -> {
                IpChange change1 = $ipChange;
                if (AndroidInstantRuntime.support(change1, "16302")) {
                    change1.ipc$dispatch("16302", new Object[]{this});
                    return;
                }
                if (!isAdded() || mSendDisucssBtn == null) {
                    return;
                }
                if (mPublishQuestionAndDiscussTipPop == null) {
                    mPublishQuestionAndDiscussTipPop = new PublishQuestionAndDiscussTipPop(getBaseActivity());
                    mPublishQuestionAndDiscussTipPop.setPopupSize(-2, -2);
                }
                // Anchored to the publish button and shifted left by 145 dp and up by 120 dp so
                // the tip sits above and beside it.
                mPublishQuestionAndDiscussTipPop.getWindow().showAsDropDown(mSendDisucssBtn, -DensityUtils.dp2px(145.0F), -DensityUtils.dp2px(120.0F));
                MovieCacheSet.getInstance().putBoolean("questionAndDiscussTips", false);
            }, 100);
        }
    }

    @Override
    public boolean onRefresh(boolean autoRefresh) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "16314")) {
            return (Boolean) change.ipc$dispatch("16314", new Object[]{this, autoRefresh});
        }
        // Only automatic refreshes reload the selected feed; reloadSquareData is not requested
        // here, and false is always returned.
        if (autoRefresh && mSelectDiscussPage >= 0) {
            String sortType = mFeedPagerAdapter.getTabName(mSelectDiscussPage);
            mPresenter.loadDiscussList(sortType, true);
        }
        return false;
    }

    @Override
    protected void refreshFinished() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "16322")) {
            change.ipc$dispatch("16322", new Object[]{this});
            return;
        }
        super.refreshFinished();
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "16312")) {
            change.ipc$dispatch("16312", new Object[]{this, i, v, i1});
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "16311")) {
            change.ipc$dispatch("16311", new Object[]{this, i});
        }
    }

    @Override
    public void onPageSelected(int i) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "16313")) {
            change.ipc$dispatch("16313", new Object[]{this, i});
            return;
        }
        // Page 0 shows HOT in bold primary black and NEW in normal assist colour; page 1 swaps
        // them. Any other index only updates mSelectDiscussPage.
        if (i == 0) {
            mHotDiscussTv.setTextColor(getResources().getColor(R.color.color_tpp_primary_black));
            mHotDiscussTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mNewDiscussTv.setTextColor(getResources().getColor(R.color.color_tpp_primary_assist));
            mNewDiscussTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else if (i == 1) {
            mNewDiscussTv.setTextColor(getResources().getColor(R.color.color_tpp_primary_black));
            mNewDiscussTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mHotDiscussTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mHotDiscussTv.setTextColor(getResources().getColor(R.color.color_tpp_primary_assist));
        }
        // Stored after the styling so later refreshes and scrolls act on this page.
        mSelectDiscussPage = i;
    }

    @Override
    public void onClick(View v) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "16303")) {
            change.ipc$dispatch("16303", new Object[]{this, v});
            return;
        }
        if (v.getId() == R.id.hot_discuss_tv) {
            // Switches pages without animation and sets the index right away, so
            // performNewHotClickEvent reports the new page.
            mFeedViewPager.setCurrentItem(0, false);
            mSelectDiscussPage = 0;
            performNewHotClickEvent();
        } else if (v.getId() == R.id.new_discuss_tv) {
            mFeedViewPager.setCurrentItem(1, false);
            mSelectDiscussPage = 1;
            performNewHotClickEvent();
        } else if (v.getId() == R.id.send_discuss_btn) {
            // A new dialog is made on each click and kept so onStop and setUserVisibleHint can
            // dismiss it.
            discussDialog = new SelectQuestionOrDiscussDialog();
            discussDialog.setOnPublishClickListener(this);
            discussDialog.show(getFragmentManager(), "SelectQuestionOrDiscussDialog");
        }
    }

    @Override
    public void onRefreshClick() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "16315")) {
            change.ipc$dispatch("16315", new Object[]{this});
            return;
        }
        if (mSelectDiscussPage >= 0) {
            // Uses the adapter's sort names when it exists and otherwise maps 0 to "HOT", 1 to
            // "NEW" and any other index to an empty string, the same result getTabName gives.
            String sortType = mFeedPagerAdapter != null ? mFeedPagerAdapter.getTabName(mSelectDiscussPage)
                    : (mSelectDiscussPage == 0 ? "HOT" : (mSelectDiscussPage == 1 ? "NEW" : ""));
            mPresenter.loadDiscussList(sortType, true);
        }
    }

    @Override
    public Fragment getVisibleFragment() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "16296")) {
            return (Fragment) change.ipc$dispatch("16296", new Object[]{this});
        }
        if (mFeedViewPager == null) {
            return null;
        }
        // Returns the feed fragment shown by the pager, or null for an unknown page or before
        // views exist.
        int currentPosition = mFeedViewPager.getCurrentItem();
        if (currentPosition == 0) {
            return mHotFeedFragment;
        } else if (currentPosition == 1) {
            return mNewsFeedFragment;
        }
        return null;
    }

    private SelectQuestionOrDiscussDialog discussDialog;

    @Override
    public void clickPublishDiscuss() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "16283")) {
            change.ipc$dispatch("16283", new Object[]{this});
            return;
        }

        // Nothing happens without an area ID; with one, the click is tracked as type 1 before the
        // login request.
        if (mPresenter != null && !TextUtils.isEmpty(mPresenter.getAreaId())) {
            UtTracker.trackClick("PublishBtnClick", new String[]{"source", "2", "type", "1"});
            // An ID that cannot be parsed becomes -1, which skips the login request; event 201 is
            // still sent below.
            final Long areaId = CollectionUtils.parseLong(mPresenter.getAreaId(), -1L);
            if (areaId != -1L) {
                LoginHelper.requestLogin(getActivity(), new LoginExtService.OnLoginResultInterface() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void OnResultStatus(int code) {
                        IpChange change1 = $ipChange;
                        if (AndroidInstantRuntime.support(change1, "16003")) {
                            change1.ipc$dispatch("16003", new Object[]{this, code});
                            return;
                        }
                        // Only a result code of 0 opens the discussion publish page for the parsed
                        // area.
                        if (code == 0) {
                            SchemeBuilder.startDiscussPublish(getContext(), null, areaId, null, null);
                        }
                    }

                });
            }
            // 201: publish clicked
            mItemEventListener.onEvent(201, null, null);
        }
    }

    @Override
    public void clickPublishQusetion() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "16285")) {
            change.ipc$dispatch("16285", new Object[]{this});
            return;
        }
        // Same flow as clickPublishDiscuss, tracked as type 2, and it opens the question publish
        // page after a successful login.
        if (mPresenter != null && !TextUtils.isEmpty(mPresenter.getAreaId())) {
            UtTracker.trackClick("PublishBtnClick", new String[]{"source", "2", "type", "2"});
            final Long areaId = CollectionUtils.parseLong(mPresenter.getAreaId(), -1L);
            if (areaId != -1L) {
                LoginHelper.requestLogin(getActivity(), new LoginExtService.OnLoginResultInterface() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void OnResultStatus(int code) {
                        IpChange change1 = $ipChange;
                        if (AndroidInstantRuntime.support(change1, "15987")) {
                            change1.ipc$dispatch("15987", new Object[]{this, code});
                            return;
                        }
                        if (code == 0) {
                            SchemeBuilder.startQuestionPublish(getContext(), null, null, areaId);
                        }

                    }
                });
            }
            mItemEventListener.onEvent(201, null, null);
        }

    }

    /**
     * Shared listener passed to the header items and both feed pages; it turns their events into
     * click tracking and always returns false.
     */
    private RecyclerExtDataItem.OnItemEventListener mItemEventListener = new RecyclerExtDataItem.OnItemEventListener() {
        private static transient IpChange $ipChange;

        @Override
        public boolean onEvent(int eventId, Object dataSrc, Object args) {
            IpChange change = $ipChange;
            if (AndroidInstantRuntime.support(change, "16012")) {
                return (Boolean) change.ipc$dispatch("16012", new Object[]{this, eventId, dataSrc, args});
            }
            // Events 196 and 197 need a CommunityActivityMo and event 199 a HotSubjectMo; the same
            // ID with other data falls to the last branch and matches nothing there.
            if (eventId == 196 &&
                    dataSrc instanceof CommunityActivityMo) {
                UtTracker.trackClick("communityEntryClick", new String[]{"bannerId", ((CommunityActivityMo) dataSrc).id});
            } else if (eventId == 197 &&
                    dataSrc instanceof CommunityActivityMo) {
                UtTracker.trackClick("communityActivityCardClick", new String[]{"bannerId", ((CommunityActivityMo) dataSrc).id});
            } else if (eventId == 199 &&
                    dataSrc instanceof HotSubjectMo) {
                UtTracker.trackClick("communityHotTopicClick", new String[]{"topicId", ((HotSubjectMo) dataSrc).id});
            } else if (!(eventId == 200 && dataSrc instanceof String)) {
                if (eventId == 201) {
                    UtTracker.trackClick("communitySendClick", new String[]{"communitySendName", "discover", "communitySendPosition", "0"});
                }
                // Event 100001 acts as a click on the HOT label, which switches the pager back to
                // page 0.
                if (eventId == 100001) {
                    mHotDiscussTv.performClick();
                }
            }
            return false;
        }
    };

    @Override
    public void onResume() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "16316")) {
            change.ipc$dispatch("16316", new Object[]{this});
            return;
        }
        super.onResume();
        // The publish tip and the tab tracking both depend on the fragment being resumed, so they
        // run after super.onResume.
        shouldShowPublishTips();
        mNewHotTabUTHelper.setResumed(true);
        checkAndWillOnNewHotTabUt();
    }

    @Override
    public void onStop() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "16317")) {
            change.ipc$dispatch("16317", new Object[]{this});
            return;
        }
        super.onStop();
        mNewHotTabUTHelper.setResumed(false);
        // dismissAllowingStateLoss is used because the host's state may already be saved at this
        // point, when a plain dismiss would throw.
        if (discussDialog != null) {
            discussDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Pager adapter for the two feed pages; FragmentStatePagerAdapter may call getItem again when
     * a page is recreated, and each call refreshes the matching page field.
     */
    public class FeedPagerAdapter extends FragmentStatePagerAdapter {
        private static transient IpChange $ipChange;
        /**
         * Square data used to seed the pages; getItem reads defaultAreaId and discussionResult
         * from it.
         */
        CommunitySquareVo squareVo;

        public FeedPagerAdapter(FragmentManager fm, CommunitySquareVo squareVo) {
            super(fm);
            this.squareVo = squareVo;
        }

        /**
         * Page 0 is "HOT" and every other position is "NEW".
         */
        @Override
        public Fragment getItem(int position) {
            IpChange change = $ipChange;
            if (AndroidInstantRuntime.support(change, "16203")) {
                return (Fragment) change.ipc$dispatch("16203", new Object[]{this, position});
            }

            String type;
            if (position == 0) {
                type = "HOT";
            } else {
                type = "NEW";
            }
            SquareDiscussFragment fragment;
            // Only the page matching mSelectDiscussPage receives the preloaded discussion list,
            // and only when that list is non-empty; for example with page 0 selected and 20
            // discussions loaded, HOT starts with them while NEW starts empty.
            if (position == mSelectDiscussPage && null != squareVo && squareVo.discussionResult != null && !CollectionUtils.isEmpty(squareVo.discussionResult.discussionList)) {
                fragment = SquareDiscussFragment.newInstance(
                        type,
                        squareVo.defaultAreaId,
                        squareVo.discussionResult,
                        mItemEventListener, myHeaderBehavior);
            } else {
                fragment = SquareDiscussFragment.newInstance(
                        type,
                        squareVo.defaultAreaId,
                        mItemEventListener, myHeaderBehavior);
            }
            // Stores the page so the outer fragment can scroll, refresh or notify it.
            if (position == 0) {
                mHotFeedFragment = fragment;
            } else if (position == 1) {
                mNewsFeedFragment = fragment;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            IpChange change = $ipChange;
            if (AndroidInstantRuntime.support(change, "16202")) {
                return (Integer) change.ipc$dispatch("16202", new Object[]{this});
            }

            // Always two pages, HOT and NEW.
            return 2;
        }

        /**
         * Maps a page index to the sort type sent to the presenter; indexes other than 0 and 1
         * return an empty string.
         */
        public String getTabName(int index) {
            IpChange change = $ipChange;
            if (AndroidInstantRuntime.support(change, "16204")) {
                return (String) change.ipc$dispatch("16204", new Object[]{this, index});
            }

            if (index == 0) {
                return "HOT";
            } else if (index == 1) {
                return "NEW";
            }

            return "";
        }
    }

    /**
     * Reports the bottom tab name, "hot" for page 0 and "newest" for page 1, as a click event.
     */
    public void checkAndWillOnNewHotTabUt() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "16280")) {
            change.ipc$dispatch("16280", new Object[]{this});
            return;
        }
        // Reports only when the helper says the tab is visible; this class keeps the helper
        // updated through setResumed, setUserVisible and setTabSelected before calling here.
        if (mNewHotTabUTHelper != null && mNewHotTabUTHelper.isVisible()) {
            // Skips reporting until the pager has an adapter with pages and a current item to
            // read.
            if (mFeedPagerAdapter == null || mFeedPagerAdapter.getCount() <= 0) {
                return;
            }
            if (mFeedViewPager == null) {
                return;
            }
            int currentPosition = mFeedViewPager.getCurrentItem();
            if (currentPosition == 0) {
                String sortType = "hot";
                UtTracker.trackClick("communityTabBottomClick", new String[]{"communityTabBottomName", sortType});
            } else if (currentPosition == 1) {
                String sortType = "newest";
                UtTracker.trackClick("communityTabBottomClick", new String[]{"communityTabBottomName", sortType});
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "16324")) {
            change.ipc$dispatch("16324", new Object[]{this, isVisibleToUser});
            return;
        }
        // Visibility is passed on to both feed pages before tracking so they know whether their
        // parent tab is on screen.
        super.setUserVisibleHint(isVisibleToUser);
        if (mHotFeedFragment != null) {
            mHotFeedFragment.setParentTabVisible(isVisibleToUser);
        }
        if (mNewsFeedFragment != null) {
            mNewsFeedFragment.setParentTabVisible(isVisibleToUser);
        }
        // Becoming visible sends event 200 with the current page name through the item listener.
        if (isVisibleToUser) {

            performNewHotClickEvent();
        }
        if (mNewHotTabUTHelper != null) {
            mNewHotTabUTHelper.setUserVisible(isVisibleToUser);
            checkAndWillOnNewHotTabUt();
        }
        // A publish dialog left open is closed when the tab is hidden.
        if (!isVisibleToUser && discussDialog != null) {
            discussDialog.dismiss();
        }
    }

    public void onEventMainThread(TabChangeEvent event) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "16307")) {
            change.ipc$dispatch("16307", new Object[]{this, event});
            return;
        }
        // Ignores events with a missing tab and those where the old and new tab are the same
        // object.
        if (event != null && event.newTab != null && event.oldTab != null && event.newTab != event.oldTab) {
            // Leaving the community tab clears the selected flag; entering it sets the flag and
            // reports the current page 100 ms later, after the pager has been shown.
            if (TextUtils.equals("community", event.oldTab.tabId)) {
                if (mNewHotTabUTHelper != null) {
                    mNewHotTabUTHelper.setTabSelected(false);
                }
            } else if (TextUtils.equals("community", event.newTab.tabId)) {
                if (mNewHotTabUTHelper != null) {
                    mNewHotTabUTHelper.setTabSelected(true);
                    if (mFeedViewPager != null) {
                        mFeedViewPager.postDelayed(new Runnable() {
                            private static transient IpChange $ipChange;

                            @Override
                            public void run() {
                                IpChange change = $ipChange;
                                if (AndroidInstantRuntime.support(change, "15955")) {
                                    change.ipc$dispatch("15955", new Object[]{this});
                                    return;
                                }
                                checkAndWillOnNewHotTabUt();
                            }
                        }, 100);
                    }
                }
            }
        }
    }

    public void onEventMainThread(DiscussPublishEvent event) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "16308")) {
            change.ipc$dispatch("16308", new Object[]{this, event});
            return;
        }
        // Events without a name or parameters are dropped, as are events arriving before the
        // presenter exists.
        if (event == null || event.eventName == null || event.params == null) {
            return;
        }
        if (mPresenter == null) {
            return;
        }
        String areaId = mPresenter.getAreaId();
        Object idObj = event.params.get("discussId");

        // Only a Long discussId is matched; it is compared as a string with the presenter's area
        // ID, so a Long 123 matches an area ID of "123".
        if (idObj instanceof Long) {
            String discussId = idObj + "";
            // A "didPostTopic" event for this area shows the NEW page and refreshes it so the new
            // post appears.
            if (TextUtils.equals(event.eventName, "didPostTopic") && TextUtils.equals(discussId, areaId)) {
                // Both pages and the NEW fragment must exist; otherwise there is nothing to
                // refresh.
                if (mFeedPagerAdapter == null || mFeedPagerAdapter.getCount() < 2 || mNewsFeedFragment == null) {
                    return;
                }
                if (mFeedViewPager.getCurrentItem() == 0) {
                    mFeedViewPager.setCurrentItem(1);
                }
                mNewsFeedFragment.onRefreshClick();
            }
        }
    }

    public void onEventMainThread(BattleDataUpdateEvent event) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "16309")) {
            change.ipc$dispatch("16309", new Object[]{this, event});
            return;
        }
        // The battle card is updated in place and redrawn; if the current square has no battle
        // card the event is ignored.
        if (event.battleData != null && mCommunityBattleItem != null) {
            mCommunityBattleItem.updateData(event.battleData);
            mCommunityBattleItem.refreshItem();
        }
    }

    public void onEventMainThread(CommentCountUpdateEvent event) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "16310")) {
            change.ipc$dispatch("16310", new Object[]{this, event});
            return;
        }
        // The question card's comment count is replaced only when the event's discussion ID equals
        // the card's referDiscussionId, and then the card is redrawn.
        if (event == null || adapter == null) {
            return;
        }
        if (mQuestionCardtem != null && mQuestionCardtem.getData() != null && event.discussionId == ((CommunityBattleModuleMo) mQuestionCardtem.getData()).referDiscussionId) {
            ((CommunityBattleModuleMo) mQuestionCardtem.getData()).commentCount = event.commentCount;
            mQuestionCardtem.refreshItem();
        }
    }

    @Override
    public Properties getProperties() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "16294")) {
            return (Properties) change.ipc$dispatch("16294", new Object[]{this});
        }
        // Properties sent with page tracking: the upper tab name and the tab position read in
        // onCreate.
        Properties properties = new Properties();
        properties.put("communityTabUpperName", "discover");
        properties.put("communityTabUpperPosition", currentTabPosition);
        return properties;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "16304")) {
            change.ipc$dispatch("16304", new Object[]{this, newConfig});
            return;
        }
        super.onConfigurationChanged(newConfig);
        // After a configuration change every battle item in the list is redrawn.
        List<CommunityBattleItem> items = adapter.getItemsByClass(CommunityBattleItem.class);
        if (!CollectionUtils.isEmpty(items)) {
            for (CommunityBattleItem item : items) {
                item.refreshItem();
            }
        }
    }

    /**
     * No feed data is rendered here; the body only checks the runtime hook.
     */
    @Override
    public void showDiscussFeed(CommunityDiscussionResult discussionResult) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "16328")) {
            change.ipc$dispatch("16328", new Object[]{this, discussionResult});
        }
    }

}
