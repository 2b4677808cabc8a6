/*
 * Binds a one-line label row whose text is the String passed to the constructor.
 */
package com.taobao.movie.android.commonui.item.article;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.component.R;

import unnamed.BaseListItem;

public class ArticleMagicMarktem extends BaseListItem{

    public ArticleMagicMarktem(String data){
        super(data);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        ViewHolder vh = (ViewHolder)holder;
        bindMark(vh);
    }

    public void bindMark(ViewHolder vh) {
        // The item data is shown as it is. A null string leaves the label empty, and data that is
        // not a CharSequence makes the cast throw.
        vh.tv_title.setText((CharSequence)data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_article_magic_mark_item;
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        public TextView tv_title;

        public ViewHolder(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_article_magic_mark_title);
        }
    }

}
