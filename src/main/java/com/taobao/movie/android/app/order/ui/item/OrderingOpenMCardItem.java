/*
 * Renders a cinema-card row in a sticky list and lets the user toggle whether the card is used.
 * The constructor copies useMCardFlag from the data, using 0 when the data or the flag is null.
 * onBindView fills the title, the description, the icon or a fallback tag, and the use tip, then
 * picks the check mark and click handler from data.itemStatus and showCheck. A click goes through
 * a static handler to toggleUse, which reports the flipped flag to orderEvent and to the
 * MCardUseSelected listener; on rows that cannot be selected, it shows the description as a toast
 * instead.
 */
package com.taobao.movie.android.app.order.ui.item;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.pictures.cornerstone.Cornerstone;
import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.order.ui.widget.MCardSwitchPopupWindow;
import com.taobao.movie.android.app.order.ui.widget.OrderCardPopupWindow;
import com.taobao.movie.android.integration.order.model.MCardItemVO;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.android.utils.ResHelper;
import com.taobao.movie.appinfo.util.ToastUtil;
import com.taobao.movie.combolist.component.ComboViewHolder;
import com.taobao.movie.combolist.recyclerview.sticky.StickyItem;


public class OrderingOpenMCardItem extends StickyItem<MCardItemVO>{
    private static transient ISurgeon $surgeonFlag;

    /**
     * A value of 1 draws the checked mark and any other value the unchecked one; it is set only in
     * the constructor.
     */
    private int useMCardFlag;
    private MCardSwitchPopupWindow.MCardUseSelected useSelectedListener;
    /**
     * Resolved once per item, when the item is constructed.
     */
    private int checkedColor = ResHelper.getColor(R.color.tpp_primary_red);
    private OrderCardPopupWindow.CardItemClick cardItemClickListener;
    /**
     * When false, binding hides the check mark and clears the row's click listener, whatever the
     * status.
     */
    private boolean showCheck;
    private OrderEvent orderEvent;

