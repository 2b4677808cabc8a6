/*
 * Provides a list item for the cinema detail combo list that inflates the cinema_detail_blank_item
 * layout and binds no data.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.item;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.home.R;
import com.taobao.movie.combolist.component.ComboItem;
import com.taobao.movie.combolist.component.ComboViewHolder;

public class CinemaDetailBlankItem extends ComboItem<Void> {
    private static transient ISurgeon $surgeonFlag;

    /**
     * The argument is ignored, and the item always stores null as its data.
     */
    public CinemaDetailBlankItem(Void r1) {
        super(null);
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return ((Integer) surgeon.surgeon$dispatch("2", new Object[]{this})).intValue();
        }
        return R.layout.cinema_detail_blank_item;
    }

    @Override
    protected void onBindView(ComboViewHolder comboViewHolder) {
        // Nothing is bound unless the hook accepts key "1"; otherwise the layout shows as
        // inflated.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, comboViewHolder});
        }
    }
}
