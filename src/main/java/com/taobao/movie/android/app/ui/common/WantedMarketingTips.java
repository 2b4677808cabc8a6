/*
 * Shows a dialog fragment that reports the outcome of a want-to-see lottery, using a
 * ShowResultIndexMo passed under the "data" argument. onCreate reads the arguments and creates the
 * adapter. onCreateView inflates the layout and calls initView, which either plays a full-screen
 * Lottie guide that hands over to renderNormalContentView when it ends or is cancelled, or calls
 * that method at once. renderNormalContentView picks one of three states from the result and
 * historyHit flags, styles the card and buttons from server colours, adds one list item and logs
 * an exposure. onClick then routes the tapped button, and dismissal may show the notification
 * settings guide.
 */
package com.taobao.movie.android.app.ui.common;

import android.animation.Animator;
import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.moimage.MoImageView;
import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.movie.android.bricks.R;
import com.taobao.movie.android.common.push.SysNotifySettingCheckScene;
import com.taobao.movie.android.commonui.MoThemeDialogFragment;
import com.taobao.movie.android.commonui.widget.CommonToastDialog;
import com.taobao.movie.android.commonui.widget.SafeLottieAnimationView;
import com.taobao.movie.android.integration.oscar.model.ShowResultIndexMo;

import unnamed.AppEntry;
import unnamed.DensityUtil;
import unnamed.PushNotifyHelper;
import unnamed.ResourceUtils;
import unnamed.ShapeBuilder;
import unnamed.UiUtils;
import unnamed.UtTracker2;

/**
 * Must be shown through show or showDialog so that any dialog already using the same tag is
 * replaced first.
 */
public class WantedMarketingTips extends MoThemeDialogFragment implements View.OnClickListener {
    RecyclerView recyclerView;
    CustomRecyclerAdapter adapter;
    /**
     * Null when the "data" argument is missing or is not a ShowResultIndexMo; in that case
     * initView leaves the card empty.
     */
    ShowResultIndexMo data;
    /**
     * Read from the "isUpcoming" argument only when valid data was found; onDismiss uses it to
     * decide whether to show the notification settings guide.
     */
    boolean isUpComing;
    private ConstraintLayout constraintLayout;
    private LinearLayout llTop;
    private TextView tvIndexInfo;
    private TextView tvTip;
    private MoImageView imageTop;
    private TextView tvOk;
    private TextView tvCancel;
    private SafeLottieAnimationView guideLottie;
    private View rootView;

    /**
     * Exposure status codes sent as the "wantpop_status" value in renderNormalContentView: 0
     * success, 1 fail, 2 already won before.
     */
    private final int TYPE_SUCCESS = 0;
    private final int TYPE_FAIL = 1;
    private final int TYPE_ALREADY = 2;


    /**
     * rootView is stored first because the guide animation's listener later passes it to
     * renderNormalContentView. The Lottie view is null-checked, but cl_root is assumed to exist in
     * the layout.
     */
    private void initView(View view) {
        rootView = view;
        guideLottie = view.findViewById(R.id.want_see_with_gift_guide_fullscreen_lottie);
        if (guideLottie != null) {
            guideLottie.setLottieStatisticScene("WantedMarketingTips");
            guideLottie.setVisibility(View.GONE);
        }
        constraintLayout = view.findViewById(R.id.cl_root);
        constraintLayout.setVisibility(View.VISIBLE);
        // Without data the card stays visible but unstyled, and no click listeners are attached.
        if (data == null) {
            return;
        }
        // A non-empty animationUrl selects the guide path; otherwise the content is rendered
        // immediately.
        if (data.wantShowLotteryResult == null || TextUtils.isEmpty(data.wantShowLotteryResult.animationUrl)) {
            renderNormalContentView(view);
        } else {
            renderGuideView(data.wantShowLotteryResult.animationUrl);
        }
    }

    public static WantedMarketingTips newInstance(Bundle bundle) {
        WantedMarketingTips alertDialogFragment = new WantedMarketingTips();
        alertDialogFragment.setArguments(bundle);
        return alertDialogFragment;
    }

