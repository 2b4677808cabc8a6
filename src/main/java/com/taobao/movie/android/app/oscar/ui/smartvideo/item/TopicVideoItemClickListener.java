/*
 * Handles taps on a topic video card by reading the item's ShowRecommendItem, then either
 * following a promotion link or opening its long video, and finally logging a TopicFilmCardClick
 * event. Type 2 cards that carry a promotion pass its jumpUrl to MovieNavigator.canOpenUrl. All
 * other cards go to YoukuVideoLauncher.openVideo when full video info is present, or else to the
 * "filmvideo" action. The holder supplies the context for navigation, and the item's position
 * feeds the tracking spm.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.integration.oscar.model.ShowRecommendItem;

import unnamed.StringBuilderUtil2;
import unnamed.UtTracker;
import unnamed.YoukuVideoLauncher;

public class TopicVideoItemClickListener implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final TopicVideoItem.ViewHolder holder;
    final TopicVideoItem item;

    TopicVideoItemClickListener(TopicVideoItem topicVideoItem, TopicVideoItem.ViewHolder viewHolder) {
        this.item = topicVideoItem;
        this.holder = viewHolder;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, view});
        } else if (((ShowRecommendItem) this.item.data).type == 2 && ((ShowRecommendItem) this.item.data).promotion != null) {
            MovieNavigator.canOpenUrl(this.holder.getContext(), ((ShowRecommendItem) this.item.data).promotion.jumpUrl);
            // The spm suffix is the position minus one, so position 3 gives "topfullfilm.dfilm_2".
            // This branch reports no id arguments.
            UtTracker.INSTANCE.newEvent().setEnable(true).setEventName("TopicFilmCardClick").setSpm(StringBuilderUtil2.createBuilder("topfullfilm.dfilm_").append(this.item.getPosition() - 1).toString()).report();
        } else {
            // A missing longVideo or a missing fullVideoInfo selects in-app navigation. When
            // longVideo is null, the bundle carries empty strings for both ids.
            if (((ShowRecommendItem) this.item.data).longVideo == null || ((ShowRecommendItem) this.item.data).longVideo.fullVideoInfo == null) {
                Bundle bundle = new Bundle();
                bundle.putString("showid", ((ShowRecommendItem) this.item.data).longVideo == null ? "" : ((ShowRecommendItem) this.item.data).longVideo.showId);
                bundle.putString("videoid", ((ShowRecommendItem) this.item.data).longVideo == null ? "" : ((ShowRecommendItem) this.item.data).longVideo.id);
                MovieNavigator.gotoActionAuto(((RecyclerView.ViewHolder) this.holder).itemView.getContext(), "filmvideo", bundle);
            } else {
                YoukuVideoLauncher.openVideo(view.getContext(), ((ShowRecommendItem) this.item.data).longVideo.showId, ((ShowRecommendItem) this.item.data).longVideo.id, ((ShowRecommendItem) this.item.data).longVideo.longVideoType, ((ShowRecommendItem) this.item.data).longVideo.videoSourceId, ((ShowRecommendItem) this.item.data).longVideo.fullVideoInfo);
            }
            // Logged after either video path. The arguments fall back to empty strings only when
            // longVideo is null.
            UtTracker.INSTANCE.newEvent().setEnable(true).setEventName("TopicFilmCardClick").setSpm(StringBuilderUtil2.createBuilder("topfullfilm.dfilm_").append(this.item.getPosition() - 1).toString())
                    .setArgs("id", ((ShowRecommendItem) this.item.data).longVideo == null ? "" : ((ShowRecommendItem) this.item.data).longVideo.id,
                            "showid", ((ShowRecommendItem) this.item.data).longVideo == null ? "" : ((ShowRecommendItem) this.item.data).longVideo.showId,
                            "showName", ((ShowRecommendItem) this.item.data).longVideo == null ? "" : ((ShowRecommendItem) this.item.data).longVideo.show.showName).report();
        }
    }
}
