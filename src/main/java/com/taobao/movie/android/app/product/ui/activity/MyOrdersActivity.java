/*
 * Shows the user's ticket orders or, for any other page type, a second orders list, inside one
 * container fragment. onCreate reads the page type and the back-navigation flags from the intent,
 * then creates or recovers the fragment. It also sets up tracking and badge acknowledgement,
 * schedules a one-time adapter preload for when the main thread is idle, and registers a local
 * broadcast receiver that refreshes the ticket list; onDestroy unregisters that receiver.
 * onNewIntent re-reads the flags, and onBackPressed uses them to decide whether to open the home
 * profile tab first. At most one of the two fragment fields is set per instance, and the refresh,
 * result and preload paths act only on myOrdersFragment.
 */
package com.taobao.movie.android.app.product.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.alipay.mobile.mpass.badge.BadgeManager;
import com.alipay.mobile.mpass.badge.ui.WidgetInfo;
import com.taobao.listitem.recycle.PreLoadAdapter;
import com.taobao.movie.android.app.ui.product.MyOrdersFragment;
import com.taobao.movie.android.app.ui.product.MyOtherOrdersFragment;
import com.taobao.movie.android.app.ui.product.item.MySnackItem;
import com.taobao.movie.android.app.ui.product.item.MyTicketItem;
import com.taobao.movie.android.common.appstore.AppStoreRemindHelper;
import com.taobao.movie.android.common.orangemodel.FeedPreAdapterOrangeModel;
import com.taobao.movie.android.common.redpoint.listener.AckMtopTransfer;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.BaseToolBarActivity;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.MToolBar;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.orange.ConfigUtil;

import unnamed.EventTracker;
import unnamed.ImmersionStatusBar;
import unnamed.Logger4;
import unnamed.PreferenceHelper;
import unnamed.SouvenirNavigator;
import unnamed.UiUtils;
import unnamed.UtTracker;

