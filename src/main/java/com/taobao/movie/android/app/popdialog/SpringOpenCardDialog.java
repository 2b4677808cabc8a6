/*
 * Shows a full-screen popup that loads a card-opening offer, renders it, and lets the user open
 * the card or dismiss. show() inflates the layout, wires the views, starts the first index load
 * and registers for EventBus and login events. Results come back through the ISpringOpenCardView
 * callbacks: openCardIndexSuccess/openCardIndexFail fill the content item and bottom button, and
 * openCardSuccess/openCardFail handle the open request made from the button. dismiss() only starts
 * the slide-down animation; the real PopupWindow dismissal and unregistration happen in
 * onAnimationEnd. setSqm must be called before show(), because show() already passes sqm to the
 * first load.
 */
package com.taobao.movie.android.app.popdialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.taobao.movie.android.app.order.ui.event.HzOpenCardSuccess;
import com.taobao.movie.android.app.presenter.spring.ISpringOpenCardView;
import com.taobao.movie.android.app.spring.AlipayJumpHelper;
import com.taobao.movie.android.app.ui.common.SpringOpenCardContentItem;
import com.taobao.movie.android.app.ui.common.SpringOpenCardContentItem.OpenCardContentData;
import com.taobao.movie.android.app.ui.common.SpringOpenCardContentItem.RefreshClick;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.integration.spring.QuickOpenCardResult;
import com.taobao.movie.android.integration.spring.SpringOpenCardResult;
import com.taobao.movie.android.trade.R;

import de.greenrobot.event.EventBus;

import unnamed.LoginBindListener;
import unnamed.ViewAnimations;
import unnamed.AppEntry;
import unnamed.UiUtils;
import unnamed.AlipayUtils;
import unnamed.FilterOwner;
import unnamed.ResourceUtils;
import unnamed.CollectionUtils6;
import unnamed.UtTracker;
import unnamed.UtTracker2;
import unnamed.LoginManagerProxy;
import unnamed.ToastHelper2;
import unnamed.ExposeTracker2;

public class SpringOpenCardDialog extends PopupWindow implements ISpringOpenCardView, Animation.AnimationListener, RefreshClick {

    /*service error code*/
    private static final int OPEN_CARD_ERROR_CODE_CARD_OVER = 700102;
    /**
     * Together with the code above, these six codes make openCardFail reload the index instead of
     * only showing the message.
     */
    private static final int OPEN_CARD_ERROR_CODE_HAD_OPEN = 700103;
    private static final int OPEN_CARD_ERROR_CODE_ACTIVITY_OVER = 150040;
    private static final int OPEN_CARD_ERROR_CODE_TODAY_OVER = 150041;
    private static final int OPEN_CARD_ERROR_CODE_OPENING = 700104;
    private static final int OPEN_CARD_ERROR_CODE_RETRY_AGAIN = 700105;

    //区分开卡结果以及是否刷新
    private boolean refresh;
    /**
     * parentView is null until show() runs, and most methods below reach views through it or
     * through fields set in setupView.
     */
    protected View cancelView;
    protected View parentView;
    /**
     * Set by dismiss() and cleared when the hide animation ends; callbacks check it so a closing
     * dialog does not start new loads.
     */
    protected boolean isDismissing;
    protected TextView titleView;
    private View bottomTipView;
    private TextView bottomDescView;
    private TextView openCardTagView;
    private TextView openCardTipView;
    private TextView buttonDescView;
    private TextView originPriceView;
    private FrameLayout containView;
    private View springDialogButton;
    private View blankWhiteContainer;
    private View blank;
    private Activity activity;
    private String pageCode;
    private String sqm;
    /**
     * Initial content of type 0 with no texts, shown by initDialog until the first index result
     * replaces it.
     */
    private OpenCardContentData openCardContentData;
    private QuickOpenCardResult quickOpenCardResult;
    private SpringOpenCardContentItem springOpenCardContentItem;
    private FilterOwner springOpenCardPresenter;

    /**
     * The presenter is attached to this dialog as its view, so its results arrive through the
     * interface methods implemented here.
     */
    public SpringOpenCardDialog(Activity activity) {
        this.activity = activity;
        openCardContentData = new OpenCardContentData(0, null, null, null);
        springOpenCardPresenter = new FilterOwner();
        springOpenCardPresenter.attachView(this);
    }

