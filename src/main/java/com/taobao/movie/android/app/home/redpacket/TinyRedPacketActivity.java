/*
 * Shows a full-screen red-packet popup built from the TinyRedPacketMo in the intent, in one of two
 * plans chosen by packetType. For PRIZE, the reward rows are built at once and the dialog button
 * starts a batch draw whose results refresh each row. For any other type, a tips card is shown
 * first, and a fully successful draw swaps it for the same dialog. Both draws go through
 * ProfileExtService with a listener whose hashCode is the request id, and onDestroy cancels by
 * that id. isRequesting blocks back and close while a draw is pending, and the dialog button's
 * text (DRAW_SUCCESS, DRAW_GOTO_USE) decides what the next tap does.
 */
package com.taobao.movie.android.app.home.redpacket;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.pictures.moimage.MoImageDownloader;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.home.popup.util.TinyRedPacketHelper;
import com.taobao.movie.android.common.Region.RegionExtServiceImpl;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.profile.model.BatchLotteryDrawResult;
import com.taobao.movie.android.integration.profile.model.BatchLotteryResult;
import com.taobao.movie.android.integration.profile.model.RedPacket;
import com.taobao.movie.android.integration.profile.model.RewardModel;
import com.taobao.movie.android.integration.profile.model.TinyRedPacketMo;
import com.taobao.movie.android.integration.profile.model.TinyRedPacketUtMo;
import com.taobao.movie.android.integration.profile.service.ProfileExtService;
import com.taobao.movie.android.net.listener.MtopResultSimpleListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.CollectionUtils6;
import unnamed.CollectorUtils;
import unnamed.DensityUtil4;
import unnamed.FeatureToggle;
import unnamed.LazyStream;
import unnamed.LifecycleRunnables;
import unnamed.Logger4;
import unnamed.ProfileExtServiceImpl;
import unnamed.ResourceUtils;
import unnamed.ServiceLocator;
import unnamed.ShapeBuilder;
import unnamed.SqmKeeper;
import unnamed.TrackEventBuilder;
import unnamed.ToastHelper2;
import unnamed.UiUtils;
import unnamed.UtTracker;

public class TinyRedPacketActivity extends BaseActivity {

    /**
     * Reward count at or above which the list counts as overflowing. Then the scroller height is
     * capped instead of fitting every row, and a 20dp spacer is appended after the rows.
     */
    private static final int BOUNDARY_OF_UI = 3;
    /**
     * Compared against pixel widths, not dp. Above it, the content gets 30dp side margins and the
     * tips card is 160dp narrower.
     */
    private static final int FOLD_SCREEN_WIDTH = 2000;
    /**
     * Only PLAN_PRIZE is ever compared; any other packetType, PACKET included, takes the tips-card
     * path.
     */
    private static final String PLAN_PRIZE = "PRIZE";
    private static final String PLAN_PACKET = "PACKET";
    /**
     * The dialog label's text doubles as state: onPrizeDraw, onPacketDraw, loadButtonBackground
     * and onCloseButton compare it against these two values.
     */
    private static final CharSequence DRAW_SUCCESS = "已领取";
    private static final CharSequence DRAW_GOTO_USE = "去使用";
    /**
     * Toast for a failed request, a null result, or a result with no batch message.
     */
    private static final String TOAST_TOO_HOT = "太火爆了，请再试一次吧";
    /**
     * dialog ui
     */
    private TextView dialogTextView;

    /**
     * Parent that receives the inflated reward rows and the overflow spacer; fitScreen sets its
     * side margins.
     */
    private ViewGroup dialogContentLayout;

    private ImageView dialogHeaderImg;

    private ImageView dialogMiddleImg;

    private ImageView dialogTailImg;

    /**
     * The dialog's bottom button. Its click runs onPrizeDraw in both plans, and draw results and
     * loadButtonBackground restyle its background.
     */
    private View dialogTailButtonContainerLayout;

    private View dialogTailLayout;

    /**
     * Whole dialog. It stays hidden in the packet plan until a successful draw, and its visibility
     * decides whether snapPositionByScreenSize restyles it.
     */
    private View dialogTotalLayout;

    /**
     * Shown while a PRIZE draw is pending; onPrizeDraw treats its visibility as the guard against
     * a second request.
     */
    private View dialogLoadingProgressView;

    private View dialogCloseView;

    /**
     * Its height is first estimated by fitMostlyScrollViewHeight, then replaced by
     * fitScrollerViewHeight once the header bitmap is known.
     */
    private ScrollView dialogScrollView;

    /**
     * packet tips ui
     */
    private View tipsTotalLayout;

    private View tipsButtonContainerLayout;

    private View tipsCloseView;

    private View tipsTextView;

    /**
     * When its bitmap arrives, adaptView resizes both this view and tipsTotalLayout to the
     * bitmap's aspect ratio.
     */
    private ImageView tipsBackgroundImageView;

    private View tipsLoadingProgressView;

    /**
     * service
     */
    private ProfileExtService profileExtService;

    /**
     * data
     */
    private TinyRedPacketMo tinyRedPacket;

    /**
     * One entry per reward, in drawRewards order, filled by preparePacketItems. refreshList
     * matches entries to draw results by lotteryMixId, and fitScrollerViewHeight measures their
     * bound views.
     */
    private List<TinyRedPacketItem> itemList = new ArrayList<>();

    /**
     * The user's region city code, read once in onCreate and sent with every draw request and
     * tracking event.
     */
    private String cityCode;

    /**
     * Passed to every row, so row events reach onItemEvent.
     */
    private RecyclerExtDataItem.OnItemEventListener<RedPacket> itemEventListener = this::onItemEvent;

    /**
     * request flag
     */
    private boolean isRequesting;

    /**
     * Set when the header bitmap arrives. From then on, fitMostlyScrollViewHeight returns at once,
     * so a later setBackground cannot replace the measured height with its estimate.
     */
    private boolean isHeaderImageDownloaded;

    /**
     * preDataPoint
     */
    private String pageSpm;

    /**
     * Launches only when there is at least one reward. Otherwise it logs and calls
     * popupNotify(null) instead, whereas onDestroy later reports true. The current spm travels as
     * an extra and becomes the prefix in prepareDataPoint.
     */
    public static void start(Activity activity, TinyRedPacketMo tinyRedPacket) {
        if (tinyRedPacket != null && !CollectionUtils6.isEmpty(tinyRedPacket.drawRewards)) {
            Intent intent = new Intent(activity, TinyRedPacketActivity.class);
            intent.putExtra(TinyRedPacketMo.class.getName(), tinyRedPacket);
            intent.putExtra("spm", UtTracker.instance.getSpm());
            activity.startActivity(intent);
            activity.overridePendingTransition(com.taobao.movie.android.business.R.anim.alpha_in,
                    com.taobao.movie.android.business.R.anim.alpha_out);
        } else {
            Logger4.e("PopupManager", "TinyRedPacketActivity start drawRewards==null");
            TinyRedPacketHelper.Companion.getInstance().popupNotify(null);
        }
    }

