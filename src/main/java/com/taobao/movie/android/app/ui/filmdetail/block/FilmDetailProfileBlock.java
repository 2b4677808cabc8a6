/*
 * Lists a show's profile entries vertically, one title row per ShowProfileMo, and reports row
 * clicks to the host. initView gives the RecyclerView a vertical LinearLayoutManager. Each bind
 * builds a new adapter holding one FilmProfileItem per entry and stores the show id. The items
 * read that id when they are clicked. FilmProfileItem is an inner, non-static class so that it can
 * call the block's sendEvent and read showId.
 */
package com.taobao.movie.android.app.ui.filmdetail.block;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.app.ui.base.block.TbmovieBaseBlock;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.model.ShowProfileMo;
import com.taobao.movie.appinfo.util.DataUtil;

public class FilmDetailProfileBlock extends TbmovieBaseBlock{


    RecyclerView recyclerView;

    CustomRecyclerAdapter adapter;

    String showId;
    @Override
    protected void bindData(Object data) {
        bindShowData((ShowMo) data);
    }

    @Override
    protected void initView(View view) {
        recyclerView=(RecyclerView)view.findViewById(R.id.rv_film_detail_bg_block_list);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(view.getContext());
        recyclerView.setLayoutManager(linearLayoutManager);

    }

    protected void bindShowData(ShowMo showMo) {
        findView(R.id.film_detail_profile_title);
        // A null show or an empty showDataList returns before the adapter or showId changes, so
        // the previous rows stay.
        if(showMo==null || DataUtil.isEmpty(showMo.showDataList))
            return;
        // A new adapter is created on every bind and replaces the old one, rather than clearing
        // and refilling it.
        adapter = new CustomRecyclerAdapter(getRootView().getContext());
        for(ShowProfileMo mo : showMo.showDataList) {
            adapter.addItem(new FilmProfileItem(mo));
        }
       recyclerView.setAdapter(adapter);

        // Items read showId only when clicked, so a click reports the id from the latest
        // successful bind.
        showId=showMo.id;
    }
    @Override public int getLayoutId() {
        return R.layout.oscar_film_detail_profile_block;
    }

    @Override public int getBlockType() {
        return 19;
    };



    /**
     * Holds one ShowProfileMo as its data. It binds the entry name into the row title and acts as
     * the row's click listener.
     */
    public class FilmProfileItem extends RecyclerDataItem implements View.OnClickListener {

        public FilmProfileItem(ShowProfileMo showProfile) {
            super(showProfile);
        }

        @Override
        public int getLayoutId() {
            return R.layout.oscar_film_detail_profile_item;
        }

        @Override
        public void onClick(View v) {

            // Sends 45057 with this row's ShowProfileMo as the item and the block's current showId
            // as the data.
            FilmDetailProfileBlock.this.sendEvent(45057, data, FilmDetailProfileBlock.this.showId);

        }

        @Override
        public void bindViewHolder(RecyclerView.ViewHolder holder) {
            // The adapter must supply CustomRecyclerViewHolder instances, because the holder is
            // cast without a check.
            CustomRecyclerViewHolder customHolder = (CustomRecyclerViewHolder) holder;
            bindItemView(customHolder);
        }

        public void bindItemView(CustomRecyclerViewHolder holder) {
            TextView textView=(TextView)holder.findViewById(R.id.tv_film_profile_item_title);
            // If the layout has no title view, the text is skipped, but the click listener is
            // still set on the row.
            if(textView!=null) {
                textView.setText(((ShowProfileMo)data).name);
            }
            holder.itemView.setOnClickListener(this);
        }
    }
}
