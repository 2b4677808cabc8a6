/*
 * Stores the RGB colour of one key's first palette swatch in a map shared by several listeners,
 * then advances a shared counter. The listener that brings the count up to the number of keys
 * passes the full map and the show key to the fragment's doSetSeatColor. If a palette is null or
 * has no swatches, that key gets no map entry but still counts, so the seat colours are still
 * applied.
 */
package com.taobao.movie.android.app.seat.ui.fragment;

import android.support.v7.graphics.Palette;

import com.pnf.dex2jar2;

import java.util.List;
import java.util.Map;
import java.util.Set;

class SelectSeatFragment$23 implements Palette.PaletteAsyncListener {
    final SelectSeatFragment fragment;
    final Map val$colorMap;
    final String val$key;
    /**
     * A one-element array lets all listeners sharing it see the same running count of finished
     * palettes.
     */
    final int[] val$counter;
    final Set val$keys;
    final String val$showKey;

    SelectSeatFragment$23(SelectSeatFragment selectSeatFragment, Map colorMap, String key, int[] counter, Set keys, String showKey) {
        this.fragment = selectSeatFragment;
        this.val$colorMap = colorMap;
        this.val$key = key;
        this.val$counter = counter;
        this.val$keys = keys;
        this.val$showKey = showKey;
    }

    @Override
    public void onGenerated(Palette palette) {
        dex2jar2.setState(dex2jar2.isEnabled() ? 1 : 0);
        if(palette != null && palette.getSwatches() != null) {
            List swatches = palette.getSwatches();
            if(swatches.size() > 0) {
                // Only the first swatch in the list is used; the boxed RGB int becomes the colour
                // for this key.
                this.val$colorMap.put(this.val$key, Integer.valueOf(((Palette.Swatch)swatches.get(0)).getRgb()));
            }
        }

        // Apply the colours once every key has produced a palette
        int[] counter = this.val$counter;
        int count = counter[0] + 1;
        counter[0] = count;
        // With 3 keys, the third callback gives count 3 and triggers the apply. Any callback after
        // that gives a count of 4 or more and applies again.
        if(count >= this.val$keys.size()) {
            this.fragment.doSetSeatColor(this.val$colorMap, this.val$showKey);
        }

    }
}
