/*
 * Pull-to-refresh loading header that shows a title and an animation, driving the animation
 * through numbered frame segments. At construction it reads config switches and picks an AntMation
 * or a Lottie animation view. As the user pulls, onPullOver maps the pull height to a frame;
 * startLoading plays a one-shot segment and then a loop, and finishLoading resets.
 * beforeCollapseAnimation runs a closing sequence through the helper listeners in this package.
 * Those helpers read and write this view's flags and animation view, and the sequence ends by
 * calling the caller's listener on the view's queue.
 */
package com.alipay.mobile.beehive.template.view;

import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.alipay.android.phone.wallet.antmation.api.AntMationView;
import com.alipay.mobile.antui.basic.AUEmptyGoneTextView;
import com.alipay.mobile.antui.basic.AURelativeLayout;
import com.alipay.mobile.antui.load.AbsLoadingView;
import com.alipay.mobile.antui.utils.AULottieFileUtils;
import com.alipay.mobile.antui.utils.AuiLogger;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.beehive.R;
import com.alipay.mobile.beehive.template.view.anim.AbsAnimationView;
import com.alipay.mobile.beehive.template.view.anim.AntAnimLottieView;
import com.alipay.mobile.beehive.template.view.anim.AntAntmationView;
import com.alipay.mobile.beehive.util.MicroServiceUtil;

/**
 * 蚂蚁的loadingview
 */
public class AntLoadingView extends AbsLoadingView {

    public static final String STYLE_BLUE = "_BLUE";
    public static final String STYLE_WHITE = "_WHITE";

    private static final String TAG = "BeeHive—AntLoadingView";
    private static final String CLOSE_PULLREFRESH_VIBRATOR_CONFIG_KEY = "AntLoadingView_closePullRefreshVibrator";
    /**
     * Set after the first full pull vibrates, so each pull vibrates once; cleared by
     * finishLoading.
     */
    private boolean hasVibrate = false;
    /**
     * From config; when true, no vibration happens whatever setVibratorClosed says.
     */
    private boolean closeVibrator = false;

    private static final String ENABLE_BEFORE_COLLAPSE_POSTDELAY_CONFIG_KEY = "AntLoadingView_enableBeforeCollapsePostDelay";
    /**
     * From config; when true, beforeCollapseAnimation also posts a 2000 ms timeout that can finish
     * the sequence.
     */
    private boolean enableBeforeCollapsePostDelay = false;

    private static final String BEFORE_ANIMATION_ROLLBACK_CONFIG_KEY = "AntLoadingView_beforeAnimationRollback";
    /**
     * From config; when true and not loading, beforeCollapseAnimation calls back at once instead
     * of playing anything.
     */
    private boolean beforeAnimationRollback = false;

    private String currentStyle;
    private AppearanceUpdateListener appearanceUpdateListener;

    private AUEmptyGoneTextView titleView;
    AbsAnimationView antAnimationView;
    private Vibrator vibrator;

    //动画帧数据
    private static final int REFRESH_START_FRAME = 1;
    /**
     * Frames 1 to 39 form the looping loading segment, 41 to 50 the closing segment, 53 to 67
     * follow the pull, and 68 to 84 play once when loading starts.
     */
    private static final int REFRESH_END_FRAME = 39;
    private static final int PULL_REFRESH_START_FRAME = 53;
    private static final int PULL_REFRESH_END_FRAME = 67;
    private static final int PROCESS_REFRESH_START_FRAME = 68;
    private static final int PROCESS_REFRESH_END_FRAME = 84;
    private static final int END_REFRESH_START_FRAME = 41;
    private static final int END_REFRESH_END_FRAME = 50;

    //从不动到蛇动
    boolean isBeforeCollapseAnimationPlaying = false;
    /**
     * The first flag is true while a 1 to 39 loop runs for a collapse that began when not loading,
     * and it blocks pulls and startLoading meanwhile. This one turns true once the closing segment
     * 41 to 50 starts; it marks a repeat call or a pending timeout.
     */
    Boolean isPlayBeforeCollapseAnimation = false;

    /**
     * 开启AntMation动画的配置：AURefresh_AntMation_List 此为一个String
     */
    private static final String AULOADING_ANTMATION_ENABLE_LIST_CONFIG_KEY = "AURefresh_AntMation_List";
    private static final String ANTMATION_RES_LOADING_PATH = "assets://antmation/loading/";
    private static final String ANTMATION_PARAMS_COLOR_DEFAULT = "{\"dotColor\": \"rgb(153,153,153)\"}";
    private static final String ANTMATION_PARAMS_COLOR_WHITE = "{\"dotColor\": \"rgb(255,255,255)\"}";
    private static final float ANTMATION_PARAMS_COLOR_WHITE_ALPHA = 0.6f;
    /**
     * Decided once in createAnimationView; it selects both the view class and how setAntColor
     * loads the animation.
     */
    private boolean useAntMation = false;

