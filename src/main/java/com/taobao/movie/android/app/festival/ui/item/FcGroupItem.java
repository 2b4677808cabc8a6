/*
 * Group header row, optionally sticky, that writes its string data into the content TextView of
 * the group layout.
 */
package com.taobao.movie.android.app.festival.ui.item;

import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.festival.ui.listener.FcItemClickListener;
import com.taobao.movie.android.home.R;
import com.taobao.movie.combolist.component.ComboViewHolder;

public class FcGroupItem extends FcBaseItem<String> {
    private static transient ISurgeon $surgeonFlag;

    public FcGroupItem(String data, long itemId, int position, boolean sticky, FcItemClickListener listener) {
        super(data, itemId, position, sticky, listener);
    }

    @Override
    protected void onBindView(ComboViewHolder holder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, holder});
            return;
        }
        ((TextView) holder.findViewById(R.id.content)).setText(this.data);
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Integer) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        // This layout must hold a TextView with id content, or the lookup and cast in onBindView
        // fail.
        return R.layout.festival_calendar_group_item;
    }
}
