/*
 * A list item that shows one ShowMo in an AssociatedFilmView, using the common film-info layout.
 * Binding passes the film data to the view and attaches a CommonFilmInfoItemClickListener built
 * from this item and its holder.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.common.widget.AssociatedFilmView;
import com.taobao.movie.android.community.R;
import com.taobao.movie.android.integration.oscar.model.ShowMo;

public class CommonFilmInfoItem
  extends RecyclerExtDataItem
{
  private static transient ISurgeon $surgeonFlag;

  public CommonFilmInfoItem(ShowMo showMo, RecyclerExtDataItem.OnItemEventListener listener)
  {
    super(showMo, listener);
  }

  @Override
  public int getLayoutId()
  {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "2"))
      return (Integer) surgeon.surgeon$dispatch("2", new Object[]{this});
    return R.layout.common_film_info_item_layout;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder)
  {
    // The cast runs before the hook check, so the holder must be this ViewHolder type even when a
    // hook handles the call.
    ViewHolder viewHolder = (ViewHolder)holder;
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "1"))
    {
      surgeon.surgeon$dispatch("1", new Object[]{this, viewHolder});
      return;
    }
    viewHolder.associatedFilmView.setFilmData((ShowMo)this.data, false, "", "");
    // A new click listener is made on every bind, so a recycled holder always refers to the item
    // that was bound to it last.
    viewHolder.associatedFilmView.setAssociatedFilmClickListener(new CommonFilmInfoItemClickListener(this, viewHolder));
  }

  public static class ViewHolder extends CustomRecyclerViewHolder
  {
    public AssociatedFilmView associatedFilmView;

    public ViewHolder(View view)
    {
      super(view);
      // The view is looked up once per holder and reused across binds.
      this.associatedFilmView = ((AssociatedFilmView)view.findViewById(R.id.associated_film_view));
    }
  }
}
