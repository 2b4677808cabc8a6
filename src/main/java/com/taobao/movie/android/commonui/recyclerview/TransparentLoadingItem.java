/*
 * LoadingItem variant that inflates a transparent loading row layout; the text and the retry
 * listener go straight to the LoadingItem constructor.
 */
package com.taobao.movie.android.commonui.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.component.R;

/**
 * 透明loading条目
 */
public class TransparentLoadingItem extends LoadingItem {
    private static transient ISurgeon $surgeonFlag;

    public TransparentLoadingItem(String data, View.OnClickListener retryListener) {
        super(data, retryListener);
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        // When $surgeonFlag is set and InstrumentAPI.support accepts key "1", the view comes from
        // surgeon$dispatch and the layout is never inflated here.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (View) surgeon.surgeon$dispatch("1", new Object[]{this, convertView, parent});
        }
        // attachToRoot is false, so the caller adds the view while the parent still supplies its
        // layout params.
        return LayoutInflater.from(parent.getContext()).
                inflate(R.layout.listitem_smart_video_transparent_loading,parent,false);
    }
}
