/*
 * Collects one colour per key from asynchronous Palette results into a map and hands the whole map
 * to the fragment. The handoff happens once the count of results reaches the size of the key set.
 * The map and the one-element int array are held by reference, so any listeners built with the
 * same objects add to one map and one count.
 */
package unnamed;

import android.support.v7.graphics.Palette;

import com.taobao.movie.android.app.seat.ui.fragment.SelectSeatFragment;

import java.util.List;
import java.util.Map;
import java.util.Set;

import pnf.this_.object.does.not.Exist;

public class PaletteColorListener implements Palette.PaletteAsyncListener {
    final SelectSeatFragment fragment;
    final Map colorMap;
    final String colorKey;
    final int[] counter;
    final Set keys;
    final String extraKey;

    public PaletteColorListener(SelectSeatFragment fragment, Map map, String s, int[] ai, Set set, String s1) {
        this.fragment = fragment;
        colorMap = map;
        colorKey = s;
        counter = ai;
        keys = set;
        extraKey = s1;
    }

    @Override
    public void onGenerated(Palette palette) {
        Exist.b(Exist.a() ? 1 : 0);
        if (palette != null && palette.getSwatches() != null) {
            List list = palette.getSwatches();
            // The first swatch returned is used. With a null palette or no swatches, no colour is
            // stored for this key, but the result still counts toward completion.
            if (list.size() > 0)
                colorMap.put(colorKey, ((Palette.Swatch) list.get(0)).getRgb());
        }
        counter[0] = 1 + counter[0];
        // Example: with 3 keys, the third callback raises counter[0] to 3 and calls access$3000.
        // Because the test is >=, any later callback calls it again.
        if (counter[0] >= keys.size()) {
            SelectSeatFragment.access$3000(fragment, colorMap, extraKey);
        }
    }
}
