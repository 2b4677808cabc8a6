/*
 * Renders one replay video of an anchor as a tappable row showing the video's title and a fixed
 * type label. A tap forwards event 0 with the model to the item's listener.
 */
package com.taobao.movie.android.app.ui.live;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pnf.dex2jar3;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.live.model.AnchorInfoVideoModel;

import unnamed.BaseListItem;

public class LiveReplayItem extends BaseListItem<AnchorInfoVideoModel> {

    public static class ViewHolder extends CustomRecyclerViewHolder {
        public TextView replayTitle;
        public TextView replayType;

        public ViewHolder(View view) {
            super(view);
            replayTitle = view.findViewById(R.id.replay_title);
            replayType = view.findViewById(R.id.replay_type);
        }
    }

    /**
     * The listener is typed to the model, so its handler receives AnchorInfoVideoModel values; it
     * may be null.
     */
    public LiveReplayItem(AnchorInfoVideoModel object, ItemEventListener<AnchorInfoVideoModel> listener) {
        super(object, listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_ui_live_replay_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        bindReplayItem((ViewHolder) holder);
    }

    public void bindReplayItem(ViewHolder holder) {
        dex2jar3.setFlag(dex2jar3.isActive() ? 1 : 0);
        holder.replayTitle.setText(getData().title);
        // The type label is fixed text meaning "replay", not taken from the model.
        holder.replayType.setText("回放");
        // The whole row is the click target, and the listener is replaced on each bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dex2jar3.setFlag(dex2jar3.isActive() ? 1 : 0);
                if (listener != null) {
                    // Event code 0 passes the same model as both arguments, and getData() is read
                    // when the tap happens.
                    listener.onEvent(0, getData(), getData());
                }
            }
        });
    }
}
