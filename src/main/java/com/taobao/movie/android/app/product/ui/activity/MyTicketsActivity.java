/*
 * Hosts the ticket-list fragment under a toolbar and title bar, and decides where the back action
 * leads. Two flags from the launching intent drive this: the ordering flag defaults to true, and
 * the home flag is set only when the "backtohome" extra is exactly "true". onNewIntent reads both
 * flags again, so a reused instance follows its latest intent. On creation the activity also
 * clears any pending ticket-tab badge.
 */
package com.taobao.movie.android.app.product.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alipay.mobile.mpass.badge.BadgeManager;
import com.alipay.mobile.mpass.badge.ui.WidgetInfo;
import com.taobao.movie.android.app.ui.product.MyTicketsFragment;
import com.taobao.movie.android.commonui.component.BaseToolBarActivity;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.MToolBar;
import com.taobao.movie.android.home.R;

import unnamed.ActivityUtils;
import unnamed.MainTabNavigator;
import unnamed.StatusBarUtils;
import unnamed.TicketBadgeDataTransfer;

/**
 * 我的电影票容器类
 */
public class MyTicketsActivity extends BaseToolBarActivity
{
    private MyTicketsFragment ticketsFragment;

    private MToolBar toolbar;
    private boolean backToOrdering = true,backToHome = false;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The window and status bar style are set before super.onCreate and setContentView.
        StatusBarUtils.setupWindow(getWindow());
        StatusBarUtils.setStatusBarStyle(this,true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_tickets_container);
        setUTPageName("Page_MVTicketsList");
        initToolbar();

        backToOrdering = getIntent().getBooleanExtra("KEY_ORDER_BACK_TO_ORDERING", true);
        backToHome = "true".equals(getIntent().getStringExtra("backtohome"));
        ActivityUtils.addActivity(this);
        // On recreation the fragment manager restores the fragment, so a new one is added only on
        // a fresh start. Otherwise duplicates would stack in the container.
        if (savedInstanceState==null)
        {
            ticketsFragment = new MyTicketsFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.container, ticketsFragment).commit();
        }

        BadgeManager badgeManager = BadgeManager.getInstance(this);
        WidgetInfo widgetInfo = badgeManager.getWidgetInfoByWidgetId("TBMOVIE_TAB_TICKETS");
        // The badge transfer is installed and the badge acknowledged only when the ticket tab
        // shows a positive message count.
        if (widgetInfo != null && widgetInfo.getMsgCount() > 0) {
            badgeManager.setBadgeDataTransfer(new TicketBadgeDataTransfer());
            badgeManager.ackAll("TBMOVIE_TAB_TICKETS");
        }
    }

    protected void initToolbar()
    {
        toolbar = (MToolBar) findViewById(R.id.toolbar);
        toolbar.setType(1);
        setSupportActionBar(toolbar);
    }

    @Override
    public void initTitleBar(MTitleBar titleBar)
    {
        titleBar.setLeftButtonText(getString(R.string.iconf_back));
        titleBar.setLeftButtonListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The title bar's back button goes through the same routing as the system back
                // key.
                onBackPressed();
            }
        });
        titleBar.setLeftButtonVisable(View.VISIBLE);
        titleBar.setTitle(getString(R.string.my_tickets));
        titleBar.setLineVisable(true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        setIntent(intent);
        backToOrdering = getIntent().getBooleanExtra("KEY_ORDER_BACK_TO_ORDERING", true);
        backToHome = "true".equals(getIntent().getStringExtra("backtohome"));
        super.onNewIntent(intent);
    }

    @Override
    public void onBackPressed() {
        // Only the default case, ordering true and home false, does a plain back. For example,
        // "backtohome" set to "true" opens the "profile" tab first and then closes this screen.
        if (backToOrdering && !backToHome) {
            super.onBackPressed();
        } else {
            Bundle b = new Bundle();
            MainTabNavigator.navigateToTab(this, b, "profile");
            super.onBackPressed();
        }
    }

}
