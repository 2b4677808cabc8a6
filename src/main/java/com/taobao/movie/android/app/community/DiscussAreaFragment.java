/*
 * Runs a discussion-area screen. The presenter's loaded DiscussAreaMo fills a header and builds
 * one DiscussAreaTabFragment per tab for a ViewPager, and the pager and the sticky tab selector
 * keep each other in step. showContentView creates the pages and adapter on the first load; on
 * each later load it passes the new data to the page that was current when a swipe refresh began.
 * The publish button goes through login to an add-discussion or add-question page, sometimes via a
 * chooser dialog. EventBus events switch tabs or update the header count.
 */
package com.taobao.movie.android.app.community;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.pictures.cornerstone.protocol.INavigator;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.community.adddiscuss.SelectQuestionOrDiscussDialog;
import com.taobao.movie.android.app.oscar.ui.community.view.CommunitySingleFilmDiscussHeadSelectView;
import com.taobao.movie.android.app.oscar.ui.homepage.behavior.MyHeaderBehavior;
import com.taobao.movie.android.app.presenter.community.IDiscussAreaView;
import com.taobao.movie.android.app.share.ShareKind;
import com.taobao.movie.android.commonui.component.lcee.LceeFragment;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.MToolBar;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.commonui.widget.TMSwipeRefreshLayout;
import com.taobao.movie.android.commonui.widget.banner.FlowLayout;
import com.taobao.movie.android.community.R;
import com.taobao.movie.android.integration.oscar.model.DiscussAreaMo;
import com.taobao.movie.android.integration.oscar.model.TabInfo;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.taobao.movie.android.utils.TppShareUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppEntry;
import unnamed.BehaviorUtil;
import unnamed.CollectionUtil;
import unnamed.DensityUtil;
import unnamed.DiscussAreaPresenter;
import unnamed.DiscussAreaUpdateEvent;
import unnamed.HotCommentEvent;
import unnamed.LoginBindListener;
import unnamed.LoginManagerProxy;
import unnamed.MovieNavigator2;
import unnamed.PostEvent;
import unnamed.PublishTipsPopupWindow;
import unnamed.ResourceUtils;
import unnamed.StateInfo;
import unnamed.StateViewController;
import unnamed.UiUtils;
import unnamed.UtTracker;
import unnamed.UtTracker2;

/**
 * Most methods here, and in the nested classes, first ask InstrumentAPI.support whether a handler
 * is registered for $surgeonFlag under the method's key. If one is, the receiver and arguments go
 * to surgeon$dispatch, and the method's own body is skipped or its return value is taken from that
 * call. The private *Impl lambdas and openNowPlayingDetail have no such check.
 */
public class DiscussAreaFragment extends LceeFragment<DiscussAreaPresenter> implements SelectQuestionOrDiscussDialog.OnPublishClickListener, IDiscussAreaView {
    private static transient ISurgeon $surgeonFlag;

    private SimpleDraweeView backgroundImage;
    private TextView discussAreaTxt;
    private CommunitySingleFilmDiscussHeadSelectView communityDiscussHeadSelectView;
    private MIconfontTextView rightArrowTxt;
    private FlowLayout userIconLayout;
    private TextView typeTxt;
    private TextView peopleNumTxt;
    private ViewPager viewPager;
    private TMSwipeRefreshLayout swipeRefreshLayout;
    private MToolBar mToolBar;
    private NestedScrollView nestedScrollView;
    private MyHeaderBehavior myHeaderBehavior;
    /**
     * Type string of the selected tab, sent to requestData on swipe refresh. It is set from the
     * first tab on the first load and updated by page selection and by the head selector.
     */
    private String tabName;
    /**
     * Built once, on the first load that has a summary. An empty list therefore means the pages
     * are not built yet, which showContentView and showLoadingView both test.
     */
    private List<DiscussAreaTabFragment> discussAreaTabFragmentList = new ArrayList<>();
    /**
     * Cleared and refilled in place on each load, so the adapter's count and the head selector see
     * the new tabs without getting a new list.
     */
    private List<TabInfo> tabList = new ArrayList<>();
    private DiscussPagerAdapter discussPagerAdapter;
    private DiscussAreaMo discussAreaMo;
    private ImageView sendDiscussBtn;
    /**
     * Captured on the first load after its bottom margin is set to 74 dp. The adapter later sets
     * that margin to zero through the same object.
     */
    private ViewGroup.MarginLayoutParams viewPagerLayoutParams;
    private PublishTipsPopupWindow mPublishQuestionAndDiscussTipPop;
    private SelectQuestionOrDiscussDialog discussDialog;
    /**
     * Pager position saved when a swipe refresh starts; the next content load refreshes only that
     * page. It stays 0 until the first swipe refresh and keeps its old value for loads started
     * another way.
     */
    private int requestIndex;

