/*
 * Drives the order page's failed-state layer in DmOrderActivity. After bind stores the activity
 * and project info, onRequestError and showErrorWithAction set hasError and fill the FAILED state
 * view, an OrderErrorPageView, with a message, an action label and a click handler. They then move
 * the state layer below the title bar, recolor it, and report the error through
 * DmUltronXFlushUtils. The remaining methods start, stop or toggle the Lottie animation on that
 * same FAILED view, and they do nothing unless the activity is set, not finishing, and its FAILED
 * view is an OrderErrorPageView.
 */
package cn.ixtanix.ultron.view.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.ixtanix.commonbusiness.seatbiz.constant.ProjectInfoPreloadManager;
import cn.ixtanix.ultron.R;
import cn.ixtanix.ultron.utils.DmUltronRequestErrorCodeUtils;
import cn.ixtanix.ultron.utils.DmUltronRequestErrorUtils;
import cn.ixtanix.ultron.utils.DmUltronXFlushUtils;
import cn.ixtanix.ultron.view.OrderErrorButton;
import cn.ixtanix.ultron.view.OrderErrorPageView;
import cn.ixtanix.ultron.view.activity.DmOrderActivity;

import com.alibaba.pictures.cornerstone.APPClient;
import com.alibaba.pictures.cornerstone.proxy.AppInfoProxy;
import com.galvemex.android.h5container.utils.DisplayUtil;
import com.youku.arch.v3.page.state.State;
import com.youku.arch.v3.page.state.StateView;

public class DmErrorViewHolder {

    /**
     * Package-visible and set only by bind, so it is null until bind runs, and the view-changing
     * methods then return without touching anything.
     */
    DmOrderActivity activity;
    /**
     * Both error entry points set this to true, and nothing in this class clears it, so isError
     * stays true after the first error.
     */
    private boolean hasError = false;

    private ProjectInfoPreloadManager.ProjectInfo projectInfo;

    public boolean isError() {
        return hasError;
    }

    public void hideErrorView() {
        if (activity != null && !activity.isFinishing()) {
            activity.hideErrorView(activity);
        }
    }

    /**
     * Must run before the other methods, because they read the activity and project info stored
     * here.
     */
    public void bind(LinearLayout container, DmOrderActivity activity, ProjectInfoPreloadManager.ProjectInfo projectInfo) {
        this.activity = activity;
        this.projectInfo = projectInfo;
    }

