/*
 * Builds a themed dialog from a layout, with a top image or Lottie animation, an optional tip
 * text, cancel and confirm buttons and a close button. Callers set it up through chained setters
 * that return the dialog, then call show(). show() prepares the content view for the owning
 * activity and applies client-specific colors and images, chosen by which buttons ended up
 * visible. Loading state pairs an atomic flag with the Lottie view: startLoading shows and resumes
 * the animation, stopLoading cancels it at once, and delayStopLoading schedules a
 * slow-down-then-pause on a main-thread handler, with a lock guarding the pending-task flag. The
 * methods check InstrumentAPI.support first and, when it returns true, dispatch through
 * $surgeonFlag instead of running their own body.
 */
package cn.ixtanix.uikit.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import cn.ixtanix.uikit.iconfont.DMIconFontTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.pictures.bricks.view.PuHuiTiTextView;
import com.alibaba.pictures.bricks.view.SafeLottieAnimationView;
import com.alibaba.pictures.bricks.view.TBaseDialog;
import com.alibaba.pictures.cornerstone.APPClient;
import com.alibaba.pictures.picturesbiz.R;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import unnamed.AppEnvironment;
import unnamed.DialogViewHelper;
import unnamed.DisplayUtils;
import unnamed.LottieHelper;

/**
 * dialog样式
 */
public class DMThemeDialogV2 extends TBaseDialog {
    private static transient ISurgeon $surgeonFlag;

    private ImageView topImage;
    private View contentView;
    private ScrollView contentScroll;
    private FrameLayout contentContainer;
    private TextView tipText;

    private DMIconFontTextView closeButton;
    private FrameLayout closeLayout;

    private TextView cancelButton;
    private TextView confirmButton;
    private int buttonCount;
    private SafeLottieAnimationView topLottie;
    /**
     * Set only when the constructor's context is an Activity; show() passes it to
     * DialogViewHelper.prepareView and skips that step when it is null or finishing.
     */
    private Activity activity2;
    /**
     * Set by startLoading and cleared by clearLoading, stopLoading and delayStopLoading; isLoading
     * reads it.
     */
    private final AtomicBoolean loading = new AtomicBoolean(false);
    LottieHelper lottieHelper;

    /**
     * Bound to the main looper, so slowdownTask and pauseTask run on the UI thread where the
     * Lottie view is touched.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Guards delayPending, which is read and written by delayHiddenAnim, cancelSlowdown and
     * slowdownTask.
     */
    private final Lock lock = new ReentrantLock();
    private boolean delayPending = false; // 标记延迟任务是否已排队

    /**
     * Read once in the constructor from the app config provider, and false when there is no
     * provider; it picks the Lottie asset and, for the DM client, the button and top-image
     * styling.
     */
    private final boolean pioneer;

