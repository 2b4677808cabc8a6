/*
 * Shows one DlnaResolutionVO as a list row: its resolution text, plus a choice icon when isChoosed
 * is true. A tap reports event code 4 to the listener, with the item's data passed as both
 * arguments. The ViewHolder only caches the two view lookups.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.video.model.DlnaResolutionVO;

import unnamed.BaseListItem;

public class ResolutionItem extends BaseListItem {
    public ResolutionItem(DlnaResolutionVO data, BaseListItem.OnItemEventListener listener) {
        super(data, listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_film_miracast_resolution_item;
    }

    /**
     * The click listener is replaced on every bind, so a recycled row always reports the data of
     * the item now bound to it.
     */
    public void bindData(ViewHolder vh) {
        vh.resolutionTxt.setText(((DlnaResolutionVO) data).resolution);
        // Visibility is set in both directions so that a recycled row does not keep a stale choice
        // icon.
        vh.chooseStateTxt.setVisibility(((DlnaResolutionVO) data).isChoosed ? View.VISIBLE : View.GONE);
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, a tap does nothing.
                if (listener != null) {
                    listener.onEvent(4, data, data);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        bindData((ViewHolder)holder);
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        public TextView resolutionTxt;
        public MIconfontTextView chooseStateTxt;

        public ViewHolder(View itemView) {
            super(itemView);
            resolutionTxt = itemView.findViewById(R.id.resolution_txt);
            chooseStateTxt = itemView.findViewById(R.id.choose_state_txt);
        }
    }
}
