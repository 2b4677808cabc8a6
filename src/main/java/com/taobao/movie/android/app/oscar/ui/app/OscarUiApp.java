/*
 * Routes a launch request for this module to one of its screens. Both lifecycle entry points pass
 * their bundle to dispatchAction, which reads the "action" string and picks an activity class. For
 * some actions it also writes a film-list type into the same bundle. The whole bundle is then
 * attached as intent extras and started through the micro application context. A null bundle or an
 * unmatched action goes to MicroAppLauncher.start instead.
 */
package com.taobao.movie.android.app.oscar.ui.app;

import android.content.Intent;
import android.os.Bundle;

import com.taobao.movie.android.app.cineaste.ui.activity.ArtisteDetailActivity;
import com.taobao.movie.android.app.common.activity.VideoListActivity;
import com.taobao.movie.android.app.oscar.ui.cinema.activity.CinemaMainActivity;
import com.taobao.movie.android.app.oscar.ui.cinema.activity.ScheduleListRootActivity;
import com.taobao.movie.android.app.oscar.ui.film.activity.FilmCommentActivity;
import com.taobao.movie.android.app.oscar.ui.film.activity.FilmDetailActivity;
import com.taobao.movie.android.app.oscar.ui.film.activity.FilmShowSingleCommentActivity;
import com.taobao.movie.android.app.oscar.ui.film.activity.MovieMusicListActivity;
import com.taobao.movie.android.app.oscar.ui.film.activity.SuitableFilmListActivity;
import com.taobao.movie.android.app.ui.article.ArticleCommentActivity;
import com.taobao.movie.android.commonui.component.BaseActivityApplication;

import unnamed.MicroAppLauncher;
import unnamed.MovieSdk;

/**
 * 电影-放映模块应用
 *
 */
public class OscarUiApp extends BaseActivityApplication {

    /**
     * Creation is routed by the bundle it receives, the same way as a restart.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        dispatchAction(savedInstanceState);
    }


    /**
     * A restart dispatches again, so a later request to an already running app is routed by its
     * own bundle rather than the first one.
     */
    @Override
    protected void onRestart(Bundle savedInstanceState) {
        dispatchAction(savedInstanceState);
    }

    // Opens the activity that matches the bundle's "action"; unknown actions fall back to the default launch.
    private void dispatchAction(Bundle savedInstanceState) {
        // With a null bundle no action is matched and the fallback launcher receives null.
        if(savedInstanceState != null) {
            Intent intent = null;
            // Each comparison calls equals on the literal, so a missing "action" (null) matches
            // nothing and ends in the fallback.
            final String action = savedInstanceState.getString("action");
            if("nowplayingdetail".equals(action)) {
                intent = new Intent(MovieSdk.getInstance().getContext(), FilmDetailActivity.class);
                // The value is written into the bundle before it is copied as extras, so the
                // detail screen receives 0 for now-playing here and 1 for upcoming below.
                savedInstanceState.putInt("KEY_FILM_LIST_TYPE", 0);
            } else if("showdetail".equals(action)) {
                // No list type is written here, so the screen sees only a value the caller
                // supplied, if any.
                intent = new Intent(MovieSdk.getInstance().getContext(), FilmDetailActivity.class);
            }else if("upcomingdetail".equals(action)){
                intent = new Intent(MovieSdk.getInstance().getContext(), FilmDetailActivity.class);
                savedInstanceState.putInt("KEY_FILM_LIST_TYPE", 1);
            }else if("showlist".equals(action) || "nowplayinglist".equals(action)) {
                intent = new Intent(MovieSdk.getInstance().getContext(), SuitableFilmListActivity.class);
                savedInstanceState.putInt("KEY_FILM_LIST_TYPE", 0);
            } else if("upcominglist".equals(action)) {
                intent = new Intent(MovieSdk.getInstance().getContext(), SuitableFilmListActivity.class);
                savedInstanceState.putInt("KEY_FILM_LIST_TYPE", 1);
            } else if("selectcinema".equals(action) || "cinemalist".equals(action)) {
                intent = new Intent(MovieSdk.getInstance().getContext(), CinemaMainActivity.class);
            } else if("selectschedule".equals(action) || "cinemadetail".equals(action)) {
                intent = new Intent(MovieSdk.getInstance().getContext(), ScheduleListRootActivity.class);
            } else if("commentdetail".equals(action)) {
                // "commentdetail" and "addcomment" open the same activity; the only difference the
                // target can see is the "action" key carried in the extras.
                intent = new Intent(MovieSdk.getInstance().getContext(), FilmShowSingleCommentActivity.class);
            } else if("addcomment".equals(action)) {
                intent = new Intent(MovieSdk.getInstance().getContext(), FilmShowSingleCommentActivity.class);
            } else if("commentlist".equals(action)) {
                intent = new Intent(MovieSdk.getInstance().getContext(), FilmCommentActivity.class);
            } else if("filmmusic".equals(action)) {
                intent = new Intent(MovieSdk.getInstance().getContext(), MovieMusicListActivity.class);
            }  else if("cineastedetail".equals(action)) {
                intent = new Intent(MovieSdk.getInstance().getContext(), ArtisteDetailActivity.class);
            } else if("filmvideo".equals(action)) {
                intent = new Intent(MovieSdk.getInstance().getContext(), VideoListActivity.class);
            } else if("articlecomment".equals(action)) {
                intent = new Intent(MovieSdk.getInstance().getContext(), ArticleCommentActivity.class);
            }

            if(intent != null) {
                // Every key is copied, including "action" and any list type set above.
                intent.putExtras(savedInstanceState);
                getMicroApplicationContext().startActivity(this,intent);
                // Returning here keeps the fallback launcher from also running after a match.
                return;
            }
        }
        MicroAppLauncher.start(this,savedInstanceState);
    }
}
