/*
 * Row click listener that, on a tap, fetches the film at the row's current position and passes it
 * with the tapped view to the fragment's item-click handler.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment;

import android.view.View;

import com.pnf.dex2jar2;
import com.taobao.movie.android.app.oscar.ui.film.adapter.UpcomingFilmListAdapter;

class SuitableFilmListFragment$1$1
  implements View.OnClickListener
{
  final SuitableFilmListFragment$1 owner;
  final UpcomingFilmListAdapter.ViewHolder holder;

  SuitableFilmListFragment$1$1(SuitableFilmListFragment$1 param1, UpcomingFilmListAdapter.ViewHolder paramViewHolder)
  {
    this.owner = param1;
    this.holder = paramViewHolder;
  }

  @Override
  public void onClick(View paramView)
  {
    dex2jar2.b(dex2jar2.a() ? 1 : 0);
    // Position is read per click, not fixed at creation, because RecyclerView reuses holders for
    // other rows.
    this.owner.fragment.onItemClick(this.owner.filmListInfo.filmList.get(this.holder.getPosition()), paramView);
  }
}
