/*
 * Drives the failed-state page of a DmOrderActivity. init stores the activity and a cache entry;
 * showRequestError and showCustomError then mark the error as shown, fill the FAILED state view
 * (an OrderErrorPageView) with code, message, button text and click listener, fix the state views'
 * margin and colours in adjustErrorLayout, and report the error to ErrorTracker.
 * toggleRefreshAction, playLoading and stopLoading control the page's action and animation
 * afterwards. Every method first asks InstrumentAPI whether $surgeonFlag supports its id string;
 * if so the arguments are passed to surgeon$dispatch and the method's own body is skipped.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.ixtanix.ultron.R;
import cn.ixtanix.ultron.utils.DmUltronRequestErrorUtils;
import cn.ixtanix.ultron.view.OrderErrorButton;
import cn.ixtanix.ultron.view.OrderErrorPageView;
import cn.ixtanix.ultron.view.activity.DmOrderActivity;

import com.alibaba.pictures.cornerstone.APPClient;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.galvemex.android.h5container.utils.DisplayUtil;
import com.youku.arch.v3.page.state.State;

public class OrderErrorController {
    /**
     * When InstrumentAPI.support returns true for a method's id, that method hands its call to
     * this object instead of running its body.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Null until init runs; the UI methods check it and do nothing while it is null or finishing.
     */
    DmOrderActivity activity;
    /**
     * Set to true by both show methods and never reset in this class.
     */
    private boolean errorShown = false;
    /**
     * Stored by init and passed to every render call; when null the order details on the page are
     * not updated.
     */
    private SessionCache.CacheEntry orderCallback;
    /**
     * Starts true and is set to false by the first toggleRefreshAction call only.
     */
    private boolean refreshVisible = true;

    /**
     * The message is converted with ErrorMessages2.getErrorMessage(str2, str) here, and
     * renderErrorPage applies that conversion again to what it receives.
     */
    private void showError(String str, String str2, String str3, View.OnClickListener onClickListener, SessionCache.CacheEntry cacheEntry) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "11")) {
            iSurgeon.surgeon$dispatch("11", new Object[]{this, str, str2, str3, onClickListener, cacheEntry});
        } else if (this.activity != null && !this.activity.isFinishing()) {
            renderErrorPage(str, ErrorMessages2.getErrorMessage(str2, str), str3, onClickListener, cacheEntry);
        }
    }

    private void renderErrorPage(String str, String str2, String str3, View.OnClickListener onClickListener, SessionCache.CacheEntry cacheEntry) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "12")) {
            iSurgeon.surgeon$dispatch("12", new Object[]{this, str, str2, str3, onClickListener, cacheEntry});
        } else if (this.activity != null && !this.activity.isFinishing() && this.activity.pageStateManager.stateView != null && (this.activity.pageStateManager.stateView.getStateView(State.FAILED) instanceof OrderErrorPageView)) {
            OrderErrorPageView orderErrorPageView = (OrderErrorPageView) this.activity.pageStateManager.stateView.getStateView(State.FAILED);
            // The page state is switched to FAILED before the view is filled.
            this.activity.pageStateManager.setState(State.FAILED);
            if (orderErrorPageView != null && orderErrorPageView.getContentView() != null) {
                orderErrorPageView.showAction();
                if (cacheEntry != null) {
                    orderErrorPageView.updateOrder(str, ErrorMessages2.getErrorMessage(str2, str), str3, cacheEntry);
                }
                // Only when the button text equals the literal "返回" is the error image shown and
                // the action text replaced.
                if ("返回".equals(str3)) {
                    orderErrorPageView.showErrorImage();
                    orderErrorPageView.updateAction(str3);
                }
                // The refresh button is an OrderErrorButton, used here as a FrameLayout; it is
                // hidden (GONE) when the activity asks for it, else made VISIBLE with the given
                // listener attached.
                FrameLayout frameLayout = (OrderErrorButton) orderErrorPageView.getContentView().findViewById(R.id.state_view_refresh_btn);
                if (this.activity.isHideRefreshBtn()) {
                    frameLayout.setVisibility(8);
                } else {
                    frameLayout.setVisibility(0);
                    frameLayout.setOnClickListener(onClickListener);
                }
            }
        }
    }

    /**
     * The str argument is not read; the work depends only on the activity's current state view.
     */
    private void adjustErrorLayout(String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "7")) {
            iSurgeon.surgeon$dispatch("7", new Object[]{this, str});
        } else if (this.activity != null && this.activity.pageStateManager != null && this.activity.pageStateManager.stateView != null && this.activity.pageStateManager.stateView.getStateView(this.activity.pageStateManager.stateView.getCurrentState()) != null) {
            View contentView = this.activity.pageStateManager.stateView.getStateView(this.activity.pageStateManager.stateView.getCurrentState()).getContentView();
            // Top margin is 44dp in pixels plus the status bar height; if dip2px(44) returns 132
            // and statusBarHeight is 72, the margin is 204.
            if (contentView.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                ((FrameLayout.LayoutParams) contentView.getLayoutParams()).topMargin = DisplayUtil.dip2px(44.0f) + this.activity.statusBarHeight;
            }
            // The SUCCESS content is made visible too, so it stays shown alongside the error view.
            if (this.activity.pageStateManager.stateView.getStateView(State.SUCCESS) != null && this.activity.pageStateManager.stateView.getStateView(State.SUCCESS).getContentView() != null) {
                this.activity.pageStateManager.stateView.getStateView(State.SUCCESS).getContentView().setVisibility(0);
            }
            if (this.activity.pageStateManager.stateView.getStateView(State.FAILED) != null && this.activity.pageStateManager.stateView.getStateView(State.FAILED).getContentView() != null) {
                // The failed view background is cg_6 when the client name matches the TPP client,
                // else white.
                int color = AppEnvironment.clientInfo.getAppClientName().equals(APPClient.TPP.getClientName()) ? this.activity.getResources().getColor(R.color.cg_6) : this.activity.getResources().getColor(R.color.white);
                this.activity.pageStateManager.stateView.getStateView(State.FAILED).getContentView().setBackgroundColor(color);
            }
        }
    }

    public boolean isErrorShown() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "2") ? ((Boolean) iSurgeon.surgeon$dispatch("2", new Object[]{this})).booleanValue() : this.errorShown;
    }

    public void hideErrorView() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "9")) {
            iSurgeon.surgeon$dispatch("9", new Object[]{this});
        } else if (this.activity != null && !this.activity.isFinishing()) {
            // Hiding is left to the activity, which receives itself as the argument.
            this.activity.hideErrorView(this.activity);
        }
    }

    public void stopLoading(boolean z) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            iSurgeon.surgeon$dispatch("5", new Object[]{this, Boolean.valueOf(z)});
        } else if (this.activity != null && !this.activity.isFinishing() && this.activity.pageStateManager.stateView != null && (this.activity.pageStateManager.stateView.getStateView(State.FAILED) instanceof OrderErrorPageView)) {
            OrderErrorPageView orderErrorPageView = (OrderErrorPageView) this.activity.pageStateManager.stateView.getStateView(State.FAILED);
            if (orderErrorPageView != null) {
                // true forces the animation to stop through forceStopLottie; false calls
                // stopLottie.
                if (z) {
                    orderErrorPageView.forceStopLottie();
                } else {
                    orderErrorPageView.stopLottie();
                }
            }
        }
    }

    /**
     * Must run before the other methods for them to affect the UI; the LinearLayout argument is
     * not stored.
     */
    public void init(LinearLayout linearLayout, DmOrderActivity dmOrderActivity, SessionCache.CacheEntry cacheEntry) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, linearLayout, dmOrderActivity, cacheEntry});
            return;
        }
        this.activity = dmOrderActivity;
        this.orderCallback = cacheEntry;
    }

    public void showRequestError(DmUltronRequestErrorUtils.BizType bizType, int i, String str, String str2, String str3) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            iSurgeon.surgeon$dispatch("6", new Object[]{this, bizType, Integer.valueOf(i), str, str2, str3});
            return;
        }
        this.errorShown = true;
        // A second hook check with id "10" can take over only the rendering step;
        // adjustErrorLayout and tracking below still run.
        SessionCache.CacheEntry cacheEntry = this.orderCallback;
        ISurgeon iSurgeon2 = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon2, "10")) {
            iSurgeon2.surgeon$dispatch("10", new Object[]{this, str, str2, str3, cacheEntry});
        } else if (this.activity != null) {
            if (!this.activity.isFinishing()) {
                // Request errors always use the fixed button text "努力刷新" and a RetryClickListener
                // bound to this controller.
                renderErrorPage(str, ErrorMessages2.getErrorMessage(str2, str), "努力刷新", new RetryClickListener(this), cacheEntry);
            }
        }
        adjustErrorLayout(str);
        // Tracking runs even when activity is null or finishing, with str3, str and str2 in that
        // order.
        ErrorTracker.getInstance().trackError(this.activity, str3, str, str2, false);
    }

    /**
     * Unlike showRequestError, the caller supplies the button text (str4) and listener; str3 is
     * used only for tracking.
     */
    public void showCustomError(DmUltronRequestErrorUtils.BizType bizType, int i, String str, String str2, String str3, String str4, View.OnClickListener onClickListener) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "8")) {
            iSurgeon.surgeon$dispatch("8", new Object[]{this, bizType, Integer.valueOf(i), str, str2, str3, str4, onClickListener});
            return;
        }
        this.errorShown = true;
        showError(str, str2, str4, onClickListener, this.orderCallback);
        adjustErrorLayout(str);
        ErrorTracker.getInstance().trackError(this.activity, str3, str, str2, false);
    }

    public void toggleRefreshAction(View.OnClickListener onClickListener) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{this, onClickListener});
        } else if (this.activity != null && !this.activity.isFinishing() && this.activity.pageStateManager.stateView != null && (this.activity.pageStateManager.stateView.getStateView(State.FAILED) instanceof OrderErrorPageView)) {
            // Shows the error page with an empty code and the literal message "加速刷新中..." before
            // toggling the action.
            showError("", "加速刷新中...", "努力刷新", onClickListener, this.orderCallback);
            adjustErrorLayout("");
            OrderErrorPageView orderErrorPageView = (OrderErrorPageView) this.activity.pageStateManager.stateView.getStateView(State.FAILED);
            if (orderErrorPageView != null) {
                // The first call hides the action and returns without the animation; because
                // refreshVisible is never set back to true, every later call shows the action and
                // starts the animation.
                if (this.refreshVisible) {
                    this.refreshVisible = false;
                    orderErrorPageView.hideAction();
                    return;
                }
                orderErrorPageView.showAction();
                orderErrorPageView.startLottie();
            }
        }
    }

    public void playLoading() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this});
        } else if (this.activity != null && !this.activity.isFinishing() && this.activity.pageStateManager.stateView != null && (this.activity.pageStateManager.stateView.getStateView(State.FAILED) instanceof OrderErrorPageView)) {
            OrderErrorPageView orderErrorPageView = (OrderErrorPageView) this.activity.pageStateManager.stateView.getStateView(State.FAILED);
            if (orderErrorPageView != null) {
                orderErrorPageView.startLottie();
            }
        }
    }
}
