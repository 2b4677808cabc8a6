/*
 * Handles a click on an operational ad video item by opening the recommended long video, then
 * returning the inline player to its cover and logging a RecommendTopFilmClick event. The item's
 * data is read as a ShowFocusRecommendMo. Its recommendItem.longVideo chain decides between
 * launching the full video directly and navigating to the film video page.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.os.Bundle;
import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.integration.oscar.model.ShowFocusRecommendMo;

import unnamed.UtTracker2;
import unnamed.LongVideoLauncher;

public class OperationalAdvClickListener implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Must hold non-null ShowFocusRecommendMo data; only the fields below it are null-checked.
     */
    final OperationalAdvVideoItem operationalAdvVideoItem;
    /**
     * Supplies the navigation context in the fallback branch and the video controller that is
     * reset after every handled click.
     */
    final OperationalAdvVideoItem.ViewHolder viewHolder;

    OperationalAdvClickListener(OperationalAdvVideoItem operationalAdvVideoItem, OperationalAdvVideoItem.ViewHolder viewHolder) {
        this.operationalAdvVideoItem = operationalAdvVideoItem;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, view});
            return;
        }
        // All three links must exist for a direct launch. For example, a longVideo whose
        // fullVideoInfo is null falls through to page navigation with that longVideo's showId and
        // id.
        if (((ShowFocusRecommendMo) operationalAdvVideoItem.data).recommendItem != null
                && ((ShowFocusRecommendMo) operationalAdvVideoItem.data).recommendItem.longVideo != null
                && ((ShowFocusRecommendMo) operationalAdvVideoItem.data).recommendItem.longVideo.fullVideoInfo != null) {
            // The launch uses the clicked view's context, while the fallback uses the holder's
            // item view.
            LongVideoLauncher.openVideo(view.getContext(),
                    ((ShowFocusRecommendMo) operationalAdvVideoItem.data).recommendItem.longVideo.showId,
                    ((ShowFocusRecommendMo) operationalAdvVideoItem.data).recommendItem.longVideo.id,
                    ((ShowFocusRecommendMo) operationalAdvVideoItem.data).recommendItem.longVideo.longVideoType,
                    ((ShowFocusRecommendMo) operationalAdvVideoItem.data).recommendItem.longVideo.videoSourceId,
                    ((ShowFocusRecommendMo) operationalAdvVideoItem.data).recommendItem.longVideo.fullVideoInfo);
        } else {
            Bundle bundle = new Bundle();
            // Each id falls back to an empty string when recommendItem or longVideo is missing, so
            // the bundle always carries both keys.
            bundle.putString("showid",
                    ((ShowFocusRecommendMo) operationalAdvVideoItem.data).recommendItem == null ||
                            ((ShowFocusRecommendMo) operationalAdvVideoItem.data).recommendItem.longVideo == null ?
                            "" : ((ShowFocusRecommendMo) operationalAdvVideoItem.data).recommendItem.longVideo.showId);
            bundle.putString("videoid",
                    ((ShowFocusRecommendMo) operationalAdvVideoItem.data).recommendItem == null ||
                            ((ShowFocusRecommendMo) operationalAdvVideoItem.data).recommendItem.longVideo == null ?
                            "" : ((ShowFocusRecommendMo) operationalAdvVideoItem.data).recommendItem.longVideo.id);
            MovieNavigator.gotoActionAuto(this.viewHolder.itemView.getContext(), "filmvideo", bundle);
        }
        // Runs after either branch, returning the inline player to its cover.
        viewHolder.mvOperationalVideoController.showCover();
        // Each tracked value falls back to an empty string along its own null chain; showName also
        // needs longVideo.show to be present.
        UtTracker2.trackControl("RecommendTopFilmClick", "id",
                ((ShowFocusRecommendMo) operationalAdvVideoItem.data).recommendItem == null ||
                        ((ShowFocusRecommendMo) operationalAdvVideoItem.data).recommendItem.longVideo == null ?
                        "" : ((ShowFocusRecommendMo) operationalAdvVideoItem.data).recommendItem.longVideo.id,
                "showid",
                ((ShowFocusRecommendMo) operationalAdvVideoItem.data).recommendItem == null ||
                        ((ShowFocusRecommendMo) operationalAdvVideoItem.data).recommendItem.longVideo == null ?
                        "" : ((ShowFocusRecommendMo) operationalAdvVideoItem.data).recommendItem.longVideo.showId,
                "showName",
                ((ShowFocusRecommendMo) operationalAdvVideoItem.data).recommendItem == null ||
                        ((ShowFocusRecommendMo) operationalAdvVideoItem.data).recommendItem.longVideo == null ||
                        ((ShowFocusRecommendMo) operationalAdvVideoItem.data).recommendItem.longVideo.show == null ?
                        "" : ((ShowFocusRecommendMo) operationalAdvVideoItem.data).recommendItem.longVideo.show.showName);
    }
}
