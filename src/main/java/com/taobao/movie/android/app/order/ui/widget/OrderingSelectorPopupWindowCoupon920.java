/*
 * Shows a popup in which the user picks at most one cinema coupon and at most one platform coupon
 * for an order, or no coupon at all. The constructor and refreshDialog fill two pairs of slots
 * from coupons whose selectFlag is 1: the committed pair (currentCoupon*) and the tentative pair
 * (tmpCurrentCoupon*). Clicks on AutoSelectItem and CouponItem rows change only the tentative pair
 * and then redraw the list. The finish button compares the two pairs by reference, may show an
 * exclusivity alert, and then passes the tentative pair to the CouponSelected listener through
 * doSelectCoupon. Rows are added in a fixed order (top space, header, add-coupon row, auto-select
 * row, coupons), and setupView depends on that order when it scrolls to the selected coupon.
 * Coupons with selectableStatus 4 appear as exchange offers; tapping one opens a separate dialog
 * instead of selecting it.
 */
package com.taobao.movie.android.app.order.ui.widget;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.moimage.DownloadImgListener;
import com.alibaba.pictures.moimage.MoImageDownloader;
import com.alibaba.pictures.moimage.MoImageLoadException;
import com.taobao.movie.android.app.presenter.schedule.model.ExchangeHappyCoinMo;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.commonui.widget.MoCardTextView;
import com.taobao.movie.android.commonui.widget.MoShadowDrawable;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.integration.order.model.CouponPayTool;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.combolist.recyclerview.RecyclerAdapter;
import com.taobao.movie.combolist.recyclerview.sticky.StickyListAdapter;

import java.util.ArrayList;

import unnamed.AppManager;
import unnamed.BaseCouponItem;
import unnamed.BitmapUtils;
import unnamed.CollectionUtils6;
import unnamed.DisplayHelper;
import unnamed.ExposeTracker2;
import unnamed.ItemViewHolder;
import unnamed.Logger4;
import unnamed.OrderViewHelper;
import unnamed.PageRouter2;
import unnamed.ResourceUtils;
import unnamed.ToastHelper2;
import unnamed.TrackFieldUtil;
import unnamed.UtTracker;
import unnamed.UtTracker2;

/**
 * Also acts as the click listener for the add-coupon row, because each AddTicketItem is given this
 * popup as its listener.
 */
public class OrderingSelectorPopupWindowCoupon920 extends OrderingBasePopupWindow implements View.OnClickListener {
    /**
     * Price text sizes in dp: the cost price starts at 30 and shrinks to 21 when the formatted
     * price is long. PRICE_NUM_SHARNK is also passed to the auto-select check icon through
     * setTextSize(float), which reads the value in sp.
     */
    private static final float PRICE_NUM_SHARNK = 21f;
    private static final float PRICE_NUM_NORMAL = 30f;
    private static final float PRICE_CHAR_NORMAL = 21f;
    /**
     * Receives the final selection in doSelectCoupon and gets onCouponUt for every bound exchange
     * row; while it is null, the finish button does nothing.
     */
    private OrderingSelectorPopupWindowCoupon69.CouponSelected couponSelectedListener;
    private ArrayList<CouponPayTool> couponPayTools;
    private BaseActivity baseActivity;
    /**
     * Check-icon colors, read once in the constructor: red for a ticked row and light gray for an
     * unticked one.
     */
    private int colorSelectNo;
    private int colorSelectYes;
    /**
     * Selection the popup opened with, or the one last received through refreshDialog; the finish
     * button compares it by reference with the tmp pair to decide whether it only needs to
     * dismiss.
     */
    private CouponPayTool currentCouponCinema;
    private CouponPayTool currentCouponPlatform;

    /**
     * 选择好，还没点关闭，缓存下结果，关闭的时候抛出去，如果关闭则不保留
     */
    private CouponPayTool tmpCurrentCouponCinema;
    private CouponPayTool tmpCurrentCouponPlatform;

    /**
     * When true, a tentative coupon with selectableStatus 2 (isUseActivity) or 3
     * (isUseBankActivity) makes the finish button show msg in a confirm alert before committing;
     * an empty msg skips the alert.
     */
    private boolean isUseActivity;
    private boolean isUseBankActivity;
    private String msg;
    private String memberVersion;

    /**
     * Optional second header line; when it is empty, the header shows only the title string.
     */
    private String couponDesc;

    /**
     * Sent as a tracking argument with the add-coupon click, coupon clicks and coupon exposures.
     */
    private String showId;
    /**
     * Copied into the exchange info as memberScore when an exchange coupon is tapped.
     */
    private int mMemberScore;

