/*
 * A bottom popup lets the user pick one buy-one-get-one coupon from a list of CouponPayTool
 * entries and reports the choice through BogoSelectedListener. The constructor records the
 * preselected coupon, and createAdapter builds rows in a fixed order: a blank spacer, a header, a
 * usage-limit tip, then one CouponItem per coupon. Tapping a CouponItem changes only the pending
 * choice held in tmpCurrentCoupon and its isSelectLocal flag, then redraws every row. The finish
 * button in setupView either just closes the popup or hands the pending choice to the listener.
 * Each method first checks InstrumentAPI for its key and, if supported, passes the call to
 * surgeon$dispatch and skips its own body.
 */
package com.taobao.movie.android.app.order.ui.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.integration.order.model.CouponPayTool;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.android.utils.DateUtils;
import com.taobao.movie.combolist.recyclerview.RecyclerAdapter;
import com.taobao.movie.combolist.recyclerview.sticky.StickyListAdapter;

import java.util.ArrayList;

import unnamed.BaseCouponItem;
import unnamed.ColorTheme;
import unnamed.DensityUtil;
import unnamed.ResourceUtils;
import unnamed.CollectionUtils;
import unnamed.ShapeBuilder;
import unnamed.Logger;
import unnamed.ToastHelper;
import unnamed.ItemViewHolder;

public class OrderingSelectorPopupWindowBogo extends OrderingBasePopupWindow {
    private static transient ISurgeon $surgeonFlag;
    private ArrayList<CouponPayTool> couponPayTools;
    private BogoSelectedListener couponSelectedListener;
    /**
     * Coupon the list arrived with already selected (selectFlag == 1); stays fixed after
     * construction and is compared with tmpCurrentCoupon to tell whether the user changed
     * anything.
     */
    private CouponPayTool currentCoupon;
    private String expiredDateString;
    /**
     * Pending choice while the popup is open. Its isSelectLocal flag, not mere non-null, decides
     * whether it is checked, because tapping it again clears the flag but keeps the reference.
     */
    private CouponPayTool tmpCurrentCoupon;
    private BaseActivity baseActivity;
    /**
     * Check-mark colours resolved once here so bindView does not look them up for every row.
     */
    private int colorSelectYes;
    private int colorSelectNo;
    private String title;
    private String subTitle;
    private String useLimitDesc;

    public OrderingSelectorPopupWindowBogo(Activity activity, PopupWindow.OnDismissListener onDismissListener, ArrayList<CouponPayTool> arrayList, BogoSelectedListener selectedListener, String useLimit, String title, String subTitle) {
        super(activity, onDismissListener);
        this.baseActivity = (BaseActivity) activity;
        this.couponPayTools = arrayList;
        this.couponSelectedListener = selectedListener;
        this.useLimitDesc = useLimit;
        this.title = title;
        this.subTitle = subTitle;
        // With a null or empty list, both selections stay null and nothing is flagged.
        if (!CollectionUtils.isEmpty(arrayList)) {
            // The loop does not break, so if several entries carry selectFlag == 1 the last one
            // wins.
            for (CouponPayTool item : this.couponPayTools) {
                if (item.selectFlag != null && item.selectFlag == 1) {
                    this.currentCoupon = item;
                    tmpCurrentCoupon = currentCoupon;
                }
            }

            if (tmpCurrentCoupon != null) {
                // The flag is set on the caller's own CouponPayTool object, since the list is held
                // by reference, so the check state lives on the shared items.
                tmpCurrentCoupon.isSelectLocal = true;
            }
        }

        needDivider = false;

        colorSelectYes = context.getResources().getColor(R.color.tpp_primary_red);
        colorSelectNo = context.getResources().getColor(R.color.color_tpp_primary_gray_c8);
        expiredDateString = context.getResources().getString(R.string.ordering_selector_expire_date);
    }

    private void doSelectCoupon() {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            $surgeonFlag.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        // Closes before notifying, so the listener runs with the popup already dismissed.
        // tmpCurrentCoupon may be null or unchecked here, and the listener receives it as is.
        dismiss();
        couponSelectedListener.onBogoSelected(tmpCurrentCoupon);
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            return (RecyclerView.Adapter) $surgeonFlag.surgeon$dispatch("3", new Object[]{this});
        }
        // Adapter position = coupon index + 3, because exactly three rows precede the coupons;
        // setupView relies on this offset when scrolling.
        RecyclerAdapter adapter = new StickyListAdapter(context);

