/*
 * Shows the detail page of one coupon, coupon batch or ticket privilege and lets the user use,
 * exchange, activate or delete it. The tab type passed in the launch intent selects which of these
 * it is. onCreate reads the code and tab type, binds every view, then starts one of two detail
 * requests through ProductExtService. A successful result is stored in bizCouponsMo and drawn by
 * updateView, which runs the limit, price, status, exchange-code, suitable-film, suitable-cinema
 * and bottom-button updaters in a fixed order. Deletion and batch activation end by finishing with
 * a force_refresh result or by reloading, and every request is tagged with the activity's hashCode
 * so onDestroy can cancel it.
 */
package com.taobao.movie.android.app.product.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StrikethroughSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.alibaba.pictures.bricks.bean.MovieCardMo;
import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;
import com.taobao.movie.android.app.product.biz.service.impl.ProductExtServiceImpl;
import com.taobao.movie.android.app.product.ui.presale.PresaleHintActivity;
import com.taobao.movie.android.app.product.ui.presale.PresaleStatusListener;
import com.taobao.movie.android.app.seat.ui.weight.ExFlowLayout;
import com.taobao.movie.android.app.ui.product.viewmodel.CouponBatchViewModel;
import com.taobao.movie.android.arch.ViewModelExt;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.common.scheme.PageRouter;
import com.taobao.movie.android.commonui.component.StateManagerActivity;
import com.taobao.movie.android.commonui.widget.FineTextSizeColorSpan;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.MoCardTextView;
import com.taobao.movie.android.commonui.widget.TimerTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.product.model.BizCouponsMo;
import com.taobao.movie.android.integration.product.model.CouponBatchActivateMo;
import com.taobao.movie.android.integration.product.model.FCodeLabel;
import com.taobao.movie.android.integration.product.model.ProductFullStatus;
import com.taobao.movie.android.integration.product.service.ProductExtService;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.taobao.movie.android.videocache.utils.DataUtils;
import com.taobao.movie.shawshank.time.TimeSyncer;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.Properties;

import unnamed.AppInstallChecker;
import unnamed.CouponNavigator;
import unnamed.CollectionUtils6;
import unnamed.DisplayHelper;
import com.taobao.movie.android.app.product.ui.util.ProductUtil;
import unnamed.Logger4;
import unnamed.OrderViewHelper;
import unnamed.PresaleHintHelper;
import unnamed.ResourceUtils;
import unnamed.StateInfo;
import unnamed.ToastHelper2;
import unnamed.UiUtils;
import unnamed.UrlHelper;
import unnamed.UtClickHelper;
import unnamed.UtTracker;
import unnamed.ExtraStrings;
import unnamed.CodeTextFormatter;

public class DiscountDetailActivity extends StateManagerActivity implements View.OnClickListener {
    /**
     * Most methods and callbacks start by asking InstrumentAPI.support whether this flag handles
     * their string key. If it does, the method passes itself and its arguments to
     * surgeon$dispatch, returns what that call gives back, and skips its own body.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Intent extra holding the TabType.type value. onCreate falls back to TYPE_FILM.type when it
     * is absent.
     */
    public static final String KEY_COUPON_DETAIL_TAB_TYPE = "coupon_detail_tab_type";
    /**
     * Same value as the literal 40117 that DeleteProductListener.onFail compares against
     * mtopErrorCode.
     */
    public static final int UNBIND_REMOVE_ERROR = 40117;
    private String activityId;
    /**
     * Null until a detail request succeeds. Most update methods dereference it without a check, so
     * they may only run after onSuccess has stored a result.
     */
    private BizCouponsMo bizCouponsMo;
    /**
     * Coupon code sent to every request. It comes from the "code" extra, or from the serialized
     * KEY_COUPONSMO when that extra is empty, and privilege pages default it to "0".
     */
    private String code;
    private Button discountBtn;
    private View discountBtnContainer;
    private View discountNoticeBlock;
    private TextView discountNoticeBlockEntryName;
    private TextView dsMemo;
    private TextView dsName;
    private TextView dsPrice;
    private IconFontTextView dsStatus;
    private View layoutSuitCinemaNotice;
    private ExFlowLayout layoutTagContainer;
    /**
     * Set only when the code was taken from the serialized coupon; a value of 1 makes initTitleBar
     * pick the exchange-voucher title.
     */
    private int mCodeType;
    private CouponBatchViewModel mCouponBatchViewModel;
    /**
     * Created on the first delete and reused by later deletes, so its weak reference always points
     * at this activity.
     */
    private DeleteProductListener mDeleteMtopListener;
    private TextView mDsPricePre;
    private TextView mDsPriceSuf;
    private View mExchangeCodeArea;
    private TextView mExchangeCodeTv;
    private MoImageView mIvCouponBatchLogo;
    private TextView mLimitAmount;
    private TextView mLimitTicketNum;
    private TextView mLimitdiscountSeatDesc;
    private LinearLayout mPriceZonePrice;
    private View priceZone;
    private ProductExtService productExtService;
    private String productId;
    private TextView suitCinema;
    private View suitCinemaDashedLine;
    private View suitCinemaView;
    private TextView suitFilm;
    private View suitFilmLine;
    private View suitFilmView;
    private TextView suitTitle;
    private TimerTextView timerTextView;
    private View tppSecretary;
    private TextView tvPerformCode;
    private TextView tvSuitCinemaNotice;
    /**
     * Business domain sent with queryCouponDetail and queryCoupon. setDomain replaces the empty
     * default for film and perform tabs, while privilege pages keep "".
     */
    private String domain = "";
    private int tabType;
    /**
     * Fires when the countdown bound in handleExpireTime runs out, and marks the loaded coupon
     * expired.
     */
    private TimerTextView.OnTimeoutListener timeoutListener = this::markCouponExpired;

    /**
     * Maps the int tab type from the intent to the domain string used in requests.
     * TYPE_PRIVILEGE's name is never copied into domain by setDomain.
     */
    public enum TabType {
        TYPE_FILM(1, "FILM"),
        TYPE_PERFORM(2, "SHOW"),
        TYPE_PRIVILEGE(3, "PRIVILEGE");
        
        public final String name;
        public final int type;

        TabType(int type, String domain) {
            this.type = type;
            this.name = domain;
        }
    }

