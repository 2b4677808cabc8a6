/*
 * Runs when the music service connection completes: it registers the fragment's callBack as status
 * listener, then shows the service's current track on the film list.
 */
package unnamed;

import com.taobao.movie.android.app.oscar.ui.film.fragment.FilmListModeFragment;
import com.taobao.movie.android.music.aidl.IMediaService;
import com.taobao.movie.android.music.service.IOnServiceConnectComplete;

public class FilmListMusicServiceConnectListener implements IOnServiceConnectComplete {
    final FilmListModeFragment fragment;

    public FilmListMusicServiceConnectListener(FilmListModeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onServiceConnectComplete(IMediaService service) {
        // The listener is keyed by the hosting activity's hashCode, so each activity instance
        // registers under its own key.
        FilmListModeFragment.getMusicService(fragment).setStatusListener(fragment.getActivity().hashCode(), fragment.callBack);
        fragment.updateMusicInfo(FilmListModeFragment.getMusicService(fragment).getCurMusic());
    }
}
