/*
 * Shows a film row in a date-based list as a trimmed form of FilmItem. The constructor removes
 * preview, star meeting and activity data from the ShowMo and keeps only the derivations with
 * advertiseType -1, and binding hides the buy button.
 */
package com.taobao.movie.android.app.oscar.ui.film;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.integration.oscar.model.DerivationMo;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.utils.DataUtil;

import java.util.ArrayList;

public class DateFilmItem extends FilmItem {
    /**
     * When the dispatcher supports a method's id, the call goes to surgeon$dispatch and the body
     * is skipped.
     */
    private static transient ISurgeon $surgeonFlag;

    public DateFilmItem(ShowMo showMo, RecyclerExtDataItem.OnItemEventListener onItemEventListener) {
        super(showMo, onItemEventListener);
        // The ShowMo is changed in place, so any other holder of the same object also sees these
        // fields cleared.
        showMo.preview = null;
        showMo.starMeeting = null;
        showMo.uiDerivationMos = filter(showMo);
        showMo.uiActivity = null;
    }

    // Keeps only the derivations whose advertiseType is -1.
    private ArrayList<DerivationMo> filter(ShowMo showMo) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return (ArrayList) iSurgeon.surgeon$dispatch("2", new Object[]{this, showMo});
        }
        if (!DataUtil.isEmpty(showMo.uiDerivationMos)) {
            // Walking from the end means a removal never shifts an element that has not been
            // visited yet. For example, types [-1, 2, -1] visit index 2, then remove index 1,
            // leaving [-1, -1].
            for (int size = showMo.uiDerivationMos.size() - 1; size >= 0; size--) {
                DerivationMo derivationMo = showMo.uiDerivationMos.get(size);
                if (derivationMo.advertiseType != -1) {
                    showMo.uiDerivationMos.remove(derivationMo);
                }
            }
        }
        // Returns the same list it trimmed, or a null or empty list unchanged.
        return showMo.uiDerivationMos;
    }

    @Override
    public void onBindViewHolder(FilmItem.ViewHolder viewHolder) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, viewHolder});
            return;
        }
        super.onBindViewHolder(viewHolder);
        // Runs after the parent binds, so this call has the last word on the button's visibility.
        viewHolder.buyBtn.setVisibility(View.GONE);
    }
}
