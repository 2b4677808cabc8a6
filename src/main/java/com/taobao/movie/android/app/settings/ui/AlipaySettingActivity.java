/*
 * Shows the payment settings screen with one item for biometric payment verification. onCreate
 * registers the page for tracking, binds the item and fills its description from
 * AliPayBiotaVerifyHolder. When a target URL exists, the description is the joined texts of the
 * payment entries; otherwise it is a fixed not-supported message. The same URL is kept in
 * biotaVerifySchema and opened as a VIEW intent inside this app when the item is clicked, so
 * clicks do nothing when no URL was found. Surgeon-checked methods hand their call to the hook
 * when it accepts the method's key.
 */
package com.taobao.movie.android.app.settings.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.biz.AliPayBiotaVerifyModel;
import com.taobao.movie.android.commonui.component.BaseToolBarActivity;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.MToolBar;
import com.taobao.movie.android.home.R;

import java.util.List;

import unnamed.AliPayBiotaVerifyHolder;
import unnamed.CollectionUtils6;
import unnamed.ImmersionStatusBar;
import unnamed.Logger4;
import unnamed.PreferenceHelper;
import unnamed.UtTracker;
import unnamed.UtTracker3;

public class AlipaySettingActivity extends BaseToolBarActivity {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Page name and SPM value passed to UtTracker3 and to setUTPageName in onCreate.
     */
    public static final String SPM_PAGE_NAME = "Page_TppPaySettingView";
    public static final String SPM_PAGE_SPM = "tpppaysettingview";
    private static final String TAG = "AlipaySettingActivity";
    private View alipayBiotaItem;
    private TextView alipayBiotaItemDes;
    /**
     * Null until handleAlipaySettingInfo finds a target URL. Read by the click handler.
     */
    private String biotaVerifySchema;
    private MToolBar toolbar;

    private void handleAlipaySettingInfo() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        // There are three outcomes. No target URL gives the not-supported text, a URL with an
        // empty payment list gives an empty description, and otherwise the description is the
        // joined payment texts.
        if (AliPayBiotaVerifyHolder.INSTANCE.hasTargetUrl()) {
            AliPayBiotaVerifyModel verifyModel = AliPayBiotaVerifyHolder.INSTANCE.getVerifyModel();
            // Stored for onBiotaItemClick even when the payment list turns out empty.
            this.biotaVerifySchema = verifyModel.getTargetUrl();
            List<AliPayBiotaVerifyModel.PaymentModel> payments = verifyModel.getPayments();
            if (!CollectionUtils6.isEmpty(payments)) {
                StringBuilder sb = new StringBuilder();
                // Null entries and entries with empty text are skipped. A separator goes between
                // kept entries, for example texts "A" and "B" give
                // "A｜B".
                for (int i = 0; i < payments.size(); i++) {
                    AliPayBiotaVerifyModel.PaymentModel paymentModel = payments.get(i);
                    if (paymentModel != null && !TextUtils.isEmpty(paymentModel.getText())) {
                        if (sb.length() > 0) {
                            sb.append("｜");
                        }
                        sb.append(paymentModel.getText());
                    }
                }
                this.alipayBiotaItemDes.setText(sb.toString());
            } else {
                this.alipayBiotaItemDes.setText("");
            }
        } else {
            this.alipayBiotaItemDes.setText("该设备不支持生物支付");
        }
    }

    private void onBiotaItemClick(View view) {
        // A null or empty schema makes the click a no-op, with no tracking and no navigation.
        if (!TextUtils.isEmpty(this.biotaVerifySchema)) {
            // Writes a preference flag through PreferenceHelper before attempting navigation, so
            // it is recorded even if the launch fails.
            PreferenceHelper.putPreference(UtTracker.instance, "AlipayBiotaItemCLK", "alipaybiota.0", true);
            try {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(this.biotaVerifySchema));
                // Limits the intent to this app's own package, so only its own activities can
                // handle the URI.
                intent.setPackage(getPackageName());
                startActivity(intent);
            } catch (Exception e) {
                Logger4.d(TAG, e);
            }
        }
    }

    // Entry point used by the click listener class.
    public static void dispatchBiotaItemClick(AlipaySettingActivity activity, View view) {
        activity.onBiotaItemClick(view);
    }

    @Override
    public void initTitleBar(MTitleBar mTitleBar) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, mTitleBar});
            return;
        }
        // The title text comes from resources. The left button shows a back glyph and calls
        // onBackPressed.
        mTitleBar.setTitle(getString(R.string.setting_alipay_setting_title));
        mTitleBar.setLeftButtonText(getString(R.string.icon_font_titlebar_back));
        mTitleBar.setLineVisable(true);
        mTitleBar.setLeftButtonListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View view) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, view});
                    return;
                }
                AlipaySettingActivity.this.onBackPressed();
            }
        });
    }

    protected void initToolbar() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        // Must follow setContentView. No title is set on the toolbar itself here.
        MToolBar toolBarView = findViewById(R.id.toolbar);
        this.toolbar = toolBarView;
        toolBarView.setType(1);
        setSupportActionBar(this.toolbar);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, bundle});
            return;
        }
        // The page SPM is set before super.onCreate, ahead of the UT page name, which is set after
        // the layout.
        UtTracker3.instance.setPageSpm(SPM_PAGE_NAME, SPM_PAGE_SPM);
        ImmersionStatusBar.setTransparentStatusBar(getWindow());
        ImmersionStatusBar.setStatusBarDark(this, true);
        super.onCreate(bundle);
        setContentView(R.layout.activity_alipay_setting);
        setUTPageName(SPM_PAGE_NAME);
        initToolbar();
        this.alipayBiotaItem = findViewById(R.id.setting_alipay_biota_item);
        this.alipayBiotaItemDes = findViewById(R.id.setting_alipay_biota_item_des);
        this.alipayBiotaItem.setOnClickListener(v -> dispatchBiotaItemClick(this, v));
        // Runs last because it writes to alipayBiotaItemDes, which is bound just above.
        handleAlipaySettingInfo();
    }
}