    /**
     * Reloads the card info after login or logout, but only while the activity is alive, the popup
     * is showing and no dismissal is in progress. Registered in show() and unregistered once the
     * hide animation ends.
     */
    private LoginBindListener logonReceiver = new LoginBindListener() {
        @Override
        public void onLoginSuccess() {
            //登录成功.
            //重新刷新加载卡片信息
            if (!UiUtils.isContextAlive(activity) || !isShowing()) {
                return;
            }
            if (SpringOpenCardDialog.this.isDismissing) {
                return;
            }
            // Shows the progress dialog; the matching dismissLoading() call is in the index result
            // callbacks.
            showLoadingView(false);
            dialogRefresh();
        }

        @Override
        public void onLoginOut() {
            //退出登录.
            //重新刷新加载卡片信息
            if (!UiUtils.isContextAlive(activity) || !isShowing()) {
                return;
            }
            if (SpringOpenCardDialog.this.isDismissing) {
                return;
            }
            showLoadingView(false);
            dialogRefresh();
        }
    };


    /**
     * Must run before initDialog(), which adds the content item into containView found here.
     */
    protected void setupView(View view) {
        originPriceView = view.findViewById(R.id.tv_spring_dialog_button_origin_price);
        // Strike-through on the original price, so it reads as the old price beside the button
        // text.
        originPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        buttonDescView = view.findViewById(R.id.tv_spring_dialog_button_desc);
        bottomDescView = view.findViewById(R.id.tv_spring_dialog_button_bottom_desc);
        bottomTipView = view.findViewById(R.id.ll_spring_open_card_dialog_tip);
        openCardTagView = view.findViewById(R.id.tv_spring_open_card_dialog_tag);
        openCardTipView = view.findViewById(R.id.tv_spring_open_card_dialog_tip);
        springDialogButton = view.findViewById(R.id.ll_spring_dialog_button);
        titleView = view.findViewById(R.id.tv_spring_open_card_title);
        cancelView = view.findViewById(R.id.tv_spring_open_card_cancel);
        containView = view.findViewById(R.id.fl_spring_open_card_contain);
        blankWhiteContainer = view.findViewById(R.id.ll_spring_open_card_content);
        blank = view.findViewById(R.id.blank_black);
        springDialogButton.setOnClickListener(v -> onOpenCardButtonClick(v));
        blankWhiteContainer.setOnTouchListener((v, event) -> onBlankWhiteTouch(v, event));
        blank.setOnClickListener(v -> onBlankClick(v));
        cancelView.setOnClickListener(v -> onCancelClick(v));
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    private void onBlankClick(View v) {
        dismiss();
    }

    /**
     * Returning true consumes every touch on the content panel.
     */
    private static boolean onBlankWhiteTouch(View v, MotionEvent event) {
        return true;
    }


    /**
     * Tracking sends btn_state "1" only for cardStatus 1 and user_state "1" only for
     * currentUserType 0, otherwise "0" and "2". Then a card is opened only for cardStatus -1, -3
     * or -8 with a card button present; every other state, including no result loaded yet, just
     * closes the dialog.
     */
    private void onOpenCardButtonClick(View view) {
        if (quickOpenCardResult != null && quickOpenCardResult.userSCard != null && quickOpenCardResult.userSCard.cardStatus != null && quickOpenCardResult.currentUserType != null) {
            UtTracker2.trackClick("Page_All", "SpringSheetOpenCardClick", "btn_state", quickOpenCardResult.userSCard.cardStatus == 1 ? "1" : "0",
                    "user_state", quickOpenCardResult.currentUserType == 0 ? "1" : "2", "pagecode", pageCode);
        }
        //拉起支付宝开卡 or dismiss
        if (quickOpenCardResult != null && quickOpenCardResult.userSCard != null && quickOpenCardResult.userSCard.cardStatus != null && quickOpenCardResult.soldSCardBtn != null && (quickOpenCardResult.userSCard.cardStatus == -1
                || quickOpenCardResult.userSCard.cardStatus == -3 || quickOpenCardResult.userSCard.cardStatus == -8)) {
            showLoadingView(false);
            if (!LoginManagerProxy.instance.isLogin()) {
                // Not logged in: start login instead; once login succeeds, logonReceiver reloads
                // the index rather than retrying the open.
                LoginManagerProxy.instance.doLogin(true, new LoginBindListener());
            } else {
                // merchantCode, the button's directSubTypeCode and sqm go to the presenter; the
                // reply arrives in openCardSuccess or openCardFail.
                springOpenCardPresenter.openCard(quickOpenCardResult.userSCard.merchantCode, quickOpenCardResult.soldSCardBtn.directSubTypeCode, sqm);
            }
        } else {
            dismiss();
        }

    }

    /**
     * The listener passed here is this dialog, so onAnimationEnd also fires after showing; it does
     * nothing then because isDismissing is false.
     */
    protected void showAnimation() {
        if (this.blankWhiteContainer != null) {
            ViewAnimations.showSlideUp(blankWhiteContainer);
        }
        blank.setVisibility(View.VISIBLE);
        ViewAnimations.fadeIn(blank);
        ViewAnimations.showSlideUpWithListener(blankWhiteContainer, this);
    }

    protected void hideAnimation() {
        if (blankWhiteContainer != null) {
            ViewAnimations.hideSlideDown(blankWhiteContainer);
        }
        blank.setVisibility(View.INVISIBLE);
        ViewAnimations.fadeOut(blank);
        ViewAnimations.hideSlideDownWithListener(blankWhiteContainer, this);
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    /**
     * Finishes a dismissal started by dismiss(): closes the PopupWindow and drops the EventBus and
     * login registrations made in show().
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        if (isDismissing) {
            super.dismiss();
            isDismissing = false;
            EventBus.getDefault().unregister(this);
            LoginManagerProxy.instance.unRegisterLoginListener(logonReceiver);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    /**
     * Repeated calls are ignored while the hide animation runs. A pending refresh runnable is
     * removed so no delayed load fires after closing.
     */
    @Override
    public void dismiss() {
        if (isDismissing) {
            return;
        }
        isDismissing = true;
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissProgressDialog();
        }
        hideAnimation();
        getContentView().removeCallbacks(runnable);
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public void showLoadingView(boolean show) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showProgressDialog("");
        }
    }

