/*
 * Holds only a refresh control. It ends the control's loading state when the bound state is the
 * disabled value, and reports refresh taps to the listener along with that state.
 */
package com.taobao.movie.android.common.item.mediaaccount;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.commonui.widget.MoLoadStateView;

public class MediaAccountRefreshItemHolder extends CustomRecyclerViewHolder {
    private transient static ISurgeon $surgeonFlag;

    private MoLoadStateView mRefreshZone;
    public MediaAccountRefreshItemHolder(View itemView) {
        super(itemView);
        initView(itemView);
    }

    private void initView(View itemView) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, itemView});
            return;
        }
        mRefreshZone = itemView.findViewById(R.id.homepagelist_indicator_refresh_zone);
    }

    public void bindData(final String state, final RecyclerExtDataItem.OnItemEventListener listener) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, state, listener});
            return;
        }
        // If findViewById found no refresh view, the bind does nothing, and no refresh listener is
        // set.
        if (mRefreshZone == null) {
            return;
        }
        // Only ITEM_DISABLE ("0") ends the loading state here. Any other state, including null,
        // leaves the state as it was.
        if (TextUtils.equals(MediaAccountStartEnjoyItemHolder.ITEM_DISABLE, state)) {
            mRefreshZone.notifyLoadFinish();
        }
        mRefreshZone.setOnRefreshClickListener(new MoLoadStateView.OnRefreshClickListener() {
            private transient static ISurgeon $surgeonFlag;

            @Override
            public void onRefresh() {
                if (InstrumentAPI.support($surgeonFlag, "1")) {
                    $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                // Event 158 carries the state string captured at this bind and the value 5.
                listener.onEvent(158, state, 5);
            }
        });
    }
}