    public OrderingOpenMCardItem(MCardItemVO data, int position, boolean flag, OrderCardPopupWindow.CardItemClick clickListener, MCardSwitchPopupWindow.MCardUseSelected listener, OrderEvent eventListener, boolean showCheck) {
        super(data, position, flag);
        // A missing data object or flag counts as not chosen, so the first toggle goes from 0 to
        // 1.
        if (data == null || data.useMCardFlag == null) {
            useMCardFlag = 0;
        }else {
            useMCardFlag = data.useMCardFlag;
        }
        useSelectedListener = listener;
        orderEvent = eventListener;
        cardItemClickListener = clickListener;
        this.showCheck = showCheck;
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Integer) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return R.layout.item_order_card;
    }

    @Override
    protected void onBindView(ComboViewHolder viewHolder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, viewHolder});
            return;
        }
        // A null data item binds nothing, so the views keep whatever an earlier bind left in them.
        if (getData() == null) {
            return;
        }
        TextView titleView = (TextView) viewHolder.findViewById(R.id.tv_union_title);
        TextView descView = (TextView) viewHolder.findViewById(R.id.tv_union_desc);
        TextView checkView = (TextView) viewHolder.findViewById(R.id.ift_union_check);
        TextView useTipView = (TextView) viewHolder.findViewById(R.id.tv_union_use_tip);
        MoImageView iconView = (MoImageView) viewHolder.findViewById(R.id.iv_card_union_icon);
        TextView tagView = (TextView) viewHolder.findViewById(R.id.iv_card_tag);

        titleView.setText("影城卡");
        if (!TextUtils.isEmpty(data.description)) {
            descView.setText(data.description);
            descView.setVisibility(View.VISIBLE);
        } else {
            descView.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(data.icon)) {
            iconView.setVisibility(View.GONE);
            tagView.setVisibility(View.VISIBLE);
            tagView.setText("影城卡");
            tagView.setTextColor(Cornerstone.getResHelper().getColor(R.color.tpp_secondary_green));
            tagView.setBackgroundResource(R.drawable.ordering_popwindow_cinema_card_tagbg);
        } else {
            iconView.setVisibility(View.VISIBLE);
            tagView.setVisibility(View.GONE);
            iconView.setUrl(data.icon);
        }
        // The unselectable branch below dims these colors and the icon, so they are reset on every
        // bind so that an earlier dimmed bind does not carry over.
        titleView.setTextColor(Color.BLACK);
        useTipView.setTextColor(-10066330);
        iconView.setAlpha(1.0f);
        if (!TextUtils.isEmpty(data.useTip)) {
            useTipView.setText(data.useTip);
            useTipView.setVisibility(View.VISIBLE);
        } else {
            useTipView.setVisibility(View.GONE);
        }
        // Status 2 and status 7 render the same way. They differ only in the click handler,
        // onCheckClick or onUnionCheckClick.
        if (data.itemStatus != null && data.itemStatus == 2) {
            if (showCheck) {
                checkView.setVisibility(View.VISIBLE);
                //卡片设为可选中
                if (useMCardFlag == 1) {//选中
                    checkView.setText(R.string.icon_font_checked);
                    checkView.setTextColor(checkedColor);
                } else {//不选中
                    checkView.setText(R.string.icon_font_selected_no);
                    checkView.setTextColor(-3618616);
                }
                // The lambda captures this item, so a click toggles the item bound to this view
                // most recently.
                viewHolder.itemView.setOnClickListener(v -> onCheckClick(this, v));
            } else {
                checkView.setVisibility(View.GONE);
                viewHolder.itemView.setOnClickListener(null);
            }
            // Returning here skips the unselectable styling at the end of the method.
            return;
        }
        if (data.itemStatus != null && data.itemStatus == 7) {
            if (showCheck) {
                checkView.setVisibility(View.VISIBLE);
                //卡片设为可选中
                if (useMCardFlag == 1) {//选中
                    checkView.setText(R.string.icon_font_checked);
                    checkView.setTextColor(checkedColor);
                } else {//不选中
                    checkView.setText(R.string.icon_font_selected_no);
                    checkView.setTextColor(-3618616);
                }
                viewHolder.itemView.setOnClickListener(v -> onUnionCheckClick(this, v));
            } else {
                checkView.setVisibility(View.GONE);
                viewHolder.itemView.setOnClickListener(null);
            }
            return;
        }
        /**
         * 不可选中
         */
        if (showCheck) {
            // Every status other than 2 or 7, null included, ends up here. With showCheck on, the
            // row is drawn unselectable and a click shows the description tip.
            checkView.setTextColor(-3618616);
            checkView.setText(R.string.icon_font_selected_no);
            viewHolder.itemView.setOnClickListener(v -> onTipClick(this, v));
            titleView.setTextColor(-3618616);
            useTipView.setTextColor(-3618616);
            iconView.setAlpha(0.3f);
        } else {
            checkView.setVisibility(View.GONE);
            viewHolder.itemView.setOnClickListener(null);
        }
    }

    /**
     * Computes the new flag as 1 - useMCardFlag. With flag 0, changeFlag is 1, so event 43 with
     * value 1 goes to orderEvent and then 1 goes to the listener. With flag 1, changeFlag is 0, so
     * no event is sent and only the listener gets 0. The item's own useMCardFlag is left as it is
     * here.
     */
    private void toggleUse() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        // cardItemClickListener is only checked here, not called; when it is null, every click is
        // a no-op.
        if (getData() == null || cardItemClickListener == null) {
            return;
        }
        int changeFlag = 1 - useMCardFlag;
        if (changeFlag == 1) {
            orderEvent.onEvent(43, changeFlag);
        }
        if (changeFlag != useMCardFlag) {
            if (useSelectedListener != null) {
                useSelectedListener.onMCardUseSeleceted(changeFlag);
            }
        }
    }

    public static void  onTipClick(OrderingOpenMCardItem item, View view){
        // Shows the card description as a toast. It is wired only to rows that show the check mark
        // but whose status is neither 2 nor 7.
        ToastUtil.showToastMessage(0,item.data.description,false);
    }

    /**
     * Bound to status-2 rows; it only delegates to toggleUse.
     */
    public static void  onCheckClick(OrderingOpenMCardItem item, View view){
        item.toggleUse();
    }

    /**
     * Bound to status-7 rows; it behaves exactly like onCheckClick.
     */
    public static void  onUnionCheckClick(OrderingOpenMCardItem item, View view){
        item.toggleUse();
    }
}
