/*
 * Base recycler item for feed cards. On each bind it shows or hides the title image, applies
 * grouped-card margins and backgrounds, and sends an exposure event with tracking parameters. It
 * also stores a read flag for a feed in one of two greenDAO tables, matched either by target id or
 * by local row id; updateReadStatus picks one of four modes and hands the work to an async
 * database runnable. Animation control goes through getAniView, which returns null here, so start,
 * stop, pause, resume and jumpToFirstFrame do nothing unless a subclass supplies a view. When an
 * animation finishes loading, the visible items are scanned so that only the first fully visible
 * gif item may play.
 */
package com.taobao.movie.android.common.item.feed;

import android.content.ContentValues;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.pictures.ut.ExposureDog;
import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.common.item.feed.widget.FeedItemBottomMediaInfoView;
import com.taobao.movie.android.common.item.theme.BaseShareItem;
import com.taobao.movie.android.commonui.widget.TppAnimImageView;
import com.taobao.movie.android.commonui.widget.aniview.IAniViewAction;
import com.taobao.movie.android.commonui.widget.aniview.IAniViewContainer;
import com.taobao.movie.android.integration.oscar.model.DbFavorFeedInfoModel;
import com.taobao.movie.android.integration.oscar.model.DbFavorFeedInfoModelDao;
import com.taobao.movie.android.integration.oscar.model.DbFeedInfoModel;
import com.taobao.movie.android.integration.oscar.model.DbFeedInfoModelDao;
import com.taobao.movie.android.integration.oscar.model.FeedInfoModel;
import com.taobao.movie.android.integration.oscar.model.db.MovieFeedDbHelper;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

import com.taobao.movie.android.utils.CollectionUtils;
import unnamed.DensityUtil;
import unnamed.DisplayUtil;
import unnamed.FeedItemRunnable;
import unnamed.Logger;
import unnamed.ResourceUtils;
import com.alibaba.pictures.ut.DogCat;

/**
 * Generic over its view holder and feed model. It receives clicks from the bottom media block,
 * takes animation commands as an IAniViewAction, and is told by
 * IAniViewContainer.IAniViewLoadListener when its animation has loaded.
 */
