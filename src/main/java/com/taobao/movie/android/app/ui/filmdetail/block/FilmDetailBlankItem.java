/*
 * Displays a blank spacer row that always sorts to the end of the film detail list, sized from its
 * Integer data in dp. getOrder always returns BlockOrder.endOrder, and onBindViewHolder resizes
 * the row's root view only when isDataChanged reports new data, so an unchanged rebind keeps the
 * height already set.
 */
package com.taobao.movie.android.app.ui.filmdetail.block;

import android.view.View;
import android.view.ViewGroup;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.app.ui.filmdetail.block.common.BlockOrder;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.utils.DisplayUtil;

public class FilmDetailBlankItem extends FilmDetailDataItem<FilmDetailBlankItem.ViewHolder, Integer> {
    private static transient /* synthetic */ IpChange $ipChange;

    public FilmDetailBlankItem(Integer data) {
        super(data);

    }

    @Override
    public int getLayoutId() {
        IpChange ipChange = $ipChange;
        // A supported method id sends the call and its result through ipc$dispatch and skips the
        // local body; each method here starts with this guard.
        if (AndroidInstantRuntime.support(ipChange, "-172597476")) {
            return ((Integer) ipChange.ipc$dispatch("-172597476", new Object[]{this})).intValue();
        }
        return R.layout.oscar_film_detail_blank_block;

    }

    @Override
    public int getOrder() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1626587071")) {
            return ((Integer) ipChange.ipc$dispatch("-1626587071", new Object[]{this})).intValue();
        }
        return BlockOrder.endOrder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1564860772")) {
            ipChange.ipc$dispatch("1564860772", new Object[]{this, holder});
        } else if (isDataChanged(data)) {
            super.onBindViewHolder(holder);
            holder.view.setVisibility(View.VISIBLE);
            // Null or negative data leaves the layout height alone, and zero gives a zero-height
            // row. For example, if dpToPxFloat(16) returns 32.0f, params.height becomes 32.
            if (data != null && data.intValue() >= 0) {

                ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
                int height = (int) DisplayUtil.dpToPxFloat(data.intValue());
                params.height = height;
                // Writing the params back with setLayoutParams makes the view lay out again at the
                // new height.
                holder.itemView.setLayoutParams(params);
            }

        }
    }


    public static class ViewHolder extends CustomRecyclerViewHolder {
        View view;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
        }
    }
}
