/*
 * Close button listener for the member coupon banner. It hides the banner, stores true under the
 * given cache key in MovieCacheSet and logs a MemberPromptsCoupon_Close click.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment;

import android.view.View;

import com.pnf.dex2jar2;
import com.taobao.movie.android.utils.MovieCacheSet;

class FilmListModeFragment$4
    implements android.view.View.OnClickListener
{

    FilmListModeFragment$4(FilmListModeFragment filmlistmodefragment, String s)
    {
        fragment = filmlistmodefragment;
        cacheKey = s;
    }

    public void onClick(View view)
    {
        dex2jar2.mark(dex2jar2.isFlagged() ? 1 : 0);
        fragment.hideCoupon();
        MovieCacheSet.getInstance().putBoolean2(cacheKey, true);
        fragment.onUTButtonClick("MemberPromptsCoupon_Close");
    }

    final String cacheKey;
    final FilmListModeFragment fragment;
}
