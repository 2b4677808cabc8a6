/*
 * Shows a popup where the user either declines or joins a discount activity on an order, and
 * reports the choice to the caller. The constructor reads the starting flag from the ReduceItemVO.
 * createAdapter fills the list with a spacer, a header and two ReduceOptionItem rows whose data
 * are the flags 0 and 1. Tapping a row writes its flag into the shared userClickFlag and rebinds
 * every row, so the checkmarks and the saved-amount text follow the pending choice. The finish
 * button dismisses the popup. It calls ActivitySelected only when the pending flag differs from
 * the starting one.
 */
package com.taobao.movie.android.app.order.ui.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.movie.android.integration.order.model.ReduceItemVO;
import com.taobao.movie.android.integration.order.model.ReducePayTool;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.combolist.recyclerview.RecyclerAdapter;
import com.taobao.movie.combolist.recyclerview.sticky.StickyListAdapter;

import unnamed.BaseCouponItem;
import unnamed.ColorTheme;
import unnamed.CollectionUtils6;
import unnamed.DensityUtil4;
import unnamed.ItemViewHolder;
import unnamed.StringBuilderUtil2;
import unnamed.UtTracker2;

public class OrderingReducePopupWindow extends OrderingBasePopupWindow {
    private ActivitySelected activitySelected;
    private ReduceItemVO reduceItemVO;

    /**
     * Flag in effect when the popup opened: 1 means join, 0 means decline. The finish button
     * compares it against userClickFlag to decide whether anything changed.
     */
    private int currentFlag;
    /**
     * The pending choice. Row taps write it, and bindView reads it to decide which row shows the
     * checked icon and the primary color.
     */
    private int userClickFlag;
    private int colorSelectYes;
    private int colorSelectNo;

    /**
     * Passed back through the callback, and chooses between the "Sale…" and plain tracking event
     * names.
     */
    private boolean isSaleReduce = false;
    private boolean isSalePage = false;

    /**
     * Receives the new flag and isSaleReduce only when the user's final choice differs from the
     * starting flag.
     */
    public interface ActivitySelected {
        public void onActivitySeleceted(int userClickFlag, boolean isSaleReduce);
    }

    public OrderingReducePopupWindow(Activity context, PopupWindow.OnDismissListener dismissListener, ReduceItemVO reduceItemVO, ActivitySelected activitySelected, boolean isSaleReduce, boolean isSalePage) {
        super(context, dismissListener);

        this.reduceItemVO = reduceItemVO;
        this.activitySelected = activitySelected;
        // A missing model or a null flag falls back to 0, so the decline row starts checked. A
        // present Integer is unboxed here.
        if (reduceItemVO != null && reduceItemVO.useActivityFlag != null) {
            currentFlag = reduceItemVO.useActivityFlag;
        } else {
            currentFlag = 0;
        }
        // Starting the pending choice equal to the current one means pressing finish without a tap
        // reports nothing.
        userClickFlag = currentFlag;

        needDivider = false;

        colorSelectYes = ColorTheme.primaryColor();
        colorSelectNo = context.getResources().getColor(R.color.color_tpp_primary_gray_c8);
        this.isSaleReduce = isSaleReduce;
        this.isSalePage = isSalePage;
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        // Item order fixes the on-screen order: spacer, header, decline row, join row. The two
        // option rows are told apart only by their data value.
        RecyclerAdapter adapter = new StickyListAdapter(context);
        adapter.addItem(new TopSpaceBlankItem("", 0, false));
        adapter.addItem(new OrderingBasePopupWindow.HeaderItem2(new String[]{"特惠活动"}, 1, true, null, false, false, true) {
            @Override
            public void onClick(View v) {
                super.onClick(v);
            }
        });
        // The data value (0 or 1) is the flag this row writes into userClickFlag when tapped.
        adapter.addItem(new ReduceOptionItem(0, 1, false));
        adapter.addItem(new ReduceOptionItem(1, 1, false));
        return adapter;
    }

