/*
 * Runs a full-screen transition that plays a native intro animation while a web page loads behind
 * it, then reveals the page. The URL comes from the launching intent or a cached value, and it
 * starts loading in onCreate. doStep1 starts the slide, dot and lottie animations, and the
 * lottie's end calls doStep2. Once the page has reported success, doStep2 asks the helper for a
 * blurred bitmap of the first layout; onEventMainThread uses that bitmap as a backdrop, and
 * doStep3 and doStep4 fade it and circular-reveal the web container. Load outcome, the dot timer
 * and pending steps are shared through boolean fields, and a failure or timeout shows an error
 * layout whose button reloads the page.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.activity;

import android.animation.Animator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.airbnb.lottie.LottieAnimationView;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.component.DialogHelper;
import com.taobao.movie.android.commonui.widget.DotView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.utils.DisplayCutoutSupport;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.galvemex.android.h5container.event.GalveMexH5EventDispatcher;
import com.galvemex.android.h5container.webview.GalveMexWebClient;
import com.galvemex.android.h5container.webview.GalveMexWebView;

import de.greenrobot.event.EventBus;

import unnamed.DailyCheckAnimationHelper;
import unnamed.DailyCheckEvent;
import unnamed.DensityUtil4;
import unnamed.FailureMonitor;
import unnamed.ImmersionStatusBar;
import unnamed.Logger4;
import unnamed.SimpleAnimatorListener;
import unnamed.StringParamUtils;
import unnamed.UiUtils;
import unnamed.UtTracker;
import unnamed.ViewAnimationUtils;

public class DailyCheckActivity extends BaseActivity {
    public static final String KEY_CHECK_URL = "daily_check_url";
    private View circular;
    private View circularContainer;
    private View closeBtn;
    private String dailyCheckUrl;
    DialogHelper dialogHelper;
    /**
     * Set 2850 ms into step1Continue; doStep3 does nothing but mark itself pending until then.
     */
    private boolean dotFinish;
    private DotView dotView;
    private GalveMexWebView webView = null;
    private ViewGroup h5Container;
    private View errorLayout;
    private ErrorType errorType;
    private LottieAnimationView lottieFirstView;
    private View firstLayout;
    private View rightAnimationLayout;
    private View leftAnimationLayout;
    private View secondLayout;
    private DailyCheckAnimationHelper helper;
    /**
     * True once a load failure has been seen; doStep2 then shows the error layout instead of
     * waiting.
     */
    private boolean mRenderFail;
    private boolean mH5Success;
    /**
     * Set when doStep3 ran before dotFinish, so the dot timer's runnable calls doStep3 again when
     * it fires.
     */
    private boolean pendingEnterStep3;
    /**
     * True while the intro animation has ended and is waiting on the page, so load callbacks act
     * at once instead of only recording their outcome.
     */
    private boolean pendingEnterH5;
    private Handler mHandler;
    private Runnable mCheckTimeOutRunnable;
    /**
     * Set during construction, so the configured timeout in milliseconds is read once for each
     * activity instance.
     */
    private int TIME_OUT = getTimeOut();

    /**
     * Reads the config value with "5000" as its default; a value that does not parse, such as
     * "abc", throws inside the try and falls through to 5000.
     */
    private int getTimeOut() {
        String time = ConfigUtil.getConfigCenterString("secondFloorTimeoutInterval", "5000");
        try {
            return Integer.parseInt(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 5000;
    }

    /**
     * errorType stays null until showErrorView runs, and doRefresh reloads only when it is
     * Type_H5.
     */
    private enum ErrorType {
        Type_H5,
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ImmersionStatusBar.setTranslucentStatusBar(getWindow(), this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_daily_mark);
        setUTPageName("Page_MVSecondFloor");

        // Returning true consumes every touch on the background view, so gestures on it go no
        // further.
        findViewById(R.id.bg_scroll).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        closeBtn = findViewById(R.id.titlebar_button);
        DisplayCutoutSupport.setCutoutPositionListener(getWindow(), new DisplayCutoutSupport.getCutoutPositionLinsenter() {
            @Override
            public void getPositionOfCutout(int location, Rect rect) {
                // && binds tighter than ||, so the close button is moved when location is 1001
                // whatever the notch, or for any location other than 1005 when hasNotch is false.
                if (location == 1001 || location != 1005 && !ImmersionStatusBar.hasNotch(DailyCheckActivity.this)) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) closeBtn.getLayoutParams();
                    params.topMargin = DensityUtil4.l() - DensityUtil4.c(20.0f);
                    closeBtn.setLayoutParams(params);
                }
            }
        });

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        errorLayout = findViewById(R.id.error_layout);
        final TextView hint = findViewById(R.id.statemanager_hint);
        hint.setText(getResources().getString(R.string.error_system_failure));
        TextView tv = findViewById(R.id.statemanager_button);
        tv.setText(getResources().getString(R.string.error_network_btn));
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doRefresh();
            }
        });
        dotView = findViewById(R.id.dot_view);
        lottieFirstView = findViewById(R.id.lottie_first_view);
        firstLayout = findViewById(R.id.first_layout);
        rightAnimationLayout = findViewById(R.id.rl_right_animation);
        rightAnimationLayout.setVisibility(View.INVISIBLE);
        leftAnimationLayout = findViewById(R.id.rl_left_animation);
        leftAnimationLayout.setVisibility(View.INVISIBLE);

        circularContainer = findViewById(R.id.circular_container);
        circular = findViewById(R.id.circular);

        secondLayout = findViewById(R.id.second_layout);
        h5Container = findViewById(R.id.fl_container);

        // Both receivers are registered before the page starts loading below, so an early load
        // notification is not missed; onDestroy unregisters them.
        IntentFilter filter_dynamic = new IntentFilter("NEBULANOTIFY_secondFloorDidLoadSuccessNotification");
        LocalBroadcastManager.getInstance(this).registerReceiver(mH5SuccessReceiver, filter_dynamic);

        IntentFilter filter1_dynamic = new IntentFilter("NEBULANOTIFY_secondFloorDidLoadFailedNotification");
        LocalBroadcastManager.getInstance(this).registerReceiver(mH5FailReceiver, filter1_dynamic);

        String urlParams = getIntent().getStringExtra(KEY_CHECK_URL);

        dailyCheckUrl = StringParamUtils.getOrDefault(urlParams, "11153171");

        // An empty result falls back to the URL cached under the same key; if that is empty too,
        // doRenderWithWV records a failure.
        if (TextUtils.isEmpty(dailyCheckUrl)) {
            dailyCheckUrl = MovieCacheSet.getDefault().getString(KEY_CHECK_URL);
        }

        helper = new DailyCheckAnimationHelper();
        doRenderWithWV();
        // View.post defers doStep1 until after onCreate returns and the view is attached, so the
        // slide animation works on laid-out views.
        leftAnimationLayout.post(new Runnable() {
            @Override
            public void run() {
                doStep1();
            }
        });
        // Registration makes EventBus deliver DailyCheckEvent to onEventMainThread on the main
        // thread.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        UtTracker.instance.updatePageName(getUTPageName());

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        helper.recycle();
        // Removing the pending timeout keeps it from showing the error layout after the activity
        // is gone.
        if (mHandler != null && mCheckTimeOutRunnable != null) {
            mHandler.removeCallbacks(mCheckTimeOutRunnable);
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mH5SuccessReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mH5FailReceiver);

        if (webView != null) {
            webView.doDestory();
            // Clearing the field makes later webView checks, such as the one in
            // notifyH5AnimationFinish, skip the destroyed view.
            webView = null;
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * If the activity is no longer alive, only the helper's resources are released. Otherwise a
     * usable bitmap, one that is present and not recycled, becomes the visible second layout's
     * background. doStep3 runs either way, so a missing bitmap only drops the blurred backdrop.
     */
    public void onEventMainThread(DailyCheckEvent event) {
        if (!UiUtils.isActivityAlive(this)) {
            if (helper != null) {
                helper.recycle();
            }
            return;
        }
        BitmapDrawable drawable = null;
        if (helper.getBitmap() != null && !helper.getBitmap().isRecycled()) {
            drawable = new BitmapDrawable(getResources(), helper.getBitmap());
        }
        if (drawable == null) {
            doStep3();
            return;
        }
        secondLayout.setVisibility(View.VISIBLE);
        ViewCompat.setBackground(secondLayout, drawable);
        doStep3();
    }

    private void doRefresh() {
        if (errorType == ErrorType.Type_H5) {
            showProgress();
            // The timeout starts again, so it covers the reloaded page and not the failed one.
            if (mHandler != null && mCheckTimeOutRunnable != null) {
                mHandler.removeCallbacks(mCheckTimeOutRunnable);
                mHandler.postDelayed(mCheckTimeOutRunnable, TIME_OUT);
            }
            // Clearing the flag and setting pendingEnterH5 means the next success broadcast goes
            // straight into doStep2, and the next failure shows the error again.
            mRenderFail = false;
            pendingEnterH5 = true;
            doRenderWithWV();
        }
    }

    /**
     * With an empty URL it reports failure the same way the web client does. Otherwise it reuses
     * any existing web view, loads the URL, installs the client and puts the view back in the
     * container.
     */
    private void doRenderWithWV() {
        if (TextUtils.isEmpty(dailyCheckUrl)) {
            if (pendingEnterH5) {
                showErrorView(ErrorType.Type_H5);
            } else {
                mRenderFail = true;
            }
            return;
        }
        // On a refresh the reused web view is still a child of the container, and adding a view
        // that has a parent throws, so the container is emptied first.
        h5Container.removeAllViews();
        if (webView == null) {
            webView = new GalveMexWebView(this);
        }
        webView.loadUrl(dailyCheckUrl);
        webView.setWebViewClient(new GalveMexWebClient(this, false) {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Both error callbacks report code "1201210" and then either show the error at
                // once, if the animation is waiting, or leave mRenderFail for doStep2.
                FailureMonitor.commitFailureWithMessage("1201210", dailyCheckUrl + ", " + description);
                if (pendingEnterH5) {
                    showErrorView(ErrorType.Type_H5);
                } else {
                    mRenderFail = true;
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                FailureMonitor.commitFailureWithMessage("1201210", dailyCheckUrl);
                if (pendingEnterH5) {
                    showErrorView(ErrorType.Type_H5);
                } else {
                    mRenderFail = true;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Only the refresh progress dialog is closed here; load success itself is
                // signalled by the broadcast handled in mH5SuccessReceiver.
                dismissProgress();
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }
        });
        h5Container.addView(webView);
    }

    /**
     * Records success and, if the animation already finished, clears the pending flag and re-runs
     * doStep2, which now takes its success branch. The timeout stays posted, but its check
     * (!mH5Success || mRenderFail) is then false, so it does nothing.
     */
    private BroadcastReceiver mH5SuccessReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!UiUtils.isActivityAlive(DailyCheckActivity.this)) {
                return;
            }
            String eventType = intent.getAction();
            if ("NEBULANOTIFY_secondFloorDidLoadSuccessNotification".equals(eventType)) {
                mH5Success = true;
                mRenderFail = false;
                if (pendingEnterH5) {
                    pendingEnterH5 = false;
                    doStep2();
                }
            }

        }
    };

    /**
     * Reports code "1201208" and marks the failure; the error layout appears now only if the
     * animation is waiting, or else when doStep2 later sees mRenderFail.
     */
    private BroadcastReceiver mH5FailReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!UiUtils.isActivityAlive(DailyCheckActivity.this)) {
                return;
            }
            String eventType = intent.getAction();
            if ("NEBULANOTIFY_secondFloorDidLoadFailedNotification".equals(eventType)) {
                FailureMonitor.commitFailureWithMessage("1201208", dailyCheckUrl);
                mRenderFail = true;
                if (pendingEnterH5) {
                    showErrorView(ErrorType.Type_H5);
                }
            }
        }
    };

    private void doStep1() {
        // The slide gets no listener, so step1Continue starts at once, alongside it.
        helper.slideSwap(leftAnimationLayout, rightAnimationLayout, null);
        step1Continue();
    }

    /**
     * Reached when the lottie ends, or when it fails to load, and again from the success receiver.
     * A recorded failure shows the error, a page still loading arms the timeout and waits, and a
     * loaded page starts the blurred capture that leads on to step 3.
     */
    private void doStep2() {
        if (!UiUtils.isActivityAlive(this)) {
            return;
        }
        if (mRenderFail) {
            showErrorView(ErrorType.Type_H5);
            return;
        }
        if (!mH5Success) {
            pendingEnterH5 = true;
            mHandler = new Handler();
            mCheckTimeOutRunnable = new Runnable() {
                @Override
                public void run() {
                    // Fires TIME_OUT ms later (5000 by default); it reports code "1201209" and
                    // shows the error unless the page succeeded with no failure since.
                    if (UiUtils.isActivityAlive(DailyCheckActivity.this) && (!mH5Success || mRenderFail)) {
                        FailureMonitor.commitFailureWithMessage("1201209", dailyCheckUrl);
                        showErrorView(ErrorType.Type_H5);
                    }
                }
            };
            mHandler.postDelayed(mCheckTimeOutRunnable, TIME_OUT);
        } else {
            hideErrorView();
            helper.captureBlurredBitmap(firstLayout);
        }
    }

    /**
     * Step 3 needs both the blurred-backdrop event and the dot timer, whichever comes last. It
     * then drops the first layout, stops the dots, hides the close button and fades the second
     * layout, with doStep4 on the fade's end.
     */
    private void doStep3() {
        if (!UiUtils.isActivityAlive(this)) {
            return;
        }
        if (!dotFinish) {
            pendingEnterStep3 = true;
            return;
        }
        firstLayout.setVisibility(View.GONE);
        dotView.cancel();
        showCloseButton(false);
        helper.fadeView(secondLayout, new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                doStep4();
            }
        });
    }

    private void doStep4() {
        if (!UiUtils.isActivityAlive(this)) {
            return;
        }
        // Cancel and end both notify the page, so it hears that the native animation is complete
        // even when the reveal is interrupted.
        helper.animateCircularReveal(this, h5Container, circularContainer, circular, new SimpleAnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                notifyH5AnimationFinish();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                notifyH5AnimationFinish();
            }
        });
    }

    /**
     * Timings run from the start of step 1. The dots fade over 600 ms and then show the close
     * button, restart at 1500 ms, and set dotFinish at 1350 + 1500 = 2850 ms, so they run at least
     * 1350 ms before step 3 can proceed.
     */
    private void step1Continue() {
        ViewAnimationUtils.fadeOut(dotView, 600, new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                showCloseButton(true);
            }
        }).start();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dotView.start();
            }
        }, 1500);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dotFinish = true;
                if (pendingEnterStep3) {
                    doStep3();
                }
            }

        }, 1350 + 1500);

        try {
            lottieFirstView.setAnimation("home_second_floor_lottie.json");
            lottieFirstView.addAnimatorListener(new SimpleAnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    doStep2();
                }
            });
            lottieFirstView.playAnimation();
        } catch (Exception e) {
            Logger4.logError(e);
            doStep2();
        }
    }

    private void notifyH5AnimationFinish() {
        Intent intent = new Intent("DailyCheckNativeAnimationCompleted");
        // The broadcast goes through the application context's manager; the notification to the
        // page's JavaScript is sent only while the web view exists.
        LocalBroadcastManager.getInstance(MovieAppInfo.getInstance().getApplication()).sendBroadcast(intent);
        if (webView != null) {
            GalveMexH5EventDispatcher.postNotification2Js(webView, "DailyCheckNativeAnimationCompleted", null);
        }
    }

    private void showCloseButton(boolean show) {
        // Animates only on a real change of visibility, so repeated calls with the same argument
        // do nothing.
        if (show && closeBtn.getVisibility() != View.VISIBLE) {
            ViewAnimationUtils.show(closeBtn);
        } else if (!show && closeBtn.getVisibility() == View.VISIBLE) {
            ViewAnimationUtils.hide(closeBtn);
        }
    }

    private void showErrorView(ErrorType type) {
        dismissProgress();
        // The stored type is what lets the error button's doRefresh reload the page; the close
        // button is shown so the user can still leave.
        errorType = type;
        showCloseButton(true);
        if (errorLayout.getVisibility() != View.VISIBLE) {
            ViewAnimationUtils.show(errorLayout);
        }
    }

    private void hideErrorView() {
        ViewAnimationUtils.hide(errorLayout);
    }

    public void showProgress() {
        if (dialogHelper == null) {
            dialogHelper = new DialogHelper(this);
        }
        // Any key event on the dialog dismisses it and backs out of the activity.
        dialogHelper.showProgressDialog("", false, null, true, new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                dialog.dismiss();
                onBackPressed();
                return false;
            }
        });
    }

    public void dismissProgress() {
        // A no-op when no progress dialog was ever created.
        if (dialogHelper != null) {
            dialogHelper.dismissProgressDialog();
        }
    }

}
