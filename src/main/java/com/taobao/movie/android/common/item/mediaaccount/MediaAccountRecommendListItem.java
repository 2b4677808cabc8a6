/*
 * Deprecated list item that binds a MediaAccountRecommendListItemVo to
 * MediaAccountRecommendListItemHolder. Its only constructor is protected and passes null data, so
 * the data must be set before binding or any update. clearRefreshing and updateFavorMedia edit
 * fields on that Vo in place, then call notifyChanged so the holder shows the change.
 */
package com.taobao.movie.android.common.item.mediaaccount;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.integration.friend.model.MediaMo;
import com.taobao.movie.android.integration.oscar.uiInfo.MediaAccountRecommendListItemVo;
import com.taobao.movie.android.utils.DataUtil;

@Deprecated
public class MediaAccountRecommendListItem extends RecyclerExtDataItem {
    private static transient ISurgeon $surgeonFlag;

    protected MediaAccountRecommendListItem() {
        super(null);
    }

    @Override
    public int getLayoutId() {
        Object[] objArr = {this};
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "4")) {
            return R.layout.oscar_mediaaccount_recommendlist_item;
        }
        return ((Integer) iSurgeon.surgeon$dispatch("4", objArr)).intValue();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        // The cast happens before the dispatch check, so a holder of another type fails here on
        // either path.
        MediaAccountRecommendListItemHolder holder = (MediaAccountRecommendListItemHolder) viewHolder;
        Object[] objArr = {this, holder};
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "1")) {
            holder.bindData((MediaAccountRecommendListItemVo) getData(), this.eventListener);
        } else {
            iSurgeon.surgeon$dispatch("1", objArr);
        }
    }

    public void clearRefreshing() {
        Object[] objArr = {this};
        ISurgeon iSurgeon = $surgeonFlag;
        // Unlike updateFavorMedia, this path does not check for null data before writing
        // isRefreshing.
        if (!InstrumentAPI.support(iSurgeon, "3")) {
            ((MediaAccountRecommendListItemVo) getData()).isRefreshing = false;
            notifyChanged();
            return;
        }
        iSurgeon.surgeon$dispatch("3", objArr);
    }

    public void updateFavorMedia(MediaMo mediaMo) {
        Object[] objArr = {this, mediaMo};
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "2")) {
            MediaAccountRecommendListItemVo mediaAccountRecommendListItemVo = (MediaAccountRecommendListItemVo) getData();
            // The method returns without a rebind when there is no data or the media list is
            // empty.
            if (mediaAccountRecommendListItemVo != null && !DataUtil.isEmpty(mediaAccountRecommendListItemVo.mediaList)) {
                for (MediaMo media : mediaAccountRecommendListItemVo.mediaList) {
                    // Entries are matched by id and only favorMedia is copied. Every entry with
                    // that id is updated, so two entries with id 7 both take the new flag.
                    if (media.id == mediaMo.id) {
                        media.favorMedia = mediaMo.favorMedia;
                    }
                }
                // This is called once after the loop, even when no id matched.
                notifyChanged();
                return;
            }
            return;
        }
        iSurgeon.surgeon$dispatch("2", objArr);
    }
}