    /**
     * Falls back to the white colour resource on any parse failure and reports the bad input,
     * logging a null colour as "null". For example, "#FF3366" parses, while "red-ish" falls back
     * to white.
     */
    private int parseColor(String color) {
        try {
            return Color.parseColor(color);
        } catch (Exception e) {
            UtTracker2.trackControl("parseColorError", color == null ? "null" : color);
        }
        return ResourceUtils.getColor(R.color.white);
    }

    /**
     * Hides the card while the animation plays. If the Lottie view, the card or the URL is
     * missing, nothing happens and the card stays as initView left it.
     */
    private void renderGuideView(String url) {
        if (guideLottie != null && constraintLayout != null && !TextUtils.isEmpty(url)) {
            guideLottie.setVisibility(View.VISIBLE);
            constraintLayout.setVisibility(View.GONE);
            // Clears earlier listeners so a repeated call does not stack several content renders
            // on a single animation end.
            guideLottie.removeAllAnimatorListeners();
            guideLottie.setAnimationFromUrl(url);
            // once the guide animation ends or is cancelled, show the normal content
            guideLottie.addAnimatorListener(new Animator.AnimatorListener() {

                @Override
                public void onAnimationRepeat(@NonNull Animator animator) {

                }

                @Override
                public void onAnimationStart(@NonNull Animator animator) {

                }

                @Override
                public void onAnimationEnd(@NonNull Animator animator) {
                    renderNormalContentView(rootView);
                }

                @Override
                public void onAnimationCancel(@NonNull Animator animator) {
                    renderNormalContentView(rootView);
                }
            });
            guideLottie.playAnimation();

        }
    }

