/*
 * Shows a thematic feed page as a RecyclerView list that can be refreshed and paged. onCreate
 * reads the arguments, creates the video feed manager and the retry footer, and registers with
 * FavoriteManager. initViewContent then attaches the animation manager, the video manager, a
 * scroll listener and a divider decoration. onDataRecv replaces the whole list with an optional
 * film header followed by feed items. onLoadMore, onMoreDataRecv and onMoreDataFailed move a
 * loading or exception footer at the end of the list while the ListLoadController fetches the next
 * page. Every method, including those in the anonymous classes, first asks InstrumentAPI whether
 * $surgeonFlag supports its key; if it does, the call and its arguments go to surgeon$dispatch and
 * the method's own body does not run.
 */
package com.taobao.movie.android.app.ui.thematic.framgment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.oscar.ui.homepage.item.FeedCardOverallTitleItem;
import com.taobao.movie.android.app.oscar.ui.homepage.util.HomeFeedAniViewManager;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.CommonFilmInfoItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.IYoukuViewController;
import com.taobao.movie.android.app.presenter.video.VideoReportPresenter;
import com.taobao.movie.android.app.ui.article.ArticleImageActivity;
import com.taobao.movie.android.app.ui.article.helper.ArticleJumpInterface;
import com.taobao.movie.android.app.ui.article.view.TimeItem;
import com.taobao.movie.android.app.ui.thematic.view.IThematicView;
import com.taobao.movie.android.app.video.videoplaymanager.VideoFeedManager;
import com.taobao.movie.android.app.vinterface.filmdetail.IFilmDoFavorView;
import com.taobao.movie.android.common.item.article.ArticleDialoguePosterMoreItem;
import com.taobao.movie.android.common.item.article.ArticleMagicCommentMoreItem;
import com.taobao.movie.android.common.item.article.ArticleMagicDatetem;
import com.taobao.movie.android.common.item.article.ArticleMagicMarktem;
import com.taobao.movie.android.common.item.feed.FeedMaintenanceItem;
import com.taobao.movie.android.common.item.feed.FeedRemindItem;
import com.taobao.movie.android.common.item.mediaaccount.MediaAccountStartEnjoyItem;
import com.taobao.movie.android.commonui.component.lcee.LceeListFragment;
import com.taobao.movie.android.commonui.recyclerview.ExceptionItem;
import com.taobao.movie.android.commonui.recyclerview.LoadingItem;
import com.taobao.movie.android.commonui.widget.DividerItemDecoration;
import com.taobao.movie.android.commonui.widget.FavoriteManager;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;
import com.taobao.movie.android.integration.oscar.model.FeedInfoModel;
import com.taobao.movie.android.integration.oscar.model.ReportPlayMo;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.model.ShowResultIndexMo;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.integration.oscar.model.ThematicPagesMo;
import com.taobao.movie.android.video.model.IVideoUType;
import com.taobao.movie.android.video.report.ReportVideoUtils;

import unnamed.ArticleJumpDispatcher;
import unnamed.ArticleJumpHandler2;
import unnamed.CollectionUtils;
import unnamed.CompositePresenter;
import unnamed.DensityUtil;
import unnamed.FeedItemFactory;
import unnamed.FilmFavorPresenter;
import unnamed.ListLoadController;
import unnamed.Logger;
import unnamed.MediaAccountRecommendItem;
import unnamed.PlaceholderItem;
import unnamed.UiUtils;
import unnamed.WantedTipHelper;

/**
 * The presenter is the CompositePresenter built in createPresenter. Other methods fetch its
 * sub-presenters by class, so they depend on the set created there. The implemented interfaces let
 * feed items, the video player and FavoriteManager call back into this fragment.
 */
public class ThematicPagesFragment<T extends CompositePresenter> extends LceeListFragment<CompositePresenter> implements IYoukuViewController.IPlayReportListener, IThematicView, IFilmDoFavorView, FavoriteManager.notifyFavorite {

