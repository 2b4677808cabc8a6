/*
 * Puts a StateLayout into a state, given either as a string key held as the item's data or as a
 * StateInfo. setState stores the StateInfo and copies its state string into data, while setData
 * discards any StateInfo so that the new string applies.
 */
package com.taobao.movie.android.app.ui.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.statemanager.StateLayout;

import unnamed.StateInfo;

public class StateItem extends RecyclerExtDataItem {
    public StateItem(String data) {
        super(data, null);
    }

    private StateInfo state;

    @Override
    public void setData(Object data) {
        super.setData(data);
        state = null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.state_manager_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        // A StateInfo, when one is set, takes precedence over the string data.
        if (state != null) {
            ((ViewHolder)holder).stateLayout.showState(state);
        } else {
            ((ViewHolder)holder).stateLayout.showState((String) getData());
        }
    }

    public void setState(StateInfo state) {
        this.state = state;
        data = state.getState();
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        StateLayout stateLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            stateLayout = itemView.findViewById(R.id.state_layout);
        }
    }
}
