/*
 * Opens the show detail page when the poster of a film info item is tapped. Event code 6 is raised
 * on the item first, on every tap. Navigation follows only when the presenter has a show, which is
 * passed serialized under KEY_SHOW_MO.
 */
package com.taobao.movie.android.app.video;

import android.os.Bundle;
import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.integration.oscar.model.ShowMo;

public class FilmInfoPosterClickListener implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final FilmInfoItem item;
    FilmInfoPosterClickListener(FilmInfoItem item) {
        this.item = item;
    }
    @Override
    public void onClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, v});
            return;
        }
        item.onEvent(6);
        Bundle bundle = new Bundle();
        ShowMo mo = FilmInfoItem.getPresenter(item).getShow();
        // With no show, the event has already been raised but no page opens.
        if (mo != null) {
            bundle.putSerializable("KEY_SHOW_MO", mo);
            MovieNavigator.gotoActionAuto(FilmInfoItem.getFragment(item).getContext(), "showdetail", bundle);
        }
    }
}
