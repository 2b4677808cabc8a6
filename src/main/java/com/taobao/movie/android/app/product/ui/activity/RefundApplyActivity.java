/*
 * Lets a user pick a reason for refunding a ticket order, optionally give a rating and comment,
 * and submit the refund request. onCreate reads a TicketDetailMo from the intent, then setupView
 * fills the tip text, title bar and a RecyclerView adapter from its refundDetail. The adapter
 * reports reason picks through onReasonSelected, which stores the reason and unlocks the submit
 * button. A tap then runs applyRefund, which either submits at once or first shows a popup of
 * refund notes. doApply sends the request through ProductExtService, and the inner
 * RefundApplyPresenter handles the reply, opening RefundResultActivity or showing an alert chosen
 * by the return code.
 */
package com.taobao.movie.android.app.product.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.dolores.response.BizResponseType;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.bricks.MtopMultiResultListener;
import com.taobao.movie.android.app.product.biz.service.impl.ProductExtServiceImpl;
import com.taobao.movie.android.app.product.ui.adapter.RefundApplyAdapter;
import com.taobao.movie.android.app.product.ui.widget.TicketRefundApplyPopupWindow;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.RecyclerItemDecoration;
import com.taobao.movie.android.dialog.MoAlertDialog;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.ProductBizType;
import com.taobao.movie.android.integration.product.model.RefundOrderResponseMo;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;
import com.taobao.movie.android.integration.product.service.ProductExtService;

import unnamed.CalendarEventUtil;
import unnamed.ClickTrackHelper;
import unnamed.CollectionUtils6;
import unnamed.GoodsStatusHelper;
import unnamed.ImmersionStatusBar;
import unnamed.OrderNotificationHelper;
import unnamed.PermissionUtil;
import unnamed.ResourceUtils;
import unnamed.StringBuilderUtil2;
import unnamed.ToastHelper2;
import unnamed.UtTracker;
import unnamed.UtTracker2;

public class RefundApplyActivity extends BaseActivity implements PopupWindow.OnDismissListener, RefundApplyAdapter.RefundClickListener {

    /**
     * Compared with data.refundReturnCode in onSuccess; the other codes below are compared with
     * retCode in onFail.
     */
    private static final int RET_SUCCESS = 0;
    private static final int RET_ERROR_REFUND_SUCCESS = 55103;
    private static final int RET_ERROR_ZERO = 55125;
    private static final int RET_ERROR_REFUND_FAILED = 55126;
    private static final int ORDER_REFUND_SERVICE_FEE_NOT_RIGTH = 55129;
    private static final int ORDER_REFUND_ALREADY_ENDORSEING = 55136;
    private static final int ORDER_REFUND_ALREADY_ENDORSED = 55137;
    //退款申请手续费大于退款金额
    private static final int ORDER_REFUND_SERVICE_FEE_BIGGER_AMOUNT = 55130;
    /**
     * Every method here first asks InstrumentAPI.support whether a handler exists for its own key;
     * if one does, the arguments (this first) are forwarded to this object and the method body is
     * skipped.
     */
    private static transient ISurgeon $surgeonFlag;


    private LinearLayout refundUserRightContainer;

    private TicketRefundApplyPopupWindow refundApplyPopupWindow;

    private RecyclerView recyclerView;
    private RefundApplyAdapter recyclerAdapter;

    private TicketDetailMo ticketDetailMo;

    private Button applyBtn;

    /**
     * Rating read from the adapter when the submit button is tapped; stays null until then and is
     * passed as-is to refundOrder.
     */
    private Integer score;

    private TextView refundCountTips;

    /**
     * Reason value last reported by onReasonSelected, and 0 when no reason is chosen; it is sent
     * with the request and used in the success tracking event.
     */
    private int reasons;
    private String advice;
    /**
     * Either 0 or 1 in this class, set by onReasonSelected; the submit click refuses to proceed
     * while it is 0.
     */
    private int selectedCount;
    public static final String MAP_KEY_REFUND_AMOUNT_DESC = "ticketMoney";  //退款金额描述
    public static final String MAP_KEY_REFUND_AMOUNT_DESC_V2 = "ticketMoneyV2";  //退款金额描述

