/*
 * Builds a map from seat skin keys to fixed integer values for the normal sale, sold and selected
 * keys. Each key is the skin key's description followed by showKey. The int argument only sets the
 * initial capacity.
 */
package com.taobao.movie.android.app.seat.ui.fragment;

import com.taobao.movie.android.commonui.skin.definition.SkinType;

import java.util.HashMap;

class SelectSeatFragment$20 extends HashMap<String, Integer> {
    final SelectSeatFragment this$0;
    final String val$showKey;

    SelectSeatFragment$20(SelectSeatFragment this$0, int i, String showKey) {
        super(i);
        this.this$0 = this$0;
        this.val$showKey = showKey;
        put(SkinType.Key.SeatNormalSale.getDesc() + this.val$showKey, -1);
        put(SkinType.Key.SeatNormalSold.getDesc() + this.val$showKey, -769226);
        put(SkinType.Key.SeatNormalSelected.getDesc() + this.val$showKey, -11751600);
    }
}
