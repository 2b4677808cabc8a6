/*
 * Binds one movie-date card: the first user's avatar, the title, the cinema name, the formatted
 * distance and the start time from the schedule. Clicking the card sends event 61462 with the
 * whole MovieDateMo to the shared listener, if one is set. Fields whose source data is absent are
 * left untouched, so a recycled holder can keep values from an earlier bind.
 */
package com.taobao.movie.android.app.ui.filmdetail.block;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.MovieDateMo;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.android.utils.DateUtil;

public class FilmDetailMovieDateUnitItem extends FilmDetailDataItem<FilmDetailMovieDateUnitItem.ViewHolder, MovieDateMo> {

    public FilmDetailMovieDateUnitItem(MovieDateMo data, RecyclerExtDataItem.OnItemEventListener eventListener) {
        super(data, eventListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_film_detail_moviedate_unit_item;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder) {
        if (holder == null || data == null) {
            return;
        }

        super.onBindViewHolder(holder);
        holder.bindData(data, eventListener);
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {

        private View item;
        private SimpleDraweeView mAvatar;
        private TextView mTitle;
        private TextView mDateTime;
        private TextView mDateLocation;
        private TextView mDistance;

        public ViewHolder(View itemView) {
            super(itemView);

            item = itemView.findViewById(R.id.film_detail_moviedate_item);
            mAvatar = (SimpleDraweeView) findViewById(R.id.film_detail_moviedate_item_avatar);
            mTitle = (TextView) findViewById(R.id.film_detail_moviedate_item_title);
            mDateTime = (TextView) findViewById(R.id.film_detail_moviedate_item_datetime);
            mDateLocation = (TextView) findViewById(R.id.film_detail_moviedate_item_location);
            mDistance = (TextView) findViewById(R.id.film_detail_moviedate_item_distance);
        }

        public void bindData(final MovieDateMo mo, final RecyclerExtDataItem.OnItemEventListener listener) {
            if (itemView == null || mo == null) {
                return;
            }
            // Only the first user is shown; with an empty list or a null first user, the avatar is
            // not set.
            if (mo.userList != null && mo.userList.size() > 0) {
                MovieDateMo.User user = mo.userList.get(0);
                if (user != null) {
                    mAvatar.setUrl(user.avatar);
                }
            }
            // A null title is shown as empty text.
            mTitle.setText(mo.title == null ? "" : mo.title);

            // With a null schedule, the location, distance and time views are left as they were.
            if (mo.schedule != null) {
                mDateLocation.setText(mo.schedule.cinemaName);
                String distance = DataUtil.formatDistanceKm(mo.schedule.cinemaDistance);
                // An empty formatted distance clears the distance view's text.
                if (!TextUtils.isEmpty(distance)) {
                    mDistance.setText(distance);
                } else {
                    mDistance.setText("");
                }
                // showStartTime is multiplied by 1000 as a long before formatting, e.g.
                // 1,700,000,000 becomes 1,700,000,000,000. A zero or negative value clears the time
                // text.
                if (mo.schedule.showStartTime > 0) {
                    String format = DateUtil.formatDayWithTime(mo.schedule.showStartTime * 1000L);
                    mDateTime.setText(format);
                } else {
                    mDateTime.setText("");
                }
            }
            // Each bind replaces the click handler, and a null listener makes the click do
            // nothing.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onEvent(61462, mo, null);
                    }
                }
            });
        }
    }
}
