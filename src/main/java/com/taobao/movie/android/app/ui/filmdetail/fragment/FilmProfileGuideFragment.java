/*
 * Guide profile screen: it plugs its own presenter and tracking page name into the shared profile
 * base and maps FilmProfileGuideMo records to ProfileGuideItem rows. With no setTitle call, the
 * bar shows the argument's profile name or the base's default resource title.
 */
package com.taobao.movie.android.app.ui.filmdetail.fragment;

import android.os.Bundle;

import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.movie.android.app.presenter.filmdetail.BaseFilmDetailPresenter;
import com.taobao.movie.android.app.presenter.filmdetail.FilmProfileGuidePresenter;
import com.taobao.movie.android.app.ui.filmprofile.ProfileGuideItem;
import com.taobao.movie.android.integration.oscar.model.FilmProfileGuideMo;

import java.util.List;

public class FilmProfileGuideFragment extends FilmDetailProfileFragment
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setUTPageName("Page_Guide_Detail");
        setUTPageEnable(true);
    }

    @Override
    public BaseFilmDetailPresenter createPresenter()
    {
        // Created by the base framework; the base fragment calls setSourceId and refresh on it
        // from initViewContent.
        return new FilmProfileGuidePresenter();
    }

    @Override
    protected void fillData(CustomRecyclerAdapter recyclerAdapter, Object data)
    {
        List<FilmProfileGuideMo> dataList = (List<FilmProfileGuideMo>) data;
        if (dataList != null && dataList.size() > 0)
        {
            for (FilmProfileGuideMo mo : dataList)
            {
                // Only non-null records with status 0 become rows; an empty or null list adds
                // nothing and the base still notifies the adapter.
                if (mo != null && mo.status == 0)
                {
                    recyclerAdapter.addItem(new ProfileGuideItem(mo));
                }
            }
        }
    }
}
