/*
 * List row that shows one FilmProfileDialogMo's content using the oscar_film_profile_sub_list_item
 * layout. Binding fills the text, registers this item as the long-press listener of the row
 * container, and shows the placeholder view only for the first row. Long-pressing the container
 * copies content to the system clipboard and shows a toast. The holder passed in must be this
 * class's ViewHolder, because binding casts to it.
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
import com.taobao.movie.android.integration.oscar.model.FilmProfileDialogMo;

import unnamed.ToastHelper2;

public class ProfileDialogItem extends RecyclerDataItem implements View.OnLongClickListener{
    public ProfileDialogItem(FilmProfileDialogMo data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_film_profile_sub_list_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        ViewHolder vh = (ViewHolder) holder;
        // With null data nothing is bound. A recycled holder then keeps the text, listener and
        // placeholder state of the row it showed before.
        if(data != null){
            TextView textView = (TextView)vh.findViewById(R.id.tv_film_profile_list_item);
            if(textView != null){
                textView.setText(((FilmProfileDialogMo) data).content);
            }
            View container = vh.findViewById(R.id.container_film_profile_list_item);
            if(container != null){
                container.setOnLongClickListener(this);
            }
            View paddingView = vh.findViewById(R.id.film_profile_list_item_placeholder);
            if(paddingView != null){
                // Only adapter position 0 shows the placeholder. Every other position hides it,
                // which also resets a recycled holder that was previously first.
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
            // Returning true consumes the long press, so no click follows it. Any other view id
            // returns false and keeps default handling.
            return true;
        }
        return false;
    }

    /**
     * Copies content as plain text labelled "COPY". A null context skips both the copy and the
     * toast.
     */
    private void copy(Context context) {
        if(context != null){
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("COPY", ((FilmProfileDialogMo) data).content);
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
