/*
 * Shows a popup that lists an order's marketing activity row and its package, platform and cinema
 * coupon groups, and lets the user switch each activity or coupon on or off. Each tap edits the
 * shared CacPaymentRequestMo, and doRequest sends it to OrderExtService.consultPaymentSolution69.
 * A successful answer is stored, merged back into the request, and its ReduceCouponItemVO goes to
 * refreshDialog, which rebuilds the rows and carries over each group's folded or unfolded state.
 * CouponGroupItem rows draw one group each and read or write the outer window's fields. The finish
 * button dismisses the popup and posts RefreshFragmentEvent with the last answer, if there is one.
 */
package com.taobao.movie.android.app.order.ui.widget;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.dolores.response.BizResponseType;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.order.ui.fragment.OrderingNewFragment;
import com.taobao.movie.android.app.presenter.schedule.model.ExchangeHappyCoinMo;
import com.taobao.movie.android.common.coupon.RefreshFragmentEvent;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.integration.order.model.ActivityBrandMo;
import com.taobao.movie.android.integration.order.model.CacPaymentRequestMo;
import com.taobao.movie.android.integration.order.model.CouponItemVO;
import com.taobao.movie.android.integration.order.model.CouponPayTool;
import com.taobao.movie.android.integration.order.model.OrderingPromotionItemVO;
import com.taobao.movie.android.integration.order.model.OrderingPromotionModuleVO;
import com.taobao.movie.android.integration.order.model.OrderingSection;
import com.taobao.movie.android.integration.order.model.PaymentSolutionCacVO;
import com.taobao.movie.android.integration.order.model.ReduceCouponItemVO;
import com.taobao.movie.android.integration.order.model.ReduceItemVO;
import com.taobao.movie.android.integration.order.model.ReducePayTool;
import com.taobao.movie.android.integration.order.service.OrderExtService;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.combolist.recyclerview.sticky.StickyListAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ActivityFlagFilters;
import unnamed.BaseCouponItem;
import unnamed.CollectionUtils6;
import unnamed.ColorTheme;
import unnamed.CouponFilter;
import unnamed.DensityUtil4;
import unnamed.ExposeTracker2;
import unnamed.HideViewsTask;
import unnamed.ItemViewHolder;
import unnamed.LazyStream;
import unnamed.OptionalWrapper;
import com.taobao.movie.android.app.order.biz.service.impl.OrderExtServiceImpl;
import unnamed.PageRouter2;
import unnamed.ReduceListFilter;
import com.taobao.movie.android.app.presenter.bricks.MtopResultSimpleListener;
import unnamed.ResourceUtils;
import unnamed.StringBuilderUtil2;
import unnamed.StringConcat;
import unnamed.TextViewConsumer;
import unnamed.TitleFilter;
import unnamed.TrackFieldUtil;
import unnamed.UiUtils;
import unnamed.UtTracker;
import unnamed.UtTracker2;

/**
 * Acts as the CouponHandler for every CommonCouponView it builds, so coupon taps arrive in
 * hasSelectedCoupon. It also listens for clicks on the header, which land in onClick and open the
 * add-coupon page.
 */
public class OrderingCouponReducePopupWindow925 extends OrderingBasePopupWindow implements View.OnClickListener, CommonCouponView.CouponHandler {
    /**
     * Whenever InstrumentAPI.support accepts a method's key string, that method passes its
     * arguments to surgeon$dispatch and skips its own body. The keys are distinct within one
     * class, but the same key can appear again in the inner classes.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Group type codes, used as CouponGroupItem.type, as popMap keys and as the type that
     * requestCacpayment switches on. The activity row is built with type 0, which matches none of
     * them. These fields are static but not final, so reassigning one would change every
     * comparison at once.
     */
    public static int COUPON_LIST_ITEM_TYPE_CINEMA = 2;
    public static int COUPON_LIST_ITEM_TYPE_GENERAL = 3;
    public static int COUPON_LIST_ITEM_TYPE_PACKAGE = 4;
    private BaseActivity baseActivity;
    private CacPaymentRequestMo cacPaymentRequestMo;
    private boolean cinemaNeedExpanse;
    /**
     * colorGray and colorNormal are both loaded from color_tpp_primary_assist in the constructor.
     * colorRed is the theme's primary color.
     */
    private int colorGray;
    private int colorNormal;
    private int colorRed;
    /**
     * Given true through onCouponUt925 when a coupon view is built, and false when a coupon is
     * tapped.
     */
    private OrderingSelectorPopupWindowCoupon69.CouponSelected couponSelectedListener;
    /**
     * The four *NeedExpanse flags are a snapshot that refreshDialog takes from the old data just
     * before swapping it out. They are read only by the update*NeedExpanse methods during the
     * rebuild that follows.
     */
    private boolean couponPackageNeedExpanse;
    private boolean generalNeedExpanse;
    private OrderingNewFragment orderingNewFragment;
    private OrderExtService orderExtService;
    /**
     * Holds the last successful consult answer. It stays null until a request succeeds, and while
     * it is null the finish button posts no event.
     */
    private PaymentSolutionCacVO paymentSolutionCac;
    /**
     * Maps a group type to that group's popUpTips message. An entry is written only when a coupon
     * group with a non-empty list is bound, and hasSelectedCoupon reads it to decide whether to
     * ask for confirmation.
     */
    private Map<Integer, String> popMap;
    private ReduceCouponItemVO reduceCouponItemVO;
    private boolean reduceNeedExpanse;
    private String showId;
    /**
     * Stays null until setupView finds the view, which is why refreshDialog checks it before
     * writing the total.
     */
    private TextView tvTotalPrice;
    private String memberVersion;

    /**
     * The activity is cast to BaseActivity, so any other Activity type makes this constructor
     * throw. The service is created here as well as inside doRequest, because dismiss sets it back
     * to null.
     */
    public OrderingCouponReducePopupWindow925(Activity activity, PopupWindow.OnDismissListener onDismissListener, ReduceCouponItemVO reduceCouponItemVO, OrderingSelectorPopupWindowCoupon69.CouponSelected couponSelected, @NonNull CacPaymentRequestMo cacPaymentRequestMo, String showId, String memberVersion, @NonNull OrderingNewFragment orderingNewFragment) {
        super(activity, onDismissListener);
        this.colorGray = ResourceUtils.getColor(R.color.color_tpp_primary_assist);
        this.colorRed = ColorTheme.primaryColor();
        this.colorNormal = ResourceUtils.getColor(R.color.color_tpp_primary_assist);
        this.baseActivity = (BaseActivity) activity;
        this.couponSelectedListener = couponSelected;
        this.needDivider = false;
        this.reduceCouponItemVO = reduceCouponItemVO;
        this.orderExtService = new OrderExtServiceImpl();
        this.cacPaymentRequestMo = cacPaymentRequestMo;
        this.orderingNewFragment = orderingNewFragment;
        this.popMap = new HashMap(4);
        this.showId = showId;
        this.memberVersion = memberVersion;
    }

