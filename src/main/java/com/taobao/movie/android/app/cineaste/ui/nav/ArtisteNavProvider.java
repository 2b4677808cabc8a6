/*
 * Sends artiste-page actions to their screens: navigate switches on the action's type string,
 * reads the extras each case expects from extMap and action.value, then starts an activity or
 * opens a page through a navigator. A single shared instance is reached through getInstance. What
 * action.value holds depends on the type: a String id in most cases, an ArtisteMo in the all-works
 * case. Unknown types fall to default and do nothing.
 */
package com.taobao.movie.android.app.cineaste.ui.nav;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.pictures.cornerstone.Cornerstone;
import com.alibaba.pictures.cornerstone.protocol.INavigator;
import com.taobao.movie.android.app.cineaste.ui.activity.ArtistePictureActivity;
import com.taobao.movie.android.app.cineaste.ui.activity.CineasteActivity;
import com.taobao.movie.android.app.oscar.ui.cinema.activity.CinemaMainActivity;
import com.taobao.movie.android.app.ui.filmdetail.FilmDetailActivity;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ArtisteMo;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.picviewer.PictureViewActivity;
import com.taobao.movie.android.utils.DateUtil;
import com.taobao.movie.shawshank.time.TimeSyncer;

import java.util.ArrayList;

public class ArtisteNavProvider {
    /**
     * Holder idiom: INSTANCE is built when getInstance first touches this nested class, not when
     * ArtisteNavProvider itself loads.
     */
    private static class SingletonHolder {
        static ArtisteNavProvider INSTANCE = new ArtisteNavProvider();
    }

    public static ArtisteNavProvider getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void navigate(Context context, Action action, Bundle extMap) {
        switch (action.type) {
            case "ACTION_COARTISTE_PAGE": {
                // Expects a serialized ArtisteMo under the key "ArtisteMo"; only its id is passed
                // on to the detail route.
                ArtisteMo artist = (ArtisteMo) extMap.getSerializable("ArtisteMo");
                //路由跳转到cineasteActivity
                Bundle params = new Bundle();
                params.putString("filmArtisteId", artist.id);
                Cornerstone.getNavigatorProxy().from(context).withAction("cineastedetail", INavigator.ActionBizType.TPP).withParams(params).toPage(0);
                break;
            }
            case "ACTION_ARTISTE_INTRODUCTION_LOGO": {
                //跳轉到圖片集頁面
                Intent intent = new Intent(context, ArtistePictureActivity.class);
                intent.putExtra("source", 2);
                intent.putExtra("subsource", 1);
                // The same id goes out under both "id" and "artisteid", and the avatar URL is
                // taken from extMap.
                intent.putExtra("id", (String) action.value);
                intent.putExtra("artisteid", (String) action.value);
                intent.putExtra("KEY_ARTISTE_AVATOR", extMap.getString("avatar"));
                context.startActivity(intent);
                break;
            }
            case "ACTION_BUYTICKET_PAGE": {
                //跳转到播放场次页面
                Intent intent = new Intent(context, CinemaMainActivity.class);
                intent.putExtra("KEY_MOVIE_ID", (String) action.value);
                intent.putExtra("showname", extMap.getString("showName"));
                context.startActivity(intent);
                break;
            }
            case "ACTION_ARTISTE_PHOTO_PREPARE": {
                //影人主页通用-参演影片底图
                ArrayList<String> imgs = extMap.getStringArrayList("photos");
                // Bundle.getInt returns 0 for a missing key, so an absent count still passes the
                // 10-or-fewer test below.
                int picNum = extMap.getInt("photoCount");
                int position = extMap.getInt("position");
                String id = (String) action.value;
                Intent pictureIntent;
                // The inline viewer is used only for a known short set. A photoCount of 8 with 8
                // URLs opens PictureViewActivity with those URLs. A photoCount of 12, or a null or
                // empty list, opens ArtistePictureActivity, which loads by artiste id instead.
                if (picNum <= 10 && imgs != null && !imgs.isEmpty()) {
                    pictureIntent = new Intent(context, PictureViewActivity.class);
                    pictureIntent.putExtra("imgUrls", imgs);
                } else {
                    pictureIntent = new Intent(context, ArtistePictureActivity.class);
                    pictureIntent.putExtra("artisteid", id);
                }
                // Position, source, subsource and id are added to whichever intent was chosen.
                pictureIntent.putExtra("position", position);
                pictureIntent.putExtra("source", 2);
                pictureIntent.putExtra("subsource", 2);
                pictureIntent.putExtra("id", id);
                context.startActivity(pictureIntent);
                break;
            }
            case "ACTION_FILMDETAIL_PAGE": {
                //跳转该影人参演影片详情
                Intent intent = new Intent(context, FilmDetailActivity.class);
                ShowMo showMo = (ShowMo) extMap.getSerializable("showMo");
                Bundle bundle = new Bundle();
                bundle.putSerializable("KEY_SHOW_MO", showMo);
                // The film list type is 0 for sold types NORMAL or PRE. Any other sold type gives
                // 1 once the open day has been reached by server time, and 3 before that.
                if (!"NORMAL".equals(showMo.soldType) && !"PRE".equals(showMo.soldType)) {
                    if (DateUtil.isDayReached(showMo.getOpenDay(), TimeSyncer.getServerTime())) {
                        bundle.putInt("KEY_FILM_LIST_TYPE", 1);
                    } else {
                        bundle.putInt("KEY_FILM_LIST_TYPE", 3);
                    }
                } else {
                    bundle.putInt("KEY_FILM_LIST_TYPE", 0);
                }

                intent.putExtras(bundle);
                context.startActivity(intent);
                break;
            }
            case "ACTION_ARTISTE_ALL_PHOTOS": {
                //影人主页通用-摄影
                ArrayList<String> imgs = extMap.getStringArrayList("photos");
                int picNum = extMap.getInt("photoCount");
                String id = (String) action.value;
                Bundle bundle = new Bundle();
                // Uses the same threshold as the photo-prepare case but tests it differently. A
                // null list or a count above 10 opens artistePinterest by id. A non-null list,
                // even an empty one, with a count of 10 or less opens pinterest with the URLs
                // passed in. Both titles are formatted from photoCount.
                if (imgs == null || picNum > 10) {
                    bundle.putString("artisteid", id);
                    bundle.putString("KEY_TITLE", context.getString(R.string.picture_number, picNum));
                    bundle.putInt("source", 2);
                    bundle.putString("id", id);
                    MovieNavigator.openPage(context, "artistePinterest", bundle);
                } else {
                    bundle.putStringArrayList("KEY_SHOW_TRAILERS", imgs);
                    bundle.putString("KEY_TITLE", context.getString(R.string.picture_number, picNum));
                    bundle.putInt("source", 2);
                    bundle.putString("id", id);
                    MovieNavigator.openPage(context, "pinterest", bundle);
                }
                break;
            }
            case "ACTION_ARTISTE_ALL_WORKS": {
                //作品列表页面
                Intent intent = new Intent(context, CineasteActivity.class);
                intent.putExtra("action", "production_list");
                // Here action.value must be an ArtisteMo rather than a String, and the whole
                // object goes into the intent under "artistemo".
                intent.putExtra("artistemo", (ArtisteMo) action.value);
                context.startActivity(intent);
                break;
            }
            default:
                break;
        }
    }
}
