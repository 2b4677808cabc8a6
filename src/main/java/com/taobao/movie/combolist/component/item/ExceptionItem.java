/*
 * Row for an error state, driven by an ExceptionItemData: a tap target on the whole row, an
 * optional hint and an optional button with its own listener.
 */
package com.taobao.movie.combolist.component.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.taobao.movie.combolist.R;
import com.taobao.movie.combolist.component.ComboItem;
import com.taobao.movie.combolist.component.ComboViewHolder;

public class ExceptionItem extends ComboItem<ExceptionItem.ExceptionItemData> {


    public ExceptionItem(ExceptionItemData data) {
        super(data);
    }

    @Override
    public void onBindView(ComboViewHolder holder) {
        if (data == null){
            return;
        }
        // This runs before the text checks, so a null viewClickListener removes any row listener
        // set by an earlier bind.
        holder.itemView.setOnClickListener(data.viewClickListener);
        TextView hint = (TextView) holder.findViewById(R.id.item_empty_hint);
        Button btn = (Button) holder.findViewById(R.id.item_empty_btn);
        // An empty title hides the hint.
        if (!TextUtils.isEmpty(data.title)){
            hint.setText(data.title);
            hint.setVisibility(View.VISIBLE);
        }else{
            hint.setVisibility(View.GONE);
        }
        // When showButton is true but buttonText is empty, the button's visibility, text and
        // listener stay as the previous bind left them.
        if (data.showButton){
            if (!TextUtils.isEmpty(data.buttonText)){
                btn.setText(data.buttonText);
                btn.setVisibility(View.VISIBLE);
                btn.setOnClickListener(data.buttonClickListener);
            }
        }else{
            btn.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.combolist_item_exception;
    }

    public static class ExceptionItemData{
        /**
         * The listeners are private and set only through the chaining setters below, each of which
         * returns this.
         */
        private View.OnClickListener buttonClickListener;
        private View.OnClickListener viewClickListener;
        public String title;
        public String buttonText;
        /**
         * Defaults to true; PullDownComboList sets it to false for the exception row it builds.
         */
        public boolean showButton = true;

        public ExceptionItemData setButtonClickListener(View.OnClickListener listener){
            this.buttonClickListener = listener;
            return this;
        }

        public ExceptionItemData setViewClickListener(View.OnClickListener listener) {
            this.viewClickListener = listener;
            return this;
        }
    }
}