    /**
     * The payload is checked before services, views or listeners are set up. A null payload, empty
     * drawRewards or blank packetType finishes at once, so later methods may rely on
     * tinyRedPacket, its rewards and packetType.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tiny_red_packet_activity);
        setUTPageName("Page_All");
        setUTPageEnable(true);
        startExpoTrack(this);
        // The extra key is the class name, the same key start() writes.
        tinyRedPacket = (TinyRedPacketMo) getIntent().getSerializableExtra(TinyRedPacketMo.class.getName());
        pageSpm = getIntent().getStringExtra("spm");
        if (tinyRedPacket == null || CollectionUtils6.isEmpty(tinyRedPacket.drawRewards) || TextUtils.isEmpty(tinyRedPacket.packetType)) {
            finish();
            Logger4.e("PopupManager",
                    "TinyRedPacketActivity start tinyRedPacket或tinyRedPacket.drawRewards或tinyRedPacket.packetType是空");
            return;
        }
        Logger4.e("PopupManager", "TinyRedPacketActivity 弹窗展示逻辑开始start");
        // Falls back to a local implementation when the locator has none, so profileExtService is
        // non-null from here until the activity ends.
        ProfileExtService profileExtService = (ProfileExtService) ServiceLocator.getService(ProfileExtService.class.getName());
        this.profileExtService = profileExtService != null
                ? profileExtService : new ProfileExtServiceImpl();
        RegionExtService regionExtService = (RegionExtService) ServiceLocator.getService(RegionExtService.class.getName());
        if (regionExtService == null) {
            regionExtService = new RegionExtServiceImpl();
        }
        cityCode = regionExtService.getUserRegion().cityCode;

        // Exposure is logged only on first creation; a recreation from saved state logs
        // RedPacketRecover instead. The tips plan logs a different exposure event here, and logs
        // RedPacketAlertShow only after a successful draw.
        if (savedInstanceState == null) {
            String eventName = isPlanPrize() ? "RedPacketAlertShow" : "RedPacketAlertMaskAlertExpose";
            onUTButtonClick(eventName,
                    "vip_level", tinyRedPacket.userLevel,
                    "points", String.valueOf(tinyRedPacket.happyCoin),
                    "city", cityCode,
                    "lottery_session_id", tinyRedPacket.trackId,
                    "track_info", tinyRedPacket.trackInfo,
                    "package_type", tinyRedPacket.packetType,
                    "lottery_mix_id", replaceLotteryMixIds());
        } else {
            onUTButtonClick("RedPacketRecover");
        }

        tipsTextView = findViewById(R.id.tv_tiny_red_packet_tips);
        tipsCloseView = findViewById(R.id.btn_tiny_red_packet_tips_close);
        dialogTailImg = findViewById(R.id.tail_bg);
        dialogTextView = findViewById(R.id.tv_tail);
        dialogHeaderImg = findViewById(R.id.head_bg);
        dialogMiddleImg = findViewById(R.id.middle_bg);
        dialogCloseView = findViewById(R.id.dialog_close);
        tipsTotalLayout = findViewById(R.id.rl_tiny_red_packet_tips);
        dialogTailLayout = findViewById(R.id.layout_tail);
        dialogScrollView = findViewById(R.id.red_packet_item_scroller);
        dialogTotalLayout = findViewById(R.id.rl_tiny_red_packet_dialog);
        dialogContentLayout = this.findViewById(R.id.red_packet_container);
        tipsBackgroundImageView = findViewById(R.id.iv_bg_tiny_red_packet_tips);
        tipsLoadingProgressView = findViewById(R.id.pg_tiny_red_packet_tips_loading);
        dialogLoadingProgressView = findViewById(R.id.pg_tail_loading);
        tipsButtonContainerLayout = findViewById(R.id.layout_button_tips_container);
        dialogTailButtonContainerLayout = findViewById(R.id.layout_tail_button_container);

        // Both close buttons share one handler. The dialog button draws in the PRIZE plan and the
        // tips button draws in the other plan, and both handle DRAW_GOTO_USE.
        tipsCloseView.setOnClickListener(onCloseClickListener);
        dialogCloseView.setOnClickListener(onCloseClickListener);
        dialogTailButtonContainerLayout.setOnClickListener(onPrizeDrawAllClickListener);
        tipsButtonContainerLayout.setOnClickListener(onPacketDrawAllClickListener);
        // Margins come from the current screen width; onConfigurationChanged applies them again
        // for a new width.
        fitScreen(DensityUtil4.screenWidth() > FOLD_SCREEN_WIDTH);

        // PRIZE builds the reward rows now. Otherwise the dialog is hidden behind the tips card,
        // whose background downloads and whose button gets a fixed 24dp-corner gradient;
        // mPacketListener builds the rows only after a successful draw.
        if (isPlanPrize()) {
            preparePacketItems();
        } else {
            dialogTotalLayout.setVisibility(View.INVISIBLE);
            dialogCloseView.setVisibility(View.INVISIBLE);
            tipsTotalLayout.setVisibility(View.VISIBLE);
            tipsCloseView.setVisibility(View.VISIBLE);
            loadSimpleImage(tipsBackgroundImageView, tinyRedPacket.obscurationUrl);
            ShapeBuilder.create().
                    gradient(GradientDrawable.Orientation.LEFT_RIGHT, -71998, -81558)
                    .cornerRadius(DensityUtil4.dpToPx(24))
                    .into(tipsButtonContainerLayout);
        }
        // Paired with disable() in onDestroy, which is skipped after the early finish.
        FeatureToggle.enable();
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while a draw is pending; both listeners clear isRequesting on success
        // and on failure.
        if (isRequesting) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The new screenWidthDp is converted with dpToPxFloat before snapPositionByScreenSize
        // compares it with FOLD_SCREEN_WIDTH. The relayout is handed to LifecycleRunnables rather
        // than run inline.
        final int containerWidth = (int) DensityUtil4.dpToPxFloat(newConfig.screenWidthDp);
        LifecycleRunnables.runOnLifecycle(this, () -> snapPositionByScreenSize(containerWidth));
    }

    @Override
    protected void onDestroy() {
        // profileExtService is set only when onCreate goes past the early finish.
        if (profileExtService != null) {
            FeatureToggle.disable();
        }
        // Cancels any pending draw, using the same hashCode ids that onPrizeDraw and onPacketDraw
        // passed as request ids.
        if (profileExtService != null && mPrizeListener != null) {
            profileExtService.cancel(mPrizeListener.hashCode());
        }
        if (profileExtService != null && mPacketListener != null) {
            profileExtService.cancel(mPacketListener.hashCode());
        }
        Logger4.e("PopupManager", "TinyRedPacketActivity onDestroy 页面关闭");
        // Runs on every destroy, including the early finish in onCreate.
        TinyRedPacketHelper.Companion.getInstance().popupNotify(true);
        super.onDestroy();
    }

    /**
     * Like back, refuses to close while a draw is pending, and fades out instead of using the
     * default transition.
     */
    private void close() {
        if (isRequesting) {
            return;
        }
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

//---------------------------------------------ui--------------------------------------------------

    // 供图片下载回调在主线程设置图片
    static void adaptImageBitmap(TinyRedPacketActivity activity, ImageView imageView, Bitmap sourceBitmap) {
        activity.adaptView(imageView, sourceBitmap);
    }

    /**
     * Results that arrive after the activity is gone are dropped. The header bitmap also sizes the
     * scroller below it, and the tips background resizes the tips card. Sizing happens before the
     * bitmap is set; other image ids only get the bitmap.
     */
    private void adaptView(final ImageView imageView, final Bitmap sourceBitmap) {
        if (sourceBitmap == null || imageView == null) {
            return;
        }
        if (!UiUtils.isActivityAlive(this)) {
            return;
        }
        final int imageId = imageView.getId();
        if (imageId == R.id.head_bg) {
            // The flag is set first, so a later fitMostlyScrollViewHeight call, such as from
            // setBackground, stops overriding the height computed from this bitmap.
            isHeaderImageDownloaded = true;
            fitScrollerViewHeight(imageView, sourceBitmap);
        } else if (imageId == R.id.iv_bg_tiny_red_packet_tips) {
            fitPacketSize(sourceBitmap);
        }
        try {
            imageView.setImageBitmap(sourceBitmap);
        } catch (Throwable e) {
            Logger4.e("Exception", e.getMessage());
        }
    }

    /**
     * Paints a solid color. The middle band gets a plain ColorDrawable. The tail gets a bitmap of
     * dialog width by 82dp with 12dp rounded corners, and fitTailHeight pulls it up 12dp. Any
     * Throwable, such as from parseColor, is logged and leaves the view as it was.
     */
    private void adaptView(final ImageView imageView, final String pureColor) {
        try {
            int intColor = ResourceUtils.parseColor(pureColor);
            final int imageId = imageView.getId();
            if (imageId == R.id.middle_bg) {
                imageView.setImageDrawable(new ColorDrawable(intColor));
            } else if (imageId == R.id.tail_bg) {
                RoundedBitmapDrawable roundedBitmapDrawable;
                // RGB_565 has no alpha channel, which suits an opaque fill; the rounded corners
                // come from the drawable, not from the bitmap.
                Bitmap bitmap = Bitmap.createBitmap(getViewWidth(), DensityUtil4.dpToPx(82), Bitmap.Config.RGB_565);
                bitmap.eraseColor(intColor);
                roundedBitmapDrawable = createRoundedDrawable(bitmap, DensityUtil4.dpToPx(12));
                imageView.setImageDrawable(roundedBitmapDrawable);
                fitTailHeight();
            }
        } catch (Throwable e) {
            Logger4.e("Exception", e.getMessage());
        }

    }

    private RoundedBitmapDrawable createRoundedDrawable(Bitmap bitmap, int cornerRadius) {
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
        drawable.setCornerRadius(cornerRadius);
        return drawable;
    }

    private int getViewWidth() {
        // Dialog content width: the screen width minus 60dp. It is used for the tail bitmap,
        // header scaling and the tips card.
        return DensityUtil4.screenWidth() - (int) DensityUtil4.dpToPxFloat(60);
    }

    private boolean isOverBoundary() {
        // Null-safe. Two rewards still fit in full; three or more (size >= BOUNDARY_OF_UI) switch
        // to the capped layout.
        return tinyRedPacket != null && CollectionUtils6.size(tinyRedPacket.drawRewards) >= BOUNDARY_OF_UI;
    }

    private boolean isPlanPrize() {
        // Null-safe; any packetType other than PRIZE counts as the packet plan.
        return tinyRedPacket != null && TextUtils.equals(tinyRedPacket.packetType, PLAN_PRIZE);
    }

    /**
     * Scales the tips card and its background to the bitmap's aspect ratio. Width is
     * getViewWidth() minus 24dp, and minus another 160dp on wide screens. Height is bitmapHeight *
     * width / bitmapWidth, with the multiply first so integer division keeps precision: a 750x1000
     * bitmap at width 900 gives 1000*900/750 = 1200. A zero-width or recycled bitmap returns
     * early.
     */
    private void fitPacketSize(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled() || bitmap.getWidth() == 0) {
            return;
        }
        final boolean fitFoldScreen = DensityUtil4.screenWidth() > FOLD_SCREEN_WIDTH;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tipsTotalLayout.getLayoutParams();
        int totalLayoutWidth = getViewWidth() - DensityUtil4.dpToPx(24) - (fitFoldScreen ? DensityUtil4.dpToPx(160) : 0);
        int totalLayoutHeight = bitmap.getHeight() * totalLayoutWidth / bitmap.getWidth();
        layoutParams.width = totalLayoutWidth;
        layoutParams.height = totalLayoutHeight;
        tipsTotalLayout.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tipsBackgroundImageView.getLayoutParams();
        params.width = totalLayoutWidth;
        params.height = totalLayoutHeight;
        tipsBackgroundImageView.setLayoutParams(params);
    }

