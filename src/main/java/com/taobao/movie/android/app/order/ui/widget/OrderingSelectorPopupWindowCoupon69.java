/*
 * Shows a popup list of cash coupons for an order and lets the user pick at most one cinema coupon
 * and one platform coupon before confirming. The constructor and refreshDialog set both a
 * committed pair (currentCoupon*) and a working pair (tmpCurrentCoupon*) from coupons whose
 * selectFlag is 1. Row clicks change only the working pair and then call notifyDataSetChanged, so
 * every row redraws its check mark from it. The finish button compares the two pairs: with no
 * change it just dismisses; otherwise it may first show an exclusivity alert, then hands the
 * working pair to the CouponSelected listener through doSelectCoupon. Ticket orders also get an
 * add-coupon row whose click opens the bind-coupon page.
 */
package com.taobao.movie.android.app.order.ui.widget;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.ut.ClickCat;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.integration.order.model.CouponPayTool;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.combolist.recyclerview.RecyclerAdapter;
import com.taobao.movie.combolist.recyclerview.sticky.StickyListAdapter;

import java.util.ArrayList;

import unnamed.BaseCouponItem;
import unnamed.BundleFactory3;
import unnamed.CodeTextFormatter;
import unnamed.CollectionUtils6;
import unnamed.ColorResolver;
import unnamed.DisplayHelper;
import unnamed.ExposeTracker2;
import unnamed.ItemViewHolder;
import unnamed.Logger4;
import unnamed.OrderViewHelper;
import com.taobao.movie.android.app.trade.MoviePageRouter;
import unnamed.ToastHelper2;
import unnamed.UtTracker;
import unnamed.UtTracker2;

/**
 * Implements View.OnClickListener for the add-coupon row: AddTicketItem receives this as its
 * listener in createAdapter and refreshDialog.
 */
public class OrderingSelectorPopupWindowCoupon69 extends OrderingBasePopupWindow implements View.OnClickListener {
    private ArrayList<CouponPayTool> couponPayTools;
    private CouponSelected couponSelectedListener;
    private BaseActivity baseActivity;
    /**
     * The currentCoupon* fields hold the selection as loaded from the coupon data, and the
     * tmpCurrentCoupon* fields start equal to them. Row clicks change only the tmp pair, and
     * comparing the pairs by reference on finish decides whether anything changed. Null means no
     * coupon of that kind is chosen.
     */
    private CouponPayTool currentCouponCinema, tmpCurrentCouponCinema, currentCouponPlatform, tmpCurrentCouponPlatform;
    /**
     * Check-mark colors for selected and unselected rows, resolved once from resources in the
     * constructor.
     */
    private int colorSelectYes, colorSelectNo;
    /**
     * Label passed with each coupon's expire date to OrderViewHelper.bindValidityHtml.
     */
    private String expiredDateString;
    private String couponDesc;
    /**
     * Either sale flag switches the popup to its sale layout, with no add-coupon row, and makes
     * refreshDialog a no-op. isSaleCoupon also picks the Sale* tracking event names.
     */
    private boolean isSaleCoupon;
    private boolean isSalePage;
    /**
     * Enable the finish-button confirmation alerts for working coupons with selectableStatus 2
     * (activity) and 3 (bank activity) respectively.
     */
    private boolean isUseActivity;
    private boolean isUseBankActivity;
    /**
     * Text for those alerts; when it is empty no alert is shown and the selection is applied
     * directly.
     */
    private String msg;
    /**
     * Attached to exposure and click tracking; may be null, as the shorter constructor passes it.
     */
    private String showId;

