/*
 * List row that shows only the companyType of a FilmProfilePublisherMo as a label, using its own
 * layout. It has no long-press or clipboard behaviour.
 */
package com.taobao.movie.android.app.ui.filmprofile;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.FilmProfilePublisherMo;

public class ProfilePublisherLabelItem extends RecyclerDataItem {
    public ProfilePublisherLabelItem(FilmProfilePublisherMo data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_film_profile_publisher_list_label;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        ViewHolder vh = (ViewHolder) holder;
        // Without data the label keeps its previous text. With data, a null companyType shows an
        // empty label, because TextView treats null text as empty.
        if(data != null){
            TextView textView = (TextView)vh.findViewById(R.id.tv_film_profile_publisher_label);
            if(textView != null){
                textView.setText(((FilmProfilePublisherMo) data).companyType);
            }
        }
    }
    /**
     * onBindViewHolder casts to this holder type, so the adapter must create it for this row's
     * layout.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
