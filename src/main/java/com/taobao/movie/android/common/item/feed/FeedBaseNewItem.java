/*
 * Base for feed list items backed by a FeedDataModel. The constructor fixes a two-column item
 * width from the screen size. Binding attaches an exposure tag and key/value arguments to the
 * item's root view, and onContentClick sends a click event built from nearly the same pairs.
 * Subclasses supply the cover image view and the concrete holder type T. Both tracking paths read
 * the current data on each call and do nothing while data is null.
 */
package com.taobao.movie.android.common.item.feed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.common.widget.FeedCardImageView;
import com.taobao.movie.android.integration.oscar.model.FeedDataModel;
import com.taobao.movie.android.utils.ScreenUtil;

import unnamed.ExposureTracker;

public abstract class FeedBaseNewItem<T extends FeedBaseNewItem.ViewHolder, D extends FeedDataModel>
        extends RecyclerDataItem {
    /**
     * Pixel width of one of two columns, computed once in the constructor; it is not recomputed if
     * the screen width changes later.
     */
    public int itemWidth = 0;


    public static class ViewHolder extends CustomRecyclerViewHolder {
        public ViewHolder(View paramView) {
            super(paramView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        // Unchecked cast: the adapter must pair this item with a holder of type T, or a
        // ClassCastException is thrown here.
        bindTrackInfo((T) holder);
    }


    public FeedBaseNewItem(D data, RecyclerDataItem.OnItemEventListener callback) {
        super(data, callback);
        // half of the screen width minus the horizontal spacing
        itemWidth = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(39));
        // Integer division rounds down; e.g. a 1080px screen with 39dp = 117px at density 3 gives
        // (1080 - 117) / 2 = 481.
        itemWidth /= 2;
    }

    public abstract FeedCardImageView getCoverImageView();


    public void onContentClick() {
        if (data != null) {
            // Attachment keys carry values only when the model has an attachment type and showVO
            // is set; otherwise both are sent as null.
            boolean showAttachView = ((FeedDataModel) data).hasAttachmentType() && ((FeedDataModel) data).showVO != null;
            // The array holds alternating keys and values. "id"/"feedId" repeat the same id,
            // "type"/"innerType" repeat innerType, and "index"/"position" repeat the UT index,
            // sent as null when getLocalUTIndex returns -1.
            ExposureTracker.onClickEvent("FeedContentClick", new String[]{
                    "id", ((FeedDataModel) data).id,
                    "vertical_video", ((FeedDataModel) data).verticalVideo ? "1" : "0",
                    "use_on_page_name", ((FeedDataModel) data).feed_page,
                    "feedId", ((FeedDataModel) data).id,
                    "type", "" + ((FeedDataModel) data).innerType,
                    "track_info", ((FeedDataModel) data).trackInfo,
                    "innerType", "" + ((FeedDataModel) data).innerType,
                    "innerId", ((FeedDataModel) data).innerId,
                    "layout", "" + ((FeedDataModel) data).layout,
                    "isTop", ((FeedDataModel) data).localIsTopData ? "1" : "0",
                    "isAlg", "" + ((FeedDataModel) data).publishType,
                    "index", getLocalUTIndex() == -1 ? null : "" + getLocalUTIndex(),
                    "attachment_type", showAttachView ? ((FeedDataModel) data).localAttachmentType : null,
                    "feed_overall_layout", ((FeedDataModel) data).localFeedOverAllLayout,
                    "trending_card_id", ((FeedDataModel) data).localParentId,
                    "attachment_id", showAttachView ? ((FeedDataModel) data).showVO == null ? null : ((FeedDataModel) data).showVO.id : null,
                    "position", getLocalUTIndex() == -1 ? null : "" + getLocalUTIndex()

            });

        }
    }


    public void bindTrackInfo(T holder) {
        if (data != null) {
            boolean showAttachView = ((FeedDataModel) data).hasAttachmentType() && ((FeedDataModel) data).showVO != null;
            // The tag joins a fixed prefix with the id, so id "42" yields "feed.42" and a null id
            // yields "feed.null".
            ExposureTracker.setExposureTag(holder.itemView, "feed." + ((FeedDataModel) data).id);
            // Same pairs as the click event plus media_id, which is null when media is absent.
            // Only the key order differs, which matters only if the receiver depends on position.
            ExposureTracker.setExposureArgs(holder.itemView, new String[]{
                    "id", ((FeedDataModel) data).id,
                    "vertical_video", ((FeedDataModel) data).verticalVideo ? "1" : "0",
                    "use_on_page_name", ((FeedDataModel) data).feed_page,
                    "feedId", ((FeedDataModel) data).id,
                    "type", "" + ((FeedDataModel) data).innerType,
                    "track_info", ((FeedDataModel) data).trackInfo,
                    "innerType", "" + ((FeedDataModel) data).innerType,
                    "innerId", ((FeedDataModel) data).innerId,
                    "layout", "" + ((FeedDataModel) data).layout,
                    "isTop", ((FeedDataModel) data).localIsTopData ? "1" : "0",
                    "isAlg", "" + ((FeedDataModel) data).publishType,
                    "index", getLocalUTIndex() == -1 ? null : "" + getLocalUTIndex(),
                    "media_id", ((FeedDataModel) data).media == null ? null : "" + ((FeedDataModel) data).media.id,
                    "trending_card_id", ((FeedDataModel) data).localParentId,
                    "attachment_id", showAttachView ? ((FeedDataModel) data).showVO == null ? null : ((FeedDataModel) data).showVO.id : null,
                    "feed_overall_layout", ((FeedDataModel) data).localFeedOverAllLayout,
                    "attachment_type", showAttachView ? ((FeedDataModel) data).localAttachmentType : null,
                    "position", getLocalUTIndex() == -1 ? null : "" + getLocalUTIndex()


            });
        }
    }


}
