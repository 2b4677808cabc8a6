/*
 * Broadcast receiver that, for any intent it receives, reads the user's region from the fragment's
 * regionExtService and reapplies it through the fragment's setupRegion.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pnf.dex2jar2;

class FilmListModeFragment$1 extends BroadcastReceiver
{

    FilmListModeFragment$1(FilmListModeFragment filmlistmodefragment)
    {
        fragment = filmlistmodefragment;
    }

    public void onReceive(Context context, Intent intent)
    {
        dex2jar2.mark(dex2jar2.isFlagged() ? 1 : 0);
        fragment.setupRegion(fragment.regionExtService.getUserRegion());
    }

    final FilmListModeFragment fragment;
}
