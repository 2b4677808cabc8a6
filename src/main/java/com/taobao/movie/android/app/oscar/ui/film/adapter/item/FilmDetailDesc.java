/*
 * Shows a film's description as one list item. getView inflates the info layout, and the nested
 * holder looks up the description and title views and sets the title text. onBindViewHolder passes
 * the holder to bindDescription, which fills the description from the item's data cast to ShowMo.
 */
package com.taobao.movie.android.app.oscar.ui.film.adapter.item;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.movie.android.R;
import com.taobao.movie.android.commonui.widget.EllipsizingTextView;
import com.taobao.movie.android.integration.oscar.model.ShowMo;

import unnamed.ItemViewHolder;
import unnamed.BaseItem;

public class FilmDetailDesc extends BaseItem {

    protected  FilmDetailDesc (){
        super(null);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        // The cast assumes the adapter built a FilmDetailDescViewHolder for this item; any other
        // holder type throws ClassCastException.
        bindDescription((FilmDetailDescViewHolder) holder);
    }

    //处理电影简介
    public void bindDescription(FilmDetailDescViewHolder holder) {
        // With null data nothing is touched, so a recycled view keeps its earlier background and
        // text.
        if(null != data){
            holder.itemView.setBackgroundColor(holder.itemView.getResources().getColor(R.color.white));
            // The description is parsed as HTML, so markup in it becomes styled text instead of
            // literal tags.
            holder.ellipsizingDesc.setText(Html.fromHtml(((ShowMo) data).description));
        }
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        View item = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.oscar_film_detail_info, parent, false);
        return item;
    }

    public static class FilmDetailDescViewHolder extends ItemViewHolder {
        private EllipsizingTextView ellipsizingDesc;
        private TextView blockTitleView;
        public FilmDetailDescViewHolder(View itemView) {
            super(itemView);
            initView();
        }

        protected void initView() {
            ellipsizingDesc=(EllipsizingTextView)itemView.findViewById(R.id.film_detail_film_description);
            blockTitleView=(TextView)itemView.findViewById(R.id.film_detail_film_bolcktitle);
            // The title is a fixed string resource set once per holder, so binding only has to
            // update the description.
            blockTitleView.setText(R.string.film_detail_filmintro);
        }
    }
}
