/*
 * Static factory methods that turn a FeedInfoModel or MediaMo into a RecyclerExtDataItem row for a
 * recycler list. createFeedItem hands off to createFeedItemByType with skipBusinessItem set to
 * false. createFeedItemByType picks a row class first by innerType and then by layout. Business
 * variants are chosen only when the feed is on the favor page, is a business feed, and skipping is
 * off. Combinations it does not recognise return null, so callers must be ready for a null row.
 * The only state the methods share is the static $ipChange hook.
 */
package com.taobao.movie.android.app.ui.article.helper;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.oscar.ui.homepage.item.FeedCardOverallTitleItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.FeedBigImageBusinessMediaItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.FeedImmerseVideoBusinessMediaItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.FeedImmerseVideoItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.FeedThreeImageBusinessMediaItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.IYoukuViewController;
import com.taobao.movie.android.app.video.videoplaymanager.VideoFeedManager;
import com.taobao.movie.android.common.item.feed.FeedBigImageItem;
import com.taobao.movie.android.common.item.feed.FeedImageSetBigImageItem;
import com.taobao.movie.android.common.item.feed.FeedImageSetItem;
import com.taobao.movie.android.common.item.feed.FeedOneImageItem;
import com.taobao.movie.android.common.item.feed.FeedSpecialTopicItem;
import com.taobao.movie.android.common.item.feed.FeedThreeImageItem;
import com.taobao.movie.android.common.item.mediaaccount.MediaAccountAddFavorItem;
import com.taobao.movie.android.common.item.mediaaccount.MediaAccountRefreshItem;
import com.taobao.movie.android.common.item.mediaaccount.MediaAccountStartEnjoyItem;
import com.taobao.movie.android.integration.friend.model.MediaMo;
import com.taobao.movie.android.integration.oscar.model.FeedInfoModel;

public class FeedItemAddHelper {
    /**
     * Static hook checked at the start of every method. When AndroidInstantRuntime.support reports
     * a replacement under that method's key, the arguments are passed to ipc$dispatch and its
     * result is returned in place of the method body.
     */
    private static transient IpChange $ipChange;

    /**
     * Wraps the model in a title row without checking innerType or layout.
     */
    public static RecyclerExtDataItem createOverallTitleItem(FeedInfoModel feedInfoModel, RecyclerExtDataItem.OnItemEventListener onItemEventListener) {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-883889148") ? (RecyclerExtDataItem) ipChange.ipc$dispatch("-883889148", new Object[]{feedInfoModel, onItemEventListener}) : new FeedCardOverallTitleItem(feedInfoModel, onItemEventListener);
    }

