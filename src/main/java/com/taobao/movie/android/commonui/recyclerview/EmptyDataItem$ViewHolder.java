/*
 * Holds the hint text and button of an empty-data list item, looking them up once when the holder
 * is built so callers can fill them directly.
 */
package com.taobao.movie.android.commonui.recyclerview;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.bricks.R;

public class EmptyDataItem$ViewHolder extends CustomRecyclerViewHolder {
    private static transient ISurgeon $surgeonFlag;
    public Button btn;
    public TextView hintTv;

    public EmptyDataItem$ViewHolder(View itemView) {
        super(itemView);

        initView();
    }

    private void initView() {
        ISurgeon surgeon = $surgeonFlag;
        // When the hook supports id "1", it receives this holder and this method returns, so
        // neither field is looked up here.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        hintTv = (TextView) itemView.findViewById(R.id.item_empty_hint);
        btn = (Button) itemView.findViewById(R.id.item_empty_btn);
    }
}
