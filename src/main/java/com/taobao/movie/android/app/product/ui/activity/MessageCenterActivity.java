package com.taobao.movie.android.app.product.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alipay.mobile.mpass.badge.BadgeManager;
import com.alipay.mobile.mpass.badge.ui.BadgeView;
import com.alipay.mobile.mpass.badge.ui.WidgetInfo;
import com.google.android.material.tabs.TabLayout;
import com.taobao.movie.android.app.product.ui.fragment.ConversationsFragment;
import com.taobao.movie.android.app.product.ui.fragment.MVMessageCenterNotificationFragment;
import com.taobao.movie.android.app.product.ui.fragment.MessageListFragment;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.common.redpoint.listener.AckMtopTransfer;
import com.taobao.movie.android.commonui.component.BaseFragment;
import com.taobao.movie.android.commonui.component.BaseToolBarActivity;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.MToolBar;
import com.taobao.movie.android.commonui.widget.NavigationTabStrip;
import com.taobao.movie.android.commonui.wrapper.IFragmentContainer;
import com.taobao.movie.android.home.R;

import java.lang.reflect.Field;
import java.util.Properties;

import com.taobao.movie.android.utils.DisplayUtil;
import unnamed.ImmersionStatusBar;
import unnamed.PageLaunchHelper;
import unnamed.TabRedPointHelper;
import unnamed.TrackerUtil;

/**
 * Three-tab message center: comments and likes (0), conversations (1) and notifications (2). Each
 * tab has a badge, and selecting a tab clears that tab's badge data.
 */
public class MessageCenterActivity extends BaseToolBarActivity implements IFragmentContainer {
    protected NavigationTabStrip tabLayout;
    protected ViewPager viewPager;
    protected ViewPagerAdapter adapter;
    protected Bundle bundle;
    protected View dividerView;
    protected int viewPagerIndex = -1;

    private ConversationsFragment conversationsFragment;
    private MessageListFragment messageListFragment;
    private MVMessageCenterNotificationFragment noticeListFragment;

    private MToolBar toolbar;

    private BadgeView messageBadgeView;
    private BadgeView noticeBadgeView;
    private BadgeView conversationBadgeView;

    private WidgetInfo commentInfo;
    private WidgetInfo conversationInfo;
    private WidgetInfo noticeInfo;

    int schemeIndex = -1;

