/*
 * Row click listener for now-playing films: on a tap it fetches the film at the holder's current
 * position from the fragment's adapter and passes it, with the tapped view, to the fragment's
 * item-click handler.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pnf.dex2jar2;
import com.taobao.movie.android.app.oscar.ui.film.adapter.NowPlayingFilmListAdapter;
import com.taobao.movie.android.integration.oscar.model.ShowMo;

class SuitableFilmListFragment$3$1
  implements View.OnClickListener
{
  final SuitableFilmListFragment$3 owner;
  final RecyclerView.ViewHolder holder;

  SuitableFilmListFragment$3$1(SuitableFilmListFragment$3 param3, RecyclerView.ViewHolder paramViewHolder)
  {
    this.owner = param3;
    this.holder = paramViewHolder;
  }

  @Override
  public void onClick(View paramView)
  {
    dex2jar2.b(dex2jar2.a() ? 1 : 0);
    // The fragment's adapter must be a NowPlayingFilmListAdapter at click time, or this cast
    // throws.
    ShowMo ft = ((NowPlayingFilmListAdapter)this.owner.fragment.adapter).getFilmAt(this.holder.getPosition());
    this.owner.fragment.onItemClick(ft, paramView);
  }
}
