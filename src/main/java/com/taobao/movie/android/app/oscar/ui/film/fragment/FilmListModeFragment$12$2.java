/*
 * Dialog button listener for the same non-Wi-Fi music prompt. Clicking it calls
 * enable3GMusicPlay(false), so music is not played over mobile data.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment;

import android.content.DialogInterface;

import com.pnf.dex2jar2;

class FilmListModeFragment$12$2
    implements android.content.DialogInterface.OnClickListener
{

    FilmListModeFragment$12$2(FilmListModeFragment$12 serviceCallBack)
    {
        callBack = serviceCallBack;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
        dex2jar2.mark(dex2jar2.isFlagged() ? 1 : 0);
        callBack.fragment.serviceManager.enable3GMusicPlay(false);
    }

    final FilmListModeFragment$12 callBack;
}