    /**
     * Business variants stay possible here because skipBusinessItem is fixed to false; the result
     * may still be null.
     */
    public static RecyclerExtDataItem createFeedItem(FeedInfoModel feedInfoModel, RecyclerExtDataItem.OnItemEventListener onItemEventListener, VideoFeedManager videoFeedManager, IYoukuViewController.IPlayReportListener iPlayReportListener) {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "767011055") ? (RecyclerExtDataItem) ipChange.ipc$dispatch("767011055", new Object[]{feedInfoModel, onItemEventListener, videoFeedManager, iPlayReportListener}) : createFeedItemByType(feedInfoModel, onItemEventListener, false, videoFeedManager, iPlayReportListener);
    }

    /**
     * For innerType 7, layout 3, on the favor page with a business feed, this returns
     * FeedThreeImageBusinessMediaItem. With skipBusinessItem true, the same input gives a plain
     * FeedThreeImageItem. Off the favor page, the plain item is returned whatever the business
     * flag.
     */
    public static RecyclerExtDataItem createFeedItemByType(FeedInfoModel feedInfoModel, RecyclerExtDataItem.OnItemEventListener onItemEventListener, boolean skipBusinessItem, VideoFeedManager videoFeedManager, IYoukuViewController.IPlayReportListener iPlayReportListener) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1768939005")) {
            // The boolean is boxed so it fits in the Object[] that is handed to the hook.
            return (RecyclerExtDataItem) ipChange.ipc$dispatch("1768939005", new Object[]{feedInfoModel, onItemEventListener, Boolean.valueOf(skipBusinessItem), videoFeedManager, iPlayReportListener});
        }
        // innerType 1 and 7 share the same layout-to-row mapping.
        int innerType = feedInfoModel.innerType;
        if (innerType == 1 || innerType == 7) {
            int layout = feedInfoModel.layout;
            if (layout == 2) {
                // Layout 2 maps to a one-image row. Its business variant is the same big-image
                // business item that layout 1 uses.
                return feedInfoModel.isInFeedFavorPage() ? (feedInfoModel.isBusinessFeedInfo() && !skipBusinessItem) ? new FeedBigImageBusinessMediaItem(feedInfoModel, onItemEventListener) : new FeedOneImageItem(feedInfoModel, onItemEventListener) : new FeedOneImageItem(feedInfoModel, onItemEventListener);
            } else if (layout == 1) {
                return feedInfoModel.isInFeedFavorPage() ? (feedInfoModel.isBusinessFeedInfo() && !skipBusinessItem) ? new FeedBigImageBusinessMediaItem(feedInfoModel, onItemEventListener) : new FeedBigImageItem(feedInfoModel, onItemEventListener) : new FeedBigImageItem(feedInfoModel, onItemEventListener);
            } else {
                if (layout == 3) {
                    return feedInfoModel.isInFeedFavorPage() ? (feedInfoModel.isBusinessFeedInfo() && !skipBusinessItem) ? new FeedThreeImageBusinessMediaItem(feedInfoModel, onItemEventListener) : new FeedThreeImageItem(feedInfoModel, onItemEventListener) : new FeedThreeImageItem(feedInfoModel, onItemEventListener);
                }
                // Image types with a layout other than 1, 2 or 3 get no row.
                return null;
            }
        } else if (innerType == 4 || innerType == 6 || innerType == 8) {
            // The test is written in negated form, but it follows the same rule as the image
            // branches: business variant only on the favor page, for a business feed, with
            // skipping off.
            return feedInfoModel.isInFeedFavorPage() ? (!feedInfoModel.isBusinessFeedInfo() || skipBusinessItem) ? new FeedImmerseVideoItem(feedInfoModel, onItemEventListener, videoFeedManager, iPlayReportListener) : new FeedImmerseVideoBusinessMediaItem(feedInfoModel, onItemEventListener, videoFeedManager, iPlayReportListener) : new FeedImmerseVideoItem(feedInfoModel, onItemEventListener, videoFeedManager, iPlayReportListener);
        } else if (innerType != 10) {
            return null;
        } else {
            // innerType 10 ignores the favor-page flag, the business flag and skipBusinessItem,
            // and picks its row by layout alone.
            int layout = feedInfoModel.layout;
            if (layout == 1) {
                return new FeedImageSetBigImageItem(feedInfoModel, onItemEventListener);
            }
            if (layout == 3) {
                return new FeedImageSetItem(feedInfoModel, onItemEventListener);
            }
            if (layout == 2) {
                return new FeedSpecialTopicItem(feedInfoModel, onItemEventListener);
            }
            // Layouts 2 and 0 both map to the special-topic row. Every other layout returns null.
            return layout == 0 ? new FeedSpecialTopicItem(feedInfoModel, onItemEventListener) : null;
        }
    }

    public static RecyclerExtDataItem createMediaAccountAddFavorItem(MediaMo mediaMo, RecyclerExtDataItem.OnItemEventListener onItemEventListener) {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-2100632523") ? (RecyclerExtDataItem) ipChange.ipc$dispatch("-2100632523", new Object[]{mediaMo, onItemEventListener}) : new MediaAccountAddFavorItem(mediaMo, onItemEventListener);
    }

    public static RecyclerExtDataItem createMediaAccountRefreshItem(RecyclerExtDataItem.OnItemEventListener onItemEventListener) {
        IpChange ipChange = $ipChange;
        // The refresh row is always built with the fixed code "0".
        return AndroidInstantRuntime.support(ipChange, "-1802718285") ? (RecyclerExtDataItem) ipChange.ipc$dispatch("-1802718285", new Object[]{onItemEventListener}) : new MediaAccountRefreshItem("0", onItemEventListener);
    }

    public static RecyclerExtDataItem createMediaAccountStartEnjoyItem(RecyclerExtDataItem.OnItemEventListener onItemEventListener, boolean isDefault) {
        IpChange ipChange = $ipChange;
        // isDefault true passes "0", and false passes "1".
        return AndroidInstantRuntime.support(ipChange, "524043205") ? (RecyclerExtDataItem) ipChange.ipc$dispatch("524043205", new Object[]{onItemEventListener, Boolean.valueOf(isDefault)}) : new MediaAccountStartEnjoyItem(isDefault ? "0" : "1", onItemEventListener);
    }
}
