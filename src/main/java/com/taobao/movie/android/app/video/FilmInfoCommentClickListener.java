/*
 * Handles a tap on the comment count of a film info item. Without a presenter it does nothing.
 * When the count view carries no tag, it asks a VideoFragment to show the soft keyboard. Otherwise
 * it logs the click with the show and video ids and forwards event code 5 to the item's listener,
 * if one is set.
 */
package com.taobao.movie.android.app.video;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class FilmInfoCommentClickListener implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final FilmInfoItem item;
    FilmInfoCommentClickListener(FilmInfoItem item) {
        this.item = item;
    }
    @Override
    public void onClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, v});
            return;
        }
        if (FilmInfoItem.getPresenter(item) == null) return;
        // The view tag picks the path: a null tag leads to text input and returns before any
        // logging or event.
        if (FilmInfoItem.getCommentCountView(item).getTag() == null) {
            if (FilmInfoItem.getFragment(item) instanceof VideoFragment) {
                ((VideoFragment) FilmInfoItem.getFragment(item)).showOrHideSoftKeyboard(true);
            }
            return;
        }
        String showId = FilmInfoItem.getPresenter(item).getShowId();
        String videoId = FilmInfoItem.getPresenter(item).getCurVideoId();
        FilmInfoItem.getFragment(item).onUTButtonClick("FilmVideoCommentClick", "showId", showId, "videoId", videoId);
        if (item.eventListener != null) {
            item.eventListener.onEvent(5, null, null);
        }
    }
}