    public void dismissLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissProgressDialog();
        }
    }

    /**
     * The order matters: views are wired before initDialog() adds the content item, and the
     * content view is set before showAtLocation(). The popup fills the parent and its background
     * is transparent.
     */
    public void show(String pageCode) {
        this.pageCode = pageCode;
        parentView = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        setupView(parentView);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        initDialog();
        setContentView(parentView);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // First load passes null as the second argument; the delayed refresh passes 1.
        springOpenCardPresenter.loadIndex(sqm, null);
        showAtLocation((View) activity.findViewById(android.R.id.content), Gravity.NO_GRAVITY, 0, 0);
        showAnimation();
        //注册监听一个HZ开卡成功页面抛出的开卡事件:当次弹窗会被更新
        EventBus.getDefault().register(this);
        LoginManagerProxy.instance.registerLoginListener(logonReceiver);
    }

    protected int getLayoutId() {
        return R.layout.spring_open_card_dialog;
    }

    /**
     * Builds the content item from the placeholder data, adds its view to the container and draws
     * it once before any result arrives.
     */
    protected void initDialog() {
        springOpenCardContentItem = new SpringOpenCardContentItem(openCardContentData, activity, this);
        containView.addView(springOpenCardContentItem.getContentView());
        springOpenCardContentItem.refreshViews();

    }

    @Override
    public void onRefreshClick() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showError(boolean isRefresh, int actionType, int errCode, String errorMsg) {

    }

    @Override
    public void showContentView(boolean isRefresh, Object o) {

    }

    /**
     * A null result only hides the progress dialog and leaves the old content and refresh flag
     * untouched. Otherwise the title, content item and button are rebuilt from the result.
     */
    @Override
    public void openCardIndexSuccess(QuickOpenCardResult quickOpenCardResult, Integer errorCode) {
        dismissLoading();
        if (quickOpenCardResult != null) {
            this.quickOpenCardResult = quickOpenCardResult;
            titleView.setText(quickOpenCardResult.title);
            if (springOpenCardContentItem != null) {
                OpenCardContentData openCardContentData = new OpenCardContentData(1, this.quickOpenCardResult.subTitle, this.quickOpenCardResult.mainLogoUrl, null);
                if (!TextUtils.isEmpty(quickOpenCardResult.mainLogoSize)) {
                    // mainLogoSize is split on a literal asterisk: "300*120" gives
                    // adjustImageHeight(300, 120). A single value such as "300" is skipped, and a
                    // non-numeric part is caught so the content is still set.
                    String[] logos = quickOpenCardResult.mainLogoSize.split("\\*");
                    if (logos.length >= 2) {
                        try {
                            springOpenCardContentItem.adjustImageHeight(Integer.parseInt(logos[0]), Integer.parseInt(logos[1]));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                springOpenCardContentItem.setContentData(openCardContentData);
            }
            initButton(this.quickOpenCardResult);
            // With errorCode 1 the callback message is toasted. The success event is posted only
            // when this load came from the refresh runnable (refresh true) and the card status is
            // now 1.
            if (errorCode != null && 1 == errorCode) {
                //若成功信息不为空则直接进行弹窗提示内容
                if (!TextUtils.isEmpty(this.quickOpenCardResult.callbackMessage)) {
                    ToastHelper2.showToast(Toast.LENGTH_SHORT, this.quickOpenCardResult.callbackMessage, false);
                }
                if (this.quickOpenCardResult.userSCard != null && this.quickOpenCardResult.userSCard.cardStatus != null && 1 == this.quickOpenCardResult.userSCard.cardStatus && refresh) {
                    EventBus.getDefault().post(new HzOpenCardSuccess(false, false));
                }
            }
            // Cleared after every non-null result, so only the next runnable-driven load can post
            // the success event again.
            refresh = false;
        }
    }

    /**
     * Codes 65536 and 150042 keep the server's message and show content type 3. Any other code
     * shows the generic error string as type 2. The button, tip and tip divider are hidden either
     * way.
     */
    @Override
    public void openCardIndexFail(int errCode, String errInfo) {
        dismissLoading();
        refresh = false;
        if (springOpenCardContentItem != null) {
            if (errCode != 65536 && errCode != 150042) {
                errInfo = ResourceUtils.getString(R.string.spring_open_card_info_error);
            }

            OpenCardContentData openCardContentData;
            if (errCode == 65536 || errCode == 150042) {
                openCardContentData = new OpenCardContentData(3, null, null, errInfo);
            } else {
                openCardContentData = new OpenCardContentData(2, null, null, errInfo);
            }
            springDialogButton.setVisibility(View.GONE);
            bottomTipView.setVisibility(View.GONE);
            parentView.findViewById(R.id.v_spring_open_card_dialog_tip_bottom).setVisibility(View.GONE);
            springOpenCardContentItem.setContentData(openCardContentData);
        }
    }

    /**
     * payMode 0 with createStatus true means the card already exists; an event asking for an
     * immediate refresh is posted instead of jumping. payMode 1 opens payUrl in Alipay. Any other
     * or null payMode does nothing beyond hiding the progress dialog.
     */
    @Override
    public void openCardSuccess(SpringOpenCardResult springOpenCardResult) {
        dismissLoading();
        if (springOpenCardResult != null && springOpenCardResult.payMode != null) {
            if (springOpenCardResult.payMode == 0 && springOpenCardResult.createStatus != null && springOpenCardResult.createStatus) {
                //用户已经开卡刷新当前界面
                HzOpenCardSuccess hzOpenCardSuccess = new HzOpenCardSuccess();
                hzOpenCardSuccess.refreshImmediately = true;
                EventBus.getDefault().post(hzOpenCardSuccess);
                return;
            }
            if (springOpenCardResult.payMode == 1) {
                if (AlipayUtils.isAlipayInstalled(getActivity())) {
                    AppEntry.getSession().handleUrl(getActivity(), springOpenCardResult.payUrl);
                    AlipayJumpHelper.Companion.getInstance().jumpAlipay((BaseActivity) getActivity(), true, this.pageCode);
                } else {
                    //降级需要拼接一个url
                    AppEntry.getSession().handleUrl(getActivity(), "https://ds.alipay.com/?scheme=" + springOpenCardResult.payUrl);
                    AlipayJumpHelper.Companion.getInstance().jumpAlipay((BaseActivity) getActivity(), false, this.pageCode);
                }
            }
        }

    }

    /**
     * For the six codes in the constants the index is reloaded and the server message is still
     * toasted. For 65536 and 150042 the server message is kept. Any other code toasts the generic
     * error string.
     */
    @Override
    public void openCardFail(int errCode, String errInfo) {
        if (errCode == OPEN_CARD_ERROR_CODE_ACTIVITY_OVER ||
                errCode == OPEN_CARD_ERROR_CODE_CARD_OVER ||
                errCode == OPEN_CARD_ERROR_CODE_HAD_OPEN ||
                errCode == OPEN_CARD_ERROR_CODE_OPENING ||
                errCode == OPEN_CARD_ERROR_CODE_RETRY_AGAIN ||
                errCode == OPEN_CARD_ERROR_CODE_TODAY_OVER) {
            dialogRefresh();
        } else if (errCode != 65536 && errCode != 150042) {
            errInfo = ResourceUtils.getString(R.string.spring_open_card_info_error);
        }
        dismissLoading();
        ToastHelper2.showToast(Toast.LENGTH_SHORT, errInfo, false);
    }

    /**
     * Background and enabled state are reset first because a previous sold-out result may have
     * disabled the button. Branch priority: sold-out message, then card button, then seat button,
     * else the button and tip are hidden.
     */
    private void initButton(QuickOpenCardResult quickOpenCardResult) {
        springDialogButton.setBackgroundResource(R.drawable.spring_open_card_bottom_bg);
        springDialogButton.setEnabled(true);
        if (!TextUtils.isEmpty(quickOpenCardResult.soldOutMessage)) {
            springDialogButton.setVisibility(View.VISIBLE);
            bottomTipView.setVisibility(View.GONE);
            originPriceView.setVisibility(View.GONE);
            springDialogButton.setVisibility(View.VISIBLE);
            buttonDescView.setText(quickOpenCardResult.soldOutMessage);
            bottomDescView.setVisibility(View.GONE);
            springDialogButton.setBackgroundResource(R.drawable.spring_open_card_bottom_bg_disable);
            springDialogButton.setEnabled(false);
            // Sold out: the bottom text comes from the card button if it has one, else from the
            // seat button, else it is hidden.
            if (quickOpenCardResult.soldSCardBtn != null
                && !TextUtils.isEmpty(quickOpenCardResult.soldSCardBtn.bottomDesc)) {
                bottomDescView.setVisibility(View.VISIBLE);
                bottomDescView.setText(quickOpenCardResult.soldSCardBtn.bottomDesc);
            } else if (quickOpenCardResult.soldSeatBtn != null
                       && !TextUtils.isEmpty(quickOpenCardResult.soldSeatBtn.bottomDesc)) {
                bottomDescView.setVisibility(View.VISIBLE);
                bottomDescView.setText(quickOpenCardResult.soldSeatBtn.bottomDesc);
            } else {
                bottomDescView.setVisibility(View.GONE);
            }
        } else if (quickOpenCardResult.soldSCardBtn != null) {
            // The original price shows only when both prices exist and the direct price is lower;
            // for 5 against 8 the formatted 8 is shown struck through. If either price is null,
            // the view keeps its last visibility.
            if (quickOpenCardResult.soldSCardBtn.oriDirectPrice != null && quickOpenCardResult.soldSCardBtn.directPrice != null) {
                if (quickOpenCardResult.soldSCardBtn.directPrice < quickOpenCardResult.soldSCardBtn.oriDirectPrice) {
                    originPriceView.setVisibility(View.VISIBLE);
                    originPriceView.setText(CollectionUtils6.formatPrice(quickOpenCardResult.soldSCardBtn.oriDirectPrice));
                } else {
                    originPriceView.setVisibility(View.GONE);
                }
            }
            springDialogButton.setVisibility(View.VISIBLE);
            buttonDescView.setText(quickOpenCardResult.soldSCardBtn.directDesc);
            if (!TextUtils.isEmpty(quickOpenCardResult.soldSCardBtn.bottomDesc)) {
                bottomDescView.setVisibility(View.VISIBLE);
                bottomDescView.setText(quickOpenCardResult.soldSCardBtn.bottomDesc);
            } else {
                bottomDescView.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(quickOpenCardResult.soldSCardBtn.openCardTag) ||
                    !TextUtils.isEmpty(quickOpenCardResult.soldSCardBtn.openCardTip)) {
                bottomTipView.setVisibility(View.VISIBLE);
                openCardTagView.setText(quickOpenCardResult.soldSCardBtn.openCardTag);
                openCardTipView.setText(quickOpenCardResult.soldSCardBtn.openCardTip);
            } else {
                bottomTipView.setVisibility(View.GONE);
            }
        } else if (quickOpenCardResult.soldSeatBtn != null) {
            originPriceView.setVisibility(View.GONE);
            bottomTipView.setVisibility(View.GONE);
            springDialogButton.setVisibility(View.VISIBLE);
            buttonDescView.setText(quickOpenCardResult.soldSeatBtn.discountDesc);
            if (TextUtils.isEmpty(quickOpenCardResult.soldSeatBtn.bottomDesc)) {
                bottomDescView.setVisibility(View.GONE);
            } else {
                bottomDescView.setVisibility(View.VISIBLE);
                bottomDescView.setText(quickOpenCardResult.soldSeatBtn.bottomDesc);
            }
        } else {
            springDialogButton.setVisibility(View.GONE);
            bottomTipView.setVisibility(View.GONE);
        }
        //track at here
        if (quickOpenCardResult.userSCard != null && quickOpenCardResult.userSCard.cardStatus != null && quickOpenCardResult.currentUserType != null) {
            ExposeTracker2.create(UtTracker.page, springDialogButton, "SpringSheetOpenCardExpose", "SpringSheetOpenCardExpose.1")
                    .addParams("btn_state", quickOpenCardResult.userSCard.cardStatus == 1 ? "1" : "0", "user_state", quickOpenCardResult.currentUserType == 0 ? "1" : "2", "pagecode", pageCode).track();
        }
        // The divider under the tip always mirrors the tip's visibility as set by whichever branch
        // ran above.
        parentView.findViewById(R.id.v_spring_open_card_dialog_tip_bottom).setVisibility(bottomTipView.getVisibility());
    }

    /**
     * EventBus delivers this on the main thread. Events without refreshDialog, or arriving while
     * hidden or dismissing, are ignored.
     */
    public void onEventMainThread(HzOpenCardSuccess hzOpenCardSuccess) {
        if (hzOpenCardSuccess != null && hzOpenCardSuccess.refreshDialog && this.isShowing() && !this.isDismissing) {
            if (hzOpenCardSuccess.refreshImmediately) {
                refreshImmediately();
            } else {
                refresh();
            }
        }
    }

    @Override
    public void dialogRefresh() {
        springOpenCardPresenter.loadIndex(sqm, null);
    }

    @Override
    public void dialogDismiss() {
        dismiss();
    }

    /**
     * Delays the reload by 2000 ms. dismiss() removes the runnable, so closing within that time
     * cancels the load.
     */
    public void refresh() {
        showLoadingView(false);
        getContentView().postDelayed(runnable, 2000);
    }

    /**
     * Same reload as refresh() but posted without delay.
     */
    public void refreshImmediately() {
        showLoadingView(false);
        getContentView().post(runnable);
    }


    /**
     * Sets refresh before loading so the next successful result knows it came from this path. It
     * passes 1 as the second argument, unlike the plain loads that pass null.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // 请求加载最新的接口信息
            refresh = true;
            springOpenCardPresenter.loadIndex(sqm, 1);
        }
    };

    /**
     * Read by every index load and by openCard, so set it before show().
     */
    public void setSqm(String sqm) {
        this.sqm = sqm;
    }

}