    /**
     * Estimates the scroller height before the header bitmap is known, at 84dp per row. Under the
     * boundary, the height is rows * 84dp + 10dp, e.g. 2 rows give 178dp. At or over it, the count
     * stops at BOUNDARY_OF_UI and the last row is swapped for 42dp: 3*84 - 84 + 42 = 210dp, two
     * rows plus half of a third.
     */
    private void fitMostlyScrollViewHeight() {
        if (isHeaderImageDownloaded) {
            return;
        }
        boolean isOverBoundary = isOverBoundary();
        int rewardCount = isOverBoundary ? BOUNDARY_OF_UI : CollectionUtils6.size(itemList);
        int totalHeight = 0;
        int itemHeight = 0;
        for (int i = 0; i < rewardCount; i++) {
            // itemHeight is recorded so the over-boundary branch can subtract one row; with zero
            // rows it stays 0 and only the 10dp is added.
            itemHeight = DensityUtil4.dpToPx(84);
            totalHeight += itemHeight;
        }
        if (isOverBoundary) {
            totalHeight -= itemHeight;
            totalHeight += DensityUtil4.dpToPx(42f);
        } else {
            totalHeight += DensityUtil4.dpToPx(10f);
        }
        LinearLayout.LayoutParams scrollLayoutParams = (LinearLayout.LayoutParams) dialogScrollView.getLayoutParams();
        scrollLayoutParams.height = totalHeight;
        dialogScrollView.setLayoutParams(scrollLayoutParams);
    }

