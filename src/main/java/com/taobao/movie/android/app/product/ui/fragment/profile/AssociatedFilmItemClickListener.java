/*
 * Handles clicks on the related-film card of a timeline comment row. A film click reports the
 * click through TimeLineUT and opens the show detail page, but only while the row's activity is
 * alive and a show is attached. Buy-button clicks are ignored.
 */
package com.taobao.movie.android.app.product.ui.fragment.profile;

import android.os.Bundle;

import com.taobao.movie.android.app.common.widget.AssociatedFilmView;
import com.taobao.movie.android.app.product.ui.util.TimeLineUT;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.profile.model.UserTimeLine;

/**
 * 点击相关电影
 *
 */
public class AssociatedFilmItemClickListener implements AssociatedFilmView.AssociatedFilmClickListener {
    final TimeLineMovieCommentItem item;
    final ShowMo show;

    AssociatedFilmItemClickListener(TimeLineMovieCommentItem item, ShowMo show) {
        this.item = item;
        this.show = show;
    }

    @Override
    public void onFilmItemClick() {
        // getActivityOf returns null once the weakly held activity is cleared or no longer alive,
        // so a click on a stale row does nothing.
        if(TimeLineMovieCommentItem.getActivityOf(item) != null && show != null) {
            TimeLineUT.onTimeLineClick(item.position, (UserTimeLine) item.data);
            Bundle bundle = new Bundle();
            // The id is read from the timeline data's comment, so item.data must be a UserTimeLine
            // with a non-null commentVo.
            bundle.putString("showid", ((UserTimeLine) item.data).commentVo.showId);
            MovieNavigator.gotoActionAuto(TimeLineMovieCommentItem.getActivityOf(item), "showdetail", bundle);
        }
    }

    @Override
    public void onBuyBtnClick(AssociatedFilmView.SoldType type) {
    }
}
