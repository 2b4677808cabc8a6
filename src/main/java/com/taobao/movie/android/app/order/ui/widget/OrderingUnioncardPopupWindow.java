/*
 * Shows a two-choice popup for an order's union card: one row for not using the card and one for
 * using it, each labelled with the card name. The constructor records the card's useFlag as
 * currentFlag and seeds userClickFlag from it. Tapping a row writes that row's value into
 * userClickFlag and refreshes the list, and bindView paints each check mark from userClickFlag.
 * Tapping the finish view dismisses the window and, only when userClickFlag differs from
 * currentFlag, passes the window's UnionCardItemVO to UnioncardSelected, picking the sale or
 * normal callback by the isSale flag given at construction. Each overridable method first offers
 * its call to an ISurgeon dispatch hook keyed by a string id and skips its own body when the hook
 * takes it.
 */
package com.taobao.movie.android.app.order.ui.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.order.model.UnionCardItemVO;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.combolist.recyclerview.RecyclerAdapter;
import com.taobao.movie.combolist.recyclerview.sticky.StickyListAdapter;

import unnamed.BaseCouponItem;
import unnamed.CodeTextFormatter;
import unnamed.DensityUtil4;
import unnamed.ItemViewHolder;
import unnamed.StringBuilderUtil2;

public class OrderingUnioncardPopupWindow extends OrderingBasePopupWindow {
    /**
     * Dispatch hook read at the top of each method; when InstrumentAPI.support reports no support
     * for that method's id, the local body runs.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Receiver of the final choice; when null, finishing only dismisses the window.
     */
    private UnioncardSelected activitySelected;
    /**
     * Chooses which UnioncardSelected method the finish view calls: true for
     * onSaleUnionCardSeleceted, false for onUnioncardSeleceted.
     */
    private boolean isSale;
    /**
     * Check-mark colours resolved once in the constructor: red for the selected row, grey for the
     * other.
     */
    private int colorSelectYes;
    private int colorSelectNo;
    /**
     * Filled through copy() in the constructor; its name labels the header and both rows, and its
     * code and desc decide the description on the use row.
     */
    private UnionCardItemVO mUnionCardItemVO = new UnionCardItemVO();
    /**
     * Choice the window opened with, taken from useFlag; compared with userClickFlag on finish to
     * decide whether to notify.
     */
    private int currentFlag;
    /**
     * Row value last tapped, 0 for not using the card and 1 for using it; it starts equal to
     * currentFlag, so finishing without a tap fires no callback.
     */
    private int userClickFlag;

