/*
 * List item that binds a MediaAccountRecommendListItemVo to its holder and edits that data in
 * place. getLayoutId supplies the row layout, and onBindViewHolder passes the data and the
 * inherited eventListener to the holder. resetRefreshing and updateFavor change the data and then
 * call remove(). Each method hands its work to the static hook instead when the hook supports its
 * key.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.common.item.mediaaccount.MediaAccountRecommendListItemHolder;
import com.taobao.movie.android.integration.friend.model.MediaMo;
import com.taobao.movie.android.integration.oscar.uiInfo.MediaAccountRecommendListItemVo;

/**
 * This Class is deprecated
 */
@Deprecated
public class MediaAccountRecommendItem extends RecyclerExtDataItem {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Passes null to RecyclerExtDataItem as the data. resetRefreshing casts and dereferences
     * getData(), so data must be present before it runs.
     */
    protected MediaAccountRecommendItem() {
        super((Object) null);
    }

    @Override // com.taobao.listitem.recycle.RecyclerExtDataItem
    public int getLayoutId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            return ((Integer) iSurgeon.surgeon$dispatch("4", new Object[]{this})).intValue();
        }
        return R.layout.oscar_mediaaccount_recommendlist_item;
    }

    @Override // com.taobao.listitem.recycle.RecyclerExtDataItem
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        // This cast runs before the hook check, so a holder of another type throws
        // ClassCastException even when the hook would handle the binding.
        MediaAccountRecommendListItemHolder mediaAccountRecommendListItemHolder = (MediaAccountRecommendListItemHolder) viewHolder;
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, mediaAccountRecommendListItemHolder});
        } else {
            mediaAccountRecommendListItemHolder.bindData((MediaAccountRecommendListItemVo) getData(), this.eventListener);
        }
    }

    public void resetRefreshing() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this});
        } else {
            ((MediaAccountRecommendListItemVo) getData()).isRefreshing = false;
            remove();
        }
    }

    public void updateFavor(MediaMo mediaMo) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, mediaMo});
            return;
        }
        MediaAccountRecommendListItemVo mediaAccountRecommendListItemVo = (MediaAccountRecommendListItemVo) getData();
        // Returns without calling remove() when the data is null or its media list is reported
        // empty.
        if (mediaAccountRecommendListItemVo == null || CollectionUtils6.isEmpty(mediaAccountRecommendListItemVo.mediaList)) {
            return;
        }
        // Every entry with a matching id takes the new favorMedia, so duplicate entries all
        // update; remove() then runs even when no entry matched.
        for (MediaMo mediaMo2 : mediaAccountRecommendListItemVo.mediaList) {
            if (mediaMo2.id == mediaMo.id) {
                mediaMo2.favorMedia = mediaMo.favorMedia;
            }
        }
        remove();
    }
}