    /**
     * Appends the small right-arrow icon-font glyph to the text and gives only the appended part a
     * 16dp size, the primary red color and the icon font. startIndex is taken before the append,
     * so the span starts where the glyph begins.
     */
    private Spanned getTextWithRightArrow(String text) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            return (Spanned) iSurgeon.surgeon$dispatch("5", new Object[]{this, text});
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        int startIndex = ssb.length();
        ssb.append(Html.fromHtml(ResourceUtils.getString4(R.string.icon_font_right_small)));
        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge later does
        // not pick up the arrow styling.
        ssb.setSpan(new FineTextSizeColorSpan(DisplayHelper.instance.dpToPxInt(16.0f), ResourceUtils.getColor(R.color.tpp_primary_red), ResourcesCompat.getFont(this, R.font.icon_font), false), startIndex, ssb.length(), 33);
        return ssb;
    }

    /**
     * Sends the coupon code to the view model; the result comes back through the LiveData
     * observers wired in initViewModel. It does nothing before the detail has loaded.
     */
    private void handleActivateCouponBatch() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "14")) {
            iSurgeon.surgeon$dispatch("14", new Object[]{this});
            return;
        }
        BizCouponsMo bizCouponsMo = this.bizCouponsMo;
        if (bizCouponsMo == null) {
            return;
        }
        this.mCouponBatchViewModel.activateCouponBatch(bizCouponsMo.code);
    }

    /**
     * Opens the coupon's url when one is present, and sends the DiscountBuyClick event with the
     * coupon target either way. The event therefore fires even when there is no url to open.
     */
    private void handleCouponUse() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "13")) {
            iSurgeon.surgeon$dispatch("13", new Object[]{this});
            return;
        }
        BizCouponsMo bizCouponsMo = this.bizCouponsMo;
        if (bizCouponsMo == null) {
            return;
        }
        if (!TextUtils.isEmpty(bizCouponsMo.url)) {
            MovieNavigator.canOpenUrl(this, this.bizCouponsMo.url);
        }
        onUTButtonClick("DiscountBuyClick", "target", String.valueOf(this.bizCouponsMo.target));
    }

    /**
     * Picks one of three exchange paths. Target 2 goes to CouponNavigator. A non-empty url is
     * opened directly. Otherwise, when both show ids and a code exist, the presale status is
     * queried first.
     */
    private void handleExchangeBtnClick() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "15")) {
            iSurgeon.surgeon$dispatch("15", new Object[]{this});
            return;
        }
        BizCouponsMo bizCouponsMo = this.bizCouponsMo;
        if (bizCouponsMo == null) {
            return;
        }
        if (bizCouponsMo.target == 2) {
            CouponNavigator.navigateToCoupon(getBaseActivity(), this.bizCouponsMo);
        } else if (!TextUtils.isEmpty(this.bizCouponsMo.url)) {
            // "isHintshown" is stored in MovieCacheSet. Only the first url exchange on a device
            // also starts PresaleHintActivity after opening the url, and every later exchange just
            // opens the url.
            boolean isshown = MovieCacheSet.getInstance(this).getBoolean("isHintshown", false);
            if (isshown) {
                MovieNavigator.handleUrlWithFlag(this, this.bizCouponsMo.url, false);
            } else {
                MovieCacheSet.getInstance(this).putBoolean("isHintshown", true);
                MovieNavigator.handleUrlWithFlag(this, this.bizCouponsMo.url, false);
                startActivity(new Intent(this, PresaleHintActivity.class));
            }
        } else if (!CollectionUtils6.isEmpty(this.bizCouponsMo.showIds) && !TextUtils.isEmpty(this.bizCouponsMo.code)) {
            // The status callback reloads the detail without a progress dialog, so the page
            // switches to its loading state and then redraws with the new coupon status.
            new PresaleHintHelper(getBaseActivity()).queryCoupon(this.bizCouponsMo.showIds, this.bizCouponsMo.cinemaIds, this.bizCouponsMo.activityId + "", this.code, this.domain, new PresaleStatusListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onPresaleStatusChanged(String status) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "1")) {
                        iSurgeon.surgeon$dispatch("1", new Object[]{this, status});
                        return;
                    }
                    DiscountDetailActivity.this.requestData(false);
                }
            });
        }
    }

    /**
     * Binds the expiry line under the title. Privilege pages and long-lived perform coupons show
     * plain text. Every other case becomes a timer, which reports a timeout through
     * timeoutListener.
     */
    private void handleExpireTime(BizCouponsMo bizCouponsMo, TimerTextView timerTextView) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "27")) {
            iSurgeon.surgeon$dispatch("27", new Object[]{this, bizCouponsMo, timerTextView});
            return;
        }
        Date date = new Date(bizCouponsMo.gmtExpire);
        // Stops any timer bound by an earlier call before the listener and new binding are set,
        // because updateView can run several times on one page.
        timerTextView.stopTimer();
        timerTextView.setOnTimeoutListener(this.timeoutListener);
        // privileges, and perform coupons with more than three days left, show the plain expiry text
        if (this.tabType == TabType.TYPE_PRIVILEGE.type || (this.tabType == TabType.TYPE_PERFORM.type && bizCouponsMo.gmtExpire - TimeSyncer.currentServerTime() > 259200000)) {
            // 259200000 ms is 72 hours. A perform coupon that expires 80 hours after the current
            // server time shows gmtExpireDesc, while one expiring in 50 hours falls through to a
            // timer.
            timerTextView.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_assist));
            timerTextView.setText(bizCouponsMo.gmtExpireDesc);
            return;
        }
        FCodeLabel fCodeLabel = bizCouponsMo.fCodeLabel;
        // validDurationType 2 switches the timer to actual hours before binding it with
        // bindCouponTimer; all other values, including null, use bindCountdownTimer.
        if (fCodeLabel != null && fCodeLabel.validDurationType != null && bizCouponsMo.fCodeLabel.validDurationType.intValue() == 2) {
            timerTextView.setActualHours(true);
            OrderViewHelper.bindCouponTimer(timerTextView, date);
            return;
        }
        FCodeLabel fCodeLabel2 = bizCouponsMo.fCodeLabel;
        if (fCodeLabel2 != null && fCodeLabel2.validDurationType != null && bizCouponsMo.fCodeLabel.validDurationType.intValue() == 1) {
            OrderViewHelper.bindCountdownTimer(timerTextView, date);
        } else {
            OrderViewHelper.bindCountdownTimer(timerTextView, date);
        }
    }

    /**
     * Price block for perform coupons, keyed by qualificationType. Type 1 shows a ¥ prefix and the
     * amount. Type 2 adds a suffix, and type 11 shows only the label text at 18dip. For types 1
     * and 2 the first character of typeDesc is dropped, so "¥30" displays as "30", and a typeDesc
     * of one character or less leaves the old text in place.
     */
    private void handlePerformPrice() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "8")) {
            iSurgeon.surgeon$dispatch("8", new Object[]{this});
            return;
        }
        BizCouponsMo bizCouponsMo = this.bizCouponsMo;
        if (bizCouponsMo == null) {
            return;
        }
        FCodeLabel label = bizCouponsMo.fCodeLabel;
        int type = this.bizCouponsMo.qualificationType;
        if (type == 1) {
            this.mDsPricePre.setVisibility(View.VISIBLE);
            this.dsPrice.setVisibility(View.VISIBLE);
            this.mDsPriceSuf.setVisibility(View.GONE);
            this.mDsPricePre.setText("¥");
            if (label != null && !TextUtils.isEmpty(label.typeDesc) && label.typeDesc.length() > 1) {
                this.dsPrice.setText(this.bizCouponsMo.fCodeLabel.typeDesc.substring(1, label.typeDesc.length()));
            }
        } else if (type == 2) {
            this.mDsPricePre.setVisibility(View.VISIBLE);
            this.dsPrice.setVisibility(View.VISIBLE);
            this.mDsPriceSuf.setVisibility(View.VISIBLE);
            this.mDsPricePre.setText("¥");
            if (label != null && !TextUtils.isEmpty(label.typeDesc) && label.typeDesc.length() > 1) {
                this.dsPrice.setText(this.bizCouponsMo.fCodeLabel.typeDesc.substring(1, label.typeDesc.length()));
            }
            this.mDsPriceSuf.setText("兑");
        } else if (type == 11) {
            this.mDsPriceSuf.setVisibility(View.GONE);
            this.mDsPricePre.setVisibility(View.GONE);
            this.dsPrice.setVisibility(View.VISIBLE);
            this.dsPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.0f);
            if (this.bizCouponsMo.fCodeLabel != null) {
                this.dsPrice.setText(this.bizCouponsMo.fCodeLabel.typeDesc);
            }
        }
    }

    /**
     * Shows a cinema-lock notice with a trailing rule arrow. Status 1 gives the first notice and
     * status 2 the already-bound notice. Any other value hides both the notice and its dashed
     * line.
     */
    private void handleSpecialPackage(int lockCinemaStatus) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{this, Integer.valueOf(lockCinemaStatus)});
            return;
        }
        switch (lockCinemaStatus) {
            case 1:
                this.suitCinemaDashedLine.setVisibility(View.VISIBLE);
                this.layoutSuitCinemaNotice.setVisibility(View.VISIBLE);
                this.tvSuitCinemaNotice.setText(getTextWithRightArrow("该券包为影院特供券包，仅可绑定一家适用影院，首次使用后即自动锁定所选影院，不可更换。 规则"));
                break;
            case 2:
                this.suitCinemaDashedLine.setVisibility(View.VISIBLE);
                this.layoutSuitCinemaNotice.setVisibility(View.VISIBLE);
                this.tvSuitCinemaNotice.setText(getTextWithRightArrow("该券包为影院特供券包，仅可绑定一家适用影院。当前已绑定一家影院，剩余券仅可在该影院使用。 规则"));
                break;
            default:
                this.suitCinemaDashedLine.setVisibility(View.GONE);
                this.layoutSuitCinemaNotice.setVisibility(View.GONE);
                break;
        }
        // The rule click listener is set in every case, including when the notice is hidden and
        // cannot be tapped.
        this.layoutSuitCinemaNotice.setOnClickListener(this::openSuitCinemaRule);
    }

    /**
     * The view model is obtained for this activity, and both observers are tied to its lifecycle,
     * so activation results and errors stop arriving once it is destroyed.
     */
    private void initViewModel() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        this.mCouponBatchViewModel = ViewModelExt.obtainViewModel(this, CouponBatchViewModel.class);
        this.mCouponBatchViewModel.getActivateResult().observe(this, this::onCouponBatchActivated);
        this.mCouponBatchViewModel.getErrorMsg().observe(this, this::onActivateFailed);
    }

    /**
     * Opens the fixed rule page for cinema-locked coupon packs.
     */
    private void openSuitCinemaRule(View v) {
        MovieNavigator.canOpenUrl(this, "https://h5.example/yep/page/m/alqxu11tm5");
    }

    /**
     * Positive button of the activation dialog: finishes with a force_refresh result so the caller
     * can reload its list.
     */
    private void onFinishDialogConfirmed(DialogInterface dialog, int which) {
        notifyListRefreshAndFinish();
    }

    /**
     * Negative button of the activation dialog. It sets the same force_refresh result, so the
     * caller still reloads when the user leaves later. It then reloads this page with a progress
     * dialog in front of the current content instead of the loading state.
     */
    private void onRefreshDialogConfirmed(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.putExtra("force_refresh", "true");
        setResult(Activity.RESULT_OK, intent);
        requestData(true);
    }

    /**
     * Only a positive activation count opens the dialog, and the count is formatted into its
     * message. A null or zero result shows nothing, and the dialog is created non-cancelable,
     * which the trailing false argument passes to alert.
     */
    private void onCouponBatchActivated(CouponBatchActivateMo activateMo) {
        if (activateMo != null && activateMo.result > 0) {
            alert("", getString(R.string.coupon_batch_activated_dialog_msg, new Object[]{Integer.valueOf(activateMo.result)}), getString(R.string.coupon_batch_activated_dialog_confirm), this::onFinishDialogConfirmed, getString(R.string.Cancel), this::onRefreshDialogConfirmed, false);
        }
    }

    /**
     * The server message is ignored; a fixed toast is shown, and only while the context is still
     * alive.
     */
    private void onActivateFailed(String message) {
        if (UiUtils.isContextAlive(this)) {
            ToastHelper2.showResToast(R.string.coupon_activate_failed_prompt);
        }
    }

    /**
     * Called by the timer on timeout. It changes the loaded coupon's status to "EXPIRE" locally
     * and redraws, so updateStatusView takes its expired branch without a network request.
     */
    private void markCouponExpired() {
        this.bizCouponsMo.status = "EXPIRE";
        updateView();
    }

    /**
     * Opens the official secretary page for coupon details, passing this page's code as
     * biz_couponId.
     */
    private void openCouponDetail(View v) {
        PageRouter.launchTppOfficialSecretaryPage(this, "coupondetail", "", Boolean.FALSE, "biz_couponId", this.code);
    }

    /**
     * Uses callAppUrl only when callAppType matches an installed app: "1" needs the first checked
     * app and "2" needs Alipay. In every other case it falls back to downLoadUrl and reports the
     * click type "url". The click event is sent before navigating, and nothing is opened when the
     * chosen url is empty.
     */
    private void onCallAppDialogConfirmed(DialogInterface dialog, int which) {
        String targetUrl = this.bizCouponsMo.downLoadUrl;
        String clickType = "app";
        if ("1".equals(this.bizCouponsMo.callAppType) && AppInstallChecker.isDamaiInstalled()) {
            targetUrl = UrlHelper.addNoAlertParam(this.bizCouponsMo.callAppUrl);
        } else if ("2".equals(this.bizCouponsMo.callAppType) && AppInstallChecker.isAlipayInstalled()) {
            targetUrl = UrlHelper.addNoAlertParam(this.bizCouponsMo.callAppUrl);
        } else {
            clickType = "url";
        }
        UtClickHelper.buildClickCat(UtTracker.INSTANCE, "DMCouponsItemClick", "dmcouponsitem.dbutton").addArgs("type", clickType, "callAppType", this.bizCouponsMo.callAppType).send();
        if (!TextUtils.isEmpty(targetUrl)) {
            MovieNavigator.canOpenUrl(this, targetUrl);
        }
    }

    /**
     * Perform coupons that carry a callAppUrl first show a confirmation dialog naming the target
     * app, and its confirm button leads to onCallAppDialogConfirmed. All other coupons, and
     * perform coupons without a callAppUrl, go straight to handleCouponUse.
     */
    private void onUseClickWithAlert(View v) {
        if (this.tabType == TabType.TYPE_PERFORM.type) {
            if (!TextUtils.isEmpty(this.bizCouponsMo.callAppUrl)) {
                String name = "1".equals(this.bizCouponsMo.callAppType) ? "大麦APP" : "支付宝-电影演出小程序";
                alert("温馨提示", ResourceUtils.getFormattedString(R.string.coupon_call_app_alert, name), "确定", this::onCallAppDialogConfirmed, "取消", null);
                return;
            }
            handleCouponUse();
            return;
        }
        handleCouponUse();
    }

    /**
     * Method-reference targets for the bottom button. Each ignores the clicked view and forwards
     * to its handler.
     */
    private void exchangeClick(View v) {
        handleExchangeBtnClick();
    }

    private void useCouponClick(View v) {
        handleCouponUse();
    }

    private void activateCouponBatchClick(View v) {
        handleActivateCouponBatch();
    }

    /**
     * Bound only by updateView, and only when both ruleTitle and ruleUrl are non-empty.
     */
    private void openRuleUrl(View v) {
        MovieNavigator.canOpenUrl(this, this.bizCouponsMo.ruleUrl);
    }

    /**
     * Sets RESULT_OK with force_refresh "true" before going back, so the result is in place when
     * the activity finishes.
     */
    private void notifyListRefreshAndFinish() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "16")) {
            iSurgeon.surgeon$dispatch("16", new Object[]{this});
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("force_refresh", "true");
        setResult(Activity.RESULT_OK, intent);
        onBackPressed();
    }

    /**
     * Unbinds or deletes the coupon through unbindFcode. Coupons with fcodeBuyer set are skipped,
     * and for those updateView also keeps the delete button hidden.
     */
    private void onDeleteProduct() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "18")) {
            iSurgeon.surgeon$dispatch("18", new Object[]{this});
            return;
        }
        if (this.bizCouponsMo == null) {
            return;
        }
        if (!this.bizCouponsMo.fcodeBuyer) {
            if (this.mDeleteMtopListener == null) {
                this.mDeleteMtopListener = new DeleteProductListener(this);
            }
            // The request is tagged with hashCode so productExtService.cancel in onDestroy can
            // drop it.
            this.productExtService.unbindFcode(hashCode(), this.code, this.mDeleteMtopListener);
        }
    }

    /**
     * Configures the bottom action button. Film tabs choose the label and handler from the coupon
     * type and status. Perform and privilege tabs show "use now" only for a NORMAL coupon that has
     * a url. A label with no handler gives a disabled button, and an empty label hides the
     * container.
     */
    private void updateBottomView() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "12")) {
            iSurgeon.surgeon$dispatch("12", new Object[]{this});
        } else if (this.tabType == TabType.TYPE_FILM.type) {
            String btnDesc = null;
            View.OnClickListener listener = null;
            if (this.bizCouponsMo.type == 1) {
                ProductFullStatus status = null;
                try {
                    // valueOf throws for a null or unknown status string. The exception is logged
                    // and status stays null, so neither enum branch matches and statusDesc becomes
                    // the label.
                    status = ProductFullStatus.valueOf(this.bizCouponsMo.status);
                } catch (Exception e) {
                    Logger4.error("DiscountDetailActivity", "illegal coupon status");
                }
                // CAN_SEAT is the only full status that gets a working button. NO_SCHEDULE shows
                // its fixed text on a disabled button.
                if (ProductFullStatus.CAN_SEAT == status) {
                    btnDesc = getString(R.string.discount_button_coupon_exchange_rightnow);
                    listener = this::exchangeClick;
                } else if (ProductFullStatus.NO_SCHEDULE == status) {
                    btnDesc = getString(R.string.discount_button_coupon_no_schedule);
                } else if (!TextUtils.isEmpty(this.bizCouponsMo.statusDesc)) {
                    btnDesc = this.bizCouponsMo.statusDesc;
                }
            } else if (this.bizCouponsMo.type == 2) {
                if (TextUtils.equals(this.bizCouponsMo.status, "NORMAL") && !TextUtils.isEmpty(this.bizCouponsMo.url)) {
                    btnDesc = getString(R.string.discount_button_coupon_use_rightnow);
                    listener = this::useCouponClick;
                }
            } else if (this.bizCouponsMo.type == 12) {
                btnDesc = this.bizCouponsMo.statusDesc;
                if (TextUtils.equals(this.bizCouponsMo.status, "NORMAL")) {
                    listener = this::activateCouponBatchClick;
                }
            }
            if (!TextUtils.isEmpty(btnDesc)) {
                this.discountBtnContainer.setVisibility(View.VISIBLE);
                this.discountBtn.setText(btnDesc);
                if (listener != null) {
                    this.discountBtn.setEnabled(true);
                    this.discountBtn.setOnClickListener(listener);
                } else {
                    this.discountBtn.setEnabled(false);
                }
            } else {
                this.discountBtnContainer.setVisibility(View.GONE);
            }
        } else if (this.tabType == TabType.TYPE_PERFORM.type || this.tabType == TabType.TYPE_PRIVILEGE.type) {
            // The button keeps whatever enabled state it already had, because this branch never
            // calls setEnabled.
            String btnDesc2 = getString(R.string.discount_button_coupon_use_rightnow);
            View.OnClickListener btnClickListener = this::onUseClickWithAlert;
            if (!TextUtils.isEmpty(btnDesc2) && !TextUtils.isEmpty(this.bizCouponsMo.url) && TextUtils.equals(this.bizCouponsMo.status, "NORMAL")) {
                this.discountBtnContainer.setVisibility(View.VISIBLE);
                this.discountBtn.setText(btnDesc2);
                this.discountBtn.setOnClickListener(btnClickListener);
                return;
            }
            this.discountBtnContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the exchange code only for type 1 coupons with a code. Unusable coupons show the
     * masked code, struck through in light gray, while usable ones show the full code in the title
     * color. An exception while masking or styling hides the whole area.
     */
    private void updateExchangeCodeView() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "9")) {
            iSurgeon.surgeon$dispatch("9", new Object[]{this});
        } else if (this.bizCouponsMo.type == 1 && !TextUtils.isEmpty(this.bizCouponsMo.code)) {
            this.mExchangeCodeArea.setVisibility(View.VISIBLE);
            try {
                String maskCode = CollectionUtils6.maskCode(this.bizCouponsMo.code);
                if (!ProductUtil.isCouponUsable(this.bizCouponsMo.status)) {
                    SpannableString spanCode = new SpannableString(maskCode);
                    // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE and the span covers the whole masked
                    // string, from 0 to its length.
                    spanCode.setSpan(new StrikethroughSpan(), 0, maskCode.length(), 33);
                    this.mExchangeCodeTv.setText(spanCode);
                    this.mExchangeCodeTv.setTextColor(getResources().getColor(R.color.color_tpp_primary_gray_c8));
                } else {
                    this.mExchangeCodeTv.setText(this.bizCouponsMo.code);
                    this.mExchangeCodeTv.setTextColor(getResources().getColor(R.color.color_tpp_primary_main_title));
                }
            } catch (Exception e) {
                Logger4.error("DiscountDetailActivity", e.toString());
                this.mExchangeCodeArea.setVisibility(View.GONE);
            }
        } else {
            this.mExchangeCodeArea.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the limit texts and support tags from fCodeLabel. Each limit text is hidden when its
     * field is empty, and the seat description appears only when applyDimension is 1. A null label
     * hides the three limit texts but leaves the tag container untouched.
     */
    private void updateLimitTagView() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "19")) {
            iSurgeon.surgeon$dispatch("19", new Object[]{this});
            return;
        }
        FCodeLabel label = this.bizCouponsMo.fCodeLabel;
        if (label != null) {
            if (TextUtils.isEmpty(label.startFee)) {
                this.mLimitAmount.setVisibility(View.GONE);
            } else {
                this.mLimitAmount.setText(this.bizCouponsMo.fCodeLabel.startFee);
                this.mLimitAmount.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(label.startTicket)) {
                this.mLimitTicketNum.setVisibility(View.GONE);
            } else {
                this.mLimitTicketNum.setText(this.bizCouponsMo.fCodeLabel.startTicket);
                this.mLimitTicketNum.setVisibility(View.VISIBLE);
            }
            if (this.bizCouponsMo.applyDimension == 1) {
                if (TextUtils.isEmpty(label.discountSeatDesc)) {
                    this.mLimitdiscountSeatDesc.setVisibility(View.GONE);
                } else {
                    this.mLimitdiscountSeatDesc.setText(this.bizCouponsMo.fCodeLabel.getDiscountSeatDesc());
                    this.mLimitdiscountSeatDesc.setVisibility(View.VISIBLE);
                }
            } else {
                this.mLimitdiscountSeatDesc.setVisibility(View.GONE);
            }
            // Clears tags from an earlier render so a redraw after a timeout or reload does not
            // duplicate them.
            this.layoutTagContainer.removeAllViews();
            if (!DataUtils.isNullOrEmpty(this.bizCouponsMo.fCodeLabel.supportLabels)) {
                this.layoutTagContainer.setVisibility(View.VISIBLE);
                for (String supportLabel : this.bizCouponsMo.fCodeLabel.supportLabels) {
                    if (!TextUtils.isEmpty(supportLabel)) {
                        View contentView = LayoutInflater.from(this).inflate(com.taobao.movie.android.trade.R.layout.view_coupon_tag, this.layoutTagContainer, false);
                        MoCardTextView mCardTextView = contentView.findViewById(R.id.tag_text_view);
                        mCardTextView.setText(supportLabel);
                        BizCouponsMo bizCouponsMo = this.bizCouponsMo;
                        // Type 1 coupons with qualificationType 2 get green text and a blue
                        // stroke. Every other coupon gets orange text and a yellow stroke.
                        if (bizCouponsMo.type == 1 && bizCouponsMo.qualificationType == 2) {
                            mCardTextView.setTextColor(ResourceUtils.getColor(R.color.tpp_secondary_green));
                            mCardTextView.setStrokeColor(ResourceUtils.getColor(R.color.coupon_view_tag_stroke_blue));
                        } else {
                            mCardTextView.setTextColor(ResourceUtils.getColor(R.color.tpp_secondary_orange));
                            mCardTextView.setStrokeColor(ResourceUtils.getColor(R.color.coupon_view_tag_stroke_yellow));
                        }
                        this.layoutTagContainer.addView(mCardTextView);
                    }
                }
                return;
            }
            this.layoutTagContainer.setVisibility(View.GONE);
            return;
        }
        this.mLimitAmount.setVisibility(View.GONE);
        this.mLimitTicketNum.setVisibility(View.GONE);
        this.mLimitdiscountSeatDesc.setVisibility(View.GONE);
    }

    /**
     * Price block for the film tab, keyed first by coupon type and then by qualificationType.
     * Perform tabs delegate to handlePerformPrice, and privilege tabs change nothing here.
     */
    private void updatePriceView() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "7")) {
            iSurgeon.surgeon$dispatch("7", new Object[]{this});
        } else if (this.tabType == TabType.TYPE_FILM.type) {
            // Coupon batches carry no price, so the whole price row is hidden and the method
            // returns early.
            if (this.bizCouponsMo.type == 12) {
                this.mDsPricePre.setVisibility(View.GONE);
                this.dsPrice.setVisibility(View.GONE);
                this.mDsPriceSuf.setVisibility(View.GONE);
                this.mPriceZonePrice.setVisibility(View.GONE);
                return;
            }
            // Unusable coupons get gray price texts. The colors are not reset here when a coupon
            // is usable.
            if (!CouponNavigator.isCouponUsable(this.bizCouponsMo)) {
                this.mDsPricePre.setTextColor(getResources().getColor(R.color.common_text_color11));
                this.dsPrice.setTextColor(getResources().getColor(R.color.common_text_color11));
                this.mDsPriceSuf.setTextColor(getResources().getColor(R.color.common_text_color11));
            }
            if (this.bizCouponsMo.type == 1) {
                this.mDsPricePre.setVisibility(View.GONE);
                this.mDsPriceSuf.setVisibility(View.GONE);
                if (this.bizCouponsMo.fCodeLabel != null && !TextUtils.isEmpty(this.bizCouponsMo.fCodeLabel.typeDesc)) {
                    this.dsPrice.setVisibility(View.VISIBLE);
                    this.dsPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.0f);
                    // Type 1 with qualificationType 2 and a leading ¥: "¥20" becomes "20", and the
                    // prefix view is shown next to it with the text it already holds. Every other
                    // type 1 label is shown whole at 18dip.
                    if (this.bizCouponsMo.qualificationType == 2 && this.bizCouponsMo.type == 1 && this.bizCouponsMo.fCodeLabel.typeDesc.startsWith("¥")) {
                        String replace = this.bizCouponsMo.fCodeLabel.typeDesc.replace("¥", "");
                        this.mDsPricePre.setVisibility(View.VISIBLE);
                        this.dsPrice.setText(replace);
                        return;
                    }
                    this.dsPrice.setText(this.bizCouponsMo.fCodeLabel.typeDesc);
                    return;
                }
                this.dsPrice.setVisibility(View.GONE);
            } else if (this.bizCouponsMo.type == 2) {
                int type = this.bizCouponsMo.qualificationType;
                if (type == 2) {
                    this.mDsPricePre.setVisibility(View.VISIBLE);
                    this.dsPrice.setVisibility(View.VISIBLE);
                    this.mDsPriceSuf.setVisibility(View.GONE);
                    // costPrice is divided by 100. For 2550 the text is "25.5", four characters,
                    // so it is set at 24dip, and for 900 it is "9.0", three characters, at 30dip.
                    String text = "" + this.bizCouponsMo.costPrice / 100.0f;
                    if (text.length() > 3) {
                        this.dsPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24.0f);
                    } else {
                        this.dsPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30.0f);
                    }
                    this.dsPrice.setText(text);
                    SpannableString spanText = new SpannableString("减至 ¥");
                    // The first three characters of the prefix, two characters and a space, are
                    // drawn at 11dip and the ¥ at index 3 at 13dip. Flag 17 is
                    // SPAN_INCLUSIVE_EXCLUSIVE.
                    spanText.setSpan(new AbsoluteSizeSpan(11, true), 0, 3, 17);
                    spanText.setSpan(new AbsoluteSizeSpan(13, true), 3, 4, 17);
                    this.mDsPricePre.setText(spanText);
                } else if (type == 3) {
                    this.mDsPricePre.setVisibility(View.GONE);
                    this.dsPrice.setVisibility(View.VISIBLE);
                    this.mDsPriceSuf.setVisibility(View.VISIBLE);
                    // costPrice is divided by 10, so 85 displays as "8.5" followed by the discount
                    // suffix.
                    float discount = this.bizCouponsMo.costPrice / 10.0f;
                    this.dsPrice.setText(discount + "");
                    this.mDsPriceSuf.setText("折");
                } else if (type == 11) {
                    this.mDsPricePre.setVisibility(View.GONE);
                    // This branch reads fCodeLabel without a null check, so type 2 coupons with
                    // qualificationType 11 need a label.
                    if (!TextUtils.isEmpty(this.bizCouponsMo.fCodeLabel.typeDesc)) {
                        this.dsPrice.setText(this.bizCouponsMo.fCodeLabel.typeDesc);
                        this.dsPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.0f);
                    } else {
                        this.dsPrice.setVisibility(View.GONE);
                    }
                    this.mDsPriceSuf.setVisibility(View.GONE);
                } else {
                    // Any other qualificationType shows ¥ and the amount formatted from costPrice
                    // by CollectionUtils6.formatPrice.
                    this.mDsPricePre.setVisibility(View.VISIBLE);
                    this.dsPrice.setVisibility(View.VISIBLE);
                    this.mDsPriceSuf.setVisibility(View.GONE);
                    this.mDsPricePre.setText("¥");
                    this.dsPrice.setText(CollectionUtils6.formatPrice(this.bizCouponsMo.costPrice));
                }
            }
        } else if (this.tabType == TabType.TYPE_PERFORM.type) {
            handlePerformPrice();
        }
    }

    /**
     * Maps the coupon status to a status icon and the expiry line. NORMAL and CAN_SEAT hide the
     * icon, while LOCKED and LOCKING show the in-use icon, and all four get a live timer. Every
     * other status shows its icon, or hides it for unknown values, and binds a static expiry
     * status.
     */
    private void updateStatusView() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            iSurgeon.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        Date endTime = null;
        // A gmtExpire of zero or less leaves endTime null for bindExpiryStatus. The timer branches
        // do not use endTime and build their own Date inside handleExpireTime.
        if (this.bizCouponsMo.gmtExpire > 0) {
            endTime = new Date(this.bizCouponsMo.gmtExpire);
        }
        if (TextUtils.equals(this.bizCouponsMo.status, "NORMAL") || TextUtils.equals(this.bizCouponsMo.status, "CAN_SEAT")) {
            this.dsStatus.setVisibility(View.GONE);
            handleExpireTime(this.bizCouponsMo, this.timerTextView);
        } else if (TextUtils.equals(this.bizCouponsMo.status, "LOCKED") || TextUtils.equals(this.bizCouponsMo.status, ProductFullStatus.LOCKING.status)) {
            this.dsStatus.setVisibility(View.VISIBLE);
            this.dsStatus.setText(R.string.icon_font_status_using);
            handleExpireTime(this.bizCouponsMo, this.timerTextView);
        } else if (!TextUtils.equals(this.bizCouponsMo.status, "EXPIRE") && !TextUtils.equals(this.bizCouponsMo.status, "EXPIRED")) {
            if (TextUtils.equals(this.bizCouponsMo.status, "USED")) {
                this.dsStatus.setVisibility(View.VISIBLE);
                this.dsStatus.setText(R.string.icon_font_status_exchanged);
            } else if (TextUtils.equals(this.bizCouponsMo.status, "APPROVED")) {
                this.dsStatus.setVisibility(View.VISIBLE);
                // An APPROVED coupon batch shows the exchanged icon; any other APPROVED coupon
                // shows the used icon.
                if (this.bizCouponsMo.type == 12) {
                    this.dsStatus.setText(R.string.icon_font_status_exchanged);
                } else {
                    this.dsStatus.setText(R.string.icon_font_status_used);
                }
            } else if (TextUtils.equals(this.bizCouponsMo.status, "INVALID")) {
                this.dsStatus.setVisibility(View.VISIBLE);
                this.dsStatus.setText(R.string.icon_font_status_invalided);
            } else if (this.bizCouponsMo.type == 12 && TextUtils.equals(this.bizCouponsMo.status, "NOT_OPEN")) {
                this.dsStatus.setVisibility(View.VISIBLE);
                this.dsStatus.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
                this.dsStatus.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_assist));
                this.dsStatus.setText(R.string.coupon_batch_to_be_activated);
            } else {
                this.dsStatus.setVisibility(View.GONE);
            }
            OrderViewHelper.bindExpiryStatus(this.timerTextView, endTime, false);
        } else {
            this.dsStatus.setVisibility(View.VISIBLE);
            this.dsStatus.setText(R.string.icon_font_status_expire);
            OrderViewHelper.bindExpiryStatus(this.timerTextView, endTime, false);
        }
    }

    /**
     * Returns whether the cinema row is shown. Targets other than 0 and 2 show a view entry when a
     * url exists. Targets 0 and 2 need a cinema name and either a url or an activityId, and also
     * get the cinema-lock notice. The notice and its line are hidden first, so only
     * handleSpecialPackage can show them again.
     */
    private boolean updateSuitableCinemaView() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "11")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("11", new Object[]{this})).booleanValue();
        }
        this.layoutSuitCinemaNotice.setVisibility(View.GONE);
        this.suitCinemaDashedLine.setVisibility(View.GONE);
        if (this.bizCouponsMo.target != 0 && this.bizCouponsMo.target != 2) {
            if (TextUtils.isEmpty(this.bizCouponsMo.url)) {
                this.suitCinemaView.setVisibility(View.GONE);
                return false;
            }
            this.suitCinemaView.setVisibility(View.VISIBLE);
            this.suitTitle.setText(R.string.product_detail_suit_mcard);
            this.suitCinema.setText("查看");
            this.suitCinemaView.setOnClickListener(this);
            return true;
        }
        if (!TextUtils.isEmpty(this.bizCouponsMo.cinemaName) && (!TextUtils.isEmpty(this.bizCouponsMo.url) || !TextUtils.isEmpty(this.bizCouponsMo.activityId))) {
            this.suitCinemaView.setVisibility(View.VISIBLE);
            this.suitTitle.setText(R.string.product_detail_suit_cinemas);
            this.suitCinema.setText(this.bizCouponsMo.cinemaName);
            this.suitCinemaView.setOnClickListener(this);
            handleSpecialPackage(this.bizCouponsMo.lockCinemaStatus);
            return true;
        }
        this.suitCinemaView.setVisibility(View.GONE);
        return false;
    }

    /**
     * Returns whether the film row is shown. That needs at least one show id, a show name and an
     * activityId, and the click is routed through onClick.
     */
    private boolean updateSuitableFilmView() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "10")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("10", new Object[]{this})).booleanValue();
        }
        if (this.bizCouponsMo.showIds != null && this.bizCouponsMo.showIds.size() > 0 && !TextUtils.isEmpty(this.bizCouponsMo.showName) && !TextUtils.isEmpty(this.bizCouponsMo.activityId)) {
            this.suitFilmView.setVisibility(View.VISIBLE);
            this.suitFilmLine.setVisibility(View.VISIBLE);
            this.suitFilm.setText(this.bizCouponsMo.showName);
            this.suitFilmView.setOnClickListener(this);
            return true;
        }
        this.suitFilmView.setVisibility(View.GONE);
        this.suitFilmLine.setVisibility(View.GONE);
        return false;
    }

    /**
     * Draws the whole page from bizCouponsMo. The price and status updaters must run before the
     * price-zone check, because that check reads the visibility they set, and 8 is View.GONE.
     * Tab-specific overrides come last so they win over the updaters.
     */
    private void updateView() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        if (!this.bizCouponsMo.fcodeBuyer) {
            // The delete button appears only for coupons without fcodeBuyer, and onDeleteProduct
            // uses the same rule.
            setDeleteButtonVisibility(true);
        } else {
            setDeleteButtonVisibility(false);
        }
        String text = !TextUtils.isEmpty(this.bizCouponsMo.title) ? this.bizCouponsMo.title : getResources().getString(R.string.coupon_item_title);
        this.dsName.setText(text);
        // The batch logo appears only for type 12 coupons with a logoUrl and is loaded from the
        // original URL.
        if (this.bizCouponsMo.type == 12 && !TextUtils.isEmpty(this.bizCouponsMo.logoUrl)) {
            this.mIvCouponBatchLogo.setVisibility(View.VISIBLE);
            this.mIvCouponBatchLogo.setUseOriginalUrl(true);
            this.mIvCouponBatchLogo.setUrl(this.bizCouponsMo.logoUrl);
        } else {
            this.mIvCouponBatchLogo.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(this.bizCouponsMo.ruleTitle) && !TextUtils.isEmpty(this.bizCouponsMo.ruleUrl)) {
            this.discountNoticeBlock.setVisibility(View.VISIBLE);
            this.discountNoticeBlockEntryName.setText(this.bizCouponsMo.ruleTitle);
            this.discountNoticeBlock.setOnClickListener(this::openRuleUrl);
        } else {
            this.discountNoticeBlock.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(this.bizCouponsMo.description)) {
            this.dsMemo.setVisibility(View.GONE);
        } else {
            this.dsMemo.setText(this.bizCouponsMo.description);
            this.dsMemo.setVisibility(View.VISIBLE);
        }
        updateLimitTagView();
        updatePriceView();
        updateStatusView();
        if (this.dsPrice.getVisibility() == 8 && this.dsStatus.getVisibility() == 8) {
            this.priceZone.setVisibility(View.GONE);
        } else {
            this.priceZone.setVisibility(View.VISIBLE);
        }
        updateExchangeCodeView();
        boolean isShowSuitableFilm = updateSuitableFilmView();
        boolean isShowSuitableCinema = updateSuitableCinemaView();
        // The suitable area is only hidden here, never made visible again, so once hidden it stays
        // hidden on later redraws.
        if (!isShowSuitableFilm && !isShowSuitableCinema) {
            findViewById(R.id.ll_suitable_area).setVisibility(View.GONE);
        }
        updateBottomView();
        // Privilege pages hide the price row after the updaters have run.
        if (this.tabType == TabType.TYPE_PRIVILEGE.type) {
            this.mPriceZonePrice.setVisibility(View.GONE);
        }
        if (this.tabType == TabType.TYPE_PERFORM.type) {
            this.tvPerformCode.setVisibility(View.VISIBLE);
            // Perform pages show the coupon code under a fixed label, formatted by
            // CodeTextFormatter.
            CodeTextFormatter.setCodeText(new StringBuilder("优惠券号码 "), this.bizCouponsMo.code, this.tvPerformCode);
        }
        // Perform and privilege pages hide the rules block, suitable area, exchange code and
        // secretary entry, whatever the earlier updaters decided.
        if (this.tabType == TabType.TYPE_PERFORM.type || this.tabType == TabType.TYPE_PRIVILEGE.type) {
            this.discountNoticeBlock.setVisibility(View.GONE);
            findViewById(R.id.ll_suitable_area).setVisibility(View.GONE);
            this.mExchangeCodeArea.setVisibility(View.GONE);
            this.tppSecretary.setVisibility(View.GONE);
        }
    }

    /**
     * Tracking properties for the page: the loaded coupon's code and this page's code, each
     * replaced by "0" when empty. It returns null before any detail has loaded.
     */
    @Override
    public Properties getProperties() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "21")) {
            return (Properties) iSurgeon.surgeon$dispatch("21", new Object[]{this});
        } else if (this.bizCouponsMo != null) {
            Properties properties = new Properties();
            String codeStr = "0";
            properties.put("code", TextUtils.isEmpty(this.bizCouponsMo.code) ? codeStr : this.bizCouponsMo.code);
            String couponIdStr = TextUtils.isEmpty(this.code) ? "0" : this.code;
            properties.put("coupon_id", couponIdStr);
            return properties;
        } else {
            return null;
        }
    }

    /**
     * Title text depends on mCodeType first and the tab type second. The delete button starts
     * hidden and is shown by setDeleteButtonVisibility once the detail is drawn.
     */
    @Override
    public void initTitleBar(MTitleBar titleBar) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "17")) {
            iSurgeon.surgeon$dispatch("17", new Object[]{this, titleBar});
            return;
        }
        super.initTitleBar(titleBar);
        if (this.mCodeType == 1) {
            titleBar.setTitle("兑换券详情");
        } else if (this.tabType == TabType.TYPE_PRIVILEGE.type) {
            titleBar.setTitle("购票特权详情");
        } else {
            titleBar.setTitle("优惠券详情");
        }
        titleBar.setLeftButtonText(getString(R.string.icon_font_titlebar_back));
        titleBar.getTitleTextView().setTypeface(Typeface.DEFAULT_BOLD);
        titleBar.setLeftButtonListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View v) {
                ISurgeon iSurgeon = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon, "1")) {
                    iSurgeon.surgeon$dispatch("1", new Object[]{this, v});
                } else {
                    DiscountDetailActivity.this.onBackPressed();
                }
            }
        });
        titleBar.getRightButton().setVisibility(View.GONE);
        titleBar.getRightButtonView().setText(getString(R.string.icon_font_delete));
        titleBar.setRightButtonListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View v) {
                ISurgeon iSurgeon = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon, "1")) {
                    iSurgeon.surgeon$dispatch("1", new Object[]{this, v});
                    return;
                }
                // The click event sends merchantType as a string, or "" when there is no label.
                int merchantType = -1;
                String str = "";
                if (DiscountDetailActivity.this.bizCouponsMo.fCodeLabel != null) {
                    merchantType = DiscountDetailActivity.this.bizCouponsMo.fCodeLabel.merchantType;
                    str = String.valueOf(merchantType);
                }
                DiscountDetailActivity.this.onUTButtonClick("UnlockCouponClick", "merchantType", str);
                String dialogTittle = null;
                String dialogBtn = null;
                // Merchant type 3 uses the unbind wording in the confirmation dialog, and every
                // other coupon uses the delete wording. Both use the same OK text, and only the
                // positive button calls onDeleteProduct.
                if (DiscountDetailActivity.this.bizCouponsMo != null && DiscountDetailActivity.this.bizCouponsMo.fCodeLabel != null && DiscountDetailActivity.this.bizCouponsMo.fCodeLabel.merchantType == 3) {
                    dialogTittle = DiscountDetailActivity.this.getString(R.string.presale_detail_unbind_confirm);
                    dialogBtn = DiscountDetailActivity.this.getString(R.string.OK);
                } else {
                    dialogTittle = DiscountDetailActivity.this.getString(R.string.presale_detail_delete_confirm);
                    dialogBtn = DiscountDetailActivity.this.getString(R.string.OK);
                }
                DiscountDetailActivity.this.getBaseActivity().alert("", dialogTittle, dialogBtn, new DialogInterface.OnClickListener() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ISurgeon iSurgeon2 = $surgeonFlag;
                        if (InstrumentAPI.support(iSurgeon2, "1")) {
                            iSurgeon2.surgeon$dispatch("1", new Object[]{this, dialog, Integer.valueOf(which)});
                            return;
                        }
                        DiscountDetailActivity.this.onDeleteProduct();
                    }
                }, DiscountDetailActivity.this.getString(R.string.Cancel), null, false);
            }
        });
    }

    /**
     * Handles the suitable-cinema and suitable-film rows, the two views that updateSuitable*View
     * register with this listener. Clicks arriving before the detail has loaded are ignored.
     */
    @Override
    public void onClick(View v) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "22")) {
            iSurgeon.surgeon$dispatch("22", new Object[]{this, v});
        } else if (this.bizCouponsMo == null) {
        } else {
            if (v.getId() == R.id.suit_cinema_view) {
                // Targets 0 and 2 open the native cinema list when an activityId exists, parsing
                // it as a long for the bundle. Without one they open the url, and every other
                // target opens the url as well.
                if (this.bizCouponsMo.target == 0 || this.bizCouponsMo.target == 2) {
                    if (!TextUtils.isEmpty(this.bizCouponsMo.activityId)) {
                        Bundle bundle = new Bundle();
                        bundle.putLong("KEY_OSCAR_ACTIVITY_ID", Long.parseLong(this.bizCouponsMo.activityId));
                        MovieNavigator.gotoActionAuto(this, "cinemalist", bundle);
                    } else {
                        MovieNavigator.canOpenUrl(this, this.bizCouponsMo.url);
                    }
                } else {
                    MovieNavigator.canOpenUrl(this, this.bizCouponsMo.url);
                }
                onUTButtonClick("CouponMCardClick", "target", String.valueOf(this.bizCouponsMo.target));
            } else if (v.getId() == R.id.suit_film_view) {
                if (this.bizCouponsMo.showIds != null && this.bizCouponsMo.showIds.size() != 0) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("KEY_ACTIVITY_ID", this.bizCouponsMo.activityId);
                    // One show id other than "0" opens that show's detail page. A list containing
                    // "0" or holding several ids opens the show list with type 3 and the
                    // is_from_coupon flag.
                    if (this.bizCouponsMo.showIds.size() == 1 && !this.bizCouponsMo.showIds.contains("0")) {
                        MovieCardMo movieMo = new ShowMo();
                        movieMo.id = this.bizCouponsMo.showIds.get(0);
                        bundle2.putSerializable("KEY_SHOW_MO", movieMo);
                        MovieNavigator.gotoActionAuto(this, "nowplayingdetail", bundle2);
                    } else if (this.bizCouponsMo.showIds.contains("0")) {
                        bundle2.putInt("KEY_FILM_LIST_TYPE", 3);
                        bundle2.putBoolean("is_from_coupon", true);
                        MovieNavigator.gotoActionAuto(this, "showlist", bundle2);
                    } else {
                        bundle2.putBoolean("is_from_coupon", true);
                        bundle2.putInt("KEY_FILM_LIST_TYPE", 3);
                        MovieNavigator.gotoActionAuto(this, "showlist", bundle2);
                    }
                    onUTButtonClick("CouponShowClick", "target", String.valueOf(this.bizCouponsMo.target));
                }
            }
        }
    }

    /**
     * The intent extras are read before super.onCreate, so code, tabType and mCodeType are already
     * set by the time initTitleBar runs.
     */
    @Override
    protected void onCreate(Bundle savedState) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, savedState});
            return;
        }
        this.code = getIntent().getStringExtra("code");
        this.productId = ExtraStrings.getFirstNonEmptyExtra(getIntent(), "productid", "productId");
        this.activityId = getIntent().getStringExtra("activityId");
        this.tabType = getIntent().getIntExtra(KEY_COUPON_DETAIL_TAB_TYPE, TabType.TYPE_FILM.type);
        if (TextUtils.isEmpty(this.code)) {
            BizCouponsMo bizCouponsMo = (BizCouponsMo) getIntent().getSerializableExtra("KEY_COUPONSMO");
            if (bizCouponsMo != null) {
                this.code = bizCouponsMo.code;
                this.mCodeType = bizCouponsMo.type;
            }
        }
        super.onCreate(savedState);
        setUTPageEnable(true);
        setUTPageName("Page_MVCouponDetail");
        // The service is created before any request, and every request made through it is later
        // cancelled by onDestroy.
        this.productExtService = new ProductExtServiceImpl();
        setContentView(R.layout.product_detail_discount);
        this.dsName = findViewById(R.id.product_ds_detail_name);
        this.timerTextView = (TimerTextView) findViewById(R.id.order_time_text_view);
        this.timerTextView.setTimerHint(R.string.ticket_timer_text);
        this.discountNoticeBlock = findViewById(R.id.product_use_notice_block);
        this.discountNoticeBlockEntryName = findViewById(R.id.product_use_notice_detail_entry);
        this.dsStatus = findViewById(R.id.product_ds_detail_status);
        this.dsMemo = findViewById(R.id.product_ds_detail_memo);
        this.mDsPricePre = findViewById(R.id.product_ds_detail_price_pre);
        this.dsPrice = findViewById(R.id.product_ds_detail_price);
        this.mDsPriceSuf = findViewById(R.id.product_ds_detail_price_suf);
        this.priceZone = findViewById(R.id.price_zone);
        this.mPriceZonePrice = findViewById(R.id.product_ds_detail_price_zone);
        this.mIvCouponBatchLogo = findViewById(R.id.iv_coupon_batch_logo);
        this.mLimitAmount = findViewById(R.id.product_coupon_detail_limit_amount);
        this.mLimitTicketNum = findViewById(R.id.product_coupon_detail_limit_ticketnum);
        this.mLimitdiscountSeatDesc = findViewById(R.id.product_coupon_detail_limit_discount_seat_desc);
        this.mExchangeCodeArea = findViewById(R.id.product_exchange_code_area);
        this.mExchangeCodeTv = findViewById(R.id.product_exchange_code);
        this.suitCinemaView = findViewById(R.id.suit_cinema_view);
        this.suitCinema = findViewById(R.id.suit_cinema);
        this.suitTitle = findViewById(R.id.suit_title);
        this.suitFilmView = findViewById(R.id.suit_film_view);
        this.suitFilm = findViewById(R.id.suit_film);
        this.suitFilmLine = findViewById(R.id.suit_film_line);
        this.tppSecretary = findViewById(R.id.tpp_official_secretary_block);
        this.tppSecretary.setOnClickListener(this::openCouponDetail);
        this.discountBtnContainer = findViewById(R.id.discount_button_container);
        this.discountBtn = findViewById(R.id.discount_button);
        this.layoutTagContainer = findViewById(R.id.layout_tag_container);
        this.tvPerformCode = findViewById(R.id.tv_perform_code);
        this.layoutSuitCinemaNotice = findViewById(R.id.layout_suit_cinema_notice);
        this.tvSuitCinemaNotice = findViewById(R.id.tv_suit_cinema_notice);
        this.suitCinemaDashedLine = findViewById(R.id.suit_cinema_line);
        // The view model and domain must be ready before the first request below. The batch
        // observers need the view model, and requestData sends domain.
        initViewModel();
        setDomain();
        // Privilege pages replace an empty code or productId with "0". This way they always
        // request data instead of falling into the empty-code error state.
        if (this.tabType == TabType.TYPE_PRIVILEGE.type) {
            if (TextUtils.isEmpty(this.code)) {
                this.code = "0";
            }
            if (TextUtils.isEmpty(this.productId)) {
                this.productId = "0";
            }
        }
        // With no code for a film or perform page, no request is sent. An error state is shown
        // instead, and its retry button calls the request that fits the tab type.
        if (TextUtils.isEmpty(this.code)) {
            StateInfo exceptionStateInfo = new StateInfo("ExceptionState");
            exceptionStateInfo.message = "小二很忙，系统很累";
            exceptionStateInfo.buttonText = "刷新";
            exceptionStateInfo.clickListener = new View.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(View v) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "1")) {
                        iSurgeon.surgeon$dispatch("1", new Object[]{this, v});
                    } else if (DiscountDetailActivity.this.tabType == TabType.TYPE_PRIVILEGE.type) {
                        DiscountDetailActivity.this.requestPrivilegeData();
                    } else {
                        DiscountDetailActivity.this.requestData(false);
                    }
                }
            };
            showState(exceptionStateInfo);
        } else if (this.tabType == TabType.TYPE_PRIVILEGE.type) {
            requestPrivilegeData();
        } else {
            requestData(false);
        }
    }

    /**
     * Cancels every productExtService request tagged with this activity's hashCode, including the
     * detail and delete requests.
     */
    @Override
    protected void onDestroy() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "26")) {
            iSurgeon.surgeon$dispatch("26", new Object[]{this});
            return;
        }
        super.onDestroy();
        this.productExtService.cancel(hashCode());
    }

    /**
     * Loads the coupon detail for code and domain. With showProgressDialog the current content
     * stays under a progress dialog, and otherwise the page switches to its loading state. A
     * failure replaces the page with an error state whose retry reloads without a dialog.
     */
    public void requestData(final boolean showProgressDialog) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "25")) {
            iSurgeon.surgeon$dispatch("25", new Object[]{this, Boolean.valueOf(showProgressDialog)});
            return;
        }
        this.productExtService.queryCouponDetail(hashCode(), this.code, this.domain, new MtopResultListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onPreExecute() {
                ISurgeon iSurgeon = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon, "1")) {
                    iSurgeon.surgeon$dispatch("1", new Object[]{this});
                } else if (showProgressDialog) {
                    DiscountDetailActivity.this.showProgressDialog(null);
                } else {
                    DiscountDetailActivity.this.showState("LoadingState");
                }
            }

            @Override
            public void onFail(int bizCode, int mtopErrorCode, String errorMsg) {
                ISurgeon iSurgeon = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon, "4")) {
                    iSurgeon.surgeon$dispatch("4", new Object[]{this, Integer.valueOf(bizCode), Integer.valueOf(mtopErrorCode), errorMsg});
                    return;
                }
                if (showProgressDialog) {
                    DiscountDetailActivity.this.dismissProgressDialog();
                }
                StateInfo exceptionStateInfo = new StateInfo("ExceptionState");
                exceptionStateInfo.message = "小二很忙，系统很累";
                exceptionStateInfo.buttonText = "刷新";
                exceptionStateInfo.clickListener = new View.OnClickListener() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onClick(View v) {
                        ISurgeon iSurgeon2 = $surgeonFlag;
                        if (InstrumentAPI.support(iSurgeon2, "1")) {
                            iSurgeon2.surgeon$dispatch("1", new Object[]{this, v});
                        } else {
                            DiscountDetailActivity.this.requestData(false);
                        }
                    }
                };
                DiscountDetailActivity.this.showState(exceptionStateInfo);
            }

            // The result is stored and drawn before CoreState is shown, so the page never appears
            // with stale views. This path has no null check, unlike the privilege request.
            @Override
            public void onSuccess(Object data) {
                ISurgeon iSurgeon = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon, "3")) {
                    iSurgeon.surgeon$dispatch("3", new Object[]{this, data});
                    return;
                }
                BizCouponsMo bizCouponsMo = (BizCouponsMo) data;
                DiscountDetailActivity.this.bizCouponsMo = bizCouponsMo;
                DiscountDetailActivity.this.updateView();
                if (showProgressDialog) {
                    DiscountDetailActivity.this.dismissProgressDialog();
                }
                DiscountDetailActivity.this.showState("CoreState");
            }

            // Cached results take no action here beyond the dispatch check; the page waits for
            // onSuccess.
            @Override
            public void hitCache(boolean isSticky, Object data) {
                ISurgeon iSurgeon = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon, "2")) {
                    iSurgeon.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(isSticky), data});
                }
            }
        });
    }

    /**
     * Loads a privilege detail from code, productId and activityId, always with the loading state
     * and no progress dialog. Retry after a failure calls this method again.
     */
    public void requestPrivilegeData() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "23")) {
            iSurgeon.surgeon$dispatch("23", new Object[]{this});
        } else {
            this.productExtService.queryExtCouponDetail(hashCode(), this.code, this.productId, this.activityId, new MtopResultListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onPreExecute() {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "1")) {
                        iSurgeon.surgeon$dispatch("1", new Object[]{this});
                        return;
                    }
                    DiscountDetailActivity.this.showState("LoadingState");
                }

                @Override
                public void onFail(int bizCode, int mtopErrorCode, String errorMsg) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "4")) {
                        iSurgeon.surgeon$dispatch("4", new Object[]{this, Integer.valueOf(bizCode), Integer.valueOf(mtopErrorCode), errorMsg});
                        return;
                    }
                    StateInfo exceptionStateInfo = new StateInfo("ExceptionState");
                    exceptionStateInfo.message = "小二很忙，系统很累";
                    exceptionStateInfo.buttonText = "刷新";
                    exceptionStateInfo.clickListener = new View.OnClickListener() {
                        private static transient ISurgeon $surgeonFlag;

                        @Override
                        public void onClick(View v) {
                            ISurgeon iSurgeon2 = $surgeonFlag;
                            if (InstrumentAPI.support(iSurgeon2, "1")) {
                                iSurgeon2.surgeon$dispatch("1", new Object[]{this, v});
                            } else {
                                DiscountDetailActivity.this.requestPrivilegeData();
                            }
                        }
                    };
                    DiscountDetailActivity.this.showState(exceptionStateInfo);
                }

                @Override
                public void onSuccess(Object data) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "3")) {
                        iSurgeon.surgeon$dispatch("3", new Object[]{this, data});
                        return;
                    }
                    BizCouponsMo bizCouponsMo = (BizCouponsMo) data;
                    DiscountDetailActivity.this.bizCouponsMo = bizCouponsMo;
                    // A null result is handled as a failure, so the refresh state replaces the
                    // loading state.
                    if (DiscountDetailActivity.this.bizCouponsMo != null) {
                        DiscountDetailActivity.this.updateView();
                        DiscountDetailActivity.this.showState("CoreState");
                    } else {
                        onFail(0, 0, "");
                    }
                }

                @Override
                public void hitCache(boolean isSticky, Object data) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "2")) {
                        iSurgeon.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(isSticky), data});
                    }
                }
            });
        }
    }

    /**
     * Shows or hides the title bar's delete button. Nothing happens while mTitleBar is still null.
     */
    protected void setDeleteButtonVisibility(boolean visible) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "20")) {
            iSurgeon.surgeon$dispatch("20", new Object[]{this, Boolean.valueOf(visible)});
        } else if (this.mTitleBar == null) {
        } else {
            if (visible) {
                this.mTitleBar.getRightButton().setVisibility(View.VISIBLE);
            } else {
                this.mTitleBar.getRightButton().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Film and perform tabs set domain from their TabType name, and any other tab keeps the
     * current value.
     */
    public void setDomain() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "24")) {
            iSurgeon.surgeon$dispatch("24", new Object[]{this});
        } else if (this.tabType == TabType.TYPE_FILM.type) {
            this.domain = TabType.TYPE_FILM.name;
        } else if (this.tabType == TabType.TYPE_PERFORM.type) {
            this.domain = TabType.TYPE_PERFORM.name;
        }
    }

    /**
     * Callback for unbinding or deleting. The weak reference lets isActivityAlive skip UI work
     * once the activity has been collected or is finishing.
     */
    public class DeleteProductListener implements MtopResultListener {
        private static transient ISurgeon $surgeonFlag;
        WeakReference<DiscountDetailActivity> activityRef;

        public DeleteProductListener(DiscountDetailActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        /**
         * Alive means the reference is set, the activity has not been collected and it is not
         * finishing.
         */
        private boolean isActivityAlive() {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "5")) {
                return ((Boolean) iSurgeon.surgeon$dispatch("5", new Object[]{this})).booleanValue();
            }
            return (this.activityRef == null || this.activityRef.get() == null || this.activityRef.get().isFinishing()) ? false : true;
        }

        @Override
        public void onPreExecute() {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "1")) {
                iSurgeon.surgeon$dispatch("1", new Object[]{this});
            } else {
                // Shows a progress dialog with empty text. onFail and onSuccess dismiss it only
                // while the activity is alive.
                DiscountDetailActivity.this.getBaseActivity().showProgressDialog("");
            }
        }

        @Override
        public void onFail(int bizCode, int mtopErrorCode, String errorMsg) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "4")) {
                iSurgeon.surgeon$dispatch("4", new Object[]{this, Integer.valueOf(bizCode), Integer.valueOf(mtopErrorCode), errorMsg});
            } else if (isActivityAlive()) {
                DiscountDetailActivity.this.getBaseActivity().dismissProgressDialog();
                // Error code 40117 with a server message shows that message as-is. Any other
                // failure shows the fixed delete-failed or unbind-failed text, chosen by merchant
                // type 3.
                if (mtopErrorCode == 40117 && !TextUtils.isEmpty(errorMsg)) {
                    DiscountDetailActivity.this.getBaseActivity().toast(errorMsg, 0);
                    return;
                }
                String errMsg = DiscountDetailActivity.this.getString(R.string.presale_detail_delete_fail);
                if (DiscountDetailActivity.this.bizCouponsMo != null && DiscountDetailActivity.this.bizCouponsMo.fCodeLabel != null && DiscountDetailActivity.this.bizCouponsMo.fCodeLabel.merchantType == 3) {
                    errMsg = DiscountDetailActivity.this.getString(R.string.presale_detail_unbind_fail);
                }
                DiscountDetailActivity.this.getBaseActivity().toast(errMsg, 0);
            }
        }

        /**
         * On success it toasts delete or unbind wording, again chosen by merchant type 3, and then
         * finishes with a force_refresh result so the caller's list reloads.
         */
        @Override
        public void onSuccess(Object data) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "3")) {
                iSurgeon.surgeon$dispatch("3", new Object[]{this, data});
            } else if (isActivityAlive()) {
                DiscountDetailActivity.this.getBaseActivity().dismissProgressDialog();
                String message = DiscountDetailActivity.this.getString(R.string.presale_detail_delete_sucess);
                if (DiscountDetailActivity.this.bizCouponsMo != null && DiscountDetailActivity.this.bizCouponsMo.fCodeLabel != null && DiscountDetailActivity.this.bizCouponsMo.fCodeLabel.merchantType == 3) {
                    message = DiscountDetailActivity.this.getString(R.string.presale_detail_unbind_sucess);
                }
                DiscountDetailActivity.this.getBaseActivity().toast(message, 0);
                DiscountDetailActivity.this.notifyListRefreshAndFinish();
            }
        }

        @Override
        public void hitCache(boolean isSticky, Object data) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "2")) {
                iSurgeon.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(isSticky), data});
            }
        }
    }
}
