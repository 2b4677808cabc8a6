/*
 * Request callback for the music list screen. doRequest builds parameters from the request's type
 * and ids and calls the activity's music SDK. onSuccess reads the first container in the shared
 * list and shows an album, a collection or songs, then refreshes the list. Missing data and
 * non-zero states go to onFail, which picks a toast, the network error state or the exception
 * state.
 */
package unnamed;

import android.widget.Toast;

import com.taobao.movie.android.R;
import com.taobao.movie.android.app.oscar.ui.film.activity.MovieMusicListActivity;
import com.taobao.movie.android.music.entities.AlibumInfo;
import com.taobao.movie.android.music.entities.CollectInfo;
import com.taobao.movie.android.music.entities.SongData;
import com.taobao.movie.android.music.xiamiRequest.BaseRequest;
import com.taobao.movie.android.music.xiamiRespones.AlibumRespones;
import com.taobao.movie.android.music.xiamiRespones.AllSongsRespones;
import com.taobao.movie.android.music.xiamiRespones.BaseRespones;
import com.taobao.movie.android.music.xiamiRespones.CollectRespones;
import com.selvanix.core.exceptions.AuthExpiredException;
import com.selvanix.core.exceptions.ResponseErrorException;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;

import pnf.this_.object.does.not.Exist;

public class MusicListRequestListener implements RequestCallback2<Integer>
{
    final MovieMusicListActivity activity;
    final ArrayList list;

    public MusicListRequestListener(MovieMusicListActivity activity, ArrayList list)
    {
        super();
        this.activity = activity;
        this.list = list;
    }

	@Override
	public void onPreExecute() {
        Exist.b(Exist.a() ? 1 : 0);
        activity.showState("LoadingState");
	}
	
	@Override
	public void hitCache(boolean cacheExpired, ApiResponse2<Integer> data) {
        Exist.b(Exist.a() ? 1 : 0);
	}

	@Override
	public void onSuccess(ApiResponse2<Integer> data) {
        Exist.b(Exist.a() ? 1 : 0);
		// Only element 0 is read. An empty list or a null response there becomes error 1000 with
		// an empty message.
		if (list.size()>=1 && ((ResponseContainer)list.get(0)).response!=null){
			BaseRequest req = (BaseRequest)(list.get(0));
			// State 0 is the only state that shows data; any other state is copied, with its
			// message, into an error passed to onFail.
			if (((com.taobao.movie.android.music.xiamiRespones.BaseRespones)(req.response)).state==0){
				AlibumInfo alibum =null;
				CollectInfo clt = null;
				SongData songs = null;
				// type picks the response class: 0 album, 1 collection, 2 songs. Other types show
				// nothing, but the list is still refreshed.
				if (req.type == 0){
					alibum = (req.response!=null && ((AlibumRespones)req.response).data!=null)?((AlibumRespones)req.response).data:null;
					if (alibum!=null) {
						activity.showAlbum(alibum);
					}
				}
				else if (req.type == 1){
					clt = (req.response!=null && ((CollectRespones)req.response).data!=null)?((CollectRespones)req.response).data:null;
					if (clt!=null) {
						activity.showCollect(clt);
					}	
				}
				else if (req.type == 2){
					songs = (req.response!=null && ((AllSongsRespones)req.response).data!=null)?((AllSongsRespones)req.response).data:null;
					if (songs!=null) {
						activity.showSongData(songs);
					}	
				}
				MovieMusicListActivity.refreshList(activity);
			}
			else{
				// Only errorCode and errorMessage are set, so the branch onFail takes depends on
				// ApiResponse2's default status.
				ApiResponse2<Integer> response = new ApiResponse2<Integer>();
				response.errorCode = ((BaseRespones)(req.response)).state;
				response.errorMessage = ((BaseRespones)(req.response)).message;
				onFail(response);
			}
		}
		else{
			ApiResponse2<Integer> response = new ApiResponse2<Integer>();
			response.errorCode = 1000;
			response.errorMessage = "";
			onFail(response);
		}
	}

	@Override
	public void onFail(ApiResponse2<Integer> error) {
        Exist.b(Exist.a() ? 1 : 0);
		// Status 2 with songs already listed only shows a toast and keeps the list. With no songs,
		// the whole screen shows the network error state. Any other status shows the exception
		// state with texts taken from resources.
		if (error.status == 2) {
			if (MovieMusicListActivity.getMusicAdapter(activity).getSongCount() > 0) {
				activity.toast(activity.getString(R.string.movie_network_error), Toast.LENGTH_SHORT);
			} else {
				activity.showState("NetErrorState");
			}
		}
		else {
			activity.showState(new EmptyStateInfo("ExceptionState").setMessage(activity.getString(R.string.error_system_failure)).setButtonText(activity.getString(R.string.error_network_btn)));
		}
	}

	@Override
	public String doRequest(ResponseContainer container)
    {
        Exist.b(Exist.a() ? 1 : 0);
		BaseRequest req = (BaseRequest)container;
		HashMap<String, Object> paramsMap = new HashMap<>();
		String result = null;
	    // Type 0 sends album_id, 1 sends list_id and 2 sends song_ids, each with full_des set to
	    // true; any other type sends an empty map.
	    if (req.type == 0){
			paramsMap.put("album_id", req.queryIds);
			paramsMap.put("full_des", true);
		}
		else if (req.type == 1){
			paramsMap.put("list_id", req.queryIds);
			paramsMap.put("full_des", true);
		}
		else if (req.type == 2){
			paramsMap.put("song_ids", req.queryIds);
			paramsMap.put("full_des", true);
		}
	    try {
			result = activity.xiamiSdk.xiamiSDKRequest(req.requestMethod,paramsMap);
		} catch (NoSuchAlgorithmException | IOException | AuthExpiredException
				 | ResponseErrorException e) {
			// On an SDK failure, the error goes through onFail and null is returned, because
			// result was never assigned.
			onFail(new ApiResponse2<Integer>());
		}
	    return result;
	}

}
