/*
 * Receives music service events through the AIDL callback stub and turns them into fragment UI. It
 * shows a toast when there is no connection and a confirm dialog when Wi-Fi drops. It passes the
 * song to updateMusicInfo when playback starts and passes null when it pauses. Album, collection
 * and song data updates are accepted but do nothing. The two dialog listeners it creates reach the
 * service manager back through this object's fragment field.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment;

import android.app.Activity;
import android.os.RemoteException;

import com.pnf.dex2jar2;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.wrapper.MovieActivityResponsable;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.music.aidl.IMediaServiceCallBack;
import com.taobao.movie.android.music.entities.AlibumInfo;
import com.taobao.movie.android.music.entities.CollectInfo;
import com.taobao.movie.android.music.entities.OnlineSong;
import com.taobao.movie.android.music.entities.SongData;
import com.taobao.movie.appinfo.MovieAppInfo;

class FilmListModeFragment$12 extends IMediaServiceCallBack.Stub
{

    FilmListModeFragment$12(FilmListModeFragment filmlistmodefragment)
    {
        fragment = filmlistmodefragment;
    }

    public void notifyNoConnection()
        throws RemoteException
    {
        // The fragment's activity is cast to BaseActivity to toast the network error string, so
        // the host activity must be a BaseActivity.
        dex2jar2.mark(dex2jar2.isFlagged() ? 1 : 0);
        ((BaseActivity)fragment.getActivity()).toast(fragment.getString(R.string.movie_network_error), 0);
    }

    public void notifyWifiDisconnect()
        throws RemoteException
    {
        dex2jar2.mark(dex2jar2.isFlagged() ? 1 : 0);
        Activity activity = MovieAppInfo.getInstance().getCurrentActivity();
        // The dialog uses the app's current activity, not the fragment's own activity. It is
        // skipped when that activity is null or cannot raise alerts. The first listener passed
        // enables mobile-data play and the second disables it.
        if (activity != null && (activity instanceof MovieActivityResponsable))
            ((MovieActivityResponsable)activity).alert("", "当前使用的不是Wifi网络，播放音乐可能消耗较多流量，是否确定要播放音乐", "\u786E\u5B9A", new FilmListModeFragment$12$1(this), "\u53D6\u6D88", new FilmListModeFragment$12$2(this));
    }

    public void updateMusicAlibumInfo(AlibumInfo alibuminfo)
        throws RemoteException
    {
    }

    public void updateMusicCollectInfo(CollectInfo collectinfo)
        throws RemoteException
    {
    }

    public void updateMusicDataInfo(SongData songdata)
        throws RemoteException
    {
    }

    public void updateSongPause(OnlineSong onlinesong)
        throws RemoteException
    {
        // A pause passes null to updateMusicInfo, which clears the shown song, while
        // updateSongPlay below passes the song that is now playing.
        dex2jar2.mark(dex2jar2.isFlagged() ? 1 : 0);
        fragment.updateMusicInfo(null);
    }

    public void updateSongPlay(OnlineSong onlinesong)
        throws RemoteException
    {
        fragment.updateMusicInfo(onlinesong);
    }

    final FilmListModeFragment fragment;

}
