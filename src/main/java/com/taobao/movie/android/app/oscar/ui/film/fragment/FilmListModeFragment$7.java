/*
 * Search button listener. It logs a GlobalSearchClick event first and then starts the general
 * search activity from the fragment's activity.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment;

import android.view.View;

import com.pnf.dex2jar2;
import com.taobao.movie.android.app.search.MVGeneralSearchViewActivity;

class FilmListModeFragment$7
    implements android.view.View.OnClickListener
{

    FilmListModeFragment$7(FilmListModeFragment filmlistmodefragment)
    {
        fragment = filmlistmodefragment;
    }

    public void onClick(View view)
    {
        dex2jar2.mark(dex2jar2.isFlagged() ? 1 : 0);
        fragment.onUTButtonClick("GlobalSearchClick");
        MVGeneralSearchViewActivity.startSearch(fragment.getActivity());
    }

    final FilmListModeFragment fragment;
}