    /**
     * Delegates with isUseBankActivity false and showId null.
     */
    public OrderingSelectorPopupWindowCoupon69(Activity context, PopupWindow.OnDismissListener parent, ArrayList<CouponPayTool> couponPayTools, String desc, CouponSelected item, boolean isSale, boolean isSalePage,boolean isUseActivity,String msg){
        this(context,parent, couponPayTools, desc, item, isSale, isSalePage, isUseActivity, false, msg, null);
    }
    public OrderingSelectorPopupWindowCoupon69(Activity context, PopupWindow.OnDismissListener parent, ArrayList<CouponPayTool> couponPayTools, String desc, CouponSelected item, boolean isSale, boolean isSalePage, boolean isUseActivity,
                                               boolean isUseBankActivity, String msg, String showId) {
        super(context, parent);
        baseActivity = (BaseActivity) context;

        this.couponPayTools = couponPayTools;
        this.couponSelectedListener = item;
        // If several coupons of one kind carry selectFlag 1, the last one in list order wins. A
        // coupon for which both isCinemaCoupon and isPlatformCoupon hold fills both slots.
        if (!CollectionUtils6.isEmpty(this.couponPayTools)) {
            for (CouponPayTool couponPayTool : this.couponPayTools) {
                if (couponPayTool.selectFlag != null && couponPayTool.selectFlag == 1 && couponPayTool.isCinemaCoupon()) {
                    currentCouponCinema = couponPayTool;
                    tmpCurrentCouponCinema = couponPayTool;
                }
                if (couponPayTool.selectFlag != null && couponPayTool.selectFlag == 1 && couponPayTool.isPlatformCoupon()) {
                    currentCouponPlatform = couponPayTool;
                    tmpCurrentCouponPlatform = couponPayTool;
                }
            }
        }

        needDivider = false;
        colorSelectYes = context.getResources().getColor(R.color.tpp_primary_red);
        colorSelectNo = context.getResources().getColor(R.color.color_tpp_primary_gray_c8);
        expiredDateString = context.getResources().getString(R.string.ordering_selector_expire_date);

        couponDesc = desc;
        isSaleCoupon = isSale;
        this.isSalePage = isSalePage;
        this.isUseActivity = isUseActivity;
        this.isUseBankActivity = isUseBankActivity;
        this.msg = msg;
        this.showId = showId;
    }

    /**
     * Read by CouponFloatItem to choose its tracking event name.
     */
    boolean isSaleCoupon() {
        return isSaleCoupon;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_ordering_popupwindow_selector_common;
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        // Rows built here are a top blank, the header, then, depending on order type, an
        // add-coupon row, the no-coupon row and one CouponItem per coupon in list order.
        // refreshDialog rebuilds the rows after the header in the same order.
        RecyclerAdapter adapter = new StickyListAdapter(context);

        adapter.addItem(new TopSpaceBlankItem("", 0, false));

        // The header shows one title, or two when couponDesc is non-empty: the fixed title
        // followed by the description.
        String[] titles = new String[1];
        titles[0] = context.getString(R.string.ordering_selector_header_title_coupon_new);
        if (!TextUtils.isEmpty(couponDesc)) {
            titles = new String[]{context.getString(R.string.ordering_selector_header_title_coupon_new), couponDesc};
        }

        adapter.addItem(new CouponFloatItem(this, titles, 1, true, null, false, false, true));

        // Ticket orders always get the add-coupon row. With no coupons, a 55dp blank follows it
        // instead of the no-coupon and coupon rows.
        if (!isSalePage && !isSaleCoupon) {
            if (CollectionUtils6.isEmpty(couponPayTools)) {
                adapter.addItem(new AddTicketItem("", 1, false, this));
                adapter.addItem(new CommonBlankItem(DisplayHelper.instance.dpToPxInt(55 * 1f), 1, false));
            } else {
                adapter.addItem(new AddTicketItem("", 1, false, this));
                adapter.addItem(new NoCouponItem(new Object(), 1, false));

                for (int i = 0; i < couponPayTools.size(); i++) {
                    adapter.addItem(new CouponItem(couponPayTools.get(i), 1, false));
                }
            }
        } else {
            // Sale popups have no add-coupon row, and an empty list shows only a text tip.
            if (CollectionUtils6.isEmpty(couponPayTools)) {
                adapter.addItem(new TextTipItem(context.getString(R.string.ordering_selector_no_available_coupon), 1, false));
            } else {
                adapter.addItem(new NoCouponItem(new Object(), 1, false));

                for (int i = 0; i < couponPayTools.size(); i++) {
                    adapter.addItem(new CouponItem(couponPayTools.get(i), 1, false));
                }
            }
        }

        return adapter;
    }

    /**
     * Row meaning no coupon. It shows checked exactly when both working slots are null, and its
     * click toggles between clearing both slots and restoring the default-best coupons.
     */
    public class NoCouponItem extends BaseCouponItem<Object> implements View.OnClickListener {
        public NoCouponItem(Object item, int type, boolean needBlankLine) {
            super(item, type, needBlankLine);
        }

