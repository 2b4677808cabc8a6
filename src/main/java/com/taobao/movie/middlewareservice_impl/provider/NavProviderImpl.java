/*
 * Turns an ActionRequest into a screen launch. The three-argument toUri chooses a destination from
 * request.action, builds an Intent or an option Bundle from request.data and the extras, and then
 * starts an activity or calls MovieNavigator.navigate. Actions that match no case fall to default,
 * and nothing is launched. request.data is cast per action to a String id or an ArtisteMo. Every
 * case except ACTION_ARTISTE_ALL_WORKS reads the extras bundle, so those cases need a non-null
 * bundle.
 */
package com.taobao.movie.middlewareservice_impl.provider;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.velnotor.onearch.adapter.pom.ActionRequest;
import com.taobao.movie.android.app.cineaste.ui.activity.ArtisteDetailActivity;
import com.taobao.movie.android.app.cineaste.ui.activity.ArtistePictureActivity;
import com.taobao.movie.android.app.cineaste.ui.activity.CineasteActivity;
import com.taobao.movie.android.app.common.activity.PictureViewActivity;
import com.taobao.movie.android.app.oscar.ui.cinema.activity.CinemaMainActivity;
import com.taobao.movie.android.app.ui.filmdetail.FilmDetailActivity;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ArtisteMo;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.utils.DateUtil;
import com.taobao.movie.middlewareservice.provider.NavProvider;
import com.taobao.movie.shawshank.time.ServerTime;

import java.util.ArrayList;

public class NavProviderImpl implements NavProvider {
    @Override
    public void toUri(Context context, ActionRequest request) {

    }

    @Override
    public void toUri(Context context, ActionRequest request, Bundle extra) {
        Bundle bundle = extra;
        String str = request.action;
        // A null action throws NullPointerException, as any Java string switch does.
        switch (str) {
            default:
                break;
            case "ACTION_COARTISTE_PAGE": {
                Intent intent = new Intent(context, ArtisteDetailActivity.class);
                intent.putExtra("action", "artiste_detail");

                // Copies the serialized ArtisteMo from the extras under the lower-case intent key
                // artistemo.
                intent.putExtra("artistemo", (ArtisteMo) bundle.getSerializable("ArtisteMo"));
                context.startActivity(intent);
                return;
            }
            case "ACTION_ARTISTE_PHOTO_PREPARE": {
                ArrayList<String> arrayList = bundle.getStringArrayList("photos");
                // getInt yields 0 when the key is absent, which takes the viewer branch below.
                int picSize = bundle.getInt("photoCount");
                int position = bundle.getInt("position");
                String artisteId = (String) request.data;
                // Ten or fewer photos open the URL list directly in PictureViewActivity; 11 or
                // more open ArtistePictureActivity by artiste id, without the URL list.
                if (picSize <= 10) {
                    Intent intent = new Intent(context, PictureViewActivity.class);
                    intent.putExtra("imgUrls", arrayList);
                    intent.putExtra("position", position);
                    intent.putExtra("source", 2);
                    intent.putExtra("subsource", 2);
                    intent.putExtra("id", artisteId);
                    context.startActivity(intent);
                    return;
                }

                Intent intent = new Intent(context, ArtistePictureActivity.class);
                intent.putExtra("artisteid", artisteId);
                intent.putExtra("position", position);
                intent.putExtra("source", 2);
                intent.putExtra("subsource", 2);
                intent.putExtra("id", artisteId);
                context.startActivity(intent);
                return;
            }
            case "ACTION_BUYTICKET_PAGE": {
                Intent intent = new Intent(context, CinemaMainActivity.class);
                // request.data carries the movie id here, and showName from the extras is passed
                // on as showname.
                intent.putExtra("KEY_MOVIE_ID", (String) request.data);

                intent.putExtra("showname", bundle.getString("showName"));
                context.startActivity(intent);
                return;
            }
            case "ACTION_ARTISTE_ALL_WORKS": {
                Intent intent = new Intent(context, CineasteActivity.class);
                intent.putExtra("action", "production_list");
                // The only case that ignores the bundle; data must be an ArtisteMo or the cast
                // throws ClassCastException.
                intent.putExtra("artistemo", (ArtisteMo) request.data);
                context.startActivity(intent);
                return;
            }
            case "ACTION_ARTISTE_INTRODUCTION_LOGO": {
                Intent intent = new Intent(context, ArtistePictureActivity.class);
                intent.putExtra("source", 2);
                intent.putExtra("subsource", 1);
                // The same id is stored under both id and artisteid; subsource is 1 here against 2
                // in the photo-list cases.
                intent.putExtra("id", (String) request.data);
                intent.putExtra("artisteid", (String) request.data);
                intent.putExtra("KEY_ARTISTE_AVATOR", bundle.getString("avatar"));
                context.startActivity(intent);
                return;
            }
            case "ACTION_FILMDETAIL_PAGE": {
                Intent intent = new Intent(context, FilmDetailActivity.class);
                // showMo must be present, since soldType is read from it without a null check.
                ShowMo showMo = (ShowMo) bundle.getSerializable("showMo");

                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("KEY_SHOW_MO", showMo);
                // List type is 0 for NORMAL or PRE sale, otherwise 1 when the open day is after
                // server time, else 3; a null soldType falls through to the date test.
                if ("NORMAL".equals(showMo.soldType) || "PRE".equals(showMo.soldType)) {
                    bundle2.putInt("KEY_FILM_LIST_TYPE", 0);
                } else {
                    boolean isComingEnd = DateUtil.isAfter(showMo.getOpenDay(), ServerTime.getTime());
                    if (isComingEnd) {
                        bundle2.putInt("KEY_FILM_LIST_TYPE", 1);
                    } else {
                        bundle2.putInt("KEY_FILM_LIST_TYPE", 3);
                    }
                }
                intent.putExtras(bundle2);
                context.startActivity(intent);
                return;
            }
            case "ACTION_ARTISTE_ALL_PHOTOS": {
                ArrayList<String> arrayList = bundle.getStringArrayList("photos");
                int photoCount = bundle.getInt("photoCount");
                String artisteId = (String) request.data;


                Bundle options = new Bundle();
                String target;
                // A null list forces artistePinterest even for a small count, so 3 photos with no
                // list go by id, while 10 or fewer with a list go to pinterest with the URLs.
                if (arrayList != null && photoCount <= 10) {
                    target = "pinterest";
                    options.putStringArrayList("KEY_SHOW_TRAILERS", arrayList);
                    // Both branches format photoCount into the picture_number string resource as
                    // the title.
                    options.putString("KEY_TITLE", context.getString(R.string.picture_number, photoCount));
                    options.putInt("source", 2);
                    options.putString("id", artisteId);

                } else {
                    target = "artistePinterest";
                    options.putString("artisteid", artisteId);
                    options.putString("KEY_TITLE", context.getString(R.string.picture_number, photoCount));
                    options.putInt("source", 2);
                    options.putString("id", artisteId);
                }
                MovieNavigator.navigate(context, target, options);
                return;
            }
        }
    }
}
