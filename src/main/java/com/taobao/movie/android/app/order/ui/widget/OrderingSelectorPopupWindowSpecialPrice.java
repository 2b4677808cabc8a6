/*
 * Shows a popup with two choices for a special-price activity, with data 0 for not taking part and
 * 1 for taking part, and reports the user's choice to a listener. The constructor seeds both the
 * applied flag (currentFlag) and the pending flag (userClickFlag) from reduceItemVO.useFlag.
 * Tapping an option row changes only the pending flag and redraws the list so the check marks
 * follow it. The finish button calls the listener only when the pending flag differs from the
 * applied one, then dismisses the popup.
 */
package com.taobao.movie.android.app.order.ui.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.integration.order.model.ReduceItemVO;
import com.taobao.movie.android.integration.order.model.ReducePayTool;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.combolist.recyclerview.RecyclerAdapter;
import com.taobao.movie.combolist.recyclerview.sticky.StickyListAdapter;
import com.ut.mini.exposure.TrackerFrameLayout;

import unnamed.BaseCouponItem;
import unnamed.ColorTheme;
import unnamed.CollectionUtil;
import unnamed.ColorResolver;
import unnamed.DensityUtils;
import unnamed.ItemViewHolder;

public class OrderingSelectorPopupWindowSpecialPrice extends OrderingBasePopupWindow {

    private SpecialPriceSelectedListener specialPriceSelectedListener;
    private BaseActivity baseActivity;
    private ReduceItemVO reduceItemVO;
    private boolean isUseBankAcyivity;
    /**
     * Flag already in effect when the popup opens, either the VO's useFlag or 0 when the VO or its
     * flag is null; it is never changed afterwards.
     */
    private int currentFlag;
    private int colorSelectNo;
    private int colorSelectYes;

    /**
     * Pending choice, 0 or 1. Row taps set it and bindView reads it to decide which row shows the
     * checked icon.
     */
    private int userClickFlag;

    @Override
    protected int getMaxHeight() {
        return 0 ;
    }

    public OrderingSelectorPopupWindowSpecialPrice(Activity activity, PopupWindow.OnDismissListener onDismissListener, ReduceItemVO reduceItemVO,
                                                   SpecialPriceSelectedListener specialPriceSelectedListener, boolean isUseBankAcyivity) {
        super(activity, onDismissListener);
        // The activity must be a BaseActivity or this cast throws ClassCastException.
        this.baseActivity = (BaseActivity) activity;
        this.specialPriceSelectedListener = specialPriceSelectedListener;
        this.reduceItemVO = reduceItemVO;
        this.isUseBankAcyivity = isUseBankAcyivity;
        // The null check on useFlag avoids the NullPointerException that unboxing a null Integer
        // would throw.
        if (reduceItemVO != null && reduceItemVO.useFlag != null) {
            currentFlag = reduceItemVO.useFlag;
        }
        else {
            currentFlag = 0;
        }
        // Starting equal to currentFlag means pressing finish without any tap reports nothing.
        userClickFlag = currentFlag;
        this.needDivider = false;
        colorSelectYes = ColorTheme.primaryColor();
        colorSelectNo = context.getResources().getColor(R.color.color_tpp_primary_gray_c8);
    }

    /**
     * Passes the chosen flag together with the bank-activity flag from construction; with a null
     * listener the choice is dropped.
     */
    private void doSelectSpecialPrice(int flag) {
        if (specialPriceSelectedListener != null) {
            specialPriceSelectedListener.onSpecialPriceSelected(flag, isUseBankAcyivity);
        }
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        // Items in order are a blank spacer, the title header, a tip line, then the two options,
        // whose data values 0 and 1 match the flag values compared in setupView.
        RecyclerAdapter recyclerAdapter = new StickyListAdapter(context);
        recyclerAdapter.addItem(new TopSpaceBlankItem("", 0, false));
        recyclerAdapter.addItem(new HeaderItem2(new String[]{context.getString(R.string.ordering_selector_block_special_price_title)}, 1, true, null, false, false, true) {
            @Override
            public void onClick(View v) {
                super.onClick(v);
            }
        });
        recyclerAdapter.addItem(new OrderingBasePopupWindow.PromotionItem(ColorResolver.getString(R.string.ordering_selector_block_special_price_pop_tip), 1, false, false));
        recyclerAdapter.addItem(new SpecialPriceItem(0, 1, false));
        recyclerAdapter.addItem(new SpecialPriceItem(1, 1, false));
        return recyclerAdapter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_ordering_popupwindow_selector_common;
    }

    @Override
    public void setContentView(View contentView) {
        if (contentView == null)
            return;
        // The inflated content is wrapped in a TrackerFrameLayout, so the popup's root view is the
        // wrapper. A null contentView returns early and leaves the content unset.
        FrameLayout frameLayout = new TrackerFrameLayout(contentView.getContext());
        frameLayout.addView(contentView);
        super.setContentView(frameLayout);
    }

