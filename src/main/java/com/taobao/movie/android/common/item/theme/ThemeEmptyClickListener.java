/*
 * Click handler that forwards any tap to the ThemeEmptyItem it was built with, dispatching event
 * 108 with that item's data.
 */
package com.taobao.movie.android.common.item.theme;

import android.view.View;

public class ThemeEmptyClickListener implements View.OnClickListener {
    final ThemeEmptyItem emptyItem;

    ThemeEmptyClickListener(ThemeEmptyItem emptyItem) {
        this.emptyItem = emptyItem;
    }

    @Override
    public void onClick(View v) {
        emptyItem.dispatchEvent(108,
                emptyItem.data);
    }

}