    /**
     * The context must be a BaseActivity, because it is cast for alerts, page routing and the
     * exchange dialog. Each coupon with selectFlag 1 fills both the committed and the tentative
     * slot for its kind. If several coupons of one kind are flagged, the last one in list order
     * wins, and a coupon that is both a cinema and a platform coupon fills both slots.
     */
    public OrderingSelectorPopupWindowCoupon920(Activity context, PopupWindow.OnDismissListener listener,
                                                ArrayList<CouponPayTool> couponPayTools, String couponDesc,
                                                OrderingSelectorPopupWindowCoupon69.CouponSelected couponSelectedListener,
                                                boolean isUseActivity, boolean isUseBankActivity, String msg, int score,
                                                String memberVersion, String showId) {
        super(context, listener);
        // This cast throws ClassCastException for any Activity that is not a BaseActivity.
        this.baseActivity = (BaseActivity) context;
        this.couponPayTools = couponPayTools;
        this.couponSelectedListener = couponSelectedListener;
        if (!CollectionUtils6.isEmpty(this.couponPayTools)) {
            for (CouponPayTool couponPayTool : this.couponPayTools) {
                if (couponPayTool.selectFlag != null && couponPayTool.selectFlag == 1 && couponPayTool.isCinemaCoupon()) {
                    this.currentCouponCinema = couponPayTool;
                    this.tmpCurrentCouponCinema = couponPayTool;
                }
                if (couponPayTool.selectFlag != null && couponPayTool.selectFlag == 1 && couponPayTool.isPlatformCoupon()) {
                    this.currentCouponPlatform = couponPayTool;
                    this.tmpCurrentCouponPlatform = couponPayTool;
                }
            }
        }
        this.mMemberScore = score;
        this.memberVersion = memberVersion;
        this.needDivider = false;
        this.colorSelectYes = context.getResources().getColor(R.color.tpp_primary_red);
        this.colorSelectNo = context.getResources().getColor(R.color.color_tpp_primary_gray_c8);

        this.couponDesc = couponDesc;

        this.isUseActivity = isUseActivity;
        this.isUseBankActivity = isUseBankActivity;
        this.msg = msg;
        this.showId = showId;
    }

    @Override
    protected int getMaxHeight() {
        return 0;
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        RecyclerAdapter adapter = new StickyListAdapter(context);
        // Adapter positions matter: top space is 0, header 1, add-coupon row 2 and auto-select row
        // 3, so coupon i ends up at position i + 4, which is the offset setupView uses when
        // scrolling.
        adapter.addItem(new TopSpaceBlankItem("", 0, false));
        String title1 = context.getString(R.string.ordering_selector_header_title_coupon_new);
        String desc2 = couponDesc;
        String[] desc;
        // The header gets either one line (the title alone) or two lines with couponDesc below the
        // title.
        if (!TextUtils.isEmpty(desc2)) {
            desc = new String[]{title1, desc2};
        } else {
            desc = new String[]{title1};
        }
        // A header click first runs the inherited click handling and then records a float-cancel
        // event.
        adapter.addItem(new HeaderItem2(desc, 1, true, null, false, false, true) {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                UtTracker2.trackControl("CashcouponFloatCancel");

            }
        });

