/*
 * List row that shows a FilmProfileGuideMo's content in the shared
 * oscar_film_profile_sub_list_item layout. onBindViewHolder sets the text, makes this item the
 * container's long-press listener, and toggles the placeholder by position. onLongClick hands off
 * to copy, which puts the content on the clipboard and confirms with a toast. Binding casts the
 * holder to the nested ViewHolder, so the adapter must create that type for this layout.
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
import com.taobao.movie.android.integration.oscar.model.FilmProfileGuideMo;

import unnamed.ToastHelper2;

public class ProfileGuideItem extends RecyclerDataItem implements View.OnLongClickListener{
    public ProfileGuideItem(FilmProfileGuideMo data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_film_profile_sub_list_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        ViewHolder vh = (ViewHolder) holder;
        // Binding is skipped entirely for null data, leaving whatever a reused holder last
        // displayed.
        if(data != null){
            TextView textView = (TextView)vh.findViewById(R.id.tv_film_profile_list_item);
            if(textView != null){
                textView.setText(((FilmProfileGuideMo) data).content);
            }
            View container = vh.findViewById(R.id.container_film_profile_list_item);
            if(container != null){
                container.setOnLongClickListener(this);
            }
            View paddingView = vh.findViewById(R.id.film_profile_list_item_placeholder);
            if(paddingView != null){
                // The placeholder is visible only at adapter position 0 and gone at positions 1
                // and above. Setting it both ways keeps recycled holders correct.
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
            // Only the row container's id triggers the copy. Returning true marks the long press
            // as handled so no click is also performed.
            return true;
        }
        return false;
    }

    /**
     * The clip carries the guide content under the label "COPY". When context is null, nothing is
     * copied and no toast appears.
     */
    private void copy(Context context) {
        if(context != null){
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("COPY", ((FilmProfileGuideMo) data).content);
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