public class FeedBaseItem<T extends FeedBaseItem.ViewHolder, D extends FeedInfoModel> extends
        BaseShareItem<T, D>
        implements FeedItemBottomMediaInfoView.OnViewBlockClickListener, IAniViewAction,
        IAniViewContainer.IAniViewLoadListener, IAniViewContainer {

    public FeedBaseItem(D data, RecyclerExtDataItem.OnItemEventListener listener) {
        super(data, listener);
    }

    /**
     * Delegates to the model; onBindViewHolder hides articleImage when this returns an empty
     * value.
     */
    public String getFirstTitleImage() {
        return data.fetchFirstTitleImage();
    }

    /**
     * True only when data exists, getAniView supplies a TppAnimImageView, a gif cover is set, and
     * feed_page is "1", "2" or "3". Because the base getAniView returns null, a plain FeedBaseItem
     * returns false.
     */
    public boolean shouldShowArticleGif() {
        if (getData() == null) {
            return false;
        }

        if (getAniView() == null || !(getAniView() instanceof TppAnimImageView)) {
            return false;
        }

        if (TextUtils.isEmpty(data.articleGifCover)) {
            return false;
        }

        // Any other feed_page value, including null, gives false.
        if (TextUtils.equals("1", data.feed_page) || TextUtils
                .equals("2", data.feed_page)
                || TextUtils
                .equals("3", data.feed_page)) {
            return true;
        }

        return false;
    }

    /**
     * Several rows may share one TargetId, so every row matching the model's id is flagged and all
     * are written in one transaction. If no row matches, the table is left untouched. The cast
     * assumes the item's model is a FeedInfoModel.
     */
    public static void setFeedReadByTargetId(
            FeedBaseItem data, boolean hasRead) {
        QueryBuilder<DbFeedInfoModel> builder =
                MovieFeedDbHelper.getHelper().getDbFeedInfoModelDao().queryBuilder();
        builder.where(
                DbFeedInfoModelDao.Properties.TargetId
                        .eq(((FeedInfoModel) data.data).id));
        List<DbFeedInfoModel> dbFeedInfoModels = builder.build().list();
        if (!CollectionUtils.isEmpty(dbFeedInfoModels)) {
            for (DbFeedInfoModel temp : dbFeedInfoModels) {
                temp.setHasRead(hasRead);
            }
            MovieFeedDbHelper.getHelper().getDbFeedInfoModelDao()
                    .updateInTx(dbFeedInfoModels);
        }
    }

    /**
     * Loads a single row by its primary key Local_DB_ID and updates only that row; a missing row
     * is ignored.
     */
    public static void setFeedReadByLocalId(
            FeedBaseItem data, boolean hasRead) {
        DbFeedInfoModel dbFeedInfoModel = MovieFeedDbHelper.getHelper().getDbFeedInfoModelDao().load
                (
                        ((FeedInfoModel) data.data).Local_DB_ID);
        if (dbFeedInfoModel != null) {
            dbFeedInfoModel.setHasRead(hasRead);
            MovieFeedDbHelper.getHelper().getDbFeedInfoModelDao().update(dbFeedInfoModel);
        }
    }

    /**
     * Same as setFeedReadByTargetId, but on the favor feed table.
     */
    public static void setFavorFeedReadByTargetId(
            FeedBaseItem data, boolean hasRead) {
        QueryBuilder<DbFavorFeedInfoModel> builder =
                MovieFeedDbHelper.getHelper().getDbFavorFeedInfoModelDao().queryBuilder();
        builder.where(
                DbFavorFeedInfoModelDao.Properties.TargetId
                        .eq(((FeedInfoModel) data.data).id));
        List<DbFavorFeedInfoModel> dbFeedInfoModels = builder.build().list();
        if (!CollectionUtils.isEmpty(dbFeedInfoModels)) {
            for (DbFavorFeedInfoModel temp : dbFeedInfoModels) {
                temp.setHasRead(hasRead);
            }
            MovieFeedDbHelper.getHelper().getDbFavorFeedInfoModelDao()
                    .updateInTx(dbFeedInfoModels);
        }
    }

    /**
     * Same as setFeedReadByLocalId, but on the favor feed table.
     */
    public static void setFavorFeedReadByLocalId(
            FeedBaseItem data, boolean hasRead) {

        DbFavorFeedInfoModel dbFeedInfoModel = MovieFeedDbHelper.getHelper()
                .getDbFavorFeedInfoModelDao().load(((FeedInfoModel) data.data).Local_DB_ID);
        if (dbFeedInfoModel != null) {
            dbFeedInfoModel.setHasRead(hasRead);
            MovieFeedDbHelper.getHelper().getDbFavorFeedInfoModelDao().update
                    (dbFeedInfoModel);
        }
    }

    @Override
    public void onBindViewHolder(T holder) {
        super.onBindViewHolder(holder);
        // setMargin works on boundHolder, not on the holder argument.
        setMargin();
        if (holder.articleImage != null) {
            // Visibility follows whether the first title image is empty, and the URL is passed to
            // setUrl in both cases.
            holder.articleImage.setVisibility(TextUtils.isEmpty(getFirstTitleImage()) ? View.GONE
                    : View.VISIBLE);
            holder.articleImage.setActualImageScaleType(MoImageView.GScaleType.CENTER_CROP);
            holder.articleImage.setUrl(getFirstTitleImage());
        }

        /**
         * ut tracker
         */
        String trackInfo = "";
        if (getData() != null) {
            trackInfo = getData().trackInfo;
        }
        // Exposure is reported only while the item has an adapter. The spm is "feed." plus the
        // position, so position 3 gives "feed.3".
        if (adapter != null) {
            ExposureDog exposureDog = DogCat.INSTANCE.exposure(holder.itemView)
                    .setPageName("feed")
                    .setSpm("feed." + getPosition());
            // Ad items send media_type "2" only for layout 4 and "1" for any other layout. The id
            // gets an "AD" prefix, so extId 77 becomes "AD77".
            if (data.Local_Is_Ad) {
                exposureDog.withParams(
                        "index", "" + getPosition(),
                        "position", "" + getPosition(),
                        "media_type", "" + (data.layout != 4 ? "1" : "2"),
                        "use_on_page_name", "1",
                        "layout", String.valueOf(data.layout),
                        "id", "AD" + data.extId,
                        "feed_overall_layout", "1"

                ).exposure();
            } else {
                // For non-ad items, media_id is empty when there is no media, and the media flag
                // is "1" only when media exists and isMediaFeedInfo is true.
                exposureDog.withParams(
                        "index", "" + getPosition(),
                        "position", "" + getPosition(),
                        "type", "" + data.innerType,
                        "innerId", data.innerId,
                        "feedId", data.id,
                        "layout", "" + data.layout,
                        "isTop", isTopItem() ? "1" : "0",
                        "isAlg", data.publishType + "",
                        "innerType", "" + data.innerType,
                        "track_info", trackInfo,
                        "use_on_page_name", data.feed_page,
                        "media_id", data.media != null ? data.media.id + "" : "",
                        "vertical_video", data.verticalVideo ? "1" : "0",
                        "media", (data.media != null && data.isMediaFeedInfo()) ? "1" : "",
                        "media_type", data.getMediaTypeForUt(),
                        "is_real_time_recommend", data.localFieldIsRecommend ? "1" : "0",
                        "trending_card_id", data.local_parentId,
                        "feed_overall_layout", "1"
                ).exposure();
            }
        }

    }

    /**
     * Supplies the isTop tracking value; subclasses can override it to use a different rule.
     */
    protected boolean isTopItem() {
        return data.Local_Is_Top_Data;
    }

    @Override
    public void onFeedBackClick(View view) {
        // Passes the click to the item's listener as event code 144, with the clicked view.
        dispatchEvent(144, view);
    }

    /**
     * 设置普通卡片边距，只针对 15，且 innerStyle！=0 *
     */
    protected void setMargin() {
        // Does nothing until a holder is bound.
        if (data == null || boundHolder == null || boundHolder.itemView == null) {
            return;
        }
        try {
            // The same 11dp value is used for the vertical gaps and for the left and right side
            // margins.
            int upDownPadding = (int) DensityUtil.dp2px(11);
            ViewGroup.LayoutParams params = boundHolder.itemView.getLayoutParams();
            ViewGroup.MarginLayoutParams marginParams = null;
            if (params instanceof ViewGroup.MarginLayoutParams) {
                marginParams = (ViewGroup.MarginLayoutParams) params;
            } else {
                marginParams = new ViewGroup.MarginLayoutParams(params);
            }
            int type = data.local_innerStyle;
            // Card styling applies only to items whose parent inner type is 15 and whose style is
            // nonzero. Style 1 is the top piece, 3 the bottom piece, 4 a standalone card, and any
            // other nonzero style a body piece. For example, style 3 sets bottomMargin to 11dp,
            // topMargin to 0, and uses the bottom background.
            if (data.local_parentInnertype == 15 && type != 0) {
                Drawable drawable = null;
                if (type == 1) {
                    marginParams.topMargin = upDownPadding;
                    marginParams.bottomMargin = 0;

                    drawable = ResourceUtils.getDrawable(R.drawable
                            .feed_card_item_layout_top);
                } else if (type == 3) {
                    drawable = ResourceUtils.getDrawable(R.drawable
                            .feed_card_item_layout_bottom);
                    marginParams.bottomMargin = upDownPadding;
                    marginParams.topMargin = 0;
                } else if (type == 4) {
                    drawable = ResourceUtils.getDrawable(R.drawable
                            .feed_card_item_layout_top_bottom);
                    marginParams.topMargin = upDownPadding;
                    marginParams.bottomMargin = upDownPadding;
                } else {
                    drawable = ResourceUtils.getDrawable(R.drawable
                            .feed_card_item_layout_body);

                    marginParams.topMargin = 0;
                    marginParams.bottomMargin = 0;
                }

                // Side margins are the same for every styled piece, so the pieces line up into one
                // column.
                marginParams.leftMargin = upDownPadding;
                marginParams.rightMargin = upDownPadding;
                boundHolder.itemView.setBackground(drawable);
                boundHolder.itemView.setLayoutParams(marginParams);

            } else {
                // Recycled views can still carry a background and margins from an earlier card
                // item, so both are cleared here.
                boundHolder.itemView.setBackground(null);
                marginParams.leftMargin = 0;
                marginParams.rightMargin = 0;
                marginParams.topMargin = 0;
                marginParams.bottomMargin = 0;
                boundHolder.itemView.setLayoutParams(marginParams);
            }
        } catch (Exception e) {
            // Any failure is logged and swallowed, so the view can be left partly styled.
            Logger.e("FeedBaseItem", e.toString());

        }
    }

    /**
     * Chooses the runnable mode. On feed_page "2", mode 0 is used when Local_DB_ID is positive and
     * mode 1 otherwise; on any other page, modes 2 and 3 follow the same split. isNeedId is passed
     * through to the runnable.
     */
    public void updateReadStatus(boolean isNeedId) {
        if (TextUtils.equals("2", data.feed_page)) {
            if (data.Local_DB_ID > 0) {
                ContentValues temp = new ContentValues();
                temp.put("extraBooleanValue", isNeedId);
                // The work is queued asynchronously, so the database has not changed yet when this
                // method returns.
                MovieFeedDbHelper.getHelper().putAsyncDbRunnable(new FeedItemRunnable
                        (this, isNeedId, 0));
            } else {
                MovieFeedDbHelper.getHelper().putAsyncDbRunnable(new FeedItemRunnable
                        (this, isNeedId, 1));
            }
        } else {
            if (data.Local_DB_ID > 0) {
                ContentValues temp = new ContentValues();
                temp.put("extraBooleanValue", isNeedId);
                MovieFeedDbHelper.getHelper().putAsyncDbRunnable(new FeedItemRunnable
                        (this, isNeedId, 2));
            } else {
                MovieFeedDbHelper.getHelper().putAsyncDbRunnable(new FeedItemRunnable
                        (this, isNeedId, 3));
            }
        }
    }

    /**
     * The base item has no animated view. Subclasses that animate override this, and every control
     * method below checks for null before use.
     */
    @Override
    public TppAnimImageView getAniView() {
        return null;
    }

    @Override
    public void start() {
        TppAnimImageView aniView = getAniView();
        if (aniView != null) {
            aniView.start();
        }
    }

    @Override
    public void stop() {
        TppAnimImageView aniView = getAniView();
        if (aniView != null) {
            aniView.stop();
        }
    }

    @Override
    public void pause() {
        TppAnimImageView aniView = getAniView();
        if (aniView != null) {
            aniView.pause();
        }
    }

    @Override
    public void resume() {
        TppAnimImageView aniView = getAniView();
        if (aniView != null) {
            aniView.resume();
        }
    }

    @Override
    public void jumpToFirstFrame() {
        TppAnimImageView aniView = getAniView();
        if (aniView != null) {
            aniView.jumpToFirstFrame();
        }
    }

    /**
     * A failed load is ignored, and playback state stays as it was.
     */
    @Override
    public void onAniViewLoadFail(String s, IAniViewContainer rootItemView) {
    }

    /**
     * 当feed流图文加载成功时，根据可见区域控制播放；*
     */
    @Override
    public void onAniViewLoadedSucess(String s, IAniViewContainer rootItemView) {
        // Needs the adapter to be attached to a RecyclerView.
        if (adapter == null || adapter.getRecyclerView() == null) {
            return;
        }
        // The cast assumes a LinearLayoutManager; any other layout manager throws
        // ClassCastException.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) adapter.getRecyclerView()
                .getLayoutManager();
        int start = linearLayoutManager.findFirstVisibleItemPosition();
        int end = linearLayoutManager.findLastVisibleItemPosition();
        // shouldPause stays true until the first fully visible gif item is found, and every later
        // gif item is then stopped. Example: visible positions 4 to 7 with gif items at 5 and 6,
        // both fully visible. Item 5 is the first, so it plays only if it is this item, and item 6
        // is stopped. Gif items before 5 that are not fully visible are stopped as well.
        boolean shouldPause = true;
        if (adapter instanceof CustomRecyclerAdapter) {
            // The loop walks the positions the layout manager reports as visible, from first to
            // last.
            for (int index = start; index <= end; index++) {
                RecyclerDataItem dataItem = adapter.getItem(index);
                if (dataItem instanceof FeedBaseItem
                        && ((FeedBaseItem) dataItem).shouldShowArticleGif()) {
                    if (shouldPause) {
                        View temp = ((FeedBaseItem) dataItem).getAniView();
                        boolean inVisibleBounds = inVisibleBounds(temp);
                        if (inVisibleBounds) {
                            // Only the item whose load triggered this call is started; a different
                            // fully visible item is not restarted, but it still blocks others from
                            // playing.
                            if (dataItem == this) {
                                ((FeedBaseItem) dataItem).getAniView().start();
                            }
                            shouldPause = false;
                        } else {
                            ((FeedBaseItem) dataItem).getAniView().stop();
                        }
                    } else {
                        ((FeedBaseItem) dataItem).getAniView().stop();
                    }
                }
            }
        }
    }

    /**
     * Counts a view as visible only when it is VISIBLE and shown, and its local visible rect is
     * not cut off at the top or right. The rect's left must not exceed the status bar height, and
     * the visible height must equal the full view height. Example: a 300 px view whose visible
     * rect runs from top 0 to bottom 200 fails, because it is partly clipped.
     */
    private boolean inVisibleBounds(View view) {
        if (view == null || view.getVisibility() != View.VISIBLE || !view.isShown()) {
            return false;
        }
        Rect bounds = new Rect();
        view.getLocalVisibleRect(bounds);
        if (bounds.top < 0 || bounds.left > DisplayUtil
                .getStatusBarHeight(view.getContext())
                || bounds.right < 0
                || bounds.bottom - bounds.top != view.getHeight()) {
            return false;
        }
        return true;
    }

    public static class ViewHolder extends BaseShareItem.ViewHolder {

        /**
         * Null when the layout has no article_image, which is why onBindViewHolder checks it
         * before use.
         */
        public MoImageView articleImage;

        public TextView articleGifTag;

        @Deprecated
        public View bottomLine;

        /**
         * findViewById returns null for any id the inflated layout lacks, so each of these fields
         * may be null.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            articleImage = itemView.findViewById(R.id.article_image);
            articleGifTag = itemView.findViewById(R.id.article_gif_tag);
            bottomLine = itemView.findViewById(R.id.item_bottom_line);
        }
    }
}