    /**
     * Returns early if either the view or the card is null, so a late animation callback does
     * nothing before the layout exists.
     */
    private void renderNormalContentView(View view) {

        if (view == null || constraintLayout == null) {
            return;
        }
        if (guideLottie != null) {
            guideLottie.setVisibility(View.GONE);
        }
        constraintLayout.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = constraintLayout.getLayoutParams();
        // The card spans the screen width minus 70dp: on a 1080px-wide screen at density 3 that
        // gives 1080 - 210 = 870px, and the height wraps its content.
        layoutParams.width = (int) (DensityUtil.getScreenWidth() - DensityUtil.dpToPx(70));
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        constraintLayout.setLayoutParams(layoutParams);

        llTop = view.findViewById(R.id.ll_top);
        tvIndexInfo = view.findViewById(R.id.tv_index_info);
        tvTip = view.findViewById(R.id.tip);
        imageTop = view.findViewById(R.id.image_top);
        tvOk = view.findViewById(R.id.tv_ok);
        tvCancel = view.findViewById(R.id.tv_cancel);
        int type = TYPE_SUCCESS;
        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) llTop.getLayoutParams();
        layoutParams1.width = (int) (DensityUtil.getScreenWidth() - DensityUtil.dpToPx(70));
        // The top banner keeps a fixed 0.24 ratio to its width, so 870px wide gives (int) 208.8 =
        // 208px tall; llTop must sit in a FrameLayout for this cast to work.
        layoutParams1.height = (int) (layoutParams1.width * 0.24);
        llTop.setLayoutParams(layoutParams1);
        recyclerView = view.findViewById(R.id.recycler_content);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // If wantShowLotteryResult is null, no styling or item is added, but listeners are still
        // set and the exposure is logged with type 0.
        if (data != null && data.wantShowLotteryResult != null) {

            ShapeBuilder.create()
                    .cornerRadius(DensityUtil.dpToPx(12))
                    .solidColor(parseColor(data.wantShowLotteryResult.bgColor))
                    .applyTo(constraintLayout);

            tvTip.setTextColor(parseColor(data.wantShowLotteryResult.alreadyWantedColor));
            // Success state: a win that was not already recorded shows both buttons, the success
            // text and a coupon item.
            if (data.wantShowLotteryResult.result && !data.wantShowLotteryResult.historyHit) {
                tvCancel.setVisibility(View.VISIBLE);
                tvOk.setVisibility(View.VISIBLE);
                tvIndexInfo.setText(data.wantShowLotteryResult.successTip);
                tvCancel.setText("直接收下");
                if (!TextUtils.isEmpty(data.wantShowLotteryResult.acceptBtxColor)) {
                    tvCancel.setTextColor(ResourceUtils.parseColor(data.wantShowLotteryResult.acceptBtxColor));
                    ShapeBuilder.create()
                            .cornerRadius(DensityUtil.dpToPx(50))
                            .stroke(1, WantedMarketingTips.this.parseColor(data.wantShowLotteryResult.acceptBtxColor))
                            .applyTo(tvCancel);
                }
                tvOk.setText(data.wantShowLotteryResult.extraBtnText);
                if (!TextUtils.isEmpty(data.wantShowLotteryResult.extraBtnColor)) {
                    // extraBtnColor is a comma-separated pair such as "#FF5A00,#FF2E62", giving a
                    // left-to-right gradient; with fewer than two parts the button keeps its
                    // default background, and parts after the second are ignored.
                    String[] ls = data.wantShowLotteryResult.extraBtnColor.split(",");
                    if (ls != null && ls.length > 1) {
                        ShapeBuilder.create()
                                .gradient(GradientDrawable.Orientation.LEFT_RIGHT, parseColor(ls[0]), parseColor(ls[1]))
                                .cornerRadius(DensityUtil.dpToPx(50))
                                .applyTo(tvOk);
                    }
                }
                // The success state lists the coupon item, while the other two states list a tip
                // item further down.
                WantedMarketingCouponItem wantedMarketingCouponItem = new WantedMarketingCouponItem(data.wantShowLotteryResult);

                adapter.addItem(wantedMarketingCouponItem);
            } else {
                // Already state: an earlier win with no new result offers a button that opens the
                // coupon detail page in onClick.
                if (data.wantShowLotteryResult.historyHit && !data.wantShowLotteryResult.result) {
                    tvOk.setVisibility(View.VISIBLE);
                    tvOk.setText("去查看");

                    if (!TextUtils.isEmpty(data.wantShowLotteryResult.extraBtnColor)) {
                        String[] ls = data.wantShowLotteryResult.extraBtnColor.split(",");
                        if (ls != null && ls.length > 1) {
                            ShapeBuilder.create()
                                    .gradient(GradientDrawable.Orientation.LEFT_RIGHT, parseColor(ls[0]), parseColor(ls[1]))
                                    .cornerRadius(DensityUtil.dpToPx(50))
                                    .applyTo(tvOk);
                        }
                    }
                    tvCancel.setVisibility(View.VISIBLE);
                    tvCancel.setText("取消");
                    if (!TextUtils.isEmpty(data.wantShowLotteryResult.acceptBtxColor)) {
                        tvCancel.setTextColor(ResourceUtils.parseColor(data.wantShowLotteryResult.acceptBtxColor));
                        ShapeBuilder.create()
                                .cornerRadius(DensityUtil.dpToPx(50))
                                .stroke(1, WantedMarketingTips.this.parseColor(data.wantShowLotteryResult.acceptBtxColor))
                                .applyTo(tvCancel);
                    }
                    type = TYPE_ALREADY;

                } else {
                    // Fail state, covering both flags false or both true: only the cancel button
                    // remains, fixed at 126dp with weight 0 so it does not stretch across the row.
                    tvOk.setVisibility(View.GONE);
                    tvCancel.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tvCancel.getLayoutParams();
                    lp.weight = 0;
                    lp.width = DensityUtil.dpToPxInt(126);
                    tvCancel.setLayoutParams(lp);
                    tvCancel.setText("我知道了");

                    if (!TextUtils.isEmpty(data.wantShowLotteryResult.acceptBtxColor)) {
                        tvCancel.setTextColor(ResourceUtils.parseColor(data.wantShowLotteryResult.acceptBtxColor));
                        ShapeBuilder.create()
                                .cornerRadius(DensityUtil.dpToPx(50))
                                .stroke(1, WantedMarketingTips.this.parseColor(data.wantShowLotteryResult.acceptBtxColor))
                                .applyTo(tvCancel);
                    }
                    type = TYPE_FAIL;
                }

                // Both non-success states hide the index text and pull the list up to the top of
                // its slot.
                WantedMarketingTipItem wantedMarketingTipItem = new WantedMarketingTipItem(data.wantShowLotteryResult);
                tvIndexInfo.setVisibility(View.GONE);
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) recyclerView.getLayoutParams();
                params.topMargin = 0;
                recyclerView.setLayoutParams(params);

                adapter.addItem(wantedMarketingTipItem);
            }
            // Runs once after exactly one item has been added in any branch.
            adapter.notifyDataSetChanged();

