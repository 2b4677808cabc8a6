package com.taobao.movie.android.app.order.ui.fragment;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.PopupWindow;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.home.simplified.SimplifiedBusinessActivity;
import com.taobao.movie.android.app.order.ui.item.OrderEvent;
import com.taobao.movie.android.app.order.ui.widget.MCardSwitchPopupWindow;
import com.taobao.movie.android.app.order.ui.widget.OrderTimerTextView;
import com.taobao.movie.android.app.order.ui.widget.OrderingAreaPresaleCodePopupWindow;
import com.taobao.movie.android.app.order.ui.widget.OrderingBasePopupWindow;
import com.taobao.movie.android.app.order.ui.widget.OrderingReducePopupWindow;
import com.taobao.movie.android.app.order.ui.widget.OrderingSelectorPopupWindowBankReduce;
import com.taobao.movie.android.app.order.ui.widget.OrderingSelectorPopupWindowBogo;
import com.taobao.movie.android.app.order.ui.widget.OrderingSelectorPopupWindowCoupon69;
import com.taobao.movie.android.app.order.ui.widget.OrderingSelectorPopupWindowCoupon920;
import com.taobao.movie.android.app.order.ui.widget.OrderingSelectorPopupWindowPresaleCode69;
import com.taobao.movie.android.app.order.ui.widget.OrderingSelectorPopupWindowSale69;
import com.taobao.movie.android.app.order.ui.widget.OrderingSelectorPopupWindowSalePresaleCode;
import com.taobao.movie.android.app.order.ui.widget.OrderingSelectorPopupWindowSpecialPrice;
import com.taobao.movie.android.app.order.ui.widget.OrderingUnioncardPopupWindow;
import com.taobao.movie.android.app.order.ui.widget.VIPCouponExchangeDialog;
import com.taobao.movie.android.app.presenter.order.OrderingNewPresenter;
import com.taobao.movie.android.app.presenter.spring.ISpringOpenCardView;
import com.taobao.movie.android.app.vinterface.order.IOrderingNewView;
import com.taobao.movie.android.commonui.component.lcee.LceeFragment;
import com.taobao.movie.android.dialog.MoAlertDialog;
import com.taobao.movie.android.dialog.MoTipAlertDialog;
import com.taobao.movie.android.integration.order.model.CacPaymentRequestMo;
import com.taobao.movie.android.integration.order.model.CityPassItemVO;
import com.taobao.movie.android.integration.order.model.CityPassOrderingBannerVO;
import com.taobao.movie.android.integration.order.model.CouponPayTool;
import com.taobao.movie.android.integration.order.model.MCardItemVO;
import com.taobao.movie.android.integration.order.model.NameCertifiedLayoutMo;
import com.taobao.movie.android.integration.order.model.PreSaleCodePayTool;
import com.taobao.movie.android.integration.order.model.ReduceItemVO;
import com.taobao.movie.android.integration.order.model.Sale69Mo;
import com.taobao.movie.android.integration.order.model.SaleItemVO;
import com.taobao.movie.android.morecyclerview.commonitem.MoIconDesItemData;
import com.taobao.movie.android.trade.R;

import java.util.ArrayList;
import java.util.List;
import unnamed.AppEntry;
import unnamed.EventTracker;
import unnamed.UiUtils;
import unnamed.ResourceUtils;
import unnamed.DomainConverter;
import unnamed.CollectionUtils6;
import unnamed.UtTracker;
import unnamed.StringBuilderUtil2;
import unnamed.Logger4;
import unnamed.ToastHelper2;

/**
 * Ordering page fragment. It is the listener for each selector popup and dialog it opens, and
 * every handler shown first passes control to the surgeon dispatch when that reports support for
 * the handler's id.
 */
