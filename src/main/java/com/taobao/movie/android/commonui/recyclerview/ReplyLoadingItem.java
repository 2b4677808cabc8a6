package com.taobao.movie.android.commonui.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.movie.android.component.R;

public class ReplyLoadingItem extends LoadingItem {
    public ReplyLoadingItem(String data, View.OnClickListener listener) {
        super(data, listener);
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        // The reply layout must also contain loading_item and loading_des, or onBindViewHolder
        // leaves the row untouched.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.reply_listitem_loading, parent, false);
    }

}
