/*
 * Shows the account and security settings screen, with an identity certification item and an
 * account cancellation item. onCreate binds the views and wires both items to PageRouter pages
 * through the static dispatch methods. It then sets the certification status rows from the profile
 * held by UserProfileManager. Each onResume requests the profile again, and a successful result
 * repeats that status update. Every surgeon-checked method first offers its call to the class-wide
 * hook, and if the hook accepts the method's key, the hook takes the whole call.
 */
package com.taobao.movie.android.app.settings.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;
import com.taobao.movie.android.common.scheme.PageRouter;
import com.taobao.movie.android.commonui.component.BaseToolBarActivity;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.MToolBar;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.profile.model.UserProfile;

import unnamed.AppEntry;
import unnamed.ImmersionStatusBar;
import com.taobao.movie.android.common.userprofile.UserProfileManager;

public class AccountActivity extends BaseToolBarActivity {
    /**
     * Class-wide hook. The anonymous listeners declare their own, so their keys are separate from
     * these.
     */
    private static transient ISurgeon $surgeonFlag;
    private MToolBar toolbar;
    private View userCertifyItem;
    private LinearLayout userCertifyStatus;
    private TextView userCertifyStatusDes;
    private IconFontTextView userCertifyStatusIcon;
    private View userUnCertifyStatus;

    /**
     * Needs the view fields bound in onCreate. It is called from onCreate and, through
     * refreshCertifyStatus, after each successful profile request.
     */
    private void handleUserCertifyStatus() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        // The user counts as certified only when a profile exists and its certified field is
        // Boolean.TRUE. A missing profile, or a null or false field, gives the uncertified row.
        boolean certified = true;
        if (UserProfileManager.getInstance().getUserProfile() == null || Boolean.TRUE != UserProfileManager.getInstance().getUserProfile().certified) {
            certified = false;
        }
        // Exactly one of the two status rows is visible at a time.
        if (certified) {
            this.userUnCertifyStatus.setVisibility(View.GONE);
            this.userCertifyStatus.setVisibility(View.VISIBLE);
        } else {
            this.userUnCertifyStatus.setVisibility(View.VISIBLE);
            this.userCertifyStatus.setVisibility(View.GONE);
        }
    }

    private void onCertifyClick(View view) {
        PageRouter.openCertificatePage(this);
    }

    private void onUnsubscribeClick(View view) {
        PageRouter.openCancelAccountPage(this);
    }

    // Entry points used by the click listeners.
    public static void dispatchCertifyClick(AccountActivity activity, View view) {
        activity.onCertifyClick(view);
    }

    public static void dispatchUnsubscribeClick(AccountActivity activity, View view) {
        activity.onUnsubscribeClick(view);
    }

    /**
     * Package-level bridge so the profile callback in onResume can reach the private status
     * update.
     */
    static void refreshCertifyStatus(AccountActivity accountActivity) {
        accountActivity.handleUserCertifyStatus();
    }

    @Override
    public void initTitleBar(MTitleBar mTitleBar) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, mTitleBar});
            return;
        }
        // Sets the title, uses the back icon-font glyph as the left button text and turns the
        // title bar's line on.
        mTitleBar.setTitle("账户与安全");
        mTitleBar.setLeftButtonText(getString(R.string.icon_font_titlebar_back));
        mTitleBar.setLineVisable(true);
        // The left button behaves like the system back key.
        mTitleBar.setLeftButtonListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View view) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, view});
                    return;
                }
                AccountActivity.this.onBackPressed();
            }
        });
    }

    protected void initToolbar() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        // Must run after setContentView, since the toolbar is looked up in the inflated layout.
        MToolBar toolBarView = findViewById(R.id.toolbar);
        this.toolbar = toolBarView;
        toolBarView.setType(1);
        this.toolbar.setTitle("账户与安全");
        // Registers the configured toolbar as the activity's action bar.
        setSupportActionBar(this.toolbar);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, bundle});
            return;
        }
        // Status bar styling is applied to the window before super.onCreate and before the layout
        // is set.
        ImmersionStatusBar.setTransparentStatusBar(getWindow());
        ImmersionStatusBar.setStatusBarDark(this, true);
        super.onCreate(bundle);
        setContentView(R.layout.activity_account_setting);
        initToolbar();
        // Fields are bound before any listener or status update uses them. handleUserCertifyStatus
        // below would fail on null views if it were moved above these lookups.
        this.userUnCertifyStatus = findViewById(R.id.setting_user_uncertify_status);
        this.userCertifyItem = findViewById(R.id.setting_user_certify);
        this.userCertifyStatus = findViewById(R.id.setting_user_certify_status);
        this.userCertifyStatusIcon = findViewById(R.id.setting_user_certify_status_icon);
        this.userCertifyStatusDes = findViewById(R.id.setting_user_certify_status_des);
        // Clicks go through the static dispatch methods rather than calling the private handlers
        // directly.
        this.userCertifyItem.setOnClickListener(v -> dispatchCertifyClick(this, v));
        findViewById(R.id.setting_unsubscribe_item).setOnClickListener(v -> dispatchUnsubscribeClick(this, v));
        handleUserCertifyStatus();
        // The certification item is shown only when the config check for key
        // config_account_user_certify_switch matches the value "on". Otherwise it is set to GONE
        // and takes no space in the layout.
        this.userCertifyItem.setVisibility(!AppEntry.getNotifyGroups().isExpected("config_account_user_certify_switch", "on", true) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onResume() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        super.onResume();
        // Requests the profile on each resume. Only a success updates the screen; cache hits,
        // failures and the pre-execute step do nothing unless the hook takes them.
        UserProfileManager.getInstance().requestUserProfileForce(new MtopResultListener<UserProfile>() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void hitCache(boolean cached, @Nullable UserProfile userProfile) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "2")) {
                    surgeon.surgeon$dispatch("2", new Object[]{this, cached, userProfile});
                }
            }

            @Override
            public void onFail(int resultCode, int returnCode, String message) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "4")) {
                    surgeon.surgeon$dispatch("4", new Object[]{this, resultCode, returnCode, message});
                }
            }

            @Override
            public void onPreExecute() {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this});
                }
            }

            @Override
            public void onSuccess(@Nullable UserProfile userProfile) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "3")) {
                    surgeon.surgeon$dispatch("3", new Object[]{this, userProfile});
                } else {
                    // The passed profile is not used. The refresh re-reads UserProfileManager's
                    // current profile.
                    AccountActivity.refreshCertifyStatus(AccountActivity.this);
                }
            }
        });
    }
}