        @Override
        protected void bindView(ItemViewHolder holder) {
            holder.rootView.setOnClickListener(this);
            TextView checkView = (TextView) holder.findViewById(R.id.ordering_selector_item_check);
            checkView.setTextSize(21);
            if (tmpCurrentCouponCinema == null && tmpCurrentCouponPlatform == null) {
                checkView.setText(R.string.icon_font_checked);
                checkView.setTextColor(colorSelectYes);
            } else {
                checkView.setText(R.string.icon_font_selected_no);
                checkView.setTextColor(colorSelectNo);
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.order_ordering_popupwindow_selector_item_one_line;
        }

        @Override
        public void onClick(View v) {
            // With nothing selected, a click picks the coupons marked isDefaultBest, one per kind,
            // with the last match winning. If none is marked, both slots stay null and the row
            // stays checked. With anything selected, a click clears both slots.
            if (tmpCurrentCouponCinema == null && tmpCurrentCouponPlatform == null) {
                if (!CollectionUtils6.isEmpty(couponPayTools)) {
                    for (CouponPayTool couponPayTool : couponPayTools) {
                        if (couponPayTool.isDefaultBest() && couponPayTool.isCinemaCoupon()) {
                            tmpCurrentCouponCinema = couponPayTool;
                        }
                        if (couponPayTool.isDefaultBest() && couponPayTool.isPlatformCoupon()) {
                            tmpCurrentCouponPlatform = couponPayTool;
                        }
                    }
                }
            } else {
                tmpCurrentCouponCinema = null;
                tmpCurrentCouponPlatform = null;
            }
            // Rebinds every row so each check mark reflects the new working pair.
            recyclerView.getAdapter().notifyDataSetChanged();

            if (isSaleCoupon) {
                UtTracker2.click("SaleRefuseCashcoupon");
            } else {
                UtTracker2.click("RefuseCashcoupon");
            }
        }
    }

    /**
     * Row for one coupon. selectable is recomputed in bindView from selectableStatus and decides
     * in onClick whether a click toggles the coupon or only shows a toast.
     */
    public class CouponItem extends BaseCouponItem<CouponPayTool> implements View.OnClickListener {
        private boolean selectable = true;

        public CouponItem(CouponPayTool item, int type, boolean needBlankLine) {
            super(item, type, needBlankLine);
        }

