/*
 * Dialogue-line profile screen: it supplies its own presenter, tracking page name and fixed title
 * to the shared profile base, and turns each page of FilmProfileDialogMo records into
 * ProfileDialogItem rows.
 */
package com.taobao.movie.android.app.ui.filmdetail.fragment;

import android.os.Bundle;

import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.movie.android.app.presenter.filmdetail.BaseFilmDetailPresenter;
import com.taobao.movie.android.app.presenter.filmdetail.FilmProfileDialogPresenter;
import com.taobao.movie.android.app.ui.filmprofile.ProfileDialogItem;
import com.taobao.movie.android.integration.oscar.model.FilmProfileDialogMo;

import java.util.List;

public class FilmProfileDialogFragment extends FilmDetailProfileFragment
{

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setUTPageName("Page_Lines_Detail");
        setUTPageEnable(true);
        // Set during onCreate so the value is in place before the base builds its title bar; a
        // profile name in the arguments still overrides it.
        setTitle("台词精选");
    }

    @Override
    protected void fillData(CustomRecyclerAdapter recyclerAdapter, Object data)
    {
        List<FilmProfileDialogMo> dataList = (List<FilmProfileDialogMo>) data;
        if (dataList != null && dataList.size() > 0)
        {
            for (FilmProfileDialogMo mo : dataList)
            {
                // Null records and any record whose status is not 0 are skipped, so a page of 5
                // records with two nonzero statuses adds 3 rows.
                if (mo != null && mo.status == 0)
                {
                    recyclerAdapter.addItem(new ProfileDialogItem(mo));
                }
            }
        }
    }

    @Override
    public BaseFilmDetailPresenter createPresenter()
    {
        return new FilmProfileDialogPresenter();
    }
}
