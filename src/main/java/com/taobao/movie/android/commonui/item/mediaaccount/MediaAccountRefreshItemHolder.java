/*
 * Binds a standalone refresh control for the media account list: status '0' ends its loading
 * state, and tapping refresh forwards event 158 with the status string and 5 to the item listener.
 */
package com.taobao.movie.android.commonui.item.mediaaccount;

import android.text.TextUtils;
import android.view.View;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.commonui.widget.MoLoadStateView;
import com.taobao.movie.android.component.R;

import unnamed.BaseListItem;

public class MediaAccountRefreshItemHolder extends CustomRecyclerViewHolder {

    private MoLoadStateView mRefreshZone;

    public MediaAccountRefreshItemHolder(View itemView) {
        super(itemView);

        initView(itemView);
    }

    private void initView(View itemView) {

        mRefreshZone = itemView.findViewById(R.id.homepagelist_indicator_refresh_zone);

    }

    /**
     * Any status other than '0' leaves the loading state as it was; a null refresh view makes the
     * whole bind do nothing.
     */
    public void bindData(final String status,final  BaseListItem.ItemEventListener listener) {

        if (mRefreshZone != null) {

            if (TextUtils.equals("0", status)) {
                mRefreshZone.notifyLoadFinish();
            }

            mRefreshZone.setOnRefreshClickListener(new MoLoadStateView.OnRefreshClickListener() {
                @Override
                public void onRefresh() {
                    listener.onEvent(158,status,5);
                }
            });
        }
    }
}
