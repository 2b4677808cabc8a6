/*
 * Scan button listener. It records the scan click with UTUtil and then asks OscarUtil to open the
 * scanner, passing the fragment itself.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment;

import android.view.View;

import com.taobao.movie.android.app.oscar.ui.util.OscarUtil;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTUtil;

class FilmListModeFragment$8
    implements android.view.View.OnClickListener
{

    FilmListModeFragment$8(FilmListModeFragment filmlistmodefragment)
    {
        fragment = filmlistmodefragment;
    }

    public void onClick(View view)
    {
        UTUtil.trackScanClick();
        OscarUtil.openScanner(fragment);
    }

    final FilmListModeFragment fragment;
}
