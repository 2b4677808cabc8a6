/*
 * Binds a single tappable row of a cinema detail list that shows OpeData.text. When the row is
 * tapped, it reports OpeData.actionId to the listener given at construction, with null as the data
 * argument. getLayoutId names the layout in which bindView finds the text view.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.item;

import android.view.View;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.home.R;

import unnamed.BaseCouponItem;
import unnamed.ItemViewHolder;

/**
 * 详情-操作item
 */

public class CinemaDetailOpeItem extends BaseCouponItem<CinemaDetailOpeItem.OpeData> {

    // 热修复分发入口
    private static transient ISurgeon $surgeonFlag;

    public interface OpeItemClickListener {
        void onEvent(int i, Object data);
    }

    private OpeItemClickListener clickListener;

    public CinemaDetailOpeItem(OpeData data, OpeItemClickListener clickListener) {
        super(data);
        this.clickListener = clickListener;
    }

    @Override
    protected void bindView(ItemViewHolder holder) {
        ISurgeon surgeon = $surgeonFlag;
        // When InstrumentAPI.support accepts key "1", the bind is handed to surgeon$dispatch and
        // the local body is skipped.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, holder});
            return;
        }
        // A null data or holder leaves the view untouched, so no text or click listener is set for
        // that bind.
        if (data == null || holder == null) {
            return;
        }
        TextView textView = (TextView) holder.findViewById(R.id.cinemadetail_item_ope);
        textView.setText(data.text);
        // A fresh listener is attached on each bind and replaces any earlier one on the reused row
        // view; it reads data and clickListener at tap time, not at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View v) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, v});
                    return;
                }
                // With a null listener, taps on the row do nothing.
                if (clickListener != null) {
                    clickListener.onEvent(data.actionId, null);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Integer) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return R.layout.oscar_cinema_activity_cinemadetail_amap_ope_list_item;
    }

    public static class OpeData {
        public String text;
        public int actionId;

        public OpeData(String label, String iconText, String text, int actionId) {
            this.text = text;
            this.actionId = actionId;
        }
    }
}
