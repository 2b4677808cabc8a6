/*
 * Row shown when a list has no data: a hint text and a button, each hidden when its text is null
 * or empty.
 */
package com.taobao.movie.combolist.component.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.taobao.movie.combolist.R;
import com.taobao.movie.combolist.component.ComboItem;
import com.taobao.movie.combolist.component.ComboViewHolder;

public class EmptyDataItem extends ComboItem<EmptyDataItem.EmptyItemData> {

    public EmptyDataItem(EmptyItemData data) {
        super(data);
    }

    @Override
    protected void onBindView(ComboViewHolder holder) {
        // With null data the views keep whatever text and visibility the last bind gave them.
        if (data == null){
            return;
        }
        TextView hint = (TextView) holder.findViewById(R.id.item_empty_hint);
        Button btn = (Button) holder.findViewById(R.id.item_empty_btn);
        if (!TextUtils.isEmpty(data.title)){
            hint.setText(data.title);
            hint.setVisibility(View.VISIBLE);
        }else{
            hint.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.buttonText)){
            btn.setText(data.buttonText);
            btn.setVisibility(View.VISIBLE);
            // This clears any click listener an earlier bind left on the button.
            btn.setOnClickListener(null);
        }else{
            btn.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.combolist_item_emptydata;
    }

    /**
     * Holds the two texts; either may be null.
     */
    public static class EmptyItemData{
        public String title;
        public String buttonText;
    }
}