    /**
     * Adds the groups in a fixed order: the activity row first, then the coupon package, platform
     * coupons and cinema coupons. A group whose field is null is simply left out. updateItem is
     * false on the first build and true on a refresh, and each add method uses it to choose
     * between default and restored expand state.
     */
    private void addCouponAndReduce(StickyListAdapter stickyListAdapter, boolean updateItem) {
        if (InstrumentAPI.support($surgeonFlag, "7")) {
            $surgeonFlag.surgeon$dispatch("7", new Object[]{this, stickyListAdapter, Boolean.valueOf(updateItem)});
            return;
        }
        OptionalWrapper.ofNullable(this.reduceCouponItemVO.reduceItem).ifPresent(reduceItemVO -> addReduceItem(updateItem, stickyListAdapter, reduceItemVO));
        OptionalWrapper.ofNullable(this.reduceCouponItemVO.couponPackageItem).ifPresent(couponItemVO -> addCouponPackageItem(updateItem, stickyListAdapter, couponItemVO));
        OptionalWrapper.ofNullable(this.reduceCouponItemVO.generalCouponItem).ifPresent(couponItemVO -> addGeneralCouponItem(updateItem, stickyListAdapter, couponItemVO));
        OptionalWrapper.ofNullable(this.reduceCouponItemVO.cinemaCouponItem).ifPresent(couponItemVO -> addCinemaCouponItem(updateItem, stickyListAdapter, couponItemVO));
    }

    // On a refresh the expand state saved before the refresh is restored, otherwise the default applies.
    private void addReduceItem(boolean updateItem, StickyListAdapter stickyListAdapter, ReduceItemVO reduceItemVO) {
        // With updateItem false the filter drops the value and the activity row starts folded. The
        // three coupon groups below use the same pattern but start unfolded instead.
        OptionalWrapper.of(updateItem).filter(OrderingCouponReducePopupWindow925::isReduceItemSelected)
                .ifPresentOrElse(flag -> updateReduceNeedExpanse(reduceItemVO, flag), () -> reduceItemVO.needExpandse = false);
        // The row is built with type 0, so requestCacpayment and popMap never treat it as a coupon
        // group.
        stickyListAdapter.addItem(new CouponGroupItem(reduceItemVO, 1, false, 0));
    }

    private void addCouponPackageItem(boolean updateItem, StickyListAdapter stickyListAdapter, CouponItemVO couponItemVO) {
        OptionalWrapper.of(updateItem).filter(OrderingCouponReducePopupWindow925::isCouponPackageSelected)
                .ifPresentOrElse(flag -> updatePackageNeedExpanse(couponItemVO, flag), () -> couponItemVO.needExpandse = true);
        // On a refresh the package group copies couponPackageNeedExpanse, the value refreshDialog
        // saved from the list it is replacing.
        stickyListAdapter.addItem(new CouponGroupItem(couponItemVO, 1, false, COUPON_LIST_ITEM_TYPE_PACKAGE));
    }

    private void addGeneralCouponItem(boolean updateItem, StickyListAdapter stickyListAdapter, CouponItemVO couponItemVO) {
        OptionalWrapper.of(updateItem).filter(OrderingCouponReducePopupWindow925::isCouponItemSelected)
                .ifPresentOrElse(flag -> updateGeneralNeedExpanse(couponItemVO, flag), () -> couponItemVO.needExpandse = true);
        stickyListAdapter.addItem(new CouponGroupItem(couponItemVO, 1, false, COUPON_LIST_ITEM_TYPE_GENERAL));
    }

    private void addCinemaCouponItem(boolean updateItem, StickyListAdapter stickyListAdapter, CouponItemVO couponItemVO) {
        // isTrue tests the same thing as the other boolean predicates: the refresh flag itself.
        OptionalWrapper.of(updateItem).filter(OrderingCouponReducePopupWindow925::isTrue)
                .ifPresentOrElse(flag -> updateCinemaNeedExpanse(couponItemVO, flag), () -> couponItemVO.needExpandse = true);
        stickyListAdapter.addItem(new CouponGroupItem(couponItemVO, 1, false, COUPON_LIST_ITEM_TYPE_CINEMA));
    }

