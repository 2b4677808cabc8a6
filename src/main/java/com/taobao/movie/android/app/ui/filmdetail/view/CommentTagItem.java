/*
 * Recycler list item that shows its String data as text in the tagitem layout's tag_name view.
 */
package com.taobao.movie.android.app.ui.filmdetail.view;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.home.R;

public class CommentTagItem extends RecyclerExtDataItem {

    private static transient ISurgeon $surgeonFlag;

    public CommentTagItem(String s) {
        super(s);
    }

    @Override
    public int getLayoutId() {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            return (Integer) $surgeonFlag.surgeon$dispatch("2", new Object[]{this});
        }
        return R.layout.tagitem;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        // The holder must be a CustomRecyclerViewHolder; this cast runs before the dispatch check,
        // so any other holder type throws ClassCastException either way.
        CustomRecyclerViewHolder holder = (CustomRecyclerViewHolder) viewHolder;
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, holder});
            return;
        }
        // The data given to the constructor is cast to CharSequence and shown as the tag's text.
        TextView mTextView = (TextView) holder.findViewById(R.id.tag_name);
        mTextView.setText((CharSequence) data);
    }
}