    @SuppressLint({"ResourceType", "NewApi"})
    @Override
    protected void onCreate(Bundle bundle) {
        // The status bar is made transparent and dark before super.onCreate, ahead of any content
        // being attached.
        ImmersionStatusBar.setTransparentStatusBar(getWindow());
        ImmersionStatusBar.setStatusBarDark(this, true);
        super.onCreate(bundle);
        setContentView(R.layout.activity_message_center);
        setUTPageEnable(false);
        initToolbar();
        startExpoTrack(this);
        // A missing or non-numeric contentType throws and leaves schemeIndex at -1, so the
        // badge-based default tab is used. For example, "3" selects tab 2.
        try {
            // contentType is 1-based, tab indexes are 0-based
            schemeIndex = Integer.parseInt(this.getIntent().getStringExtra("contentType"));
            schemeIndex = schemeIndex - 1;
        } catch (Exception e) {
            schemeIndex = -1;
        }
        // The extra is parsed before the login check, but nothing else is set up when the user is
        // not logged in.
        if (!LoginHelper.isLoggedIn()) {
            finish();
            return;
        }
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.viewpager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @SuppressLint("LongLogTag")
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @SuppressLint("LongLogTag")
            @Override
            public void onPageSelected(int position) {
                // The old viewPagerIndex is passed as the previous position before being
                // overwritten.
                onFragmentSelected(viewPagerIndex, position);
                viewPagerIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        dividerView = findViewById(R.id.tab_divider);
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // A limit of 3 keeps all three pages alive. The fragment fields read in onFragmentSelected
        // and getVisibleFragment then keep pointing at attached fragments.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setViewPager(viewPager);
        final BadgeManager manager = BadgeManager.getInstance(this);
        commentInfo = manager.getWidgetInfoByWidgetId("TBMOVIE_MC_TAB_COMMENT_LIKE");
        messageBadgeView = new BadgeView(this);
        // Badge positions 0, 1 and 2 must match the adapter's page order.
        tabLayout.addExtView(0, messageBadgeView, DisplayUtil.dpToPxInt(2.0F));
        // The badge is filled only when the badge manager has info for this widget id.
        if (messageBadgeView != null && commentInfo != null) {
            TrackerUtil.trackBadgeShow(messageBadgeView);
            messageBadgeView.updateWidgetInfo(commentInfo);
        }

        conversationInfo = manager.getWidgetInfoByWidgetId("TBMOVIE_MC_TAB_CONVERSATION");
        conversationBadgeView = new BadgeView(this);
        tabLayout.addExtView(1, conversationBadgeView, DisplayUtil.dpToPxInt(2.0F));
        if (conversationBadgeView != null && conversationInfo != null) {
            TrackerUtil.trackBadgeShow(conversationBadgeView);
            conversationBadgeView.updateWidgetInfo(conversationInfo);
        }

        noticeInfo = manager.getWidgetInfoByWidgetId("TBMOVIE_MC_TAB_NOTIFICATION");
        noticeBadgeView = new BadgeView(this);
        tabLayout.addExtView(2, noticeBadgeView, DisplayUtil.dpToPxInt(2.0F));
        if (noticeBadgeView != null && noticeInfo != null) {
            TrackerUtil.trackBadgeShow(noticeBadgeView);
            noticeBadgeView.updateWidgetInfo(noticeInfo);
        }
        // A valid contentType wins. Otherwise the notification tab opens only when the comment tab
        // has no messages and notifications have at least one. Every other case opens tab 0.
        if (schemeIndex >= 0 && schemeIndex < adapter.getCount()) {
            viewPager.setCurrentItem(schemeIndex);
            viewPagerIndex = schemeIndex;
        } else {
            if (commentInfo == null || commentInfo.getMsgCount() == 0) {
                if (noticeInfo != null && noticeInfo.getMsgCount() > 0) {
                    viewPager.setCurrentItem(2);
                    viewPagerIndex = 2;
                } else {
                    viewPager.setCurrentItem(0);
                    viewPagerIndex = 0;
                }
            } else {
                viewPager.setCurrentItem(0);
                viewPagerIndex = 0;
            }

        }
        // This is posted so it runs after the pager's first layout, when the adapter has created
        // the fragments. Earlier selections skip fragments that are still null. The previous
        // position is passed as -1 because nothing was selected before.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                onFragmentSelected(-1, viewPager.getCurrentItem());
                viewPagerIndex = viewPager.getCurrentItem();
            }
        });
        PageLaunchHelper.getInstance().onPageCreated();
    }

    protected void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setType(1);
        setSupportActionBar(toolbar);
    }

    /**
     * The server is acknowledged only when the badge has a positive count. The transfer is set
     * before ackAll so the ack uses it.
     */
    public void cleanBadgeData(String type) {
        BadgeManager manager = BadgeManager.getInstance(this);
        WidgetInfo info = manager.getWidgetInfoByWidgetId(type);
        if (info != null && info.getMsgCount() > 0) {
            manager.setBadgeDataTransfer(new AckMtopTransfer());
            manager.ackAll(type);
        }
    }

    /**
     * Each tab gets a fixed width of its text plus 10dp per side and is centred within an equal
     * share of the strip. Example: a 360px share and 200px width give 80px margins on each side.
     */
    public void setTabLine(TabLayout tabLayout) {
        try {
            Field mTabStripField = tabLayout.getClass().getDeclaredField("mTabStrip");
            mTabStripField.setAccessible(true);

            LinearLayout mTabsLinearLayout = (LinearLayout) mTabStripField.get(tabLayout);
            int dp10 = (int) DisplayUtil.dpToPxFloat(10f);
            for (int i = 0; i < mTabsLinearLayout.getChildCount(); i++) {
                View tabView = mTabsLinearLayout.getChildAt(i);
                int tabAverageWidth = 0;
                if (tabView.getWidth() == 0) {
                    // Before layout a tab's width is 0, so the share is derived from the screen
                    // width. Example: 1080px across 3 tabs gives 360px.
                    tabAverageWidth = DisplayUtil.getScreenWidth() / mTabsLinearLayout.getChildCount();
                } else {
                    tabAverageWidth = tabView.getWidth();
                }
                Field mTextViewField = tabView.getClass().getDeclaredField("mCustomView");
                mTextViewField.setAccessible(true);

                TextView mTextView = (TextView) mTextViewField.get(tabView);

                tabView.setPadding(0, 0, 0, 0);
                // Tab width is the text width plus 10dp on each side; measured if not laid out yet
                int width = 0;
                width = mTextView.getWidth();
                if (width == 0) {
                    mTextView.measure(0, 0);
                    width = mTextView.getMeasuredWidth();
                }
                width += dp10 * 2;
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                params.width = width;
                params.leftMargin = (tabAverageWidth - width) / 2;
                params.rightMargin = (tabAverageWidth - width) / 2;
                // Weight is cleared so the explicit width and margins take effect instead of the
                // weighted split.
                params.weight = 0;
                tabView.setLayoutParams(params);
                tabView.invalidate();
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Comment, conversation and notification info are re-read on every selection.
     */
    protected void onFragmentSelected(int previousSelectedPos, int currentSelectedPos) {
        BadgeManager manager = BadgeManager.getInstance(this);
        commentInfo = manager.getWidgetInfoByWidgetId("TBMOVIE_MC_TAB_COMMENT_LIKE");
        noticeInfo = manager.getWidgetInfoByWidgetId("TBMOVIE_MC_TAB_NOTIFICATION");
        conversationInfo = manager.getWidgetInfoByWidgetId("TBMOVIE_MC_TAB_CONVERSATION");
        if (currentSelectedPos == 0) {
            if (messageListFragment != null) {
                Properties pro = new Properties();
                if (commentInfo != null) {
                    // The red-point property records whether the badge had messages before
                    // cleanBadgeData acknowledges them, so this must come first.
                    pro.setProperty("redpoint", (commentInfo.getMsgCount() > 0 ? 1 : 0) + "");
                } else {
                    pro.setProperty("redpoint", "0");
                }
                messageListFragment.updateUTPageProperties(pro);
                cleanBadgeData("TBMOVIE_MC_TAB_COMMENT_LIKE");
                TrackerUtil.trackBadgeClear(messageBadgeView);
                //评论点赞通知已读
                messageListFragment.ackLogId();
            }
        } else if (currentSelectedPos == 1) {
            if (conversationsFragment != null) {
                Properties pro = new Properties();
                if (conversationInfo != null) {
                    pro.setProperty("redpoint", (conversationInfo.getMsgCount() > 0 ? 1 : 0) + "");
                } else {
                    pro.setProperty("redpoint", "0");
                }
                conversationsFragment.updateUTPageProperties(pro);
                cleanBadgeData("TBMOVIE_MC_TAB_CONVERSATION");
                TrackerUtil.trackBadgeClear(conversationBadgeView);
                TabRedPointHelper.showPersistentBadge(getApplicationContext(), "TBMOVIE_TAB_PROFILE");
                TabRedPointHelper.showPersistentBadge(getApplicationContext(), "TBMOVIE_TAB_MSG");
            }
        } else {
            if (noticeListFragment != null) {
                Properties pro = new Properties();
                if (noticeInfo != null) {
                    pro.setProperty("redpoint", (noticeInfo.getMsgCount() > 0 ? 1 : 0) + "");
                } else {
                    pro.setProperty("redpoint", "0");
                }
                noticeListFragment.updateUTPageProperties(pro);
                cleanBadgeData("TBMOVIE_MC_TAB_NOTIFICATION");
                TrackerUtil.trackBadgeClear(noticeBadgeView);
                //系统通知已读
                noticeListFragment.ackLogId();
            }
        }
    }


    @Override
    public void initTitleBar(MTitleBar mTitleBar) {
        if (mTitleBar == null) {
            return;
        }
        mTitleBar.setTitle(getString(R.string.message_center));
        mTitleBar.setLineVisable(false);
        mTitleBar.setLeftButtonText(getString(com.taobao.movie.android.home.R.string.icon_font_titlebar_back));
        mTitleBar.setLeftButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * getItem builds a new fragment on every call and overwrites the matching field, so each field
     * holds the latest instance for its page.
     */
    public class ViewPagerAdapter extends FragmentStatePagerAdapter {

        public ViewPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                messageListFragment = new MessageListFragment();
                // Every fragment receives non-null arguments. When the shared bundle is set, all
                // three pages receive that same instance.
                if (bundle != null) {
                    messageListFragment.setArguments(bundle);
                } else {
                    Bundle bundle = new Bundle();
                    messageListFragment.setArguments(bundle);
                }
                return messageListFragment;
            } else if (position == 1) {
                conversationsFragment = new ConversationsFragment();
                if (bundle != null) {
                    conversationsFragment.setArguments(bundle);
                } else {
                    Bundle bundle = new Bundle();
                    conversationsFragment.setArguments(bundle);
                }
                return conversationsFragment;
            } else {
                noticeListFragment = new MVMessageCenterNotificationFragment();
                if (bundle != null) {
                    noticeListFragment.setArguments(bundle);
                } else {
                    Bundle bundle = new Bundle();
                    noticeListFragment.setArguments(bundle);
                }
                return noticeListFragment;
            }
        }

        @Override
        public int getCount() {
            // This count must stay in step with the branches in getItem and getPageTitle, the
            // badge positions, and the contentType range check.
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (position == 0) {
                return getString(R.string.msg_center_title_comment);
            } else if (position == 1) {
                return getString(R.string.msg_center_title_conversation);
            } else {
                return getString(R.string.msg_center_title_notice);
            }
        }


        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            if (object instanceof BaseFragment) {
            }
        }
    }

    @Override
    public Fragment getVisibleFragment() {
        // Returns null while no tab has been selected yet (index -1).
        if (viewPagerIndex == 0) {
            return messageListFragment;
        } else if (viewPagerIndex == 1) {
            return conversationsFragment;
        } else if (viewPagerIndex == 2) {
            return noticeListFragment;
        }
        return null;
    }

    /**
     * Skipping super also means the fragment manager saves no fragments, so the pager fragments
     * are rebuilt through getItem and the fields stay in sync.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Does not call super, so no state is saved.
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
