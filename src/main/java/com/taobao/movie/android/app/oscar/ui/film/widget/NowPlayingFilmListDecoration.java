/*
 * Divider decoration for a RecyclerView that overrides two hooks of DividerItemDecoration. Unless
 * the static surgeon hook handles the call, needDraw and needDrawLinePaddingRight both answer
 * false for every child.
 */
package com.taobao.movie.android.app.oscar.ui.film.widget;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.widget.DividerItemDecoration;

public class NowPlayingFilmListDecoration extends DividerItemDecoration {
    /**
     * Static hook read first in each method. A key accepted by InstrumentAPI.support sends the
     * arguments to surgeon$dispatch instead of running the body.
     */
    private static transient ISurgeon $surgeonFlag;

    public NowPlayingFilmListDecoration(Context context) {
        super(context);
    }

    @Override
    public boolean needDraw(RecyclerView parent, int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, parent, i});
        }
        // i indexes the children currently attached, not adapter items, so getChildAdapterPosition
        // converts it to the adapter position used for the view-type lookups.
        int position = parent.getChildAdapterPosition(parent.getChildAt(i));
        int type = parent.getAdapter().getItemViewType(position);
        int nextType = parent.getAdapter().getItemViewType(position + 1);
        return false;
    }

    @Override
    public boolean needDrawLinePaddingRight(int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Boolean) surgeon.surgeon$dispatch("2", new Object[]{this, i});
        }
        return false;
    }
}
