/*
 * Gathers colors from several palettes that are generated asynchronously into one shared map, then
 * applies them together. Each listener writes the RGB of the first swatch under its own colorKey
 * and increases the shared one-element counter sign. A palette that is null or has no swatches
 * still counts, and the map keeps whatever value it already had for that key.
 */
package com.taobao.movie.android.app.seat.ui.fragment;

import android.support.v7.graphics.Palette;

import com.pnf.dex2jar2;

import java.util.List;
import java.util.Map;
import java.util.Set;

class SelectSeatFragment$21 implements Palette.PaletteAsyncListener {
    final SelectSeatFragment this$0;
    final String val$colorKey;
    final Map val$colorMap;
    final Set val$keys;
    final String val$showKey;
    final int[] val$sign;

    SelectSeatFragment$21(SelectSeatFragment this$0, Map colorMap, String colorKey, int[] sign, Set keys, String showKey) {
        this.this$0 = this$0;
        this.val$colorMap = colorMap;
        this.val$colorKey = colorKey;
        this.val$sign = sign;
        this.val$keys = keys;
        this.val$showKey = showKey;
    }

    @Override
    public void onGenerated(Palette palette) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        if (palette != null) {
            if (palette.getSwatches() != null) {
                List<Palette.Swatch> swatchs = palette.getSwatches();
                if (swatchs.size() > 0) {
                    this.val$colorMap.put(this.val$colorKey, swatchs.get(0).getRgb());
                }
            }
        }
        this.val$sign[0]++;
        // once every palette has reported, apply the collected colors
        if (this.val$sign[0] >= this.val$keys.size()) {
            this.this$0.doSetSeatColor(this.val$colorMap, this.val$showKey);
        }
    }
}
