/*
 * Opens the film detail screen for the ShowMo it was built with, using the context of the
 * UpcomingFilmListAdapter that created it. When InstrumentAPI.support reports key "1", the click
 * goes to $surgeonFlag instead and the rest of the method is skipped.
 */
package com.taobao.movie.android.app.oscar.ui.film.adapter;

import android.content.Context;
import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.integration.oscar.model.ShowMo;

import unnamed.ScoreViewBinder;

public class PosterClickListener implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final UpcomingFilmListAdapter adapter;
    final ShowMo                  show;

    PosterClickListener(UpcomingFilmListAdapter _adapter, ShowMo _show) {
        adapter = _adapter;
        show = _show;
    }

    @Override
    public void onClick(View v) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, v});
            return;
        }
        Context context = adapter.context;
        // A BaseActivity context goes to openFilmDetail; any other context, null included, goes to
        // openFilmDetailFromContext.
        if (context != null && context instanceof BaseActivity) {
            ScoreViewBinder.openFilmDetail((BaseActivity) context, show);
        } else {
            ScoreViewBinder.openFilmDetailFromContext(context, show);
        }
    }
}
