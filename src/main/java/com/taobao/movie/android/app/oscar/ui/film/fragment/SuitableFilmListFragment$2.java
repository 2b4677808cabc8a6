/*
 * Upcoming-film adapter bound to its fragment: every view holder, whatever its view type, is built
 * by the parent adapter's createFilmViewHolder and then given a row click listener that reports
 * the tapped film to the fragment.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.pnf.dex2jar2;
import com.taobao.movie.android.app.oscar.ui.film.adapter.UpcomingFilmListAdapter;
import com.taobao.movie.android.integration.oscar.uiInfo.FilmListInfo;

class SuitableFilmListFragment$2 extends UpcomingFilmListAdapter
{
  final SuitableFilmListFragment fragment;

  SuitableFilmListFragment$2(SuitableFilmListFragment paramSuitableFilmListFragment, Context paramContext, FilmListInfo paramFilmListInfo)
  {
    super(paramContext, paramFilmListInfo);
    this.fragment = paramSuitableFilmListFragment;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    // Delegating every view type to createFilmViewHolder keeps the listener setup in one place.
    return createFilmViewHolder(parent, viewType);
  }

  @Override
  public UpcomingFilmListAdapter.ViewHolder createFilmViewHolder(ViewGroup parent, int viewType)
  {
    dex2jar2.b(dex2jar2.a() ? 1 : 0);
    final UpcomingFilmListAdapter.ViewHolder holder = super.createFilmViewHolder(parent, viewType);
    // The listener keeps this adapter and the holder so it can find the film when the tap happens.
    holder.itemView.setOnClickListener(new SuitableFilmListFragment$2$1(this, holder));
    return holder;
  }
}
