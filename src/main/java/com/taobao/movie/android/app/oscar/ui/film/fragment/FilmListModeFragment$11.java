/*
 * Runs once the music service is connected. It registers the fragment's media callback with the
 * service manager and then shows the song that is currently set.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment;

import com.pnf.dex2jar2;
import com.taobao.movie.android.music.aidl.IMediaService;
import com.taobao.movie.android.music.service.IOnServiceConnectComplete;

class FilmListModeFragment$11
    implements IOnServiceConnectComplete
{

    FilmListModeFragment$11(FilmListModeFragment filmlistmodefragment)
    {
        fragment = filmlistmodefragment;
    }

    public void onServiceConnectComplete(IMediaService imediaservice)
    {
        dex2jar2.mark(dex2jar2.isFlagged() ? 1 : 0);
        // The listener is registered under the hashCode of the activity that holds the fragment at
        // connect time, so that key depends on which activity instance it is.
        fragment.serviceManager.setStatusListener(fragment.getActivity().hashCode(), fragment.callBack);
        fragment.updateMusicInfo(fragment.serviceManager.getCurMusic());
    }

    final FilmListModeFragment fragment;
}
