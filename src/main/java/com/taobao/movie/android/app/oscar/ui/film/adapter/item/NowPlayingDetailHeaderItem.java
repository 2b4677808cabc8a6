/*
 * Renders the header row of a now-playing film detail list from one ShowMo: the title with an
 * optional mark, genre, running time, opening day, poster, and a score with a star rating. The
 * adapter calls getView to inflate the layout and onBindViewHolder to fill it. bindHolder writes
 * into the item's stored viewHolder and ends with bindShow, which clamps and shows the score. When
 * the first preview has a video URL, the poster shows a play icon and a click starts
 * VideoPlayActivity with that URL.
 */
package com.taobao.movie.android.app.oscar.ui.film.adapter.item;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.movie.android.R;
import com.taobao.movie.android.app.oscar.ui.common.activity.VideoPlayActivity;
import com.taobao.movie.android.app.oscar.ui.film.widget.FilmImagePlay;
import com.taobao.movie.android.commonui.widget.MarkLineView;
import com.taobao.movie.android.integration.oscar.model.ShowMo;

import java.text.DecimalFormat;

import unnamed.ItemViewHolder;
import unnamed.BaseItem;
import unnamed.NowPlayingHeaderImageListener;
import unnamed.OscarShowHelper;
import unnamed.DateUtil;

public class NowPlayingDetailHeaderItem extends BaseItem<ShowMo> implements View.OnClickListener {
    /**
     * Set by the constructor and not used inside this class; it is read back only through
     * getListener.
     */
    private FilmImagePlay.OnLoadSuccessListener listener;