    /**
     * 在activity有原声error层的地方使用
     */
    public void onRequestError(DmUltronRequestErrorUtils.BizType type, int bizId, String errorText, String errorCode, String requestId) {
        hasError = true;
        if (activity != null && !activity.isFinishing()) {
            // The raw text becomes the page message, and the code combined with the text is passed
            // as the second argument. The button gets the refresh label and reloads through
            // activity.onRefreshClick.
            updateErrorView(errorText, DmUltronRequestErrorCodeUtils.formatErrorMessage(errorCode, errorText), "努力刷新",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activity.onRefreshClick();
                        }
                    }, projectInfo);
        }
        // This runs even when the activity is finishing, because updateStateViewLayout only checks
        // for nulls.
        updateStateViewLayout(errorText);
        //X流程反馈结果
        DmUltronXFlushUtils.getInstance().reportError(activity, requestId, errorText, errorCode, false);
    }

    /**
     * 在activity有原声error层的地方使用
     */
    public void showErrorWithAction(DmUltronRequestErrorUtils.BizType type, int bizId, String errorTitle,
                                    String errorMessage, String fromPage, String errorCode, View.OnClickListener onClickListener) {
        hasError = true;
        // errorCode goes into showError's third slot, which reaches updateErrorView as the
        // button's action text.
        showError(errorTitle, errorMessage, errorCode, onClickListener, projectInfo);
        updateStateViewLayout(errorTitle);
        DmUltronXFlushUtils.getInstance().reportError(activity, fromPage, errorTitle, errorMessage, false);
    }

    /**
     * isForce chooses forceStopLottie over stopLottie, and nothing happens unless the FAILED view
     * is an OrderErrorPageView.
     */
    public void stopLottieAnimation(boolean isForce) {
        if (activity != null && !activity.isFinishing() && activity.pageStateManager.stateView != null
                && activity.pageStateManager.stateView.getStateView(State.FAILED) instanceof OrderErrorPageView) {
            OrderErrorPageView errorPageView = (OrderErrorPageView) activity.pageStateManager.stateView.getStateView(State.FAILED);
            if (errorPageView != null) {
                if (isForce) {
                    errorPageView.forceStopLottie();
                } else {
                    errorPageView.stopLottie();
                }
            }
        }
    }

    /**
     * The first toggleRefreshAction call only hides the action, and every later call shows it and
     * starts the animation.
     */
    private boolean isFirstRefresh = true;

    public void toggleRefreshAction(View.OnClickListener refreshClickListener) {
        if (activity != null && !activity.isFinishing() &&
                activity.pageStateManager.stateView != null &&
                activity.pageStateManager.stateView.getStateView(State.FAILED) instanceof OrderErrorPageView) {
            // This passes an empty title and the "refreshing" message, with the refresh label as
            // action text.
            showError("", "加速刷新中...", "努力刷新",
                    refreshClickListener, projectInfo);
            updateStateViewLayout("");
            OrderErrorPageView errorPageView = (OrderErrorPageView) activity.pageStateManager.stateView.getStateView(State.FAILED);
            if (errorPageView != null) {
                if (isFirstRefresh) {
                    isFirstRefresh = false;
                    // updateErrorView has already called showAction, so on the first toggle this
                    // hides the action again.
                    errorPageView.hideAction();
                } else {
                    errorPageView.showAction();
                    errorPageView.startLottie();
                }
            }
        }
    }

    public void startLottieAnimation() {
        if (activity != null && !activity.isFinishing() && activity.pageStateManager.stateView != null
                && activity.pageStateManager.stateView.getStateView(State.FAILED) instanceof OrderErrorPageView) {
            OrderErrorPageView errorPageView = (OrderErrorPageView) activity.pageStateManager.stateView.getStateView(State.FAILED);
            if (errorPageView != null) {
                errorPageView.startLottie();
            }
        }
    }


    /**
     * The second argument is combined with errorMessage by formatErrorMessage, and the third is
     * passed on unchanged as the action text.
     */
    private void showError(String errorMessage, String bizId, String errorCode, View.OnClickListener onClickListener, ProjectInfoPreloadManager.ProjectInfo projectInfo) {
        if (activity == null || activity.isFinishing()) return;
        String msg = DmUltronRequestErrorCodeUtils.formatErrorMessage(bizId, errorMessage);
        updateErrorView(errorMessage, msg, errorCode, onClickListener, projectInfo);
    }


    private void updateErrorView(String msg, String bizId, String actionText, View.OnClickListener onClickListener, ProjectInfoPreloadManager.ProjectInfo projectInfo) {
        if (activity == null || activity.isFinishing()) return;
        if (activity.pageStateManager.stateView != null && activity.pageStateManager.stateView.getStateView(State.FAILED) instanceof OrderErrorPageView) {
            OrderErrorPageView errorPageView = (OrderErrorPageView) activity.pageStateManager.stateView.getStateView(State.FAILED);
            // The page switches to FAILED before the content view is checked, so the state changes
            // even when there is nothing to fill.
            activity.pageStateManager.setState(State.FAILED);
            if (errorPageView == null || errorPageView.getContentView() == null) return;
            errorPageView.showAction();
            // The order details are filled in only when project info was supplied to bind,
            // otherwise the page keeps its current text.
            if (projectInfo != null) {
                errorPageView.updateOrder(msg, DmUltronRequestErrorCodeUtils.formatErrorMessage(bizId, msg), actionText, projectInfo);
            }
            // The error image and the relabelled action appear only when the action text is
            // exactly "返回".
            if ("返回".equals(actionText)) {
                errorPageView.showErrorImage();
                errorPageView.updateAction(actionText);
            }
            OrderErrorButton button = errorPageView.getContentView().findViewById(R.id.state_view_refresh_btn);
            // When the activity hides the refresh button, no listener is attached, so the previous
            // click handler stays on the hidden button.
            if (activity.isHideRefreshBtn()) {
                button.setVisibility(View.GONE);
            } else {
                button.setVisibility(View.VISIBLE);
                button.setOnClickListener(onClickListener);
            }
        }
    }

    // 状态层下移到标题栏下方，并设置错误层背景色
    private void updateStateViewLayout(String bizId) {
        if (activity == null) return;
        if (activity.pageStateManager == null) return;
        if (activity.pageStateManager.stateView == null) return;
        if (activity.pageStateManager.stateView.getStateView(activity.pageStateManager.stateView.getCurrentState()) == null)
            return;
        StateView stateView = activity.pageStateManager.stateView;
        // The top margin is 44dp in pixels plus the status bar height. For example, if dip2px
        // gives 132 and statusBarHeight is 72, the margin becomes 204. Layout params that are not
        // FrameLayout params are left unchanged.
        if (stateView.getStateView(stateView.getCurrentState()).getContentView().getLayoutParams() instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) stateView.getStateView(stateView.getCurrentState()).getContentView().getLayoutParams()).topMargin = DisplayUtil.dip2px(44f) + activity.statusBarHeight;
        }
        if (stateView.getStateView(State.SUCCESS) != null && stateView.getStateView(State.SUCCESS).getContentView() != null) {
            View successView = stateView.getStateView(State.SUCCESS).getContentView();
            // The success content is kept visible underneath the error layer.
            successView.setVisibility(View.VISIBLE);
        }
        if (stateView.getStateView(State.FAILED) != null && stateView.getStateView(State.FAILED).getContentView() != null) {
            View warningView = stateView.getStateView(State.FAILED).getContentView();
            // The TPP client gets the cg_6 color for the error background, and any other client
            // gets white.
            int color = AppInfoProxy.INSTANCE.getAppClientName().equals(APPClient.TPP.getClientName()) ?
                    activity.getResources().getColor(R.color.cg_6) :
                    activity.getResources().getColor(R.color.white);
            warningView.setBackgroundColor(color);
        }
    }
}
