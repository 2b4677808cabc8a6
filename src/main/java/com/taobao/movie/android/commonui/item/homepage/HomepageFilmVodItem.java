/*
 * Binds one FilmVodVO, a long video with its show, into a poster card on the home page. If the VO,
 * its long video or the show is missing, bindItemView clears every field and returns early.
 * Otherwise it fills the poster, name, recommendation text and pay mark, then shows the score
 * block only when the full score chain is present. A tap on the poster tracks the click and sends
 * event 171 with the whole VO. Exposure tracking is bound to the poster using the long video id.
 */
package com.taobao.movie.android.commonui.item.homepage;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.component.R;
import com.taobao.movie.android.integration.oscar.uiInfo.FilmVodVO;

import unnamed.BaseListItem;
import unnamed.ScoreUtil;
import unnamed.TrackUtil;

public class HomepageFilmVodItem extends BaseListItem<HomepageFilmVodItem.ViewHolder, FilmVodVO> {
    public HomepageFilmVodItem(FilmVodVO data, ItemEventListener listener) {
        super(data, listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_homepage_film_vod_item;
    }

    @Override
    public void bindItemView(HomepageFilmVodItem.ViewHolder holder) {
        // Without a long video and its show there is nothing to draw. The recycled holder is
        // cleared so that no earlier film stays on it.
        if (null == data || null == data.longVideo || null == data.longVideo.show) {
            holder.filmPoster.setUrl(null);
            holder.filmPoster.setOnClickListener(null);
            holder.payMarkTxt.setVisibility(View.GONE);
            holder.filmName.setText("");
            holder.filmIntroduction.setText("");
            holder.remarkContainer.setVisibility(View.GONE);
            holder.bottomBg.setVisibility(View.GONE);
            return;
        }
        holder.filmPoster.setUrl(data.longVideo.show.poster);
        // The pay mark is visible only when tagDesc has text; its text is set a few steps below.
        holder.payMarkTxt.setVisibility(TextUtils.isEmpty(data.longVideo.tagDesc) ? View.GONE : View.VISIBLE);
        // This raw remark is shown only if the score block below stays hidden. In that case the
        // whole container is gone, and in the other case the formatted score replaces it.
        holder.showRemarkOnesPlace.setText(data.longVideo.show.remark + "");
        holder.filmName.setText(data.longVideo.show.showName);
        holder.filmIntroduction.setText(data.recommendComment);
        holder.payMarkTxt.setText(data.longVideo.tagDesc);

        // A new listener is set on each bind, so it always refers to this item's data and replaces
        // the listener from the holder's earlier item.
        holder.filmPoster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackUtil.trackCustom("FilmVodItemClick",
                        "vodModuleName:", data.title,
                        "filmVodId", data.longVideo.id

                );

                // The listener gets the whole VO, not just the ids sent to tracking.
                onEvent(171, data);
            }
        });

        //露出逻辑
        if (null == data.longVideo.show.scoreAndFavor || null == data.longVideo.show.scoreAndFavor.score || null == data.longVideo.show.scoreAndFavor.score.score) {
            holder.remarkContainer.setVisibility(View.GONE);
            holder.bottomBg.setVisibility(View.GONE);
        } else {
            holder.bottomBg.setVisibility(View.VISIBLE);
            holder.remarkContainer.setVisibility(View.VISIBLE);
            String title = data.longVideo.show.scoreAndFavor.score.scoreName;
            // A null or empty score name becomes an empty label.
            holder.showRemarkTitle.setText(TextUtils.isEmpty(title) ? "" : title);
            holder.showRemarkOnesPlace.setText(ScoreUtil.formatScore(data.longVideo.show.scoreAndFavor.score.score) + "");
            // The want count is never shown on this card; it is hidden whenever the score block is
            // shown.
            holder.showWantCount.setVisibility(View.GONE);
        }
        // For example, a long video id "88" gives the spm "FilmVodCardItemShow.88".
        TrackUtil.bindTrackSpm(holder.filmPoster, "FilmVodCardItemShow." + data.longVideo.id);

        TrackUtil.bindTrackParams(holder.filmPoster, "vodModuleName", data.title, "filmVodId", data.longVideo.id
        );
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        public SimpleDraweeView filmPoster;
        public View bottomBg;

        public View remarkContainer;
        public TextView showRemarkOnesPlace;
        public TextView showRemarkTitle;
        public TextView showWantCount;
        public TextView showName;
        public TextView filmName;
        public TextView filmIntroduction;
        public TextView payMarkTxt;

        public ViewHolder(View itemView) {
            super(itemView);

            filmPoster = (SimpleDraweeView) itemView.findViewById(R.id.sv_homepage_vod_image);
            bottomBg = itemView.findViewById(R.id.tv_homepage_vod_bottom_bg);
            remarkContainer = itemView.findViewById(R.id.tv_homepage_vod_remark_container);
            showRemarkOnesPlace = (TextView) itemView.findViewById(R.id.tv_homepage_vod_remark_ones_place);
            filmName = (TextView) itemView.findViewById(R.id.tv_homepage_vod_name);
            filmIntroduction = (TextView) itemView.findViewById(R.id.tv_homepage_film_introduction);
            payMarkTxt = (TextView) itemView.findViewById(R.id.tv_homepage_vod_payinfo_mark);
            showRemarkTitle = (TextView) itemView.findViewById(R.id.tv_homepage_vod_remark_title);
            showWantCount = (TextView) itemView.findViewById(R.id.tv_homepage_vod_want_count);
        }
    }
}