    // Shown once; the cache flag is cleared after the tip is displayed.
    private void showPublishTips() {
        // If the fragment is detached or the button is not bound, nothing is shown and the flag
        // stays true, so the next resume tries again.
        if (isAdded() && this.sendDiscussBtn != null) {
            if (this.mPublishQuestionAndDiscussTipPop == null) {
                PublishTipsPopupWindow publishTipsPopupWindow = new PublishTipsPopupWindow(getBaseActivity());
                this.mPublishQuestionAndDiscussTipPop = publishTipsPopupWindow;
                // -2 is the platform's wrap-content value, so the popup sizes itself to its
                // content in both directions.
                publishTipsPopupWindow.setSize(-2, -2);
            }
            // Offsets are given in dp and converted to pixels. They move the popup 145 dp left of
            // the button's left edge and 120 dp up from its bottom edge.
            this.mPublishQuestionAndDiscussTipPop.getWindow().showAsDropDown(this.sendDiscussBtn, -DensityUtil.dip2px(145.0f), -DensityUtil.dip2px(120.0f));
            MovieCacheSet.getDefault().putBoolean("questionAndDiscussTips", false);
        }
    }

    private void initListener() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        // The behaviour is read from the scroll view's layout params. If it is null, no offset
        // listener is added, and the title fade and the refresh toggle in onHeaderScrolledImpl
        // never run.
        MyHeaderBehavior myHeaderBehavior = (MyHeaderBehavior) BehaviorUtil.getBehavior(this.nestedScrollView);
        this.myHeaderBehavior = myHeaderBehavior;
        if (myHeaderBehavior != null) {
            myHeaderBehavior.addOffsetListener(this::onHeaderScrolledImpl);
        }
        // Sync goes both ways: picking a tab in the head view moves the pager, and onPageSelected
        // below highlights the matching tab in the head view.
        this.communityDiscussHeadSelectView.setOnTabNameSelectListener(this::selectTabImpl);
        this.swipeRefreshLayout.setOnRefreshListener(this::onSwipeRefreshImpl);
        // Only onPageSelected has a body beyond the dispatch check; the scroll callbacks do
        // nothing otherwise.
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onPageScrolled(int i, float f, int i2) {
                ISurgeon surgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon2, "1")) {
                    surgeon2.surgeon$dispatch("1", new Object[]{this, Integer.valueOf(i), Float.valueOf(f), Integer.valueOf(i2)});
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                ISurgeon surgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon2, "3")) {
                    surgeon2.surgeon$dispatch("3", new Object[]{this, Integer.valueOf(i)});
                }
            }

            @Override
            public void onPageSelected(int i) {
                ISurgeon surgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon2, "2")) {
                    surgeon2.surgeon$dispatch("2", new Object[]{this, Integer.valueOf(i)});
                    return;
                }
                // Indexes tabList by pager position; the adapter's getCount is tabList.size(), so
                // positions fall within the list.
                DiscussAreaFragment.this.tabName = ((TabInfo) DiscussAreaFragment.this.tabList.get(i)).type;
                DiscussAreaFragment.this.communityDiscussHeadSelectView.refreshTabSelect(((TabInfo) DiscussAreaFragment.this.tabList.get(i)).type);
            }
        });
        // The type text navigates only for type-1 summaries. The arrow has no type check, but
        // showContentView shows it only for type 1.
        this.typeTxt.setOnClickListener(this::onTypeClickImpl);
        this.rightArrowTxt.setOnClickListener(this::openNowPlayingDetail);
        this.sendDiscussBtn.setOnClickListener(this::onPublishBtnClickImpl);
    }

    /**
     * A null toolbar leaves the title bar untouched. Otherwise it becomes the action bar, with
     * white icon-font back and share buttons and a title colour of transparent.
     */
    private void initTitleBar(MToolBar mToolBar) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this, mToolBar});
        } else if (mToolBar == null) {
        } else {
            getBaseActivity().setSupportActionBar(mToolBar);
            // Starts the fade at 0 to match an unscrolled header; onHeaderScrolledImpl passes
            // later offsets.
            UiUtils.fadeTitleBarForActivity(getActivity(), this.mToolBar, 0.0f);
            MTitleBar titleBar = mToolBar.findViewById(R.id.titlebar);
            titleBar.setLeftButtonText(getString(R.string.icon_font_titlebar_back));
            titleBar.setLeftButtonTextColor(ResourceUtils.getColor(R.color.white));
            // 0 is View.VISIBLE, as for the right button below.
            titleBar.setLeftButtonVisable(0);
            titleBar.setTitleColor(ResourceUtils.getColor(R.color.transparent));
            titleBar.setLeftButtonListener(this::onBackClickImpl);
            titleBar.setRightButtonText(getString(R.string.icon_font_share));
            titleBar.setRightButtonVisable(0);
            titleBar.setRightButtonTextColor(ResourceUtils.getColor(R.color.white));
            titleBar.setRightButtonListener(this::onShareClickImpl);
        }
    }

    /**
     * Must run before initListener and initTitleBar, which read every field bound here.
     */
    private void initView(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, view});
            return;
        }
        this.mToolBar = (MToolBar) view.findViewById(R.id.toolbar);
        this.nestedScrollView = view.findViewById(R.id.discuss_area_scrollview);
        this.communityDiscussHeadSelectView = view.findViewById(R.id.sticky_layout);
        this.userIconLayout = view.findViewById(R.id.user_icon_layout);
        this.discussAreaTxt = view.findViewById(R.id.discuss_area_title);
        this.typeTxt = view.findViewById(R.id.type_txt);
        this.peopleNumTxt = view.findViewById(R.id.person_num_text);
        this.backgroundImage = view.findViewById(R.id.discuss_area_bg);
        this.viewPager = view.findViewById(R.id.dicuss_area_viewpager);
        this.swipeRefreshLayout = view.findViewById(R.id.refresh_layout);
        this.rightArrowTxt = view.findViewById(R.id.right_arrow);
        this.userIconLayout.setSpWidth(15);
        // Keeps up to three pages on each side of the current one alive, so switching among nearby
        // tabs does not recreate them.
        this.viewPager.setOffscreenPageLimit(3);
        this.sendDiscussBtn = findViewById(R.id.send_discuss_btn);
    }

    private void onBackClickImpl(View view) {
        getActivity().onBackPressed();
    }

    /**
     * f is the header scroll fraction; it drives the title bar fade. Pull-to-refresh is enabled
     * only at exactly 0, with the header fully expanded; any partial scroll disables it.
     */
    private void onHeaderScrolledImpl(Object obj, int i, float f, float f2) {
        UiUtils.fadeTitleBarForActivity(getActivity(), this.mToolBar, f);
        this.swipeRefreshLayout.setEnabled(f == 0.0f);
    }

    private void onPublishBtnClickImpl(View view) {
        // When the presenter's targetType is "2", the chooser is skipped and the add-discussion
        // path starts at once. Otherwise the dialog calls back into clickPublishDiscuss or
        // clickPublishQusetion. It is kept in a field so onStop can dismiss it.
        if ("2".equals(((DiscussAreaPresenter) this.presenter).targetType)) {
            preGoToAddDiscussion();
            return;
        }
        SelectQuestionOrDiscussDialog selectQuestionOrDiscussDialog = new SelectQuestionOrDiscussDialog();
        this.discussDialog = selectQuestionOrDiscussDialog;
        selectQuestionOrDiscussDialog.setOnPublishClickListener(this);
        this.discussDialog.show(getFragmentManager(), "SelectQuestionOrDiscussDialog");
    }

    private void onShareClickImpl(View view) {
        // Before any content has loaded there is no summary to share, so the click is ignored.
        if (this.discussAreaMo == null) {
            return;
        }
        TppShareUtils.INSTANCE.recordShareClick(ShareKind.SNS_DISCUSS_AREA.getKindName());
        UtTracker2.trackControl("discusslistShareClick");
        TppShareUtils.INSTANCE.shareDiscussionSummary(getBaseActivity(), this.discussAreaMo.discussionSummary);
    }

    private void onTypeClickImpl(View view) {
        DiscussAreaMo discussAreaMo = this.discussAreaMo;
        // Opens the now-playing detail page only for type-1 summaries, passing referId as a string
        // extra; for example, referId 123 becomes "123" under "showid".
        if (discussAreaMo != null && discussAreaMo.discussionSummary != null && discussAreaMo.discussionSummary.type == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("showid", this.discussAreaMo.discussionSummary.referId + "");
            AppEntry.getSession().from(getContext()).withAction("nowplayingdetail", INavigator.ActionBizType.TPP).withParams(bundle).toPage(0);
        }
    }

    /**
     * Dereferences discussAreaMo and its summary directly; showContentView makes the arrow visible
     * only when a type-1 summary has loaded.
     */
    private void openNowPlayingDetail(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("showid", this.discussAreaMo.discussionSummary.referId + "");
        AppEntry.getSession().from(getContext()).withAction("nowplayingdetail", INavigator.ActionBizType.TPP).withParams(bundle).toPage(0);
    }

    private void preGoToAddDiscussion() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this});
            return;
        }
        // Click tracking uses type "1" here and "2" on the question path.
        UtTracker.INSTANCE.newClick().setControlName("PublishBtnClick").setImmediate(true).setArgs("source", "1", "type", "1").send();
        LoginManagerProxy loginManagerProxy = LoginManagerProxy.instance;
        // A logged-in user goes straight on. Otherwise login runs and the flow resumes only in
        // onLoginSuccess; no other outcome is handled here.
        if (loginManagerProxy.isLogin()) {
            goToAddDiscussion();
        } else {
            loginManagerProxy.doLogin(true, new LoginBindListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onLoginSuccess() {
                    ISurgeon surgeon2 = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon2, "1")) {
                        surgeon2.surgeon$dispatch("1", new Object[]{this});
                    } else {
                        DiscussAreaFragment.this.goToAddDiscussion();
                    }
                }
            });
        }
    }

    /**
     * Same flow as preGoToAddDiscussion, with tracking type "2" and goToAddQuestion as the step
     * after login.
     */
    private void preGoToAddQuestion() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this});
            return;
        }
        UtTracker.INSTANCE.newClick().setControlName("PublishBtnClick").setImmediate(true).setArgs("source", "1", "type", "2").send();
        LoginManagerProxy loginManagerProxy = LoginManagerProxy.instance;
        if (loginManagerProxy.isLogin()) {
            goToAddQuestion();
        } else {
            loginManagerProxy.doLogin(true, new LoginBindListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onLoginSuccess() {
                    ISurgeon surgeon2 = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon2, "1")) {
                        surgeon2.surgeon$dispatch("1", new Object[]{this});
                    } else {
                        DiscussAreaFragment.this.goToAddQuestion();
                    }
                }
            });
        }
    }

    /**
     * The first tab whose type equals str is selected. tabName is updated even when no tab
     * matches, and then the pager stays where it is.
     */
    private void selectTabImpl(String str) {
        this.tabName = str;
        for (int i = 0; i < this.tabList.size(); i++) {
            if (this.tabList.get(i).type.equals(str)) {
                this.viewPager.setCurrentItem(i);
                return;
            }
        }
    }

    /**
     * The tip is skipped when the fragment is not visible to the user or when targetType is "2",
     * where the chooser never opens. The cache flag defaults to true, so a first run shows it.
     */
    private void shouldShowPublishTips() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        if (!getUserVisibleHint()) {
            return;
        }
        if ("2".equals(((DiscussAreaPresenter) this.presenter).targetType)) {
            return;
        }
        if (MovieCacheSet.getDefault().getBoolean("questionAndDiscussTips", true)) {
            // A new Handler binds to the calling thread's looper (the main thread in onResume),
            // and the popup appears 100 ms later, not inside onResume.
            new Handler().postDelayed(this::showPublishTips, 100L);
        }
    }

    /**
     * Chooser dialog callback for the discussion option.
     */
    @Override
    public void clickPublishDiscuss() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this});
        } else {
            preGoToAddDiscussion();
        }
    }

    /**
     * Chooser dialog callback for the question option.
     */
    @Override
    public void clickPublishQusetion() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this});
        } else {
            preGoToAddQuestion();
        }
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "23") ? (Integer) surgeon.surgeon$dispatch("23", new Object[]{this}) : R.layout.fragment_discuss_area_layout;
    }

    /**
     * Dereferences discussAreaMo, so content must have loaded. A type-2 summary passes its id as
     * the fourth argument with null third; any other type passes it third with null fourth. For
     * example, type 2 with referId 88 gives openDiscussion(ctx, "88", null, id, title).
     */
    public void goToAddDiscussion() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon.surgeon$dispatch("13", new Object[]{this});
        } else if (this.discussAreaMo.discussionSummary != null) {
            if (this.discussAreaMo.discussionSummary.type == 2) {
                MovieNavigator2.INSTANCE.openDiscussion(getContext(), this.discussAreaMo.discussionSummary.referId + "", null, this.discussAreaMo.discussionSummary.id, this.discussAreaMo.discussionSummary.title);
                return;
            }
            MovieNavigator2.INSTANCE.openDiscussion(getContext(), this.discussAreaMo.discussionSummary.referId + "", this.discussAreaMo.discussionSummary.id, null, this.discussAreaMo.discussionSummary.title);
        }
    }

    /**
     * For a type-2 summary this makes the same openDiscussion call as goToAddDiscussion; only
     * other types go to openAddQuestion with title before id.
     */
    public void goToAddQuestion() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{this});
        } else if (this.discussAreaMo.discussionSummary != null) {
            if (this.discussAreaMo.discussionSummary.type == 2) {
                MovieNavigator2.INSTANCE.openDiscussion(getContext(), this.discussAreaMo.discussionSummary.referId + "", null, this.discussAreaMo.discussionSummary.id, this.discussAreaMo.discussionSummary.title);
                return;
            }
            MovieNavigator2.INSTANCE.openAddQuestion(getContext(), this.discussAreaMo.discussionSummary.referId + "", this.discussAreaMo.discussionSummary.title, this.discussAreaMo.discussionSummary.id);
        }
    }

    /**
     * Order matters: views must be bound before the listeners and title bar use them. The first
     * request sends an empty tab name.
     */
    @Override
    public void initViewContent(View view, Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, view, bundle});
            return;
        }
        initView(view);
        initListener();
        initTitleBar(this.mToolBar);
        ((DiscussAreaPresenter) this.presenter).requestData("", true);
    }

    /**
     * The presenter reads the arguments before initViewContent issues the first request.
     * Registration lets the onEventMainThread methods receive events until onDestroy unregisters.
     */
    @Override
    public void onCreate(Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, bundle});
            return;
        }
        super.onCreate(bundle);
        ((DiscussAreaPresenter) this.presenter).initParam(getArguments());
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "21")) {
            surgeon.surgeon$dispatch("21", new Object[]{this});
            return;
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A post event that carries data returns the pager to the first tab.
     */
    public void onEventMainThread(PostEvent postEvent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            surgeon.surgeon$dispatch("15", new Object[]{this, postEvent});
        } else if (postEvent != null && postEvent.data != null) {
            this.viewPager.setCurrentItem(0);
        }
    }

    /**
     * Retrying from the error state repeats the initial request with an empty tab name.
     * requestIndex is not updated, so the next load refreshes whichever page index it last held.
     */
    @Override
    public void onRefreshClick() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "22")) {
            surgeon.surgeon$dispatch("22", new Object[]{this});
        } else {
            ((DiscussAreaPresenter) this.presenter).requestData("", true);
        }
    }

    /**
     * Checked on every resume until showPublishTips clears the cache flag.
     */
    @Override
    public void onResume() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "25")) {
            surgeon.surgeon$dispatch("25", new Object[]{this});
            return;
        }
        super.onResume();
        shouldShowPublishTips();
    }

    /**
     * Saves the current page so showContentView can pass the reloaded data to that page's
     * refreshPage. For example, a pull while on page 2 sets requestIndex to 2.
     */
    private void onSwipeRefreshImpl() {
        this.requestIndex = this.viewPager.getCurrentItem();
        ((DiscussAreaPresenter) this.presenter).requestData(this.tabName, true);
    }

    @Override
    public void onStop() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        super.onStop();
        SelectQuestionOrDiscussDialog selectQuestionOrDiscussDialog = this.discussDialog;
        if (selectQuestionOrDiscussDialog != null) {
            // Close the chooser when the fragment stops, so it is not left showing over a hidden
            // screen. The state may already be saved, so the dismissal allows state loss.
            selectQuestionOrDiscussDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Each result is an ExceptionState. 60102 and 61001 share one fixed message, while 61002 and
     * 61003 each get their own. Any other code, 60103 and 60108 included, shows the caller's text
     * as-is with useRawMessage set.
     */
    protected StateInfo processReturnCode(int i, String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "20")) {
            return (StateInfo) surgeon.surgeon$dispatch("20", new Object[]{this, Integer.valueOf(i), str});
        }
        if (i == 60102) {
            StateInfo stateInfo = new StateInfo("ExceptionState");
            stateInfo.message = "根据相关法律规定，部分词语敏感，请修改后再发布";
            return stateInfo;
        } else if (i == 61001) {
            StateInfo stateInfo2 = new StateInfo("ExceptionState");
            stateInfo2.message = "根据相关法律规定，部分词语敏感，请修改后再发布";
            return stateInfo2;
        } else if (i == 61002) {
            StateInfo stateInfo3 = new StateInfo("ExceptionState");
            stateInfo3.message = "哈喽，你当前登录的是小二账号哦，换个马甲再来吧";
            return stateInfo3;
        } else if (i == 61003) {
            StateInfo stateInfo4 = new StateInfo("ExceptionState");
            stateInfo4.message = "暂不支持链接格式，请修改后再发布";
            return stateInfo4;
        } else if (i != 60103 && i != 60108) {
            StateInfo stateInfo5 = new StateInfo("ExceptionState");
            stateInfo5.message = str;
            stateInfo5.useRawMessage = true;
            return stateInfo5;
        } else {
            StateInfo stateInfo6 = new StateInfo("ExceptionState");
            stateInfo6.message = str;
            stateInfo6.useRawMessage = true;
            return stateInfo6;
        }
    }

    @Override
    public void showContentView(boolean z, Object obj) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, Boolean.valueOf(z), obj});
            return;
        }
        // The refresh spinner stops for every result, even one that is not a DiscussAreaMo.
        super.showContentView(z, obj);
        this.swipeRefreshLayout.setRefreshing(false);
        if (!(obj instanceof DiscussAreaMo)) {
            return;
        }
        DiscussAreaMo discussAreaMo = (DiscussAreaMo) obj;
        // Stored before the summary check, so a result without a summary still replaces
        // discussAreaMo, but the header and pages are left unchanged.
        this.discussAreaMo = discussAreaMo;
        if (discussAreaMo.discussionSummary == null) {
            return;
        }
        this.tabList.clear();
        this.tabList.addAll(this.discussAreaMo.tabList);
        this.mToolBar.getTitleBar().setTitle(this.discussAreaMo.discussionSummary.title);
        this.backgroundImage.setUrl(this.discussAreaMo.discussionSummary.image);
        // Type-2 titles get a "#" prefix, so "Film" shows as "#Film"; other types show the title
        // unchanged.
        this.discussAreaTxt.setText(this.discussAreaMo.discussionSummary.type == 2 ? "#" + this.discussAreaMo.discussionSummary.title : this.discussAreaMo.discussionSummary.title);
        // Type-1 content gets a fixed suffix appended after four spaces; other types show the
        // content alone.
        this.typeTxt.setText(this.discussAreaMo.discussionSummary.type == 1 ? this.discussAreaMo.discussionSummary.content + "    查看详情" : this.discussAreaMo.discussionSummary.content);
        this.rightArrowTxt.setVisibility(this.discussAreaMo.discussionSummary.type == 1 ? View.VISIBLE : View.GONE);
        this.communityDiscussHeadSelectView.setData(this.discussAreaMo.count);
        this.communityDiscussHeadSelectView.setTabList(this.discussAreaMo.tabList);
        if (!CollectionUtil.isEmpty(this.discussAreaMo.discussionSummary.userList)) {
            ArrayList<String> arrayList = new ArrayList<>();
            int i = 0;
            // At most five avatars are shown.
            while (i < (this.discussAreaMo.discussionSummary.userList.size() < 5 ? this.discussAreaMo.discussionSummary.userList.size() : 5)) {
                arrayList.add(this.discussAreaMo.discussionSummary.userList.get(i).avatar);
                i++;
            }
            this.userIconLayout.setUrls(arrayList);
        }
        // personCount is shown as its decimal string.
        this.peopleNumTxt.setText(this.discussAreaMo.discussionSummary.personCount + "");
        this.communityDiscussHeadSelectView.setTabList(this.tabList);
        // First load: one page per tab, each given its tab type plus the targetId and targetType
        // copied from this fragment's arguments. Only page 0 also receives the loaded
        // DiscussAreaMo under "discussTab".
        if (this.discussAreaTabFragmentList.isEmpty()) {
            int i2 = 0;
            for (TabInfo tabInfo : this.discussAreaMo.tabList) {
                DiscussAreaTabFragment discussAreaTabFragment = new DiscussAreaTabFragment();
                Bundle bundle = new Bundle();
                bundle.putString("tabName", tabInfo.type);
                bundle.putString("targetId", getArguments().getString("targetId"));
                bundle.putString("targetType", getArguments().getString("targetType"));
                if (i2 == 0) {
                    bundle.putSerializable("discussTab", this.discussAreaMo);
                }
                discussAreaTabFragment.setArguments(bundle);
                this.discussAreaTabFragmentList.add(discussAreaTabFragment);
                i2++;
            }
            // The selected tab starts as the first tab in the loaded list.
            this.tabName = this.discussAreaMo.tabList.get(0).type;
            // The 74 dp bottom margin is applied only here; getItem removes it when a page other
            // than the first is requested.
            this.viewPagerLayoutParams = (ViewGroup.MarginLayoutParams) this.viewPager.getLayoutParams();
            this.viewPagerLayoutParams.setMargins(0, 0, 0, DensityUtil.dip2px(74.0f));
            this.viewPager.setLayoutParams(this.viewPagerLayoutParams);
        } else {
            // Later loads refresh only the page at requestIndex, using the page list from the
            // first load even if the tab list has since changed.
            this.discussAreaTabFragmentList.get(this.requestIndex).refreshPage(this.discussAreaMo);
        }
        // The adapter is created once. Later loads call notifyDataSetChanged, and with the default
        // item position the existing pages stay in place.
        if (this.discussPagerAdapter == null) {
            this.discussPagerAdapter = new DiscussPagerAdapter(getFragmentManager());
            this.viewPager.setAdapter(this.discussPagerAdapter);
        } else {
            this.discussPagerAdapter.notifyDataSetChanged();
        }
        // The publish button appears only after content is shown; showError hides it again.
        this.sendDiscussBtn.setVisibility(View.VISIBLE);
    }

    /**
     * The error code and message passed in are ignored; a generic system-failure message is always
     * shown.
     */
    @Override
    public void showError(boolean z, int i, int i2, String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "19")) {
            surgeon.surgeon$dispatch("19", new Object[]{this, Boolean.valueOf(z), Integer.valueOf(i), Integer.valueOf(i2), str});
            return;
        }
        StateViewController stateHelper = getStateHelper();
        StateInfo stateInfo = new StateInfo("ExceptionState");
        stateInfo.message = ResourceUtils.getString(R.string.error_system_failure);
        stateHelper.showState(stateInfo);
        this.sendDiscussBtn.setVisibility(View.GONE);
    }

    /**
     * The full-screen loading state appears only before the pages exist; later reloads show just
     * the swipe spinner.
     */
    @Override
    public void showLoadingView(boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "18")) {
            surgeon.surgeon$dispatch("18", new Object[]{this, Boolean.valueOf(z)});
        } else if (this.discussAreaTabFragmentList.size() <= 0) {
            getStateHelper().showState("LoadingState");
        }
    }

    @Override
    public DiscussAreaPresenter createPresenter() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "24") ? (DiscussAreaPresenter) surgeon.surgeon$dispatch("24", new Object[]{this}) : new DiscussAreaPresenter();
    }

    /**
     * Switches to the first tab whose type is "HOT" or "hot". Nothing happens if the view is not
     * built, no tabs have loaded, or no tab matches.
     */
    public void onEventMainThread(HotCommentEvent hotCommentEvent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            surgeon.surgeon$dispatch("16", new Object[]{this, hotCommentEvent});
            return;
        }
        if (this.viewPager != null && !CollectionUtil.isEmpty(this.tabList)) {
            for (int i = 0; i < this.tabList.size(); i++) {
                if (this.tabList.get(i).type.equals("HOT") || this.tabList.get(i).type.equals("hot")) {
                    this.viewPager.setCurrentItem(i);
                    return;
                }
            }
        }
    }

    /**
     * Only the discussion count is taken from the event, and only once the head view has been
     * bound.
     */
    public void onEventMainThread(DiscussAreaUpdateEvent updateEvent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "17")) {
            surgeon.surgeon$dispatch("17", new Object[]{this, updateEvent});
            return;
        }
        if (updateEvent != null) {
            DiscussAreaMo discussAreaMo = updateEvent.discussAreaMo;
            if (discussAreaMo != null) {
                CommunitySingleFilmDiscussHeadSelectView communitySingleFilmDiscussHeadSelectView = this.communityDiscussHeadSelectView;
                if (communitySingleFilmDiscussHeadSelectView != null) {
                    communitySingleFilmDiscussHeadSelectView.setData(discussAreaMo.count);
                }
            }
        }
    }

    /**
     * Pages come from discussAreaTabFragmentList, while getCount follows tabList, so the two sizes
     * can differ after later loads.
     */
    public class DiscussPagerAdapter extends FragmentStatePagerAdapter {
        private static transient ISurgeon $surgeonFlag;

        public DiscussPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int i) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return (Fragment) surgeon.surgeon$dispatch("1", new Object[]{this, Integer.valueOf(i)});
            }
            // Any page other than the first drops the view pager's bottom margin.
            if (DiscussAreaFragment.this.viewPagerLayoutParams != null && i != 0) {
                DiscussAreaFragment.this.viewPagerLayoutParams.setMargins(0, 0, 0, 0);
                DiscussAreaFragment.this.viewPager.setLayoutParams(DiscussAreaFragment.this.viewPagerLayoutParams);
            }
            // An empty page list yields a blank DiscussAreaTabFragment, and a position past the
            // end yields the last built page. For example, with four tabs but three built pages,
            // position 3 returns page 2.
            return CollectionUtil.isEmpty(DiscussAreaFragment.this.discussAreaTabFragmentList) ? new DiscussAreaTabFragment() : i >= DiscussAreaFragment.this.discussAreaTabFragmentList.size() ? (Fragment) DiscussAreaFragment.this.discussAreaTabFragmentList.get(DiscussAreaFragment.this.discussAreaTabFragmentList.size() - 1) : (Fragment) DiscussAreaFragment.this.discussAreaTabFragmentList.get(i);
        }

        @Override
        public int getCount() {
            ISurgeon surgeon = $surgeonFlag;
            return InstrumentAPI.support(surgeon, "2") ? (Integer) surgeon.surgeon$dispatch("2", new Object[]{this}) : DiscussAreaFragment.this.tabList.size();
        }
    }
}