        adapter.addItem(new TopSpaceBlankItem("", 0, false));
        // An empty or null title falls back to a fixed default string, and the field itself is
        // overwritten.
        if (TextUtils.isEmpty(title)) {
            title = "星河VIP买一赠一";
        }
        adapter.addItem(new HeaderItem2(new String[]{title}, 1, true, null) {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View v) {
                if (InstrumentAPI.support($surgeonFlag, "1")) {
                    $surgeonFlag.surgeon$dispatch("1", new Object[]{this, v});
                    return;
                }
                super.onClick(v);
            }
        });
        adapter.addItem(new OrderingSelectorPopupWindowBogo.BogoTipItem(useLimitDesc, 1, false));
        for (int i = 0; i < couponPayTools.size(); i++) {
            adapter.addItem(new OrderingSelectorPopupWindowBogo.CouponItem(couponPayTools.get(i), 1, false));
        }

        return adapter;
    }

    @Override
    protected int getLayoutId() {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            return (int) $surgeonFlag.surgeon$dispatch("2", new Object[]{this});
        }
        return R.layout.order_ordering_popupwindow_selector_common;
    }

    @Override
    protected int getMaxHeight() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (int) $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        }
        return 0;
    }

    /**
     * Runs after the adapter exists, since it scrolls recyclerView and wires the finish button
     * found in parentView.
     */
    @Override
    protected void setupView(View view) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this, view});
            return;
        }
        try {
            // Example: a preselected coupon at list index 2 scrolls to adapter position 5. Index 0
            // is already at the top and -1 means not found, so neither scrolls.
            if (!CollectionUtils.isEmpty(couponPayTools) && currentCoupon != null) {
                int targetIndex = couponPayTools.indexOf(currentCoupon);
                if (targetIndex > 0) {
                    recyclerView.scrollToPosition(targetIndex + 3);
                }

            }
        } catch (Exception e) {
            Logger.debug("OrderingSelectorPopupWindowBogo", e);
        }
        parentView.findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener(){
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View v) {
                if (InstrumentAPI.support($surgeonFlag, "1")) {
                    $surgeonFlag.surgeon$dispatch("1", new Object[]{this, v});
                    return;
                }
                // With no listener, tapping finish does nothing and the popup stays open.
                if (couponSelectedListener != null) {
                    // The selection is unchanged only when the pending choice is the same object
                    // as the initial one and is still checked; then the popup closes without a
                    // callback. A different coupon, an unchecked one or no selection at all goes
                    // through doSelectCoupon.
                    if (currentCoupon == tmpCurrentCoupon && tmpCurrentCoupon != null && tmpCurrentCoupon.isSelectLocal) {
                        dismiss();
                    } else {
                        doSelectCoupon();
                    }
                }
            }
        });
    }

    public interface BogoSelectedListener {
        void onBogoSelected(CouponPayTool couponPayTool);
    }

    /**
     * Row for one coupon. Its selectable field is set during bindView, so onClick reflects the
     * state of the last bind.
     */
    public class CouponItem extends BaseCouponItem<CouponPayTool> implements View.OnClickListener {
        private static transient ISurgeon $surgeonFlag;
        private boolean selectable = true;

        public CouponItem(CouponPayTool object, int layoutId, boolean isSticky) {
            super(object, layoutId, isSticky);
        }

        @Override
        protected void bindView(ItemViewHolder holder) {
            if (InstrumentAPI.support($surgeonFlag, "1")) {
                $surgeonFlag.surgeon$dispatch("1", new Object[]{this, holder});
                return;
            }
            // The click listener is attached before the null check, so even an empty row responds.
            // onClick then does nothing because getData() is null.
            holder.itemView.setOnClickListener(this);
            if (data == null) {
                return;
            }
            holder.itemView.setOnClickListener(this);

            TextView nameTextView = (TextView) holder.findViewById(R.id.ordering_selector_item_title);
            TextView descriptionTextView = (TextView) holder.findViewById(R.id.ordering_selector_item_sub_desc);
            TextView disableTextView = (TextView) holder.findViewById(R.id.ordering_selector_item_desc);
            TextView disableTextView2 = (MIconfontTextView) holder.findViewById(R.id.ordering_selector_item_sub_desc_disable);
            TextView checkTextView = (TextView) holder.findViewById(R.id.ordering_selector_item_check);
            if (!TextUtils.isEmpty(data.title)) {
                nameTextView.setText(data.title);
            } else {
                nameTextView.setText("");
            }

            // Only the coupon held in tmpCurrentCoupon can show a check.
            if (tmpCurrentCoupon == getData() && tmpCurrentCoupon != null && tmpCurrentCoupon.isSelectLocal) {
                checkTextView.setText(R.string.icon_font_checked);
                checkTextView.setTextColor(colorSelectYes);
            } else {
                checkTextView.setText(R.string.icon_font_selected_no);
                checkTextView.setTextColor(colorSelectNo);
            }
            // disabledStatus == 1 greys the row and makes taps show a toast instead of selecting.
            // The extra restriction line appears only when restrictDescription is present.
            if (data.disabledStatus != null && data.disabledStatus == 1) {
                int color = holder.getContext().getResources().getColor(R.color.common_text_color13);
                nameTextView.setTextColor(color);
                disableTextView.setTextColor(color);
                descriptionTextView.setTextColor(color);
                disableTextView2.setTextColor(ColorTheme.primaryColor());
                selectable = false;
                if (TextUtils.isEmpty(data.restrictDescription)) {
                    disableTextView2.setVisibility(View.GONE);
                } else {
                    disableTextView2.setVisibility(View.VISIBLE);
                    disableTextView2.setText(holder.getContext().getResources().getString(R.string.order_coupon_float_tip, data.restrictDescription));
                }
            } else {
                nameTextView.setTextColor(0xFF666666);

                int grayColor = R.color.color_tpp_primary_assist;
                disableTextView.setTextColor(ResourceUtils.getColor(grayColor));
                descriptionTextView.setTextColor(ResourceUtils.getColor(grayColor));
                // Reset explicitly because the same item can be rebound after its data changes
                // from disabled to enabled.
                selectable = true;
                disableTextView2.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(data.subTitle)) {
                descriptionTextView.setVisibility(View.GONE);
            } else {
                descriptionTextView.setVisibility(View.VISIBLE);
                descriptionTextView.setText(data.subTitle);
            }

            if (TextUtils.isEmpty(data.expireDate)) {
                disableTextView.setVisibility(View.GONE);
            } else {
                disableTextView.setVisibility(View.VISIBLE);
                // Visibility is decided by the raw expireDate field, while the text is formatted
                // from getExpireDate().
                disableTextView.setText("有效期至:" + DateUtils.formatDate(data.getExpireDate()));
            }

        }

        @Override
        public int getLayoutId() {
            if (InstrumentAPI.support($surgeonFlag, "3")) {
                return (int) $surgeonFlag.surgeon$dispatch("3", new Object[]{this});
            }
            return R.layout.order_ordering_popupwindow_selector_item_two_line2;
        }

        @Override
        public void onClick(View v) {
            if (InstrumentAPI.support($surgeonFlag, "2")) {
                $surgeonFlag.surgeon$dispatch("2", new Object[]{this, v});
                return;
            }
            // Works like a radio group that can also be emptied. Example: with A checked, tapping
            // B clears A and checks B; tapping B again unchecks B but leaves tmpCurrentCoupon
            // pointing at B.
            if (selectable) {
                if (getData() != null) {
                    // The previous pending coupon's flag is cleared first so that at most one item
                    // is flagged; it is skipped when re-tapping the same item so the toggle below
                    // can act on it.
                    if (tmpCurrentCoupon != null && tmpCurrentCoupon != getData()) {
                        tmpCurrentCoupon.isSelectLocal = false;
                    }
                    tmpCurrentCoupon = getData();
                    if (tmpCurrentCoupon != null) {
                        tmpCurrentCoupon.isSelectLocal = !tmpCurrentCoupon.isSelectLocal;
                    }
                    if (recyclerView.getAdapter() != null) {
                        // Rebinds every row, since both the old and the new coupon rows need their
                        // check marks redrawn.
                        recyclerView.getAdapter().notifyDataSetChanged();
                    }
                }
            } else {
                // A disabled row explains itself with its restrictDescription instead of changing
                // the selection.
                ToastHelper.showToast(0, data.restrictDescription, false);
            }
        }
    }

    /**
     * Tip row showing the useLimitDesc text passed to the constructor, with its own layout.
     */
    public class BogoTipItem extends CommonTextItem2 {
        private static transient ISurgeon $surgeonFlag;

        public BogoTipItem(String object, int layoutId, boolean isSticky) {
            super(object, layoutId, isSticky);
        }

        @Override
        public int getLayoutId() {
            if (InstrumentAPI.support($surgeonFlag, "1")) {
                return (int) $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
            }
            return R.layout.order_ordering_popupwindow_bogo_tip_item;
        }

        @Override
        public void onViewCreated(View view) {
            if (InstrumentAPI.support($surgeonFlag, "2")) {
                $surgeonFlag.surgeon$dispatch("2", new Object[]{this, view});
                return;
            }
            // Applies a ShapeBuilder with an 8dp corner radius and the common_text_color59 text
            // colour to the text_content view each time the row's view is created.
            ShapeBuilder.create().radius(DensityUtil.dpToPx(8.0f)).textColor(ResourceUtils.getColor(R.color.common_text_color59)).into(view.findViewById(R.id.text_content));

        }
    }
}
