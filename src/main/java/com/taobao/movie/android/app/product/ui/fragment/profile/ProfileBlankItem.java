/*
 * Wraps a given view as a RecyclerView holder with no bound data or behavior.
 */
package com.taobao.movie.android.app.product.ui.fragment.profile;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * @description 空item
 */
public class ProfileBlankItem extends RecyclerView.ViewHolder {


    public ProfileBlankItem(View itemView) {
        super(itemView);
    }

}
