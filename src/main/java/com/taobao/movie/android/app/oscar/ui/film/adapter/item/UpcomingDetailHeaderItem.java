/*
 * Renders the header card of an upcoming film's detail list from a ShowMo. getView inflates the
 * header layout, and onBindViewHolder casts the holder and calls bindHeader, which fills the name,
 * mark, genre, duration, opening date and poster, then ends by calling setShowData. setShowData
 * stores the data and, when this item already holds a view holder, shows the want count. The item
 * is its own poster click listener, attached only when the first preview has a video URL, so
 * onClick can start the video player.
 */
package com.taobao.movie.android.app.oscar.ui.film.adapter.item;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.movie.android.R;
import com.taobao.movie.android.app.oscar.ui.common.activity.VideoPlayActivity;
import com.taobao.movie.android.app.oscar.ui.film.widget.FilmImagePlay;
import com.taobao.movie.android.commonui.widget.MarkLineView;
import com.taobao.movie.android.integration.oscar.model.ShowMo;

import unnamed.BaseItem;
import unnamed.ItemViewHolder;
import unnamed.UpcomingHeaderImageListener;
import unnamed.DateUtil;

public class UpcomingDetailHeaderItem extends BaseItem<ShowMo> implements View.OnClickListener {

    /**
     * Supplied at construction; this class never attaches it to the poster itself, and it is only
     * read back through getPosterListener.
     */
    private FilmImagePlay.OnLoadSuccessListener posterListener;

    /**
     * Static accessor returning the given item's poster listener; a null item throws
     * NullPointerException.
     */
    public static FilmImagePlay.OnLoadSuccessListener getPosterListener(UpcomingDetailHeaderItem item) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        return item.posterListener;
    }

    /**
     * Returns whatever ShowMo was last stored in data, typed as Object.
     */
    public static Object getShowData(UpcomingDetailHeaderItem item) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        return item.data;
    }

    public UpcomingDetailHeaderItem(ShowMo data, FilmImagePlay.OnLoadSuccessListener listener) {
        super(data);
        this.posterListener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // The holder must be a FilmDetailHeaderItemViewHolder, otherwise the cast throws
        // ClassCastException.
        bindHeader((FilmDetailHeaderItemViewHolder)holder);
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // Passing false leaves attaching to the adapter, while parent still supplies the layout
        // params.
        return (LayoutInflater.from(parent.getContext()).inflate(R.layout.oscar_film_detail_upcoming_headeritem, parent, false));
    }

    public void bindHeader(FilmDetailHeaderItemViewHolder holder) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // With null data no view is changed, the want count included.
        if (data != null) {
            // binds the holder kept by this item, not the argument
            FilmDetailHeaderItemViewHolder viewHolder = (FilmDetailHeaderItemViewHolder) this.viewHolder;
            // Color 0 is fully transparent, so whatever is behind the list shows through.
            viewHolder.itemView.setBackgroundColor(0);
            // The name is set in both branches; only a non-empty showMark is passed on to setMark.
            if(TextUtils.isEmpty(data.showMark)) {
                viewHolder.filmName.setText(data.showName);
            } else {
                viewHolder.filmName.setText(data.showName);
                viewHolder.filmName.setMark(data.showMark);
            }
            if (!TextUtils.isEmpty(data.type)) {
                // Commas and slashes become spaces, so "Action,Comedy/Drama" shows as "Action
                // Comedy Drama".
                viewHolder.filmType.setText(data.type.replace(",", " ").replace("/", " "));
                viewHolder.filmType.setVisibility(View.VISIBLE);
            } else {
                viewHolder.filmType.setVisibility(View.GONE);
            }
            // Zero or negative durations hide the field; 120 shows as "120" followed by the minute
            // postfix string.
            if(data.duration <= 0) {
                viewHolder.filmDuration.setVisibility(View.GONE);
            } else {
                String duration = "";
                if (data.duration > 0) {
                    duration = data.duration + viewHolder.itemView.getContext().getString(R.string.film_duration_minute_postfix);
                }
                viewHolder.filmDuration.setText(duration);
                viewHolder.filmDuration.setVisibility(View.VISIBLE);
            }
            if (data.getOpenDay() == null) {
                viewHolder.filmOpenday.setVisibility(View.GONE);
            } else {
                viewHolder.filmOpenday.setVisibility(View.VISIBLE);
                // DateUtil formats the opening date, which is then placed into the
                // film_open_day_postfix format string.
                viewHolder.filmOpenday.setText(viewHolder.itemView.getContext().getResources().getString(R.string.film_open_day_postfix, DateUtil.formatDate(data.getOpenDay())));
            }
            //如果有预告片，且有预告视频url
            if (data.preview != null && data.preview.size() > 0 && !TextUtils.isEmpty(data.preview.get(0).getVideoUrl())) {
                // The play icon and the click listener are switched together, so onClick can only
                // be reached when preview.get(0) has a non-empty video URL.
                viewHolder.filmPoster.setIconPlayState(true);
                viewHolder.filmPoster.setOnClickListener(this);
            } else {
                viewHolder.filmPoster.setIconPlayState(false);
                viewHolder.filmPoster.setOnClickListener(null);
            }
            viewHolder.filmPoster.setImageUrl(data.poster);
            // Each bind attaches a new UpcomingHeaderImageListener that wraps this item.
            viewHolder.filmPoster.setOnLoadSuccessLister(new UpcomingHeaderImageListener(this));

            // this.viewHolder was already used above, so it is non-null here, and this call also
            // shows the want count.
            setShowData(data);
        }
    }

    @Override
    public void onClick(View v) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // Reads the first preview's URL again at click time and sends it under the extra key
        // "video_url".
        Intent intent = new Intent(v.getContext(), VideoPlayActivity.class);
        intent.putExtra("video_url" , data.preview.get(0).getVideoUrl());
        // setPackage limits the intent to this app's own package.
        intent.setPackage(v.getContext().getPackageName());
        v.getContext().startActivity(intent);
    }

    public void setShowData(ShowMo data) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        this.data = data;

        // Before a holder exists only the data is stored, and the count appears at the next bind.
        if(viewHolder != null) {
            ((FilmDetailHeaderItemViewHolder) viewHolder).showScore.setVisibility(View.VISIBLE);
            ((FilmDetailHeaderItemViewHolder) viewHolder).showScore.setText(((FilmDetailHeaderItemViewHolder) viewHolder).itemView.getResources().getString(R.string.like_it_num, data.wantCount));
        }
    }

    /**
     * Looks up the header's views once per holder and tells the poster to use the film list image.
     */
    public static class FilmDetailHeaderItemViewHolder extends ItemViewHolder {
        private MarkLineView filmName;
        private TextView filmType;
        private TextView filmDuration;
        private FilmImagePlay filmPoster;
        private TextView filmOpenday;
        private TextView showScore;

        public FilmDetailHeaderItemViewHolder(View itemView) {
            super(itemView);

            filmName = (MarkLineView) itemView.findViewById(R.id.film_detail_filmname);
            filmPoster = (FilmImagePlay) itemView.findViewById(R.id.film_detail_filmposter);
            filmPoster.setImageUseFilmListImage(true);
            filmType = (TextView) itemView.findViewById(R.id.film_detail_filmtype);
            filmDuration = (TextView) itemView.findViewById(R.id.film_detail_filmduration);
            filmOpenday = (TextView) itemView.findViewById(R.id.film_detail_film_openday);
            showScore = (TextView) itemView.findViewById(R.id.film_detail_header_mark);
        }
    }
}
