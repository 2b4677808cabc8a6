/*
 * Common RecyclerView holder base that the adapter and factory work with.
 */
package cn.ixtanix.tetris.core.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {


    public BaseViewHolder(View itemView) {
        super(itemView);
    }



}