        // With no coupons, the list ends with the add-coupon row and a 55 dp blank spacer.
        // Otherwise the auto-select row and one CouponItem per coupon follow the add-coupon row.
        if (CollectionUtils6.isEmpty(couponPayTools)) {
            adapter.addItem(new AddTicketItem("", 1, false, this));
            adapter.addItem(new CommonBlankItem(DisplayHelper.instance.dpToPxInt(55.0F), 1, false));
        } else {

            adapter.addItem(new AddTicketItem("", 1, false, this));

            adapter.addItem(new AutoSelectItem(new Object(), 1, false));

            for (int i = 0; i < couponPayTools.size(); i++) {
                adapter.addItem(new CouponItem(couponPayTools.get(i), 1, false));
            }
        }
        return adapter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_ordering_popupwindow_selector_common;
    }

    /**
     * Shared handler for every AddTicketItem. It logs the add-coupon event with couponType "0" and
     * the show id, then opens the bindcoupon page with fromorderpage set to true.
     */
    @Override
    public void onClick(final View v) {
        UtTracker.instance.with(v).controlName("AddNewCouponClick").spm("addnewcoupon.dbutton")
                .addArg("couponType", String.valueOf(0))
                .addArg("show_id", showId)
                .enable(true)
                .send();

        Bundle bundle = new Bundle();
        bundle.putBoolean("fromorderpage", true);
        PageRouter2.openPage(baseActivity, "bindcoupon", bundle);
    }

    /**
     * Replaces the coupon list and refills the slots the same way the constructor does; a kind
     * with no flagged coupon keeps its earlier committed and tentative coupon. It then rebuilds
     * only the rows below the header and calls setupView(null), which scrolls again without
     * binding the finish button a second time.
     */
    public void refreshDialog(ArrayList<CouponPayTool> couponList) {
        this.couponPayTools = couponList;
        if (!CollectionUtils6.isEmpty(this.couponPayTools)) {
            for (CouponPayTool couponPayTool : this.couponPayTools) {
                if (couponPayTool.selectFlag != null && couponPayTool.selectFlag == 1 && couponPayTool.isCinemaCoupon()) {
                    this.currentCouponCinema = couponPayTool;
                    this.tmpCurrentCouponCinema = couponPayTool;
                }
                if (couponPayTool.selectFlag != null && couponPayTool.selectFlag == 1 && couponPayTool.isPlatformCoupon()) {
                    this.currentCouponPlatform = couponPayTool;
                    this.tmpCurrentCouponPlatform = couponPayTool;
                }
            }
        }
        // Rows are rebuilt only when the list view and its adapter already exist; otherwise the
        // new list is just stored in couponPayTools.
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            StickyListAdapter adapter = (StickyListAdapter) recyclerView.getAdapter();
            // The four list-row types are removed and added back in createAdapter's order, so
            // coupons keep the i + 4 position offset while the top space and header stay in place.
            adapter.removeItem(AddTicketItem.class);
            adapter.removeItem(CommonBlankItem.class);
            adapter.removeItem(AutoSelectItem.class);
            adapter.removeItem(CouponItem.class);
            if (CollectionUtils6.isEmpty(couponPayTools)) {
                adapter.addItem(new AddTicketItem("", 1, false, this));
                adapter.addItem(new CommonBlankItem(DisplayHelper.instance.dpToPxInt(55.0F), 1, false));
            } else {
                adapter.addItem(new AddTicketItem("", 1, false, this));
                adapter.addItem(new AutoSelectItem(new Object(), 1, false));
                for (int i = 0; i < couponPayTools.size(); i++) {
                    adapter.addItem(new CouponItem(couponPayTools.get(i), 1, false));
                }
            }
            // A full redraw refreshes every tick, since the ticks come from the refilled tmp pair.
            adapter.notifyDataSetChanged();
            setupView(null);
        }
    }

    @Override
    protected void setupView(View contentView) {
        // refreshDialog 传入 null，此时只重新滚动到选中位置
        if (contentView != null) {
            // The finish button is bound only when a real content view is passed, so a rescroll
            // from refreshDialog does not add a second listener.
            contentView.findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener, a tap does nothing at all, not even dismiss.
                    if (couponSelectedListener != null) {
                        // Reference comparison: when both tentative slots still hold the exact
                        // objects the popup started with, including both being null, the popup
                        // only dismisses and sends no callback.
                        if (currentCouponCinema == tmpCurrentCouponCinema && currentCouponPlatform == tmpCurrentCouponPlatform) {
                            dismiss();
                        } else {
                            // The activity check runs before the bank check, so when both could
                            // apply, only the activity alert is shown. This alert needs
                            // isUseActivity, a tentative coupon of either kind with
                            // selectableStatus 2, and a non-empty msg.
                            if (isUseActivity
                                    && (tmpCurrentCouponCinema != null && tmpCurrentCouponCinema.selectableStatus != null && tmpCurrentCouponCinema.selectableStatus == 2
                                    || tmpCurrentCouponPlatform != null && tmpCurrentCouponPlatform.selectableStatus != null && tmpCurrentCouponPlatform.selectableStatus == 2)
                                    && !TextUtils.isEmpty(msg)) {

                                // Confirm commits with the activity flag set; cancel only logs, so
                                // the popup stays open with its tentative choice unchanged.
                                baseActivity.alert("", msg,
                                        baseActivity.getString(R.string.tpp_confirm), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                doSelectCoupon(true, false);
                                                UtTracker2.trackControl("CouponActivityExclusivePopConfirm");
                                            }
                                        },
                                        baseActivity.getString(R.string.tpp_cancel), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                UtTracker2.trackControl("CouponActivityExclusivePopCancel");
                                            }
                                        });
                            } else if (/**if bank**/isUseBankActivity
                                    && (tmpCurrentCouponCinema != null && tmpCurrentCouponCinema.selectableStatus != null && tmpCurrentCouponCinema.selectableStatus == 3
                                    || tmpCurrentCouponPlatform != null && tmpCurrentCouponPlatform.selectableStatus != null && tmpCurrentCouponPlatform.selectableStatus == 3)
                                    && !TextUtils.isEmpty(msg)/**if bank**/) {

                                // Bank alert, reached when isUseBankActivity is true, either
                                // tentative coupon has selectableStatus 3 and msg is not empty.
                                // Confirm commits with the bank flag set; cancel only logs.
                                baseActivity.alert("", msg,
                                        baseActivity.getString(R.string.tpp_confirm), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                doSelectCoupon(false, true);
                                                UtTracker2.trackControl("CouponBankActivityExclusivePopConfirm");
                                            }
                                        },
                                        baseActivity.getString(R.string.tpp_cancel), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                UtTracker2.trackControl("CouponBankActivityExclusivePopCancel");
                                            }
                                        });
                            } else {
                                // No conflict applies, so the choice is committed at once with
                                // both exclusivity flags false.
                                doSelectCoupon(false, false);
                            }
                        }
                    }
                }
            });
        }
        // 滚动到已选中的券
        try {
            if (!CollectionUtils6.isEmpty(this.couponPayTools)) {
                int x = 0;
                // indexOf returns -1 for a coupon that is no longer in the list, and that value
                // falls into the same <= 0 cases below as a slot that is null.
                if (this.currentCouponCinema != null) {
                    x = this.couponPayTools.indexOf(this.currentCouponCinema);
                }
                int y = 0;
                if (this.currentCouponPlatform != null) {
                    y = this.couponPayTools.indexOf(this.currentCouponPlatform);
                }
                int pos = 0;
                // Scrolls to whichever selected coupon comes first. Example: x = 5, y = 2 gives
                // pos 2 and scrollToPosition(6); x = 0, y = 4 gives pos 4.
                if (x > 0 && y > 0) {
                    pos = x >= y ? y : x;
                } else if (x <= 0 && y > 0) {
                    pos = y;
                } else if (x > 0 && y <= 0) {
                    pos = x;
                }
                // Index 0 never scrolls because that coupon is already the first coupon row;
                // adding 4 skips the four leading rows that createAdapter adds before the coupons.
                if (pos > 0) {
                    recyclerView.scrollToPosition(pos + 4);
                }
            }
        } catch (Exception e) {
            // Any exception during scrolling is logged and swallowed, so a failed scroll does not
            // interrupt setup.
            Logger4.d("OrderingSelectorPopupWindowCoupon69", e);
        }
    }

    /**
     * Dismisses first, then reports the tentative pair. The parameters hide the fields with the
     * same names and tell the listener which exclusivity alert, if any, the user confirmed; the
     * committed pair is not updated here.
     */
    private void doSelectCoupon(boolean isUseActivity, boolean isUseBankActivity) {
        this.dismiss();
        this.couponSelectedListener.onCouponSelected(tmpCurrentCouponCinema, tmpCurrentCouponPlatform, false, isUseActivity,
                isUseBankActivity);
        UtTracker2.trackControl("CashcouponFloatConfirm");
    }

    /**
     * Row that stands for "no coupon chosen"; it is ticked while both tentative slots are null.
     */
    public class AutoSelectItem extends BaseCouponItem<Object> implements View.OnClickListener {

        public AutoSelectItem(Object object, int rePosition, boolean wrap) {
            super(object, rePosition, wrap);
        }

        @Override
        protected void bindView(ItemViewHolder viewHolder) {
            // The row binds this item as its own click listener; the check icon takes the fixed 21
            // size, in sp, before its glyph and color are set.
            viewHolder.rootView.setOnClickListener(this);
            TextView checkIcon = (TextView) viewHolder.findViewById(R.id.ordering_selector_item_check);
            checkIcon.setTextSize(PRICE_NUM_SHARNK);
            if (tmpCurrentCouponCinema == null && tmpCurrentCouponPlatform == null) {
                checkIcon.setText(R.string.icon_font_checked);
                checkIcon.setTextColor(colorSelectYes);
            } else {
                checkIcon.setText(R.string.icon_font_selected_no);
                checkIcon.setTextColor(colorSelectNo);
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.order_ordering_popupwindow_selector_item_one_line;
        }

        /**
         * Works as a toggle. With nothing chosen, it picks the coupons flagged isDefaultBest, and
         * the last flagged coupon of each kind wins. With anything chosen, it clears both slots.
         * If no coupon is default-best, the slots stay null and this row stays ticked.
         */
        @Override
        public void onClick(View v) {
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
            // The whole adapter is redrawn so that every coupon row updates its tick as well.
            recyclerView.getAdapter().notifyDataSetChanged();
            UtTracker2.trackControl("RefuseCashcoupon");
        }
    }

    /**
     * One row per coupon: either a selectable coupon with a tick, or an exchange offer when
     * selectableStatus is 4.
     */
    public class CouponItem extends BaseCouponItem<CouponPayTool> implements View.OnClickListener {

        /**
         * Set again in bindView from selectableStatus: false for 0 and true for 1 to 4. A null or
         * other status keeps the previous value, which starts as true, and onClick reads whatever
         * the last bind left.
         */
        private boolean selectable = true;

        public CouponItem(CouponPayTool couponPayTool, int rePosition, boolean wrap) {
            super(couponPayTool, rePosition, wrap);
        }

        @Override
        public int getLayoutId() {
            return R.layout.common_coupon_exchange_item;
        }

        /**
         * Exchange coupons open the exchange dialog and return without sending the click event.
         * Other selectable coupons toggle the tentative slot for their kind, and unselectable
         * coupons only show their subTitle as a toast.
         */
        @Override
        public void onClick(View v) {
            if (selectable) {
                if (getData() != null && getData().selectableStatus != null && getData().selectableStatus == 4) {

                    // A null happy-coin count becomes -1, and a missing fCodeLabel gives
                    // merchantType 0; type is always 2 for this dialog.
                    ExchangeHappyCoinMo exchangeHappyCoinInfo = new ExchangeHappyCoinMo();
                    exchangeHappyCoinInfo.costPrice = getData().costPrice;
                    exchangeHappyCoinInfo.title = getData().title;
                    exchangeHappyCoinInfo.memberScore = mMemberScore;
                    exchangeHappyCoinInfo.activityHappyCoin = getData().activityHappyCoin != null ? getData().activityHappyCoin : -1;
                    exchangeHappyCoinInfo.oriHappyCoin = getData().oriHappyCoin != null ? getData().oriHappyCoin : -1;
                    exchangeHappyCoinInfo.lotteryMixId = getData().lotteryMixId;
                    exchangeHappyCoinInfo.singleShow = getData().singleShow;
                    exchangeHappyCoinInfo.showName = getData().showName;
                    exchangeHappyCoinInfo.qualificationType = getData().qualificationType;
                    exchangeHappyCoinInfo.fundSource = getData().fundSource;
                    exchangeHappyCoinInfo.applyDimension = getData().applyDimension;
                    exchangeHappyCoinInfo.type = 2;
                    exchangeHappyCoinInfo.merchantType = getData().fCodeLabel != null ? getData().fCodeLabel.merchantType : 0;
                    exchangeHappyCoinInfo.baseScore = getData().baseScore;
                    exchangeHappyCoinInfo.scoreDiscount = getData().scoreDiscount;
                    exchangeHappyCoinInfo.reductionScore = getData().reductionScore;
                    exchangeHappyCoinInfo.scoreDiscountDesc = getData().scoreDiscountDesc;
                    exchangeHappyCoinInfo.memberLevel = getData().memberLevel;

                    OrderVipExchangeCouponDialog.Companion.show(((BaseActivity) context), "8783909", exchangeHappyCoinInfo, OrderVipExchangeCouponDialog.DialogType.ScheduleCoupon.INSTANCE, null);
                    return;
                } else {
                    // Tapping the chosen coupon again clears its slot, and tapping another coupon
                    // replaces it, so each kind holds at most one coupon. A coupon flagged both
                    // cinema and platform toggles both slots.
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
                    // A full redraw is needed so that the coupon ticked earlier in the same kind
                    // loses its tick.
                    recyclerView.getAdapter().notifyDataSetChanged();
                }
            } else {
                CouponPayTool coupon = getData();
                if (coupon != null && !TextUtils.isEmpty(coupon.subTitle)) {
                    ToastHelper2.showToast(0, coupon.subTitle, false);
                }
            }
            // Sent for both selectable and unselectable taps, but never for exchange coupons,
            // which return earlier.
            TrackFieldUtil.addArgAndSend(UtTracker.instance.with(v).controlName("CashcouponClick").spm("cashcoupon.dbutton"),
                    "show_id", showId, true);

        }

        /**
         * Sets visibility, text and colors again on every bind, and the order of the blocks
         * matters: the status block near the end overrides the backgrounds chosen earlier.
         */
        @Override
        protected void bindView(ItemViewHolder viewHolder) {

            // Exposure is tracked on every bind, before the null check on the data.
            ExposeTracker2.create(UtTracker.instance, viewHolder.rootView, "CashcouponExpose", "cashcoupon.dbutton")
                    .withArg("showid", showId)
                    .expose();

            viewHolder.rootView.setOnClickListener(this);
            TextView couponTitle = (TextView) viewHolder.findViewById(R.id.title);
            SimpleDraweeView couponLogo = (SimpleDraweeView) viewHolder.findViewById(R.id.coupon_type_icon);
            TextView couponSubTitle = (TextView) viewHolder.findViewById(R.id.subtitle);
            TextView validDate = (TextView) viewHolder.findViewById(R.id.valid_date);
            View priceV = viewHolder.findViewById(R.id.coupon_price_container);
            TextView costPriceTopText = (TextView) viewHolder.findViewById(R.id.cost_price_pre);
            TextView costPriceText = (TextView) viewHolder.findViewById(R.id.cost_price);
            TextView costPriceBottomText = (TextView) viewHolder.findViewById(R.id.cost_price_suf);
            TextView ticketPriceText = (TextView) viewHolder.findViewById(R.id.coupon_limit_amount);
            TextView ticketNumText = (TextView) viewHolder.findViewById(R.id.coupon_limit_ticketsnum);
            TextView couponMemberTagDes = (TextView) viewHolder.findViewById(R.id.coupon_member_tag_des);
            MoCardTextView validDateTagView = (MoCardTextView) viewHolder.findViewById(R.id.valid_date_tag);

            LinearLayout couponLimitTagContainer = (LinearLayout) viewHolder.findViewById(R.id.coupon_limit_tagview_container);

            MoCardTextView ticketNoTagAndLimitTagView = (MoCardTextView) viewHolder.findViewById(R.id.coupon_item_limit_tagview_overlay);
            MoCardTextView ticketLimitTagView = (MoCardTextView) viewHolder.findViewById(R.id.coupon_item_limit_tagview_coupontype);

            View exchangeZone = viewHolder.findViewById(R.id.exchange_zone);
            TextView exchangeButtonTextView = (TextView) viewHolder.findViewById(R.id.coupon_action_button);
            TextView needIntegral = (TextView) viewHolder.findViewById(R.id.need_integral);
            TextView originIntegral = (TextView) viewHolder.findViewById(R.id.original_integral);

            View selectZone = viewHolder.findViewById(R.id.select_zone);
            IconFontTextView check = (IconFontTextView) viewHolder.findViewById(R.id.selector_item_check);
            TextView couponRestrictText = (TextView) viewHolder.findViewById(R.id.restrict_text);

            CouponPayTool couponPayTool = getData();
            // A row without a coupon keeps its click listener and exposure tracking but shows no
            // coupon content.
            if (couponPayTool == null) {
                return;
            }
            final CouponPayTool coupon = couponPayTool;
            if (!TextUtils.isEmpty(coupon.title)) {
                couponTitle.setText(coupon.title);
            } else {
                couponTitle.setText("");
            }

            // Unusable coupons (status 0) show a grayscale logo. The gray bitmap is cached in
            // AppManager under the logo URL, so later binds skip the download. The downloaded
            // bitmap is first copied to a mutable ARGB_8888 bitmap before toGrayscale, and a
            // failed download leaves the logo view unchanged.
            if (!TextUtils.isEmpty(couponPayTool.logoUrl)) {
                if (couponPayTool.selectableStatus != null && couponPayTool.selectableStatus
                        == 0) {
                    Bitmap grayBmp = AppManager.getInstance().getBitmap(couponPayTool.logoUrl);
                    if (grayBmp != null) {
                        couponLogo.setImageDrawable(new BitmapDrawable(viewHolder.rootView.getResources(), grayBmp));
                    } else {
                        MoImageDownloader.with(context).load(couponPayTool.logoUrl).asBitmap(new DownloadImgListener<Bitmap>() {

                            @Override
                            public void onFail(@NonNull MoImageLoadException e, @Nullable String resourceId) {
                            }

                            @Override
                            public void onDownloaded(@Nullable String resourceId, Bitmap bmp) {
                                Bitmap grayBmp = bmp.copy(Bitmap.Config.ARGB_8888, true);
                                grayBmp = BitmapUtils.toGrayscale(grayBmp);
                                couponLogo.setImageBitmap(grayBmp);
                                AppManager.getInstance().putBitmap(coupon.logoUrl, grayBmp);
                            }

                        });
                    }
                } else {
                    couponLogo.setUrl(couponPayTool.logoUrl);
                }
                couponLogo.setVisibility(View.VISIBLE);
            } else {
                couponLogo.setVisibility(View.GONE);
            }

            // fCodeLabel controls the two threshold texts and the two tags; without it, all four
            // views are hidden.
            if (coupon.fCodeLabel != null) {
                if (!TextUtils.isEmpty(coupon.fCodeLabel.startFee)) {
                    ticketPriceText.setText(coupon.fCodeLabel.startFee);
                    ticketPriceText.setVisibility(View.VISIBLE);
                } else {
                    ticketPriceText.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(coupon.fCodeLabel.startTicket)) {
                    ticketNumText.setText(coupon.fCodeLabel.startTicket);
                    ticketNumText.setVisibility(View.VISIBLE);
                } else {
                    ticketNumText.setVisibility(View.GONE);
                }
                // Tag color is gray for status 0, a separate color when the label is exactly 可叠加,
                // and the subtitle color otherwise. The stroke follows the text color only when
                // the view returns a property.
                if (!TextUtils.isEmpty(coupon.fCodeLabel.complexLabel)) {
                    if (couponPayTool.selectableStatus != null && couponPayTool.selectableStatus
                            == 0) {
                        ticketNoTagAndLimitTagView.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_gray_c8));
                        MoShadowDrawable.Property property = ticketNoTagAndLimitTagView.getProperty();
                        if (property != null) {
                            property.setStrokeColor(ResourceUtils.getColor(R.color.color_tpp_primary_gray_c8));
                            ticketNoTagAndLimitTagView.setProperty(property);
                        }
                    } else if (TextUtils.equals("可叠加", coupon.fCodeLabel.complexLabel)) {
                        ticketNoTagAndLimitTagView.setTextColor(ResourceUtils.getColor(R.color.common_color_1049));
                        MoShadowDrawable.Property property = ticketNoTagAndLimitTagView.getProperty();
                        if (property != null) {
                            property.setStrokeColor(ResourceUtils.getColor(R.color.common_color_1049));
                            ticketNoTagAndLimitTagView.setProperty(property);
                        }
                    } else {
                        ticketNoTagAndLimitTagView.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_subtitle));
                        MoShadowDrawable.Property property = ticketNoTagAndLimitTagView.getProperty();
                        if (property != null) {
                            property.setStrokeColor(ResourceUtils.getColor(R.color.color_tpp_primary_subtitle));
                            ticketNoTagAndLimitTagView.setProperty(property);
                        }
                    }
                    ticketNoTagAndLimitTagView.setText(coupon.fCodeLabel.complexLabel);
                    ticketNoTagAndLimitTagView.setVisibility(View.VISIBLE);
                } else {
                    ticketNoTagAndLimitTagView.setVisibility(View.GONE);
                }
                // The merchant-type tag text comes from target and applyDimension and is grayed
                // for status 0 in the same way.
                String typeDes = coupon.fCodeLabel.getMerchantTypeDes(coupon.target, coupon.applyDimension);
                if (!TextUtils.isEmpty(typeDes)) {
                    if (couponPayTool.selectableStatus != null && couponPayTool.selectableStatus
                            == 0) {
                        ticketLimitTagView.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_gray_c8));
                        MoShadowDrawable.Property property = ticketLimitTagView.getProperty();
                        if (property != null) {
                            property.setStrokeColor(ResourceUtils.getColor(R.color.color_tpp_primary_gray_c8));
                            ticketLimitTagView.setProperty(property);
                        }
                    } else {
                        ticketLimitTagView.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_subtitle));
                        MoShadowDrawable.Property property = ticketLimitTagView.getProperty();
                        if (property != null) {
                            property.setStrokeColor(ResourceUtils.getColor(R.color.color_tpp_primary_subtitle));
                            ticketLimitTagView.setProperty(property);
                        }
                    }
                    ticketLimitTagView.setText(typeDes);
                    ticketLimitTagView.setVisibility(View.VISIBLE);
                } else {
                    ticketLimitTagView.setVisibility(View.GONE);
                }
            } else {
                ticketPriceText.setVisibility(View.GONE);
                ticketNumText.setVisibility(View.GONE);
                ticketLimitTagView.setVisibility(View.GONE);
                ticketNoTagAndLimitTagView.setVisibility(View.GONE);
            }

            OrderViewHelper.setExpireDate(
                    validDate,
                    validDateTagView,
                    viewHolder.rootView.getResources().getString(R.string.coupon_expire_date),
                    coupon.getExpireDate());

            // This runs after the helper, so exchange coupons always hide the date tag the helper
            // may have shown.
            if (coupon.selectableStatus != null && coupon.selectableStatus == 4) {
                validDateTagView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(coupon.tagDesc)) {
                couponMemberTagDes.setVisibility(View.VISIBLE);
                couponMemberTagDes.setText(coupon.tagDesc);
            } else {
                couponMemberTagDes.setVisibility(View.GONE);
            }
            // Set only in the non-exchange branch; the status-1 background choice further down
            // reads it.
            boolean isHighPriceUI = false;
            // Exchange layout: the selection zone is replaced by the exchange zone, prices turn
            // gold, the needed and original happy-coin costs are shown, and onCouponUt fires on
            // every bind of such a row.
            if (couponPayTool.selectableStatus != null && couponPayTool.selectableStatus == 4) {
                selectZone.setVisibility(View.GONE);
                exchangeZone.setVisibility(View.VISIBLE);
                couponSubTitle.setVisibility(View.GONE);

                priceV.setBackgroundResource(R.drawable.coupon_exchange_price_bg);

                costPriceTopText.setTextColor(ResourceUtils.getColor(R.color.common_exchange_gold_color));
                costPriceText.setTextColor(ResourceUtils.getColor(R.color.common_exchange_gold_color));
                costPriceBottomText.setTextColor(ResourceUtils.getColor(R.color.common_exchange_gold_color));

                selectable = true;
                if (couponPayTool.activityHappyCoin != null) {
                    needIntegral.setVisibility(View.VISIBLE);
                    needIntegral.setText(viewHolder.rootView.getContext().getString(R.string.happy_icon_need,
                            couponPayTool.activityHappyCoin));
                } else {
                    needIntegral.setVisibility(View.GONE);
                }
                if (couponPayTool.oriHappyCoin != null) {
                    originIntegral.setVisibility(View.VISIBLE);
                    originIntegral.setText(viewHolder.rootView.getContext().getString(R.string.happy_icon_need,
                            couponPayTool.oriHappyCoin));
                    // The original cost gets strike-through by adding the flag to the existing
                    // paint flags.
                    originIntegral.setPaintFlags(originIntegral.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    originIntegral.setVisibility(View.GONE);
                }
                exchangeButtonTextView.setText(couponPayTool.buttonDesc);
                ticketPriceText.setTextColor(ResourceUtils.getColor(R.color.common_exchange_gold_color));
                ticketNumText.setTextColor(ResourceUtils.getColor(R.color.common_exchange_gold_color));
                couponSelectedListener.onCouponUt(couponPayTool);

            } else {
                selectZone.setVisibility(View.VISIBLE);
                exchangeZone.setVisibility(View.GONE);
                // The tick compares by reference with either tentative slot, so only the exact
                // coupon object that was chosen appears ticked.
                if (tmpCurrentCouponCinema == coupon || tmpCurrentCouponPlatform == coupon) {
                    check.setText(R.string.icon_font_checked);
                    check.setTextColor(colorSelectYes);
                } else {
                    check.setText(R.string.icon_font_selected_no);
                    check.setTextColor(colorSelectNo);
                }
                // Member-coin coupons with status 1 or 2 use the member background and VIP colors;
                // all other coupons use white price text.
                isHighPriceUI = couponPayTool.selectableStatus != null && (couponPayTool.selectableStatus == 1
                        || couponPayTool.selectableStatus == 2) && TextUtils.equals(couponPayTool.fromSource, "memberCoin");
                if (isHighPriceUI) {
                    priceV.setBackgroundResource(R.drawable.common_coupon_bg_member);
                    costPriceText.setTextColor(ResourceUtils.getColor(R.color.color_vip_7));
                    costPriceTopText.setTextColor(ResourceUtils.getColor(R.color.color_vip_7));
                    costPriceBottomText.setTextColor(ResourceUtils.getColor(R.color.color_vip_7));

                    ticketNumText.setTextColor(ResourceUtils.getColor(R.color.color_vip_6));
                    ticketPriceText.setTextColor(ResourceUtils.getColor(R.color.color_vip_6));
                } else {
                    costPriceTopText.setTextColor(ResourceUtils.getColor(R.color.white));
                    costPriceText.setTextColor(ResourceUtils.getColor(R.color.white));
                    costPriceBottomText.setTextColor(ResourceUtils.getColor(R.color.white));
                    ticketPriceText.setTextColor(ResourceUtils.getColor(R.color.white));
                    ticketNumText.setTextColor(ResourceUtils.getColor(R.color.white));
                }
            }
            // Type 3 shows costPrice divided by 10 as a float, for example 85 gives "8.5" and 80
            // gives "8.0", with the suffix view shown and no prefix. costPrice is unboxed in both
            // branches, so it must be non-null.
            if (coupon.qualificationType == 3) {
                costPriceTopText.setVisibility(View.GONE);
                costPriceText.setVisibility(View.VISIBLE);
                costPriceBottomText.setVisibility(View.VISIBLE);
                costPriceText.setText((coupon.costPrice.intValue() / 10f) + "");
            } else {
                costPriceTopText.setVisibility(View.VISIBLE);
                costPriceText.setVisibility(View.VISIBLE);
                costPriceBottomText.setVisibility(View.GONE);
                String price = CollectionUtils6.formatPrice(coupon.costPrice.intValue());
                costPriceText.setText(price);
                // The size is reset to 30 dp before any shrinking, so a reused row does not keep a
                // size shrunk for an earlier price.
                costPriceText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, PRICE_NUM_NORMAL);
                // Type 2 shrinks the price to 21 dp when it is longer than 2 characters; other
                // types shrink it only when it is longer than 4. A 3-character price string
                // therefore stays at 30 dp for type 1 but drops to 21 dp for type 2.
                if (coupon.qualificationType == 2) {
                    if (!TextUtils.isEmpty(price) && price.length() > 2) {
                        costPriceText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, PRICE_CHAR_NORMAL);
                    }
                    // The span over indices 0 to 3 covers the three characters before ¥ at 11 dp,
                    // and 3 to 4 covers ¥ alone at 13 dp.
                    SpannableString ss2 = new SpannableString("减至 ¥");
                    int size1 = 11;  // dp
                    AbsoluteSizeSpan ass1 = new AbsoluteSizeSpan(size1, true);
                    ss2.setSpan(ass1, 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    int size2 = 13; // dp
                    AbsoluteSizeSpan ass2 = new AbsoluteSizeSpan(size2, true);
                    ss2.setSpan(ass2, 3, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    costPriceTopText.setText(ss2);
                } else {
                    if (!TextUtils.isEmpty(price) && price.length() > 4) {
                        costPriceText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, PRICE_NUM_SHARNK);
                    }
                    costPriceTopText.setText("¥");
                }
            }

            // Status decides the background, the subtitle and selectable. Status 0's invalid
            // background overrides the one chosen earlier, while status 4 matches none of these
            // branches and keeps the exchange background.
            if (couponPayTool.selectableStatus != null && couponPayTool.selectableStatus == 0) {
                priceV.setBackgroundResource(R.drawable.product_coupon_left_invalid_bg);

                couponSubTitle.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(coupon.subTitle)) {
                    couponSubTitle.setText(viewHolder.getContext().getResources().getString(R.string.order_coupon_float_tip,
                            coupon.subTitle));
                } else {
                    couponSubTitle.setText("");
                }
                selectable = false;
            } else if (couponPayTool.selectableStatus != null && couponPayTool.selectableStatus == 1) {
                priceV.setBackgroundResource(isHighPriceUI ? R.drawable.common_coupon_bg_member :
                        R.drawable.product_coupon_left_valid_coupon_bg);
                couponSubTitle.setVisibility(View.GONE);
                selectable = true;
            } else if (couponPayTool.selectableStatus != null && (couponPayTool.selectableStatus == 2 || couponPayTool.selectableStatus == 3)) {
                // For status 2 and 3, the member background depends only on fromSource, unlike
                // status 1, which uses isHighPriceUI.
                priceV.setBackgroundResource(TextUtils.equals(couponPayTool.fromSource, "memberCoin") ? R.drawable.common_coupon_bg_member :
                        R.drawable.product_coupon_left_valid_coupon_bg);
                couponSubTitle.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(coupon.subTitle)) {
                    couponSubTitle.setText(viewHolder.getContext().getResources().getString(R.string.order_coupon_float_tip,
                            coupon.subTitle));
                } else {
                    couponSubTitle.setText("");
                }
                selectable = true;
            }
            // Status 0 grays the title and date and shows the subtitle in red; every other status
            // uses the regular title and assist colors.
            if (couponPayTool.selectableStatus != null && couponPayTool.selectableStatus == 0) {
                couponTitle.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_gray_c8));
                couponSubTitle.setTextColor(ResourceUtils.getColor(R.color.tpp_primary_red));
                validDate.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_gray_c8));
            } else {
                couponTitle.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_main_title));
                couponSubTitle.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_assist));
                validDate.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_assist));
            }

            // The restriction line is shown only when restrictDescription is not empty.
            if (!TextUtils.isEmpty(coupon.restrictDescription)) {
                couponRestrictText.setVisibility(View.VISIBLE);
                couponRestrictText.setText(coupon.restrictDescription);
            } else {
                couponRestrictText.setVisibility(View.GONE);
            }
        }
    }
}