    /**
     * Read at the start of every method. Each anonymous class declares its own flag, so the outer
     * class and each anonymous class are checked against separate keys.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Given to FeedItemFactory for every feed item, so all article taps in the feed pass through
     * here. It always returns true, which marks the event as consumed.
     */
    protected RecyclerExtDataItem.OnItemEventListener<Object> onArticleItemEventListener = new RecyclerExtDataItem.OnItemEventListener<Object>() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public boolean onEvent(int eventType, Object data, Object portraitParams) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return ((Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, eventType, data, portraitParams})).booleanValue();
            }
            // An ArticleResult is used as it is and a FeedInfoModel is converted. Any other data
            // leaves result null, and the dispatcher still receives that null.
            ArticleResult result = null;
            if (data instanceof ArticleResult) {
                result = (ArticleResult) data;
            } else if (data instanceof FeedInfoModel) {
                result = ((FeedInfoModel) data).convertToArticleMode();
            }
            ArticleJumpDispatcher.dispatchArticleActionLite(eventType, result, portraitParams, ThematicPagesFragment.this.getArticleJumpInterface(), ThematicPagesFragment.this.getPageSPM());
            return true;
        }
    };
    /**
     * Built once in onCreate and reused each time a page load fails. Clicking it retries through
     * onClickLoadMore.
     */
    private ExceptionItem exceptionItem;
    /**
     * Created on first use in getArticleJumpInterface and reused after that.
     */
    private ArticleJumpHandler2 mArticleJumpHelper;
    /**
     * Stays null until initViewContent runs, so the callbacks from resume, stop and the posted
     * runnable check it for null first.
     */
    private HomeFeedAniViewManager mHomeFeedAniViewManager;
    /**
     * Created in onCreate and set to null in onDestroy. initViewContent uses it without a null
     * check, so it depends on onCreate having run before it.
     */
    protected VideoFeedManager mMVideoFeedManager;
    /**
     * Taken from the fragment arguments in onCreate.
     */
    private String trendingCardId;
    /**
     * Created on the first showWantedTip call while the activity is alive, then reused.
     */
    private WantedTipHelper wantedTipUtil;

    /**
     * Retry path behind the exception footer. Unlike onLoadMore, it does not stop when a footer is
     * already present; it removes both footers and adds a fresh LoadingItem. Example: 10 items
     * plus the exception footer become 10 items, so oldSize is 10; adding the loading item gives
     * 11, and notifyItemRangeChanged(10, 1) runs. If that notify throws, the whole adapter is
     * refreshed instead.
     */
    private void onClickLoadMore() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "12")) {
            this.adapter.removeItem(LoadingItem.class);
            this.adapter.removeItem(ExceptionItem.class);
            final int oldSize = this.adapter.getItemCount();
            this.adapter.addItem(new LoadingItem("加载中"));
            int newSize = this.adapter.getItemCount();
            try {
                this.adapter.notifyItemRangeChanged(oldSize, newSize - oldSize);
            } catch (Exception e) {
                this.adapter.notifyDataSetChanged();
            }
            // If the presenter is null, nothing is requested and the loading footer stays. If
            // loadMore returns false, the loading footer is replaced by the exception footer.
            if (this.presenter != null && !((ListLoadController) ((CompositePresenter) this.presenter).getPresenter(ListLoadController.class)).loadMore()) {
                onMoreDataFailed();
                return;
            }
            return;
        }
        surgeon.surgeon$dispatch("12", new Object[]{this});
    }

    @Override
    public void refreshHasFinished() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "11")) {
            refreshFinished();
        } else {
            surgeon.surgeon$dispatch("11", new Object[]{this});
        }
    }

    @Override
    public void canLoadMore(boolean canLoadMore) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "10")) {
            setCanLoadMore(canLoadMore);
        } else {
            surgeon.surgeon$dispatch("10", new Object[]{this, canLoadMore});
        }
    }

    @Override
    public void doFilmFavorFinish() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "16")) {
            if (UiUtils.isFragmentAttached(this)) {
                getBaseActivity().dismissProgressDialog();
            }
        } else {
            surgeon.surgeon$dispatch("16", new Object[]{this});
        }
    }

    @Override
    public void doFilmFavorStart() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "15")) {
            if (UiUtils.isFragmentAttached(this)) {
                getBaseActivity().showProgressDialog("", true);
            }
        } else {
            surgeon.surgeon$dispatch("15", new Object[]{this});
        }
    }

    /**
     * Returns one shared ArticleJumpHandler2, bound to this fragment and its adapter. The first
     * call creates it.
     */
    public ArticleJumpInterface getArticleJumpInterface() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "21")) {
            return (ArticleJumpInterface) surgeon.surgeon$dispatch("21", new Object[]{this});
        } else if (this.mArticleJumpHelper == null) {
            this.mArticleJumpHelper = new ArticleJumpHandler2(this, this.adapter) {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void navigateToImage(ArticleResult article, Object portraitParams, String from) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (!InstrumentAPI.support(surgeon, "1")) {
                        ArticleImageActivity.startActivity(ThematicPagesFragment.this.getContext(), article, "", ThematicPagesFragment.this.getPageSPM());
                    } else {
                        surgeon.surgeon$dispatch("1", new Object[]{this, article, portraitParams, from});
                    }
                }
            };
        }
        return this.mArticleJumpHelper;
    }

    @Override
    public RecyclerView.ItemDecoration getDecoration() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "26")) {
            DividerItemDecoration decoration = new DividerItemDecoration(this.layoutView.getContext()) {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (!InstrumentAPI.support(surgeon, "3")) {
                        outRect.set(0, 0, 0, 0);
                    } else {
                        surgeon.surgeon$dispatch("3", new Object[]{this, outRect, view, parent, state});
                    }
                }

                @Override
                public boolean needDraw(RecyclerView parent, int position) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        return ((Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, parent, position})).booleanValue();
                    } else if (position + 1 < parent.getChildCount()) {
                        // no divider directly above these item types
                        int nextPos = parent.getAdapter().getItemViewType(parent.getChildAdapterPosition(parent.getChildAt(position + 1)));
                        if (nextPos == ThematicPagesFragment.this.adapter.getViewTypeId(FeedRemindItem.class) || nextPos == ThematicPagesFragment.this.adapter.getViewTypeId(MediaAccountRecommendItem.class) || nextPos == ThematicPagesFragment.this.adapter.getViewTypeId(PlaceholderItem.class)) {
                            return false;
                        }
                        return super.needDraw(parent, position);
                    } else {
                        return super.needDraw(parent, position);
                    }
                }

                @Override
                public boolean needDraw(int type) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (!InstrumentAPI.support(surgeon, "2")) {
                        return (type == ThematicPagesFragment.this.adapter.getViewTypeId(TimeItem.class) || type == ThematicPagesFragment.this.adapter.getViewTypeId(ArticleMagicCommentMoreItem.class) || type == ThematicPagesFragment.this.adapter.getViewTypeId(ArticleMagicDatetem.class) || type == ThematicPagesFragment.this.adapter.getViewTypeId(ArticleMagicMarktem.class) || type == ThematicPagesFragment.this.adapter.getViewTypeId(ArticleDialoguePosterMoreItem.class) || type == ThematicPagesFragment.this.adapter.getViewTypeId(FeedRemindItem.class) || type == ThematicPagesFragment.this.adapter.getViewTypeId(FeedMaintenanceItem.class) || type == ThematicPagesFragment.this.adapter.getViewTypeId(MediaAccountRecommendItem.class) || type == ThematicPagesFragment.this.adapter.getViewTypeId(PlaceholderItem.class) || type == ThematicPagesFragment.this.adapter.getViewTypeId(MediaAccountStartEnjoyItem.class) || type == ThematicPagesFragment.this.adapter.getViewTypeId(FeedCardOverallTitleItem.class)) ? false : true;
                    } else {
                        return ((Boolean) surgeon.surgeon$dispatch("2", new Object[]{this, type})).booleanValue();
                    }
                }

                @Override
                public int getExternalSharnk(RecyclerView parent, int dividerPos) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (!InstrumentAPI.support(surgeon, "4")) {
                        View child = parent.getChildAt(dividerPos);
                        int dataPos = parent.getChildAdapterPosition(child);
                        RecyclerDataItem recyclerDataItem = ThematicPagesFragment.this.adapter.getItem(dataPos);
                        if (recyclerDataItem == null || recyclerDataItem.getData() == null || !(recyclerDataItem.getData() instanceof FeedInfoModel)) {
                            return super.getExternalSharnk(parent, dividerPos);
                        }
                        int local_innerStyle = ((FeedInfoModel) recyclerDataItem.getData()).local_innerStyle;
                        if (local_innerStyle == 1 || local_innerStyle == 2) {
                            return DensityUtil.dp2px(15.0f);
                        }
                        return super.getExternalSharnk(parent, dividerPos);
                    }
                    return ((Integer) surgeon.surgeon$dispatch("4", new Object[]{this, parent, dividerPos})).intValue();
                }
            };
            decoration.setDrawOver(true);
            decoration.setLinePaddingLeft(DensityUtil.dp2px(15.0f));
            decoration.setLinePaddingRight(DensityUtil.dp2px(15.0f));
            return decoration;
        } else {
            return (RecyclerView.ItemDecoration) surgeon.surgeon$dispatch("26", new Object[]{this});
        }
    }

    @Override
    public void initViewContent(View v, Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "2")) {
            super.initViewContent(v, savedInstanceState);
            this.mHomeFeedAniViewManager = new HomeFeedAniViewManager(this.recyclerView);
            this.mHomeFeedAniViewManager.registerScrollListener();
            this.adapter.registerAdapterDataObserver(this.mHomeFeedAniViewManager);
            this.mMVideoFeedManager.attachRecyclerView(this.recyclerView, this.adapter);
            this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (!InstrumentAPI.support(surgeon, "2")) {
                        super.onScrollStateChanged(recyclerView, newState);
                        // State 0 is RecyclerView.SCROLL_STATE_IDLE. The video manager runs its
                        // onScrollIdle step only when scrolling stops.
                        if (newState == 0) {
                            ThematicPagesFragment.this.mMVideoFeedManager.onScrollIdle();
                        }
                    } else {
                        surgeon.surgeon$dispatch("2", new Object[]{this, recyclerView, newState});
                    }
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (!InstrumentAPI.support(surgeon, "1")) {
                        super.onScrolled(recyclerView, dx, dy);
                        // Runs on every scroll step so the video manager can cancel playback of
                        // items that have left the screen.
                        ThematicPagesFragment.this.mMVideoFeedManager.cancelIfNotVisible();
                        return;
                    }
                    surgeon.surgeon$dispatch("1", new Object[]{this, recyclerView, dx, dy});
                }
            });
            // Only one decoration is added here. Calling initViewContent again would add another
            // one.
            this.recyclerView.addItemDecoration(getDecoration());
            return;
        }
        surgeon.surgeon$dispatch("2", new Object[]{this, v, savedInstanceState});
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "1")) {
            super.onCreate(savedInstanceState);
            if (getArguments() != null) {
                this.trendingCardId = getArguments().getString("trendingCardId");
                ((CompositePresenter) this.presenter).initParam(getArguments());
            }
            this.mMVideoFeedManager = new VideoFeedManager();
            // Autoplay is enabled and the feed is marked visible before any items exist.
            this.mMVideoFeedManager.setAutoPlayEnabled(true);
            this.mMVideoFeedManager.setFeedVisible(true);
            this.exceptionItem = new ExceptionItem(new ExceptionItem.ExceptionBuilder().setText(getString(R.string.exception_item)).setClickListener(new View.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(View view) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this, view});
                        return;
                    }
                    ThematicPagesFragment.this.onClickLoadMore();
                }
            }));
            // Paired with unRegisterDefault in onDestroy. Favor changes arrive through
            // onFavoriteChange.
            FavoriteManager.getInstance().registerDefault(this);
            return;
        }
        surgeon.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
    }

    @Override
    public void onDataRecv(ThematicPagesMo thematicPagesMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "7")) {
            if (thematicPagesMo != null && (!CollectionUtils.isEmpty(thematicPagesMo.feedData) || thematicPagesMo.relatedShow != null)) {
                this.adapter.clearItems();
                try {
                    // Scrolls back to the top for the new content. Any exception is only logged,
                    // and the rebuild goes on.
                    this.recyclerView.scrollToPosition(0);
                } catch (Exception e) {
                    Logger.d("FollowedBaseFragment", e);
                }
                // The title changes only while the fragment is added and the activity has a title
                // bar.
                if (thematicPagesMo.trendingCard != null && isAdded() && getBaseActivity().getTitleBar() != null) {
                    getBaseActivity().getTitleBar().setTitle(thematicPagesMo.trendingCard.title);
                }
                if (thematicPagesMo.relatedShow != null) {
                    // The film header is added before the feed items, so it is first in the list.
                    // updateFavorStatue finds it later by its class.
                    CommonFilmInfoItem filmInfoItem = new CommonFilmInfoItem(thematicPagesMo.relatedShow, new RecyclerExtDataItem.OnItemEventListener() {
                        private static transient ISurgeon $surgeonFlag;

                        @Override
                        public boolean onEvent(int eventType, Object object, Object portraitParams) {
                            ISurgeon surgeon = $surgeonFlag;
                            if (InstrumentAPI.support(surgeon, "1")) {
                                return ((Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, eventType, object, portraitParams})).booleanValue();
                            }
                            ThematicPagesFragment thematicPagesFragment = ThematicPagesFragment.this;
                            // Only event 208 with a ShowMo toggles the want state through
                            // FilmFavorPresenter. The listener returns false in every case.
                            if (eventType != 208 || !(object instanceof ShowMo)) {
                                return false;
                            }
                            ((FilmFavorPresenter) ((CompositePresenter) thematicPagesFragment.presenter).getPresenter(FilmFavorPresenter.class)).toggleWant((ShowMo) object);
                            return false;
                        }
                    });
                    this.adapter.addItem(filmInfoItem);
                }
                for (FeedInfoModel model : thematicPagesMo.feedData) {
                    if (model != null) {
                        // Every model is tagged with feed_page "3" before its item is created;
                        // onMoreDataRecv does the same. Null models are skipped, and so are models
                        // the factory turns into null.
                        model.feed_page = "3";
                        RecyclerExtDataItem item = FeedItemFactory.createFeedItem(model, this.onArticleItemEventListener, this.mMVideoFeedManager, this);
                        if (item != null) {
                            this.adapter.addItem(item);
                        }
                    }
                }
                // All items were replaced, so the whole adapter is refreshed instead of a range.
                this.adapter.notifyDataSetChanged();
                // Posted to the view's queue so the visible animations restart later on the UI
                // thread, not during this data change. It checks for null because the animation
                // manager only exists after initViewContent.
                this.recyclerView.post(new Runnable() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void run() {
                        ISurgeon surgeon = $surgeonFlag;
                        if (!InstrumentAPI.support(surgeon, "1")) {
                            if (ThematicPagesFragment.this.mHomeFeedAniViewManager != null) {
                                ThematicPagesFragment.this.mHomeFeedAniViewManager.refreshVisibleAnim();
                            }
                        } else {
                            surgeon.surgeon$dispatch("1", new Object[]{this});
                        }
                    }
                });
                VideoFeedManager videoFeedManager = this.mMVideoFeedManager;
                if (videoFeedManager != null) {
                    // Lets the video manager act as if scrolling had just stopped, so the new
                    // items can be handled without waiting for a scroll.
                    videoFeedManager.onScrollIdle();
                }
            }
        } else {
            surgeon.surgeon$dispatch("7", new Object[]{this, thematicPagesMo});
        }
    }

    @Override
    public void onDestroy() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "5")) {
            // After unregistering, the video manager is destroyed and set to null. The later
            // lifecycle checks rely on that null.
            super.onDestroy();
            FavoriteManager.getInstance().unRegisterDefault(this);
            if (this.mMVideoFeedManager != null) {
                this.mMVideoFeedManager.onActivityDestroy();
                this.mMVideoFeedManager = null;
            }
        } else {
            surgeon.surgeon$dispatch("5", new Object[]{this});
        }
    }

    @Override
    public void onFavoriteChange(String id, boolean isFavorite, Integer favor, int favorId) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "18")) {
            updateFavorStatue(id, isFavorite, favor, favorId);
        } else {
            surgeon.surgeon$dispatch("18", new Object[]{this, id, isFavorite, favor, favorId});
        }
    }

    @Override
    public boolean onLoadMore() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "13")) {
            if (this.adapter.getCount(LoadingItem.class) > 0 || this.adapter.getCount(ExceptionItem.class) > 0) {
                return false;
            }
            this.adapter.removeItem(LoadingItem.class);
            this.adapter.removeItem(ExceptionItem.class);
            final int oldSize = this.adapter.getItemCount();
            this.adapter.addItem(new LoadingItem("加载中"));
            int newSize = this.adapter.getItemCount();
            try {
                this.adapter.notifyItemRangeChanged(oldSize, newSize - oldSize);
            } catch (Exception e) {
                this.adapter.notifyDataSetChanged();
            }
            if (this.presenter != null && !((ListLoadController) ((CompositePresenter) this.presenter).getPresenter(ListLoadController.class)).loadMore()) {
                onMoreDataFailed();
            }
            return true;
        }
        return ((Boolean) surgeon.surgeon$dispatch("13", new Object[]{this})).booleanValue();
    }

    @Override
    public void onMoreDataFailed() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "9")) {
            this.adapter.removeItem(ExceptionItem.class);
            this.adapter.removeItem(LoadingItem.class);
            final int oldSize = this.adapter.getItemCount();
            this.adapter.addItem(this.exceptionItem);
            int newSize = this.adapter.getItemCount();
            try {
                this.adapter.notifyItemRangeChanged(oldSize, newSize - oldSize);
            } catch (Exception e) {
                this.adapter.notifyDataSetChanged();
            }
        } else {
            surgeon.surgeon$dispatch("9", new Object[]{this});
        }
    }

    @Override
    public void onMoreDataRecv(ThematicPagesMo thematicPagesMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "8")) {
            if (thematicPagesMo == null || (CollectionUtils.isEmpty(thematicPagesMo.feedData) && thematicPagesMo.relatedShow == null)) {
                this.adapter.removeItem(ExceptionItem.class);
                this.adapter.removeItem(LoadingItem.class);
                this.adapter.notifyDataSetChanged();
                return;
            }
            this.adapter.removeItem(ExceptionItem.class);
            this.adapter.removeItem(LoadingItem.class);
            // Example: 20 items plus the loading footer become 20 items, so oldSize is 20. Five
            // new feed items give 25, and notifyItemRangeChanged(20, 5) covers the appended rows.
            final int oldSize = this.adapter.getItemCount();
            for (FeedInfoModel model : thematicPagesMo.feedData) {
                if (model != null) {
                    model.feed_page = "3";
                    RecyclerExtDataItem item = FeedItemFactory.createFeedItem(model, this.onArticleItemEventListener, this.mMVideoFeedManager, this);
                    if (item != null) {
                        this.adapter.addItem(item);
                    }
                }
            }
            int newSize = this.adapter.getItemCount();
            try {
                this.adapter.notifyItemRangeChanged(oldSize, newSize - oldSize);
            } catch (Exception e) {
                this.adapter.notifyDataSetChanged();
            }
        } else {
            surgeon.surgeon$dispatch("8", new Object[]{this, thematicPagesMo});
        }
    }

    @Override
    public boolean onRefresh(boolean pullToRefresh) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return ((Boolean) surgeon.surgeon$dispatch("3", new Object[]{this, pullToRefresh})).booleanValue();
        } else if (this.presenter != null) {
            return ((ListLoadController) ((CompositePresenter) this.presenter).getPresenter(ListLoadController.class)).refresh();
        } else {
            return false;
        }
    }

    @Override
    public void onRefreshClick() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "4")) {
            getStateHelper().showState("LoadingState");
            if (this.presenter != null) {
                ((ListLoadController) ((CompositePresenter) this.presenter).getPresenter(ListLoadController.class)).refresh();
                return;
            }
            return;
        }
        surgeon.surgeon$dispatch("4", new Object[]{this});
    }

    @Override
    public void onReportPlay(ReportPlayMo reportPlayMo, SmartVideoMo smartVideoMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "22")) {
            if (reportPlayMo != null) {
                reportPlayMo.page = 14;
                ((VideoReportPresenter) ((CompositePresenter) this.presenter).getPresenter(VideoReportPresenter.class)).reportPlay(reportPlayMo);
            }
        } else {
            surgeon.surgeon$dispatch("22", new Object[]{this, reportPlayMo, smartVideoMo});
        }
    }

    @Override
    public void onReportVideo(ReportVideoUtils.VideoReportData videoReportData, SmartVideoMo smartVideoMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "23")) {
            if (videoReportData != null) {
                videoReportData.pageName = "14";
                videoReportData.spmUrl = querySavedPageProperty("spm");
                videoReportData.spmCnt = querySavedPageProperty("spm-cnt");
                ReportVideoUtils.reportVideoPlay(videoReportData, "Page_MVThematicPage");
            }
        } else {
            surgeon.surgeon$dispatch("23", new Object[]{this, videoReportData, smartVideoMo});
        }
    }

    @Override
    public void onResume() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "19")) {
            super.onResume();
            if (this.mHomeFeedAniViewManager != null) {
                this.mHomeFeedAniViewManager.resumeVisibleAnim();
            }
            if (this.mMVideoFeedManager != null) {
                this.mMVideoFeedManager.onActivityResume();
                return;
            }
            return;
        }
        surgeon.surgeon$dispatch("19", new Object[]{this});
    }

    @Override
    public void onStartPreloadVideo(SmartVideoMo smartVideoMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "25")) {
            surgeon.surgeon$dispatch("25", new Object[]{this, smartVideoMo});
        }
    }

    @Override
    public void onStop() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "20")) {
            super.onStop();
            if (this.mHomeFeedAniViewManager != null) {
                this.mHomeFeedAniViewManager.stopAllAni();
            }
            if (this.mMVideoFeedManager != null) {
                this.mMVideoFeedManager.onActivityStop();
            }
        } else {
            surgeon.surgeon$dispatch("20", new Object[]{this});
        }
    }

    @Override
    public void onUT(IVideoUType uType) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "24")) {
            if (uType != null) {
                onUTButtonClick(uType.getName(), uType.getArgs());
            }
        } else {
            surgeon.surgeon$dispatch("24", new Object[]{this, uType});
        }
    }

    @Override
    public void showWantedTip(boolean isWanted, ShowResultIndexMo showResultIndexMo, String showId) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "17")) {
            if (UiUtils.isContextAlive(getBaseActivity())) {
                if (this.wantedTipUtil == null) {
                    this.wantedTipUtil = new WantedTipHelper(getBaseActivity());
                }
                this.wantedTipUtil.showWantedTipDefault(isWanted, showResultIndexMo, showId);
                return;
            }
            return;
        }
        surgeon.surgeon$dispatch("17", new Object[]{this, isWanted, showResultIndexMo, showId});
    }

    @Override
    public void updateFavorStatue(String showId, boolean isFavor, Integer wantCount, int didlikeStatus) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{this, showId, isFavor, wantCount, didlikeStatus});
            return;
        }
        if (UiUtils.isFragmentAttached(this) && this.adapter != null && this.adapter.indexOfItem(CommonFilmInfoItem.class) > -1) {
            CommonFilmInfoItem commonFilmInfoItem = (CommonFilmInfoItem) this.adapter.getItem(this.adapter.indexOfItem(CommonFilmInfoItem.class));
            if (commonFilmInfoItem.getData() != null && TextUtils.equals(showId, ((ShowMo) commonFilmInfoItem.getData()).id)) {
                int oldStatus = ((ShowMo) commonFilmInfoItem.getData()).getUserShowStatus();
                if (didlikeStatus != ((ShowMo) commonFilmInfoItem.getData()).getUserShowStatus() || wantCount != null) {
                    ((ShowMo) commonFilmInfoItem.getData()).userShowStatus = didlikeStatus;
                    // A null or negative wantCount counts as absent. Example: status 0 becoming 1
                    // with count 100 gives 101, and status 1 becoming 0 gives 99. When the old
                    // status is 2, the count is left as it is. A supplied count such as 250
                    // replaces the value directly.
                    if (wantCount == null || wantCount.intValue() < 0) {
                        // no count supplied: adjust the local count by the status change
                        if (oldStatus != 2) {
                            if (didlikeStatus == 1) {
                                ((ShowMo) commonFilmInfoItem.getData()).wantCount = ((ShowMo) commonFilmInfoItem.getData()).wantCount + 1;
                            } else if (didlikeStatus == 0) {
                                ((ShowMo) commonFilmInfoItem.getData()).wantCount = ((ShowMo) commonFilmInfoItem.getData()).wantCount + -1;
                            }
                        }
                    } else {
                        ((ShowMo) commonFilmInfoItem.getData()).wantCount = wantCount;
                    }
                    // favorCount is changed only when scoreAndFavor and its favorCount are both
                    // non-null. It is then set to match the new wantCount.
                    if (!(((ShowMo) commonFilmInfoItem.getData()).scoreAndFavor == null || ((ShowMo) commonFilmInfoItem.getData()).scoreAndFavor.favorCount == null)) {
                        ((ShowMo) commonFilmInfoItem.getData()).scoreAndFavor.favorCount = ((ShowMo) commonFilmInfoItem.getData()).wantCount;
                    }
                    // Called only after the header's data has changed.
                    commonFilmInfoItem.remove();
                }
            }
        }
    }

    @Override
    public CompositePresenter createPresenter() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "6")) {
            return new CompositePresenter(new ListLoadController(), new FilmFavorPresenter(), new VideoReportPresenter());
        }
        return (CompositePresenter) surgeon.surgeon$dispatch("6", new Object[]{this});
    }
}
