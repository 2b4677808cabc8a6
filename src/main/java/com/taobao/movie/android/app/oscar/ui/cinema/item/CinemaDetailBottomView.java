/*
 * Provides the bottom item of the cinema detail combo list. It supplies the
 * oscar_cinema_activity_cinema_bottom_item layout and binds no data, so the view appears exactly
 * as inflated.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.item;

import androidx.compose.runtime.internal.StabilityInferred;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.home.R;
import com.taobao.movie.combolist.component.ComboItem;
import com.taobao.movie.combolist.component.ComboViewHolder;
import com.taobao.movie.combolist.component.Item;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class CinemaDetailBottomView extends ComboItem<Void> {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Passes null to ComboItem whatever is given, so this item carries no data.
     */
    public CinemaDetailBottomView(@Nullable Void r1) {
        super(null);
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return ((Integer) surgeon.surgeon$dispatch("1", new Object[]{this})).intValue();
        }
        return R.layout.oscar_cinema_activity_cinema_bottom_item;
    }

    @Override
    protected void onBindView(@Nullable ComboViewHolder comboViewHolder) {
        // Binding only forwards to the static hook when it accepts key "2". Otherwise the holder,
        // which may be null, is left untouched.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, comboViewHolder});
        }
    }
}
