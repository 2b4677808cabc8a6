/*
 * Plain RecyclerView view holder that keeps only its item view and has no binding logic of its
 * own.
 */
package com.taobao.movie.android.app.settings.ui.settings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SettingBlankItem extends RecyclerView.ViewHolder {
    public SettingBlankItem(View itemView) {
        super(itemView);
    }
}
