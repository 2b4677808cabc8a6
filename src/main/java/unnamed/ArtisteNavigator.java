/*
 * Routes artiste-page actions to the screens they open. navigate first turns the action's type
 * string into a case index. Each case then reads its inputs from the action value and the bundle,
 * builds an Intent or a navigation bundle, and starts it on the given context. getInstance hands
 * out one shared instance. Both public methods first check the class's ISurgeon hook; when
 * InstrumentAPI supports the method's id, the call goes to surgeon$dispatch and the body is
 * skipped.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.pictures.cornerstone.protocol.INavigator;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.cineaste.ui.activity.ArtistePictureActivity;
import com.taobao.movie.android.app.cineaste.ui.activity.CineasteActivity;
import com.taobao.movie.android.app.cineaste.ui.nav.Action;
import com.taobao.movie.android.app.oscar.ui.cinema.activity.CinemaMainActivity;
import com.taobao.movie.android.app.ui.filmdetail.FilmDetailActivity;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ArtisteMo;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.picviewer.PictureViewActivity;
import com.taobao.movie.android.utils.DateUtils;
import com.taobao.movie.shawshank.time.TimeSyncer;

import java.util.ArrayList;

public class ArtisteNavigator {
    /**
     * Checked at the top of each public method under that method's own id; when
     * InstrumentAPI.support accepts it, surgeon$dispatch runs in place of the body.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * The instance is built when this holder class is first loaded, which happens on the first
     * getInstance call that reaches it.
     */
    private static class InstanceHolder {
        static ArtisteNavigator instance = new ArtisteNavigator();
    }

    public static ArtisteNavigator getInstance() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (ArtisteNavigator) surgeon.surgeon$dispatch("1", new Object[0]);
        }
        return InstanceHolder.instance;
    }

    /**
     * The action and its type must be non-null, because the type is switched on. Every case except
     * 6 also reads the bundle, so the bundle must be non-null for those cases.
     */
    public void navigate(Context context, Action action, Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, context, action, bundle});
            return;
        }
        String str = action.type;
        // The dispatch has two steps: the string switch only picks an index and the second switch
        // does the work. A type not listed leaves i at -1 and falls to default, so nothing is
        // opened.
        int i = -1;
        switch (str) {
            case "ACTION_ARTISTE_PHOTO_PREPARE":
                i = 3;
                break;
            case "ACTION_COARTISTE_PAGE":
                i = 0;
                break;
            case "ACTION_FILMDETAIL_PAGE":
                i = 4;
                break;
            case "ACTION_ARTISTE_INTRODUCTION_LOGO":
                i = 1;
                break;
            case "ACTION_BUYTICKET_PAGE":
                i = 2;
                break;
            case "ACTION_ARTISTE_ALL_PHOTOS":
                i = 5;
                break;
            case "ACTION_ARTISTE_ALL_WORKS":
                i = 6;
                break;
        }
        switch (i) {
            case 0:
                // The bundle must carry a non-null ArtisteMo under "ArtisteMo", or reading its id
                // throws. Only the id is forwarded, as filmArtisteId, to the cineastedetail route.
                ArtisteMo artisteMo = (ArtisteMo) bundle.getSerializable("ArtisteMo");
                Bundle artisteParams = new Bundle();
                artisteParams.putString("filmArtisteId", artisteMo.id);
                AppEntry.getSession().from(context).withAction("cineastedetail", INavigator.ActionBizType.TPP).withParams(artisteParams).toPage(0);
                return;
            case 1:
                // action.value must be a String artiste id here. It fills both "id" and
                // "artisteid", and the avatar string, which may be null, travels under
                // KEY_ARTISTE_AVATOR.
                Intent pictureIntent = new Intent(context, ArtistePictureActivity.class);
                pictureIntent.putExtra("source", 2);
                pictureIntent.putExtra("subsource", 1);
                pictureIntent.putExtra("id", (String) action.value);
                pictureIntent.putExtra("artisteid", (String) action.value);
                pictureIntent.putExtra("KEY_ARTISTE_AVATOR", bundle.getString("avatar"));
                context.startActivity(pictureIntent);
                return;
            case 2:
                // action.value is the movie id as a String; the show name comes from the bundle's
                // "showName" entry.
                Intent cinemaIntent = new Intent(context, CinemaMainActivity.class);
                cinemaIntent.putExtra("KEY_MOVIE_ID", (String) action.value);
                cinemaIntent.putExtra("showname", bundle.getString("showName"));
                context.startActivity(cinemaIntent);
                return;
            case 3:
                // A missing "photoCount" or "position" reads as 0 from getInt, so a bundle that
                // has photos but no count takes the direct viewer path.
                ArrayList<String> photos = bundle.getStringArrayList("photos");
                int photoCount = bundle.getInt("photoCount");
                int position = bundle.getInt("position");
                String artisteId = (String) action.value;
                Intent photoIntent;
                // up to ten photos are shown directly, otherwise the artiste's gallery is opened
                if (photoCount <= 10 && photos != null && !photos.isEmpty()) {
                    // Example: photoCount 8 with 8 URLs opens the viewer with that list.
                    // photoCount 12, or a null or empty list, opens the gallery by artiste id
                    // instead.
                    photoIntent = new Intent(context, PictureViewActivity.class);
                    photoIntent.putExtra("imgUrls", photos);
                } else {
                    photoIntent = new Intent(context, ArtistePictureActivity.class);
                    photoIntent.putExtra("artisteid", artisteId);
                }
                // These extras go on whichever intent was chosen, so both screens get the start
                // position and the artiste id under "id".
                photoIntent.putExtra("position", position);
                photoIntent.putExtra("source", 2);
                photoIntent.putExtra("subsource", 2);
                photoIntent.putExtra("id", artisteId);
                context.startActivity(photoIntent);
                return;
            case 4:
                Intent detailIntent = new Intent(context, FilmDetailActivity.class);
                // The bundle must hold a non-null ShowMo under "showMo", since soldType is read
                // straight from it.
                ShowMo showMo = (ShowMo) bundle.getSerializable("showMo");
                Bundle detailArgs = new Bundle();
                detailArgs.putSerializable("KEY_SHOW_MO", showMo);
                // The list type is chosen in order: soldType NORMAL or PRE gives 0; otherwise an
                // open day after the synced time gives 1; anything else gives 3. Example: any
                // other soldType with an open day later than the synced time yields 1.
                if ("NORMAL".equals(showMo.soldType) || "PRE".equals(showMo.soldType)) {
                    detailArgs.putInt("KEY_FILM_LIST_TYPE", 0);
                } else if (DateUtils.isDateAfter(showMo.getOpenDay(), TimeSyncer.getSyncedTime())) {
                    detailArgs.putInt("KEY_FILM_LIST_TYPE", 1);
                } else {
                    detailArgs.putInt("KEY_FILM_LIST_TYPE", 3);
                }
                detailIntent.putExtras(detailArgs);
                context.startActivity(detailIntent);
                return;
            case 5:
                // Unlike case 3, a non-null but empty list here still takes the "pinterest" route.
                ArrayList<String> allPhotos = bundle.getStringArrayList("photos");
                int allPhotoCount = bundle.getInt("photoCount");
                String allArtisteId = (String) action.value;
                Bundle pinterestArgs = new Bundle();
                // Example: photoCount 10 with a list goes to "pinterest" carrying the URLs, while
                // photoCount 11, or no list, goes to "artistePinterest" with only the artiste id.
                // Both set KEY_TITLE from picture_number formatted with the count.
                if (allPhotos == null || allPhotoCount > 10) {
                    pinterestArgs.putString("artisteid", allArtisteId);
                    pinterestArgs.putString("KEY_TITLE", context.getString(R.string.picture_number, Integer.valueOf(allPhotoCount)));
                    pinterestArgs.putInt("source", 2);
                    pinterestArgs.putString("id", allArtisteId);
                    MovieNavigator.gotoActionAuto(context, "artistePinterest", pinterestArgs);
                    return;
                }
                pinterestArgs.putStringArrayList("KEY_SHOW_TRAILERS", allPhotos);
                pinterestArgs.putString("KEY_TITLE", context.getString(R.string.picture_number, Integer.valueOf(allPhotoCount)));
                pinterestArgs.putInt("source", 2);
                pinterestArgs.putString("id", allArtisteId);
                MovieNavigator.gotoActionAuto(context, "pinterest", pinterestArgs);
                return;
            case 6:
                Intent worksIntent = new Intent(context, CineasteActivity.class);
                worksIntent.putExtra("action", "production_list");
                // Here action.value must be an ArtisteMo, not a String as in the other cases; the
                // bundle is not read.
                worksIntent.putExtra("artistemo", (ArtisteMo) action.value);
                context.startActivity(worksIntent);
                return;
            default:
                return;
        }
    }
}
