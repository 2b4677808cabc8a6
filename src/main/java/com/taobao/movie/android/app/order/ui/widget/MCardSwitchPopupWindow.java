/*
 * Shows a popup that lets the user choose between not using (0) and using (1) the MCard, as a list
 * with a blank spacer, a header and two option rows. The constructor takes the starting value from
 * the view object and copies it into userClickFlag. Tapping a row stores that row's value and
 * rebinds every row, so the check mark follows the tap. The finish button closes the popup and,
 * only if the choice differs from the starting value, passes it to the MCardUseSelected callback
 * and logs a click event. Each method other than the constructors first asks the static
 * $surgeonFlag hook about its key, and if the hook supports that key, the hook handles the call
 * instead.
 */
package com.taobao.movie.android.app.order.ui.widget;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.integration.order.model.MCardItemVO;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.combolist.recyclerview.RecyclerAdapter;
import com.taobao.movie.combolist.recyclerview.sticky.StickyListAdapter;

import unnamed.BaseCouponItem;
import unnamed.ColorTheme;
import unnamed.DensityUtil4;
import unnamed.CollectionUtils6;
import unnamed.StringBuilderUtil2;
import unnamed.ItemViewHolder;

public class MCardSwitchPopupWindow extends OrderingBasePopupWindow {

    /**
     * Checked at the start of each method. When InstrumentAPI.support accepts the method's key,
     * surgeon$dispatch gets this and the arguments, and the normal body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * May be null. In that case the starting flag is 0 and the "using" row gets no savings text.
     */
    private MCardItemVO mCardItemVO;

    /**
     * Value the page already holds when the popup opens. The finish button compares the user's
     * choice against it to decide whether to report anything.
     */
    private int currentFlag;//页面已有的
    /**
     * 0 不使用
     * 1 使用
     */
    private int userClickFlag;//用户选择
    /**
     * Tint for the checked marker, taken from the theme's primary color. The unchecked marker uses
     * the gray in colorSelectNo.
     */
    private int colorSelectYes;
    private int colorSelectNo;
    private MCardUseSelected mCardUseSelected;