    /**
     * Refund type sent with the request and copied into refundDetail.refundType before the result
     * page opens; initialized to 1 and not reassigned in this class.
     */
    private int currentRefundType = 1;

    private ProductExtService productExtService;


    @Override
    public void initTitleBar(MTitleBar titleBar) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, titleBar});
            return;
        }
        super.initTitleBar(titleBar);
        titleBar.setTitle(getString(R.string.refund_request));
        titleBar.setLeftButtonText(getString(R.string.icon_font_titlebar_back));
        titleBar.setLeftButtonListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View v) {
                if (InstrumentAPI.support($surgeonFlag, "1")) {
                    $surgeonFlag.surgeon$dispatch("1", new Object[]{this, v});
                    return;
                }
                // The left title button just routes to the normal back handling.
                RefundApplyActivity.this.onBackPressed();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, savedInstanceState});
            return;
        }
        // Status bar styling is applied before super.onCreate runs.
        ImmersionStatusBar.setStatusBarDark(this, true);
        ImmersionStatusBar.setStatusBarColor(getWindow(), ResourceUtils.getColor(R.color.white));

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_apply);
        setUTPageName("Page_MVRefundTicketView");
        ticketDetailMo = (TicketDetailMo) getIntent().getSerializableExtra("KEY_TICKET_DETAIL_MO");
        // Later code reads refundDetail fields and refundReasons.size() without null checks, so
        // the activity closes at once when any of these is missing.
        if (ticketDetailMo == null || ticketDetailMo.refundDetail == null ||
                ticketDetailMo.refundDetail.refundReasons == null) {
            finish();
            return;
        }
        // One service instance per activity; onDestroy cancels its requests using this activity's
        // hashCode as the tag.
        productExtService = new ProductExtServiceImpl();

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        applyBtn = findViewById(R.id.apply_btn);
        // Starts in the unselected look; onReasonSelected switches the text and color once a
        // reason is picked.
        applyBtn.setText(getString(R.string.refund_please_select_one_reason));
        applyBtn.setTextColor(getResources().getColor(R.color.color_tpp_primary_50_white));
        applyBtn.setOnClickListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View v) {
                if (InstrumentAPI.support($surgeonFlag, "1")) {
                    $surgeonFlag.surgeon$dispatch("1", new Object[]{this, v});
                    return;
                }
                // No reason chosen yet, so the request is blocked with a toast.
                if (selectedCount <= 0) {
                    ToastHelper2.showToast(0, getString(R.string.refund_please_select_reason), false);
                    return;
                }
                if (recyclerAdapter != null) {
                    score = recyclerAdapter.getRating();
                    advice = recyclerAdapter.getReasonText();
                    // The comment text is capped at 500 characters: 500 passes, 501 shows a toast
                    // and nothing is submitted.
                    if (advice != null && advice.length() > 500) {
                        ToastHelper2.showToast(0, ResourceUtils.getString4(R.string.refund_advice_number_over_tip), false);
                        return;
                    }
                }
                // 子页面埋点
                ClickTrackHelper.trackClick(UtTracker.PAGE, "ReturnButtonClick", "returnbutton.ditem_1", "button_type", "1");
                applyRefund();
            }
        });

        refundCountTips = findViewById(R.id.refund_count_tips);

        refundUserRightContainer = findViewById(R.id.refund_user_right_container);

        // setupView dereferences ticketDetailMo, refundCountTips and applyBtn, so it must run
        // after the views are looked up above.
        setupView();
    }

    public void setupView() {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        String refundCountStr = ticketDetailMo.refundDetail.refundCountStr;
        if (!TextUtils.isEmpty(refundCountStr)) {
            refundCountTips.setVisibility(View.VISIBLE);
            // Bold tags in the server text are swapped for a colored font tag before HTML parsing,
            // e.g. "<b>2</b>" becomes "<font color=\"#FF4D64\">2</font>".
            refundCountStr = refundCountStr.replaceAll("<b>", "<font color=\"#FF4D64\">");
            refundCountStr = refundCountStr.replaceAll("</b>", "</font>");
            refundCountTips.setText(Html.fromHtml(refundCountStr));
        } else {
            refundCountTips.setVisibility(View.GONE);
        }

        // A negative refund fee greys the submit button and replaces its click listener with one
        // that does nothing, so no request can be sent.
        if (ticketDetailMo.refundFee < 0) {
            applyBtn.setBackgroundResource(R.drawable.common_red_grey_btn_disable2);
            applyBtn.setTextColor(getResources().getColor(R.color.common_text_color10));
            applyBtn.setOnClickListener(new View.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(View v) {
                    if (InstrumentAPI.support($surgeonFlag, "1")) {
                        $surgeonFlag.surgeon$dispatch("1", new Object[]{this, v});
                    }
                }
            });
        }

        // Resets the selection state, so the button stays locked until the adapter reports a new
        // reason.
        selectedCount = 0;
        reasons = 0;

        setupTitleBar();
        setupRefundDetail();
    }

    private void setupTitleBar() {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        MTitleBar titleBar = getTitleBar();
        if (titleBar != null) {
            // The rules button appears only when refundDescMap holds a non-empty "refundNotesUrl";
            // otherwise it is hidden.
            final String refundNotesUrl = GoodsStatusHelper.getRefundDesc(ticketDetailMo.refundDetail.refundDescMap, "refundNotesUrl");
            if (!TextUtils.isEmpty(refundNotesUrl)) {
                titleBar.setRightButtonText(getString(R.string.refund_rules));
                titleBar.setRightButtonTextSize(16);
                titleBar.setRightButtonListener(new View.OnClickListener() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onClick(View v) {
                        if (InstrumentAPI.support($surgeonFlag, "1")) {
                            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, v});
                            return;
                        }
                        // Tracks the tap with the order id, then opens the notes URL through the
                        // navigator.
                        onUTButtonClick("OpenRefund", "refundOrderId", ticketDetailMo.tbOrderId);
                        MovieNavigator.canOpenUrl(RefundApplyActivity.this, refundNotesUrl);
                    }
                });
                titleBar.setRightButtonVisable(View.VISIBLE);
            } else {
                titleBar.setRightButtonVisable(View.GONE);
            }
        }
    }

    private void setupRefundDetail() {
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            $surgeonFlag.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        // A fresh adapter is built on each call, replacing any earlier one along with its rating
        // and text.
        recyclerAdapter = new RefundApplyAdapter(this);
        refundUserRightContainer.setVisibility(View.GONE);
        String refundText = getString(R.string.refund_amount);
        String formatPriceYuan = getFormatPriceYuan(ticketDetailMo.refundFee);
        // The amount description comes from refundDescMap under MAP_KEY_REFUND_AMOUNT_DESC, while
        // the V2 text is read straight from refundAmountDesc; both go to the adapter together.
        String refundDesc = GoodsStatusHelper.getRefundDesc(ticketDetailMo.refundDetail.refundDescMap, RefundApplyActivity.MAP_KEY_REFUND_AMOUNT_DESC);
        String refundDescV2 = ticketDetailMo.refundDetail.refundAmountDesc;

        recyclerAdapter.setAmountTexts(refundText, formatPriceYuan, refundDesc, refundDescV2);

        recyclerAdapter.setReasonMap(ticketDetailMo.refundDetail.refundReasons);
        recyclerAdapter.setRefundTips(ticketDetailMo.formartRefoundTips());
        recyclerAdapter.setRebateInstruction(ticketDetailMo.refundDetail.rebateInstruction);

        recyclerAdapter.setRefundClickListener2(this);
        RecyclerItemDecoration itemDecoration = new RecyclerItemDecoration(this);
        itemDecoration.setLinePaddingLeft(getResources().getDimensionPixelSize(R.dimen.padding_16));
        itemDecoration.setLineType(1);
        itemDecoration.setLinePaddingRight(0);
        // Counts rows after all adapter data is set, so the padding loop sees the final layout.
        int count = recyclerAdapter.getItemCount();
        for (int i = 0; i < count; i++) {
            // 原因列表之前的条目和最后一条不留边距
            boolean isLastDecorationItem = i < (count - ticketDetailMo.refundDetail.refundReasons.size());
            if (isLastDecorationItem || i == count - 1) {
                itemDecoration.setNoPadding(i);
            }
        }
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(recyclerAdapter);
    }


    /**
     * Gives the literal "小于0元" for a negative amount; otherwise "￥" followed by
     * CollectionUtils6.formatMoney of the amount, so -1 gives "小于0元".
     */
    private String getFormatPriceYuan(long priceFen) {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            return (String) $surgeonFlag.surgeon$dispatch("5", new Object[]{this, Long.valueOf(priceFen)});
        }
        if (priceFen < 0) {
            return "小于0元";
        }
        return StringBuilderUtil2.createBuilder("￥").append(CollectionUtils6.formatMoney(priceFen)).toString();
    }

    private void gotoRefundResult(boolean result, String refundMessage, int useFreeRefundFlag) {
        if (InstrumentAPI.support($surgeonFlag, "10")) {
            $surgeonFlag.surgeon$dispatch("10", new Object[]{this, Boolean.valueOf(result), refundMessage, Integer.valueOf(useFreeRefundFlag)});
            return;
        }
        // Only a successful refund clears the order's notifications and, when calendar write
        // permission is already granted, calls CalendarEventUtil with the ticket.
        if (result) {
            OrderNotificationHelper.clearNotificationsByOrderId(RefundApplyActivity.this, ticketDetailMo.tbOrderId);
            if (PermissionUtil.hasPermissions(this, Manifest.permission.WRITE_CALENDAR)) {
                CalendarEventUtil.requestCalendarAccess(this, ticketDetailMo);
            }
        }
        // The refund type is written into the ticket before it is put in the intent, so the result
        // page receives the value used for this request.
        ticketDetailMo.refundDetail.refundType = currentRefundType;
        // RESULT_OK is set for both success and failure, so the caller sees OK whenever a result
        // page is opened.
        setResult(Activity.RESULT_OK);

        Intent refundIntent = new Intent();
        refundIntent.setClass(RefundApplyActivity.this, RefundResultActivity.class);
        refundIntent.putExtra("KEY_TICKET_DETAIL_MO", ticketDetailMo);
        refundIntent.putExtra("KEY_IS_REFUND_SUCCESS", result);
        refundIntent.putExtra("key_use_free_refund_flag", useFreeRefundFlag);
        // The message extra is added only when non-empty; success calls pass null, so they never
        // carry one.
        if (!TextUtils.isEmpty(refundMessage)) {
            refundIntent.putExtra("KEY_REFUND_RETURN_MESSAGE", refundMessage);
        }
        startActivity(refundIntent);
        // This screen closes through finishDelay after starting the result page, so back
        // navigation does not return here.
        finishDelay();
    }


    /**
     * Public entry point that submits the refund. hashCode() is the request tag that onDestroy
     * cancels, and the reply goes to refundOrderListener. extraParams is 0 when applyRefund
     * submits directly.
     */
    public void doApply(final int extraParams) {
        if (InstrumentAPI.support($surgeonFlag, "8")) {
            $surgeonFlag.surgeon$dispatch("8", new Object[]{this, Integer.valueOf(extraParams)});
            return;
        }
        productExtService.refundOrder(hashCode(), ticketDetailMo.tbOrderId,
                ProductBizType.SEAT.bizType, reasons, this.currentRefundType,
                ticketDetailMo.refundDetail.refundServiceFee,
                null, score, advice, extraParams,
                refundOrderListener);
    }

    private void applyRefund() {
        if (InstrumentAPI.support($surgeonFlag, "7")) {
            $surgeonFlag.surgeon$dispatch("7", new Object[]{this});
            return;
        }
        // note1 is read but does not take part in the check below; only note2, noteMember and
        // noteCoupon decide whether the popup is needed.
        final String note1 = GoodsStatusHelper.getRefundDesc(ticketDetailMo.refundDetail.refundDescMap, "ticketNote1");
        final String note2 = GoodsStatusHelper.getRefundDesc(ticketDetailMo.refundDetail.refundDescMap, "ticketNote2");

        final String noteMember = GoodsStatusHelper.getRefundDesc(ticketDetailMo.refundDetail.refundDescMap, "ticketNoteMember");

        final String noteCoupon = GoodsStatusHelper.getRefundDesc(ticketDetailMo.refundDetail.refundDescMap, "ticketNoteCoupon");

        // With none of those three notes present, the request is sent straight away with
        // extraParams 0.
        if (TextUtils.isEmpty(noteMember) && TextUtils.isEmpty(note2) && TextUtils.isEmpty(noteCoupon)) {
            doApply(0);
            return;
        }
        onUTButtonClick("RefundDescOpen", "refundOrderId", ticketDetailMo.tbOrderId);
        // The popup is built lazily from the current ticket data and reused until onDismiss clears
        // the field; this activity is passed in as its dismiss listener.
        if (refundApplyPopupWindow == null) {
            refundApplyPopupWindow = new TicketRefundApplyPopupWindow(RefundApplyActivity.this,
                    ticketDetailMo.refundDetail.refundDescMap,
                    ticketDetailMo.refundDetail.refundEquity,
                    ticketDetailMo.unionMemberLevel,
                    ticketDetailMo.pfMemberIdentity == null ? null : ticketDetailMo.pfMemberIdentity.memberVersion,
                    ticketDetailMo.tbOrderId,
                    this);
        }
        refundApplyPopupWindow.show();
    }


    /**
     * Reply handler for every refundOrder call made by doApply.
     */
    private MtopMultiResultListener<RefundOrderResponseMo> refundOrderListener = new RefundApplyPresenter();

    /**
     * Static accessor that returns the given activity's ticketDetailMo.
     */
    static TicketDetailMo getTicketDetailMo(RefundApplyActivity activity) {
        return activity.ticketDetailMo;
    }

    class RefundApplyPresenter implements MtopMultiResultListener<RefundOrderResponseMo> {
        private static transient ISurgeon $surgeonFlag;
        final RefundApplyActivity activity = RefundApplyActivity.this;

        @Override
        public void hitCache(boolean b, RefundOrderResponseMo object) {
            if (InstrumentAPI.support($surgeonFlag, "2")) {
                $surgeonFlag.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(b), object});
            }
        }

        @Override
        public void onPreExecute() {
            if (InstrumentAPI.support($surgeonFlag, "1")) {
                $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
                return;
            }
            // Shows a blocking progress dialog while the request runs; both onSuccess and onFail
            // dismiss it first.
            showProgressDialog("提交中");
        }

        @Override
        public void onSuccess(RefundOrderResponseMo data) {
            if (InstrumentAPI.support($surgeonFlag, "3")) {
                $surgeonFlag.surgeon$dispatch("3", new Object[]{this, data});
                return;
            }
            dismissProgressDialog();
            // With null data only the dialog is dismissed: no page, alert or broadcast follows.
            if (data != null) {
                if (data.refundReturnCode == RET_SUCCESS) {
                    // The tracked reason is the reasons field as it stood when the reply arrived.
                    UtTracker2.trackCustomEvent("refundOrderReason", "reason", "" + reasons);
                    gotoRefundResult(true, null, data.useFreeRefundFlag);
                } else if (!TextUtils.isEmpty(data.refundReturnMessage)) {
                    alert("", data.refundReturnMessage, getString(R.string.tpp_confirm), null, null, null);
                }

                // This local broadcast goes out for any non-null reply, including non-success
                // codes.
                Intent intent = new Intent("refundTicketSuccess");
                LocalBroadcastManager.getInstance(getBaseContext()).sendBroadcast(intent);
            }
        }

        @Override
        public void onFail(final int bizError, final int retCode, final String msg, RefundOrderResponseMo model) {
            if (InstrumentAPI.support($surgeonFlag, "4")) {
                $surgeonFlag.surgeon$dispatch("4", new Object[]{this, Integer.valueOf(bizError), Integer.valueOf(retCode), msg, model});
                return;
            }
            dismissProgressDialog();
            // Every failure is tracked with its code and message before the branches pick the
            // response.
            onUTButtonClick("RefundBlock", "refundOrderId", ticketDetailMo.tbOrderId, "code", String.valueOf(retCode), "msg", msg);
            // A network error from bizError is checked first, so the retCode branches apply only
            // to other failures.
            if (BizResponseType.NET_WORK_ERROR.getCode() == bizError) {
                toast(getString(R.string.movie_network_error), Toast.LENGTH_SHORT);
            } else if (RET_ERROR_ZERO == retCode) {
                // Falls back to a string resource when the server message is empty; the text is
                // parsed as HTML.
                alert("", Html.fromHtml(TextUtils.isEmpty(msg) ? getString(R.string.refund_error_zero) : msg), getString(R.string.known), new RefundInfoSyncListener(this, model), null, null, false, false);
            } else if (ORDER_REFUND_SERVICE_FEE_NOT_RIGTH == retCode) {
                // Two buttons: cancel goes to RefundInfoRefreshListener and confirm to
                // RefundApplyConfirmListener, both given the failure model.
                alert("", Html.fromHtml(msg), getString(R.string.common_cancel), new RefundInfoRefreshListener(this, model), getString(R.string.common_confirm), new RefundApplyConfirmListener(this, model), false, false);
            } else if (ORDER_REFUND_ALREADY_ENDORSED == retCode || ORDER_REFUND_ALREADY_ENDORSEING == retCode) {
                // Both endorsement codes show the message with a single button handled by
                // RefundResultCloseListener.
                alert("", msg, getString(R.string.known), new RefundResultCloseListener(this), null, null, false, false);
            } else if (RET_ERROR_REFUND_SUCCESS == retCode) {
                // 退款成功
                gotoRefundResult(true, null, 0);
            } else if (RET_ERROR_REFUND_FAILED == retCode) {
                // 退款失败
                gotoRefundResult(false, msg, 0);
            } else if (ORDER_REFUND_SERVICE_FEE_BIGGER_AMOUNT == retCode) {
                // Fee larger than the refund amount: a single button handled by
                // RefundInfoReloadListener with the model.
                alert("", msg, getString(R.string.known), new RefundInfoReloadListener(this, model), null, null, false, false);
            } else if (!TextUtils.isEmpty(msg)) {
                // Any other code shows its message if there is one; otherwise only the tracking
                // event above is left.
                alert("", msg, getString(R.string.known), null, null, null);
            }
        }

    }
    private MoAlertDialog mRefundTipDialog;


    @Override
    public void onDismiss() {
        if (InstrumentAPI.support($surgeonFlag, "12")) {
            $surgeonFlag.surgeon$dispatch("12", new Object[]{this});
            return;
        }
        // Dropping the reference makes the next applyRefund build a new popup from the current
        // ticket data.
        refundApplyPopupWindow = null;
    }

    @Override
    public void onReasonSelected(boolean needDesc, int reasons) {
        if (InstrumentAPI.support($surgeonFlag, "9")) {
            $surgeonFlag.surgeon$dispatch("9", new Object[]{this, Boolean.valueOf(needDesc), Integer.valueOf(reasons)});
            return;
        }
        // A true flag unlocks the button and stores the reason; false restores the locked text and
        // color and resets both values to 0.
        if (needDesc) {
            applyBtn.setText(getString(R.string.refund_commit_request));
            applyBtn.setTextColor(getResources().getColor(R.color.white));
            selectedCount = 1;
            this.reasons = reasons;
        } else {
            applyBtn.setText(getString(R.string.refund_please_select_one_reason));
            applyBtn.setTextColor(getResources().getColor(R.color.color_tpp_primary_50_white));
            selectedCount = 0;
            this.reasons = 0;
        }
    }

    @Override
    protected void onDestroy() {
        if (InstrumentAPI.support($surgeonFlag, "11")) {
            $surgeonFlag.surgeon$dispatch("11", new Object[]{this});
            return;
        }
        super.onDestroy();
        // The service can be null when onCreate finished early because of missing ticket data.
        if (productExtService != null) {
            // Cancels any request still tagged with this activity's hashCode, so no reply reaches
            // a destroyed screen.
            productExtService.cancel(hashCode());
        }
    }
}