    private void fitTailHeight() {
        // The negative 12dp top margin pulls the tail up over the band above it; the tail bitmap
        // also has 12dp corners.
        if (dialogTailLayout != null && dialogTailLayout.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dialogTailLayout.getLayoutParams();
            layoutParams.topMargin = -(int) DensityUtil4.dpToPxFloat(12);
            dialogTailLayout.setLayoutParams(layoutParams);
        }
    }

    /**
     * Once the header bitmap is known, scales the header view to dialog width, then sets the
     * scroller height and a top margin of headerHeight - 31dp, so the list starts 31dp above the
     * header's bottom. Under the boundary, the height is the sum of the rows' measured heights
     * plus 10dp; a row with no bound holder or itemView counts as 0. At or over the boundary, the
     * height is a fixed 236dp.
     */
    private void fitScrollerViewHeight(View imageView, Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled() && bitmap.getWidth() != 0
                && dialogScrollView != null
                && dialogScrollView.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            int bitmapWidth = getViewWidth();
            // e.g. a 1000x400 bitmap at a width of 900 gives 400*900/1000 = 360px for the header.
            int bitmapHeight = bitmap.getHeight() * bitmapWidth / bitmap.getWidth();
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.height = bitmapHeight;
            imageView.setLayoutParams(layoutParams);
            int totalHeight = 0;
            boolean isOverBoundary = isOverBoundary();
            if (!isOverBoundary) {
                int rewardCount = CollectionUtils6.size(itemList);
                for (int i = 0; i < rewardCount; i++) {
                    TinyRedPacketItem redPacketItem = CollectionUtils6.get(itemList, i);
                    int itemHeight = redPacketItem == null || redPacketItem.getBoundHolder() == null
                            || ((TinyRedPacketItem.ViewHolder) redPacketItem.getBoundHolder()).itemView == null ?
                            0 : itemList.get(i).getBoundHolder().itemView.getHeight();
                    totalHeight += itemHeight;
                }
            } else {
                totalHeight = DensityUtil4.dpToPx(236);
            }

            if (isOverBoundary) {
                totalHeight += DensityUtil4.dpToPx(0f);
            } else {
                totalHeight += DensityUtil4.dpToPx(10f);
            }
            LinearLayout.LayoutParams scrollLayoutParams = (LinearLayout.LayoutParams) dialogScrollView.getLayoutParams();
            scrollLayoutParams.height = totalHeight;
            scrollLayoutParams.topMargin = bitmapHeight - (int) DensityUtil4.dpToPxFloat(31);
            dialogScrollView.setLayoutParams(scrollLayoutParams);
        }

    }

    /**
     * Sets 30dp side margins on wide screens and 0 otherwise, so a later call for a narrower width
     * removes them. Returns early unless the container sits in a FrameLayout.
     */
    private void fitScreen(boolean isFolding) {
        if (dialogContentLayout == null || !(dialogContentLayout.getLayoutParams() instanceof FrameLayout.LayoutParams)) {
            return;
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) dialogContentLayout.getLayoutParams();
        layoutParams.leftMargin = DensityUtil4.dpToPx(isFolding ? 30 : 0);
        layoutParams.rightMargin = DensityUtil4.dpToPx(isFolding ? 30 : 0);
        dialogContentLayout.setLayoutParams(layoutParams);
    }

