/*
 * Shows the comment list for one show. On creation the activity takes the show id and name from a
 * serialized ShowMo extra or from plain extras, asks OscarExtService for the tabbed comments, and
 * places a single FilmCommentTabFragment in fragment_container for the chosen tab.
 * CommentTabListener moves the page through its loading, content and error states. State events
 * handled by onEventListener re-run queryCommentTab, and so does a login broadcast with result 0.
 * The title bar's write button goes through a login before it opens the single-comment editor.
 * Each method first offers the call to the $surgeonFlag handler through InstrumentAPI.support and,
 * when the handler takes it, skips its own body.
 */
package com.taobao.movie.android.app.oscar.ui.film.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.film.fragment.FilmCommentTabFragment;
import com.taobao.movie.android.common.login.LoginExtServiceImpl;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.commonui.component.BaseFragment;
import com.taobao.movie.android.commonui.component.StateManagerActivity;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.common.service.LoginExtService;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.model.TabShowComment;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.statemanager.manager.StateEventListener;

import com.taobao.movie.android.commonui.utils.ActivityUtils;
import unnamed.BooleanUtil;
import unnamed.CollectionUtils6;
import unnamed.CommentTrackerKt;
import unnamed.FavorViewController;
import unnamed.ImmersionStatusBar;
import unnamed.RegionProvider;
import unnamed.ServiceLocator;
import unnamed.StateInfo;

public class FilmTabCommentActivity extends StateManagerActivity implements StateEventListener {
    protected LoginExtService loginExtService;
    /**
     * Created in onCreate for showId, attached to the fragment container in onResume and detached
     * in onPause.
     */
    private FavorViewController diverseFavorHelper;
    private OscarExtService oscarExtService;
    /**
     * Null when the page is opened with plain showid/showname extras instead of a ShowMo;
     * gotoCommentEdit then sends a want state of 0.
     */
    private ShowMo showMo;
    private String showId;
    private String showName; // 演出名称
    /**
     * Tab asked for through the commenttab extra. It is matched against the returned tab codes
     * ignoring case, and it is sent as the query's tab, with ALL used when it is empty.
     */
    private String currentTabCode;
    /**
     * From the commenttype extra, defaulting to 0, and passed unchanged to every tab query.
     */
    private Integer currentTabType;
    private BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        private static /* synthetic */ transient /* synthetic */ ISurgeon $surgeonFlag;