        @Override
        protected void bindView(ItemViewHolder holder) {
            holder.rootView.setOnClickListener(this);
            // Registers the exposure on every bind, tagged with showId.
            ExposeTracker2.expose(UtTracker.instance, holder.rootView, "CashcouponExpose", "cashcoupon.dbutton").s("showid", showId).k();

            TextView titleView = (TextView) holder.findViewById(R.id.ordering_selector_item_title);
            TextView descView = (TextView) holder.findViewById(R.id.ordering_selector_item_desc);
            TextView limitDescView = (TextView) holder.findViewById(R.id.ordering_selector_item_limitdesc);
            TextView subDescView = (TextView) holder.findViewById(R.id.ordering_selector_item_sub_desc);
            TextView subDescDisableView = (TextView) holder.findViewById(R.id.ordering_selector_item_sub_desc_disable);
            TextView checkView = (TextView) holder.findViewById(R.id.ordering_selector_item_check);
            CouponPayTool coupon = getData();
            // With no data the row keeps its click listener, but its views stay as a previous
            // binding left them.
            if (coupon == null) {
                return;
            }

            if (!TextUtils.isEmpty(coupon.title)) {
                titleView.setText(coupon.title);
            } else {
                titleView.setText("");
            }

            // Reference comparison: the row is checked when its coupon is held in either working
            // slot.
            if (tmpCurrentCouponCinema == coupon || tmpCurrentCouponPlatform == coupon) {
                checkView.setText(R.string.icon_font_checked);
                checkView.setTextColor(colorSelectYes);
            } else {
                checkView.setText(R.string.icon_font_selected_no);
                checkView.setTextColor(colorSelectNo);
            }

            OrderViewHelper.bindValidityHtml(descView, expiredDateString, coupon.getExpireDate());

            // selectableStatus 0 means greyed out and not selectable. The disabled line shows
            // subTitle through the order_coupon_float_tip format, or hides when subTitle is empty.
            if (coupon.selectableStatus != null && coupon.selectableStatus == 0) {
                int textColor = holder.getContext().getResources().getColor(R.color.common_text_color13);
                titleView.setTextColor(textColor);
                descView.setTextColor(textColor);
                subDescView.setTextColor(textColor);
                subDescDisableView.setTextColor(holder.getContext().getResources().getColor(R.color.common_text_color40));

                selectable = false;

                subDescDisableView.setVisibility(View.VISIBLE);
                subDescView.setVisibility(View.GONE);
                limitDescView.setVisibility(View.GONE);

                 if (!TextUtils.isEmpty(coupon.subTitle)) {
                    subDescDisableView.setText(holder.getContext().getResources().getString(R.string.order_coupon_float_tip, coupon.subTitle));
                } else {
                    subDescDisableView.setVisibility(View.GONE);
                }
            } else if (coupon.selectableStatus != null && coupon.selectableStatus == 1) {
                titleView.setTextColor(0xFF666666);
                descView.setTextColor(ColorResolver.instance.getColor(R.color.color_tpp_primary_assist));
                subDescView.setTextColor(ColorResolver.instance.getColor(R.color.color_tpp_primary_assist));

                selectable = true;

                subDescDisableView.setVisibility(View.GONE);
                subDescView.setVisibility(View.VISIBLE);
                limitDescView.setVisibility(View.GONE);

                if (!TextUtils.isEmpty(coupon.restrictDescription) && isTicketOrder()) {
                    if (!TextUtils.isEmpty(coupon.subTitle)){
                        CodeTextFormatter.appendAndSetText(new StringBuilder(coupon.subTitle).append(" | "), coupon.restrictDescription, subDescView);
                    }else {
                        subDescView.setText(coupon.restrictDescription);
                    }
                } else if (!TextUtils.isEmpty(coupon.subTitle)) {
                    subDescView.setText(coupon.subTitle);
                } else {
                    subDescView.setVisibility(View.GONE);
                }
            } else if (coupon.selectableStatus != null && (coupon.selectableStatus == 2 || coupon.selectableStatus == 3)) {
                titleView.setTextColor(0xFF666666);
                descView.setTextColor(ColorResolver.instance.getColor(R.color.color_tpp_primary_assist));
                subDescView.setTextColor(ColorResolver.instance.getColor(R.color.color_tpp_primary_assist));
                subDescDisableView.setTextColor(holder.getContext().getResources().getColor(R.color.common_text_color3));

                selectable = true;

                subDescDisableView.setVisibility(View.VISIBLE);
                subDescView.setVisibility(View.GONE);

                if (!TextUtils.isEmpty(coupon.restrictDescription) && isTicketOrder()) {
                    limitDescView.setVisibility(View.VISIBLE);
                    limitDescView.setText(coupon.restrictDescription);
                } else {
                    limitDescView.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(coupon.subTitle)) {
                    subDescDisableView.setText(holder.getContext().getResources().getString(R.string.order_coupon_float_tip, coupon.subTitle));
                } else {
                    subDescDisableView.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.order_ordering_popupwindow_selector_item_two_line;
        }

        @Override
        public void onClick(View v) {
            // A selectable click toggles the coupon in the slot for its kind. Clicking the checked
            // cinema coupon clears that slot, while clicking another cinema coupon replaces it. A
            // coupon of both kinds toggles both slots.
            if (selectable) {
                if (getData() != null && getData().isCinemaCoupon()) {
                    if (tmpCurrentCouponCinema == getData()) {
                        tmpCurrentCouponCinema = null;
                    } else {
                        tmpCurrentCouponCinema = getData();
                    }
                }

                if (getData() != null && getData().isPlatformCoupon()) {
                    if (tmpCurrentCouponPlatform == getData()) {
                        tmpCurrentCouponPlatform = null;
                    } else {
                        tmpCurrentCouponPlatform = getData();
                    }
                }

                recyclerView.getAdapter().notifyDataSetChanged();
            } else {
                // Unselectable rows only explain themselves, by toasting subTitle when present.
                CouponPayTool coupon = getData();
                if (coupon != null && !TextUtils.isEmpty(coupon.subTitle)) {
                    ToastHelper2.show(0, coupon.subTitle, false);
                }
            }

            // Tracking runs on every click, selectable or not.
            if (isSaleCoupon) {
                UtTracker2.click("SaleCashcouponClick");
            } else {
                UtTracker cat = UtTracker.instance.click(v)
                        .o("CashcouponClick")
                        .A("cashcoupon.dbutton")
                        .u(true);
                // show_id is added only when a showId was given.
                if (showId != null) {
                    cat.w("show_id", showId);
                }
                cat.n();
            }
        }
    }

    @Override
    protected int getMaxHeight() {
        return 0;
    }

    /**
     * Click on the add-coupon row: tracks it and opens the bindcoupon page with fromorderpage set
     * to true.
     */
    @Override
    public void onClick(View v) {
        UtTracker2.pageClick("Page_MVOrderPay", "AddNewCouponClick", "couponType", String.valueOf(0));
        Bundle bundle = BundleFactory3.createBooleanBundle("fromorderpage", true);
        MoviePageRouter.openPage(baseActivity, "bindcoupon", bundle);
    }

    /**
     * Rescans a new coupon list and rebuilds the rows after the header. It acts only for ticket
     * orders; sale popups return unchanged.
     */
    public void refreshDialog(ArrayList<CouponPayTool> couponPayTools) {
        if (isSalePage || isSaleCoupon) {
            return;
        }
        this.couponPayTools = couponPayTools;

        // Slots are overwritten only by coupons flagged selectFlag 1. A kind with no flagged
        // coupon in the new list keeps its previous current and working values.
        if (!CollectionUtils6.isEmpty(this.couponPayTools)) {
            for (CouponPayTool couponPayTool : this.couponPayTools) {
                if (couponPayTool.selectFlag != null && couponPayTool.selectFlag == 1 && couponPayTool.isCinemaCoupon()) {
                    currentCouponCinema = couponPayTool;
                    tmpCurrentCouponCinema = couponPayTool;
                }
                if (couponPayTool.selectFlag != null && couponPayTool.selectFlag == 1 && couponPayTool.isPlatformCoupon()) {
                    currentCouponPlatform = couponPayTool;
                    tmpCurrentCouponPlatform = couponPayTool;
                }

            }
        }

        // Without the RecyclerView or its adapter, only the fields change here.
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            StickyListAdapter adapter = (StickyListAdapter) recyclerView.getAdapter();
            // Removes every row of these four classes, leaving the top blank and header in place,
            // then re-adds them as createAdapter does for ticket orders.
            adapter.removeItem(AddTicketItem.class);
            adapter.removeItem(CommonBlankItem.class);
            adapter.removeItem(NoCouponItem.class);
            adapter.removeItem(CouponItem.class);

            if (CollectionUtils6.isEmpty(this.couponPayTools)) {
                adapter.addItem(new AddTicketItem("", 1, false, this));
                adapter.addItem(new CommonBlankItem(DisplayHelper.instance.dpToPxInt(55 * 1f), 1, false));
            } else {
                adapter.addItem(new AddTicketItem("", 1, false, this));
                adapter.addItem(new NoCouponItem(new Object(), 1, false));

                for (int i = 0; i < this.couponPayTools.size(); i++) {
                    adapter.addItem(new CouponItem(this.couponPayTools.get(i), 1, false));
                }
            }
            adapter.notifyDataSetChanged();

            // A null view skips rebinding the finish button and only reruns the scroll to the
            // committed coupon.
            setupView(null);
        }
    }