    public AntLoadingView(Context context) {
        super(context);
        init();
    }

    public AntLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AntLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.beehive_loading_view, this, true);
        titleView = findViewById(R.id.title);
        AURelativeLayout animationLayout = (AURelativeLayout) findViewById(R.id.animationLayout);
        ConfigService configService = MicroServiceUtil.getExtServiceByInterface(ConfigService.class);

        if (configService != null) {
            try {
                // Each switch is on only when the config value is exactly "true", so a missing
                // value leaves it off. If a lookup throws, switches read before it keep their
                // values.
                String configEnable = configService.getConfig(CLOSE_PULLREFRESH_VIBRATOR_CONFIG_KEY);
                closeVibrator = "true".equals(configEnable);
                configEnable = configService.getConfig(ENABLE_BEFORE_COLLAPSE_POSTDELAY_CONFIG_KEY);
                enableBeforeCollapsePostDelay = "true".equals(configEnable);
                configEnable = configService.getConfig(BEFORE_ANIMATION_ROLLBACK_CONFIG_KEY);
                beforeAnimationRollback = "true".equals(configEnable);
            } catch (Exception e) {
                AuiLogger.error(TAG, "FALLBACK_AntLoadingView_THEME_CONFIG_KEY 配置错误: " + e);
            }
        }

        // configService may be null here; createAnimationView then falls back to the Lottie view.
        createAnimationView(animationLayout, configService);
    }

    private void createAnimationView(AURelativeLayout animationLayout, ConfigService configService) {
        if (configService != null) {
            try {
                String antMationEnableList = configService.getConfig(AULOADING_ANTMATION_ENABLE_LIST_CONFIG_KEY);
                AuiLogger.debug(TAG, "AURefresh_AntMation_List: " + antMationEnableList);
                if (antMationEnableList != null) {
                    // The context's simple class name is matched with quotes, e.g. a list
                    // containing "MainActivity" enables AntMation for a context of class
                    // MainActivity, and "all" enables it for every context.
                    String className = getContext().getClass().getSimpleName();
                    AuiLogger.debug(TAG, "bizCode: " + className);

                    //这里做一个简单的包含匹配
                    if ((antMationEnableList.contains("\"all\"") || antMationEnableList.contains("\"" + className + "\""))
                        && AntMationView.isSupport()) {
                        // AntMationView.isSupport() must also hold; otherwise the Lottie view is
                        // used.
                        useAntMation = true;
                    }
                }
            } catch (Exception e) {
                AuiLogger.error(TAG, "AURefresh_AntMation_List 配置错误: " + e);
            }
        }
        AuiLogger.debug(TAG, "createAnimationView, useAntMation:" + useAntMation);

        RelativeLayout.LayoutParams lottieLp = null;
        if (useAntMation) {
            antAnimationView = new AntAntmationView(getContext());
            int loadingWidth = getResources().getDimensionPixelSize(R.dimen.loading_anim_antmation_width);
            lottieLp = new RelativeLayout.LayoutParams(loadingWidth, loadingWidth);
        } else {
            antAnimationView = new AntAnimLottieView(getContext());
            int loadingWidth = getResources().getDimensionPixelSize(R.dimen.loading_anim_lottie_width);
            lottieLp = new RelativeLayout.LayoutParams(loadingWidth, loadingWidth);
        }
        // Both branches size the view as a square from their own dimension and centre it in
        // animationLayout.
        lottieLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lottieLp.addRule(RelativeLayout.CENTER_VERTICAL);
        animationLayout.addView(antAnimationView, lottieLp);
    }

    public AUEmptyGoneTextView getTitleView() {
        return titleView;
    }

    public AbsAnimationView getAntAnimationView() {
        return antAnimationView;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // isLoading survives a detach and reattach during loading, so the animation resumes; pause
        // clears it to prevent this.
        if (isLoading) {
            AuiLogger.debug(TAG, "onAttachedToWindow isPlaying = " + isLoading);
            antAnimationView.playAnimation();
        }
    }

    @Override
    public void initAnimation(String themeColor) {
        setAntColor(themeColor);
    }

    public void setAntColor(String style) {
        // A repeated style returns early, and the update listener is added only once. An
        // unrecognised style is still stored and gets a listener, but no animation is set.
        if (TextUtils.equals(currentStyle, style)) {
            return;
        }
        currentStyle = style;
        if (TextUtils.equals(style, STYLE_BLUE)) {
            if (useAntMation) {
                antAnimationView.setAnimation(ANTMATION_RES_LOADING_PATH, ANTMATION_PARAMS_COLOR_DEFAULT);
            } else {
                antAnimationView.setAnimation(AULottieFileUtils.getRefreshAnimationCCC(getContext()), null);
            }
            titleView.setTextColor(AULottieFileUtils.lottieDefaultColor);
        } else if (TextUtils.equals(style, STYLE_WHITE)) {
            if (useAntMation) {
                antAnimationView.setAnimation(ANTMATION_RES_LOADING_PATH, ANTMATION_PARAMS_COLOR_WHITE);
                // White AntMation is also dimmed to 0.6 alpha; the Lottie branch sets no alpha.
                antAnimationView.setAlpha(ANTMATION_PARAMS_COLOR_WHITE_ALPHA);
            } else {
                antAnimationView.setAnimation(AULottieFileUtils.getRefreshAnimationWhite(getContext()), null);
            }
            titleView.setTextColor(AULottieFileUtils.lottieDefaultWhite);
        }
        if (appearanceUpdateListener == null) {
            appearanceUpdateListener = new AppearanceUpdateListener(this);
            antAnimationView.addAnimatorUpdateListener(appearanceUpdateListener);
        }
    }

    @Override
    public void setLoadingText(String text) {
        titleView.setText(text);
    }

    @Override
    public void onPullOver(int currLoadingHeight, int baseLoadingHeight) {
        // While a collapse loop runs, pulling does not change frames.
        if (isBeforeCollapseAnimationPlaying) {
            return;
        }
        // Example: percent 0.65 gives (0.35 × 20) = 7, which is frame 60. Just under 1 it gives
        // 13, frame 66, and at 1 or more frame 67 is held. A zero baseLoadingHeight makes percent
        // infinite or NaN, and both land in the last branch.
        float percent = (float) currLoadingHeight / baseLoadingHeight;
        if (percent < 0.3f) {
            //值范围0~1，表示高度从0到0.3
            antAnimationView.setFrame(PULL_REFRESH_START_FRAME);
        } else if (percent < 1) {
            //值范围0~1，表示高度从0.3到1
            antAnimationView.setFrame((int) ((percent - 0.3f) * 20.0f) + PULL_REFRESH_START_FRAME);
        } else {
            //下拉刷新到1
            antAnimationView.setFrame(PULL_REFRESH_END_FRAME);
            // Holds frame 67 while the user keeps pulling past full height.
            antAnimationView.pauseAnimation();
            if (!hasVibrate) {
                vibrate();
                hasVibrate = true;
            }
        }
    }

    private void vibrate() {
        // Both the config switch and the inherited isVibratorClosed flag must be off. Any error
        // from the vibrator service is logged and ignored.
        if (!closeVibrator && !isVibratorClosed) {
            try {
                if (vibrator == null) {
                    vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
                }
                // A 20 ms pulse.
                vibrator.vibrate(20);
            } catch (Throwable e) {
                AuiLogger.error(TAG, "下拉刷新震动异常:" + e);
            }
        }
    }

    @Override
    public void startLoading() {
        AuiLogger.info(TAG, "AntLoadingView startLoading,isBeforeCollapseAnimationPlaying=" + isBeforeCollapseAnimationPlaying);
        // Ignored while a collapse loop runs, so it cannot cut that sequence short.
        if (isBeforeCollapseAnimationPlaying) {
            return;
        }
        //防止下拉刷新那里调用了pauseAnimation动画没法继续执行
        antAnimationView.removeAllAnimatorListeners();
        StartLoadingAnimatorListener animatorListenerAdapter = new StartLoadingAnimatorListener(this);
        antAnimationView.addAnimatorListener(animatorListenerAdapter);
        // Frames 68 to 84 play once; when they end, StartLoadingAnimatorListener switches to the 1
        // to 39 loop.
        antAnimationView.setFrame(PROCESS_REFRESH_START_FRAME);
        antAnimationView.playAnimation(PROCESS_REFRESH_START_FRAME, PROCESS_REFRESH_END_FRAME);
        isLoading = true;
    }

    @Override
    public void finishLoading() {
        AuiLogger.info(TAG, "AntLoadingView finishLoading");
        // Resets to the full 1 to 84 range with frame 68 shown and looping off, so the next start
        // begins from a stopped state.
        antAnimationView.setMinAndMaxFrame(REFRESH_START_FRAME, PROCESS_REFRESH_END_FRAME);
        antAnimationView.setFrame(PROCESS_REFRESH_START_FRAME);
        antAnimationView.loop(false);
        antAnimationView.cancelAnimation();
        //重置状态
        setFirstLoadingAppeared(false);
        isLoading = false;
        // Cleared so the next full pull vibrates again.
        hasVibrate = false;
    }

    @Override
    public void beforeCollapseAnimation(final BeforeCollapseAnimationListener listener) {
        AuiLogger.info(TAG, "AntLoadingView beforeCollapseAnimation listener" + listener);
        // A call after the closing segment has started calls the new listener at once and clears
        // the flag, with nothing played; with a null listener the flag stays set.
        if (isPlayBeforeCollapseAnimation) {
            AuiLogger.info(TAG, "AntLoadingView beforeCollapseAnimation 重复调用 listener = " + listener);
            if (listener != null) {
                listener.onLastActionFinished();
                isPlayBeforeCollapseAnimation = false;
            }
            return;
        }
        BeforeCollapseAnimatorListener animatorListenerAdapter = new BeforeCollapseAnimatorListener(this, listener);
        // The timeout acts only if the closing segment is still flagged after 2000 ms.
        if (enableBeforeCollapsePostDelay) {
            //防止特殊情况下，动画没结束
            postDelayed(new BeforeCollapseTimeoutRunnable(this,animatorListenerAdapter, listener), BeforeCollapseTimeoutRunnable.WAITING_MILLISECOND);
        }
        // The listener switches to the closing segment at the next repeat of the loading loop.
        if (isLoading) {
            //这里为了避免动画不能立即回调执行，统一AntMation和lottie都执行一个步骤：等待当前动画执行完毕，再添加一个监听动画播放结束的行为，将蛇动画往回倒播
            antAnimationView.addAnimatorListener(animatorListenerAdapter);
        } else if (beforeAnimationRollback) {
            //靠开关，直接回调结束
            if (listener != null) {
                listener.onLastActionFinished();
            }
        } else {
            // Not loading: the 1 to 39 loop starts here so its first repeat leads into the closing
            // segment. The flag blocks pulls and startLoading until the sequence ends.
            isBeforeCollapseAnimationPlaying = true;
            antAnimationView.addAnimatorListener(animatorListenerAdapter);
            antAnimationView.loop(true);
            antAnimationView.playAnimation(REFRESH_START_FRAME, REFRESH_END_FRAME);
        }
    }

    /**
     * Called by BeforeCollapseEndAnimatorListener when frames 41 to 50 end. It clears both flags
     * and detaches that listener before the caller is notified.
     */
    final void beforeCollapseAnimationEnd(final BeforeCollapseAnimationListener listener, AnimatorListenerAdapter animatorListener2) {
        isPlayBeforeCollapseAnimation = false;
        isBeforeCollapseAnimationPlaying = false;
        antAnimationView.removeAnimatorListener(animatorListener2);
        if (listener != null) {
            // 200 * 2 / 5 is 80 ms in integer math; the callback runs on the view's queue after
            // that delay.
            postDelayed(new BeforeCollapseCallbackRunnable(this,listener),200 * 2 / 5);
        }
    }

    @Override
    public void setVibratorClosed(boolean isVibratorClosed) {
        this.isVibratorClosed = isVibratorClosed;
    }

    @Override
    public void pause() {
        antAnimationView.pauseAnimation();
        // Clearing isLoading stops onAttachedToWindow from restarting the animation.
        isLoading = false;
    }

    @Override
    public int getRawHeight() {
        return
            //动画高度
            getResources().getDimensionPixelSize(com.alipay.mobile.antui.R.dimen.AU_HEIGHT1) +
                //动画和标题的间隔
                getResources().getDimensionPixelSize(com.alipay.mobile.antui.R.dimen.ant_loading_margin) +
                //标题高度
                getResources().getDimensionPixelSize(
                    com.alipay.mobile.antui.R.dimen.ant_loading_view_height);
    }

    @Override
    public void setAllViewsVisible() {
        titleView.setVisibility(VISIBLE);
        antAnimationView.setVisibility(VISIBLE);
    }
}