    @Override
    protected void setupView(View contentView) {
        contentView.findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: useFlag is 1, the user taps option 0 and then finish; 0 != 1, so the
                // listener receives 0. If the user taps option 1 again before finish, 1 == 1 and
                // no call is made. The popup is dismissed in both cases.
                if (userClickFlag != currentFlag) {
                    doSelectSpecialPrice(userClickFlag);
                }
                dismiss();
            }
        });
    }

    public interface SpecialPriceSelectedListener {
        void onSpecialPriceSelected(int isSelect, boolean isUserBankActivity);
    }


    /**
     * One selectable option row; its Integer data, 0 or 1, picks the title, the check state and
     * whether the reduce list is shown.
     */
    public class SpecialPriceItem extends BaseCouponItem<Integer> implements View.OnClickListener {


        SpecialPriceItem(Integer data, int spanCount, boolean hasTopSpace) {
            super(data, spanCount, hasTopSpace);
        }

        @Override
        public int getLayoutId() {
            return R.layout.order_ordering_popupwindow_selector_item_reduce;
        }


        @Override
        public void onViewCreated(View itemView) {
            // the first option gets extra space above it
            if (data==0){
                // Adds 20dp to whatever top margin the layout already gives rl_root. The cast
                // needs rl_root's parent to be a LinearLayout.
                View rl = itemView.findViewById(R.id.rl_root);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rl.getLayoutParams();
                params.topMargin+= DensityUtils.dp2px(20.0F);
                itemView.findViewById(R.id.rl_root).setLayoutParams(params);
            }
        }

        @Override
        protected void bindView(ItemViewHolder holder) {
            if (getData() == null) {
                return;
            }

            TextView reduceTitle = (TextView) holder.findViewById(R.id.reduce_title);
            TextView reduceDesc = (TextView) holder.findViewById(R.id.reduce_desc);
            TextView reduceCheck = (TextView) holder.findViewById(R.id.reduce_check);
            View dvdView = holder.findViewById(R.id.reduce_dvd);
            // Divider and description are reset to GONE on every bind. Option 1 then switches the
            // divider to INVISIBLE, which keeps its space without drawing it.
            dvdView.setVisibility(View.GONE);
            reduceDesc.setVisibility(View.GONE);
            LinearLayout reduceContainer = (LinearLayout) holder.findViewById(R.id.reduce_container);
            // A tap records this row's data as the pending flag and refreshes the whole adapter,
            // so both option rows rebind and move the check mark. Nothing reaches the listener
            // until finish.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SpecialPriceItem.this.getData() != null) {
                        userClickFlag = SpecialPriceItem.this.getData();
                        recyclerView.getAdapter().notifyDataSetChanged();
                    }
                }
            });
            if (getData() == 0) {
                reduceTitle.setText("不参加活动");
                // The not-taking-part option never shows the reduce list.
                reduceContainer.setVisibility(View.GONE);
                if (userClickFlag == 0) {
                    reduceCheck.setText(R.string.icon_font_checked);
                    reduceCheck.setTextColor(colorSelectYes);
                }
                else {
                    reduceCheck.setText(R.string.icon_font_selected_no);
                    reduceCheck.setTextColor(colorSelectNo);
                }
            }
            if (getData() == 1) {
                dvdView.setVisibility(View.INVISIBLE);
                reduceContainer.setVisibility(View.VISIBLE);
                reduceTitle.setText("参加活动");

                if (userClickFlag == 1) {
                    reduceCheck.setText(R.string.icon_font_checked);
                    reduceCheck.setTextColor(colorSelectYes);
                }
                else {
                    reduceCheck.setText(R.string.icon_font_selected_no);
                    reduceCheck.setTextColor(colorSelectNo);
                }

                // Adds one row per non-null ReducePayTool, each showing its title with the tag
                // hidden. The child-count check stops repeated binds after notifyDataSetChanged
                // from adding the rows again.
                if (reduceItemVO != null && CollectionUtil.isEmpty(reduceItemVO.reduceList) == false) {
                    if (reduceContainer.getChildCount() == 0) {
                        for (ReducePayTool reducePayTool : reduceItemVO.reduceList) {
                            if (reducePayTool == null) continue;
                            View row = LayoutInflater.from(context).inflate(R.layout.order_ordering_popupwindow_selector_item_reduce_row, null);
                            reduceContainer.addView(row);
                            TextView tag = row.findViewById(R.id.activity_tag);
                            TextView desc = row.findViewById(R.id.desc);
                            tag.setVisibility(View.GONE);
                            desc.setText(reducePayTool.title);
                        }
                    }
                }
            }


        }


        @Override
        public void onClick(View v) {

        }
    }
}