    /**
     * Sends the current state of cacPaymentRequestMo as one consult call. Every UI change, whether
     * coupon, activity or bank, reaches the server through this method.
     */
    private void doRequest() {
        if (InstrumentAPI.support($surgeonFlag, "13")) {
            $surgeonFlag.surgeon$dispatch("13", new Object[]{this});
            return;
        }
        // dismiss sets the service to null, so a request made after dismissal gets a fresh
        // instance here.
        if (this.orderExtService == null) {
            this.orderExtService = new OrderExtServiceImpl();
        }
        // hashCode() is the tag for this request, and dismiss later cancels with the same tag.
        this.orderExtService.consultPaymentSolution69(hashCode(), this.cacPaymentRequestMo, new MtopResultSimpleListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onFail(int i, int i2, String str) {
                // Every callback first checks that the fragment is still attached, so a failure
                // after the page has closed does nothing. The error code i2 then picks one of
                // several messages.
                if (InstrumentAPI.support($surgeonFlag, "3")) {
                    $surgeonFlag.surgeon$dispatch("3", new Object[]{this, Integer.valueOf(i), Integer.valueOf(i2), str});
                } else if (UiUtils.isFragmentAttached(OrderingCouponReducePopupWindow925.this.orderingNewFragment)) {
                    OrderingCouponReducePopupWindow925.this.orderingNewFragment.dismissProgressDialog();
                    // A network error only shows a toast and leaves the popup open.
                    if (i == BizResponseType.NET_WORK_ERROR.getCode()) {
                        OrderingCouponReducePopupWindow925.this.orderingNewFragment.toastResourceId(R.string.movie_network_error);
                    } else if (i2 == 200005 || i2 == 200006) {
                        OrderingCouponReducePopupWindow925.this.orderingNewFragment.alert("", str, "我知道了", new DialogInterface.OnClickListener() {
                            private static transient ISurgeon $surgeonFlag;

                            @Override
                            public void onClick(DialogInterface dialogInterface, int i3) {
                                if (InstrumentAPI.support($surgeonFlag, "1")) {
                                    $surgeonFlag.surgeon$dispatch("1", new Object[]{this, dialogInterface, Integer.valueOf(i3)});
                                } else if (UiUtils.isFragmentAttached(OrderingCouponReducePopupWindow925.this.orderingNewFragment)) {
                                    OrderingCouponReducePopupWindow925.this.orderingNewFragment.backPressed();
                                }
                            }
                        });
                    } else if (i2 == 55046) {
                        // This code records a tracking event and shows a fixed message with no
                        // action attached.
                        OrderingCouponReducePopupWindow925.this.orderingNewFragment.onOrderUTButtonClick("PaySolutionFastFailed");
                        OrderingCouponReducePopupWindow925.this.orderingNewFragment.alert("", "操作过于频繁，请稍后再试。", "我知道了", null);
                    } else if (i2 != 65536 || TextUtils.isEmpty(str)) {
                        if (i2 == 56301) {
                            // Same exit-the-page dialog as the 200005/200006 case, using the alert
                            // overload that takes two trailing nulls.
                            OrderingCouponReducePopupWindow925.this.orderingNewFragment.alert("", str, "我知道了", new DialogInterface.OnClickListener() {
                                private static transient ISurgeon $surgeonFlag;

                                @Override
                                public void onClick(DialogInterface dialogInterface, int i3) {
                                    if (InstrumentAPI.support($surgeonFlag, "1")) {
                                        $surgeonFlag.surgeon$dispatch("1", new Object[]{this, dialogInterface, Integer.valueOf(i3)});
                                    } else if (UiUtils.isFragmentAttached(OrderingCouponReducePopupWindow925.this.orderingNewFragment)) {
                                        OrderingCouponReducePopupWindow925.this.orderingNewFragment.backPressed();
                                    }
                                }
                            }, null, null);
                        } else {
                            OrderingCouponReducePopupWindow925.this.orderingNewFragment.toast("系统开小差了，请重试");
                        }
                    } else {
                        OrderingCouponReducePopupWindow925.this.orderingNewFragment.alert("", str, "我知道了", null);
                    }
                }
            }

            @Override
            public void onPreExecute() {
                // Shows the progress dialog before sending. Both onSuccess and onFail dismiss it,
                // and so does dismiss() if the popup closes first.
                if (InstrumentAPI.support($surgeonFlag, "1")) {
                    $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
                } else if (UiUtils.isFragmentAttached(OrderingCouponReducePopupWindow925.this.orderingNewFragment)) {
                    OrderingCouponReducePopupWindow925.this.orderingNewFragment.showProgressDialog("");
                }
            }

            @Override
            public void onSuccess(@Nullable Object result) {
                // The cast happens before the dispatch check, so a result of the wrong type fails
                // even when dispatch would take over.
                PaymentSolutionCacVO paymentSolutionCacVO = (PaymentSolutionCacVO) result;
                if (InstrumentAPI.support($surgeonFlag, "2")) {
                    $surgeonFlag.surgeon$dispatch("2", new Object[]{this, paymentSolutionCacVO});
                } else if (UiUtils.isFragmentAttached(OrderingCouponReducePopupWindow925.this.orderingNewFragment)) {
                    // The steps run in this order: store the answer, then merge it into the
                    // request so the next toggle starts from the server's state, then redraw. The
                    // stored answer is what the finish button posts later.
                    OrderingCouponReducePopupWindow925.this.orderingNewFragment.dismissProgressDialog();
                    OrderingCouponReducePopupWindow925.this.paymentSolutionCac = paymentSolutionCacVO;
                    OrderingCouponReducePopupWindow925.this.cacPaymentRequestMo.updateParam(paymentSolutionCacVO);
                    OrderingCouponReducePopupWindow925 orderingCouponReducePopupWindow925 = OrderingCouponReducePopupWindow925.this;
                    // After updateParam has run, the request's own bankActivityId is passed back
                    // into updateBankActivityId.
                    orderingCouponReducePopupWindow925.cacPaymentRequestMo.updateBankActivityId(orderingCouponReducePopupWindow925.cacPaymentRequestMo.bankActivityId);
                    if (paymentSolutionCacVO != null) {
                        // Walks from the promotion section to the coupon module to the coupon
                        // item. If any level is missing, the list is not redrawn, but the answer
                        // is still stored and merged.
                        OrderingPromotionItemVO item = paymentSolutionCacVO.getItem(OrderingSection.SectionCode.SECTION_PROMOTION.code, OrderingPromotionModuleVO.ModuleCode.MODULE_COUPON.code, OrderingPromotionItemVO.ItemCode.ITEM_COUPON.code);
                        if (item != null) {
                            ReduceCouponItemVO reduceCouponItemVO = item.reduceCouponItem;
                            if (reduceCouponItemVO != null) {
                                OrderingCouponReducePopupWindow925.this.refreshDialog(reduceCouponItemVO);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Passes the call straight on. z drops the activity and special price, z2 drops the bank
     * activity, and z3 drops only the special price.
     */
    private void doSelectCoupon(CouponPayTool couponPayTool, boolean z, boolean z2, boolean z3, int i) {
        if (InstrumentAPI.support($surgeonFlag, "10")) {
            $surgeonFlag.surgeon$dispatch("10", new Object[]{this, couponPayTool, Boolean.valueOf(z), Boolean.valueOf(z2), Boolean.valueOf(z3), Integer.valueOf(i)});
        } else {
            requestCacpayment(couponPayTool, z, z2, z3, i);
        }
    }

    /**
     * dismiss runs first, which cancels any pending consult, and only then is the last successful
     * answer posted. If the user changed nothing, or every request failed, no event is sent.
     */
    private void onFinishClick(View view) {
        dismiss();
        if (this.paymentSolutionCac != null) {
            EventBus.getDefault().post(new RefreshFragmentEvent(this.paymentSolutionCac, this.cacPaymentRequestMo.bankActivityId));
        }
    }

    /**
     * Picks the action type from the group type, switches the tapped coupon's code on or off in
     * the request, clears any activities the caller asked to drop, and sends the request. For
     * example, a platform coupon whose selectFlag is 0 sets couponCodes to its fcode,
     * useCouponFlag to 1 and actionType to 21. After the refresh its selectFlag is 1, so a second
     * tap clears both.
     */
    private void requestCacpayment(CouponPayTool couponPayTool, boolean z, boolean z2, boolean z3, int i) {
        if (InstrumentAPI.support($surgeonFlag, "11")) {
            $surgeonFlag.surgeon$dispatch("11", new Object[]{this, couponPayTool, Boolean.valueOf(z), Boolean.valueOf(z2), Boolean.valueOf(z3), Integer.valueOf(i)});
            return;
        }
        // An already selected coupon is deselected, any other one is selected.
        if (i == 1) {
            // Type 1 only sets the action type and changes no coupon field.
            this.cacPaymentRequestMo.actionType = 19;
        } else if (i == COUPON_LIST_ITEM_TYPE_CINEMA) {
            this.cacPaymentRequestMo.actionType = 20;
            // A null selectFlag is treated as unselected, so tapping selects the coupon.
            OptionalWrapper.ofNullable(couponPayTool.selectFlag).filter(OrderingCouponReducePopupWindow925::isCinemaCouponSelected).ifPresentOrElse(flag -> {
                this.cacPaymentRequestMo.cinemaCoupons = null;
                this.cacPaymentRequestMo.useCinemaCouponFlag = 0;
            }, () -> {
                this.cacPaymentRequestMo.cinemaCoupons = couponPayTool.fcode;
                this.cacPaymentRequestMo.useCinemaCouponFlag = 1;
            });
        } else if (i == COUPON_LIST_ITEM_TYPE_GENERAL) {
            this.cacPaymentRequestMo.actionType = 21;
            OptionalWrapper.ofNullable(couponPayTool.selectFlag).filter(OrderingCouponReducePopupWindow925::isCouponCodeSelected).ifPresentOrElse(flag -> {
                this.cacPaymentRequestMo.couponCodes = null;
                this.cacPaymentRequestMo.useCouponFlag = 0;
            }, () -> {
                this.cacPaymentRequestMo.couponCodes = couponPayTool.fcode;
                this.cacPaymentRequestMo.useCouponFlag = 1;
            });
        } else if (i == COUPON_LIST_ITEM_TYPE_PACKAGE) {
            // A package coupon is split by payToolTypeValue. The value 2 goes into the platform
            // fields couponCodes and useCouponFlag. Any other value goes into the cinema fields.
            if (couponPayTool.payToolTypeValue.intValue() == 2) {
                this.cacPaymentRequestMo.actionType = 21;
                OptionalWrapper.ofNullable(couponPayTool.selectFlag).filter(OrderingCouponReducePopupWindow925::isCouponCodeFlagSet).ifPresentOrElse(flag -> {
                    this.cacPaymentRequestMo.couponCodes = null;
                    this.cacPaymentRequestMo.useCouponFlag = 0;
                }, () -> {
                    this.cacPaymentRequestMo.couponCodes = couponPayTool.fcode;
                    this.cacPaymentRequestMo.useCouponFlag = 1;
                });
            } else {
                this.cacPaymentRequestMo.actionType = 20;
                OptionalWrapper.ofNullable(couponPayTool.selectFlag).filter(OrderingCouponReducePopupWindow925::isCinemaCouponFlagSet).ifPresentOrElse(flag -> {
                    this.cacPaymentRequestMo.cinemaCoupons = null;
                    this.cacPaymentRequestMo.useCinemaCouponFlag = 0;
                }, () -> {
                    this.cacPaymentRequestMo.cinemaCoupons = couponPayTool.fcode;
                    this.cacPaymentRequestMo.useCinemaCouponFlag = 1;
                });
            }
        }
        // These flags come from the confirmation dialogs in hasSelectedCoupon. They are applied
        // after the coupon fields, and the changes stay in the shared request even if the call
        // later fails.
        if (z) {
            CacPaymentRequestMo cacPaymentRequestMo = this.cacPaymentRequestMo;
            cacPaymentRequestMo.useActivityFlag = 0;
            cacPaymentRequestMo.useSpecialPriceActivityFlag = 0;
            cacPaymentRequestMo.specialPriceActivity = null;
        }
        if (z2) {
            this.cacPaymentRequestMo.useBankActivityFlag = 0;
        }
        if (z3) {
            this.cacPaymentRequestMo.useSpecialPriceActivityFlag = 0;
            this.cacPaymentRequestMo.specialPriceActivity = null;
        }
        doRequest();
    }

    /**
     * Sets the unusable block's visibility, arrow glyph and label together so they stay in step.
     * For example, 3 unusable coupons while folded give a down arrow and "3张券不可用"; unfolded gives
     * an up arrow and "收起".
     */
    private void setNotUseCouponExpand(boolean z, ViewGroup viewGroup, IconFontTextView iconFontTextView, TextView textView, int i) {
        if (InstrumentAPI.support($surgeonFlag, "15")) {
            $surgeonFlag.surgeon$dispatch("15", new Object[]{this, Boolean.valueOf(z), viewGroup, iconFontTextView, textView, Integer.valueOf(i)});
            return;
        }
        viewGroup.setVisibility(z ? View.VISIBLE : View.GONE);
        iconFontTextView.setText(z ? ResourceUtils.getString(R.string.icon_font_up_small) : ResourceUtils.getString(R.string.icon_font_down_small));
        textView.setText(z ? "收起" : StringConcat.concat(i, "张券不可用"));
    }

    /**
     * Builds one CommonCouponView per non-null tool and reports each one as shown. A null tool is
     * skipped but still uses up its index. The position passed on is list.size() + index + 1, so
     * the second coupon of a three-item list gets 5. When pfMemberScore is null, bindData receives
     * -1 as its first score argument and 0 as its later one.
     */
    private void setUpCouponView(ViewGroup viewGroup, CouponItemVO couponItemVO, List<CouponPayTool> list, int i) {
        if (InstrumentAPI.support($surgeonFlag, "14")) {
            $surgeonFlag.surgeon$dispatch("14", new Object[]{this, viewGroup, couponItemVO, list, Integer.valueOf(i)});
            return;
        }
        int i2 = 0;
        while (i2 < list.size()) {
            CouponPayTool couponPayTool = list.get(i2);
            if (couponPayTool != null) {
                CommonCouponView commonCouponView = new CommonCouponView(this.baseActivity);
                Integer num = couponItemVO.pfMemberScore;
                int intValue = num != null ? num.intValue() : -1;
                BaseActivity baseActivity = this.baseActivity;
                int i3 = i2 + 1;
                Integer num2 = couponItemVO.pfMemberScore;
                commonCouponView.bindData(couponPayTool, intValue, baseActivity, this, i, list.size() + i3, num2 != null ? num2.intValue() : 0, false, this.showId);
                OrderingSelectorPopupWindowCoupon69.CouponSelected couponSelected = this.couponSelectedListener;
                Integer num3 = couponItemVO.pfMemberScore;
                couponSelected.onCouponUt925(couponPayTool, i, list.size() + i3, num3 != null ? num3.intValue() : 0, true);
                viewGroup.addView(commonCouponView);
            }
            i2++;
        }
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            return (RecyclerView.Adapter) $surgeonFlag.surgeon$dispatch("4", new Object[]{this});
        }
        StickyListAdapter stickyListAdapter = new StickyListAdapter(this.context);
        stickyListAdapter.addItem(new OrderingBasePopupWindow.TopSpaceBlankItem("", 0, false));
        OrderingBasePopupWindow.HeaderItem2 headerItem2 = new OrderingBasePopupWindow.HeaderItem2(new String[]{ResourceUtils.getString(R.string.ordering_selector_block_coupon_reduce_title), ResourceUtils.getString(R.string.ordering_selector_header_title_add_new_coupon)}, 1, true, null, false, false, true, this);
        headerItem2.setTitleBackground(R.drawable.order_page_dialog_head_title_gary_bg);
        stickyListAdapter.addItem(headerItem2);
        addCouponAndReduce(stickyListAdapter, false);
        return stickyListAdapter;
    }

    @Override
    public void dismiss() {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        super.dismiss();
        if (UiUtils.isActivityAlive(this.baseActivity)) {
            this.orderingNewFragment.dismissProgressDialog();
        }
        OrderExtService orderExtService = this.orderExtService;
        if (orderExtService != null) {
            orderExtService.cancel(hashCode());
            this.orderExtService = null;
        }
    }

    @Override
    protected int getLayoutId() {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            return ((Integer) $surgeonFlag.surgeon$dispatch("2", new Object[]{this})).intValue();
        }
        return R.layout.order_ordering_popupwindow_selector_common;
    }

    @Override
    public void hasSelectedCoupon(final CouponPayTool couponPayTool, final int i, final int i2, final int i3) {
        if (InstrumentAPI.support($surgeonFlag, "9")) {
            $surgeonFlag.surgeon$dispatch("9", new Object[]{this, couponPayTool, Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3)});
            return;
        }
        OrderingSelectorPopupWindowCoupon69.CouponSelected couponSelected = this.couponSelectedListener;
        if (couponSelected != null) {
            couponSelected.onCouponUt925(couponPayTool, i, i2, i3, false);
        }
        if (couponPayTool.fromHappyCoin) {
            OrderVipExchangeCouponDialog.Companion companion = OrderVipExchangeCouponDialog.Companion;
            BaseActivity baseActivity = this.baseActivity;
            ExchangeHappyCoinMo exchangeHappyCoinMo = new ExchangeHappyCoinMo();
            exchangeHappyCoinMo.formatExchangeHappyCoinMo(couponPayTool);
            companion.show(baseActivity, "8783909", exchangeHappyCoinMo, OrderVipExchangeCouponDialog.DialogType.OrderCoupon.INSTANCE, null);
            return;
        }
        Integer num = couponPayTool.selectFlag;
        // A coupon that is already selected is deselected at once, without any confirmation.
        if (num != null && num.intValue() == 1) {
            doSelectCoupon(couponPayTool, false, false, false, i);
        } else if (couponPayTool.selectableStatus.intValue() == 2 && !TextUtils.isEmpty(this.popMap.get(Integer.valueOf(i)))) {
            this.baseActivity.alert("", this.popMap.get(Integer.valueOf(i)), this.baseActivity.getString(R.string.tpp_confirm), new DialogInterface.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(DialogInterface dialogInterface, int i4) {
                    if (InstrumentAPI.support($surgeonFlag, "1")) {
                        $surgeonFlag.surgeon$dispatch("1", new Object[]{this, dialogInterface, Integer.valueOf(i4)});
                        return;
                    }
                    OrderingCouponReducePopupWindow925.this.doSelectCoupon(couponPayTool, true, false, false, i);
                    UtTracker2.trackControl("CouponActivityExclusivePopConfirm");
                }
            }, this.baseActivity.getString(R.string.tpp_cancel), new DialogInterface.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(DialogInterface dialogInterface, int i4) {
                    if (InstrumentAPI.support($surgeonFlag, "1")) {
                        $surgeonFlag.surgeon$dispatch("1", new Object[]{this, dialogInterface, Integer.valueOf(i4)});
                    } else {
                        UtTracker2.trackControl("CouponActivityExclusivePopCancel");
                    }
                }
            });
        } else if (couponPayTool.selectableStatus.intValue() == 3 && !TextUtils.isEmpty(this.popMap.get(Integer.valueOf(i)))) {
            this.baseActivity.alert("", this.popMap.get(Integer.valueOf(i)), this.baseActivity.getString(R.string.tpp_confirm), new DialogInterface.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(DialogInterface dialogInterface, int i4) {
                    if (InstrumentAPI.support($surgeonFlag, "1")) {
                        $surgeonFlag.surgeon$dispatch("1", new Object[]{this, dialogInterface, Integer.valueOf(i4)});
                        return;
                    }
                    OrderingCouponReducePopupWindow925.this.doSelectCoupon(couponPayTool, false, true, false, i);
                    UtTracker2.trackControl("CouponBankActivityExclusivePopConfirm");
                }
            }, this.baseActivity.getString(R.string.tpp_cancel), new DialogInterface.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(DialogInterface dialogInterface, int i4) {
                    if (InstrumentAPI.support($surgeonFlag, "1")) {
                        $surgeonFlag.surgeon$dispatch("1", new Object[]{this, dialogInterface, Integer.valueOf(i4)});
                    } else {
                        UtTracker2.trackControl("CouponBankActivityExclusivePopCancel");
                    }
                }
            });
        } else if (couponPayTool.selectableStatus.intValue() != 5 || TextUtils.isEmpty(this.popMap.get(Integer.valueOf(i)))) {
            doSelectCoupon(couponPayTool, false, false, false, i);
        } else {
            this.baseActivity.alert("", this.popMap.get(Integer.valueOf(i)), this.baseActivity.getString(R.string.tpp_confirm), new DialogInterface.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(DialogInterface dialogInterface, int i4) {
                    if (InstrumentAPI.support($surgeonFlag, "1")) {
                        $surgeonFlag.surgeon$dispatch("1", new Object[]{this, dialogInterface, Integer.valueOf(i4)});
                    } else {
                        OrderingCouponReducePopupWindow925.this.doSelectCoupon(couponPayTool, false, false, true, i);
                    }
                }
            }, this.baseActivity.getString(R.string.tpp_cancel), new DialogInterface.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(DialogInterface dialogInterface, int i4) {
                    if (InstrumentAPI.support($surgeonFlag, "1")) {
                        $surgeonFlag.surgeon$dispatch("1", new Object[]{this, dialogInterface, Integer.valueOf(i4)});
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        if (InstrumentAPI.support($surgeonFlag, "8")) {
            $surgeonFlag.surgeon$dispatch("8", new Object[]{this, view});
            return;
        }
        UtTracker.INSTANCE.withView(view).eventId("AddNewCouponClick").spm("addnewcoupon.dbutton").property("couponType", String.valueOf(0)).property("show_id", this.showId).autoExpose(true).send();
        Bundle bundle = new Bundle();
        bundle.putBoolean("fromorderpage", true);
        PageRouter2.openPage(this.baseActivity, "bindcoupon", bundle);
    }

    /**
     * Switches the activity row on or off. A useActivityFlag of 0 becomes 1 ("accept"). A null
     * flag or any other value becomes 0 ("refuse"). Accepting also clears the bank activity flag
     * and id before the request with action type 3 is sent.
     */
    public void onSelectedReduce(ReduceItemVO reduceItemVO) {
        if (InstrumentAPI.support($surgeonFlag, "12")) {
            $surgeonFlag.surgeon$dispatch("12", new Object[]{this, reduceItemVO});
            return;
        }
        int i = 0;
        Integer useActivityFlag = reduceItemVO.useActivityFlag;
        if (useActivityFlag == null || useActivityFlag.intValue() != 0) {
            UtTracker2.trackControl("RefuseActivity");
        } else {
            UtTracker2.trackControl("AcceptActivity");
            i = 1;
        }
        CacPaymentRequestMo cacPaymentRequestMo = this.cacPaymentRequestMo;
        cacPaymentRequestMo.useActivityFlag = i;
        cacPaymentRequestMo.actionType = 3;
        if (i == 1) {
            cacPaymentRequestMo.useBankActivityFlag = 0;
            cacPaymentRequestMo.bankActivityId = null;
        }
        doRequest();
    }

    /**
     * Takes new data from a consult answer and redraws. A null argument leaves everything
     * unchanged.
     */
    public void refreshDialog(ReduceCouponItemVO reduceCouponItemVO) {
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            $surgeonFlag.surgeon$dispatch("6", new Object[]{this, reduceCouponItemVO});
            return;
        }
        if (reduceCouponItemVO == null) {
            return;
        }
        // The expand flags are read from the old data before the field is replaced. A group that
        // is missing from the old data counts as folded.
        CouponItemVO couponItemVO = this.reduceCouponItemVO.cinemaCouponItem;
        boolean z = false;
        this.cinemaNeedExpanse = couponItemVO != null ? couponItemVO.needExpandse : false;
        CouponItemVO couponItemVO2 = this.reduceCouponItemVO.generalCouponItem;
        this.generalNeedExpanse = couponItemVO2 != null ? couponItemVO2.needExpandse : false;
        ReduceItemVO reduceItemVO = this.reduceCouponItemVO.reduceItem;
        this.reduceNeedExpanse = reduceItemVO != null ? reduceItemVO.needExpandse : false;
        CouponItemVO couponItemVO3 = this.reduceCouponItemVO.couponPackageItem;
        if (couponItemVO3 != null) {
            z = couponItemVO3.needExpandse;
        }
        this.couponPackageNeedExpanse = z;
        this.reduceCouponItemVO = reduceCouponItemVO;
        RecyclerView recyclerView = this.recyclerView;
        // The rows are rebuilt only once the adapter exists. Before that, only the data field is
        // swapped, and createAdapter will later build from it using the defaults.
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            StickyListAdapter stickyListAdapter = (StickyListAdapter) this.recyclerView.getAdapter();
            // The old rows are removed and new CouponGroupItem instances are made. Each new
            // instance starts with its unusable block folded, even if it was unfolded before the
            // refresh.
            stickyListAdapter.removeItem(CouponGroupItem.class);
            addCouponAndReduce(stickyListAdapter, true);
            stickyListAdapter.notifyDataSetChanged();
        }
        TextView textView = this.tvTotalPrice;
        if (textView != null) {
            // On refresh the total goes through formatPrice, while setupView writes the raw total
            // divided by 100.
            textView.setText(CollectionUtils6.formatPrice(reduceCouponItemVO.totalDiscount));
        }
    }

    @Override
    protected void setupView(final View view) {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            $surgeonFlag.surgeon$dispatch("5", new Object[]{this, view});
            return;
        }
        ((FrameLayout.LayoutParams) this.recyclerView.getLayoutParams()).bottomMargin = DensityUtil4.dpToPx(85.0f);
        view.findViewById(R.id.blank_white).setBackgroundColor(ResourceUtils.getColor(R.color.color_tpp_primary_bg));
        view.findViewById(R.id.tv_finish).setVisibility(View.GONE);
        view.findViewById(R.id.rl_finish).setVisibility(View.VISIBLE);
        view.findViewById(R.id.rl_finish).setBackgroundColor(ResourceUtils.getColor(R.color.color_tpp_primary_bg));
        this.tvTotalPrice = view.findViewById(R.id.tv_price);
        // For example, a totalDiscount of 1250 is written as "12.5".
        this.tvTotalPrice.setText(String.valueOf(this.reduceCouponItemVO.totalDiscount / 100.0f));
        view.findViewById(R.id.tv_finish_small).setOnClickListener(this::onFinishClick);
        ExposeTracker2.expose(UtTracker.INSTANCE, this.parentView, "NonusableCouponUnfoldExpose", "nonusablecouponunfold.dbutton").withProperty("show_id", this.showId).build().commit();
    }

