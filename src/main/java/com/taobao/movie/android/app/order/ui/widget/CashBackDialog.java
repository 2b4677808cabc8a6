/*
 * Shows an order's cash-back amount and summary over a Lottie animation that must already be
 * downloaded and cached. downloadLottieRes stores the composition under its URL, then showDialog
 * passes the result model in the arguments. onCreate parses the model, and onCreateView inflates
 * the layout and calls initView, which looks up the cached composition by showLottieUrl. If that
 * composition is missing, the dialog dismisses itself at once. Otherwise it plays an intro, loops
 * a middle segment, and after five seconds or a close tap plays the exit segment before
 * dismissing. The handler and dismissDialogRunnable tie the timed close to the view lifecycle.
 */
package com.taobao.movie.android.app.order.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.taobao.movie.android.commonui.MoThemeDialogFragment;
import com.taobao.movie.android.commonui.widget.SafeLottieAnimationView;
import com.taobao.movie.android.integration.oscar.model.OrderAssetResultMo;
import com.taobao.movie.android.trade.R;

import java.util.HashMap;
import java.util.Map;

import unnamed.AppEntry;
import unnamed.UtTracker;

public final class CashBackDialog extends MoThemeDialogFragment {
    /**
     * Static and shared by all instances, keyed by Lottie URL. onDestroyView clears it, so each
     * showing needs a fresh download before showDialog.
     */
    private static final Map<String, LottieComposition> LOTTIE_RES_CACHE_MAP = new HashMap<>();
    private View cashBackAmountContainer;
    private SafeLottieAnimationView cashBackAnimationView;
    /**
     * Posted five seconds after the intro segment ends. It is removed when the exit animation ends
     * and in onDestroyView, so it cannot run after dismissal.
     */
    private final Runnable dismissDialogRunnable = this::dismissDialog;
    /**
     * Built with no looper argument, so it posts to the looper of the thread that constructs the
     * fragment.
     */
    private final Handler handler = new Handler();
    private OrderAssetResultMo orderAssetResultMo;

    /**
     * The listener is told only after the map is filled, so a showDialog call made from onSuccess
     * finds the composition.
     */
    private static void cacheLottieRes(String str, OnDownloadLottieListener onDownloadLottieListener, LottieComposition composition) {
        LOTTIE_RES_CACHE_MAP.put(str, composition);
        onDownloadLottieListener.onSuccess();
    }

    private void closeDialog(View view) {
        dismissDialog();
    }

