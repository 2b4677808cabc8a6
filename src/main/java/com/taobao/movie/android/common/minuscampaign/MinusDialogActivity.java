/*
 * Shows one BannerMo in a MinusCampaignDialog as a popup activity. start packs the banner, the
 * Lottie flag and an optional popup action map into the intent. onCreate reads them back and
 * finishes at once when the banner is missing or has neither a small picture URL nor a cached
 * composition. Otherwise it binds the dialog and wires its buttons and tracking. FeatureToggle
 * stays enabled from a completed onCreate until onDestroy.
 */
package com.taobao.movie.android.common.minuscampaign;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieComposition;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.pictures.ut.DigitalAdDetectionUtil;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.BannerMo;

import java.io.Serializable;
import java.util.Map;

import unnamed.BannerTracker;
import unnamed.DensityUtil4;
import unnamed.FeatureToggle;
import unnamed.LottieCompositionCache2;
import unnamed.UtTracker2;

public class MinusDialogActivity extends PopupBaseActivity {
    /**
     * Intent extra keys shared by start and onCreate; both sides must use the same keys or the
     * extras read back as null or default.
     */
    private static String BANNER_TAG = "MinusDialogActivity_bannermo";
    /**
     * Fraction of screen height used as the close button's bottom margin: a 2340 px tall screen
     * gives (int)(2340×0.12004802) = 280.
     */
    public static final float CLOSE_BOTTOM_RATE = 0.12004802f;
    private static String USER_LOTTIE = "MinusDialogActivity_use_lottie";
    private MinusCampaignDialog minusCampaignDialog;
    private View closeView;
    private BannerMo moInfoAlert;
    private boolean useLottie;
    /**
     * Records whether this instance enabled FeatureToggle, so onDestroy disables it only after a
     * create that got that far, and only once.
     */
    private boolean toggleEnabled;



    /**
     * Reports the banner's impression tracking URL; it is called only from onCreate after the null
     * checks, so moInfoAlert is set.
     */
    private void initdData() {

        DigitalAdDetectionUtil.INSTANCE.onAdShowAndClick(moInfoAlert.impressionTrackingUrl,null);

    }

    private void initdView() {
        minusCampaignDialog = findViewById(R.id.minus_dialog);
        minusCampaignDialog.onBind(moInfoAlert, useLottie);
        minusCampaignDialog.addOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With an action URL, the click is tracked by button name when isPopupVailid is
                // false and by confirmBtnUt when it is true. The banner click is then recorded,
                // the target is opened via canOpenAny with the action and deeplink URLs, and the
                // click tracking URLs are reported.
                if (!TextUtils.isEmpty(moInfoAlert.actionUrl)) {
                    if (!isPopupVailid()) {
                        onUTButtonClick("minus_dialog_click");
                    }else {
                        confirmBtnUt(null, true);
                    }
                    UtTracker2.trackControlOnPage("Page_NowPlayingFilmList_ActivityAlert","BUTTON_CLICK",moInfoAlert.id);
                    BannerTracker.trackBannerClick(moInfoAlert);
                    MovieNavigator.canOpenAny(MinusDialogActivity.this, moInfoAlert.actionUrl,
                        moInfoAlert.deeplinkUrl);

                    DigitalAdDetectionUtil.INSTANCE.onAdShowAndClick(moInfoAlert.clickTrackingUrlList,null);
                }
                // An empty gmtModified adds a newuser_alert_click event, the counterpart of the
                // newuser_alert event sent in onCreate.
                if (TextUtils.isEmpty(moInfoAlert.gmtModified)) {
                    onUTButtonClick("newuser_alert_click");
                }
                // The popup closes on every confirm tap, even when there is no action URL.
                finish();
            }
        });

        closeView = findViewById(R.id.profile_item_right_arrow);
        FrameLayout.LayoutParams layoutParams =
            new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        layoutParams.setMargins(0, 0, 0, (int)(DensityUtil4.getScreenHeight() * CLOSE_BOTTOM_RATE));
        closeView.setLayoutParams(layoutParams);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onUTButtonClick("minus_dialog_finish");
                finish();
            }
        });

        itemPopupUt(minusCampaignDialog,null);
    }

    public static void start(Activity activity, BannerMo moInfoAlert, boolean useLottie) {
        Intent intent = new Intent(activity, MinusDialogActivity.class);
        intent.putExtra(BANNER_TAG, moInfoAlert);
        intent.putExtra(USER_LOTTIE, useLottie);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }

    /**
     * The popup action map is attached only when it is non-null and Serializable (a HashMap, for
     * example); otherwise the activity starts without it.
     */
    public static void start(Activity activity, BannerMo moInfoAlert, boolean useLottie,
        Map<String, JSONObject> actionWithContent) {
        Intent intent = new Intent(activity, MinusDialogActivity.class);
        intent.putExtra(BANNER_TAG, moInfoAlert);
        intent.putExtra(USER_LOTTIE, useLottie);
        if (actionWithContent != null && actionWithContent instanceof Serializable) {
            intent.putExtra("popupAction", (Serializable)actionWithContent);
        }
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }

    /**
     * Applies the fade transition on every exit, including the early finishes in onCreate.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }

    @Override
    protected int needSetStatusBarColor() {
        return 0x66333333;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_minus_campaign_dialog);

        if (isPopupVailid()) {
            setUTPageName("Page_MVHomePage");
        }else {
            setUTPageName("Page_MinusDialog");
        }
        startExpoTrack(this);
        moInfoAlert = (BannerMo) getIntent().getSerializableExtra(BANNER_TAG);
        // Without the extra, Lottie is allowed by default.
        useLottie = getIntent().getBooleanExtra(USER_LOTTIE, true);

        if (null == moInfoAlert) {
            finish();
            return ;
        }

        // Same cache lookup as MinusCampaignDialog.onBind; the activity stays open only if the
        // banner has a small picture URL or a cached composition.
        LottieComposition composition = LottieCompositionCache2.getComposition(
            moInfoAlert.localLottieUrl);
        if (TextUtils.isEmpty(moInfoAlert.smallPicUrl2) && composition == null) {
            finish();
            return ;
        }

        if (TextUtils.isEmpty(moInfoAlert.gmtModified)) {
            onUTButtonClick("newuser_alert");
        }
        initdView();
        initdData();
        FeatureToggle.enable();
        toggleEnabled = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (toggleEnabled) {
            FeatureToggle.disable();
            toggleEnabled = false;
        }
        // MinusHelper is notified on every destroy, including when onCreate finished early.
        MinusHelper.Companion.getInstance().popupNotify(true);

        // minusCampaignDialog stays null when onCreate finished before initdView.
        if (minusCampaignDialog != null) {
            minusCampaignDialog.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        BannerTracker.trackBannerShow(moInfoAlert);
    }
}
