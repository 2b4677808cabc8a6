/*
 * Runs the purchase of one long video, from creating the order through payment to the final
 * order-status check. createOrder saves the caller's IOrderResult and pay tag, then sends a
 * CreateLongVideoRequest built from the SmartVideoMo given to setVideoMo. launchPay hands an order
 * that has both quickPayment and tbOrderId to PayTask. Every payment result string goes to
 * checkOrderStatus, which sends a CheckLongVideoRequest; a "9000" result whose order still reads
 * UN_PAY or PAY_SUCCESS, or whose check request fails, gets exactly one more check 800 ms later.
 * dispatchOrderStatus then turns the result string and order status into a dialog or an
 * IOrderResult callback, and handleOrderError does the same for failed create requests.
 */
package com.taobao.movie.android.common.LongVideoBiz;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.pictures.dolores.request.DoloresRequest;
import com.alibaba.pictures.dolores.response.BizResponseType;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.alipay.android.app.pay.PayTask;
import com.taobao.movie.android.app.order.biz.mtop.CheckLongVideoRequest;
import com.taobao.movie.android.app.order.biz.mtop.CreateLongVideoRequest;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.commonui.component.BaseFragment;
import com.taobao.movie.android.integration.order.model.VodCheckOrderInfo;
import com.taobao.movie.android.integration.order.model.VodOrderInfo;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.integration.product.model.ProductFullStatus;
import com.taobao.movie.android.utils.DateUtils;

import unnamed.ApiResult2;
import unnamed.DeleteFailListener;
import unnamed.DeleteSuccessListener;
import unnamed.AppEntry;
import unnamed.DoloresRequestBuilder;
import unnamed.OrderStartListener;
import unnamed.ToastHelper2;
import unnamed.UiUtils;

public class LongVideoOrderBiz {
    /**
     * Shared by all methods of this class and its anonymous listeners. Each method passes it, with
     * its own string id, to InstrumentAPI.support; when that returns true, the arguments go to
     * surgeon$dispatch and the method's own body does not run.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Set only by createOrder. Every callback site checks it for null, so results that arrive
     * before createOrder trigger no callback.
     */
    private IOrderResult orderResult;
    /**
     * Passed as the second argument to PayTask.pay in launchPay.
     */
    private String payTag;
    /**
     * createOrder refuses to start while this is null. Later steps read isYoukuLongVideo() and
     * validityPeriod from it, and each of them handles null.
     */
    private SmartVideoMo videoMo;
    /**
     * Every UI step first checks UiUtils.isFragmentAttached. When the fragment is detached, that
     * toast, dialog or progress change is skipped.
     */
    private BaseFragment fragment;

    /**
     * Callbacks reached either from dialog buttons or directly from showTradeSuccess and
     * dispatchOrderStatus. The dialog paths include price change, the 54018 alert, the busy
     * dialog, the deal-failed dialog and the refresh-all alert.
     */
    public interface IOrderResult {
        void closeOrderFailed();

        void closePopAndRefreshAll();

        void closePopAndRefreshInfo();

        void createOrderPriceChange();

        void tradeCancel();

        void tradeSuccess();
    }

