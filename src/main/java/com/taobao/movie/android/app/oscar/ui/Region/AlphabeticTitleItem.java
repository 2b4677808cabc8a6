/*
 * Renders a group title row in a RecyclerView list. The title string passed to the constructor is
 * held as the item's data and shown in the header text. style chooses whether the row draws
 * dividers on an opaque background or is transparent without them. Equality and hashing use only
 * the title, so headers with the same text compare equal whatever their style. bindView casts the
 * holder to the nested ViewHolder, which finds the text and divider views once.
 */
package com.taobao.movie.android.app.oscar.ui.Region;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.movie.android.home.R;

import java.util.Objects;

import unnamed.RecyclerItem;

public class AlphabeticTitleItem extends RecyclerItem {
    /**
     * A value of 1 hides both dividers and makes the row transparent; any other value, including
     * the default 0, shows the dividers on the primary background.
     */
    private int style = 0;

    public AlphabeticTitleItem(String title, int style) {
        super(title);
        this.style = style;
    }

    @Override
    public View createView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.oscar_region_group_item,null);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder)holder;
        viewHolder.alphabetic.setText((CharSequence)data);

        Resources res = viewHolder.itemView.getResources();
        if (this.style == 1) { // 隐藏分割线，背景透明
            viewHolder.topDivider.setVisibility(View.INVISIBLE);
            viewHolder.bottomDivider.setVisibility(View.INVISIBLE);
            viewHolder.itemView.setBackgroundColor(res.getColor(R.color.transparent));
        } else {
            viewHolder.topDivider.setVisibility(View.VISIBLE);
            viewHolder.bottomDivider.setVisibility(View.VISIBLE);
            viewHolder.itemView.setBackgroundColor(res.getColor(R.color.color_tpp_primary_bg));
        }
    }

    @Override
    public boolean equals(Object obj) {
        // data is cast to String, so the title must be a String; when this item's title is null,
        // equals returns false for every argument.
        if (data != null && obj != null && obj instanceof AlphabeticTitleItem) {
            return ((String)data).equals(((AlphabeticTitleItem)obj).data);
        }
        return false;
    }


    @Override
    public int hashCode() {
        // Hashes only the title, matching equals, so equal headers land in the same hash bucket.
        return Objects.hash(data);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView alphabetic;
        View topDivider, bottomDivider;
        public ViewHolder(View itemView) {
            super(itemView);
            alphabetic = itemView.findViewById(R.id.oscar_region_name);
            topDivider = itemView.findViewById(R.id.top_divider);
            bottomDivider = itemView.findViewById(R.id.bottom_divider);
        }
    }

}