            // The background image reuses the banner's size parameters, so it matches llTop's
            // width and 0.24 height ratio.
            if (!TextUtils.isEmpty(data.wantShowLotteryResult.bgImage)) {
                imageTop.setLayoutParams(layoutParams1);
                imageTop.setUrl(data.wantShowLotteryResult.bgImage);
            }
        }
        // Both buttons are routed to onClick, even when the OK button is hidden.
        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);
        // type is still 0 here unless one of the non-success branches changed it.
        UtTracker2.trackControl("WantPopActivityExpose", "wantpop_status", type + "");
    }

    @Override
    public void onClick(View view) {
        // Cancel only dismisses the dialog; onDismiss may still show the notification settings
        // guide.
        if (view.getId() == R.id.tv_cancel) {
            dismiss();
        } else if (view.getId() == R.id.tv_ok) {
            // This repeats the success test from renderNormalContentView, so the OK button's
            // action matches the state that was rendered.
            if (data != null && data.wantShowLotteryResult != null) {
                if (data.wantShowLotteryResult.result && !data.wantShowLotteryResult.historyHit) {
                    AppEntry.getSession().handleUrl(getActivity(), data.wantShowLotteryResult.extraBtnUrl);
                    UtTracker2.trackControl("WantPopActivityBtnClick");
                } else {
                    // In the non-success states, navigation happens only when an fCode exists; the
                    // dialog is dismissed either way.
                    if (!TextUtils.isEmpty(data.wantShowLotteryResult.fCode)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("code", data.wantShowLotteryResult.fCode);
                        AppEntry.getSession().handleUrl(getActivity(), "coupondetail", bundle);
                        UtTracker2.trackControl("WantPopGoCheckClick", "is_activity", "1");
                    }
                }
            }
            dismiss();
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.MyDialogWithoutBackDim2);
        // Created here, before onCreateView, because renderNormalContentView attaches and fills
        // this adapter.
        adapter = new CustomRecyclerAdapter(getActivity());
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Any other serializable under "data" is ignored, so data and isUpComing both stay at
            // their defaults.
            if (bundle.getSerializable("data") instanceof ShowResultIndexMo) {
                data = (ShowResultIndexMo) bundle.getSerializable("data");
                isUpComing = bundle.getBoolean("isUpcoming", false);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the dialog window provides the container.
        View view = inflater.inflate(R.layout.wanted_dialog_marketing, null);
        initView(view);
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // Only offered when the arguments marked the show as upcoming and the host activity is
        // still alive.
        if (isUpComing && UiUtils.isActivityAlive(getActivity())) {
            PushNotifyHelper.showNotifySettingGuide(getContext(), SysNotifySettingCheckScene.WANTED);
        }
    }

    public void show(String tag) {
        // Uses the current top activity rather than a caller-supplied one, and does nothing if it
        // is not a FragmentActivity or is finishing.
        Activity trackActivity = AppEntry.getDispatcher().getTopActivity();
        if (trackActivity instanceof FragmentActivity && !trackActivity.isFinishing()) {
            showDialog(((FragmentActivity) trackActivity).getSupportFragmentManager(), tag);
        }
    }

    /**
     * Returns this so callers can chain.
     */
    public WantedMarketingTips showDialog(FragmentManager manager, String tag) {
        Fragment currentDialog = manager.findFragmentByTag(tag);
        // Only a CommonToastDialog under the same tag is replaced; a fragment of any other type
        // under that tag is left in place.
        if (currentDialog != null && currentDialog instanceof CommonToastDialog) {
            if (currentDialog.isVisible()) {
                ((CommonToastDialog) currentDialog).dismissByUser();
            }
            // Committing with state loss lets the swap proceed even after the activity has saved
            // its state.
            manager.beginTransaction().remove(currentDialog).commitAllowingStateLoss();
        }
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
        return this;
    }

}