public class MyOrdersActivity extends BaseToolBarActivity {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Read from the intent in onCreate and onNewIntent; onBackPressed skips the home navigation
     * only while backToOrdering is true and backToHome is false.
     */
    private boolean backToHome = false;
    private boolean backToOrdering = true;
    /**
     * Refreshes the ticket list when a ticket detail refresh is broadcast. It does nothing once
     * the activity is no longer alive, or when the other orders page is shown, because
     * myOrdersFragment is then null.
     */
    private BroadcastReceiver mH5RefreshReceiver = new BroadcastReceiver() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onReceive(Context context, Intent intent) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, context, intent});
                return;
            }
            if (!UiUtils.isActivityAlive(MyOrdersActivity.this)) {
                return;
            }
            if ("NEBULANOTIFY_TppTicketDetailRefresh".equals(intent.getAction()) && MyOrdersActivity.this.myOrdersFragment != null) {
                MyOrdersActivity.this.myOrdersFragment.onRefresh(false);
            }
        }
    };
    private MyOrdersFragment myOrdersFragment;
    private MyOtherOrdersFragment myOtherOrdersFragment;
    /**
     * 0 means the ticket list; any other value, such as the 2 set for the merch order type, shows
     * MyOtherOrdersFragment and the sale goods title.
     */
    private int pageType = 0;
    private MToolBar toolbar;

    @Override
    public void initTitleBar(MTitleBar mTitleBar) {
        int i;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, mTitleBar});
            return;
        }
        mTitleBar.setLeftButtonText(getString(R.string.icon_font_titlebar_back));
        mTitleBar.setLeftButtonListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View view) {
                ISurgeon surgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon2, "1")) {
                    surgeon2.surgeon$dispatch("1", new Object[]{this, view});
                    return;
                }
                MyOrdersActivity.this.onBackPressed();
            }
        });
        mTitleBar.setLeftButtonVisable(0);
        if (this.pageType == 0) {
            i = R.string.my_tickets;
        } else {
            i = R.string.my_salegoods;
        }
        String string = getString(i);
        // The divider line and the souvenir album button appear only on the ticket page; 0 and 8
        // are the values of View.VISIBLE and View.GONE.
        mTitleBar.setLineVisable(this.pageType == 0);
        if (this.pageType == 0) {
            mTitleBar.setRight2ButtonImage(R.drawable.commemora_tive_ticket);
            mTitleBar.setRight2ButtonVisable(0);
            mTitleBar.setRight2ButtonListener(new View.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(View view) {
                    ISurgeon surgeon2 = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon2, "1")) {
                        surgeon2.surgeon$dispatch("1", new Object[]{this, view});
                        return;
                    }
                    // Opens the souvenir album, then records the click through PreferenceHelper.
                    SouvenirNavigator.openSouvenirAlbum(MyOrdersActivity.this);
                    PreferenceHelper.putPreference(UtTracker.DEFAULT, "SouvenirTicketClick", "souvenirbook.ditem", true);
                }
            });
            // An exposure event for the souvenir button is sent each time the title bar is set up
            // for the ticket page.
            UtTracker.DEFAULT.forView(mTitleBar.getRight2ButtonView()).setEventName("SouvenirTicketExpose").setPosition("souvenirbook.ditem").send();
        } else {
            mTitleBar.setRight2ButtonVisable(8);
        }
        mTitleBar.setTitle(string);
    }

    protected void initToolbar() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        MToolBar mToolBar = findViewById(R.id.toolbar);
        this.toolbar = mToolBar;
        mToolBar.setType(1);
        setSupportActionBar(this.toolbar);
    }

    @Override
    protected void onActivityResult(int i, int i2, @Nullable Intent intent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, Integer.valueOf(i), Integer.valueOf(i2), intent});
            return;
        }
        super.onActivityResult(i, i2, intent);
        // Results go only to the ticket list fragment; on the other page type, nothing past the
        // base class handles them.
        MyOrdersFragment myOrdersFragment2 = this.myOrdersFragment;
        if (myOrdersFragment2 != null) {
            myOrdersFragment2.onActivityResult(i, i2, intent);
        }
    }

    @Override
    public void onBackPressed() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        EventTracker.trackEvent(UtTracker.DEFAULT, "ReturnButtonClick", "return.ditem");
        // With no extras, backToOrdering defaults to true and backToHome is false, so back behaves
        // as usual. A backtohome extra of "true", or KEY_ORDER_BACK_TO_ORDERING set to false,
        // first navigates to the home profile tab, and super.onBackPressed still runs afterwards.
        if (!this.backToOrdering || this.backToHome) {
            MovieNavigator.gotoHomeAction(this, new Bundle(), "profile");
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, bundle});
            return;
        }
        ImmersionStatusBar.setupWindow(getWindow());
        ImmersionStatusBar.setStatusBarMode(this, true);
        super.onCreate(bundle);
        setContentView(R.layout.activity_my_tickets_container);
        // The back flags come from the intent, so they are read again on every creation, including
        // recreation.
        this.backToOrdering = getIntent().getBooleanExtra("KEY_ORDER_BACK_TO_ORDERING", true);
        this.backToHome = "true".equals(getIntent().getStringExtra("backtohome"));
        AppStoreRemindHelper.showRemindDialog(this);
        String stringExtra = getIntent().getStringExtra("h5orderType");
        // A merch h5orderType overrides any pageType extra with 2; otherwise pageType comes from
        // the extra, defaulting to 0.
        if (TextUtils.isEmpty(stringExtra) || !stringExtra.equals("merch")) {
            this.pageType = getIntent().getIntExtra("pageType", 0);
        } else {
            this.pageType = 2;
        }
        // On a fresh start the fragment is built from the intent extras and added. On recreation
        // the fragment manager has already restored it, so it is only looked up in the container
        // and assigned to the field of its type.
        if (bundle == null) {
            if (this.pageType == 0) {
                this.myOrdersFragment = MyOrdersFragment.newInstance(getIntent().getExtras());
            } else {
                this.myOtherOrdersFragment = MyOtherOrdersFragment.newInstance(getIntent().getExtras());
            }
            if (this.myOrdersFragment != null) {
                getSupportFragmentManager().beginTransaction().add(R.id.container, this.myOrdersFragment).commit();
            } else {
                getSupportFragmentManager().beginTransaction().add(R.id.container, this.myOtherOrdersFragment).commit();
            }
        } else {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
            if (fragment instanceof MyOrdersFragment) {
                this.myOrdersFragment = (MyOrdersFragment) fragment;
            } else if (fragment instanceof MyOtherOrdersFragment) {
                this.myOtherOrdersFragment = (MyOtherOrdersFragment) fragment;
            }
        }
        setUTPageName(this.pageType == 0 ? "Page_MVTicketsList" : "Page_MVSaleGoodsList");
        setUTPageEnable(true);
        startExpoTrack(this);
        initToolbar();
        BadgeManager instance = BadgeManager.getInstance(this);
        WidgetInfo widgetInfoByWidgetId = instance.getWidgetInfoByWidgetId("TBMOVIE_TAB_TICKETS");
        // Pending ticket tab badge messages are acknowledged on entry, and only when the count is
        // above zero, so no ack call is made for an empty badge.
        if (widgetInfoByWidgetId != null && widgetInfoByWidgetId.getMsgCount() > 0) {
            instance.setBadgeDataTransfer(new AckMtopTransfer());
            instance.ackAll("TBMOVIE_TAB_TICKETS");
        }
        // Preload list item views once the main thread is idle
        Looper.myQueue().addIdleHandler(this::shouldPreloadFeedAdapters);
        // Paired with the unregister call in onDestroy, so the receiver lives exactly as long as
        // the activity.
        IntentFilter intentFilter = new IntentFilter("NEBULANOTIFY_TppTicketDetailRefresh");
        LocalBroadcastManager.getInstance(this).registerReceiver(this.mH5RefreshReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this});
            return;
        }
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.mH5RefreshReceiver);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, intent});
            return;
        }
        // setIntent has to come first so that the getIntent calls below read the new intent's
        // flags, not those of the intent that created the activity.
        setIntent(intent);
        this.backToOrdering = getIntent().getBooleanExtra("KEY_ORDER_BACK_TO_ORDERING", true);
        this.backToHome = "true".equals(getIntent().getStringExtra("backtohome"));
        // A customizedWidgetMyticket extra of exactly "true" forces a ticket list refresh; the
        // null check keeps equals from being called on a missing extra.
        if (intent.getStringExtra("customizedWidgetMyticket") != null && intent.getStringExtra("customizedWidgetMyticket").equals("true") && this.myOrdersFragment != null) {
            this.myOrdersFragment.onRefresh(false);
        }
        super.onNewIntent(intent);
    }

    /**
     * Runs when the incremental preload finishes and does nothing if the activity is finishing.
     * Otherwise it registers the adapter built in shouldPreloadFeedAdapters under
     * MyOrdersFragment's class, and asks an existing ticket fragment to pick it up through
     * updateAdapterCache.
     */
    private void handlePreloadReady(PreLoadAdapter preLoadAdapter, PreLoadAdapter preLoadAdapter2) {
        if (!isFinishing()) {
            PreLoadAdapter.AdapterRegistry.register(MyOrdersFragment.class, preLoadAdapter);
            MyOrdersFragment myOrdersFragment2 = this.myOrdersFragment;
            if (myOrdersFragment2 != null) {
                myOrdersFragment2.updateAdapterCache();
            }
            Logger4.e("zt", "MyOrdersFragment item \u9884\u52a0\u8f7d\u6210\u529f");
        }
    }

    /**
     * Preloading happens only when the feedOrderAddRecyclerAdapter config exists and its isPreAdd
     * is "true" in any letter case; otherwise nothing is built.
     */
    private boolean shouldPreloadFeedAdapters() {
        FeedPreAdapterOrangeModel feedPreAdapterOrangeModel = ConfigUtil.getConfigCenterObj(FeedPreAdapterOrangeModel.class, "feedOrderAddRecyclerAdapter");
        if (feedPreAdapterOrangeModel != null && "true".equalsIgnoreCase(feedPreAdapterOrangeModel.isPreAdd)) {
            PreLoadAdapter preLoadAdapter = new PreLoadAdapter();
            preLoadAdapter.addPreloadItem(new MyTicketItem(null, null), 1, 5);
            preLoadAdapter.addPreloadItem(new MySnackItem(null, null), 1, 5);
            // The callback captures the adapter built here and passes it to handlePreloadReady
            // together with the adapter the callback receives.
            preLoadAdapter.preloadIncrementally(this, readyAdapter -> handlePreloadReady(preLoadAdapter, readyAdapter));
        }
        // One-shot idle handler
        return false;
    }
}
