/*
 * List item for one media account, holding a MediaMo and a layout mode. A mode of 1 selects the
 * vertical layout and any other value selects the default one; the two-argument constructor fixes
 * mode at 0. Binding passes the mode, the MediaMo and the event listener to
 * MediaAccountAddFavorItemHolder. setFavorMedia changes favorMedia on the held MediaMo and calls
 * notifyChanged so the row is bound again.
 */
package com.taobao.movie.android.common.item.mediaaccount;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.integration.friend.model.MediaMo;

public class MediaAccountAddFavorItem extends RecyclerExtDataItem {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Only the value 1 is checked, so values such as 2 or -1 fall back to the default layout.
     */
    private int mode;

    public MediaAccountAddFavorItem(int mode, MediaMo mediaMo, RecyclerExtDataItem.OnItemEventListener onItemEventListener) {
        super(mediaMo, onItemEventListener);
        this.mode = mode;
    }

    @Override
    public int getLayoutId() {
        Object[] objArr = {this};
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "2")) {
            int i = this.mode;
            if (i == 1) {
                return R.layout.oscar_mediaaccount_addfavor_vertical_item;
            }
            return R.layout.oscar_mediaaccount_addfavor_item;
        }
        return ((Integer) iSurgeon.surgeon$dispatch("2", objArr)).intValue();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        // The cast runs before the dispatch check, so it applies on both paths.
        MediaAccountAddFavorItemHolder holder = (MediaAccountAddFavorItemHolder) viewHolder;
        Object[] objArr = {this, holder};
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", objArr);
        } else {
            // The holder also receives the mode, so it can tell which of the two layouts it
            // inflated.
            holder.bindData(this.mode, (MediaMo) getData(), this.eventListener);
        }
    }

    public void setFavorMedia(boolean z) {
        Object[] objArr = {this, Boolean.valueOf(z)};
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "3")) {
            MediaMo mediaMo = (MediaMo) this.data;
            // When there is no MediaMo, the call does nothing and no rebind is requested.
            if (mediaMo != null) {
                mediaMo.favorMedia = z;
                notifyChanged();
                return;
            }
            return;
        }
        iSurgeon.surgeon$dispatch("3", objArr);
    }

    public MediaAccountAddFavorItem(MediaMo mediaMo, RecyclerExtDataItem.OnItemEventListener onItemEventListener) {
        super(mediaMo, onItemEventListener);
        this.mode = 0;
    }
}
