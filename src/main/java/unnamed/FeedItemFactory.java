/*
 * Builds the recycler list item for a feed entry by branching first on its innerType and then, for
 * image and topic entries, on its layout. A business media variant is chosen only when the entry
 * is in the favor page, reports itself as a business feed, and the caller's businessFeed flag is
 * false. createFeedItem is the same choice with that flag fixed to false, and the other factories
 * wrap one fixed item type each. Every method first asks InstrumentAPI.support whether the
 * ISurgeon in $surgeonFlag handles its string key; if so it returns whatever surgeon$dispatch
 * yields for the boxed arguments instead of running its own body.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.oscar.ui.homepage.item.FeedCardOverallTitleItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.FeedBigImageBusinessMediaItem;
import com.taobao.movie.android.common.item.mediaaccount.MediaAccountStartEnjoyItem;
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
import com.taobao.movie.android.integration.friend.model.MediaMo;
import com.taobao.movie.android.integration.oscar.model.FeedInfoModel;

public class FeedItemFactory {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Passes false as businessFeed, so on the favor page an entry whose model reports a business
     * feed still gets the business media variant.
     */
    public static RecyclerExtDataItem createFeedItem(FeedInfoModel feedInfoModel,
                                                     RecyclerExtDataItem.OnItemEventListener listener, VideoFeedManager manager, IYoukuViewController.IPlayReportListener playReportListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (RecyclerExtDataItem) surgeon.surgeon$dispatch("2", new Object[]{feedInfoModel, listener, manager, playReportListener});
        }
        return createFeedItemForPage(feedInfoModel, listener, false, manager, playReportListener);
    }

    /**
     * Returns null when innerType is not 1, 4, 6, 7, 8 or 10, or when an image or topic entry has
     * a layout not handled below, so callers must accept null. For example, innerType 7 with
     * layout 5 hits the inner default, breaks out of both switches and reaches the final return
     * null.
     */
    public static RecyclerExtDataItem createFeedItemForPage(FeedInfoModel feedInfoModel,
                                                            RecyclerExtDataItem.OnItemEventListener listener, boolean businessFeed, VideoFeedManager manager, IYoukuViewController.IPlayReportListener playReportListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (RecyclerExtDataItem) surgeon.surgeon$dispatch("3", new Object[]{feedInfoModel, listener, businessFeed, manager, playReportListener});
        }
        switch (feedInfoModel.innerType) {
            // image feeds
            case 1:
            case 7:
                // Layout 2 yields FeedOneImageItem, 1 yields FeedBigImageItem and 3 yields
                // FeedThreeImageItem; the favor-page check only swaps in a business variant, and
                // layouts 1 and 2 share the same FeedBigImageBusinessMediaItem for it.
                switch (feedInfoModel.layout) {
                    case 2:
                        if (feedInfoModel.isInFeedFavorPage()) {
                            // The business variant needs both the model's business flag and
                            // businessFeed false; a caller passing true gets the plain item even
                            // for a business entry.
                            if (feedInfoModel.isBusinessFeedInfo() && !businessFeed) {
                                return new FeedBigImageBusinessMediaItem(feedInfoModel, listener);
                            } else {
                                return new FeedOneImageItem(feedInfoModel, listener);
                            }
                        } else {
                            return new FeedOneImageItem(feedInfoModel, listener);
                        }
                    case 1:
                        if (feedInfoModel.isInFeedFavorPage()) {
                            if (feedInfoModel.isBusinessFeedInfo() && !businessFeed) {
                                return new FeedBigImageBusinessMediaItem(feedInfoModel, listener);
                            } else {
                                return new FeedBigImageItem(feedInfoModel, listener);
                            }
                        } else {
                            return new FeedBigImageItem(feedInfoModel, listener);
                        }
                    case 3:
                        if (feedInfoModel.isInFeedFavorPage()) {
                            if (feedInfoModel.isBusinessFeedInfo() && !businessFeed) {
                                return new FeedThreeImageBusinessMediaItem(feedInfoModel, listener);
                            } else {
                                return new FeedThreeImageItem(feedInfoModel, listener);
                            }
                        } else {
                            return new FeedThreeImageItem(feedInfoModel, listener);
                        }
                    default:
                        break;
                }
                break;
            // video feeds
            case 4:
            case 6:
            case 8:
                // Video types ignore layout entirely: each yields an immerse video item built with
                // the manager and play report listener, with the business variant under the same
                // favor-page rule as images.
                if (feedInfoModel.isInFeedFavorPage()) {
                    if (feedInfoModel.isBusinessFeedInfo() && !businessFeed) {
                        return new FeedImmerseVideoBusinessMediaItem(feedInfoModel, listener, manager, playReportListener);
                    } else {
                        return new FeedImmerseVideoItem(feedInfoModel, listener, manager, playReportListener);
                    }
                } else {
                    return new FeedImmerseVideoItem(feedInfoModel, listener, manager, playReportListener);
                }
            // topic feeds
            case 10:
                // Layouts 0 and 2 both map to FeedSpecialTopicItem, 3 maps to FeedImageSetItem and
                // 1 to FeedImageSetBigImageItem; here business status is never consulted.
                switch (feedInfoModel.layout) {
                    case 2:
                        return new FeedSpecialTopicItem(feedInfoModel, listener);
                    case 3:
                        return new FeedImageSetItem(feedInfoModel, listener);
                    case 0:
                        return new FeedSpecialTopicItem(feedInfoModel, listener);
                    case 1:
                        return new FeedImageSetBigImageItem(feedInfoModel, listener);

                    default:
                        break;
                }
                break;
        }
        return null;
    }

    /**
     * Unless dispatched, wraps the media model in MediaAccountAddFavorItem with no check on its
     * contents.
     */
    public static RecyclerExtDataItem createMediaItem(MediaMo mediaMo, RecyclerExtDataItem.OnItemEventListener listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (RecyclerExtDataItem) surgeon.surgeon$dispatch("4", new Object[]{mediaMo, listener});
        }
        return new MediaAccountAddFavorItem(mediaMo, listener);
    }

    /**
     * Wraps the whole model in FeedCardOverallTitleItem without looking at innerType or layout.
     */
    public static RecyclerExtDataItem createOverallTitleItem(FeedInfoModel feedInfoModel, RecyclerExtDataItem.OnItemEventListener listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (RecyclerExtDataItem) surgeon.surgeon$dispatch("7", new Object[]{feedInfoModel, listener});
        }
        return new FeedCardOverallTitleItem(feedInfoModel, listener);
    }

    /**
     * Maps the boolean to a string argument: able true gives "0", false gives "1".
     */
    public static RecyclerExtDataItem createToggleItem(RecyclerExtDataItem.OnItemEventListener listener, boolean able) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (RecyclerExtDataItem) surgeon.surgeon$dispatch("6", new Object[]{listener, able});
        }
        return new MediaAccountStartEnjoyItem(able ? "0" : "1", listener);
    }

    /**
     * Builds a PlaceholderItem with the fixed first argument "0".
     */
    public static RecyclerExtDataItem createPlaceholderItem(RecyclerExtDataItem.OnItemEventListener listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (RecyclerExtDataItem) surgeon.surgeon$dispatch("5", new Object[]{listener});
        }
        return new PlaceholderItem("0", listener);
    }
}