    /**
     * Static accessor for the listener given at construction; it returns whatever was passed in,
     * including null.
     */
    public static FilmImagePlay.OnLoadSuccessListener getListener(NowPlayingDetailHeaderItem it) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        return it.listener;
    }

    /**
     * Static accessor that returns the bound ShowMo typed as Object, so callers must cast it.
     */
    public static Object getData(NowPlayingDetailHeaderItem it) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        return it.data;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // The cast needs the adapter to have built a FilmDetailHeaderItemViewHolder for this item;
        // any other holder type throws ClassCastException.
        bindHolder((FilmDetailHeaderItemViewHolder) holder);
    }

    public static class FilmDetailHeaderItemViewHolder extends ItemViewHolder {
        private MarkLineView filmName;
        private FilmImagePlay filmPoster;
        private TextView filmType;
        private TextView filmDuration;
        private TextView filmOpenday;
        private TextView showScore;
        private RatingBar ratingBar;

        /**
         * Runs once per inflated row, and each lookup assumes the header layout has that id, or
         * later setText calls fail on null.
         */
        public FilmDetailHeaderItemViewHolder(View itemView) {
            super(itemView);
            filmName = (MarkLineView) itemView.findViewById(R.id.film_detail_filmname);
            filmPoster = (FilmImagePlay) itemView.findViewById(R.id.film_detail_filmposter);
            filmPoster.setImageUseFilmListImage(true);
            filmType = (TextView) itemView.findViewById(R.id.film_detail_filmtype);
            filmDuration = (TextView) itemView.findViewById(R.id.film_detail_filmduration);
            filmOpenday = (TextView) itemView.findViewById(R.id.film_detail_film_openday);
            showScore = (TextView) itemView.findViewById(R.id.film_detail_header_mark);
            ratingBar = (RatingBar) itemView.findViewById(R.id.film_detail_header_start);
        }
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // Passing false attaches nothing, so parent only supplies layout params; convertView is
        // ignored, so every call makes a new view.
        View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.oscar_film_detail_nowplaying_headeritem, parent, false);
        return contentView;
    }

    public NowPlayingDetailHeaderItem(ShowMo data, FilmImagePlay.OnLoadSuccessListener listener) {
        super(data);
        this.listener = listener;
    }

    // Binds through the item's stored view holder rather than the passed one
    public void bindHolder(FilmDetailHeaderItemViewHolder holder) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // With null data, every view keeps whatever it showed before.
        if (data != null) {
            // The name is set in both branches, and the mark is applied only when showMark is
            // non-empty; this code never clears an earlier mark.
            if (TextUtils.isEmpty(data.showMark)) {
                ((FilmDetailHeaderItemViewHolder) viewHolder).filmName.setText(data.showName);
            } else {
                ((FilmDetailHeaderItemViewHolder) viewHolder).filmName.setText(data.showName);
                ((FilmDetailHeaderItemViewHolder) viewHolder).filmName.setMark(data.showMark);
            }
            if (TextUtils.isEmpty(data.type)) {
                ((FilmDetailHeaderItemViewHolder) viewHolder).filmType.setVisibility(View.GONE);
            } else {
                ((FilmDetailHeaderItemViewHolder) viewHolder).filmType.setVisibility(View.VISIBLE);
                ((FilmDetailHeaderItemViewHolder) viewHolder).filmType.setText(data.type.replace(",", " ").replace("/", " "));
            }

            // A zero or negative duration hides the view; 120 shows as "120" followed by the
            // minute postfix string.
            if (data.duration <= 0) {
                ((FilmDetailHeaderItemViewHolder) viewHolder).filmDuration.setVisibility(View.GONE);
            } else {
                String showLength = "";
                if (data.duration > 0) {
                    showLength = String.valueOf(data.duration) + ((FilmDetailHeaderItemViewHolder) viewHolder).itemView.getContext().getString(R.string.film_duration_minute_postfix);
                }
                ((FilmDetailHeaderItemViewHolder) viewHolder).filmDuration.setVisibility(View.VISIBLE);
                ((FilmDetailHeaderItemViewHolder) viewHolder).filmDuration.setText(showLength);
            }

            if (data.getOpenDay() == null) {
                ((FilmDetailHeaderItemViewHolder) viewHolder).filmOpenday.setVisibility(View.GONE);
            } else {
                ((FilmDetailHeaderItemViewHolder) viewHolder).filmOpenday.setVisibility(View.VISIBLE);
                ((FilmDetailHeaderItemViewHolder) viewHolder).filmOpenday.setText(((FilmDetailHeaderItemViewHolder) viewHolder).itemView.getContext().getResources().getString(R.string.film_open_day_postfix, DateUtil.formatDate(data.getOpenDay())));
            }

            // This uses the same test that onClick relies on when it reads preview.get(0);
            // clearing the listener otherwise stops a click on a film without a video from
            // reaching onClick.
            if (data.preview != null && data.preview.size() > 0 && !TextUtils.isEmpty(data.preview.get(0).getVideoUrl())) {
                ((FilmDetailHeaderItemViewHolder) viewHolder).filmPoster.setIconPlayState(true);
                ((FilmDetailHeaderItemViewHolder) viewHolder).filmPoster.setOnClickListener(this);
            } else {
                ((FilmDetailHeaderItemViewHolder) viewHolder).filmPoster.setIconPlayState(false);
                ((FilmDetailHeaderItemViewHolder) viewHolder).filmPoster.setOnClickListener(null);
            }

            ((FilmDetailHeaderItemViewHolder) viewHolder).filmPoster.setImageUrl(data.poster);
            ((FilmDetailHeaderItemViewHolder) viewHolder).filmPoster.setOnLoadSuccessLister(new NowPlayingHeaderImageListener(this));
            // Score binding runs last and reassigns data to the same object it already holds.
            bindShow(data);
        }
    }

    @Override
    public void onClick(View v) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        Intent intent = new Intent(v.getContext(), VideoPlayActivity.class);
        // The URL travels under the "video_url" extra, and setPackage limits resolution of the
        // intent to this app's own package.
        intent.putExtra("video_url", data.preview.get(0).getVideoUrl());
        intent.setPackage(v.getContext().getPackageName());
        v.getContext().startActivity(intent);
    }

    public void bindShow(ShowMo data) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        this.data = data;
        // The clamped value is written back into the ShowMo, so the model itself changes, not just
        // the display.
        data.remark = OscarShowHelper.clampRating(data.remark);
        // Without a view holder, only the model is updated, and the stars and score text wait for
        // a later bind.
        if (viewHolder == null) {
            return;
        }
        ((FilmDetailHeaderItemViewHolder) viewHolder).ratingBar.setRating(OscarShowHelper.ratingToStars(this.data.remark));
        // A value of exactly 0.0 after clamping counts as unrated and shows the no_remark string
        // instead of a number.
        if (data.remark == 0.0) {
            ((FilmDetailHeaderItemViewHolder) viewHolder).showScore.setText(R.string.no_remark);
        } else {
            // One decimal place: 7.86 shows as "7.9" and 8 shows as "8.0".
            DecimalFormat decimalFormat = new DecimalFormat("0.0");
            ((FilmDetailHeaderItemViewHolder) viewHolder).showScore.setText(decimalFormat.format(data.remark));
        }
    }
}
