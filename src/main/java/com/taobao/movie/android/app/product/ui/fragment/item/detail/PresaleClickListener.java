/*
 * Handles taps on a presale row's exchange button. When the item's exchange URL is non-empty, it
 * navigates to that URL through MovieNavigator. If the cached isHintshown flag is not yet true, it
 * also sets the flag and starts PresaleHintActivity. With an empty URL, it forwards the tap to the
 * item's own listener, if there is one.
 */
package com.taobao.movie.android.app.product.ui.fragment.item.detail;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.product.ui.presale.PresaleHintActivity;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.utils.MovieCacheSet;

public class PresaleClickListener implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    /**
     * The item's data and fallback listener are read when a tap arrives, not when this listener is
     * built.
     */
    final PresaleItem presaleItem;

    PresaleClickListener(PresaleItem presaleItem) {
        this.presaleItem = presaleItem;
    }

    @Override
    public void onClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, v});
            return;
        }
        if(!TextUtils.isEmpty(PresaleItem.PresaleData.getExchangeUrl(presaleItem.data))) {
            Context context = v.getContext();
            // The hint screen is only opened the first time
            if (MovieCacheSet.getInstance(context).getBoolean("isHintshown", false))
                MovieNavigator.handleUrlWithFlag(context, PresaleItem.PresaleData.getExchangeUrl(presaleItem.data), false);
            else {
                // The flag is written before navigating, so the hint is not offered again even if
                // a later step in this branch throws.
                MovieCacheSet.getInstance(context).putBoolean("isHintshown", true);
                MovieNavigator.handleUrlWithFlag(context, PresaleItem.PresaleData.getExchangeUrl(presaleItem.data), false);
                // The hint activity is started only after navigation to the URL has been
                // requested.
                Intent intent = new Intent(context, PresaleHintActivity.class);
                context.startActivity(intent);
            }
        } else {
            // A null fallback listener makes the tap a no-op.
            if(PresaleItem.getClickListener(presaleItem) != null) {
                PresaleItem.getClickListener(presaleItem).onClick(v);
            }
        }
    }
}
