/*
 * Shows a full-screen campaign dialog for a BannerMo passed in through start. onCreate reads the
 * banner from the intent and finishes at once when it is missing or lacks smallPicUrl2; otherwise
 * initdView binds it to the MinusCampaignDialog view and places the close button. Tapping the
 * dialog logs a click, opens the banner's actionUrl when there is one, then closes; the close
 * button only closes. Opening and finishing both use the alpha fade animations, and each resume
 * logs a banner show. Every method first offers its call to $surgeonFlag.
 */
package com.taobao.movie.android.app.ui.article;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.homepage.util.HomeLottieSwitchHelper;
import com.taobao.movie.android.common.minuscampaign.MinusCampaignDialog;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.BannerMo;

import unnamed.BannerTracker;
import unnamed.DensityUtil4;
import unnamed.Logger4;

public class DiscoveryGuideActivity extends BaseActivity {
    private static transient /* synthetic */ ISurgeon $surgeonFlag;

    /**
     * Fraction of the screen height used as the close button's bottom margin; on a 2000 px tall
     * screen it gives (int)(2000 × 0.12004802) = 240 px.
     */
    public final static float CLOSE_BOTTOM_RATE = 0.12004802F;

    private MinusCampaignDialog minusCampaignDialog;
    private BannerMo moInfoAlert;
    private View closeView;
    /**
     * Intent extra key shared by start and onCreate.
     */
    private static String BANNER_TAG = "DiscoveryGuideActivity_bannermo";

    /**
     * Must run after onCreate has loaded moInfoAlert, because onBind and the click listener both
     * read it. The second onBind argument comes from the home Lottie switch.
     */
    private void initdView() {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        minusCampaignDialog = findViewById(R.id.minus_dialog);
        minusCampaignDialog.onBind(moInfoAlert, HomeLottieSwitchHelper.Companion.getInstance().isLottieFeedEnabled());
        minusCampaignDialog.addOnClick(new View.OnClickListener() {
            private static transient /* synthetic */ ISurgeon $surgeonFlag;

            @Override
            public void onClick(View v) {
                if (InstrumentAPI.support($surgeonFlag, "1")) {
                    $surgeonFlag.surgeon$dispatch("1", new Object[]{this, v});
                    return;
                }

                // Navigation happens only for a non-empty actionUrl, but finish runs either way,
                // so any tap on the dialog dismisses the guide.
                if(!TextUtils.isEmpty(moInfoAlert.actionUrl)){
                    BannerTracker.trackBannerClick(moInfoAlert);
                    MovieNavigator.canOpenUrl(DiscoveryGuideActivity.this, moInfoAlert.actionUrl);
                }
                finish();
            }
        });
        closeView = findViewById(R.id.dialog_close);
        // The button is 30dp square and centred horizontally. If building these params throws, the
        // error is logged, the button keeps the layout's own placement, and its click listener is
        // still set.
        try{
            //关闭按钮按屏幕高度的固定比例放在底部
            FrameLayout.LayoutParams params=new FrameLayout.LayoutParams((int)DensityUtil4.dpToPxFloat(30),(int)DensityUtil4.dpToPxFloat(30));
            params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            params.setMargins(0,0,0,(int)(DensityUtil4.screenHeight()* CLOSE_BOTTOM_RATE));
            closeView.setLayoutParams(params);
        }catch (Exception e){
            Logger4.logError("DiscoveryGuideActivity", e);
        }
        closeView.setOnClickListener(new View.OnClickListener() {
            private static transient /* synthetic */ ISurgeon $surgeonFlag;

            @Override
            public void onClick(View v) {
                if (InstrumentAPI.support($surgeonFlag, "1")) {
                    $surgeonFlag.surgeon$dispatch("1", new Object[]{this, v});
                    return;
                }

                finish();
            }
        });
    }

    /**
     * The banner goes in as a serializable extra, and the new screen fades in with alpha_in and
     * alpha_out.
     */
    public static void start(Activity activity, BannerMo moInfoAlert) {
        if(InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[] {activity, moInfoAlert});
            return;
        }

        Intent intent = new Intent(activity, DiscoveryGuideActivity.class);
        intent.putExtra(BANNER_TAG, moInfoAlert);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }

    @Override
    public void finish() {
        if(InstrumentAPI.support($surgeonFlag, "5")) {
            $surgeonFlag.surgeon$dispatch("5", new Object[] {this});
            return;
        }

        super.finish();
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if(InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[] {this, savedInstanceState});
            return;
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_minus_campaign_dialog);
        setUTPageName("Page_DiscoveryGuide");
        moInfoAlert = (BannerMo) getIntent().getSerializableExtra(BANNER_TAG);
        // The banner must carry smallPicUrl2, or the activity finishes before any view is bound.
        // Finishing inside onCreate skips onResume, so show tracking never receives a null banner.
        if (moInfoAlert == null || TextUtils.isEmpty(moInfoAlert.smallPicUrl2)) {
            finish();
        } else {
            initdView();
            initdData();
        }
    }

    @Override
    protected int needSetStatusBarColor() {
        if (InstrumentAPI.support($surgeonFlag, "7")) {
            return ((Number)$surgeonFlag.surgeon$dispatch("7", new Object[]{this})).intValue();
        }
        return 0x66000000;
    }

    @Override
    protected void onResume() {
        if(InstrumentAPI.support($surgeonFlag, "6")) {
            $surgeonFlag.surgeon$dispatch("6", new Object[] {this});
            return;
        }
        super.onResume();
        // Runs on every resume, so coming back to this screen logs another show.
        BannerTracker.trackBannerShow(moInfoAlert);
    }

    private void initdData() {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this});
            return;
        }

    }
}
