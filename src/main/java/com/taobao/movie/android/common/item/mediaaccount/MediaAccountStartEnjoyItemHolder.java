/*
 * Shows a confirm button whose text color and tap result depend on a bound state string. The click
 * listener is registered once in initView. bindData stores the listener and state that onClick
 * later reads, so a tap always acts on the most recent bind.
 */
package com.taobao.movie.android.common.item.mediaaccount;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.business.R;

import unnamed.ToastHelper2;

public class MediaAccountStartEnjoyItemHolder extends CustomRecyclerViewHolder implements View.OnClickListener{
    private transient static ISurgeon $surgeonFlag;

    /**
     * State values are compared with TextUtils.equals. MediaAccountRefreshItemHolder also checks
     * ITEM_DISABLE.
     */
    public static final String ITEM_DISABLE = "0";
    public static final String ITEM_ENABLE = "1";

    private TextView mStartEnjoyDes;
    private RecyclerExtDataItem.OnItemEventListener listener;
    private String state;
    public MediaAccountStartEnjoyItemHolder(View itemView) {
        super(itemView);
        initView(itemView);
    }

    private void initView(View itemView) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, itemView});
            return;
        }
        mStartEnjoyDes = itemView.findViewById(R.id.mediaaccount_item_startenjoy_des);
        itemView.setOnClickListener(this);
    }

    public void bindData(String state, RecyclerExtDataItem.OnItemEventListener listener) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, state, listener});
            return;
        }
        // Only ITEM_ENABLE gets the active color; "0", null or any other value gets gray.
        if (TextUtils.equals(ITEM_ENABLE, state)) {
            mStartEnjoyDes.setTextColor(itemView.getResources().getColor(R.color.common_color_1040));
        } else {
            mStartEnjoyDes.setTextColor(itemView.getResources().getColor(R.color.color_tpp_primary_gray_c8));
        }
        mStartEnjoyDes.setText("选好了，开启旅程");
        this.listener = listener;
        this.state = state;
    }

    @Override
    public void onClick(View view) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this, view});
            return;
        }
        // Before any bind, state is null, so a tap shows the toast and the null listener is never
        // reached. When state is "1", the listener was stored in the same bind. Enabled taps send
        // event 157 with the state, and other taps show a toast asking the user to follow media
        // accounts first.
        if (TextUtils.equals(ITEM_ENABLE, state)) {
            listener.onEvent(157, state, null);
        } else {
            ToastHelper2.showToast(0, "请先关注感兴趣的媒体号！", false);
        }
    }
}
