/*
 * List item that only supplies a layout: its String payload goes to the base class and nothing is
 * bound into the view. Both methods defer to a patch when InstrumentAPI.support accepts their key.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.home.R;

public class ImmerseVideoEmptyItem extends RecyclerExtDataItem {
    private static transient ISurgeon $surgeonFlag;

    public ImmerseVideoEmptyItem(String str) {
        super(str);
    }

    @Override
    public int getLayoutId() {
        // hotfix hook: a registered patch takes over the call
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Integer) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return R.layout.oscar_adapter_immerse_video_empty_view;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        // Without a supporting patch, binding does nothing; the cast still requires the holder to
        // be this class's ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, viewHolder});
        }
    }


    /**
     * Holds the inflated view with no child lookups, since nothing is bound into it.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {


        public ViewHolder(View view) {
            super(view);
        }


    }
}