        @Override
        public void onReceive(Context context, Intent intent) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (iSurgeon != null && InstrumentAPI.support(iSurgeon, "1")) {
                iSurgeon.surgeon$dispatch("1", new Object[]{this, context, intent});
                return;
            }
            // A missing extra reads as 1, so only an explicit 0 result reloads the tabs, and only
            // while the activity is still alive.
            int result = intent.getIntExtra("ACTION_LOGIN_RESULT_KEY", 1);
            if (0 == result && ActivityUtils.isActivityAlive(FilmTabCommentActivity.this)) {
                queryCommentTab();
            }
        }
    };
    private static /* synthetic */ transient /* synthetic */ ISurgeon $surgeonFlag;

    /**
     * 跳转到单个写评论的页面
     */
    public void gotoCommentEdit() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (iSurgeon != null && InstrumentAPI.support(iSurgeon, "8")) {
            iSurgeon.surgeon$dispatch("8", new Object[]{this});
            return;
        }
        // The instance returned here is not used; loginWithActivity is called statically.
        LoginHelper.getInstance();
        LoginHelper.loginWithActivity(FilmTabCommentActivity.this, new LoginExtService.OnLoginResultInterface() {
            private static /* synthetic */ transient /* synthetic */ ISurgeon $surgeonFlag;

            @Override
            public void OnResultStatus(int i) {
                ISurgeon iSurgeon = $surgeonFlag;
                if (iSurgeon != null && InstrumentAPI.support(iSurgeon, "1")) {
                    iSurgeon.surgeon$dispatch("1", new Object[]{this, new Integer(i)});
                } else if (ActivityUtils.isActivityAlive(FilmTabCommentActivity.this)) {
                    // Only status 0 opens the editor; any other status leaves the page as it is.
                    if (0 == i) {
                        Intent intent = new Intent();
                        intent.setClass(FilmTabCommentActivity.this, FilmShowSingleCommentActivity.class);
                        intent.putExtra("showid", showId);
                        intent.putExtra("showname", showName);
                        // Falls back to 0 when no ShowMo was passed in.
                        intent.putExtra("sourceWantState", null != showMo ? showMo.userShowStatus : 0);
                        startActivity(intent);
                        onUTButtonClick("Comment_Detail");
                    }
                }
            }
        });
    }

    public void initTitleBar(MTitleBar mTitleBar) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (iSurgeon != null && InstrumentAPI.support(iSurgeon, "7")) {
            iSurgeon.surgeon$dispatch("7", new Object[]{this, mTitleBar});
            return;
        }
        mTitleBar.setType(2);
        mTitleBar.setLineVisable(true);
        mTitleBar.setLeftButtonText(getString(R.string.icon_font_titlebar_back));
        mTitleBar.setLeftButtonListener(new View.OnClickListener() {
            private static /* synthetic */ transient /* synthetic */ ISurgeon $surgeonFlag;

            public void onClick(View view) {
                ISurgeon iSurgeon = $surgeonFlag;
                if (iSurgeon == null || !InstrumentAPI.support(iSurgeon, "1")) {
                    onBackPressed();
                    return;
                }
                iSurgeon.surgeon$dispatch("1", new Object[]{this, view});
            }
        });
        // For example showName X gives the title X的影评, while an empty or null name gives just 影评.
        if (TextUtils.isEmpty(showName)) {
            mTitleBar.setTitle("影评");
        } else {
            mTitleBar.setTitle(showName + "的影评");
        }
        mTitleBar.setRightButtonText(getString(R.string.write_comment));
        mTitleBar.setRightButtonVisable(View.VISIBLE);
        mTitleBar.getRightButtonView().setTextSize(15);
        mTitleBar.setRightButtonListener(new View.OnClickListener() {
            private static /* synthetic */ transient /* synthetic */ ISurgeon $surgeonFlag;

            public void onClick(View view) {
                ISurgeon iSurgeon = $surgeonFlag;
                if (iSurgeon == null || !InstrumentAPI.support(iSurgeon, "1")) {
                    // Logs the tap with two trackers before the login-gated jump to the editor.
                    onUTButtonClick("AddComment");
                    CommentTrackerKt.trackAddComment(showId);
                    gotoCommentEdit();
                    return;
                }
                iSurgeon.surgeon$dispatch("1", new Object[]{this, view});
            }
        });
    }

    /**
     * Adds the fragment on first use with the full response as its initial data. It is tagged
     * FilmCommentTabFragment so onDoubleClick can find it. Later calls only refresh the existing
     * fragment's tab. Returns false and changes nothing while that fragment is still in
     * LoadingState, and true otherwise; setTabCommentData ignores the result.
     */
    private boolean refreshCommentFragment(TabShowComment.TabInfo tabInfo, TabShowComment tabShowComment) {
        FilmCommentTabFragment filmCommentTabFragment;
        ISurgeon iSurgeon = $surgeonFlag;
        if (iSurgeon != null && InstrumentAPI.support(iSurgeon, "10")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("10", new Object[]{this, tabInfo, tabShowComment})).booleanValue();
        }
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            filmCommentTabFragment = new FilmCommentTabFragment();
            filmCommentTabFragment.setTabInfo(tabInfo);
            filmCommentTabFragment.setCommentsData(tabShowComment, showId);
            // commitAllowingStateLoss lets the add go through even when the response arrives after
            // the activity state has been saved, where commit would throw.
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, filmCommentTabFragment, "FilmCommentTabFragment").commitAllowingStateLoss();
        } else {
            FilmCommentTabFragment filmCommentTabFragment2 = (FilmCommentTabFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            if (filmCommentTabFragment2.getStateHelper().getState().equals("LoadingState")) {
                return false;
            }
            // The existing fragment only gets the tab and showId; the tabShowComment argument is
            // not passed on in this branch.
            filmCommentTabFragment2.refreshTabInfo(tabInfo, showId);
        }
        return true;
    }

    /**
     * Picks the tab to show from the response. The loop keeps the last tab whose code equals
     * currentTabCode ignoring case; with no requested code, or no match, index stays 0. Example:
     * with tabs ALL and HOT, code hot gives index 1 and passes the response along. Code new gives
     * index 0 with null data. An empty code gives index 0 with the response. A null response or an
     * empty tab list does nothing.
     */
    private void setTabCommentData(TabShowComment tabShowComment) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (iSurgeon != null && InstrumentAPI.support(iSurgeon, "9")) {
            iSurgeon.surgeon$dispatch("9", new Object[]{this, tabShowComment});
        } else if (tabShowComment != null && !CollectionUtils6.isEmpty(tabShowComment.tabs)) {
            int index = 0;
            boolean needLoadData = false;
            for (int i = 0; i < tabShowComment.tabs.size(); i++) {
                TabShowComment.TabInfo tabInfo = tabShowComment.tabs.get(i);
                if (!TextUtils.isEmpty(currentTabCode) && TextUtils.equals(tabInfo.code.toLowerCase(), currentTabCode.toLowerCase())) {
                    needLoadData = true;
                    index = i;
                }
            }
            if (!needLoadData && !TextUtils.isEmpty(currentTabCode)) {
                refreshCommentFragment(tabShowComment.tabs.get(index), null);
            } else {
                refreshCommentFragment(tabShowComment.tabs.get(index), tabShowComment);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (iSurgeon != null && InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
            return;
        }
        // A serialized ShowMo takes priority; its id and showName are used instead of the plain
        // extras.
        showMo = (ShowMo) getIntent().getSerializableExtra("KEY_SHOW_MO");
        if (null == showMo) {
            showId = getIntent().getStringExtra("showid");
            // In the plain-extra path the show name arrives URL-encoded, so it is decoded here.
            showName = Uri.decode(getIntent().getStringExtra("showname"));
            // finish() only schedules closing; the rest of onCreate still runs with the empty id.
            if (TextUtils.isEmpty(showId)) {
                finish();
            }
        } else {
            showId = showMo.id;
            showName = showMo.showName;
        }
        diverseFavorHelper = new FavorViewController(showId);
        currentTabCode = getIntent().getStringExtra("commenttab");
        currentTabType = BooleanUtil.getIntFromBundle(getIntent().getExtras(), "commenttype", 0);
        // The status bar is made transparent and switched to its dark mode before super.onCreate
        // and the layout are set up.
        ImmersionStatusBar.setTransparentStatusBar(getWindow());
        ImmersionStatusBar.setStatusBarDark(FilmTabCommentActivity.this, true);
        super.onCreate(savedInstanceState);
        setUTPageName("Page_MVOscarCommentListView");
        startExpoTrack(this);
        // The service must be resolved before queryCommentTab below, which calls it.
        oscarExtService = (OscarExtService) ServiceLocator.getService(OscarExtService.class.getName());
        setContentView(R.layout.oscar_film_comment_list_mode);
        // Registers this activity for state-view events, which onEventListener answers with a new
        // query.
        setStateEventListener(this);
        queryCommentTab();
        // The receiver is registered after the first query; onDestroy unregisters it through the
        // same service object.
        loginExtService = new LoginExtServiceImpl();
        loginExtService.registerLoginReceiver(loginReceiver);
    }

    /**
     * Result callbacks for one tab query; every UI update in them runs only while the activity is
     * alive.
     */
    public class CommentTabListener implements MtopResultListener<TabShowComment> {
        private static /* synthetic */ transient /* synthetic */ ISurgeon $surgeonFlag;

        /**
         * Cache hits do nothing unless the patch handler takes them.
         */
        public void hitCache(boolean z, TabShowComment tabShowComment) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (iSurgeon != null && InstrumentAPI.support(iSurgeon, "2")) {
                iSurgeon.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(z), tabShowComment});
            }
        }

        @Override
        public void onPreExecute() {
            ISurgeon iSurgeon = $surgeonFlag;
            if (iSurgeon == null || !InstrumentAPI.support(iSurgeon, "1")) {
                // Shows the activity's loading state while the request runs.
                showState("LoadingState");
            } else {
                iSurgeon.surgeon$dispatch("1", new Object[]{this});
            }
        }

        public void onSuccess(TabShowComment tabShowComment) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (iSurgeon == null || !InstrumentAPI.support(iSurgeon, "3")) {
                if (ActivityUtils.isActivityAlive(FilmTabCommentActivity.this)) {
                    // The data goes to the fragment before the core state is shown.
                    setTabCommentData(tabShowComment);
                    showState("CoreState");
                }
            } else {
                iSurgeon.surgeon$dispatch("3", new Object[]{this, tabShowComment});
            }
        }

        public void onFail(int i, int i2, String str) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (iSurgeon == null || !InstrumentAPI.support(iSurgeon, "4")) {
                if (ActivityUtils.isActivityAlive(FilmTabCommentActivity.this)) {
                    // The error state carries the server message and the network-error button
                    // label.
                    StateInfo stateInfo = new StateInfo("ErrorState");
                    stateInfo.errorMessage = str;
                    stateInfo.buttonText = getString(R.string.error_network_btn);
                    showState(stateInfo);
                }
            } else {
                iSurgeon.surgeon$dispatch("4", new Object[]{this, Integer.valueOf(i), Integer.valueOf(i2), str});
            }
        }
    }

    /**
     * Requests the comment tabs for showId in the current region's city, using currentTabCode or
     * ALL when it is empty. The activity's hashCode tags the request so that onDestroy can cancel
     * it with the same key. Each call creates a new CommentTabListener.
     */
    public void queryCommentTab() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (iSurgeon == null || !InstrumentAPI.support(iSurgeon, "5")) {
            String str = "ALL";
            if (!TextUtils.isEmpty(currentTabCode)) {
                str = currentTabCode;
            }
            oscarExtService.queryTabShowComments(this.hashCode(), showId, RegionProvider.getCurrentRegion().cityCode, 1, str, currentTabType, 20, null, new CommentTabListener());
            return;
        }
        iSurgeon.surgeon$dispatch("5", new Object[]{this});
    }

    @Override
    protected void onDestroy() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (iSurgeon == null || !InstrumentAPI.support(iSurgeon, "6")) {
            super.onDestroy();
            // Cancels pending tab queries tagged with this activity's hashCode and unregisters the
            // login receiver.
            oscarExtService.cancel(this.hashCode());
            loginExtService.unregisterLoginReceiver(loginReceiver);
            return;
        }
        iSurgeon.surgeon$dispatch("6", new Object[]{this});
    }

    /**
     * Writes nothing to outState and does not call the superclass, which the lint suppression
     * permits, so no fragment state is saved through this method.
     */
    @SuppressLint({"MissingSuperCall"})
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (iSurgeon == null || !InstrumentAPI.support(iSurgeon, "4")) {
            return;
        }
        iSurgeon.surgeon$dispatch("4", new Object[]{this, outState});
    }

    @Override
    protected void onPause() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (iSurgeon == null || !InstrumentAPI.support(iSurgeon, "3")) {
            super.onPause();
            diverseFavorHelper.detach();
            return;
        }
        iSurgeon.surgeon$dispatch("3", new Object[]{this});
    }

    @Override
    protected void onResume() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (iSurgeon == null || !InstrumentAPI.support(iSurgeon, "2")) {
            super.onResume();
            // Each time the page resumes, the favor controller gets the fragment container as its
            // host view.
            diverseFavorHelper.attach(this, (FrameLayout) findViewById(R.id.fragment_container));
            return;
        }
        iSurgeon.surgeon$dispatch("2", new Object[]{this});
    }

    @Override
    public void onEventListener(String eventName, View view) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (iSurgeon == null || !InstrumentAPI.support(iSurgeon, "11")) {
            // Any state event, whatever its name or view, reloads the tabs.
            queryCommentTab();
        } else {
            iSurgeon.surgeon$dispatch("11", new Object[]{this, eventName, view});
        }
    }

    public void onDoubleClick() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (iSurgeon == null || !InstrumentAPI.support(iSurgeon, "12")) {
            super.onDoubleClick();
            // Looks up the fragment by the tag given in refreshCommentFragment and passes the
            // double click on when it is a BaseFragment.
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("FilmCommentTabFragment");
            if (fragment != null && (fragment instanceof BaseFragment)) {
                ((BaseFragment) fragment).onDoubleClick();
                return;
            }
            return;
        }
        iSurgeon.surgeon$dispatch("12", new Object[]{this});
    }

}
