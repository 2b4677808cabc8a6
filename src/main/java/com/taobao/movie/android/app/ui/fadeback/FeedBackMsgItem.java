/*
 * Shows one FeedbackItemModel as a selectable row: getLayoutId supplies the row layout, ViewHolder
 * looks up the root layout and the text view, and onBindViewHolder fills the text, colours it and
 * marks the root by the model's selected flag, then attaches a click listener built around this
 * item. Each method first asks InstrumentAPI whether the static ISurgeon hook supports its key
 * and, if so, hands the call to the hook and skips its own body.
 */
package com.taobao.movie.android.app.ui.fadeback;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.feedback.model.FeedbackItemModel;

import unnamed.AppContextProvider;

public class FeedBackMsgItem extends RecyclerExtDataItem<FeedBackMsgItem.ViewHolder, FeedbackItemModel> {
    /**
     * Static hook read at the top of each method; only when InstrumentAPI.support accepts it for
     * the method's key is the call forwarded.
     */
    private static transient ISurgeon $surgeonFlag;

    public FeedBackMsgItem(FeedbackItemModel feedbackItem, RecyclerExtDataItem.OnItemEventListener onItemRecyclerEventListener) {
        super(feedbackItem, onItemRecyclerEventListener);
    }

    @Override
    public int getLayoutId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (Integer) iSurgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return R.layout.negativefeedback_popwindow_item;
    }

    @Override
    public void onBindViewHolder(FeedBackMsgItem.ViewHolder holder) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, holder});
            return;
        }
        // With no model nothing is bound, so a recycled row keeps whatever text, colour and
        // listener it showed before.
        if (data == null) {
            return;
        }
        // Selected rows use the red primary colour and all others the subtitle colour, so the
        // colour must be re-read on every bind.
        int defaultDescColor = AppContextProvider.getContext().getColor(data.isSelected() ?
                R.color.tpp_primary_red : R.color.color_tpp_primary_subtitle);
        // Falls back to value when text is null or empty, e.g. text "" and value "A" shows "A".
        holder.itemDes.setText(TextUtils.isEmpty(data.text) ? data.value : data.text);
        holder.itemDes.setTextColor(defaultDescColor);
        // Selected state on the root lets state-based backgrounds in the layout follow the model.
        holder.itemRoot.setSelected(data.isSelected());

        // 绑定
        holder.itemView.setClickable(true);
        // A new listener is made on each bind so a recycled holder always acts on the item
        // currently bound to it.
        holder.itemView.setOnClickListener(new FeedBackMsgItemClickListener(this));
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        public LinearLayout itemRoot;
        public TextView itemDes;

        public ViewHolder(View itemView) {
            super(itemView);
            itemRoot = itemView.findViewById(R.id.negativefeedback_pop_body_item_root_linearlayout);
            itemDes = itemView.findViewById(R.id.negativefeedback_pop_body_item_des_text);
        }
    }
}
