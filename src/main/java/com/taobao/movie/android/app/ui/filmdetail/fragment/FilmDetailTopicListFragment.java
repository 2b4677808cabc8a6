/*
 * Concrete topic list that turns on page tracking under its own page name and sets up its title
 * bar.
 */
package com.taobao.movie.android.app.ui.filmdetail.fragment;

import android.os.Bundle;
import android.view.View;

import com.taobao.movie.android.home.R;

public class FilmDetailTopicListFragment extends FilmDetailTopicListBaseFragment
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setUTPageEnable(true);
        setUTPageName("Page_Topic_List");
    }

    @Override
    protected void initTitleBar()
    {
        titleBar.setTitle(getString(R.string.film_detail_topic_list_title));
        // Bar type 2 is passed to MTitleBar as given.
        titleBar.setType(2);
        titleBar.setLeftButtonText(getString(R.string.icon_font_titlebar_back));
        titleBar.setLeftButtonListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Back goes through the activity's back handling rather than finishing it, so a
                // fragment back stack is honoured.
                getActivity().onBackPressed();
            }
        });
    }

}
