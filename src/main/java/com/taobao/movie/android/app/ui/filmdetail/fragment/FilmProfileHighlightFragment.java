/*
 * Highlight profile screen: it supplies a tracking page name, a fixed title and its own presenter
 * to the shared profile base, and adds ProfileHighlightItem rows for FilmProfileHighlightMo
 * records.
 */
package com.taobao.movie.android.app.ui.filmdetail.fragment;

import android.os.Bundle;

import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.movie.android.app.presenter.filmdetail.BaseFilmDetailPresenter;
import com.taobao.movie.android.app.presenter.filmdetail.FilmProfileHighlightPresenter;
import com.taobao.movie.android.app.ui.filmprofile.ProfileHighlightItem;
import com.taobao.movie.android.integration.oscar.model.FilmProfileHighlightMo;

import java.util.List;

public class FilmProfileHighlightFragment extends FilmDetailProfileFragment
{

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setUTPageName("Page_Blooper_Detail");
        setUTPageEnable(true);
        // Runs in onCreate so the fallback title is set before the title bar is first built; a
        // non-empty profile name in the arguments still takes precedence.
        setTitle("幕后故事");
    }

    @Override
    protected void fillData(CustomRecyclerAdapter recyclerAdapter, Object data)
    {
        List<FilmProfileHighlightMo> dataList = (List<FilmProfileHighlightMo>) data;
        if (dataList != null && dataList.size() > 0)
        {
            for (FilmProfileHighlightMo mo : dataList)
            {
                // Records with a non-zero status or null entries are dropped; on a refresh the
                // base has already cleared old rows before this runs.
                if (mo != null && mo.status == 0)
                {
                    recyclerAdapter.addItem(new ProfileHighlightItem(mo));
                }
            }
        }
    }

    @Override
    public BaseFilmDetailPresenter createPresenter()
    {
        // Returned as the base presenter type so the shared fragment can drive refresh, load-more
        // and source id without knowing this subclass.
        return new FilmProfileHighlightPresenter();
    }

}