//---------------------------------------------net--------------------------------------------------

    private MtopResultSimpleListener<BatchLotteryDrawResult> mPrizeListener = new MtopResultSimpleListener<BatchLotteryDrawResult>() {
        // Result of a PRIZE draw. Only batchStatusV2 'success' restyles the button and sets
        // DRAW_SUCCESS, after which onPrizeDraw ignores taps. 'part_success' and other statuses
        // keep the label and toast the server message, or TOAST_TOO_HOT when it is empty or the
        // result is null.
        @Override
        public void onSuccess(@Nullable BatchLotteryDrawResult result) {
            super.onSuccess(result);
            boolean isSuccess = result != null && TextUtils.equals(result.getBatchStatusV2(), "success");
            statisticRedPacketAlertDrawStatusClick(isSuccess);
            // Cleared for every status, so close and back work again.
            isRequesting = false;
            dialogTextView.setVisibility(View.VISIBLE);
            dialogLoadingProgressView.setVisibility(View.INVISIBLE);
            if (result != null && TextUtils.equals(result.getBatchStatusV2(), "success")) {
                // The fixed success gradient; mPacketListener and loadButtonBackground use the
                // same one for DRAW_SUCCESS.
                ShapeBuilder.create().
                        gradient(GradientDrawable.Orientation.LEFT_RIGHT, -3158065, -4278602)
                        .cornerRadius(DensityUtil4.dpToPx(20))
                        .into(dialogTailButtonContainerLayout);
                dialogTextView.setText(DRAW_SUCCESS);
                ToastHelper2.showToast(Toast.LENGTH_SHORT, "领取成功", false);
            } else if (result != null && TextUtils.equals(result.getBatchStatusV2(), "part_success")) {
                ToastHelper2.showToast(Toast.LENGTH_SHORT, TextUtils.isEmpty(result.getBatchMessageV2()) ?
                        TOAST_TOO_HOT : result.getBatchMessageV2(), false);
            } else {
                if (result == null) {
                    ToastHelper2.showToast(Toast.LENGTH_SHORT, TOAST_TOO_HOT, false);
                } else {
                    ToastHelper2.showToast(Toast.LENGTH_SHORT, TextUtils.isEmpty(result.getBatchMessageV2()) ?
                            TOAST_TOO_HOT : result.getBatchMessageV2(), false);
                }
            }

            // Runs after the label is set. With exactly one draw result, updateButtonGotoUse
            // replaces DRAW_SUCCESS with DRAW_GOTO_USE and restyles the button; with several,
            // DRAW_SUCCESS stays.
            if (result != null && (TextUtils.equals(result.getBatchStatusV2(), "success")
                    || TextUtils.equals(result.getBatchStatusV2(), "part_success"))) {
                refreshList(result);
                updateButtonGotoUse(result);
            }
        }

        // The label and progress are restored and the label text stays the same, so the user can
        // tap again.
        @Override
        public void onFail(int code, int subCode, String message) {
            super.onFail(code, subCode, message);
            isRequesting = false;
            dialogLoadingProgressView.setVisibility(View.INVISIBLE);
            dialogTextView.setVisibility(View.VISIBLE);
            ToastHelper2.showToast(Toast.LENGTH_SHORT, TOAST_TOO_HOT, false);
            statisticRedPacketAlertDrawStatusClick(false);
        }
    };

    private MtopResultSimpleListener<BatchLotteryDrawResult> mPacketListener = new MtopResultSimpleListener<BatchLotteryDrawResult>() {
        // Only full 'success' opens the dialog; part_success and any other status go to fail(),
        // leaving the tips card up. Order matters: setCode writes codes into drawRewards before
        // preparePacketItems builds rows from them, and refreshList needs the itemList that
        // preparePacketItems just filled.
        @Override
        public void onSuccess(@Nullable BatchLotteryDrawResult result) {
            super.onSuccess(result);
            boolean isSuccess = result != null && TextUtils.equals(result.getBatchStatusV2(), "success");
            statisticRedPacketAlertDrawStatusClick(isSuccess);
            isRequesting = false;
            if (isSuccess) {
                dialogTotalLayout.setVisibility(View.VISIBLE);
                dialogCloseView.setVisibility(View.VISIBLE);
                tipsTotalLayout.setVisibility(View.INVISIBLE);
                tipsCloseView.setVisibility(View.INVISIBLE);
                ShapeBuilder.create().
                        gradient(GradientDrawable.Orientation.LEFT_RIGHT, -3158065, -4278602)
                        .cornerRadius(DensityUtil4.dpToPx(20))
                        .into(dialogTailButtonContainerLayout);
                dialogTextView.setText(DRAW_SUCCESS);
                setCode(result);
                preparePacketItems();
                refreshList(result);
                tipsLoadingProgressView.setVisibility(View.INVISIBLE);
                // Logs the dialog exposure that onCreate did not log for the tips plan.
                if (!isPlanPrize()) {
                    onUTButtonClick("RedPacketAlertShow",
                            "vip_level", tinyRedPacket.userLevel,
                            "points", String.valueOf(tinyRedPacket.happyCoin),
                            "city", cityCode,
                            "lottery_session_id", tinyRedPacket.trackId,
                            "track_info", tinyRedPacket.trackInfo,
                            "package_type", tinyRedPacket.packetType,
                            "lottery_mix_id", replaceLotteryMixIds());
                }
                // With a single draw result this sets DRAW_GOTO_USE, and the dialog button, wired
                // to onPrizeDraw, then routes to gotoUse.
                updateButtonGotoUse(result);
            } else {
                fail(result);
            }
        }

        @Override
        public void onFail(int code, int subCode, String message) {
            super.onFail(code, subCode, message);
            isRequesting = false;
            fail(null);
            statisticRedPacketAlertDrawStatusClick(false);
        }

        // Restores the tips button and hides its progress. The server's batch message is preferred
        // over TOAST_TOO_HOT.
        private void fail(BatchLotteryDrawResult result) {
            if (result == null) {
                ToastHelper2.showToast(Toast.LENGTH_SHORT, TOAST_TOO_HOT, false);
            } else {
                ToastHelper2.showToast(Toast.LENGTH_SHORT, TextUtils.isEmpty(result.getBatchMessageV2()) ?
                        TOAST_TOO_HOT : result.getBatchMessageV2(), false);
            }
            tipsLoadingProgressView.setVisibility(View.INVISIBLE);
            tipsTextView.setVisibility(View.VISIBLE);
        }

        // Copies the first reward's code from each matched draw result onto the RedPacket with the
        // same lotteryMixId in drawRewards. Rewards with no match, no rewards, or a null first
        // reward keep their current code.
        private void setCode(@NonNull BatchLotteryDrawResult result) {
            Map<String, BatchLotteryResult> batchLotteryResultMap = getBatchLotteryResultMap(result);
            final List<RedPacket> redPackets = tinyRedPacket.drawRewards;
            for (RedPacket item : redPackets) {
                BatchLotteryResult batchLotteryResult = batchLotteryResultMap.get(item.lotteryMixId);
                if (batchLotteryResult != null) {
                    if (!CollectionUtils6.isEmpty(batchLotteryResult.getRewards())
                            && CollectionUtils6.get(batchLotteryResult.getRewards(), 0) != null) {
                        item.code = CollectionUtils6.get(batchLotteryResult.getRewards(), 0).code;
                    }
                }
            }
        }
    };

    /**
     * Starts a download whose callback reaches adaptView on the UI thread. An empty URL, a null
     * view or a dead activity skips the request and leaves the view as it is.
     */
    private void loadSimpleImage(final ImageView imageView, String url) {
        if (TextUtils.isEmpty(url) || imageView == null) {
            return;
        }
        if (!UiUtils.isActivityAlive(this)) {
            return;
        }
        MoImageDownloader.with()
                .load(url)
                .download(new ImageDownloadCallback(this, imageView));
    }

    /**
     * Same guards as loadSimpleImage, but the color is applied at once, with no download.
     */
    private void loadColorImage(final ImageView imageView, String color) {
        if (TextUtils.isEmpty(color) || imageView == null) {
            return;
        }
        if (!UiUtils.isActivityAlive(this)) {
            return;
        }
        adaptView(imageView, color);
    }

    /**
     * The jump target comes from the first reward only. An empty string means there is nothing to
     * open, and gotoUse then does nothing.
     */
    private String getUrl() {
        String url = "";
        if (tinyRedPacket == null || CollectionUtils6.isEmpty(tinyRedPacket.drawRewards)) {
            return url;
        }
        RedPacket packet = tinyRedPacket.drawRewards.get(0);
        if (packet == null) {
            return "";
        }
        // A non-empty jumpUrl takes precedence. Otherwise pageCode picks a built-in scheme with
        // showId or cinemaId appended, and an unknown pageCode leaves the URL empty.
        if (packet.jumpBtn != null && !TextUtils.isEmpty(packet.jumpBtn.jumpUrl)) {
            url = packet.jumpBtn.jumpUrl;
        } else if (packet.jumpBtn != null) {
            if ("show_detail".equals(packet.jumpBtn.pageCode)) {
                url = "tbmovie://taobao.com/showdetail?showid=" +
                        packet.jumpBtn.showId;
            } else if ("schedule_page".equals(packet.jumpBtn.pageCode)) {
                url = "tbmovie://taobao.com/selectschedule?cinemaid=" +
                        packet.jumpBtn.cinemaId;
            } else if ("home_page".equals(packet.jumpBtn.pageCode)) {
                url = "tbmovie://taobao.com/home";
            }
        }
        return url;
    }

    /**
     * With an empty URL nothing happens and the popup stays open. Otherwise it opens the URL and
     * finishes, then logs a use click for the first reward at index 1.
     */
    private void gotoUse() {
        String url = getUrl();
        if (!TextUtils.isEmpty(url)) {
            MovieNavigator.canOpenUrl(this, url);
            // finish() only schedules the close, so the tracking below still runs.
            finish();

            if (tinyRedPacket == null || CollectionUtils6.isEmpty(tinyRedPacket.drawRewards)) {
                return;
            }

            RedPacket item = tinyRedPacket.drawRewards.get(0);
            if (item == null) {
                return;
            }

            TinyRedPacketUtMo tinyRedPacketUtMo = new TinyRedPacketUtMo(tinyRedPacket.happyCoin,
                    tinyRedPacket.userLevel, tinyRedPacket.trackId, cityCode, tinyRedPacket.packetType);

            TrackEventBuilder.newClick(UtTracker.instance, "Page_All", "RedPacketAlertItemUseButtonClick")
                    .y(
                            "lottery_mix_id", item.lotteryMixId,
                            "lotteryMixId", item.lotteryMixId,
                            "vip_level", tinyRedPacketUtMo.userLevel,
                            "points", String.valueOf(tinyRedPacketUtMo.happyCoin),
                            "city", tinyRedPacketUtMo.cityCode,
                            "lottery_session_id", tinyRedPacketUtMo.trackId,
                            "track_info", item.trackInfo, "index", "1", "canDraw", "1",
                            "coupon_code", item.code,
                            "page_code", item.jumpBtn != null ? item.jumpBtn.pageCode : null,
                            "cinema_id", item.jumpBtn != null ? item.jumpBtn.cinemaId : null,
                            "show_id", item.jumpBtn != null ? item.jumpBtn.showId : null,
                            "package_type", tinyRedPacketUtMo.packetType
                    )
                    .n();
        }

    }

