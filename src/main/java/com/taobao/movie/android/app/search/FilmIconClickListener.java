/*
 * Forwards a click to the owning search-result film item as event code 3, unless the
 * instrumentation hook reports support for method key "1" and handles the call itself.
 */
package com.taobao.movie.android.app.search;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class FilmIconClickListener implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final SearchResultFilmItem item;

    FilmIconClickListener(SearchResultFilmItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        ISurgeon surgeon = $surgeonFlag;
        // The static hook is read once into a local, so the support check and the dispatch use the
        // same reference.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, view});
        } else {
            this.item.onEvent(3);
        }
    }
}