    @Override
    protected void setupView(View contentView) {
        // The finish listener is attached only when a content view is given; refreshDialog passes
        // null.
        if (contentView != null) {
            contentView.findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener the finish button does nothing, not even dismiss.
                    if (couponSelectedListener != null) {
                        // Compares the committed and working pairs by reference; if neither slot
                        // changed, the popup just closes.
                        if (currentCouponCinema != tmpCurrentCouponCinema || currentCouponPlatform != tmpCurrentCouponPlatform) {
                            // The activity alert needs isUseActivity, a non-empty msg and a
                            // working coupon with selectableStatus 2. Confirm applies the
                            // selection with isUseActivity true. Cancel only tracks, so the popup
                            // and the working pair stay as they were.
                            if (isUseActivity && ((tmpCurrentCouponCinema != null && tmpCurrentCouponCinema.selectableStatus != null && tmpCurrentCouponCinema.selectableStatus == 2)
                                    || (tmpCurrentCouponPlatform != null && tmpCurrentCouponPlatform.selectableStatus != null && tmpCurrentCouponPlatform.selectableStatus == 2))
                                    && !TextUtils.isEmpty(msg)) {
                                baseActivity.alert("", msg, baseActivity.getString(R.string.tpp_confirm), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        doSelectCoupon(true, false);

                                        if (isSalePage) {
                                            UtTracker2.click("SaleCouponActivityExclusivePopConfirm");
                                        } else {
                                            UtTracker2.click("CouponActivityExclusivePopConfirm");
                                        }
                                    }
                                }, baseActivity.getString(R.string.tpp_cancel), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (isSalePage) {
                                            UtTracker2.click("SaleCouponActivityExclusivePopCancel");
                                        } else {
                                            UtTracker2.click("CouponActivityExclusivePopCancel");
                                        }
                                    }
                                });
                            } else if (isUseBankActivity && ((tmpCurrentCouponCinema != null && tmpCurrentCouponCinema.selectableStatus != null && tmpCurrentCouponCinema.selectableStatus == 3)
                                    || (tmpCurrentCouponPlatform != null && tmpCurrentCouponPlatform.selectableStatus != null && tmpCurrentCouponPlatform.selectableStatus == 3))
                                    && !TextUtils.isEmpty(msg)) {
                                // The bank alert follows the same pattern for status 3 when
                                // isUseBankActivity is set, confirming with isUseBankActivity
                                // true. The activity check runs first, so a pair holding statuses
                                // 2 and 3 with both flags set gets only the activity alert.
                                baseActivity.alert("", msg, baseActivity.getString(R.string.tpp_confirm), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        doSelectCoupon(false, true);

                                        if (!isSalePage) {
                                            UtTracker2.click("CouponBankActivityExclusivePopConfirm");
                                        }
                                    }
                                }, baseActivity.getString(R.string.tpp_cancel), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (!isSalePage) {
                                            UtTracker2.click("CouponBankActivityExclusivePopCancel");
                                        }
                                    }
                                });
                            } else {
                                // No alert applies, so the selection goes through with both flags
                                // false.
                                doSelectCoupon(false, false);
                            }
                        } else {
                            //直接关闭
                            dismiss();
                        }
                    }
                }
            });
        }

        // Scrolls toward the earlier of the two committed coupons. indexOf gives -1 for a missing
        // coupon, and index 0 counts the same, leaving finalIndex 0 and no scroll. For example,
        // cinema at index 3 and platform at 5 give finalIndex 3 and scrollToPosition(4).
        try {
            if (!CollectionUtils6.isEmpty(couponPayTools)) {
                int indexCinema = 0, indexPlatform = 0, finalIndex = 0;
                if (currentCouponCinema != null) {
                    indexCinema = couponPayTools.indexOf(currentCouponCinema);
                }
                if (currentCouponPlatform != null) {
                    indexPlatform = couponPayTools.indexOf(currentCouponPlatform);
                }

                if (indexCinema > 0 && indexPlatform > 0) {
                    finalIndex = indexCinema > indexPlatform ? indexPlatform : indexCinema;
                } else if (indexCinema > 0) {
                    finalIndex = indexCinema;
                } else if (indexPlatform > 0) {
                    finalIndex = indexPlatform;
                }

                if (finalIndex > 0) {
                    recyclerView.scrollToPosition(finalIndex + 1);
                }
            }
        } catch (Exception e) {
            // Any exception from the lookup or the scroll is only logged.
            Logger4.d("OrderingSelectorPopupWindowCoupon69", e);
        }
    }

    /**
     * The parameters shadow the fields of the same name, so the listener receives the flags chosen
     * by the finish handler. The popup is dismissed before the listener runs, and the working pair
     * is passed even when a slot is null.
     */
    private void doSelectCoupon(boolean isUseActivity, boolean isUseBankActivity) {
        dismiss();
        couponSelectedListener.onCouponSelected(tmpCurrentCouponCinema, tmpCurrentCouponPlatform, isSaleCoupon, isUseActivity, isUseBankActivity);

        if (isSaleCoupon) {
            UtTracker2.click("SaleCashcouponFloatConfirm");
        } else {
            UtTracker2.click("CashcouponFloatConfirm");
        }
    }

    /**
     * Ticket orders are those neither on a sale page nor using sale coupons; only they show
     * restriction descriptions.
     */
    private boolean isTicketOrder() {
        return !isSalePage && !isSaleCoupon;
    }

    public interface CouponSelected {
        /**
         * Receives the working cinema and platform coupons, either of which may be null, plus the
         * sale and exclusivity flags.
         */
        void onCouponSelected(CouponPayTool couponCinemaItem, CouponPayTool couponPlatformItem, boolean isSaleCoupon, boolean isUseActivity, boolean isUseBankActivity);

        void onCouponUt925(CouponPayTool item, int category_index, int category_length, int couponLength, boolean isUserChoose);

        void exchangeClickUt(CouponPayTool item);

        void onCouponUt(CouponPayTool item);
    }
}