//---------------------------------------------logic------------------------------------------------

    private void preparePacketItems() {
        // Builds one view per reward straight into dialogContentLayout. Each row is inflated,
        // attached, given a 1-based index, bound, and kept in itemList. Each call appends rows, so
        // it runs once per plan: from onCreate for PRIZE, or from a successful packet draw.
        TinyRedPacketUtMo tinyRedPacketUtMo = new TinyRedPacketUtMo(tinyRedPacket.happyCoin,
                tinyRedPacket.userLevel, tinyRedPacket.trackId, cityCode, tinyRedPacket.packetType);
        for (RedPacket item : tinyRedPacket.drawRewards) {
            TinyRedPacketItem redPacketItem = new TinyRedPacketItem(item, tinyRedPacketUtMo,
                    itemEventListener);
            TinyRedPacketItem.ViewHolder holder = new TinyRedPacketItem.ViewHolder(
                    getLayoutInflater().inflate(redPacketItem.getLayoutId(),
                            dialogContentLayout, false));
            dialogContentLayout.addView(holder.itemView);
            redPacketItem.setIndex(tinyRedPacket.drawRewards.indexOf(item) + 1);
            redPacketItem.loadData(holder);
            itemList.add(redPacketItem);

            // A reward that arrives with canDraw false is reported as a draw success with canDraw
            // 0. The isStatisticSuccess flag on the RedPacket limits this to one report per
            // object.
            if (!item.canDraw && !item.isStatisticSuccess) {
                item.isStatisticSuccess = true;
                onUTButtonClick("RedPacketAlertItemDrawSuccess",
                        "lotteryMixId", item.lotteryMixId,
                        "vip_level", redPacketItem.getUtMo().userLevel,
                        "points", redPacketItem.getUtMo().happyCoin + "",
                        "city", redPacketItem.getUtMo().cityCode,
                        "lottery_session_id", redPacketItem.getUtMo().trackId,
                        "track_info", redPacketItem.getData().trackInfo,
                        "index", redPacketItem.getIndex() + "",
                        "canDraw", "0",
                        "coupon_code", item.code);
            }
        }

        // 超出边界时在底部追加一个占位View
        if (isOverBoundary()) {
            View view = new View(TinyRedPacketActivity.this);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil4.dpToPx(20));
            dialogContentLayout.addView(view, layoutParams);
        }

        // Posted, so backgrounds and the scroller estimate run on a later UI-thread turn, after
        // the rows above are added.
        dialogTotalLayout.post(() -> setBackground(dialogHeaderImg, dialogTailImg, dialogMiddleImg));
    }

    private boolean onItemEvent(int eventType, RedPacket data, Object extraData) {
        // Only events whose type equals TinyRedPacketItem.viewType navigate, to the 'myfcode'
        // action; false is returned for every event.
        if (eventType == TinyRedPacketItem.viewType) {
            MovieNavigator.gotoActionAuto(this, "myfcode", null);
        }
        return false;
    }

    /**
     * Indexes the draw results by lotteryMixId, then refreshes only the rows whose id is present;
     * other rows keep their state. A null result or an empty result list does nothing.
     */
    private void refreshList(@Nullable BatchLotteryDrawResult result) {
        if (result == null || CollectionUtils6.isEmpty(result.getDrawResults())) {
            return;
        }
        Map<String, BatchLotteryResult> batchLotteryResultMap = getBatchLotteryResultMap(result);
        LazyStream.of(itemList)
                .filter(item -> isLotteryMixInMap(batchLotteryResultMap, item))
                .forEach(item -> refreshItemFromMap(batchLotteryResultMap, item));
    }

    private static boolean isLotteryMixInMap(Map map, TinyRedPacketItem item) {
        String lotteryMixId = item.getData().lotteryMixId;
        return map.containsKey(lotteryMixId);
    }

    private void refreshItemFromMap(Map map, TinyRedPacketItem item) {
        String lotteryMixId = item.getData().lotteryMixId;
        BatchLotteryResult batchLotteryResult = (BatchLotteryResult) map.get(lotteryMixId);
        refreshItem(item, batchLotteryResult);
    }

    /**
     * Ends the row's loading state and binds it again. An empty rewards list means the draw
     * failed: the row is bound again and a failure is logged once per RedPacket. Otherwise the
     * first reward's code and expiry go into the data, canDraw becomes false, and a success is
     * logged once.
     */
    private void refreshItem(TinyRedPacketItem item, BatchLotteryResult result) {
        RedPacket data = (RedPacket) item.getData();
        data.isLoading = false;
        if (CollectionUtils6.isEmpty(result.getRewards())) {
            item.setData2(data);
            item.setDirty(true);
            item.loadData((TinyRedPacketItem.ViewHolder) item.getBoundHolder());
            if (data.isStatisticFail == true) {
                return;
            }
            data.isStatisticFail = true;
            onUTButtonClick("RedPacketAlertItemDrawFail",
                    "lotteryMixId", data.lotteryMixId,
                    "vip_level", item.getUtMo().userLevel,
                    "points", item.getUtMo().happyCoin + "",
                    "city", item.getUtMo().cityCode,
                    "lottery_session_id", item.getUtMo().trackId,
                    "track_info", item.getData().trackInfo, "index", item.getIndex() + "",
                    "canDraw", "1");
        } else {
            RewardModel rewardModel = (RewardModel) CollectionUtils6.get(result.getRewards(), 0);
            // A null first reward returns without binding again, so this row's view is not
            // refreshed.
            if (rewardModel == null) {
                return;
            }
            data.canDraw = false;
            rewardModel.setExpireTime();
            data.expireMillisecond = rewardModel.expireMillisecond;
            data.expireTime = rewardModel.gmtExpire;
            item.setCouponCode(rewardModel.code);
            data.code = rewardModel.code;
            item.setData2(data);
            item.setDirty(true);
            item.loadData((TinyRedPacketItem.ViewHolder) item.getBoundHolder());
            if (data.isStatisticSuccess == true) {
                return;
            }
            data.isStatisticSuccess = true;
            onUTButtonClick("RedPacketAlertItemDrawSuccess",
                    "lotteryMixId", data.lotteryMixId,
                    "vip_level", item.getUtMo().userLevel,
                    "points", item.getUtMo().happyCoin + "",
                    "city", item.getUtMo().cityCode,
                    "lottery_session_id", item.getUtMo().trackId,
                    "track_info", item.getData().trackInfo,
                    "index", item.getIndex() + "",
                    "canDraw", "1",
                    "coupon_code", rewardModel.code
            );
        }
    }

    /**
     * setCode and refreshList look results up in this map by RedPacket.lotteryMixId; the result
     * must be non-null.
     */
    private Map<String, BatchLotteryResult> getBatchLotteryResultMap(@NonNull final BatchLotteryDrawResult result) {
        // 以lotteryMixId为key，重复时保留先出现的非空结果
        return LazyStream.of(result.getDrawResults())
                .collect(CollectorUtils.toMap(BatchLotteryResult::getLotteryMixId,
                        (BatchLotteryResult batchLotteryResult) -> batchLotteryResult,
                        (BatchLotteryResult first, BatchLotteryResult second) -> (first == null) ? second : first));
    }

    /**
     * Only a result with exactly one draw result switches the label to DRAW_GOTO_USE; zero or
     * several leave it. The button takes the styleMap colors, and any failure to read or parse
     * them, a null styleMap included, falls back to a fixed gradient.
     */
    private void updateButtonGotoUse(BatchLotteryDrawResult result) {
        if (result == null) {
            return;
        }
        if (!CollectionUtils6.isEmpty(result.getDrawResults()) && result.getDrawResults().size() == 1) {
            dialogTextView.setText(DRAW_GOTO_USE);
            try {
                ShapeBuilder.create()
                        .gradient(GradientDrawable.Orientation.LEFT_RIGHT,
                                ResourceUtils.parseColor(tinyRedPacket.styleMap.getBtnStartColor()),
                                ResourceUtils.parseColor(tinyRedPacket.styleMap.getBtnEndColor()))
                        .cornerRadius(DensityUtil4.dpToPx(20))
                        .into(dialogTailButtonContainerLayout);
            } catch (Throwable e) {
                ShapeBuilder.create()
                        .gradient(GradientDrawable.Orientation.LEFT_RIGHT, -17107, -25572)
                        .cornerRadius(DensityUtil4.dpToPx(20))
                        .into(dialogTailButtonContainerLayout);
                Logger4.e("Exception", e.getMessage());
            }
        }
    }

    /**
     * Needs at least one header URL and a styleMap; otherwise nothing is styled. Order: estimate
     * the scroller, start the header download (which replaces the estimate when it arrives), paint
     * middle and tail, then style the button by its label. A configuration change runs it again
     * and downloads the header again.
     */
    private void setBackground(ImageView headerBg, ImageView tailBg, ImageView middleBg) {
        if (tinyRedPacket == null || CollectionUtils6.isEmpty(tinyRedPacket.newBackLogoUrls) || tinyRedPacket.styleMap == null) {
            return;
        }
        fitMostlyScrollViewHeight();
        loadSimpleImage(headerBg, tinyRedPacket.newBackLogoUrls.get(0));
        loadColorImage(middleBg, tinyRedPacket.styleMap.getPopBackGroundColor());
        loadColorImage(tailBg, tinyRedPacket.styleMap.getPopBackGroundColor());
        loadButtonBackground();
    }

    private void loadButtonBackground() {
        // A DRAW_SUCCESS label keeps the fixed success gradient; any other label gets the styleMap
        // colors, with the same fallback as updateButtonGotoUse.
        if (TextUtils.equals(dialogTextView.getText(), DRAW_SUCCESS)) {
            ShapeBuilder.create().
                    gradient(GradientDrawable.Orientation.LEFT_RIGHT, -3158065, -4278602)
                    .cornerRadius(DensityUtil4.dpToPx(20))
                    .into(dialogTailButtonContainerLayout);
        } else {
            try {
                ShapeBuilder.create().
                        gradient(GradientDrawable.Orientation.LEFT_RIGHT,
                                ResourceUtils.parseColor(tinyRedPacket.styleMap.getBtnStartColor()),
                                ResourceUtils.parseColor(tinyRedPacket.styleMap.getBtnEndColor()))
                        .cornerRadius(DensityUtil4.dpToPx(20))
                        .into(dialogTailButtonContainerLayout);
            } catch (Throwable e) {
                ShapeBuilder.create()
                        .gradient(GradientDrawable.Orientation.LEFT_RIGHT, -17107, -25572)
                        .cornerRadius(DensityUtil4.dpToPx(20))
                        .into(dialogTailButtonContainerLayout);
                Logger4.e("Exception", e.getMessage());
            }
        }
    }

    //------------------------------------net ut-----------------------------------------------

    private void statisticRedPacketAlertBatchDrawClick() {
        // Logged right after a draw request is sent, from both draw handlers.
        onUTButtonClick("RedPacketAlertBatchDrawClick",
                "vip_level", tinyRedPacket.userLevel,
                "points", String.valueOf(tinyRedPacket.happyCoin),
                "city", cityCode,
                "lottery_session_id", tinyRedPacket.trackId,
                "track_info", tinyRedPacket.trackInfo,
                "package_type", tinyRedPacket.packetType,
                "lottery_mix_id", replaceLotteryMixIds());
    }

    private void statisticRedPacketAlertDrawStatusClick(boolean isSuccess) {
        // draw_result is '1' only for full 'success'; part_success, other statuses and request
        // failures all log '0'.
        onUTButtonClick("RedPacketAlertDrawStatusClick",
                "vip_level", tinyRedPacket.userLevel,
                "points", String.valueOf(tinyRedPacket.happyCoin),
                "city", cityCode,
                "lottery_session_id", tinyRedPacket.trackId,
                "track_info", tinyRedPacket.trackInfo,
                "package_type", tinyRedPacket.packetType,
                "lottery_mix_id", replaceLotteryMixIds(),
                "draw_result", isSuccess ? "1" : "0"
        );
    }

    /**
     * Swaps commas for '┋' in the tracking copy only; the draw requests still send the comma form.
     * e.g. 'a,b' becomes 'a┋b', and null or empty gives ''.
     */
    private String replaceLotteryMixIds() {
        String replacedMixIds = "";
        if (tinyRedPacket != null && !TextUtils.isEmpty(tinyRedPacket.lotteryMixIds)) {
            replacedMixIds = tinyRedPacket.lotteryMixIds.replace(",", "┋");
        }
        return replacedMixIds;
    }


    //----------------------------------ui onclick---------------------------------------------------


    private View.OnClickListener onPrizeDrawAllClickListener = this::onPrizeDraw;

    private View.OnClickListener onPacketDrawAllClickListener = this::onPacketDraw;

    private View.OnClickListener onCloseClickListener = this::onCloseButton;

    /**
     * Three outcomes. The tap is ignored while loading or after DRAW_SUCCESS. A DRAW_GOTO_USE
     * label calls gotoUse. Otherwise all lotteryMixIds are drawn in one batch with progress shown,
     * and the request id is mPrizeListener.hashCode(), the value onDestroy cancels.
     */
    private void onPrizeDraw(View v) {
        if (dialogLoadingProgressView.getVisibility() == View.VISIBLE ||
                TextUtils.equals(dialogTextView.getText(), DRAW_SUCCESS)) {
            return;
        }

        if (TextUtils.equals(dialogTextView.getText(), DRAW_GOTO_USE)) {
            gotoUse();
            return;
        }

        dialogLoadingProgressView.setVisibility(View.VISIBLE);
        dialogTextView.setVisibility(View.INVISIBLE);
        isRequesting = true;
        profileExtService.batchLotteryDraw(mPrizeListener.hashCode(), tinyRedPacket.lotteryMixIds, tinyRedPacket.trackId,
                prepareDataPoint(), cityCode, mPrizeListener);
        statisticRedPacketAlertBatchDrawClick();
    }

    /**
     * Tips button handler. It checks the dialog label, not a tips label, for DRAW_GOTO_USE, and
     * the visible tips progress view blocks repeat taps.
     */
    private void onPacketDraw(View v) {
        if (tipsLoadingProgressView.getVisibility() == View.VISIBLE) {
            return;
        }

        if (TextUtils.equals(dialogTextView.getText(), DRAW_GOTO_USE)) {
            gotoUse();
            return;
        }
        tipsTextView.setVisibility(View.INVISIBLE);
        tipsLoadingProgressView.setVisibility(View.VISIBLE);

        isRequesting = true;
        profileExtService.batchLotteryDraw(mPacketListener.hashCode(), tinyRedPacket.lotteryMixIds, tinyRedPacket.trackId,
                prepareDataPoint(), cityCode, mPacketListener);
        statisticRedPacketAlertBatchDrawClick();
    }

    /**
     * Ignored while a draw is pending. close_type is '1' when a draw has happened: in PRIZE when
     * the label reads DRAW_SUCCESS, otherwise once a successful packet draw has hidden the tips
     * card.
     */
    private void onCloseButton(View v) {
        if (isRequesting) {
            return;
        }
        String isClickDrawBtn = (isPlanPrize()
                ? TextUtils.equals(dialogTextView.getText(), DRAW_SUCCESS)
                : tipsTotalLayout.getVisibility() != View.VISIBLE) ? "1" : "0";
        onUTButtonClick("RedPacketAlertCloseButtonClick",
                "vip_level", tinyRedPacket.userLevel,
                "points", tinyRedPacket.happyCoin + "",
                "city", cityCode,
                "lottery_session_id", tinyRedPacket.trackId,
                "track_info", tinyRedPacket.trackInfo,
                "package_type", tinyRedPacket.packetType,
                "lottery_mix_id", replaceLotteryMixIds(),
                "close_type", isClickDrawBtn
        );
        close();
    }

