/*
 * Shows a film row like FilmItem but without the buy button, preview, star meeting or promotion.
 * The constructor clears those fields on the ShowMo, and the bind hides the button after the
 * parent bind.
 */
package com.taobao.movie.android.app.oscar.ui.film;

import android.view.View;

import com.taobao.movie.android.integration.oscar.model.DerivationMo;
import com.taobao.movie.android.integration.oscar.model.ShowMo;

import java.util.ArrayList;

import com.taobao.movie.android.utils.CollectionUtils;

public class FilmNoBuyItem extends FilmItem {
    public FilmNoBuyItem(ShowMo showMo, OnItemEventListener listener) {
        super(showMo, listener);
        // These writes change the passed ShowMo itself, so every holder of that object sees the
        // cleared fields, and the parent bind then takes its no-preview and no-activity paths.
        showMo.preview = null;
        showMo.starMeeting = null;
        showMo.uiDerivationMos = getDerivationMos(showMo);
        showMo.uiActivity = null;
    }

    // Keeps only the derivations whose advertiseType is -1
    private ArrayList<DerivationMo> getDerivationMos(ShowMo mData) {
        if (!CollectionUtils.isEmpty(mData.uiDerivationMos)) {
            // Iterating from the end keeps the indexes of unvisited entries stable while entries
            // are removed; the list is filtered in place and the same list is returned, with null
            // or empty passing through as is.
            for (int i = mData.uiDerivationMos.size() - 1; i >= 0; i--) {
                DerivationMo derivationMo = mData.uiDerivationMos.get(i);
                if (derivationMo.advertiseType != -1) {
                    mData.uiDerivationMos.remove(derivationMo);
                }
            }
        }
        return mData.uiDerivationMos;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder) {
        // The parent binds everything first, so hiding the button must come after it.
        super.onBindViewHolder(holder);
        holder.buyBtn.setVisibility(View.GONE);
    }
}