    /**
     * Clears delayPending under the lock before adjusting speed, so a later delayStopLoading can
     * queue a new slow-down.
     */
    private final Runnable slowdownTask = new Runnable() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void run() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this});
                return;
            }
            lock.lock();
            try {
                delayPending = false;
            } finally {
                lock.unlock();
            }
            adjustSpeed();
        }
    };

    /**
     * Posted by adjustSpeed 500 ms after it lowers the speed, to stop the animation at the reduced
     * speed.
     */
    private final Runnable pauseTask = new Runnable() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void run() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this});
                return;
            }
            if (topLottie != null) {
                topLottie.pauseAnimation();
            }
        }
    };

    /**
     * Worked cases: at speed 1.5 the speed drops to 0.7 and a pause is posted 500 ms later, after
     * removing any earlier pending pause so only one is queued; at speed 1.0 or below the
     * animation pauses immediately.
     */
    private void adjustSpeed() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "50")) {
            surgeon.surgeon$dispatch("50", new Object[]{this});
            return;
        }
        LottieAnimationView topLottie = this.topLottie;
        if (topLottie == null) {
            return;
        }
        if (topLottie.getSpeed() > 1.0F) {
            // 如果当前速度>1.0，0.5s后暂停，并把速度设置到0.7
            handler.removeCallbacks(pauseTask); // 先移除旧任务
            handler.postDelayed(pauseTask, 500);
            topLottie.setSpeed(0.7F);
        } else {
            // 如果当前速度<=1.0，直接暂停
            topLottie.pauseAnimation();
        }
    }

    /**
     * Inflates the layout, looks up all child views, styles the close button and bottom spacer,
     * and sets the content view, so every setter can update views before show().
     */
    public DMThemeDialogV2(@NonNull Context context) {
        super(context, R.style.DMDialogStyle);
        if (context instanceof Activity) {
            activity2 = (Activity) context;
        }
        //是否是先锋版本玩
        if(AppEnvironment.INSTANCE.getAppConfigProvider()!=null){
            pioneer = AppEnvironment.INSTANCE.getAppConfigProvider().getIsPioneerOpen();
        }else{
            pioneer = false;
        }
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        contentView = getLayoutInflater().inflate(R.layout.damai_theme_dialog_v2, null);
        topLottie = contentView.findViewById(R.id.damai_theme_dialog_top_image_lottie);
        // Hidden until startLoading or showTopLottieStatic makes it visible in place of the top
        // image.
        topLottie.setVisibility(View.GONE);
        if(pioneer){
            topLottie.setAnimation(R.raw.dm_order_create_failed_lottie_pier);
        }else{
            topLottie.setAnimation(R.raw.dm_order_create_failed_lottie_classic);
        }
        // releaseAnimation releases the Lottie view through this helper.
        lottieHelper = new LottieHelper(topLottie);
        topImage = contentView.findViewById(R.id.damai_theme_dialog_top_image);
        TextView title = contentView.findViewById(R.id.damai_theme_dialog_title);

        contentScroll = contentView.findViewById(R.id.damai_theme_dialog_content_layout);
        contentContainer = contentView.findViewById(R.id.damai_theme_dialog_content_container);
        tipText = contentView.findViewById(R.id.damai_theme_dialog_tip_content);

        cancelButton = contentView.findViewById(R.id.damai_theme_dialog_cancel_btn);
        confirmButton = contentView.findViewById(R.id.damai_theme_dialog_confirm_btn);

        closeButton = contentView.findViewById(R.id.damai_theme_dialog_close_btn);
        closeLayout = contentView.findViewById(R.id.damai_theme_dialog_close_layout);
        //处理圆角和颜色
        GradientDrawable gd = new GradientDrawable();
        gd.setCornerRadius(DisplayUtils.dp2px(getContext(), 15));
        // The TPP client gets a filled rounded background and a 12dp close icon; other clients get
        // a transparent fill with a 1dp border and a 15dp icon. Both use a 15dp corner radius.
        if (AppEnvironment.INSTANCE.getAppClientName().equals(APPClient.TPP.getClientName())) {
            gd.setColor(Color.parseColor("#99000000"));
            closeButton.setText(R.string.iconfont_guanbi16);
            closeButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        } else {
            gd.setColor(Color.parseColor("#00ffffff"));
            //添加一个border
            gd.setStroke(DisplayUtils.dp2px(getContext(), 1), Color.parseColor("#A4A4A4"));
            closeButton.setText(R.string.iconfont_guanbi_);
            closeButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        }
        closeLayout.setBackground(gd);

        View space = contentView.findViewById(R.id.damai_theme_dialog_bottom_space);
        // The spacer is 5% of the screen height, truncated to int; for example 2400 px gives 120
        // px.
        int screenHeight = DisplayMetrics.getheightPixels(DisplayUtils.getDisplayMetrics(getContext()));
        int spaceHeight = (int) (screenHeight * 0.05);
        space.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, spaceHeight));

        setContentView(contentView);
    }

    /**
     * Kept separate from dismiss, which only stops the animation and does not release the helper.
     */
    public void releaseAnimation() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "51")) {
            surgeon.surgeon$dispatch("51", new Object[]{this});
            return;
        }
        if (lottieHelper != null) {
            lottieHelper.release();
        }
    }


    @Override
    public void dismiss() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        // Acts only while showing, so repeated dismiss calls do nothing; the loading flag is
        // cleared and the animation cancelled before the window goes away.
        if (isShowing()) {
            stopLoading();
            super.dismiss();
        }
    }

    /**
     * Returns early when no slow-down is queued. It removes only slowdownTask; a pauseTask that
     * adjustSpeed has already posted still runs.
     */
    public void cancelSlowdown() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "49")) {
            surgeon.surgeon$dispatch("49", new Object[]{this});
            return;
        }
        lock.lock();
        try {
            if (!delayPending) return;
            handler.removeCallbacks(slowdownTask);
            delayPending = false;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Shows the Lottie view in place of the top image but cancels its animation, so it stays
     * still; the loading flag is not set.
     */
    public DMThemeDialogV2 showTopLottieStatic() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            return (DMThemeDialogV2) surgeon.surgeon$dispatch("10", new Object[]{this});
        }
        this.topLottie.setVisibility(View.VISIBLE);
        this.topLottie.cancelAnimation();
        this.topImage.setVisibility(View.GONE);
        return this;
    }

    public TextView getCancelButton() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "19")) {
            return (TextView) surgeon.surgeon$dispatch("19", new Object[]{this});
        }
        return cancelButton;
    }

    public TextView getConfirmButton() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "18")) {
            return (TextView) surgeon.surgeon$dispatch("18", new Object[]{this});
        }
        return confirmButton;
    }

    public boolean isLoading() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "17")) {
            return (Boolean) surgeon.surgeon$dispatch("17", new Object[]{this});
        }
        return loading.get();
    }

    /**
     * For the DM client, show() later overwrites this background through setDMPopStyle.
     */
    public DMThemeDialogV2 setConfirmBackground(@DrawableRes int res) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "20")) {
            return (DMThemeDialogV2) surgeon.surgeon$dispatch("20", new Object[]{this, res});
        }
        if (confirmButton != null) {
            confirmButton.setBackgroundResource(res);
        }
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);

        // 居中
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams wmLayoutParams = window.getAttributes();
        // Full width and content height, combined with the centre gravity set above.
        wmLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wmLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wmLayoutParams);
    }

    /**
     * Applies the same flag to back-key cancelling and to touches outside the dialog.
     */
    public DMThemeDialogV2 setCancelable2(boolean flag) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "21")) {
            return (DMThemeDialogV2) surgeon.surgeon$dispatch("21", new Object[]{this, flag});
        }
        setCancelable(flag);
        setCanceledOnTouchOutside(flag);
        return this;
    }

    /**
     * Does nothing when either close view is missing. On click it dismisses first, then calls the
     * listener with cancelButton as the View argument rather than the close layout.
     */
    public DMThemeDialogV2 setCloseButton(boolean show, final View.OnClickListener listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "46")) {
            return (DMThemeDialogV2) surgeon.surgeon$dispatch("46", new Object[]{this, show, null});
        }
        if (closeButton != null && closeLayout != null) {
            if (show) {
                closeLayout.setVisibility(View.VISIBLE);
                closeLayout.setOnClickListener(new View.OnClickListener() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onClick(View v) {
                        ISurgeon surgeon1 = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon1, "1")) {
                            surgeon1.surgeon$dispatch("1", new Object[]{this, v});
                            return;
                        }
                        dismiss();
                        // 回调传入的listener
                        View.OnClickListener closeListener = listener;
                        if (closeListener != null) {
                            closeListener.onClick(cancelButton);
                        }
                    }
                });
            } else {
                closeLayout.setVisibility(View.GONE);
            }
        }
        return this;
    }


    /**
     * Null or empty text leaves the button untouched and hidden state unchanged. Otherwise the
     * button gets the text, becomes visible and gets a CancelClickListener built from this dialog
     * and the listener. Its visibility drives setDMPopStyle at show time.
     */
    public DMThemeDialogV2 setCancelButton(CharSequence text, final DialogInterface.OnClickListener listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "37")) {
            return (DMThemeDialogV2) surgeon.surgeon$dispatch("37", new Object[]{this, text, listener});
        }
        ISurgeon surgeon1 = $surgeonFlag;
        if (InstrumentAPI.support(surgeon1, "38")) {
            surgeon1.surgeon$dispatch("38", new Object[]{this, text, 0, listener});
            return this;
        }
        if (cancelButton == null || TextUtils.isEmpty(text)) {
            return this;
        }

        cancelButton.setText(text);
        cancelButton.setVisibility(View.VISIBLE);
        buttonCount++;

        if (cancelButton != null) {
            cancelButton.setOnClickListener(new CancelClickListener(this, listener));
        }

        return this;
    }

    /**
     * Same rules as setCancelButton: empty text changes nothing. Otherwise the click handler is a
     * ReceiverBatchPushFailure built from this dialog and the listener.
     */
    public DMThemeDialogV2 setConfirmButton(CharSequence text, final DialogInterface.OnClickListener listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "41")) {
            return (DMThemeDialogV2) surgeon.surgeon$dispatch("41", new Object[]{this, text, listener});
        }
        ISurgeon surgeon1 = $surgeonFlag;
        if (InstrumentAPI.support(surgeon1, "43")) {
            surgeon1.surgeon$dispatch("43", new Object[]{this, text, 0, listener});
            return this;
        }
        if (confirmButton == null || TextUtils.isEmpty(text)) {
            return this;
        }

        confirmButton.setText(text);
        confirmButton.setVisibility(View.VISIBLE);
        buttonCount++;

        confirmButton.setOnClickListener(new ReceiverBatchPushFailure(this, listener));
        return this;
    }


    /**
     * The click reports BUTTON_POSITIVE with this dialog and does not dismiss it; with a null
     * listener the click does nothing.
     */
    public DMThemeDialogV2 setConfirmButtonListener(CharSequence text, final DialogInterface.OnClickListener confirmListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "42")) {
            return (DMThemeDialogV2) surgeon.surgeon$dispatch("42", new Object[]{this, text, confirmListener});
        }

        if (confirmButton == null || TextUtils.isEmpty(text)) {
            return this;
        }

        confirmButton.setText(text);
        confirmButton.setVisibility(View.VISIBLE);
        buttonCount++;

        confirmButton.setOnClickListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View v) {
                ISurgeon surgeon1 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon1, "1")) {
                    surgeon1.surgeon$dispatch("1", new Object[]{this, v});
                    return;
                }
                if (confirmListener != null) {
                    confirmListener.onClick(DMThemeDialogV2.this, DialogInterface.BUTTON_POSITIVE);
                }
            }
        });
        return this;
    }

    @Override
    public void show() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        // The content view is prepared only while the activity exists and is not finishing.
        if(activity2!=null&&!activity2.isFinishing()){
            if(contentView!=null){
                DialogViewHelper.prepareView(activity2,contentView);
            }
        }
        //dialog样式变更
        setDMPopStyle();
        super.show();
    }

    private void setDMPopStyle(){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        // Only the DM client is restyled; other clients keep the layout's styling. With both
        // buttons visible the confirm button gets a filled style; with only confirm visible it
        // gets a coloured outline style; with neither visible only the top image changes.
        if (AppEnvironment.INSTANCE.getAppClientName().equals(APPClient.DM.getClientName())) {
            //如果存在两个颜色，全部改变,判断下
            if(pioneer){
                if (cancelButton.getVisibility() == View.VISIBLE && confirmButton.getVisibility() == View.VISIBLE) {
                    setConfirmBackground(R.drawable.dialog_btn_bg_click_pioneer);
                    confirmButton.setTextColor(Color.parseColor("#FFFFFF"));
                    PuHuiTiTextView.Companion.applyFont(confirmButton);
                    cancelButton.setTextColor(Color.parseColor("#5f6672"));
                } else if (confirmButton.getVisibility() == View.VISIBLE) {
                    confirmButton.setTextColor(Color.parseColor("#FF5000"));
                    setConfirmBackground(R.drawable.dialog_button_bg_allyellow12);
                    PuHuiTiTextView.Companion.applyFont(confirmButton);
                }
                setTopImage(R.drawable.pioneer_page_common_error);
            }else{
                if (cancelButton.getVisibility() == View.VISIBLE && confirmButton.getVisibility() == View.VISIBLE) {
                    setConfirmBackground(R.drawable.bg_submit_button_selector);
                    confirmButton.setTextColor(Color.parseColor("#FFFFFF"));
                    cancelButton.setTextColor(Color.parseColor("#5f6672"));
                } else if (confirmButton.getVisibility() == View.VISIBLE) {
                    confirmButton.setTextColor(Color.parseColor("#ff3299"));
                    setConfirmBackground(R.drawable.dialog_button_bg_red25);
                }
                setTopImage(R.drawable.webp_dm_order_create_failed_top_big_classic);
            }

        }
    }


    /**
     * The tip scroll area is revealed only for non-empty text; empty text leaves it in its current
     * state.
     */
    public DMThemeDialogV2 setTipContent(CharSequence text) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "30")) {
            return (DMThemeDialogV2) surgeon.surgeon$dispatch("30", new Object[]{this, text});
        }
        if (contentScroll == null || tipText == null || TextUtils.isEmpty(text)) {
            return this;
        }

        tipText.setText(text);
        contentScroll.setVisibility(View.VISIBLE);

        return this;
    }

    public void clearLoading() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            surgeon.surgeon$dispatch("16", new Object[]{this});
            return;
        }
        loading.set(false);
    }


    /**
     * Also called by setDMPopStyle during show(); the image is visible only while startLoading or
     * showTopLottieStatic has not hidden it.
     */
    public DMThemeDialogV2 setTopImage(@DrawableRes int resId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (DMThemeDialogV2) surgeon.surgeon$dispatch("9", new Object[]{this, resId});
        }
        if (topImage != null) {
            topImage.setImageResource(resId);
        }

        return this;
    }

    /**
     * The flag is set first, so isLoading is already true when the animation resumes.
     * resumeAnimation continues from the current frame rather than restarting.
     */
    public void startLoading() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this});
            return;
        }
        setLoading();
        this.topLottie.setVisibility(View.VISIBLE);
        this.topLottie.resumeAnimation();
        this.topImage.setVisibility(View.GONE);
    }

    /**
     * Cancels the animation at once but leaves the Lottie view visible; the log line records
     * whether it still reports animating.
     */
    public void stopLoading() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this});
            return;
        }
        clearLoading();
        this.topLottie.cancelAnimation();
        Log.e("dialogloading", " ------ 取消isAnimating : " + this.topLottie.isAnimating() + " ----- " + System.currentTimeMillis());
    }

    /**
     * The flag is cleared immediately while the animation keeps running. slowdownTask fires 500 ms
     * later, so the animation stops at about 500 ms, or about 1000 ms if it was running faster
     * than 1.0.
     */
    public void delayStopLoading() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon.surgeon$dispatch("13", new Object[]{this});
            return;
        }
        clearLoading();
        delayHiddenAnim(500);
        Log.e("dialogloading", " ------ 取消isAnimating : " + this.topLottie.isAnimating() + " ----- " + System.currentTimeMillis());
    }

    /**
     * 延迟执行
     * 线程安全的延迟执行动画暂停操作
     *
     * @param delayMs 延迟毫秒数
     */
    private void delayHiddenAnim(final long delayMs) {
        // A call made while a slow-down is already queued is ignored, so the delay is not extended
        // or duplicated.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "48")) {
            surgeon.surgeon$dispatch("48", new Object[]{this, delayMs});
            return;
        }
        lock.lock();
        try {
            if (delayPending) {
                return;
            }
            delayPending = true;
            handler.postDelayed(slowdownTask, delayMs);
        } finally {
            lock.unlock();
        }
    }

    private void setLoading() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            surgeon.surgeon$dispatch("15", new Object[]{this});
            return;
        }
        this.loading.set(true);
    }

}