    /**
     * The fragment supplies the strings, the context and the activity used for dialogs, progress
     * and PayTask.
     */
    public LongVideoOrderBiz(BaseFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Must be called before createOrder. Replacing the video during a flow changes what later
     * dialogs read.
     */
    public void setVideoMo(SmartVideoMo smartVideoMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, smartVideoMo});
            return;
        }
        this.videoMo = smartVideoMo;
    }

    /**
     * Returns false without sending anything when no video is set or the fragment is detached.
     * Otherwise it saves the callback and tag, starts the asynchronous create request, and returns
     * true before any result comes back. A second call replaces orderResult and payTag for any
     * flow that is still running.
     */
    public boolean createOrder(IOrderResult iOrderResult, String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return ((Boolean) surgeon.surgeon$dispatch("2", new Object[]{this, iOrderResult, str})).booleanValue();
        } else if (this.videoMo == null || !UiUtils.isFragmentAttached(this.fragment)) {
            return false;
        } else {
            this.orderResult = iOrderResult;
            this.payTag = str;
            createMtopOrder();
            return true;
        }
    }

    private void createMtopOrder() {
        long j;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        // Long.parseLong throws on null or non-numeric text. In that case the error is logged and
        // productId becomes -1, and the order is still sent.
        try {
            j = Long.parseLong(this.videoMo.showId);
        } catch (Exception e) {
            AppEntry.getDeviceInfo().e(e.toString());
            j = -1;
        }
        SmartVideoMo smartVideoMo = this.videoMo;
        int i = smartVideoMo.realPrice;
        boolean z = smartVideoMo.youkuVod;
        long j2 = smartVideoMo.youkuShowPk;
        // A second hook id, "4", receives the prepared values: product id, empty mobile, price,
        // count 1, flag and show pk. When it accepts them, no request is built here.
        ISurgeon surgeon2 = $surgeonFlag;
        if (InstrumentAPI.support(surgeon2, "4")) {
            surgeon2.surgeon$dispatch("4", new Object[]{this, j, "", i, 1, z, j2});
            return;
        }
        // The order is always for exactly one item at realPrice, with an empty mobile.
        CreateLongVideoRequest createLongVideoRequest = new CreateLongVideoRequest();
        createLongVideoRequest.productId = j;
        createLongVideoRequest.mobile = "";
        createLongVideoRequest.itemPrice = i;
        createLongVideoRequest.totalCount = 1;
        createLongVideoRequest.youkuShowPk = j2;
        createLongVideoRequest.isYoukuVod = z;
        // Runs asynchronously, so createMtopOrder returns before any of these listeners runs; each
        // listener is given this instance.
        DoloresRequestBuilder.ofBaseRequest(createLongVideoRequest).executeAsync().doOnStart(new OrderStartListener(this, 1)).doOnSuccess(new DeleteSuccessListener(this)).doOnFail(new DeleteFailListener(this));
    }

    /**
     * Shows the progress dialog when the create request starts.
     */
    public static void onCreateStart(LongVideoOrderBiz longVideoOrderBiz, DoloresRequest doloresRequest) {
        longVideoOrderBiz.showProgress();
    }

    /**
     * Shows the progress dialog when a check request starts, including the delayed recheck.
     */
    public static void onCheckStart(LongVideoOrderBiz longVideoOrderBiz, DoloresRequest doloresRequest) {
        longVideoOrderBiz.showProgress();
    }

    /**
     * Progress is always dismissed first. Then the result code picks the reaction: a network error
     * gives a toast, 54019 a price-change alert, 54018 an alert leading to tradeSuccess, 55046 a
     * busy alert leading to closeOrderFailed, and the four listed codes an alert leading to
     * closePopAndRefreshAll. Code 65536 with a message shows that message.
     */
    public static void handleOrderError(LongVideoOrderBiz longVideoOrderBiz, ApiResult2 apiResult2) {
        longVideoOrderBiz.dismissProgress();
        int code = apiResult2.getCode();
        if (code == BizResponseType.NET_WORK_ERROR.getCode()) {
            if (UiUtils.isFragmentAttached(longVideoOrderBiz.fragment)) {
                ToastHelper2.showToast(0, longVideoOrderBiz.fragment.getString(R.string.movie_network_error), false);
            }
        } else if (code == 54019) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "8")) {
                surgeon.surgeon$dispatch("8", new Object[]{longVideoOrderBiz});
            } else if (UiUtils.isFragmentAttached(longVideoOrderBiz.fragment)) {
                // The alert says the price changed and asks the user to buy again; its button
                // calls createOrderPriceChange through PriceChangeDialogListener.
                longVideoOrderBiz.fragment.getBaseActivity().alert("", "系统检测到价格发生变化\n请重新购买", "好的", new PriceChangeDialogListener(longVideoOrderBiz));
            }
        } else if (code == 54018) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "7")) {
                surgeon.surgeon$dispatch("7", new Object[]{longVideoOrderBiz});
            } else if (UiUtils.isFragmentAttached(longVideoOrderBiz.fragment)) {
                longVideoOrderBiz.fragment.getBaseActivity().alert("", "你已经购买了该影片，可以直接观看哦", "好的", new TradeSuccessDialogListener(longVideoOrderBiz));
            }
        } else if (code == 55046) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "6")) {
                surgeon.surgeon$dispatch("6", new Object[]{longVideoOrderBiz});
            } else if (UiUtils.isFragmentAttached(longVideoOrderBiz.fragment)) {
                longVideoOrderBiz.fragment.getBaseActivity().alert("", "小二很忙，系统很累，请稍后再试", "好的", new OrderFailedDialogListener(longVideoOrderBiz));
            }
        } else if (code == 260003 || code == 260006 || code == 2600013 || code == 260007) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "5")) {
                surgeon.surgeon$dispatch("5", new Object[]{longVideoOrderBiz});
            } else if (UiUtils.isFragmentAttached(longVideoOrderBiz.fragment)) {
                longVideoOrderBiz.fragment.getBaseActivity().alert("", "该影片暂时无法购买", "好的", new RefreshAllDialogListener(longVideoOrderBiz));
            }
        } else if (code != 65536 || TextUtils.isEmpty(apiResult2.getMessage())) {
            longVideoOrderBiz.onOrderFailed(0);
        } else if (UiUtils.isFragmentAttached(longVideoOrderBiz.fragment)) {
            // The alert has no button listener, so closing it triggers no IOrderResult callback.
            longVideoOrderBiz.fragment.getBaseActivity().alert("", apiResult2.getMessage(), "知道了", null);
        }
    }

    /**
     * An order that is null or lacks quickPayment or tbOrderId goes to onOrderFailed(-1), the busy
     * dialog. A valid order with a detached fragment does nothing further. PayTask reports back
     * through PayResultListener, which keeps this order for the later status check.
     */
    public static void launchPay(LongVideoOrderBiz longVideoOrderBiz, VodOrderInfo vodOrderInfo) {
        longVideoOrderBiz.dismissProgress();
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{longVideoOrderBiz, vodOrderInfo});
        } else if (vodOrderInfo != null && !TextUtils.isEmpty(vodOrderInfo.quickPayment) && !TextUtils.isEmpty(vodOrderInfo.tbOrderId)) {
            if (UiUtils.isFragmentAttached(longVideoOrderBiz.fragment)) {
                new PayTask(longVideoOrderBiz.fragment.getBaseActivity(), new PayResultListener(longVideoOrderBiz, vodOrderInfo)).pay(vodOrderInfo.quickPayment, longVideoOrderBiz.payTag);
            }
        } else {
            longVideoOrderBiz.onOrderFailed(-1);
        }
    }

    /**
     * z marks the recheck: it is false on the first call from PayResultListener and true on the
     * delayed call from scheduleRecheck. An order without tbOrderId shows the busy dialog through
     * onOrderFailed(-1).
     */
    static void checkOrderStatus(LongVideoOrderBiz longVideoOrderBiz, String str, VodOrderInfo vodOrderInfo, boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{longVideoOrderBiz, str, vodOrderInfo, z});
        } else if (UiUtils.isFragmentAttached(longVideoOrderBiz.fragment)) {
            if (vodOrderInfo != null && !TextUtils.isEmpty(vodOrderInfo.tbOrderId)) {
                CheckLongVideoRequest checkLongVideoRequest = new CheckLongVideoRequest();
                checkLongVideoRequest.tbOrderId = vodOrderInfo.tbOrderId;
                DoloresRequestBuilder.ofBaseRequest(checkLongVideoRequest).executeAsync().doOnStart(new OrderStartListener(longVideoOrderBiz, 0))
                        .doOnSuccess(checkOrderInfo -> handleCheckResult(longVideoOrderBiz, z, str, vodOrderInfo, (VodCheckOrderInfo) checkOrderInfo))
                        .doOnFail(error -> {
                            // If the check request itself fails on the first pass after a "9000"
                            // result, one delayed retry is scheduled. On the retry, or for any
                            // other result string, the flow ends with a null status, which
                            // dispatchOrderStatus turns into the deal-failed dialog or the busy
                            // dialog.
                            if (!z && longVideoOrderBiz.isPaySuccessCode(str)) {
                                longVideoOrderBiz.scheduleRecheck(str, vodOrderInfo);
                            } else {
                                longVideoOrderBiz.dismissProgress();
                                longVideoOrderBiz.dispatchOrderStatus(str, null);
                            }
                        });
            } else {
                longVideoOrderBiz.onOrderFailed(-1);
            }
        }
    }

    /**
     * On the first pass only, a "9000" result with status UN_PAY or PAY_SUCCESS is treated as not
     * yet settled and rechecked once, with progress left showing. Example: the first check returns
     * PAY_SUCCESS, so a recheck is scheduled. The recheck has z true, skips this block and
     * dispatches whatever status it gets. A null info, another status or another result string
     * dispatches at once.
     */
    public static void handleCheckResult(LongVideoOrderBiz longVideoOrderBiz, boolean z, String str, VodOrderInfo vodOrderInfo, VodCheckOrderInfo vodCheckOrderInfo) {
        if (!z) {
            ISurgeon surgeon = $surgeonFlag;
            boolean z2 = true;
            if (InstrumentAPI.support(surgeon, "16")) {
                z2 = ((Boolean) surgeon.surgeon$dispatch("16", new Object[]{longVideoOrderBiz, str, vodCheckOrderInfo})).booleanValue();
            } else if (!longVideoOrderBiz.isPaySuccessCode(str) || vodCheckOrderInfo == null || (!TextUtils.equals(ProductFullStatus.UN_PAY.status, vodCheckOrderInfo.status) && !TextUtils.equals(ProductFullStatus.PAY_SUCCESS.status, vodCheckOrderInfo.status))) {
                z2 = false;
            }
            if (z2) {
                longVideoOrderBiz.scheduleRecheck(str, vodOrderInfo);
                return;
            }
        }
        longVideoOrderBiz.dismissProgress();
        longVideoOrderBiz.dispatchOrderStatus(str, vodCheckOrderInfo);
    }

    /**
     * Both codes used by callers, -1 and 0, show the busy dialog; any other value does nothing.
     */
    private void onOrderFailed(int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "20")) {
            surgeon.surgeon$dispatch("20", new Object[]{this, i});
        } else if (i == -1 || i == 0) {
            showBusyAndRefresh();
        }
    }

    /**
     * Posting to the main looper runs the recheck on the UI thread 800 ms later, whichever thread
     * called this. Passing true means the second check can never schedule a third.
     */
    private void scheduleRecheck(String str, VodOrderInfo vodOrderInfo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "17")) {
            surgeon.surgeon$dispatch("17", new Object[]{this, str, vodOrderInfo});
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void run() {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this});
                    } else {
                        LongVideoOrderBiz.checkOrderStatus(LongVideoOrderBiz.this, str, vodOrderInfo, true);
                    }
                }
            }, 800L);
        }
    }

    /**
     * Maps the result string and the checked status to the outcome. A null status shows
     * deal-failed for an isYoukuLongVideo() video and busy otherwise. With "9000": UN_PAY shows
     * busy; PAY_SUCCESS shows the yk_deal_ongoing alert for an isYoukuLongVideo() video and busy
     * otherwise; TRADE_SUCCESS or ISSUE_SUCCESS shows success; FAILED behaves like null; any other
     * status shows busy.
     */
    private void dispatchOrderStatus(String str, VodCheckOrderInfo vodCheckOrderInfo) {
        ISurgeon surgeon = $surgeonFlag;
        // z starts true and each branch that tests it can only clear it. Exactly one branch runs
        // per call, so no branch sees a value left by another.
        boolean z = true;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this, str, vodCheckOrderInfo});
        } else if (vodCheckOrderInfo == null) {
            SmartVideoMo smartVideoMo = this.videoMo;
            if (smartVideoMo == null || !smartVideoMo.isYoukuLongVideo()) {
                z = false;
            }
            if (z) {
                showDealFailed();
            } else {
                showBusyAndRefresh();
            }
        } else if (isPaySuccessCode(str)) {
            if (TextUtils.equals(ProductFullStatus.UN_PAY.status, vodCheckOrderInfo.status)) {
                showBusyAndRefresh();
            } else if (TextUtils.equals(ProductFullStatus.PAY_SUCCESS.status, vodCheckOrderInfo.status)) {
                SmartVideoMo smartVideoMo2 = this.videoMo;
                if (smartVideoMo2 == null || !smartVideoMo2.isYoukuLongVideo()) {
                    z = false;
                }
                if (z) {
                    ISurgeon surgeon2 = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon2, "15")) {
                        surgeon2.surgeon$dispatch("15", new Object[]{this});
                    } else if (UiUtils.isFragmentAttached(this.fragment)) {
                        Context context = this.fragment.getContext();
                        this.fragment.getBaseActivity().alert("", context.getResources().getString(R.string.yk_deal_ongoing), "我知道了", new ClosePopClickListener(this));
                    }
                } else {
                    showBusyAndRefresh();
                }
            } else if (TextUtils.equals(ProductFullStatus.TRADE_SUCCESS.status, vodCheckOrderInfo.status) || TextUtils.equals(ProductFullStatus.ISSUE_SUCCESS.status, vodCheckOrderInfo.status)) {
                showTradeSuccess(vodCheckOrderInfo);
            } else if (TextUtils.equals(ProductFullStatus.FAILED.status, vodCheckOrderInfo.status)) {
                SmartVideoMo smartVideoMo3 = this.videoMo;
                if (smartVideoMo3 == null || !smartVideoMo3.isYoukuLongVideo()) {
                    z = false;
                }
                if (z) {
                    showDealFailed();
                } else {
                    showBusyAndRefresh();
                }
            } else {
                showBusyAndRefresh();
            }
        } else {
            // For result strings other than "9000". With "6001", UN_PAY or any unlisted status
            // calls tradeCancel, PAY_SUCCESS shows busy, and TRADE_SUCCESS or ISSUE_SUCCESS shows
            // success. With any other string, only TRADE_SUCCESS or ISSUE_SUCCESS succeeds and
            // every other status shows busy. Hook id "19" can decide the "6001" test.
            ISurgeon surgeon3 = $surgeonFlag;
            if (InstrumentAPI.support(surgeon3, "19")) {
                z = ((Boolean) surgeon3.surgeon$dispatch("19", new Object[]{this, str})).booleanValue();
            } else if (!TextUtils.equals("6001", str)) {
                z = false;
            }
            if (z) {
                if (TextUtils.equals(ProductFullStatus.UN_PAY.status, vodCheckOrderInfo.status)) {
                    IOrderResult iOrderResult = this.orderResult;
                    if (iOrderResult != null) {
                        iOrderResult.tradeCancel();
                    }
                } else if (TextUtils.equals(ProductFullStatus.PAY_SUCCESS.status, vodCheckOrderInfo.status)) {
                    showBusyAndRefresh();
                } else if (TextUtils.equals(ProductFullStatus.TRADE_SUCCESS.status, vodCheckOrderInfo.status) || TextUtils.equals(ProductFullStatus.ISSUE_SUCCESS.status, vodCheckOrderInfo.status)) {
                    showTradeSuccess(vodCheckOrderInfo);
                } else {
                    IOrderResult iOrderResult2 = this.orderResult;
                    if (iOrderResult2 != null) {
                        iOrderResult2.tradeCancel();
                    }
                }
            } else if (TextUtils.equals(ProductFullStatus.UN_PAY.status, vodCheckOrderInfo.status)) {
                showBusyAndRefresh();
            } else if (TextUtils.equals(ProductFullStatus.PAY_SUCCESS.status, vodCheckOrderInfo.status)) {
                showBusyAndRefresh();
            } else if (TextUtils.equals(ProductFullStatus.TRADE_SUCCESS.status, vodCheckOrderInfo.status) || TextUtils.equals(ProductFullStatus.ISSUE_SUCCESS.status, vodCheckOrderInfo.status)) {
                showTradeSuccess(vodCheckOrderInfo);
            } else {
                showBusyAndRefresh();
            }
        }
    }

    /**
     * vodCheckOrderInfo is never null here, because dispatchOrderStatus calls this only outside
     * its null branch. Without a validityPeriod, tradeSuccess fires at once with no dialog.
     * Otherwise it fires only when the alert's button is tapped.
     */
    private void showTradeSuccess(VodCheckOrderInfo vodCheckOrderInfo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, vodCheckOrderInfo});
            return;
        }
        SmartVideoMo smartVideoMo = this.videoMo;
        if (smartVideoMo == null || TextUtils.isEmpty(smartVideoMo.validityPeriod)) {
            IOrderResult iOrderResult = this.orderResult;
            if (iOrderResult != null) {
                iOrderResult.tradeSuccess();
            }
        } else if (UiUtils.isFragmentAttached(this.fragment)) {
            String str = "您已购买全片，请在有效期内观看\n观影有效期至" + this.videoMo.validityPeriod + "\n可在“我的-播放记录”中查看记录";
            // A positive itemExpireTime from the check replaces validityPeriod in the text. If
            // DateUtils.formatDateMinute throws, the validityPeriod text stays; zero or a negative
            // value also keeps it.
            if (vodCheckOrderInfo.itemExpireTime > 0) {
                try {
                    str = "您已购买全片，请在有效期内观看\n观影有效期至" + DateUtils.formatDateMinute(vodCheckOrderInfo.itemExpireTime) + "\n可在“我的-播放记录”中查看记录";
                } catch (Exception e) {
                }
            }
            this.fragment.getBaseActivity().alert("", str, "好的", new DialogInterface.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this, dialogInterface, i});
                    } else if (LongVideoOrderBiz.this.orderResult != null) {
                        LongVideoOrderBiz.this.orderResult.tradeSuccess();
                    }
                }
            });
        }
    }

    /**
     * The shared fallback dialog, whose button calls closePopAndRefreshInfo. The 55046 alert in
     * handleOrderError has the same text but calls closeOrderFailed instead.
     */
    private void showBusyAndRefresh() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon.surgeon$dispatch("13", new Object[]{this});
        } else if (UiUtils.isFragmentAttached(this.fragment)) {
            this.fragment.getBaseActivity().alert("", "小二很忙，系统很累，请稍后再试", "好的", new DialogInterface.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this, dialogInterface, i});
                    } else if (LongVideoOrderBiz.this.orderResult != null) {
                        LongVideoOrderBiz.this.orderResult.closePopAndRefreshInfo();
                    }
                }
            });
        }
    }

    /**
     * The message comes from R.string.yk_deal_fail. Its button also calls closePopAndRefreshInfo,
     * so it differs from showBusyAndRefresh only in its text.
     */
    private void showDealFailed() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{this});
        } else if (UiUtils.isFragmentAttached(this.fragment)) {
            this.fragment.getBaseActivity().alert("", this.fragment.getContext().getResources().getString(R.string.yk_deal_fail), "我知道了", new DialogInterface.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this, dialogInterface, i});
                    } else if (LongVideoOrderBiz.this.orderResult != null) {
                        LongVideoOrderBiz.this.orderResult.closePopAndRefreshInfo();
                    }
                }
            });
        }
    }

    /**
     * Runs before every final reaction. It is not called when a recheck is scheduled, so progress
     * stays up through the 800 ms wait.
     */
    private void dismissProgress() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "22")) {
            surgeon.surgeon$dispatch("22", new Object[]{this});
        } else if (UiUtils.isFragmentAttached(this.fragment)) {
            this.fragment.getBaseActivity().dismissProgressDialog();
        }
    }

    /**
     * Only the exact string "9000" counts. TextUtils.equals makes null, or any other value, return
     * false.
     */
    private boolean isPaySuccessCode(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "18")) {
            return ((Boolean) surgeon.surgeon$dispatch("18", new Object[]{this, str})).booleanValue();
        }
        return TextUtils.equals("9000", str);
    }

    private void showProgress() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "21")) {
            surgeon.surgeon$dispatch("21", new Object[]{this});
        } else if (UiUtils.isFragmentAttached(this.fragment)) {
            this.fragment.getBaseActivity().showProgressDialog("");
        }
    }

    /**
     * Lets the dialog listener classes read the private orderResult. It returns null before
     * createOrder, so callers check it.
     */
    static IOrderResult getOrderResult(LongVideoOrderBiz longVideoOrderBiz) {
        return longVideoOrderBiz.orderResult;
    }
}
