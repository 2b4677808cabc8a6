/*
 * List row that shows a FilmProfilePublisherMo's companyName in its own publisher layout. The text
 * is styled by CinemaBackgroundRenderer according to the ResultItemType given at construction. The
 * adapter passed in is read only to decide whether this row is the last one, which controls the
 * placeholder's visibility. Long-pressing the row container copies companyName to the clipboard
 * and shows a toast.
 */
package com.taobao.movie.android.app.ui.filmprofile;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.app.search.v2.SearchConstant;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.FilmProfilePublisherMo;

import unnamed.CinemaBackgroundRenderer;
import unnamed.ToastHelper2;

public class ProfilePublisherItem extends RecyclerDataItem implements View.OnLongClickListener{

    /**
     * Read only through getItemCount while binding. It may be null, in which case the placeholder
     * is always hidden.
     */
    private CustomRecyclerAdapter adapter;

    /**
     * Passed unchanged to CinemaBackgroundRenderer each time the company name is bound.
     */
    private SearchConstant.ResultItemType itemType;

    public ProfilePublisherItem(FilmProfilePublisherMo data, CustomRecyclerAdapter adapter, SearchConstant.ResultItemType itemType) {
        super(data);
        this.adapter = adapter;
        this.itemType = itemType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_film_profile_publisher_list_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        ViewHolder vh = (ViewHolder) holder;
        if(data != null){
            TextView textView = (TextView)vh.findViewById(R.id.tv_film_profile_publisher_item);
            if(textView != null){
                textView.setText(((FilmProfilePublisherMo) data).companyName);
                CinemaBackgroundRenderer.render(textView,itemType);
            }
            View container = vh.findViewById(R.id.container_film_profile_publisher_list_item);
            if(container != null){
                container.setOnLongClickListener(this);
            }
            View paddingView = vh.findViewById(R.id.film_profile_list_item_placeholder);
            if(paddingView != null){
                // Unlike the other profile rows, the placeholder here marks the last row. With 5
                // items, position 4 equals 5 - 1 and shows it, while positions 0 to 3 hide it.
                if(adapter != null && vh.getAdapterPosition() == adapter.getItemCount() - 1){
                    paddingView.setVisibility(View.VISIBLE);
                } else {
                    paddingView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public boolean onLongClick(View view) {
        if(view.getId() == R.id.container_film_profile_publisher_list_item){
            copy(view.getContext());
            // Returns true to consume the long press on the container. Any other view id falls
            // back to default handling.
            return true;
        }
        return false;
    }

    /**
     * Copies companyName, not companyType, as plain text labelled "COPY". Without a context, it
     * neither copies nor shows a toast.
     */
    private void copy(Context context) {
        if(context != null){
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("COPY", ((FilmProfilePublisherMo) data).companyName);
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
