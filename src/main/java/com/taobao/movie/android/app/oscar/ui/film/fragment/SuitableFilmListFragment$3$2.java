/*
 * Buy-button listener for now-playing rows: on a tap it finds the film at the holder's current
 * position through the fragment's adapter and sends it to the fragment's buy handler, without the
 * clicked view.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pnf.dex2jar2;
import com.taobao.movie.android.app.oscar.ui.film.adapter.NowPlayingFilmListAdapter;
import com.taobao.movie.android.integration.oscar.model.ShowMo;

class SuitableFilmListFragment$3$2
  implements View.OnClickListener
{
  final SuitableFilmListFragment$3 owner;
  final RecyclerView.ViewHolder holder;

  SuitableFilmListFragment$3$2(SuitableFilmListFragment$3 param3, RecyclerView.ViewHolder paramViewHolder)
  {
    this.owner = param3;
    this.holder = paramViewHolder;
  }

  @Override
  public void onClick(View paramView)
  {
    dex2jar2.b(dex2jar2.a() ? 1 : 0);
    // The film is looked up on each click, so a reused holder reports the film it currently shows.
    ShowMo ft = ((NowPlayingFilmListAdapter)this.owner.fragment.adapter).getFilmAt(this.holder.getPosition());
    this.owner.fragment.onBuyClick(ft);
  }
}
