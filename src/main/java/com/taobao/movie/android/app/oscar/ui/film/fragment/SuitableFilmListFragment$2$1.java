/*
 * Row click listener for the upcoming-film list: on a tap it takes the holder's position at that
 * moment, looks the film up in the owning adapter's film list and forwards it with the tapped view
 * to the fragment.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment;

import android.view.View;

import com.pnf.dex2jar2;
import com.taobao.movie.android.app.oscar.ui.film.adapter.UpcomingFilmListAdapter;
import com.taobao.movie.android.integration.oscar.model.ShowMo;

class SuitableFilmListFragment$2$1
  implements View.OnClickListener
{
  final SuitableFilmListFragment$2 owner;
  final UpcomingFilmListAdapter.ViewHolder holder;

  SuitableFilmListFragment$2$1(SuitableFilmListFragment$2 param2, UpcomingFilmListAdapter.ViewHolder paramViewHolder)
  {
    this.owner = param2;
    this.holder = paramViewHolder;
  }

  @Override
  public void onClick(View paramView)
  {
    dex2jar2.b(dex2jar2.a() ? 1 : 0);
    ShowMo ft = this.owner.filmListInfo.filmList.get(this.holder.getPosition());
    this.owner.fragment.onItemClick(ft, paramView);
  }
}
