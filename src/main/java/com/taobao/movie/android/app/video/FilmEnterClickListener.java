/*
 * Handles taps on an associated film view inside a film video screen. The buy button has four
 * outcomes, chosen from the show's sold type and schedule: open the cinema list, change the want
 * status, open the film video page, or forward event code 9 to the item's listener. A tap on the
 * film itself opens show detail for a result. The shown film and the owning item are captured at
 * construction. The presenter and fragment are reached through static accessors on that item, and
 * clicks are logged with the current show and video ids.
 */
package com.taobao.movie.android.app.video;

import android.os.Bundle;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.common.widget.AssociatedFilmView;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.integration.oscar.model.ShowMo;

import unnamed.ScoreUtil;
import unnamed.UtTracker2;

public class FilmEnterClickListener implements AssociatedFilmView.AssociatedFilmClickListener {
    private static transient ISurgeon $surgeonFlag;
    final ShowMo show;
    final FilmEnterItem item;
    FilmEnterClickListener(FilmEnterItem item, ShowMo show) {
        this.item = item;
        this.show = show;
    }
    @Override
    public void onBuyBtnClick(AssociatedFilmView.SoldType soldType) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, soldType});
            return;
        }
        // Both ids are read before branching, so each tracked branch logs the same show and video
        // pair.
        String showid = FilmEnterItem.getPresenter(item).getShowId() ;
        String videoId = FilmEnterItem.getPresenter(item).getCurVideoId();
        if ("PRE".equals(show.soldType) || "NORMAL".equals(show.soldType)) {
            Bundle bundle = new Bundle();
            bundle.putString("KEY_MOVIE_ID", show.id);
            bundle.putString("showname", show.showName);
            MovieNavigator.gotoActionAuto(FilmEnterItem.getFragment(item).getContext(), "cinemalist", bundle);
            FilmEnterItem.getFragment(item).onUTButtonClick("FilmVideoMovieInfoButtonClick", "showId", showid, "videoId", videoId, "behavior", "buy");
        } else {
            // This is reached only for sold types other than PRE and NORMAL. When the open day has
            // come but no schedule is available, the want status changes: 1 is passed when the
            // user's show status is 1, and 0 otherwise.
            if (ScoreUtil.isOpenDayReached(show) && !ScoreUtil.hasAvailableSchedule(show)) {
                FilmEnterItem.getPresenter(item).changeWantStatus(1 == show.getUserShowStatus() ? 1 : 0);
                FilmEnterItem.getFragment(item).onUTButtonClick("FilmVideoMovieInfoButtonClick", "showId", showid, "videoId", videoId, "behavior", "want");
            } else if ("VOD".equals(show.soldType)) {
                Bundle bundle = new Bundle();
                // The show id here comes from the item's data rather than from the captured show,
                // and an empty video id is passed.
                bundle.putString("showid", item.data.id);
                bundle.putString("videoid", "");
                MovieNavigator.gotoActionAuto(FilmEnterItem.getFragment(item).getContext(), "filmvideo", bundle);
                UtTracker2.trackControl("PlayFilmButtonClick", "show_id", item.data.id);
            } else {
                item.eventListener.onEvent(9, null, null);
            }
        }
    }
    @Override
    public void onFilmItemClick() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        item.eventListener.onEvent(12, null, null);
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_SHOW_MO", show);
        // Show detail opens for a result under request code 112 from the item's fragment, with the
        // whole show passed serialized.
        MovieNavigator.gotoActionForResultFromFragment(FilmEnterItem.getFragment(item), "showdetail", bundle, 112);
        String showid = FilmEnterItem.getPresenter(item).getShowId() ;
        String videoId = FilmEnterItem.getPresenter(item).getCurVideoId();
        FilmEnterItem.getFragment(item).onUTButtonClick("FilmVideoMovieInfoClick", "showId", showid, "videoId", videoId);
    }
}