//-----------------------------------------adapter----------------------------------------------

    private void snapPositionByScreenSize(int containerWidth) {
        // Applies the margins again for the new width and restyles the dialog if it is showing;
        // that re-downloads the header, so fitScrollerViewHeight recomputes from the new
        // getViewWidth(). In the packet plan the tips background is reloaded, so fitPacketSize
        // resizes the card.
        final boolean fitFoldScreen = containerWidth > FOLD_SCREEN_WIDTH;
        fitScreen(fitFoldScreen);
        if (dialogTotalLayout != null && dialogTotalLayout.getVisibility() == View.VISIBLE) {
            setBackground(dialogHeaderImg, dialogTailImg, dialogMiddleImg);
        }
        if (!isPlanPrize()) {
            loadSimpleImage(tipsBackgroundImageView, tinyRedPacket.obscurationUrl);
        }
    }

    /**
     * Builds the extra JSON sent with each draw: the current sqm from SqmKeeper and the launching
     * page's spm with '.0.0' appended, e.g. 'a.b' becomes 'a.b.0.0'. When no spm came in the
     * intent, string concatenation gives 'null.0.0'.
     */
    private String prepareDataPoint() {
        JSONObject extraJson = new JSONObject();
        extraJson.put("sqm", SqmKeeper.getInstance().getCurrentSpm());
        extraJson.put("spm", pageSpm + ".0.0");
        return extraJson.toString();
    }
}