    /**
     * Reached from both the close button and the five-second timer. The dialog is removed only
     * when the Lottie exit segment finishes, while the amount container shrinks and fades over 800
     * ms.
     */
    private void dismissDialog() {
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this.cashBackAmountContainer, "alpha", new float[]{1.0f, 0.0f});
        ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(this.cashBackAmountContainer, "scaleX", new float[]{1.0f, 0.0f});
        ObjectAnimator ofFloat3 = ObjectAnimator.ofFloat(this.cashBackAmountContainer, "scaleY", new float[]{1.0f, 0.0f});
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(ofFloat).with(ofFloat2).with(ofFloat3);
        animatorSet.setDuration(800L);
        animatorSet.start();
        // Play the closing segment of the animation once, then dismiss
        this.cashBackAnimationView.setMinFrame(150);
        this.cashBackAnimationView.setMaxFrame(180);
        this.cashBackAnimationView.setRepeatCount(0);
        this.cashBackAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Cancels any pending timer, so a close tap is not followed by a second
                // dismissDialog. The state-loss variant lets the dismissal go through even after
                // the host has saved its state.
                CashBackDialog.this.handler.removeCallbacks(CashBackDialog.this.dismissDialogRunnable);
                CashBackDialog.this.dismissAllowingStateLoss();
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationStart(Animator animator) {
            }
        });
        this.cashBackAnimationView.playAnimation();
    }

    /**
     * The load is asynchronous, and only a success listener is registered, so the caller hears
     * nothing if the download fails.
     */
    public static void downloadLottieRes(Context context, String str, OnDownloadLottieListener onDownloadLottieListener) {
        LottieCompositionFactory.fromUrl(context, str).addListener(composition -> cacheLottieRes(str, onDownloadLottieListener, composition));
    }

    /**
     * Logs the click, then opens actionUrl through the session's URL handler; the dialog itself
     * stays open.
     */
    private void gotoDetail(View view) {
        UtTracker.instance.clickEvent().setControlName("MVFloatOrderResult.springreturnClick").setSpm("springreturn.banner").send();
        AppEntry.getSession().handleUrl(requireActivity(), this.orderAssetResultMo.actionUrl);
    }

    private void initView(View view) {
        // With no model, nothing is bound and the close and detail buttons get no click listeners.
        if (this.orderAssetResultMo == null) {
            return;
        }
        this.cashBackAmountContainer = view.findViewById(R.id.cash_back_amount_container);
        this.cashBackAnimationView = view.findViewById(R.id.cash_back_animation_view);
        TextView textView = view.findViewById(R.id.cash_back_amount);
        TextView textView2 = view.findViewById(R.id.cash_back_summary);
        // A cache miss skips all binding and falls through to dismiss().
        LottieComposition composition = LOTTIE_RES_CACHE_MAP.get(this.orderAssetResultMo.showLottieUrl);
        if (composition != null) {
            // A null amount leaves the layout's own text in place. Otherwise integer division
            // drops the remainder: 1250 shows as "12" and 99 shows as "0".
            Long l = this.orderAssetResultMo.operationNumOfOrder;
            if (l != null) {
                // Amount is given in cents
                textView.setText(l.longValue() == 0L ? "0" : String.valueOf(this.orderAssetResultMo.operationNumOfOrder.longValue() / 100L));
            }
            if (!TextUtils.isEmpty(this.orderAssetResultMo.summaryText)) {
                // Bold tags become red font tags, so emphasized words render in colour instead of
                // bold once Html.fromHtml parses the string.
                textView2.setText(Html.fromHtml(this.orderAssetResultMo.summaryText.replace("<b>", "<font color=\"#E2332C\">").replace("</b>", "</font>")));
            }
            // The entrance mirrors the exit: alpha goes from 0.1 to 1 and scale from 0 to 1 over
            // 800 ms, alongside the Lottie intro.
            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this.cashBackAmountContainer, "alpha", new float[]{0.1f, 1.0f});
            ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(this.cashBackAmountContainer, "scaleX", new float[]{0.0f, 1.0f});
            ObjectAnimator ofFloat3 = ObjectAnimator.ofFloat(this.cashBackAmountContainer, "scaleY", new float[]{0.0f, 1.0f});
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(ofFloat).with(ofFloat2).with(ofFloat3);
            animatorSet.setDuration(800L);
            animatorSet.start();
            // Play the intro segment once, then loop the middle segment until dismissed
            this.cashBackAnimationView.setComposition(composition);
            this.cashBackAnimationView.setRepeatCount(0);
            // No minimum frame is set here, so the intro runs from frame 0 to 25.
            this.cashBackAnimationView.setMaxFrame(25);
            this.cashBackAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // -1 means repeat indefinitely. The timer starts only when this loop begins,
                    // so the five seconds count from the end of the intro.
                    CashBackDialog.this.cashBackAnimationView.setRepeatCount(-1);
                    CashBackDialog.this.cashBackAnimationView.setMinFrame(25);
                    CashBackDialog.this.cashBackAnimationView.setMaxFrame(150);
                    CashBackDialog.this.cashBackAnimationView.playAnimation();
                    CashBackDialog.this.handler.postDelayed(CashBackDialog.this.dismissDialogRunnable, 5000L);
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }

                @Override
                public void onAnimationStart(Animator animator) {
                }
            });
            this.cashBackAnimationView.playAnimation();
            // These listeners are attached only on the cached-composition path.
            view.findViewById(R.id.goto_detail).setOnClickListener(this::gotoDetail);
            view.findViewById(R.id.close).setOnClickListener(this::closeDialog);
            return;
        }
        // Runs during onCreateView, so a dialog without a cached composition closes before it is
        // ever seen.
        dismiss();
    }

    private void parseArguments() {
        if (getArguments() == null) {
            return;
        }
        // The key must match the one showDialog writes; a missing or mismatched entry leaves the
        // model null.
        this.orderAssetResultMo = (OrderAssetResultMo) getArguments().getSerializable("CASH_BACK_DATA");
    }

    /**
     * Runs on every onResume, once the dialog window exists. The 0.8 dim darkens the screen
     * behind, and clearing the content padding lets the layout fill the window.
     */
    private void setDialogBackground() {
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.dimAmount = 0.8f;
        window.setAttributes(attributes);
        View decorView = window.getDecorView();
        decorView.findViewById(android.R.id.content).setPadding(0, 0, 0, 0);
        // Draw behind a transparent status bar
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // Layout-fullscreen together with layout-stable places content under the status bar
        // without shifting it when bars change.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * The tag is passed to the fragment transaction. The composition for the model's showLottieUrl
     * should already be cached, or the dialog dismisses itself.
     */
    public static void showDialog(FragmentManager fragmentManager, String str, OrderAssetResultMo orderAssetResultMo) {
        CashBackDialog cashBackDialog = new CashBackDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("CASH_BACK_DATA", orderAssetResultMo);
        cashBackDialog.setArguments(bundle);
        cashBackDialog.show(fragmentManager, str);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Style 0 is DialogFragment.STYLE_NORMAL, combined with the custom theme.
        setStyle(0, R.style.MyDialog);
        parseArguments();
        // The exposure event is logged on each creation, even when the dialog later dismisses
        // itself for a missing composition.
        UtTracker.instance.exposeEvent().setExposeName("MVFloatOrderResult_springreturnExpose").setExposeSpm("springreturn.banner").commit();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Window window = getDialog().getWindow();
        View inflate = layoutInflater.inflate(R.layout.dialog_order_result_cash_back, viewGroup, false);
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Feature 1 is Window.FEATURE_NO_TITLE, requested before the dialog's content is set.
            window.requestFeature(1);
        }
        // Back presses and outside taps do nothing, so only the close button or the timer ends the
        // dialog.
        setCancelable(false);
        initView(inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        // Clears every cached entry, not just the one this dialog used.
        LOTTIE_RES_CACHE_MAP.clear();
        this.handler.removeCallbacks(this.dismissDialogRunnable);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        setDialogBackground();
    }

    @Override
    public void show(FragmentManager fragmentManager, String str) {
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        beginTransaction.add(this, str);
        beginTransaction.commitAllowingStateLoss();
    }

    /**
     * Has a single callback, invoked only after a successful download has been cached.
     */
    public interface OnDownloadLottieListener {
        void onSuccess();
    }
}
