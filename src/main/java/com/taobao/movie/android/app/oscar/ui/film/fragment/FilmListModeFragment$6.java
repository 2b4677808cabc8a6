/*
 * Click listener that opens the region list screen from the fragment's activity through
 * OscarUtil.openRegionList.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment;

import android.view.View;

import com.taobao.movie.android.app.oscar.ui.util.OscarUtil;

class FilmListModeFragment$6
    implements android.view.View.OnClickListener
{

    FilmListModeFragment$6(FilmListModeFragment filmlistmodefragment)
    {
        fragment = filmlistmodefragment;
    }

    public void onClick(View view)
    {
        OscarUtil.openRegionList(fragment.getBaseActivity());
    }

    final FilmListModeFragment fragment;
}
