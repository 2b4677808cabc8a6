/*
 * LoadingItem variant that inflates a dark loading row layout; the text and the retry listener go
 * straight to the LoadingItem constructor.
 */
package com.taobao.movie.android.commonui.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.component.R;

/**
 * 暗黑色loading条目
 */
public class BlackLoadingItem extends LoadingItem {
    private static transient ISurgeon $surgeonFlag;

    public BlackLoadingItem(String data, View.OnClickListener retryListener) {
        super(data, retryListener);
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        // When $surgeonFlag is set and InstrumentAPI.support accepts key "1", the view comes from
        // surgeon$dispatch and no layout is inflated.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (View) surgeon.surgeon$dispatch("1", new Object[]{this, convertView, parent});
        }
        // Inflated with attachToRoot false, so the parent's layout params apply but adding the
        // view is left to the caller.
        return LayoutInflater.from(parent.getContext()).
                inflate(R.layout.listitem_black_loading,parent,false);
    }
}
