/*
 * Now-playing adapter bound to its fragment that adds click handling to film rows after the parent
 * adapter builds them. Only holders of view type 2 get listeners: the row itself reports item
 * clicks and its buy button reports purchases, both to the fragment. Holders of other types are
 * returned untouched.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.pnf.dex2jar2;
import com.taobao.movie.android.app.oscar.ui.film.adapter.NowPlayingFilmListAdapter;
import com.taobao.movie.android.app.oscar.ui.film.viewholder.NowplayingFilmViewHolder;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.integration.oscar.uiInfo.FilmListInfo;

class SuitableFilmListFragment$3 extends NowPlayingFilmListAdapter
{
  final SuitableFilmListFragment fragment;

  SuitableFilmListFragment$3(SuitableFilmListFragment paramSuitableFilmListFragment, BaseActivity paramBaseActivity, FilmListInfo paramFilmListInfo)
  {
    super(paramBaseActivity, paramFilmListInfo);
    this.fragment = paramSuitableFilmListFragment;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    dex2jar2.b(dex2jar2.a() ? 1 : 0);
    final RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent, viewType);
    // For view type 2 the parent must return a NowplayingFilmViewHolder, because the holder is
    // cast without a check.
    switch (viewType)
    {
    case 2:
      NowplayingFilmViewHolder cHolder = (NowplayingFilmViewHolder)holder;
      holder.itemView.setOnClickListener(new SuitableFilmListFragment$3$1(this, holder));
      cHolder.buyBtn.setOnClickListener(new SuitableFilmListFragment$3$2(this, holder));
      break;
    default:
      break;
    }
    return holder;
  }
}
