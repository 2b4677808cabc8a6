/*
 * Shows a cinema's notice text in the cinema detail combo list. The item holds the string and, on
 * bind, puts it into the ExpandableTextView of its layout.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.item;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.widget.ExpandableTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.combolist.component.ComboItem;
import com.taobao.movie.combolist.component.ComboViewHolder;

public class CinemaDetailNoticeItem extends ComboItem<String> {
    private static transient ISurgeon $surgeonFlag;

    /**
     * The string is stored as the item's data and read back on every bind.
     */
    public CinemaDetailNoticeItem(String str) {
        super(str);
    }

    @Override
    protected void onBindView(ComboViewHolder comboViewHolder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, comboViewHolder});
            // Returning here keeps the hooked call from also running the default binding below.
            return;
        }
        ((ExpandableTextView) comboViewHolder.findViewById(R.id.notice)).setText((String) this.data);
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return ((Integer) surgeon.surgeon$dispatch("2", new Object[]{this})).intValue();
        }
        return R.layout.oscar_cinema_activity_cinemadetail_amap_notice_list_item;
    }
}
