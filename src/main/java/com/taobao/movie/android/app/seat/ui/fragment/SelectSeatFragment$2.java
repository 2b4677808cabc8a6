/*
 * Compares strings ignoring case, so "apple" sorts before "Banana" even though 'B' comes before
 * 'a' in plain ordering.
 */
package com.taobao.movie.android.app.seat.ui.fragment;

import java.util.Comparator;

class SelectSeatFragment$2 implements Comparator<String> {
    final SelectSeatFragment this$0;

    SelectSeatFragment$2(SelectSeatFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public int compare(String o1, String o2) {
        return o1.compareToIgnoreCase(o2);
    }
}