    @Override
    protected int getMaxHeight() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_ordering_popupwindow_selector_common;
    }

    @Override
    protected void setupView(View parentView) {
        // Example: the popup opens with flag 1 and the user taps decline, so userClickFlag is 0,
        // which differs from 1, and the callback gets (0, isSaleReduce). If the user taps decline
        // and then join again, userClickFlag returns to 1 and the popup just closes.
        parentView.findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

                if (userClickFlag != currentFlag) {
                    if (activitySelected != null) {
                        activitySelected.onActivitySeleceted(userClickFlag, isSaleReduce);
                    }
                }
            }
        });
    }

    /**
     * One selectable option row. Its Integer data is the activity flag it stands for, and all of
     * its rendering depends on comparing that flag with userClickFlag.
     */
    public class ReduceOptionItem extends BaseCouponItem<Integer> implements View.OnClickListener {

        ReduceOptionItem(Integer data, int viewType, boolean showDivider) {
            super(data, viewType, showDivider);
        }

        @Override
        protected void bindView(ItemViewHolder holder) {
            // A row without a flag is left unbound and gets no click listener.
            if (getData() == null) {
                return;
            }
            TextView tvTitle = (TextView) holder.findViewById(R.id.reduce_title);
            TextView tvDesc = (TextView) holder.findViewById(R.id.reduce_desc);
            TextView tvCheck = (TextView) holder.findViewById(R.id.reduce_check);
            View dvd = holder.findViewById(R.id.reduce_dvd);
            // The divider is hidden by default. Only the join row turns it INVISIBLE, which keeps
            // its space without drawing it.
            dvd.setVisibility(View.GONE);
            LinearLayout container = (LinearLayout) holder.findViewById(R.id.reduce_container);

            // The listener is set on every bind. notifyDataSetChanged rebinds both rows so the
            // previously checked one is cleared. The tracking name then depends on both the chosen
            // flag and isSaleReduce.
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getData() != null) {
                        userClickFlag = getData();
                        recyclerView.getAdapter().notifyDataSetChanged();

                        if (userClickFlag == 0) {
                            if (isSaleReduce) {
                                UtTracker2.trackControl("SaleRefuseActivity");
                            } else {
                                UtTracker2.trackControl("RefuseActivity");
                            }
                        } else {
                            if (isSaleReduce) {
                                UtTracker2.trackControl("SaleAcceptActivity");
                            } else {
                                UtTracker2.trackControl("AcceptActivity");
                            }
                        }
                    }
                }
            });

            // The decline row never shows the activity list. Its check state depends only on
            // whether userClickFlag is 0.
            if (getData() == 0) {
                tvTitle.setText("不参加活动");
                container.setVisibility(View.GONE);

                if ( userClickFlag == 0) {
                    tvCheck.setText(R.string.icon_font_checked);
                    tvCheck.setTextColor(colorSelectYes);
                } else {
                    tvCheck.setText(R.string.icon_font_selected_no);
                    tvCheck.setTextColor(colorSelectNo);
                }
            }

            if (getData() == 1) {
                dvd.setVisibility(View.INVISIBLE);
                container.setVisibility(View.VISIBLE);
                tvTitle.setText("参加活动");

                if ( userClickFlag == 1) {
                    tvCheck.setText(R.string.icon_font_checked);
                    tvCheck.setTextColor(colorSelectYes);
                    tvDesc.setVisibility(View.VISIBLE);
                    // The saved amount appears only when it is present and positive. Otherwise the
                    // text is cleared so a reused view shows no stale amount.
                    if(reduceItemVO != null && reduceItemVO.activityDiscountAmount!=null&&reduceItemVO.activityDiscountAmount>0) {
                        tvDesc.setText(StringBuilderUtil2.createBuilder("共省").append(CollectionUtils6.formatAmount(reduceItemVO.activityDiscountAmount)).toString());
                    }else{
                        tvDesc.setText("");
                    }
                } else {
                    tvCheck.setText(R.string.icon_font_selected_no);
                    tvCheck.setTextColor(colorSelectNo);
                    // INVISIBLE rather than GONE keeps the row height the same whether or not it
                    // is selected.
                    tvDesc.setVisibility(View.INVISIBLE);
                }

                // Activity rows are inflated only while the container is empty. Without the
                // getChildCount check, every rebind triggered by a tap would append the whole list
                // again.
                if(reduceItemVO != null && !CollectionUtils6.isEmpty(reduceItemVO.reduceList) && container.getChildCount() == 0) {

                    for (ReducePayTool item : reduceItemVO.reduceList) {
                        // Entries with no brand are skipped entirely, so they produce no row.
                        if(item!= null && item.activityBrand != null) {
                            LayoutInflater inflater = LayoutInflater.from(context);
                            View row = inflater.inflate(R.layout.order_ordering_popupwindow_selector_item_reduce_row, null);
                            container.addView(row);

                            TextView tvLeft = row.findViewById(R.id.activity_tag);
                            TextView tvRight = row.findViewById(R.id.desc);
                            // brandType picks the fallback tag text and the tag background, and a
                            // non-empty brandName always overrides the text. Type 5 renders like
                            // type 3, and unknown types render like type 4. For example, type 2
                            // with an empty brandName shows the fallback tag on
                            // common_text_color3.
                            switch (item.activityBrand.brandType) {
                                case 1://新
                                    if (!TextUtils.isEmpty(item.activityBrand.brandName)) {
                                        tvLeft.setText(item.activityBrand.brandName);
                                    } else {
                                        tvLeft.setText("新");
                                    }
                                    tvLeft.setBackgroundColor(0xfffe7a4c);
                                    tvRight.setText(item.title);
                                    break;
                                case 2://促
                                    if (!TextUtils.isEmpty(item.activityBrand.brandName)) {
                                        tvLeft.setText(item.activityBrand.brandName);
                                    } else {
                                        tvLeft.setText("促");
                                    }
                                    tvLeft.setBackgroundColor(context.getResources().getColor(R.color.common_text_color3));
                                    tvRight.setText(item.title);
                                    break;
                                case 3://卡
                                    if (!TextUtils.isEmpty(item.activityBrand.brandName)) {
                                        tvLeft.setText(item.activityBrand.brandName);
                                    } else {
                                        tvLeft.setText("卡");
                                    }
                                    tvLeft.setBackgroundColor(context.getResources().getColor(R.color.common_text_color4));
                                    tvRight.setText(item.title);
                                    break;
                                case 4: //惠
                                    if (!TextUtils.isEmpty(item.activityBrand.brandName)) {
                                        tvLeft.setText(item.activityBrand.brandName);
                                    } else {
                                        tvLeft.setText("惠");
                                    }
                                    tvLeft.setBackgroundColor(context.getResources().getColor(R.color.common_text_color3));
                                    tvRight.setText(item.title);
                                    break;
                                case 5:
                                    if (!TextUtils.isEmpty(item.activityBrand.brandName)) {
                                        tvLeft.setText(item.activityBrand.brandName);
                                    } else {
                                        tvLeft.setText("卡");
                                    }
                                    tvLeft.setBackgroundColor(context.getResources().getColor(R.color.common_text_color4));
                                    tvRight.setText(item.title);
                                    break;
                                default:
                                    if (!TextUtils.isEmpty(item.activityBrand.brandName)) {
                                        tvLeft.setText(item.activityBrand.brandName);
                                    } else {
                                        tvLeft.setText("惠");
                                    }
                                    tvLeft.setBackgroundColor(context.getResources().getColor(R.color.common_text_color3));
                                    tvRight.setText(item.title);
                                    break;
                            }
                        }
                    }
                }
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.order_ordering_popupwindow_selector_item_reduce;
        }

        /**
         * Row taps are handled by the listener that bindView sets on rootView, not by this method.
         */
        @Override
        public void onClick(View view) {
        }

        @Override
        public void onViewCreated(View rootView) {
            // Only the decline row, the first option below the header, gets an extra 20dp top
            // margin. It is added to the margin already present in the layout.
            if (data == 0) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rootView.findViewById(R.id.rl_root).getLayoutParams();
                lp.topMargin += DensityUtil4.dp(20f);
                rootView.findViewById(R.id.rl_root).setLayoutParams(lp);
            }
        }
    }
}
