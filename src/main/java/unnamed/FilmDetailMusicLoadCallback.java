/*
 * Request callback that loads music for a film and turns the results into list entries. doRequest
 * builds parameters for each BaseRequest by its type, 0 album, 1 collection or 2 songs, and sends
 * them through the fragment's mXiamiSDK. onSuccess then walks songRequests, reads the response
 * stored on each request, and builds one TypeSongs entry for each result that has songs. The
 * entries and the show name go to the fragment, and the list adapter is then notified. The
 * pre-execute, cache and failure hooks do nothing.
 */
package unnamed;

import com.taobao.movie.android.app.oscar.ui.film.fragment.FilmDetailBaseFragment;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.music.entities.AlibumInfo;
import com.taobao.movie.android.music.entities.CollectInfo;
import com.taobao.movie.android.music.entities.SongData;
import com.taobao.movie.android.music.entities.TypeSongs;
import com.taobao.movie.android.music.xiamiRequest.BaseRequest;
import com.taobao.movie.android.music.xiamiRespones.AlibumRespones;
import com.taobao.movie.android.music.xiamiRespones.AllSongsRespones;
import com.taobao.movie.android.music.xiamiRespones.CollectRespones;
import com.selvanix.core.exceptions.AuthExpiredException;
import com.selvanix.core.exceptions.ResponseErrorException;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;

public class FilmDetailMusicLoadCallback implements RequestCallback2 {

    final FilmDetailBaseFragment fragment;
    /**
     * Raw list of the requests for this load; onSuccess casts each element to ResponseContainer
     * and then to BaseRequest, so an element of any other type throws ClassCastException.
     */
    final ArrayList songRequests;
    /**
     * Only its showName is read, and it is passed with the built music items.
     */
    final ShowMo showMo;

    public FilmDetailMusicLoadCallback(FilmDetailBaseFragment fragment, ArrayList songRequests,
                                       ShowMo showMo) {
        this.fragment = fragment;
        this.songRequests = songRequests;
        this.showMo = showMo;
    }

    @Override
    public void onPreExecute() {

    }

    @Override
    public void hitCache(boolean cacheNotExpired, ApiResponse2<Integer> response) {

    }

    @Override
    public void onSuccess(ApiResponse2<Integer> response) {
        // Entries keep the order of songRequests; a request with a null response, null data, no
        // songs or a type other than 0, 1 or 2 adds nothing, so a load where every request is
        // empty passes an empty list.
        ArrayList<TypeSongs> items = new ArrayList<>();
        for (ResponseContainer responses : ((ArrayList<ResponseContainer>) songRequests)) {
            final BaseRequest baseRequest = (BaseRequest) responses;
            // An album entry uses type 0 and the album name as title; its subtitle joins a fixed
            // label, the artist name and the song count, so 12 songs give a subtitle ending in 12
            // followed by the song label.
            if (baseRequest.type == 0) {
                if (null != baseRequest.response && null != ((AlibumRespones) baseRequest.response).data) {
                    AlibumInfo info = ((AlibumRespones) baseRequest.response).data;
                    if (null != info.songs && info.songs.size() > 0) {
                        TypeSongs data = new TypeSongs(0, info.album_name, "专辑 · " + info.artist_name + " · " + info.songs.size() + "首歌曲", info.album_logo);
                        data.alibumInfo = info;
                        items.add(data);
                    }
                }
            } else if (baseRequest.type == 1) {
                // Collection results build a type 1 entry titled with the collection name,
                // subtitled with a fixed label and the song count, and carry the CollectInfo on
                // the entry.
                if (null != baseRequest.response && null != ((CollectRespones) baseRequest.response).data) {
                    CollectInfo info = ((CollectRespones) baseRequest.response).data;
                    if (null != info.songs && info.songs.size() > 0) {
                        TypeSongs data = new TypeSongs(1, info.collect_name, "精选集 · " + info.songs.size() + "首歌曲", info.collect_logo);
                        data.collectInfo = info;
                        items.add(data);
                    }
                }
            } else if (baseRequest.type == 2) {
                // For a song list, the first song supplies the title, singers and logo, while the
                // count covers every song; the size check before it ensures get(0) has an element.
                if (null != baseRequest.response && null != ((AllSongsRespones) baseRequest.response).data) {
                    SongData info = ((AllSongsRespones) baseRequest.response).data;
                    if (null != info.songs && info.songs.size() > 0) {
                        TypeSongs data = new TypeSongs(2, info.songs.get(0).song_name, info.songs.get(0).singers + " · " + info.songs.size() + "首歌曲", info.songs.get(0).album_logo);
                        data.songData = info;
                        items.add(data);
                    }
                }
            }
        }
        // The items are handed over once, after the loop, and notifyDataSetChanged follows so the
        // combo list redraws; both calls run on every success, even with an empty list.
        fragment.addMusicItems(items, showMo.showName);
        ((ListAdapter2) fragment.getComboList().getAdapter()).notifyDataSetChanged();

    }

    @Override
    public void onFail(ApiResponse2<Integer> response) {

    }

    @Override
    public String doRequest(ResponseContainer request) {
        // The cast assumes every request given to this callback is a BaseRequest.
        BaseRequest baseRequest = (BaseRequest) request;
        String rst = null;
        // Each known type sends its queryIds under its own key, album_id, list_id or song_ids,
        // together with full_des true; any other type sends an empty map.
        HashMap<String, Object> param = new HashMap<>();
        if (baseRequest.type == 0) {
            param.put("album_id", baseRequest.queryIds);
            param.put("full_des", true);
        } else if (baseRequest.type == 1) {
            param.put("list_id", baseRequest.queryIds);
            param.put("full_des", true);
        } else if (baseRequest.type == 2) {
            param.put("song_ids", baseRequest.queryIds);
            param.put("full_des", true);
        }
        // Any of the four caught exceptions ends the call with no action and leaves rst null, so a
        // failed call returns null instead of throwing.
        try {
            rst = fragment.mXiamiSDK.xiamiSDKRequest(baseRequest.requestMethod, param);
        } catch (NoSuchAlgorithmException e) {
        } catch (IOException e) {
        } catch (AuthExpiredException e) {
        } catch (ResponseErrorException e) {
        }
        return rst;
    }
}