public class
OrderingNewFragment extends LceeFragment<OrderingNewPresenter> implements
        PopupWindow.OnDismissListener,
        SimplifiedBusinessActivity.FloatWindowEventListener,
        OrderEvent,
        MCardSwitchPopupWindow.MCardUseSelected,
        OrderTimerTextView.OnTimeoutListener,
        OrderingReducePopupWindow.ActivitySelected,
        OrderingSelectorPopupWindowBankReduce.BankSelectedListener,
        OrderingSelectorPopupWindowBogo.BogoSelectedListener, OrderingSelectorPopupWindowCoupon69.CouponSelected,
        OrderingSelectorPopupWindowPresaleCode69.PresaleSelected,
        OrderingSelectorPopupWindowSale69.GoodsSelected,
        OrderingSelectorPopupWindowSalePresaleCode.OnSalePresaleSelectedListener,
        OrderingSelectorPopupWindowSpecialPrice.SpecialPriceSelectedListener,
        OrderingUnioncardPopupWindow.UnioncardSelected,
        VIPCouponExchangeDialog.IExchangeResult,
        ISpringOpenCardView,
        IOrderingNewView
{

    /**
     * Checked at the top of every handler. When InstrumentAPI reports support for the handler's
     * id, the call goes to surgeon$dispatch with the same arguments and the body below does not
     * run.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * At most one selector popup at a time: the coupon, presale and bank handlers open nothing
     * while this is non-null.
     */
    protected OrderingBasePopupWindow popupWindow;

    private NameCertifiedLayoutMo certifiedLayout;
    /**
     * Keeps the sales-period toast to once per fragment instance, however many snack changes
     * follow.
     */
    private boolean mHasNoticedSalesPeriod = false;

    private void onCityPassOpenClick(Object obj) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "98")) {
            surgeon.surgeon$dispatch("98", new Object[]{this, obj});
            return;
        }
        // Nothing runs once the fragment is detached, not even tracking.
        if (!UiUtils.isFragmentAttached(this)) {
            return;
        }
        // The url is routed before tracking, so a null presenter or banner only skips the
        // tracking.
        if (obj instanceof String) {
            String url = (String) obj;
            AppEntry.getSession().handleUrl(getBaseActivity(), url);
        }
        OrderingNewPresenter presenter = this.presenter;
        if (presenter != null) {
            CityPassOrderingBannerVO bannerVO = presenter.getCityPassBanner();
            if (bannerVO != null) {
                // Status "1" and "4" each send their own event; any other status sends none.
                if ("1".equals(bannerVO.status)) {
                    onOrderUTButtonClick("CityPassOpenBarClick", "cityCode", this.presenter.getCityCode());
                }
                if ("4".equals(bannerVO.status)) {
                    onOrderUTButtonClick("CityPassRechargeBarClick", "cityCode", this.presenter.getCityCode());
                }
            }
        }
    }

    private void onCityPassSwitchClick(Object obj) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "105")) {
            surgeon.surgeon$dispatch("105", new Object[]{this, obj});
            return;
        }
        if (!UiUtils.isFragmentAttached(this)) {
            return;
        }
        if (obj != null && (obj instanceof CityPassItemVO)) {
            CityPassItemVO passItemVO = (CityPassItemVO) obj;
            CacPaymentRequestMo paymentRequestMo = this.presenter.buildPaymentRequest();
            // Flips the pass use flag: 0 becomes 1, and any other value becomes 0.
            paymentRequestMo.cityPassUseFlag = passItemVO.useFlag == 0 ? 1 : 0;
            paymentRequestMo.actionType = 8;
            this.presenter.requestCacPayment(paymentRequestMo);
            onUTButtonClick("CityPassSwitchClick", "useFlag", String.valueOf(paymentRequestMo.cityPassUseFlag != null ? paymentRequestMo.cityPassUseFlag.intValue() : 1));
        }
    }

    private void onHeaderRefundClick(Object obj) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "116")) {
            surgeon.surgeon$dispatch("116", new Object[]{this, obj});
        } else if (obj != null && (obj instanceof String)) {
            onUTButtonClick("OpenRefund");
            String url = (String) obj;
            AppEntry.getSession().handleUrl(getBaseActivity(), url);
        }
    }

    private void onCouponClick(boolean sale, int popupType) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "120")) {
            surgeon.surgeon$dispatch("120", new Object[]{this, Boolean.valueOf(sale), Integer.valueOf(popupType)});
        } else if (this.popupWindow != null || this.presenter == null) {
        } else {
            // Reached only when no popup is open and a presenter exists. Sale and non-sale coupons
            // differ in click event, list source and popup class.
            if (sale) {
                onUTButtonClick("SaleCashcouponBarClick");
            } else {
                onUTButtonClick("CashcouponBarClick");
            }
            ArrayList<CouponPayTool> couponList = sale ? this.presenter.getSaleCouponList() : this.presenter.getCouponList();
            if (sale) {
                this.popupWindow = new OrderingSelectorPopupWindowCoupon69(getBaseActivity(), this, couponList, this.presenter.getCouponPopupParam(), this, sale, false, this.presenter.getPopupExtra(sale), this.presenter.getCouponPopupConfig(), this.presenter.getCouponPopUpTips(sale), this.presenter.getShowId());
            } else {
                // The non-sale popup also takes popupType and the member version, and logs an
                // exposure with member level, points and city.
                this.popupWindow = new OrderingSelectorPopupWindowCoupon920(getBaseActivity(), this, couponList, this.presenter.getCouponPopupParam(), this, this.presenter.getPopupExtra(sale), this.presenter.getCouponPopupConfig(), this.presenter.getCouponPopUpTips(sale), popupType, this.presenter.getMemberVersion(), this.presenter.getShowId());
                onUTButtonClick("CouponPopExpose", "vip_level", this.presenter.getMemberLevelText(), "points", this.presenter.getPfMemberScore() + "", "city", this.presenter.getCityCode());
            }
            this.popupWindow.show();
        }
    }

    private void onHeaderEndorseClick(Object obj) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "115")) {
            surgeon.surgeon$dispatch("115", new Object[]{this, obj});
        } else if (obj != null && (obj instanceof String)) {
            onUTButtonClick("OpenTicketChange");
            String url = (String) obj;
            AppEntry.getSession().handleUrl(getBaseActivity(), url);
        }
    }

    private void onPresaleClick() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "117")) {
            surgeon.surgeon$dispatch("117", new Object[]{this});
        } else if (this.popupWindow != null || this.presenter == null) {
        } else {
            // The click is tracked before the seat check, so it is recorded even when no popup
            // opens.
            EventTracker.trackEvent(UtTracker.INSTANCE, "PresaleBarClick", "marketingarea.dpresale");
            ArrayList<PreSaleCodePayTool> list = this.presenter.getPreSaleCodeList();
            int count = this.presenter.getSeatCount();
            // With no seats selected, no popup opens.
            if (count == 0) {
                return;
            }
            // Area schedules get a payment request built now; other schedules get the seat count
            // instead.
            if (this.presenter.isAreaSchedule()) {
                this.popupWindow = new OrderingAreaPresaleCodePopupWindow(getBaseActivity(), this.presenter.getPresalePopupParam(), this, list, this.presenter.buildPaymentRequest(), this, this.presenter.getPreSaleUseTip(), this.presenter.getShowId());
            } else {
                this.popupWindow = new OrderingSelectorPopupWindowPresaleCode69(getBaseActivity(), this.presenter.getPresalePopupParam(), this, list, count, this, this.presenter.getPreSaleUseTip(), this.presenter.getShowId());
            }
            this.popupWindow.show();
        }
    }

    private void onChangePhoneClick() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "107")) {
            surgeon.surgeon$dispatch("107", new Object[]{this});
        } else if (this.presenter != null && UiUtils.isFragmentAttached(this)) {
            onUTButtonClick("PhoneEditEntryClicked");
            callChangePhone(5);
        }
    }

    // Checks the snack limit, then sends the selection as "id:count|id:count" for a new price calculation.
    private void onOrderGoodsChange(Object obj) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "113")) {
            surgeon.surgeon$dispatch("113", new Object[]{this, obj});
            return;
        }
        if (obj == null || !(obj instanceof Sale69Mo)) {
            return;
        }

        OrderingNewPresenter presenter = this.presenter;
        if (presenter == null) {
            return;
        }
        Sale69Mo item = (Sale69Mo) obj;
        SaleItemVO saleItemVO = presenter.getSaleItem();
        // Shown at most once, and before the id and count check, so even an item that is then
        // ignored can trigger it.
        if (!this.mHasNoticedSalesPeriod && saleItemVO != null && !TextUtils.isEmpty(saleItemVO.needNoticeTime)) {
            ToastHelper2.showToast(0, getString(R.string.order_sale_period_notice, saleItemVO.needNoticeTime), false);
            this.mHasNoticedSalesPeriod = true;
        }
        // An item without an id or a count sends no request.
        if (TextUtils.isEmpty(item.id) || item.count == null) {
            return;
        }
        int count = 0;
        List<Sale69Mo> list = this.presenter.getSaleList();
        if (CollectionUtils6.isEmpty(list)) {
            return;
        }
        boolean isSelect = false;
        List<Sale69Mo> shortSaleList = null;
        String lastAddSaleId = null;
        // isSelect picks the shortcut list as the source of the sale string. It is true when the
        // shortcut list is non-empty and its size is at most maxTopShowLimit, or, with no limit
        // set, when it holds 1 to 3 entries.
        if (saleItemVO != null) {
            shortSaleList = saleItemVO.getSaleShortcutList();
            if (!CollectionUtils6.isEmpty(shortSaleList)) {
                if (saleItemVO.maxTopShowLimit != null) {
                    isSelect = shortSaleList.size() <= saleItemVO.maxTopShowLimit.intValue();
                } else {
                    isSelect = shortSaleList.size() == 2 || shortSaleList.size() == 1 || shortSaleList.size() == 3;
                }
            }
        }
        // The limit counts only shortcut entries with saleFlag 2, using the incoming item's count
        // in place of its own entry. Example: with limit 2, A at 1 and B at 1, raising A to 2
        // gives 2 + 1 = 3, so the alert shows and no request goes out.
        if (saleItemVO != null && saleItemVO.maxSaleLimit != null && !CollectionUtils6.isEmpty(shortSaleList)) {
            lastAddSaleId = null;
            for (Sale69Mo mo : shortSaleList) {
                Integer i = mo.saleFlag;
                if (i != null && i.intValue() == 2) {
                    if (TextUtils.equals(mo.id, item.id)) {
                        count += item.getFormatCount();
                        // lastAddSaleId marks an increase: a first unit (old count null, new count
                        // 1) or a count above the old one. Lowering a count leaves it null.
                        if (mo.count == null && item.count != null && item.count.intValue() == 1) {
                            lastAddSaleId = item.id;
                        } else if (mo.count != null && item.count != null && mo.count.intValue() < item.count.intValue()) {
                            lastAddSaleId = item.id;
                        }
                    } else {
                        count += mo.getFormatCount();
                    }
                }
            }
            if (count > saleItemVO.maxSaleLimit.intValue()) {
                if (!TextUtils.isEmpty(saleItemVO.maxSaleLimitDesc)) {
                    // Falls back to a message built from maxSaleLimit when no description is
                    // given.
                    alert("", saleItemVO.maxSaleLimitDesc, "我知道了", null);
                } else {
                    alert("", StringBuilderUtil2.createBuilder("最多可选").append((Object) saleItemVO.maxSaleLimit).append("份小食").toString(), "我知道了", null);
                }
                return;
            }
        }
        StringBuilder stringBuilder = new StringBuilder();
        // Shortcut branch: every saleFlag 2 shortcut entry is written, zero counts included, with
        // the item's new count replacing its own entry, e.g. "A:2|B:0".
        if (isSelect && !CollectionUtils6.isEmpty(shortSaleList)) {
            for (Sale69Mo mo2 : shortSaleList) {
                Integer i2 = mo2.saleFlag;
                if (i2 != null && i2.intValue() == 2) {
                    if (TextUtils.equals(mo2.id, item.id)) {
                        // "|" goes only between entries, never before the first.
                        if (stringBuilder.length() == 0) {
                            stringBuilder.append(item.id);
                            stringBuilder.append(":");
                            stringBuilder.append(item.getFormatCount());
                        } else {
                            stringBuilder.append("|");
                            stringBuilder.append(item.id);
                            stringBuilder.append(":");
                            stringBuilder.append(item.getFormatCount());
                        }
                    } else if (stringBuilder.length() == 0) {
                        stringBuilder.append(mo2.id);
                        stringBuilder.append(":");
                        stringBuilder.append(mo2.getFormatCount());
                    } else {
                        stringBuilder.append("|");
                        stringBuilder.append(mo2.id);
                        stringBuilder.append(":");
                        stringBuilder.append(mo2.getFormatCount());
                    }
                }
            }
        } else {
            // Full-list branch: entries without saleFlag 2 are left out. Entries with a formatted
            // count of 0 are skipped, except the item itself, which is dropped when its new count
            // is 0. Example: with A at 2 and B at 0, setting B to 1 gives "A:2|B:1", and setting A
            // to 0 gives "".
            for (Sale69Mo mo3 : list) {
                if (mo3.getFormatCount() == 0 && !TextUtils.equals(mo3.id, item.id)) {
                    continue;
                }
                Integer i3 = mo3.saleFlag;
                if (i3 != null && i3.intValue() == 2) {
                    if (TextUtils.equals(mo3.id, item.id)) {
                        if (item.getFormatCount() == 0) {
                            continue;
                        } else if (stringBuilder.length() == 0) {
                            stringBuilder.append(item.id);
                            stringBuilder.append(":");
                            stringBuilder.append(item.getFormatCount());
                        } else {
                            stringBuilder.append("|");
                            stringBuilder.append(item.id);
                            stringBuilder.append(":");
                            stringBuilder.append(item.getFormatCount());
                        }
                    } else if (stringBuilder.length() == 0) {
                        stringBuilder.append(mo3.id);
                        stringBuilder.append(":");
                        stringBuilder.append(mo3.getFormatCount());
                    } else {
                        stringBuilder.append("|");
                        stringBuilder.append(mo3.id);
                        stringBuilder.append(":");
                        stringBuilder.append(mo3.getFormatCount());
                    }
                }
            }
        }


        Logger4.e("onOrderGoodsChange", stringBuilder.toString());
        CacPaymentRequestMo requestMo = this.presenter.buildPaymentRequest();
        requestMo.actionType = 6;
        // May be empty when nothing remains selected; the request is still sent.
        requestMo.saleInfos = stringBuilder.toString();
        requestMo.lastAddSaleId = lastAddSaleId;
        this.presenter.requestCacPayment(requestMo);
    }

    private void onMCardSwitchShow() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "111")) {
            surgeon.surgeon$dispatch("111", new Object[]{this});
            return;
        }
        // A null presenter or field throws here and is only logged, so a tracking failure never
        // reaches the caller.
        try {
            MCardItemVO mCardItemVO = this.presenter.getMCardItem();
            // Only item status 2 or 7 logs the show event.
            if (mCardItemVO != null && mCardItemVO.itemStatus != null && (mCardItemVO.itemStatus.intValue() == 2 || mCardItemVO.itemStatus.intValue() == 7)) {
                onUTButtonClick("CinemaCardSwitchItemShow");
            }
        } catch (Exception e) {
            Logger4.d("onMCardSwitchShow", e);
        }
    }

    private void onClickBankReduce() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "121")) {
            surgeon.surgeon$dispatch("121", new Object[]{this});
            return;
        }
        // Opens the bank popup only when no popup is open and reduceList is non-empty; the click
        // is tracked only after the popup shows.
        if (this.popupWindow == null && this.presenter != null) {
            ReduceItemVO reduceItemVO = this.presenter.getReduceItem();
            if (reduceItemVO != null) {
                if (!CollectionUtils6.isEmpty(reduceItemVO.reduceList)) {
                    this.popupWindow = new OrderingSelectorPopupWindowBankReduce(getBaseActivity(), this, reduceItemVO.reduceList, reduceItemVO.subTitle, this, reduceItemVO.popUpTips, this.presenter.getPopupExtra(false), this.presenter.getBankReduceConfig(), reduceItemVO.restrictDescription);
                    this.popupWindow.show();
                    EventTracker.trackEvent(UtTracker.INSTANCE, "BankActivityClick", "marketingarea.dbank");
                }
            }
        }
    }

    private void onClickMCardItemUTEvent(String eventId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "112")) {
            surgeon.surgeon$dispatch("112", new Object[]{this, eventId});
            return;
        }
        try {
            MCardItemVO mCardItemVO = this.presenter.getMCardItem();
            // Item status maps to a reported status: 1 gives "2", 3 gives "3", and 2 gives "4";
            // other statuses send nothing. Status 3 is sent both through onUTButtonClick and
            // through a direct tracker click.
            if (!(mCardItemVO == null || mCardItemVO.itemStatus == null || mCardItemVO.itemStatus.intValue() != 1)) {
                UtTracker.INSTANCE.click().controlName(eventId).spm("marketingarea.dmcard").args("status", "2", "version", "7300", "activity_id", getMcardActivities(mCardItemVO)).send();
            }
            if (mCardItemVO != null && mCardItemVO.itemStatus != null && mCardItemVO.itemStatus.intValue() == 3) {
                onUTButtonClick(eventId, "status", "3", "version", "7300", "activity_id", getMcardActivities(mCardItemVO));
                UtTracker.INSTANCE.click().controlName(eventId).spm("marketingarea.dmcard").args("status", "3", "version", "7300", "activity_id", getMcardActivities(mCardItemVO)).send();
            }
            if (mCardItemVO != null && mCardItemVO.itemStatus != null && mCardItemVO.itemStatus.intValue() == 2) {
                UtTracker.INSTANCE.click().controlName(eventId).spm("marketingarea.dmcard").args("status", "4", "version", "7300", "activity_id", getMcardActivities(mCardItemVO)).send();
            }
        } catch (Exception e3) {
            Logger4.d("onClickMCardItemUTEvent", e3);
        }
    }

    private void onReceive88VIPCardClick() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "109")) {
            surgeon.surgeon$dispatch("109", new Object[]{this});
            return;
        }
        initPaymentToolView();
    }

    private MoTipAlertDialog nameCertifyDialog;

    // Shows the real-name registration dialog when the layout has content; true stops the ordering.
    private boolean onInterceptDoOrdering() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "206")) {
            return ((Boolean) surgeon.surgeon$dispatch("206", new Object[]{this})).booleanValue();
        }
        NameCertifiedLayoutMo nameCertifiedLayoutMo = this.certifiedLayout;
        // With no certification content, ordering goes on.
        if (nameCertifiedLayoutMo == null || TextUtils.isEmpty(nameCertifiedLayoutMo.getContent())) {
            return false;
        }
        // Built once and then reused. Title, body and buttons are set only here, so an existing
        // dialog keeps the layout it was built with.
        if (this.nameCertifyDialog == null) {
            MoTipAlertDialog moTipAlertDialog = new MoTipAlertDialog();
            this.nameCertifyDialog = moTipAlertDialog;
            // Outside taps cannot dismiss it; the user has to pick a button.
            moTipAlertDialog.setCanceledOnTouchOutside(false);
            this.nameCertifyDialog.setTitle(this.certifiedLayout.getTitle());
            MoIconDesItemData moIconDesItemData = new MoIconDesItemData();
            moIconDesItemData.des = this.certifiedLayout.getContent();
            moIconDesItemData.desSize = 13.0f;
            moIconDesItemData.desColor = ResourceUtils.getColor(R.color.color_tpp_primary_title);
            moIconDesItemData.desTVGravity = 3;
            moIconDesItemData.tagTextColor = ResourceUtils.getColor(R.color.color_tpp_primary_title);
            moIconDesItemData.tagTypeface = Typeface.DEFAULT_BOLD;
            this.nameCertifyDialog.setBodyContent(moIconDesItemData);
            // Empty button texts from the layout fall back to built-in labels.
            String string = TextUtils.isEmpty(this.certifiedLayout.getCancelBtn()) ? "暂不登记" : this.certifiedLayout.getCancelBtn();
            String string2 = TextUtils.isEmpty(this.certifiedLayout.getOkBtn()) ? "同意，去登记" : this.certifiedLayout.getOkBtn();
            this.nameCertifyDialog.setFirstActionBtnInfo(string, ResourceUtils.getColor(R.color.color_tpp_primary_subtitle), 17.0f, false);
            this.nameCertifyDialog.setSecondActionBtnInfo(string2, ResourceUtils.getColor(R.color.tpp_primary_red), 17.0f, true);
            this.nameCertifyDialog.setOnBottomActionBtnClickListener(new MoAlertDialog.OnBottomActionBtnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onActionBtnClick(int i, Object obj) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "1")) {
                        iSurgeon.surgeon$dispatch("1", new Object[]{this, Integer.valueOf(i), obj});
                    } else if (i == 1) {
                        EventTracker.trackEvent(UtTracker.INSTANCE, "CertificationCloseClick", "certification.dclose");
                        OrderingNewFragment.getNameCertifyDialog(OrderingNewFragment.this).dismiss();
                    } else if (i == 2) {
                        EventTracker.trackEvent(UtTracker.INSTANCE, "CertificationAgreeClick", "certification.dagree");
                        OrderingNewFragment.getNameCertifyDialog(OrderingNewFragment.this).dismiss();
                        AppEntry.getSession().handleUrl(OrderingNewFragment.this.getContext(), DomainConverter.INSTANCE.convertDomain("https://m.tickets.example/shows/mine/certificate.html"));
                    }
                }
            });
        }
        // The exposure is tracked on every show, not only the first.
        UtTracker.INSTANCE.expose().exposeName("CertificationExpose").exposeSpm("certification.dexpose").commit();
        this.nameCertifyDialog.show(getChildFragmentManager(), "nameCertifyDialog");
        // true blocks the order; the dialog's buttons decide what follows.
        return true;
    }

}