    public OrderingUnioncardPopupWindow(Activity context, PopupWindow.OnDismissListener handle, UnionCardItemVO unionCardItemVO, UnioncardSelected unioncardSelected, boolean z) {
        super(context, handle);
        // Fills the already created field through copy() instead of replacing its reference with
        // the caller's object.
        this.mUnionCardItemVO.copy(unionCardItemVO);
        this.activitySelected = unioncardSelected;
        if (mUnionCardItemVO != null) {
            currentFlag = mUnionCardItemVO.useFlag;
        } else {
            currentFlag = 0;
        }
        userClickFlag = this.currentFlag;
        needDivider = false;

        colorSelectYes = context.getResources().getColor(R.color.tpp_primary_red);
        colorSelectNo = context.getResources().getColor(R.color.color_tpp_primary_gray_c8);
        isSale = z;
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
    protected void setupView(View contentView) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, contentView});
            return;
        }
        // The window is dismissed first, then the callback fires only for a changed choice; for
        // example, if it opened with useFlag 0 and the use row was tapped, userClickFlag is 1 and
        // the VO is handed on, while re-tapping the opening row sends nothing.
        contentView.findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View v) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, v});
                    return;
                }
                dismiss();
                if (userClickFlag != currentFlag) {
                    if (activitySelected != null) {
                        if (isSale) {
                            activitySelected.onSaleUnionCardSeleceted(mUnionCardItemVO);
                        } else {
                            activitySelected.onUnioncardSeleceted(mUnionCardItemVO);
                        }
                    }

                }
            }
        });
    }


    @Override
    protected RecyclerView.Adapter createAdapter() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (RecyclerView.Adapter) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        // List order: a blank top spacer, a header showing the card name, then the not-use row
        // (value 0) and the use row (value 1); bindView and onViewCreated branch on those two
        // values.
        RecyclerAdapter adapter = new StickyListAdapter(context);
        adapter.addItem(new TopSpaceBlankItem("", 0, false));
        // The header's onClick adds nothing beyond the dispatch check before delegating to
        // HeaderItem2.
        HeaderItem2 headerItem2 = new HeaderItem2(new String[]{mUnionCardItemVO.name}, 1, true, null, false, false, true) {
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
        };
        adapter.addItem(headerItem2);
        adapter.addItem(new UnionCardItem(Integer.valueOf(0), 1, false));
        adapter.addItem(new UnionCardItem(Integer.valueOf(1), 1, false));
        return adapter;
    }

    @Override
    protected int getMaxHeight() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Integer) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return 0;
    }

    /**
     * Row for one choice; its Integer data is 0 for not using the card and 1 for using it, and it
     * reads and writes the enclosing window's state.
     */
    public class UnionCardItem extends BaseCouponItem<Integer> implements View.OnClickListener {
        private static transient ISurgeon $surgeonFlag;

        UnionCardItem(Integer value, int dataType, boolean needDivider) {
            super(value, dataType, needDivider);
        }

        /**
         * Only the dispatch hook acts here; row taps are handled by the listener that bindView
         * sets on the root view.
         */
        @Override
        public void onClick(View v) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, v});
            }
        }

        @Override
        protected void bindView(ItemViewHolder holder) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, holder});
                return;
            }
            // Rows without data are left unbound, so no click listener is attached to them.
            if (getData() == null) {
                return;
            }

            final TextView union_title = (TextView) holder.findViewById(R.id.union_title);
            final TextView union_desc = (TextView) holder.findViewById(R.id.union_desc);
            final TextView union_check = (TextView) holder.findViewById(R.id.union_check);
            View view_union_dvd = holder.findViewById(R.id.union_dvd);

            // A tap stores this row's value as the window's choice and rebinds every row through
            // notifyDataSetChanged, so the check mark moves to the tapped row and clears on the
            // other one.
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(View v) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this, v});
                        return;
                    }
                    if (getData() != null) {
                        outerWindow().userClickFlag = getData();
                        recyclerView.getAdapter().notifyDataSetChanged();
                    }
                }
            });

            // Not-use row: the title is the prefix 不使用 followed by the card name, and its
            // description is never shown.
            if ((getData()).intValue() == 0) {
                CodeTextFormatter.appendAndSetText(StringBuilderUtil2.create("不使用"), mUnionCardItemVO.name, union_title);

                if (userClickFlag == 0) {
                    union_check.setText(R.string.icon_font_checked);
                    union_check.setTextColor(colorSelectYes);
                } else {
                    union_check.setText(R.string.icon_font_selected_no);
                    union_check.setTextColor(colorSelectNo);
                }
                union_desc.setVisibility(View.INVISIBLE);
            }
            // Use row: the divider is hidden and the title is 使用 followed by the card name.
            if ((getData()).intValue() == 1) {
                view_union_dvd.setVisibility(View.INVISIBLE);
                CodeTextFormatter.appendAndSetText(new StringBuilder().append("使用"), mUnionCardItemVO.name, union_title);

                // Description visibility is first set from the selection; the code checks below
                // can still hide it.
                if (userClickFlag == 1) {
                    union_check.setText(R.string.icon_font_checked);
                    union_check.setTextColor(colorSelectYes);
                    union_desc.setVisibility(View.VISIBLE);
                } else {
                    union_check.setText(R.string.icon_font_selected_no);
                    union_check.setTextColor(colorSelectNo);
                    union_desc.setVisibility(View.INVISIBLE);
                }

                // The description stays visible only when this row is selected, code is the string
                // "0" and desc is non-empty; selected with code "0" and an empty desc, or with
                // code "1", it ends INVISIBLE, which still reserves its space in the layout.
                if (TextUtils.equals("0", mUnionCardItemVO.code)) {
                    if (!TextUtils.isEmpty(mUnionCardItemVO.desc)) {
                        union_desc.setText(mUnionCardItemVO.desc);
                    } else {
                        union_desc.setVisibility(View.INVISIBLE);
                    }
                } else {
                    union_desc.setVisibility(View.INVISIBLE);
                }
            }
        }

        @Override
        public int getLayoutId() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "4")) {
                return (Integer) surgeon.surgeon$dispatch("4", new Object[]{this});
            }
            return R.layout.order_ordering_popupwindow_selector_item_unioncard;
        }

        @Override
        public void onViewCreated(View view) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon.surgeon$dispatch("3", new Object[]{this, view});
                return;
            }
            // Unboxes the row value; the not-use row (0) gets 20 dp more top margin on rl_root,
            // written back through setLayoutParams so the change takes effect.
            int code = data;
            if (code == 0) {
                LinearLayout.LayoutParams rlParams = (LinearLayout.LayoutParams) view.findViewById(R.id.rl_root).getLayoutParams();
                rlParams.topMargin += DensityUtil4.dp2px(20.0F);
                view.findViewById(R.id.rl_root).setLayoutParams(rlParams);
            }
        }

        /**
         * Gives the anonymous row listener a handle to the enclosing window so it can assign
         * userClickFlag.
         */
        final OrderingUnioncardPopupWindow outerWindow() {
            return OrderingUnioncardPopupWindow.this;
        }
    }

    /**
     * Callback for the finish action; the window calls one of the two methods, chosen by isSale,
     * and only when the selection changed.
     */
    public interface UnioncardSelected {
        void onSaleUnionCardSeleceted(UnionCardItemVO unionCardItemVO);

        void onUnioncardSeleceted(UnionCardItemVO unionCardItemVO);

    }


}
