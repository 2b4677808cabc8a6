/*
 * Adapter for the suitable-film list that keeps a reference to its fragment and attaches a click
 * listener to each film row it creates. Every view type goes through createFilmViewHolder, which
 * builds the row with the parent adapter and then attaches a listener that forwards taps to the
 * fragment.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.pnf.dex2jar2;
import com.taobao.movie.android.app.oscar.ui.film.adapter.SuitableFilmListAdapter;
import com.taobao.movie.android.app.oscar.ui.film.adapter.UpcomingFilmListAdapter;
import com.taobao.movie.android.integration.oscar.uiInfo.FilmListInfo;

class SuitableFilmListFragment$1 extends SuitableFilmListAdapter
{
  /**
   * Receives the row clicks forwarded by each listener this adapter creates.
   */
  final SuitableFilmListFragment fragment;

  SuitableFilmListFragment$1(SuitableFilmListFragment paramSuitableFilmListFragment, Context paramContext, FilmListInfo paramFilmListInfo)
  {
    super(paramContext, paramFilmListInfo);
    this.fragment = paramSuitableFilmListFragment;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    // Sending every view type through here means no row is left without a click listener.
    return createFilmViewHolder(parent, viewType);
  }

  @Override
  public UpcomingFilmListAdapter.ViewHolder createFilmViewHolder(ViewGroup parent, int viewType)
  {
    dex2jar2.b(dex2jar2.a() ? 1 : 0);
    final UpcomingFilmListAdapter.ViewHolder holder = super.createFilmViewHolder(parent, viewType);
    holder.itemView.setOnClickListener(new SuitableFilmListFragment$1$1(this, holder));
    return holder;
  }
}
