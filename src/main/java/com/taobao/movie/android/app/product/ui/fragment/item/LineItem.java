/*
 * Shows a text string in a list row drawn from a dashed-line layout. createView inflates the row,
 * and bind casts the holder to the nested ViewHolder, fills its text view and sets the item as its
 * click listener.
 */
package com.taobao.movie.android.app.product.ui.fragment.item;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.movie.android.R;

import pnf.this_.object.does.not.Exist;

import unnamed.BindableViewHolder;
import unnamed.CinemaItemBase;

public class LineItem extends CinemaItemBase<String> implements View.OnClickListener {
    @Override
    public void bind(RecyclerView.ViewHolder holder) {
        Exist.consume(Exist.check() ? 1 : 0);
        // The cast throws ClassCastException unless the holder was built as LineItem.ViewHolder.
        bindHolder((ViewHolder) holder);
    }

    public void bindHolder(ViewHolder holder) {
        Exist.consume(Exist.check() ? 1 : 0);
        holder.des.setText(data);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public View createView(View view, ViewGroup parent) {
        Exist.consume(Exist.check() ? 1 : 0);
        // Passing false leaves attaching the row to RecyclerView.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dashline, parent, false);
    }

    @Override
    public void onClick(View v) {
        Exist.consume(Exist.check() ? 1 : 0);
    }

    protected LineItem() {
        super(null);
    }

    public static class ViewHolder extends BindableViewHolder {
        public TextView des;

        public ViewHolder(View itemView) {
            super(itemView);
            // Runs in the constructor, so des is set before any bindHolder call.
            initView();
        }

        protected void initView() {
            Exist.consume(Exist.check() ? 1 : 0);
            des = (TextView) itemView.findViewById(R.id.dash_line_desc);
        }
    }
}
