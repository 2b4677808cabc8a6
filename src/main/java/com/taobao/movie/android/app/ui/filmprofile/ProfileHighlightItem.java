/*
 * List row that shows a FilmProfileHighlightMo's content in the oscar_film_profile_sub_list_item
 * layout also used by other profile rows. Binding writes the text, attaches this item as the
 * container's long-press listener, and shows the placeholder only on the first adapter position. A
 * long press on the container copies the content to the system clipboard and shows a confirmation
 * toast. The nested ViewHolder is the holder type binding casts to.
 */
package com.taobao.movie.android.app.ui.filmprofile;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.FilmProfileHighlightMo;

import unnamed.ToastHelper2;

public class ProfileHighlightItem extends RecyclerDataItem implements View.OnLongClickListener{

    public ProfileHighlightItem(FilmProfileHighlightMo data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_film_profile_sub_list_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        ViewHolder vh = (ViewHolder) holder;
        // Null data leaves the holder untouched, so it keeps the text, listener and placeholder
        // visibility from its previous row.
        if(data != null){
            TextView textView = (TextView)vh.findViewById(R.id.tv_film_profile_list_item);
            if(textView != null){
                textView.setText(((FilmProfileHighlightMo) data).content);
            }
            View container = vh.findViewById(R.id.container_film_profile_list_item);
            if(container != null){
                container.setOnLongClickListener(this);
            }
            View paddingView = vh.findViewById(R.id.film_profile_list_item_placeholder);
            if(paddingView != null){
                // The placeholder shows only when this row is at adapter position 0. Any later
                // position hides it, so a holder moved down the list loses it again.
                if(vh.getAdapterPosition() == 0){
                    paddingView.setVisibility(View.VISIBLE);
                } else {
                    paddingView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public boolean onLongClick(View view) {
        if(view.getId() == R.id.container_film_profile_list_item){
            copy(view.getContext());
            // Consuming the long press here stops a click from following it. Views with another id
            // return false and get default handling.
            return true;
        }
        return false;
    }

    /**
     * Copies the highlight content as plain text under the label "COPY". A null context makes this
     * a no-op with no toast.
     */
    private void copy(Context context) {
        if(context != null){
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("COPY", ((FilmProfileHighlightMo) data).content);
            clipboardManager.setPrimaryClip(clipData);
            ToastHelper2.showToast(0, "已复制到剪贴板", false);
        }
    }
    public static class ViewHolder extends CustomRecyclerViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