    @Override
    protected int getMaxHeight() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return ((Integer) $surgeonFlag.surgeon$dispatch("1", new Object[]{this})).intValue();
        }
        return 0;
    }

    /**
     * One list row for one group. Its data is either a CouponItemVO (type 2, 3 or 4) or a
     * ReduceItemVO (type 0). The row is redrawn from that data every time the adapter is notified.
     */
    public class CouponGroupItem extends BaseCouponItem<Object> implements View.OnClickListener {
        private static transient ISurgeon $surgeonFlag;
        /**
         * The unfolded state of this row's unusable-coupon block. Only the flag that matches type
         * is ever read or toggled. These flags live in the row object and are lost when
         * refreshDialog replaces the rows.
         */
        private boolean cinemaExpanded;
        private boolean generalExpanded;
        private boolean packageExpanded;
        private int type;

        public CouponGroupItem(Object obj, int i, boolean z, int i2) {
            super(obj, i, z);
            this.type = i2;
        }

        /**
         * The expand state is kept on the data object, and a full adapter notify makes bindView
         * apply it. The expand is tracked with the group type as its column; collapsing is not
         * tracked.
         */
        public static void expandCouponItem(CouponGroupItem groupItem, CouponItemVO couponItemVO) {
            couponItemVO.needExpandse = true;
            groupItem.outerWindow().recyclerView.getAdapter().notifyDataSetChanged();
            UtTracker2.trackControl("CouponsPopClick", "column", String.valueOf(groupItem.type));
        }

        public static void collapseCouponItem(CouponGroupItem groupItem, CouponItemVO couponItemVO, LinearLayout containerLayout) {
            couponItemVO.needExpandse = false;
            groupItem.outerWindow().recyclerView.getAdapter().notifyDataSetChanged();
        }

        /**
         * Overwrites this group's entry on every bind, null tips included. TextUtils.isEmpty
         * treats null as empty, so a null entry means no confirmation dialog is shown.
         */
        public static void putPopMessage(CouponGroupItem groupItem, String message) {
            groupItem.outerWindow().popMap.put(groupItem.type, message);
        }

        public static void expandReduceItem(CouponGroupItem groupItem, ReduceItemVO reduceItemVO) {
            reduceItemVO.needExpandse = true;
            groupItem.outerWindow().recyclerView.getAdapter().notifyDataSetChanged();
        }

        public static void collapseReduceItem(CouponGroupItem groupItem, ReduceItemVO reduceItemVO, LinearLayout containerLayout) {
            reduceItemVO.needExpandse = false;
            groupItem.outerWindow().recyclerView.getAdapter().notifyDataSetChanged();
        }

        // Usable coupons come first; unusable ones go below them in a foldable block.
        private void addCouponViews(CouponItemVO couponItemVO, LinearLayout containerLayout, IconFontTextView arrowView, LinearLayout rightZone, List<CouponPayTool> couponList) {
            // A disabled coupon (CouponPayTool.isDisabled) goes to the unusable list.
            ArrayList<CouponPayTool> usableList = new ArrayList<>();
            ArrayList<CouponPayTool> unusableList = new ArrayList<>();
            // Null entries in couponList are dropped from both lists.
            LazyStream.of(couponList).forEach(coupon -> {
                if (coupon != null) {
                    (coupon.isDisabled() ? unusableList : usableList).add(coupon);
                }
            });
            // The group's exclusion message is what hasSelectedCoupon shows before a coupon that
            // drops an activity is chosen.
            putPopMessage(this, couponItemVO.popUpTips);
            // Usable coupons are added straight into the group's container.
            if (usableList.size() > 0) {
                outerWindow().setUpCouponView(containerLayout, couponItemVO, usableList, this.type);
            }
            if (unusableList.size() > 0) {
                // The fold block is used only when usable coupons come first. If every coupon is
                // unusable, they go directly into the container with no fold.
                if (usableList.size() > 0) {
                    View notUseView = LayoutInflater.from(outerWindow().context).inflate(R.layout.common_coupon_not_use_item, null);
                    LinearLayout notUseContainer = notUseView.findViewById(R.id.ll_not_use_coupon_container);
                    LinearLayout notUseExpand = notUseView.findViewById(R.id.ll_not_use_expand);
                    TextView notUseSum = notUseView.findViewById(R.id.tv_not_use_sum);
                    IconFontTextView notUseArrow = notUseView.findViewById(R.id.arrow_down_up);
                    notUseSum.setText(unusableList.size() + "张券不可用");
                    notUseExpand.setOnClickListener(this::onNotUseExpandClick);
                    // Applies this row's saved unfold state, so a full redraw keeps the block open
                    // or closed as the user left it.
                    if (this.type == COUPON_LIST_ITEM_TYPE_PACKAGE) {
                        outerWindow().setNotUseCouponExpand(this.packageExpanded, notUseContainer, notUseArrow, notUseSum, unusableList.size());
                    }
                    if (this.type == COUPON_LIST_ITEM_TYPE_GENERAL) {
                        outerWindow().setNotUseCouponExpand(this.generalExpanded, notUseContainer, notUseArrow, notUseSum, unusableList.size());
                    }
                    if (this.type == COUPON_LIST_ITEM_TYPE_CINEMA) {
                        outerWindow().setNotUseCouponExpand(this.cinemaExpanded, notUseContainer, notUseArrow, notUseSum, unusableList.size());
                    }
                    outerWindow().setUpCouponView(notUseContainer, couponItemVO, unusableList, this.type);
                    containerLayout.addView(notUseView);
                } else {
                    outerWindow().setUpCouponView(containerLayout, couponItemVO, unusableList, this.type);
                }
            }
            // The container's visibility and the arrow glyph both follow needExpandse, and the
            // right zone toggles that same flag.
            containerLayout.setVisibility(couponItemVO.needExpandse ? View.VISIBLE : View.GONE);
            arrowView.setVisibility(View.VISIBLE);
            arrowView.setText(couponItemVO.needExpandse ? ResourceUtils.getString(R.string.icon_font_up_small) : ResourceUtils.getString(R.string.icon_font_down_small));
            rightZone.setOnClickListener(v -> {
                if (couponItemVO.needExpandse) {
                    collapseCouponItem(this, couponItemVO, containerLayout);
                } else {
                    expandCouponItem(this, couponItemVO);
                }
            });
        }

        /**
         * Each row is added even when reducePayTool is null; in that case it just keeps the
         * layout's default text.
         */
        private void addReduceRow(LinearLayout containerLayout, ReducePayTool reducePayTool) {
            View rowView = LayoutInflater.from(outerWindow().context).inflate(R.layout.order_ordering_popupwindow_reduce_row, null);
            containerLayout.addView(rowView);
            if (reducePayTool != null) {
                ((TextView) rowView.findViewById(R.id.tv_desc)).setText(reducePayTool.title);
            }
        }

        /**
         * Sets the activity row's title and status text, then fills the activity list or hands the
         * views to HideViewsTask. If the title does not pass TitleFilter.TITLE, a default name is
         * shown.
         */
        public void bindReduceItem(TextView nameView, TextView descView, LinearLayout containerLayout, IconFontTextView arrowView, LinearLayout rightZone) {
            ReduceItemVO reduceItemVO = (ReduceItemVO) getData();
            OptionalWrapper.ofNullable(reduceItemVO.title).filter(TitleFilter.TITLE).ifPresentOrElse(new TextViewConsumer(nameView, 0), () -> nameView.setText("营销活动"));
            Integer itemStatus = reduceItemVO.itemStatus;
            if (itemStatus != null && itemStatus.intValue() == 1) {
                descView.setTextColor(outerWindow().colorNormal);
                descView.setText("未参加活动");
            } else if (itemStatus != null && itemStatus.intValue() == 2) {
                // Status 2 with a non-empty list shows "joined N activities" only when every tool
                // that has an activityBrand uses brandType 3. Tools with no brand do not count
                // against this. Otherwise the discount is shown in red, and if there is no amount
                // the description is hidden.
                boolean allBrandTypeThree = true;
                if (!CollectionUtils6.isEmpty(reduceItemVO.reduceList)) {
                    for (ReducePayTool reducePayTool : reduceItemVO.reduceList) {
                        if (reducePayTool != null) {
                            ActivityBrandMo activityBrand = reducePayTool.activityBrand;
                            if (activityBrand != null && activityBrand.brandType != 3) {
                                allBrandTypeThree = false;
                                break;
                            }
                        }
                    }
                }
                descView.setTextColor(outerWindow().colorNormal);
                if (allBrandTypeThree && !CollectionUtils6.isEmpty(reduceItemVO.reduceList)) {
                    descView.setText(StringBuilderUtil2.newBuilder("已参加").append(reduceItemVO.reduceList.size()).append("个活动").toString());
                } else if (reduceItemVO.activityDiscountAmount != null) {
                    descView.setTextColor(outerWindow().colorRed);
                    descView.setText("-￥" + CollectionUtils6.formatPrice(reduceItemVO.activityDiscountAmount.intValue()));
                } else {
                    // bindView sets the description back to VISIBLE before each bind, so hiding it
                    // here does not carry over into a later bind.
                    descView.setVisibility(View.GONE);
                }
            } else if (itemStatus != null && itemStatus.intValue() == 3) {
                descView.setTextColor(outerWindow().colorGray);
                descView.setText("已兑换，无需参加活动");
            } else if (itemStatus != null && itemStatus.intValue() == 4) {
                descView.setTextColor(outerWindow().colorGray);
                descView.setText(reduceItemVO.description);
            } else {
                descView.setTextColor(outerWindow().colorGray);
                descView.setText(reduceItemVO.description);
            }
            containerLayout.removeAllViews();
            // The list is drawn only when reduceList passes ReduceListFilter.REDUCE_LIST.
            // Otherwise HideViewsTask runs with the container, arrow and right zone.
            OptionalWrapper.ofNullable(reduceItemVO.reduceList).filter(ReduceListFilter.REDUCE_LIST)
                    .ifPresentOrElse(reduceList -> addReduceViews(containerLayout, reduceItemVO, arrowView, rightZone, reduceList), new HideViewsTask(containerLayout, arrowView, rightZone, 0));
        }

        /**
         * Inflates the check block, adds one row per activity, colors the check icon from
         * useActivityFlag, and wires the select zone to onSelectedReduce and the right zone to the
         * expand toggle.
         */
        private void addReduceViews(LinearLayout containerLayout, ReduceItemVO reduceItemVO, IconFontTextView arrowView, LinearLayout rightZone, List<ReducePayTool> reduceList) {
            View checkView = LayoutInflater.from(outerWindow().context).inflate(R.layout.order_ordering_popupwindow_selector_item_reduce_check, null);
            containerLayout.addView(checkView);
            ((LinearLayout.LayoutParams) checkView.getLayoutParams()).leftMargin = DensityUtil4.dpToPx(12.0f);
            ((LinearLayout.LayoutParams) checkView.getLayoutParams()).rightMargin = DensityUtil4.dpToPx(12.0f);
            LinearLayout reduceContainer = checkView.findViewById(R.id.reduce_contaier);
            IconFontTextView checkIcon = checkView.findViewById(R.id.reduce_item_check);
            TextView reduceTag = checkView.findViewById(R.id.tv_reduce_tag);
            reduceTag.setTextColor(ColorTheme.primaryColor());
            reduceTag.setBackgroundResource(ColorTheme.themedResource(R.drawable.ordering_popwindow_reduce_title_tagbg, R.drawable.ordering_popwindow_reduce_title_tagbg_dm));
            LazyStream.of(reduceList).forEach(reducePayTool -> addReduceRow(reduceContainer, reducePayTool));
            // The checked red icon appears only when useActivityFlag passes
            // ActivityFlagFilters.USE_ACTIVITY_FLAG. A null flag shows the gray unchecked icon.
            OptionalWrapper.ofNullable(reduceItemVO.useActivityFlag).filter(ActivityFlagFilters.USE_ACTIVITY_FLAG).ifPresentOrElse(flag -> {
                checkIcon.setText(R.string.icon_font_checked);
                checkIcon.setTextColor(outerWindow().colorRed);
            }, () -> {
                checkIcon.setText(R.string.icon_font_selected_no);
                checkIcon.setTextColor(outerWindow().colorGray);
            });
            checkView.findViewById(R.id.select_zone).setOnClickListener(v -> outerWindow().onSelectedReduce(reduceItemVO));
            arrowView.setVisibility(View.VISIBLE);
            arrowView.setText(reduceItemVO.needExpandse ? ResourceUtils.getString(R.string.icon_font_up_small) : ResourceUtils.getString(R.string.icon_font_down_small));
            containerLayout.setVisibility(!reduceItemVO.needExpandse ? View.GONE : View.VISIBLE);
            rightZone.setOnClickListener(v -> {
                if (reduceItemVO.needExpandse) {
                    collapseReduceItem(this, reduceItemVO, containerLayout);
                } else {
                    expandReduceItem(this, reduceItemVO);
                }
            });
        }

        /**
         * Toggles only the flag for this row's type and redraws the whole list. The next bind then
         * applies the new state through setNotUseCouponExpand.
         */
        private void onNotUseExpandClick(View view) {
            TrackFieldUtil.sendWithProperty(UtTracker.INSTANCE.withView(view).eventId("NonusableCouponUnfoldClick").spm("nonusablecouponunfold.dbutton"), "show_id", outerWindow().showId, true);
            int itemType = this.type;
            if (itemType == COUPON_LIST_ITEM_TYPE_PACKAGE) {
                this.packageExpanded ^= true;
            }
            if (itemType == COUPON_LIST_ITEM_TYPE_GENERAL) {
                this.generalExpanded ^= true;
            }
            if (itemType == COUPON_LIST_ITEM_TYPE_CINEMA) {
                this.cinemaExpanded ^= true;
            }
            outerWindow().recyclerView.getAdapter().notifyDataSetChanged();
        }

        /**
         * A group with a non-empty list gets its coupon views. Otherwise HideViewsTask runs with
         * the container, arrow and right zone.
         */
        private void bindCouponItem(LinearLayout containerLayout, IconFontTextView arrowView, LinearLayout rightZone, TextView nameView, TextView sumView, TextView descView, Object item) {
            CouponItemVO couponItemVO = (CouponItemVO) item;
            OptionalWrapper.ofNullable(couponItemVO.couponList).filter(CouponFilter.NON_EMPTY)
                    .ifPresentOrElse(couponList -> addCouponViews(couponItemVO, containerLayout, arrowView, rightZone, (List<CouponPayTool>) couponList), new HideViewsTask(containerLayout, arrowView, rightZone, 1));
            // An empty title falls back to a default name chosen by type. Type 0 never reaches
            // this method, so it has no default here.
            if (TextUtils.isEmpty(couponItemVO.title)) {
                int itemType = this.type;
                if (itemType == COUPON_LIST_ITEM_TYPE_CINEMA) {
                    nameView.setText("商家券");
                } else if (itemType == COUPON_LIST_ITEM_TYPE_GENERAL) {
                    nameView.setText("平台券");
                } else if (itemType == COUPON_LIST_ITEM_TYPE_PACKAGE) {
                    nameView.setText("优惠券包");
                }
            } else {
                nameView.setText(couponItemVO.title);
            }
            // The count is the size of the raw list, so null entries and unusable coupons are
            // included.
            if (couponItemVO.couponList != null) {
                sumView.setText(couponItemVO.couponList.size() + "张");
            }
            Integer itemStatus = couponItemVO.itemStatus;
            // Status 9 writes the amount text as it is, and status 8 writes it in red at 15dp.
            // Neither one reads <b> tags.
            if (itemStatus != null && itemStatus.intValue() == 9) {
                if (!TextUtils.isEmpty(couponItemVO.amountDescription)) {
                    descView.setText(couponItemVO.amountDescription);
                } else {
                    descView.setText("");
                }
            } else if (itemStatus != null && itemStatus.intValue() == 8) {
                descView.setTextColor(outerWindow().colorRed);
                descView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
                if (!TextUtils.isEmpty(couponItemVO.amountDescription)) {
                    descView.setText(couponItemVO.amountDescription);
                } else {
                    descView.setText("");
                }
            } else {
                descView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
                if (!TextUtils.isEmpty(couponItemVO.amountDescription)) {
                    // Text such as "Save <b>5</b>" gives boldStart 5 and boldEnd 9. The plain text
                    // is "Save 5", and after the shift the span covers [5, 6), which is "5".
                    int boldStart = couponItemVO.amountDescription.indexOf("<b>");
                    int boldEnd = couponItemVO.amountDescription.indexOf("</b>");
                    // The markup is parsed only when both tags are present. Otherwise the raw text
                    // is shown and colored by itemStatus.
                    if (boldStart != -1 && boldEnd != -1) {
                        String plainText = couponItemVO.amountDescription.replace("<b>", "").replace("</b>", "");
                        SpannableString spannableString = new SpannableString(plainText);
                        // removing "<b>" shifts the end of the bold part three characters to the left
                        if (boldStart == 0) {
                            ForegroundColorSpan boldColorSpan = new ForegroundColorSpan(ColorTheme.primaryColor());
                            boldEnd -= 3;
                            // Flag 18 is SPAN_INCLUSIVE_INCLUSIVE.
                            spannableString.setSpan(boldColorSpan, boldStart, boldEnd, 18);
                        } else {
                            ForegroundColorSpan boldColorSpan = new ForegroundColorSpan(ColorTheme.primaryColor());
                            boldEnd -= 3;
                            spannableString.setSpan(boldColorSpan, boldStart, boldEnd, 18);
                            // When the bold part does not start the text, the text before it is
                            // drawn at 13dp in tpp_gray_3, using flag 17
                            // (SPAN_INCLUSIVE_EXCLUSIVE).
                            spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil4.dpToPx(13.0f)), 0, boldStart, 17);
                            spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.tpp_gray_3)), 0, boldStart, 17);
                        }
                        descView.setText(spannableString);
                    } else {
                        descView.setText(couponItemVO.amountDescription);
                        Integer status = couponItemVO.itemStatus;
                        // Status 1 is gray, 5, 6 and 7 are red, and anything else, null included,
                        // uses the normal color.
                        if (status != null && status.intValue() == 1) {
                            descView.setTextColor(outerWindow().colorGray);
                        } else if (status != null && (status.intValue() == 5 || couponItemVO.itemStatus.intValue() == 6
                                || couponItemVO.itemStatus.intValue() == 7)) {
                            descView.setTextColor(outerWindow().colorRed);
                        } else {
                            descView.setTextColor(outerWindow().colorNormal);
                        }
                    }
                } else {
                    descView.setText("");
                }
            }
        }

        @Override
        protected void bindView(ItemViewHolder itemViewHolder) {
            if (InstrumentAPI.support($surgeonFlag, "1")) {
                $surgeonFlag.surgeon$dispatch("1", new Object[]{this, itemViewHolder});
                return;
            }
            TextView textView = (TextView) itemViewHolder.findViewById(R.id.tv_coupon_name);
            TextView textView2 = (TextView) itemViewHolder.findViewById(R.id.tv_coupon_sum);
            IconFontTextView iconFontTextView = (IconFontTextView) itemViewHolder.findViewById(R.id.arrow_down_up);
            LinearLayout linearLayout = (LinearLayout) itemViewHolder.findViewById(R.id.right_zone);
            TextView textView3 = (TextView) itemViewHolder.findViewById(R.id.tv_coupon_desc);
            LinearLayout linearLayout2 = (LinearLayout) itemViewHolder.findViewById(R.id.coupon_container);
            linearLayout2.removeAllViews();
            textView3.setVisibility(View.VISIBLE);
            OptionalWrapper.of(getData()).filter(CouponFilter.COUPON_ITEM).ifPresentOrElse(
                    item -> bindCouponItem(linearLayout2, iconFontTextView, linearLayout, textView, textView2, textView3, item),
                    () -> bindReduceItem(textView, textView3, linearLayout2, iconFontTextView, linearLayout));
        }

        @Override
        public int getLayoutId() {
            if (InstrumentAPI.support($surgeonFlag, "3")) {
                return ((Integer) $surgeonFlag.surgeon$dispatch("3", new Object[]{this})).intValue();
            }
            return R.layout.order_ordering_popupwindow_selector_item_reduce_coupon;
        }

        /**
         * Lets the static helpers and lambdas reach the window that owns this row.
         */
        private OrderingCouponReducePopupWindow925 outerWindow() {
            return OrderingCouponReducePopupWindow925.this;
        }

        @Override
        public void onClick(View view) {
            if (InstrumentAPI.support($surgeonFlag, "2")) {
                $surgeonFlag.surgeon$dispatch("2", new Object[]{this, view});
            } else {
                OrderingCouponReducePopupWindow925.this.recyclerView.getAdapter().notifyDataSetChanged();
            }
        }
    }

    /**
     * Copies the snapshot taken in refreshDialog into the new data; the Boolean argument is not
     * read. The other three update methods work the same way for their groups.
     */
    private void updateCinemaNeedExpanse(CouponItemVO couponItemVO, Boolean bool) {
        couponItemVO.needExpandse = this.cinemaNeedExpanse;
    }

    private void updateGeneralNeedExpanse(CouponItemVO couponItemVO, Boolean bool) {
        couponItemVO.needExpandse = this.generalNeedExpanse;
    }

    private void updatePackageNeedExpanse(CouponItemVO couponItemVO, Boolean bool) {
        couponItemVO.needExpandse = this.couponPackageNeedExpanse;
    }

    private void updateReduceNeedExpanse(ReduceItemVO reduceItemVO, Boolean bool) {
        reduceItemVO.needExpandse = this.reduceNeedExpanse;
    }

    /**
     * Each Integer predicate tests whether selectFlag equals 1. The callers wrap selectFlag in
     * ofNullable, so a null value never reaches these predicates.
     */
    public static boolean isCinemaCouponFlagSet(Integer num) {
        return num.intValue() == 1;
    }

    private static boolean isCinemaCouponSelected(Integer num) {
        return num.intValue() == 1;
    }

    public static boolean isCouponCodeFlagSet(Integer num) {
        return num.intValue() == 1;
    }

    private static boolean isCouponCodeSelected(Integer num) {
        return num.intValue() == 1;
    }

    /**
     * Each Boolean predicate returns the value it is given. In the add methods it passes on the
     * refresh flag, so the saved state is used only during refreshDialog.
     */
    private static boolean isCouponItemSelected(Boolean bool) {
        return bool.booleanValue();
    }

    private static boolean isCouponPackageSelected(Boolean bool) {
        return bool.booleanValue();
    }

    private static boolean isReduceItemSelected(Boolean bool) {
        return bool.booleanValue();
    }

    private static boolean isTrue(Boolean bool) {
        return bool.booleanValue();
    }
}
