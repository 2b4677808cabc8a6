/*
 * Builds a recycler list row that shows an optional hint text and sends taps on the row to a click
 * listener kept in its builder. ExceptionBuilder collects the text and the listener through
 * chained setters, and the item holds that builder as its data. getView inflates the row,
 * ViewHolder looks up the hint and button views, and onBindViewHolder copies the builder's state
 * onto them. getView, onBindViewHolder and the builder setters first ask the static ISurgeon hook
 * whether it supports their key; if it does, the call goes to the hook and the local body is
 * skipped.
 */
package com.taobao.movie.android.commonui.recyclerview;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.bricks.R;

public class ExceptionItem extends RecyclerDataItem<ExceptionItem.ViewHolder, ExceptionItem.ExceptionBuilder> {
    private static transient ISurgeon $surgeonFlag;

    public ExceptionItem(ExceptionBuilder data) {
        super(data);
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        ISurgeon surgeon = $surgeonFlag;
        // When the hook supports this key, its returned View replaces the inflated row.
        if (InstrumentAPI.support(surgeon, "3")) {

            return (View) surgeon.surgeon$dispatch("3", new Object[]{this, convertView, parent});

        }
        // attachToRoot is false so that the RecyclerView, not this call, adds the row to parent,
        // while parent still supplies the layout params.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_exception, parent, false);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder) {
        ViewHolder vh = holder;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {

            surgeon.surgeon$dispatch("1", new Object[]{this, vh});
        } else {
            // A null or empty text hides the hint with GONE, so it takes no space, instead of
            // showing a blank line.
            if (!TextUtils.isEmpty(data.text)) {
                vh.hintTv.setText(data.text);
                vh.hintTv.setVisibility(View.VISIBLE);
            } else {
                vh.hintTv.setVisibility(View.GONE);
            }

            //设置列表整体的点击事件
            vh.itemView.setOnClickListener(ExceptionBuilder.getClickListener(data));

            //设置按钮
            if (!TextUtils.isEmpty(null)) {
                vh.btn.setText(null);
                vh.btn.setVisibility(View.VISIBLE);
                vh.btn.setOnClickListener(ExceptionBuilder.getClickListener(data));
            } else {
                vh.btn.setVisibility(View.GONE);
            }


        }
    }

    /**
     * Mutable settings object that also serves as the item's data. Each setter returns this so
     * calls chain, e.g. new ExceptionBuilder().setText(s).setClickListener(l).
     */
    public static class ExceptionBuilder {
        private static transient ISurgeon $surgeonFlag;

        public String text;
        /**
         * Stays null until setClickListener is called. Binding a null listener clears any handler
         * left on a reused row view.
         */
        private View.OnClickListener clickListener ;

        public ExceptionBuilder setClickListener(View.OnClickListener clickListener) {
                 ISurgeon surgeon = $surgeonFlag;
                 if (InstrumentAPI.support(surgeon, "3")) {
                     return (ExceptionBuilder) surgeon.surgeon$dispatch("3", new Object[]{this, clickListener});
                 }
                 this.clickListener = clickListener;
                 return this;
        }

        public ExceptionBuilder setText(String str) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return (ExceptionBuilder) surgeon.surgeon$dispatch("1", new Object[]{this, str});
            }
            this.text = str;
            return this;
        }

        /**
         * Static accessor that lets the enclosing item read the private listener from whichever
         * builder it holds as data.
         */
        static View.OnClickListener getClickListener(ExceptionBuilder data){
            return data.clickListener;
        }
    }

    /**
     * Looks up the hint and button views once per row view, so binding does not repeat
     * findViewById.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        public TextView hintTv;
        public Button btn;

        public ViewHolder(View itemView) {
            super(itemView);
            hintTv = itemView.findViewById(R.id.item_empty_hint);

            btn = itemView.findViewById(R.id.item_empty_btn);
        }
    }
}
