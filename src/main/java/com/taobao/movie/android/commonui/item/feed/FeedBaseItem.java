/*
 * Binds the shared parts of a feed list row. It shows or hides the lead image based on the model's
 * first title image, tags the row view with a tracking name and parameters, and saves a read flag
 * to the local database. Subclasses call bindShareButtons through super before filling their own
 * views, so this base binding runs first for them. saveReadState uses the model's cached
 * Local_DB_ID when it is positive. Otherwise it looks the row up by targetId and caches the id it
 * finds on the model.
 */
package com.taobao.movie.android.commonui.item.feed;

import android.content.ContentValues;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.movie.android.commonui.item.theme.BaseShareItem;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.component.R;
import com.taobao.movie.android.integration.oscar.model.DbFeedInfoModel;
import com.taobao.movie.android.integration.oscar.model.FeedInfoModel;

import java.util.List;

import org.litepal.crud.DataSupport;
import org.litepal.crud.callback.FindMultiCallback;

import unnamed.BaseListItem;
import unnamed.ImageConstants;
import unnamed.TrackUtil;
import com.taobao.movie.android.utils.DensityUtils;

/**
 * T and D only type the holder and the constructor's model. The model is still held in the
 * inherited data field, and every access casts it to FeedInfoModel.
 */
public class FeedBaseItem<T extends FeedBaseItem.ViewHolder, D extends FeedInfoModel> extends BaseShareItem {
    public FeedBaseItem(D data, BaseListItem.ItemEventListener itemEventListener) {
        super(data, itemEventListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        // The cast to T erases to FeedBaseItem.ViewHolder, so any holder bound here must extend
        // that class.
        bindShareButtons((T) viewHolder);
    }

    public String getFirstImageUrl() {
        FeedInfoModel feedInfoModel = (FeedInfoModel) data;
        return feedInfoModel.fetchFirstTitleImage();
    }

    public void bindShareButtons(final T holder) {
        super.bindShareButtons(holder);

        // An empty or null first-image URL hides the image with GONE, which removes its space from
        // the layout. The URL is still passed to setUrl below.
        holder.articleImage.setVisibility(TextUtils.isEmpty(getFirstImageUrl()) ? View.GONE : View.VISIBLE);
        holder.articleImage.getHierarchy().a(ImageConstants.ScaleType.CENTER_CROP);
        holder.articleImage.setUrl(getFirstImageUrl());
        // trackInfo falls back to an empty string when getData is null or is not a FeedInfoModel.
        String trackInfo = getData() != null && getData() instanceof FeedInfoModel ? ((FeedInfoModel) getData()).trackInfo : "";
        // Tracking tags are written only when adapter is non-null. An item without an adapter
        // leaves the row view's existing tags untouched.
        if (adapter != null) {
            TrackUtil.setTrackName(holder.itemView, "feed." + getIndexOfType());
            // Ad rows send a short key/value list. media_type is "2" for layout 4 and "1" for any
            // other layout, and the id is extId prefixed with AD, so extId 123 gives AD123.
            if (((FeedInfoModel) data).Local_Is_Ad) {
                TrackUtil.setTrackParams(holder.itemView, new String[]{
                        "index", getIndexOfType() + "",
                        "media_type", ((FeedInfoModel) data).layout.intValue() == 4 ? "2" : "1",
                        "use_on_page_name", "1",
                        "layout", ((FeedInfoModel) data).layout + "",
                        "id", "AD" + ((FeedInfoModel) data).extId
                });
            } else {
                // Non-ad rows send alternating key/value pairs where an empty string stands for an
                // absent flag. For example, vertical_video is "1" or "", and media is "1" only
                // when media is non-null and isMediaFeedInfo returns true.
                TrackUtil.setTrackParams(holder.itemView, new String[]{
                        "index", getIndexOfType() + "",
                        "type", ((FeedInfoModel) data).innerType + "",
                        "innerId", ((FeedInfoModel) data).innerId,
                        "feedId", ((FeedInfoModel) data).id,
                        "layout", ((FeedInfoModel) data).layout + "",
                        "isTop", getTopFlag(),
                        "isAlg", ((FeedInfoModel) data).publishType + "",
                        "innerType", ((FeedInfoModel) data).innerType + "",
                        "track_info", trackInfo,
                        "use_on_page_name", ((FeedInfoModel) data).feed_page,
                        "media_id", ((FeedInfoModel) data).media != null ? ((FeedInfoModel) data).media.id + "" : "",
                        "vertical_video", ((FeedInfoModel) data).verticalVideo ? "1" : "",
                        "media", (((FeedInfoModel) data).media != null && ((FeedInfoModel) data).isMediaFeedInfo()) ? "1" : "",
                        "media_type", ((FeedInfoModel) data).getMediaTypeForUt()
                });
            }
        }

    }

    /**
     * Returns "1" for items flagged as top data and "0" otherwise; this is the isTop tracking
     * value.
     */
    public String getTopFlag(){
        return ((FeedInfoModel) data).Local_Is_Top_Data ? "1" : "0";
    }

    public void saveReadState(final boolean hasRead) {

        // A positive Local_DB_ID means the row id is already known, so the update goes straight to
        // that id. A zero or negative id takes the lookup path.
        if (((FeedInfoModel) data).Local_DB_ID > 0) {
            ContentValues values = new ContentValues();
            // The read flag is stored in the extraBooleanValue column.
            values.put("extraBooleanValue", hasRead);
            // listen(null) registers no completion callback, so the outcome of the update is not
            // observed here.
            DataSupport.updateAsync(DbFeedInfoModel.class, values, ((FeedInfoModel) data).Local_DB_ID).listen(null);
        } else {
            // Updates every stored row whose targetId equals the model id. With no match nothing
            // is written and Local_DB_ID stays as it was, so the next call looks the row up again.
            // With several matches, Local_DB_ID ends up holding the id of the last row in the
            // result list.
            DataSupport.where("targetId = ?", ((FeedInfoModel) data).id).findAsync(DbFeedInfoModel.class).listen(new FindMultiCallback() {
                @Override
                public <T> void onFinish(List<T> t) {
                    List<DbFeedInfoModel> models = (List<DbFeedInfoModel>) t;
                    for (DbFeedInfoModel model : models) {
                        ContentValues values = new ContentValues();
                        values.put("extraBooleanValue", hasRead);
                        ((FeedInfoModel) data).Local_DB_ID = model.getId();
                        DataSupport.updateAsync(DbFeedInfoModel.class, values, model.getId()).listen(null);
                    }
                }
            });
        }
    }

    /**
     * Sets the width to the screen width minus 15dp on each side, and the height to that width
     * times aspect, truncated. For example, on a 1080px screen where 15dp is 45px, the width is
     * 990, and an aspect of 0.5625 gives a height of 556. It changes the view's existing
     * LayoutParams in place and returns them without calling setLayoutParams, so the view must
     * already have params.
     */
    protected static ViewGroup.LayoutParams applyAspectLayoutParams(View view, float aspect){
        DisplayMetrics metrics = DensityUtils.getScreenMetrics();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = metrics.widthPixels - DensityUtils.dpToPx(15.0F) * 2;
        layoutParams.height = (int) (layoutParams.width * aspect);
        return layoutParams;
    }

    /**
     * Subclass holders call this constructor through super, so these three lookups run before
     * their own.
     */
    public static class ViewHolder extends BaseShareItem.ViewHolder {
        @Deprecated
        public View articleHeader;
        public SimpleDraweeView articleImage;
        @Deprecated
        public View bottomLine;

        public ViewHolder(View vg) {
            super(vg);
            articleHeader = vg.findViewById(R.id.article_head);
            articleImage = vg.findViewById(R.id.article_image);
            bottomLine = vg.findViewById(R.id.item_bottom_line);
        }
    }
}
