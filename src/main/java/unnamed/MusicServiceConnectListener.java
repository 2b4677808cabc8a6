/*
 * Runs once the media service connects, unless the music list activity is finishing. It marks the
 * service bound, registers the activity's callback keyed by its hash code, and sets the adapter's
 * playing state from the service. When the intent has no MUSIC_TYPE extra it fetches the music
 * list; an exception there is logged and fallbackLoad is tried, and a failure of that is only
 * logged.
 */
package unnamed;

import com.taobao.movie.android.app.oscar.ui.film.activity.MovieMusicListActivity;
import com.taobao.movie.android.music.aidl.IMediaService;
import com.taobao.movie.android.music.service.IOnServiceConnectComplete;

import pnf.this_.object.does.not.Exist;

public class MusicServiceConnectListener implements IOnServiceConnectComplete
{
    final MovieMusicListActivity activity;

    public MusicServiceConnectListener(MovieMusicListActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onServiceConnectComplete(IMediaService service)
    {
        Exist.b(Exist.a() ? 1 : 0);
        // A finishing activity is skipped, so no listener is registered on a closing screen.
        if (!activity.isFinishing())
        {
            MovieMusicListActivity.setServiceBound(this.activity, true);
            MovieMusicListActivity.getMediaService(this.activity).setStatusListener(this.activity.hashCode(), this.activity.mediaCallback);
            MovieMusicListActivity.getMusicAdapter(this.activity).setPlayingState(MovieMusicListActivity.getMediaService(this.activity).getCurMusicId(), MovieMusicListActivity.getMediaService(this.activity).getIsPlaying());
            try
            {
                if (this.activity.getIntent().getIntExtra("MUSIC_TYPE", -1) == -1)
                {
                    MovieMusicListActivity.getMediaService(this.activity).getMusicList();
                }
            }
            catch (Exception e)
            {
                LogUtils.logException(MovieMusicListActivity.getTag(this.activity), e);
                try
                {
                    MovieMusicListActivity.fallbackLoad(this.activity);
                }
                catch (Exception e2)
                {
                    LogUtils.logException(MovieMusicListActivity.getTag(this.activity), e2);
                }
            }
            // The list is refreshed whether the fetch succeeded, fell back or failed.
            MovieMusicListActivity.refreshList(this.activity);
        }
    }
}
