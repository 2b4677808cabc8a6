/*
 * Base for timeline rows: each bind runs the superclass bind, reports the row's position and
 * UserTimeLine to TimeLineUT, then sets the bottom margin of an optional guide_line view from a
 * per-item flag. Subclasses supply the holder type and getLineType.
 */
package com.taobao.movie.android.app.product.ui.fragment.item;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.product.ui.fragment.profile.ProfileBaseOrderItem;
import com.taobao.movie.android.app.product.ui.util.TimeLineUT;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.profile.model.UserTimeLine;
import com.taobao.movie.android.utils.DisplayUtil;

public abstract class TimeLineBaseItem<T extends CustomRecyclerViewHolder> extends ProfileBaseOrderItem<T, UserTimeLine> {
    // Hot-patch hook: when it supports a method id, the call is dispatched to the patch instead.
    private static transient ISurgeon $surgeonFlag;
    /**
     * Starts false in both constructors and is read only during binding.
     */
    private boolean bottomMarginEnabled;
    /**
     * This is the row index passed to TimeLineUT.onTimeLineUT on every bind.
     */
    public int position;

    public TimeLineBaseItem(UserTimeLine userTimeLine, RecyclerExtDataItem.OnItemEventListener onItemEventListener, int position) {
        super(userTimeLine, onItemEventListener);
        this.bottomMarginEnabled = false;
        this.position = position;
    }

    public TimeLineBaseItem(UserTimeLine userTimeLine, int position) {
        super(userTimeLine);
        this.bottomMarginEnabled = false;
        this.position = position;
    }

    @Override
    public void onBindViewHolder(T holder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, holder});
            return;
        }
        super.onBindViewHolder(holder);
        TimeLineUT.onTimeLineUT(((RecyclerView.ViewHolder) holder).itemView, this.position, (UserTimeLine) this.data);
        // A second hook id, "3", covers only the guide-line margin step; when it is patched, the
        // superclass bind and the TimeLineUT report above still run.
        ISurgeon surgeon1 = $surgeonFlag;
        if (InstrumentAPI.support(surgeon1, "3")) {
            surgeon1.surgeon$dispatch("3", new Object[]{this, holder});
        } else {
            View guideLine = ((RecyclerView.ViewHolder) holder).itemView.findViewById(R.id.guide_line);
            // Layouts without a guide_line view, or whose params carry no margins, are left
            // untouched.
            if (guideLine != null && (guideLine.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
                // Both branches write a value, so a recycled view left at 20dp by another item is
                // reset to 0dp when this item's flag is off.
                if (this.bottomMarginEnabled) {
                    ((ViewGroup.MarginLayoutParams) guideLine.getLayoutParams()).bottomMargin = DisplayUtil.dpToPxInt(20.0f);
                } else {
                    ((ViewGroup.MarginLayoutParams) guideLine.getLayoutParams()).bottomMargin = DisplayUtil.dpToPxInt(0.0f);
                }
            }
        }
    }

    public void setBottomMarginEnabled(boolean enabled) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, enabled});
            return;
        }
        // The flag is stored before refreshItem runs, so any rebind that call triggers reads the
        // new value.
        this.bottomMarginEnabled = enabled;
        refreshItem();
    }

    public abstract String getLineType();
}
