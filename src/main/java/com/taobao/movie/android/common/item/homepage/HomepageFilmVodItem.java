/*
 * Binds one film card in the home page's film-on-demand row from a FilmVodVO held in the item's
 * data. bindViewHolder either clears the card, when the data, its longVideo or its show is
 * missing, or fills in the poster, pay tag, name, recommendation and, when a score exists, the
 * score block. It then records an exposure keyed by the video id. The poster's click listener
 * reads data again when tapped and opens the detail screen for the same longVideo.id.
 */
package com.taobao.movie.android.common.item.homepage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.component.R;
import com.taobao.movie.android.integration.oscar.uiInfo.FilmVodVO;

import unnamed.AdvertiseListHelper;
import unnamed.ExposureTracker;

/**
 * 首页-电影点播
 */
public class HomepageFilmVodItem extends RecyclerDataItem {

    /**
     * The parent gets null here, so binding takes the clearing branch until data is assigned.
     */
    protected HomepageFilmVodItem() {
        super(null);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        bindViewHolder((ViewHolder) holder);
    }

    public void bindViewHolder(final ViewHolder holder) {
        // Every line below dereferences longVideo.show, so this check must stay first. On null
        // data, video or show the holder is cleared so that no earlier film stays on it.
        if (data == null || ((FilmVodVO)data).longVideo == null || ((FilmVodVO)data).longVideo.show == null) {
            holder.filmPoster.setUrl(null);
            // Removing the listener here matters because openVideoDetail reads longVideo.id
            // without its own null check.
            holder.filmPoster.setOnClickListener(null);
            holder.payMarkTxt.setVisibility(View.GONE);
            holder.filmName.setText("");
            holder.filmIntroduction.setText("");
            holder.remarkContainer.setVisibility(View.GONE);
            holder.bottomBg.setVisibility(View.GONE);
            return;
        }

        // From here on, data, longVideo and show are known to be non-null.
        holder.filmPoster.setUrl(((FilmVodVO)data).longVideo.show.poster);
        // The tag is shown only for a non-empty tagDesc. Its text is still set below either way,
        // so a hidden tag keeps the current value.
        holder.payMarkTxt.setVisibility(TextUtils.isEmpty(((FilmVodVO)data).longVideo.tagDesc) ? View.GONE : View.VISIBLE);
        // This fallback text is overwritten with the formatted score in the score branch below, so
        // it only stays when no score is present.
        holder.showRemarkOnesPlace.setText("" + ((FilmVodVO)data).longVideo.show.remark);
        holder.filmName.setText(((FilmVodVO)data).longVideo.show.showName);
        holder.filmIntroduction.setText(((FilmVodVO)data).recommendComment);
        holder.payMarkTxt.setText(((FilmVodVO)data).longVideo.tagDesc);
        // The listener does not capture a value. It reads data at tap time, so the item's current
        // data decides which video opens.
        holder.filmPoster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openVideoDetail(view);
            }
        });

        // Each level is checked because score.score is unboxed with doubleValue() below and would
        // throw on null.
        if(((FilmVodVO)data).longVideo.show.scoreAndFavor != null
                && ((FilmVodVO)data).longVideo.show.scoreAndFavor.score != null
                && ((FilmVodVO)data).longVideo.show.scoreAndFavor.score.score != null) {
            holder.bottomBg.setVisibility(View.VISIBLE);
            holder.remarkContainer.setVisibility(View.VISIBLE);
            String scoreName = ((FilmVodVO)data).longVideo.show.scoreAndFavor.score.scoreName;
            // A null or empty scoreName gives an empty title rather than hiding the row.
            holder.showRemarkTitle.setText(TextUtils.isEmpty(scoreName)?"":scoreName);
            holder.showRemarkOnesPlace.setText(AdvertiseListHelper.formatScore(((FilmVodVO)data).longVideo.show.scoreAndFavor.score.score.doubleValue())+"");
            // The want count is hidden only in this branch. The else branch hides the container
            // and background but does not touch it.
            holder.showWantCount.setVisibility(View.GONE);
        } else {
            holder.remarkContainer.setVisibility(View.GONE);
            holder.bottomBg.setVisibility(View.GONE);
        }

        // The key appends the video id, e.g. id "123" gives "FilmVodCardItemShow.123".
        ExposureTracker.trackExposure(holder.filmPoster, "FilmVodCardItemShow." + ((FilmVodVO)data).longVideo.id);
        // The params array alternates key and value: module title, then video id.
        ExposureTracker.trackExposureParams(holder.filmPoster, new String[]{"vodModuleName", ((FilmVodVO)data).title, "filmVodId", ((FilmVodVO)data).longVideo.id});
    }

    /**
     * Reached only through the poster listener, which is installed after the bind check has
     * passed.
     */
    private void openVideoDetail(View v) {
        Context context = v.getContext();
        context.startActivity(LegoTheaterDetailActivity.newIntent(context, ((FilmVodVO)data).longVideo.id));
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_homepage_film_vod_item;
    }

    /**
     * Views are looked up once, when the holder is created. The casts assume the layout uses these
     * widget types for the ids.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        public SimpleDraweeView filmPoster; //影片海报
        public TextView payMarkTxt;
        public View bottomBg;
        public TextView showName;
        public TextView showRemarkTitle;
        public TextView showRemarkOnesPlace;
        public View remarkContainer;
        public TextView showWantCount;
        public TextView filmName;
        public TextView filmIntroduction;

        public ViewHolder(View convertView) {
            super(convertView);
            filmPoster = (SimpleDraweeView) convertView.findViewById(R.id.sv_homepage_vod_image);
            bottomBg = convertView.findViewById(R.id.tv_homepage_vod_bottom_bg);
            remarkContainer = convertView.findViewById(R.id.tv_homepage_vod_remark_container);
            showRemarkOnesPlace = (TextView) convertView.findViewById(R.id.tv_homepage_vod_remark_ones_place);//评分
            filmName = (TextView) convertView.findViewById(R.id.tv_homepage_vod_name);
            filmIntroduction = (TextView) convertView.findViewById(R.id.tv_homepage_film_introduction);
            payMarkTxt = (TextView) convertView.findViewById(R.id.tv_homepage_vod_payinfo_mark);
            showRemarkTitle = (TextView) convertView.findViewById(R.id.tv_homepage_vod_remark_title);//评分标题

            showWantCount = (TextView) convertView.findViewById(R.id.tv_homepage_vod_want_count);

        }
    }
}
