/*
 * Row holder base that finds the left type label view at construction; subclasses override
 * initView to look up more views.
 */
package com.taobao.movie.android.app.product.ui.fragment.item;

import android.view.View;
import android.widget.TextView;

import com.taobao.movie.android.home.R;

import unnamed.ItemViewHolder;

public class TicketBaseViewHolder extends ItemViewHolder {

    public TextView leftIcon;

    public TicketBaseViewHolder(View itemView) {
        super(itemView);
        initView();
    }

    /**
     * Runs inside the constructor, before any subclass field initializers.
     */
    protected void initView() {
        leftIcon = itemView.findViewById(R.id.item_left_icon);
    }

}
