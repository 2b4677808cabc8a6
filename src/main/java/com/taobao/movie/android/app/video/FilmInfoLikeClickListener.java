/*
 * Toggles the favour state of the current video in a film info item, then logs the click. The code
 * passed to toggleFavor depends on the kind of video: 10 for a long video, 9 for a smart video,
 * and 7 when neither applies or there is no current video.
 */
package com.taobao.movie.android.app.video;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import unnamed.StringBuilderUtil2;

public class FilmInfoLikeClickListener implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final FilmInfoItem item;
    FilmInfoLikeClickListener(FilmInfoItem item) {
        this.item = item;
    }
    @Override
    public void onClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, v});
            return;
        }
        // Long video is checked first, so a video flagged as both long and smart takes code 10.
        if (FilmInfoItem.getPresenter(item).getCurVideo() != null && FilmInfoItem.getPresenter(item).getCurVideo().isLongVideo()) {
            FilmInfoItem.getPresenter(item).toggleFavor(10);
        } else {
            if (FilmInfoItem.getPresenter(item).getCurVideo() != null && FilmInfoItem.getPresenter(item).getCurVideo().isSmartVideo()) {
                FilmInfoItem.getPresenter(item).toggleFavor(9);
            } else {
                FilmInfoItem.getPresenter(item).toggleFavor(7);
            }
        }
        String showId = FilmInfoItem.getPresenter(item).getShowId();
        String videoId = FilmInfoItem.getPresenter(item).getCurVideoId();
        // The flag is read after toggleFavor, and the log sends its negation. With no current
        // video, isLike is false, so "true" is logged.
        boolean isLike = FilmInfoItem.getPresenter(item).getCurVideo() != null && FilmInfoItem.getPresenter(item).getCurVideo().favored;
        FilmInfoItem.getFragment(item).onUTButtonClick("FilmVideoThumbClick", "showId", showId, "videoId", videoId, "isLike",
                 StringBuilderUtil2.newBuilder("").append(!isLike).toString());

    }
}
