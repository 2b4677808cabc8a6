/*
 * Shows the film's director and leading actors as text lines in a film detail block. Each line is
 * hidden when its text is empty, and both are hidden when both are empty. Binding is skipped when
 * the inherited isDataChanged check reports the model unchanged.
 */
package com.taobao.movie.android.app.ui.filmdetail.block;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.app.oscar.ui.util.OscarUtil;
import com.taobao.movie.android.app.ui.filmdetail.block.common.BlockOrder;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ShowMo;

public class FilmDetailArtisteTextItem extends FilmDetailDataItem<FilmDetailArtisteTextItem.ViewHolder, ShowMo>{

    @Override
    public int getOrder() {
        return BlockOrder.awardOrder;
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_film_detail_artiste_text_block;
    }

    public FilmDetailArtisteTextItem(ShowMo show) {
        super(show);
    }


    @Override
    public void onBindViewHolder(ViewHolder vh) {
        // When the model is unchanged, the views keep their earlier text and visibility.
        if(!isDataChanged(model)) {
            return;
        }
        super.onBindViewHolder(vh);
        if(TextUtils.isEmpty(model.director) && TextUtils.isEmpty(model.leadingRole)){
            vh.filmDirector.setVisibility(View.GONE);
            vh.filmActorContainer.setVisibility(View.GONE);
        }else{
            if(TextUtils.isEmpty(model.director)){
                vh.filmDirector.setVisibility(View.GONE);
            }else{
                // Adds a label taken from the director_prefix string resource, built by
                // OscarUtil.getLabelText.
                vh.filmDirector.setText(OscarUtil.getLabelText(vh.itemView.getContext(), R.string.director_prefix,model.director));
                vh.filmDirector.setVisibility(View.VISIBLE);
            }

            if(TextUtils.isEmpty(model.leadingRole)){
                vh.filmActorContainer.setVisibility(View.GONE);

            }else{
                // Replaces the commas in the leading roles with slashes, so A,B,C is shown as
                // A/B/C.
                vh.filmActor.setText(model.leadingRole.replace(",","/"));
                vh.filmActorContainer.setVisibility(View.VISIBLE);
            }
        }


    }


    /**
     * Looks up the block's views once. The actor text sits inside a container that is shown or
     * hidden as a whole.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        TextView filmDirector;
        View filmActorContainer;
        TextView filmActor;
        TextView blockTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            filmDirector =  itemView.findViewById(R.id.film_detail_info_director);
            filmActorContainer =  itemView.findViewById(R.id.film_detail_actor_container);
            filmActor =  itemView.findViewById(R.id.film_detail_info_actor);
            blockTitle =  itemView.findViewById(R.id.film_detail_block_title);
        }
    }

}