    public MCardSwitchPopupWindow(Activity context, PopupWindow.OnDismissListener listener, MCardItemVO vo, MCardUseSelected select) {
        super(context, listener);
        this.mCardItemVO = vo;
        this.mCardUseSelected = select;

        // useMCardFlag is boxed, so a null vo or a null flag counts as 0, "not using".
        if (vo != null && vo.useMCardFlag != null)
            currentFlag = vo.useMCardFlag;
        else
            currentFlag = 0;
        // Starting the selection at the current value means that pressing finish without tapping a
        // row reports nothing.
        userClickFlag = currentFlag;
        needDivider = false;
        colorSelectYes = ColorTheme.primaryColor();
        colorSelectNo = this.context.getResources().getColor(R.color.color_tpp_primary_gray_c8);
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (RecyclerView.Adapter) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        // Rows go in this order: spacer, header, then the two option rows. The Integer data of
        // each option row is the flag value it stands for.
        RecyclerAdapter adapter = new StickyListAdapter(context);
        adapter.addItem(new TopSpaceBlankItem("", 0, false));
        adapter.addItem(new HeaderItem2(new String[]{
                "影城卡"
        }, 1, true, null, false, false, true) {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View v) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, v});
                    return;
                }
                super.onClick(v);
            }
        });
        // Data 0 is the "not using" row and data 1 is the "using" row. Both have span 1 and are
        // not sticky.
        adapter.addItem(new MCardOptionItem(0,1,false));
        adapter.addItem(new MCardOptionItem(1,1,false));
        return adapter;
    }

    @Override
    protected int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Integer) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return R.layout.order_ordering_popupwindow_selector_common;
    }

    @Override
    protected void setupView(View root) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, root});
            return;
        }
        root.findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View v) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, v});
                    return;
                }
                // The popup closes first, so it closes whether or not the choice changed.
                dismiss();
                // Example: the popup opens with currentFlag 1, the user taps row 0 and presses
                // finish. Since 0 != 1, the callback receives 0 and the event is logged with type
                // "0". Tapping row 0 and then row 1 again reports nothing.
                if (userClickFlag !=currentFlag ) {
                    // The event is logged only when a listener exists. If context is not a
                    // BaseActivity, the failed cast is caught and ignored.
                    if (mCardUseSelected != null){
                        mCardUseSelected.onMCardUseSeleceted(userClickFlag);
                        try{
                            ((BaseActivity)context).onUTButtonClick("CinemaCardSwitchChange","type",userClickFlag+"");
                        }catch (Exception e){}
                    }
                }
            }
        });
    }

    @Override
    protected int getMaxHeight() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Integer) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        // Returns 0 as the maximum height, leaving its meaning to the base class.
        return 0;
    }

    /**
     * One selectable row whose Integer data is the flag it represents. As an inner class it reads
     * and writes the outer popup's userClickFlag, colors and mCardItemVO.
     */
    public class MCardOptionItem extends BaseCouponItem<Integer> implements View.OnClickListener {

        private static transient ISurgeon $surgeonFlag;

        MCardOptionItem(Integer integer, int span, boolean isSticky) {
            super(integer, span, isSticky);
        }

        @Override
        protected void bindView(ItemViewHolder holder) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, holder});
                return;
            }
            // A row with null data draws nothing and gets no click listener.
            if (getData() == null) {
                return;
            }
            TextView tvName = (TextView) holder.findViewById(R.id.reduce_title);
            TextView tvDesc = (TextView) holder.findViewById(R.id.reduce_desc);
            TextView tvCheck = (TextView) holder.findViewById(R.id.reduce_check);
            View dvd = holder.findViewById(R.id.reduce_dvd);
            LinearLayout reduceContainer = (LinearLayout) holder.findViewById(R.id.reduce_container);
            // The listener is attached again on every bind. It writes the row's value into
            // userClickFlag, then notifyDataSetChanged rebinds both rows so that each one redraws
            // its check state from the new value.
            holder.contentView.setOnClickListener(new View.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(View v) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this, v});
                        return;
                    }
                    if (getData() == null) {
                        return;
                    }
                    // recyclerView is inherited from the base popup and must already hold this
                    // adapter.
                    userClickFlag = getData();
                    recyclerView.getAdapter().notifyDataSetChanged();
                    try {
                        ((BaseActivity) context).onUTButtonClick("CinemaCardSwitchClick", "type", userClickFlag + "");
                    }catch (Exception e){

                    }
                }
            });
            // The "not using" row hides reduce_container and changes only its check icon and
            // color.
            if (getData() == 0) {
                tvName.setText("不使用影城卡");
                reduceContainer.setVisibility(View.GONE);
                if (userClickFlag == 0) {
                    tvCheck.setText(R.string.icon_font_checked);
                    tvCheck.setTextColor(colorSelectYes);
                } else {
                    tvCheck.setText(R.string.icon_font_selected_no);
                    tvCheck.setTextColor(colorSelectNo);
                }
            }
            // The "using" row hides its divider with INVISIBLE and shows the savings description
            // only while selected. INVISIBLE keeps the space, so the row height does not change
            // when the selection does.
            if (getData() == 1) {
                dvd.setVisibility(View.INVISIBLE);
                tvName.setText("使用影城卡");
                if (userClickFlag == 1) {
                    tvCheck.setText(R.string.icon_font_checked);
                    tvCheck.setTextColor(colorSelectYes);
                    tvDesc.setVisibility(View.VISIBLE);
                } else {
                    tvCheck.setText(R.string.icon_font_selected_no);
                    tvCheck.setTextColor(colorSelectNo);
                    tvDesc.setVisibility(View.INVISIBLE);
                }
                // The text is set whatever the selection is, but it is visible only when this row
                // is checked. The amount goes through intValue before formatAmount, so any
                // fraction is dropped.
                if (mCardItemVO != null && mCardItemVO.cardDiscountAmount != null) {
                    tvDesc.setText(StringBuilderUtil2.createBuilder("共省").append(CollectionUtils6.formatAmount(mCardItemVO.cardDiscountAmount.intValue())).toString());
                }
            }
        }

        @Override
        public int getLayoutId() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "4")) {
                return (Integer) surgeon.surgeon$dispatch("4", new Object[]{this});
            }
            return R.layout.order_ordering_popupwindow_selector_item_reduce;
        }

        @Override
        public void onViewCreated(View view) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon.surgeon$dispatch("3", new Object[]{this, view});
                return;
            }
            // Only the first option row gets an extra 20dp added to the top margin that rl_root
            // already has, which separates it from the header.
            if (getData() == 0) {
                LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) view.findViewById(R.id.rl_root).getLayoutParams();
                ll.topMargin += DensityUtil4.dp2px(20f);
                view.findViewById(R.id.rl_root).setLayoutParams(ll);
            }
        }


        @Override
        public void onClick(View v) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, v});
            }
        }
    }


    /**
     * Receives the new flag, called at most once per finish press and only when the choice differs
     * from the starting value.
     */
    public interface MCardUseSelected{
        //0 不使用，1 使用
        void onMCardUseSeleceted(int SelectFlag);
    }

}
