/*
 * Builds the home page's top list item: a carousel of advertisement banners, a home video shown
 * once per ad version, an optional environment animation banner and, for first-time users without
 * tickets, a newcomer pager. bindHolder reads the HomepageVO item data and picks which parts to
 * show. Each part lives behind a ViewStub that the ViewHolder inflates the first time it is
 * needed. Carousel and environment auto-play start only while four flags agree: page visible, tab
 * selected, fragment resumed and the injected visibility checker. Start requests go through a
 * main-looper Handler that waits 810 ms and lets newer requests replace older ones. The item
 * registers as a fragment lifecycle observer from onChildViewAttachedToWindow, so ON_RESUME and
 * ON_PAUSE turn playback on and off.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.item;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieTask;
import com.alibaba.fastjson.JSON;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.ItemEvents;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.app.common.widget.HomeBannerVideoView;
import com.taobao.movie.android.app.oscar.ui.homepage.fragment.HomePageListFragment;
import com.taobao.movie.android.app.oscar.ui.homepage.newcomer.NewcomerPagerAdapter;
import com.taobao.movie.android.app.oscar.ui.homepage.tab.util.VisiblePositionUtil;
import com.taobao.movie.android.app.oscar.ui.util.VideoUrlUtil;
import com.taobao.movie.android.app.video.videoplaymanager.VideoPlayManager;
import com.taobao.movie.android.commonui.component.BaseFragment;
import com.taobao.movie.android.commonui.widget.banner.BannerView;
import com.taobao.movie.android.commonui.widget.banner.HomeBannerAdapter;
import com.taobao.movie.android.common.item.homepage.HomepageItem;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.CommonConstants;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.android.integration.oscar.model.HomeBannerVideoModel;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.uiInfo.HomepageVO;
import com.taobao.movie.android.integration.skin.model.HomeThemeMo;
import com.taobao.movie.android.sdk.infrastructure.monitor.business.BannerNumberPointer;
import com.taobao.movie.android.utils.CacheUtil;
import com.taobao.movie.android.utils.CommonUtils;
import com.taobao.movie.android.utils.DateUtil;
import com.taobao.movie.android.utils.ResHelper;
import com.taobao.movie.android.utils.ScreenUtil;
import com.taobao.movie.android.utils.ShapeBuilder;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import unnamed.AdvertiseListHelper;
import unnamed.BannerDisplayCallback;
import unnamed.BooleanChecker;
import unnamed.ExceptionLogger;
import unnamed.ExposureTracker;
import unnamed.HomepageOptional;

/**
 * One instance per bound top row. It acts as its own Handler callback, attach listener, lifecycle
 * observer and banner-rebuild listener, so every playback path below ends in tryStartAutoPlay or
 * stopAutoPlay.
 */
public class HomeTopItem extends RecyclerDataItem implements LifecycleObserver, android.os.Handler.Callback,
        RecyclerView.OnChildAttachStateChangeListener, BannerDisplayCallback, HomepageItem, BannerView.OnBannerNeedNotify {

    /**
     * When this static hook is set, every method that checks it passes its call and arguments to
     * the hook and skips its own body.
     */
    public static transient volatile IpChange $ipChange;
    /**
     * Static and shared by all instances: each constructor overwrites it, and initHomeBanner reads
     * it through getBannerWidth.
     */
    private static int screenWidth;
    /**
     * Always 32% of the screen width with the fraction truncated, e.g. 1080 px gives (int) 345.6 =
     * 345.
     */
    private static int bannerHeight;
    private HomeBannerVideoView bannerVideoView;
    /**
     * When this is null, tryStartAutoPlay treats the item as not visible, so auto-play never
     * starts.
     */
    private BooleanChecker visibilityCondition;
    /**
     * Written only by listener classes through setSelectedIndex; onChildViewAttachedToWindow
     * schedules auto-play only while it is 0, its default.
     */
    private int selectedIndex;
    /**
     * The list last passed to setupBanners, kept as given with any null entries; listener classes
     * read it through getBannerList.
     */
    private List<BannerMo> bannerList;
    /**
     * Page and tab default to true, so before any visibility callback only isResumed and the
     * checker hold auto-play back.
     */
    private boolean isPageVisible = true;
    private boolean isTabSelected = true;
    /**
     * Stays false until the first ON_RESUME, which also blocks auto-play before the fragment
     * resumes.
     */
    private boolean isResumed = false;
    /**
     * Both listeners are built with this item so they can reach its private state through the
     * static accessors near the end.
     */
    private BannerView.OnPageClickListener pageClickListener = new BannerPageClickListener(this);
    private RecyclerView.OnScrollListener scrollListener = new TopItemScrollListener(this);

    /**
     * The cast requires the holder to be this class's ViewHolder; any other holder type throws
     * ClassCastException.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        bindHolder((ViewHolder) holder);
    }

    /**
     * May be null; bindHolder checks it before raising its event.
     */
    private ItemEvents.Listener<HomepageItem> eventListener;
    /**
     * Carries the single auto-play start message (what = 1) that scheduleAutoPlay posts and
     * handleMessage consumes.
     */
    private Handler handler;
    private BaseFragment fragment;
    private String pageName;

    public HomeTopItem(HomepageVO vo, @Nullable ItemEvents.Listener<HomepageItem> eventListener,
            BaseFragment fragment, String pageName) {
        super(vo);
        this.eventListener = eventListener;
        this.fragment = fragment;
        // Recomputes the shared static dimensions on every construction, so all items use the
        // latest screen width.
        screenWidth = ScreenUtil.getScreenWidth();
        bannerHeight = (int) (0.32f * screenWidth);
        this.pageName = pageName;
        // Bound to the main looper, so tryStartAutoPlay runs on the UI thread whatever thread
        // posts the message.
        this.handler = new Handler(Looper.getMainLooper(), this);
    }

    public void setFragment(BaseFragment fragment) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("a.(Lcom/taobao/movie/android/commonui/component/BaseFragment;)V", new Object[]{this, fragment});
        } else {
            // Replaces the fragment used for lifecycle observation, the home video and the
            // newcomer pager; later binds and attach callbacks use the new one.
            this.fragment = fragment;
        }
    }

    public void bindHolder(HomeTopItem.ViewHolder holder) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("a.(Lcom/taobao/movie/android/app/oscar/ui/homepage/item/HomeTopItem$ViewHolder;)V", new Object[]{this, holder});
            return;
        }

        // Null data makes the whole bind a no-op, and no event is raised.
        if (data != null) {
            // 新人隐藏banner位
            boolean isNewcomer = isNewUserWithoutTickets() && hasActForNewShows();
            List<BannerMo> bannerMoList = null;
            // For a newcomer the banner stub is never inflated here, so banner and bannerBg can
            // stay null and the carousel area is left as it was.
            if (CommonUtils.isEmpty(((HomepageVO) data).advertiseList) || isNewcomer) {
                if (!isNewcomer) {
                    // ensureBannerInit works on the viewHolder field, not on the holder argument,
                    // so both are expected to be the same object when bannerBg is touched next.
                    ensureBannerInit();
                    holder.bannerBg.setVisibility(View.VISIBLE);
                    holder.banner.setVisibility(View.GONE);
                }
            } else {
                // The two type codes are OR-ed into one mask, and only INDEX_BANNER slots pass, so
                // other advertisement slots in the same list never reach the carousel.
                bannerMoList = AdvertiseListHelper.filterAdvertisesByTypeMask(((HomepageVO) data).advertiseList, CommonConstants.AdvertiseType.NORMAL.code | CommonConstants.AdvertiseType.NEW_USER_ACTIVITY.code, new CommonConstants.AdvertiseCode[]{CommonConstants.AdvertiseCode.INDEX_BANNER});
                ensureBannerInit();
                ExposureTracker.bind(holder.banner, "banner.carousel");
                // Ads exist but none pass the filter, so the rounded placeholder is shown instead
                // of an empty carousel.
                if (CommonUtils.isEmpty(bannerMoList)) {
                    holder.bannerBg.setVisibility(View.VISIBLE);
                    holder.banner.setVisibility(View.GONE);
                } else {
                    holder.bannerBg.setVisibility(View.GONE);
                    holder.banner.setVisibility(View.VISIBLE);

                    setupBanners(holder, bannerMoList);

                    // Registered after setupBanners so a later rebuild request calls
                    // onBannerNeedNotify, which swaps in a fresh BannerView and rebinds.
                    holder.banner.setOnBannerNeedNotifyListener(this);
                }
            }
            if (eventListener != null) {
                // Raised on every bind with non-null data, whichever branch above ran.
                eventListener.onEvent(130, this, null);
            }
            // Runs after the carousel is set up because loadHomeVideo may add the video view into
            // bannerBlock and hide the carousel again.
            loadHomeVideo((HomepageVO) data);

            // pageName is passed through as the environment helper's videoType.
            holder.setupEnvironmentBanner(isNewcomer, isEnvironmentBannerEnabled((HomepageVO) data), (HomepageVO) this.data, this.pageName);

            holder.setupNewcomer(isNewcomer, (HomepageVO) this.data, this.fragment);
        }
    }

    /**
     * Inflates the banner stub if it is not inflated yet; initHomeBanner returns early once
     * bannerBlock exists, so repeated calls are cheap.
     */
    private void ensureBannerInit() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("k.()V", new Object[]{this});
        } else {
            // When no holder is attached yet, nothing is inflated and callers must not rely on the
            // banner views.
            if (viewHolder != null) {
                ((ViewHolder) viewHolder).initHomeBanner();
            }
        }
    }

    private void setupBanners(@NonNull ViewHolder holder, @NonNull List<BannerMo> bannerMoList) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("a.(Lcom/taobao/movie/android/app/oscar/ui/homepage/item/HomeTopItem$ViewHolder;Ljava/util/List;)V", new Object[]{this, holder, bannerMoList});
            return;
        }
        // Stored before conversion, so listener classes see the raw list even if some entries are
        // null.
        this.bannerList = bannerMoList;
        // Counts null entries too. Example: four entries with one null give three BannerInfo
        // records, but 4 is reported below.
        int count = CommonUtils.size(bannerMoList);
        List<BannerView.BannerInfo> bannerInfoList = new ArrayList<>();
        for (int index = 0; index < count; index++) {
            BannerMo bannerMo = bannerMoList.get(index);
            // Null entries are skipped, so bannerInfoList can be shorter than bannerMoList.
            if (bannerMo != null) {
                BannerView.BannerInfo record = new BannerView.BannerInfo();

                record.url = bannerMo.getPicUrl();
                record.videoUrl = bannerMo.videoUrl;
                record.hasBannerTag = bannerMoList.get(index).hasBannerTag;
                record.isBread = false;
                // Attaches the source BannerMo to its record so the banner view can report on that
                // entry.
                record.appendBannerMoForUT(bannerMoList.get(index));

                bannerInfoList.add(record);
            }
        }

        // Reports the banner count through BannerNumberPointer on each call.
        new BannerNumberPointer()
                .setNumber(count)
                .release();

        // The shared pageClickListener handles clicks on every page of the carousel.
        holder.banner.setBannerInfo(bannerInfoList, pageClickListener);

        // A new listener is added on each call and holds this exact filtered list.
        holder.banner.addAlimamaListener(new BannerAlimamaListener(this, bannerMoList));
    }

    /**
     * Hides or shows the carousel around the home video, syncs the environment banner with the
     * video, then restarts or stops auto-play to match.
     */
    public void onBannerVisibilityChanged(boolean visible) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("c.(Z)V", new Object[]{this, new Boolean(visible)});
            return;
        }

        // Inflates the banner views first so the carousel can be hidden even when bindHolder has
        // not inflated them.
        ensureBannerInit();

        if (viewHolder != null) {
            ((ViewHolder) viewHolder).banner.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
        // When the carousel comes back while the shared video view is still on screen, the video
        // is animated away and the carousel is rewound to its first page.
        if (visible && VideoPlayManager.getInstance().getVideoView() != null && VideoPlayManager.getInstance().getVideoView().getVisibility() == View.VISIBLE) {
            VideoPlayManager.getInstance().getVideoView().hideVideoViewAnimation();
            ((ViewHolder) viewHolder).banner.scrollToFirstBanner();
        }

        // The environment banner is told a video is playing exactly when the carousel is hidden.
        if (getRecycleViewHolder() != null && ((ViewHolder) getRecycleViewHolder()).homeEnvironmentBannerHelper != null) {
            ((ViewHolder) getRecycleViewHolder()).homeEnvironmentBannerHelper.setVideoPlaying(!visible);
        }
        // Showing goes through the 810 ms delayed start; hiding stops at once.
        if (visible) {
            scheduleAutoPlay();
        } else {
            stopAutoPlay();
        }
    }

    /**
     * Rewinds the carousel to page one and shows it 200 ms later; nothing happens when the banner
     * is not inflated.
     */
    public void restartBanner() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("b.()V", new Object[]{this});
            return;
        }

        if (viewHolder != null && ((ViewHolder) viewHolder).banner != null) {
            ((ViewHolder) viewHolder).banner.scrollToFirstBanner();
            ((ViewHolder) viewHolder).banner.postDelayed(() -> showBanner(), 200);
        }
    }

    /**
     * Runs from the delayed post in restartBanner; it reads the current viewHolder at that moment,
     * not at the time of posting.
     */
    private void showBanner() {
        ((ViewHolder) viewHolder).banner.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            return ((Number) ipChange.ipc$dispatch("getLayoutId.()I", new Object[]{this})).intValue();
        }
        return R.layout.oscar_home_top_item_layout;
    }

    /**
     * Every stub-backed field stays null until its init method inflates the stub: initHomeBanner,
     * initEnvironment or initNewComer.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {

        public static transient volatile IpChange $ipChange;
        public BannerView banner;
        public FrameLayout bannerBlock;
        public HomeBannerAdapter homeBannerAdapter;
        public View bannerBg;
        public ViewStub bannerStub, environmentStub, newcomerStub;
        public HomeEnvironmentBannerHelper homeEnvironmentBannerHelper;
        /**
         * The Lottie listeners are created once and kept, because each method reference builds a
         * new object, and removeListener in clearComposition must get the same instances that were
         * added.
         */
        private LottieListener<Throwable> listener;
        private LottieListener<LottieComposition> lottieListener;
        /**
         * The current download task, kept so its listeners can be detached before a new download
         * starts.
         */
        private LottieTask compositionTask;
        public ViewGroup parent;
        public ImageView bgTop;
        public TextView titleTxt;
        public TextView subTitleTxt;
        public ViewPager pager;
        private NewcomerPagerAdapter adapter;

        public ViewHolder(View view) {
            super(view);
            // Created before any download, so lottieDownload always attaches non-null listeners.
            listener = this::onLottieFailure;
            lottieListener = this::onLottieComposition;
            bannerStub = (ViewStub) view.findViewById(R.id.vs_home_banner);
            environmentStub = (ViewStub) view.findViewById(R.id.vs_home_environment);
            newcomerStub = (ViewStub) view.findViewById(R.id.vs_home_new_comer);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // In a staggered grid the row is made full-span, so the top item covers every column.
            if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
                view.setLayoutParams(params);
            }

        }

        /**
         * Reads the seasonal config on an IO thread and applies the style on the main thread; a
         * new subscription starts on every call and is never disposed here.
         */
        private void checkNewcomerPeriod() {
            IpChange ipChange = $ipChange;
            if (ipChange != null && ipChange instanceof IpChange) {
                ipChange.ipc$dispatch("checkNewcomerPeriod.()V", new Object[]{this});
                return;
            }

            Observable.create(this::onNewcomerPeriodSubscribe)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onNewcomerPeriodResult, ViewHolder::onNewcomerPeriodError);
        }

        private void onNewcomerPeriodSubscribe(ObservableEmitter<Boolean> emitter) throws Exception {
            // Runs on the IO scheduler set in checkNewcomerPeriod.
            readNewcomerSpringConfig(emitter);
        }

        private static void onNewcomerPeriodError(Throwable error) throws Exception {
            // Errors are only printed, so a failed config read leaves the default newcomer style.
            error.printStackTrace();
        }

        private void onNewcomerPeriodResult(Boolean willShow) throws Exception {
            changeNewcomerStyle(willShow);
        }

        /**
         * Emits true only when the config object exists and DateUtil reports the current time
         * within its start and end dates; otherwise it just completes, so changeNewcomerStyle is
         * never called and the default style stays.
         */
        private void readNewcomerSpringConfig(ObservableEmitter<Boolean> emitter) {
            IpChange ipChange = $ipChange;
            if (ipChange != null && ipChange instanceof IpChange) {
                ipChange.ipc$dispatch("readNewcomerSpringConfig.(Lio/reactivex/o;)V", new Object[]{this, emitter});
                return;
            }

            HomeThemeMo skinObj = ConfigUtil.getConfigCenterObj(HomeThemeMo.class, "newbie_new_year_skin_period");
            if (skinObj == null) {
                // Each emit checks isDisposed first, so nothing is sent to a subscriber that has
                // already gone.
                if (!emitter.isDisposed()) {
                    emitter.onComplete();
                }
                return;
            }

            if (DateUtil.isInPeriod(skinObj.startDate, skinObj.endDate) && !emitter.isDisposed()) {
                emitter.onNext(true);
            }

            if (!emitter.isDisposed()) {
                emitter.onComplete();
            }
        }

        private void changeNewcomerStyle(Boolean newcomerSpring) {
            IpChange ipChange = $ipChange;
            if (ipChange != null && ipChange instanceof IpChange) {
                ipChange.ipc$dispatch("changeNewcomerStyle.(Ljava/lang/Boolean;)V", new Object[]{this, newcomerSpring});
                return;
            }

            // A null or false result, or views not yet inflated, leaves the default gradient set
            // by initNewComer.
            if (newcomerSpring != null && newcomerSpring && parent != null && bgTop != null) {
                // Replaces the default top-to-bottom gradient with the seasonal one and swaps the
                // top image.
                parent.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0xffe04137, 0xffffffff}));
                bgTop.setImageResource(R.drawable.bg_newcomer_spring);
            }
        }
        /*新人包代码 Start*/

        public void setupNewcomer(boolean isNewcomer, HomepageVO data, Fragment fragment) {
            IpChange ipChange = $ipChange;
            if (ipChange != null && ipChange instanceof IpChange) {
                ipChange.ipc$dispatch("setupNewcomer.(ZLcom/taobao/movie/android/integration/oscar/uiInfo/HomepageVO;Landroid/support/v4/app/Fragment;)V", new Object[]{this, new Boolean(isNewcomer), data, fragment});
                return;
            }
            // When isNewcomer comes from bindHolder, actForNewVO.userIdentity has already been
            // checked for null by isNewUserWithoutTickets, so these reads cannot fail on it.
            if (isNewcomer) {
                initNewComer();
                parent.setVisibility(View.VISIBLE);
                titleTxt.setText(data.actForNewVO.userIdentity.welcomeTitle);
                subTitleTxt.setText(data.actForNewVO.userIdentity.welcomeSubTitle);
                // The pager is filled before the period check so it shows its content at once;
                // only the background may change later.
                setupPager(data, fragment);
                checkNewcomerPeriod();
            } else if (parent != null) {
                parent.setVisibility(View.GONE);
            }
        }

        private void setupPager(HomepageVO data, Fragment fragment) {
            IpChange ipChange = $ipChange;
            if (ipChange != null && ipChange instanceof IpChange) {
                ipChange.ipc$dispatch("setupPager.(Lcom/taobao/movie/android/integration/oscar/uiInfo/HomepageVO;Landroid/support/v4/app/Fragment;)V", new Object[]{this, data, fragment});
                return;
            }
            if (data == null) {
                return;
            }

            // The fragment's FragmentManager is used for the pager adapter, so nothing is done
            // before the fragment reaches CREATED.
            if (!fragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                return;
            }

            // Keeps the order of actForNewShows and drops ids missing from showList. Example: ids
            // [A, C] with shows [A, B] give [A].
            List<ShowMo> list = new ArrayList<>();
            if (data.showModule != null && data.showModule.actForNewShows != null) {
                for (String id : data.showModule.actForNewShows) {
                    ShowMo showNewcomer = isShowNewcomer(id, data.showModule.showList);
                    if (showNewcomer != null) {
                        list.add(showNewcomer);
                    }
                }
            }

            if (pager != null) {
                // The adapter and page listener are set once; later binds only hand new data to
                // the same adapter.
                if (adapter == null) {
                    adapter = new NewcomerPagerAdapter(fragment.getFragmentManager(), list);
                    pager.setAdapter(adapter);
                    pager.addOnPageChangeListener(new NewcomerPageChangeListener(this));
                } else {
                    adapter.updateData(list);
                }
            }
        }

        @Nullable
        private ShowMo isShowNewcomer(String showId, List<ShowMo> list) {
            IpChange ipChange = $ipChange;
            if (ipChange != null && ipChange instanceof IpChange) {
                return (ShowMo) ipChange.ipc$dispatch("isShowNewcomer.(Ljava/lang/String;Ljava/util/List;)Lcom/taobao/movie/android/integration/oscar/model/ShowMo;", new Object[]{this, showId, list});
            }

            ShowMo showNewcomer = null;
            if (list != null) {
                for (ShowMo show : list) {
                    if (TextUtils.equals(showId, show.id)) {
                        showNewcomer = show;
                        break;
                    }
                }
            }

            return showNewcomer;
        }

        /*新人包代码 End*/

        /*环境空气 start*/
        public void setupEnvironmentBanner(boolean isNewcomer, boolean enabled, @Nullable HomepageVO data, String videoType) {
            IpChange ipChange = $ipChange;
            if (ipChange != null && ipChange instanceof IpChange) {
                ipChange.ipc$dispatch("setupEnvironmentBanner.(ZZLcom/taobao/movie/android/integration/oscar/uiInfo/HomepageVO;Ljava/lang/String;)V", new Object[]{this, new Boolean(isNewcomer), new Boolean(enabled), data, videoType});
                return;
            }
            // The environment banner is used only for non-newcomers with the feature on; when the
            // selector finds no banner, any existing helper is kept.
            if (!isNewcomer && enabled) {
                HomepageOptional.ofNullable(data).map(EnvironmentBannerSelector.INSTANCE)
                        .ifPresent(e -> onEnvironmentBannerResult(videoType, e));

            } else {
                // initEnvironment runs before destroy so the helper's views exist while it tears
                // them down; the helper is cleared either way.
                if (homeEnvironmentBannerHelper != null) {
                    initEnvironment();
                    homeEnvironmentBannerHelper.destroy();
                }
                homeEnvironmentBannerHelper = null;
            }
        }

        /**
         * A new helper is built only when the banner's extensions differ from the current one's,
         * so rebinding the same banner keeps the running animation.
         */
        private void onEnvironmentBannerResult(String videoType, BannerMo mo) {

            if (!isSameExtensions(mo)) {
                initEnvironment();
                if (homeEnvironmentBannerHelper != null) {
                    homeEnvironmentBannerHelper.destroy();
                }
                // The helper gets lottieDownloadCallback so it can ask this holder to fetch its
                // animation; the results come back through onLottieComposition and
                // onLottieFailure.
                homeEnvironmentBannerHelper = new HomeEnvironmentBannerHelper(mo, itemView, videoType, this::lottieDownloadCallback);
                // The new helper starts in the video-playing state when the shared video view
                // wants to play.
                homeEnvironmentBannerHelper.setVideoPlaying(VideoPlayManager.getInstance().getVideoView() != null && VideoPlayManager.getInstance().getVideoView().isWannaPlay());
            }

        }

        /**
         * Adapts lottieDownload to the Kotlin function type the helper expects, which must return
         * Unit.
         */
        private Unit lottieDownloadCallback(String path) {
            return lottieDownload(path);
        }

        /*环境空气 end*/
        public void initHomeBanner() {
            IpChange ipChange = $ipChange;
            if (ipChange != null && ipChange instanceof IpChange) {
                ipChange.ipc$dispatch("initHomeBanner.()V", new Object[]{this});
                return;
            }
            // bannerBlock is null only before the first inflate, so the stub is inflated exactly
            // once.
            if (bannerBlock == null) {
                bannerStub.inflate();
                bannerBlock = (FrameLayout) itemView.findViewById(R.id.banner_block);
                ViewGroup.LayoutParams layoutParams = bannerBlock.getLayoutParams();
                // Sizes come from the static screen values, so the block is full-width and 32% as
                // tall.
                layoutParams.height = getBannerHeight();
                layoutParams.width = getBannerWidth();
                bannerBlock.setLayoutParams(layoutParams);
                bannerBg = itemView.findViewById(R.id.tv_banner_bg);

                banner = (BannerView) itemView.findViewById(R.id.bannerview);
                homeBannerAdapter = new HomeBannerAdapter();
                banner.setAdapter(homeBannerAdapter);
                homeBannerAdapter.setBannerView(banner);
                banner.setTransparent(true);
                // The 0.32 ratio matches the static bannerHeight, so the carousel fills the block.
                banner.setRatio(0.32f);
                banner.setIndicatorBottomMargin(ScreenUtil.dp2px(6f));
                // Gives the placeholder background 6 dp rounded corners.
                ShapeBuilder.create().radius(ScreenUtil.dp2pxExact(6f))
                        .color(ResHelper.getColor(com.taobao.movie.android.component.R.color.deliver_not_select))
                        .into(bannerBg);
            }
        }

        public void initEnvironment() {
            IpChange ipChange = $ipChange;
            if (ipChange != null && ipChange instanceof IpChange) {
                ipChange.ipc$dispatch("initEnvironment.()V", new Object[]{this});
                return;
            }
            // A ViewStub cannot be inflated twice, so the inflated holder view's presence is used
            // as the done-before flag.
            if (itemView.findViewById(R.id.view_environment_banner_holder) != null) {
                return;
            }
            environmentStub.inflate();

            // The layout listener is attached only when the banner block has been inflated.
            if (bannerBlock != null) {
                bannerBlock.getViewTreeObserver().addOnGlobalLayoutListener(new EnvironmentGlobalLayoutListener(this));
            }
        }

        public void initNewComer() {
            IpChange ipChange = $ipChange;
            if (ipChange != null && ipChange instanceof IpChange) {
                ipChange.ipc$dispatch("initNewComer.()V", new Object[]{this});
                return;
            }
            // A null parent means the stub has not been inflated; after inflation all newcomer
            // fields are set together.
            if (parent == null) {
                newcomerStub.inflate();
                parent = (ViewGroup) itemView.findViewById(R.id.layout_newcomer);
                bgTop = (ImageView) itemView.findViewById(R.id.img_bg_newcomer_homepage);
                titleTxt = (TextView) itemView.findViewById(R.id.tv_title_newcomer);
                subTitleTxt = (TextView) itemView.findViewById(R.id.tv_subTitle_newcomer);
                pager = (ViewPager) itemView.findViewById(R.id.pager_newcomer);
                pager.setPageMargin(ScreenUtil.dp2px(10f));
                // Default gradient; changeNewcomerStyle may replace it with the seasonal one.
                parent.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0xffff7493, 0xffffffff}));
            }
        }

        /**
         * True when the current helper's Lottie URL appears as a substring of the banner's
         * extensions, with both non-empty.
         */
        private boolean isSameLottie(BannerMo mo) {
            IpChange ipChange = $ipChange;
            if (ipChange != null && ipChange instanceof IpChange) {
                return (boolean) ipChange.ipc$dispatch("isSameLottie.(Lcom/taobao/movie/android/integration/oscar/model/BannerMo;)Z", new Object[]{this, mo});
            }

            return mo != null && homeEnvironmentBannerHelper != null && !TextUtils.isEmpty(mo.extensions) && !TextUtils.isEmpty(homeEnvironmentBannerHelper.getLottieUrl()) && mo.extensions.contains(homeEnvironmentBannerHelper.getLottieUrl());
        }

        /**
         * Exact string match of non-empty extensions; no helper, a null banner or empty strings
         * give false, so onEnvironmentBannerResult builds a new helper.
         */
        private boolean isSameExtensions(BannerMo mo) {
            IpChange ipChange = $ipChange;
            if (ipChange != null && ipChange instanceof IpChange) {
                return (boolean) ipChange.ipc$dispatch("isSameExtensions.(Lcom/taobao/movie/android/integration/oscar/model/BannerMo;)Z", new Object[]{this, mo});
            }

            return mo != null && homeEnvironmentBannerHelper != null && !TextUtils.isEmpty(mo.extensions) && !TextUtils.isEmpty(homeEnvironmentBannerHelper.getExtensions()) && mo.extensions.equals(homeEnvironmentBannerHelper.getExtensions());
        }

        private void onLottieFailure(Throwable throwable) {
            // Results that arrive after the helper was cleared are dropped.
            if (null == homeEnvironmentBannerHelper) {
                return;
            }
            homeEnvironmentBannerHelper.onLottieFailed();
        }

        private void onLottieComposition(LottieComposition composition) {
            if (null == homeEnvironmentBannerHelper) {
                return;
            }
            homeEnvironmentBannerHelper.onLottieLoaded(composition);
        }

        private void clearComposition() {
            IpChange ipChange = $ipChange;
            if (ipChange != null && ipChange instanceof IpChange) {
                ipChange.ipc$dispatch("clearComposition.()V", new Object[]{this});
                return;
            }

            // Detaches the listeners from the previous task so a slow earlier download cannot
            // deliver its result after a newer one starts.
            if (null != compositionTask) {
                compositionTask.removeListener(lottieListener);
                compositionTask.removeFailureListener(listener);
            }

            compositionTask = null;
        }

        private Unit lottieDownload(String path) {
            IpChange ipChange = $ipChange;
            if (ipChange != null && ipChange instanceof IpChange) {
                return (Unit) ipChange.ipc$dispatch("lottieDownload.(Ljava/lang/String;)Lkotlin/r;", new Object[]{this, path});
            }

            // Only one download reports at a time: the old task is detached before the new one is
            // made.
            clearComposition();

            // Listeners are attached to the returned task; results reach the current helper
            // through onLottieComposition or onLottieFailure.
            compositionTask = LottieCompositionFactory.fromUrl(itemView.getContext(), path)
                    .addListener(lottieListener).addFailureListener(listener);
            return Unit.INSTANCE;
        }
    }

    /**
     * Without the hook this callback does nothing.
     */
    @Override
    public void onDrawablesReady(@android.support.annotation.Nullable String text, Drawable... drawables) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("a.(Ljava/lang/String;[Landroid/graphics/drawable/Drawable;)V", new Object[]{this, text, drawables});
        }
    }

    /**
     * Without the hook this callback does nothing.
     */
    @Override
    public void onReady() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("a.()V", new Object[]{this});
        }
    }

    /**
     * Returns "video" if the video URL parses to a non-empty value, else "gif" or "image" from the
     * picture URL's case-insensitive ending, else null. Example: "a/b.GIF" with no video gives
     * "gif".
     */
    private String getBannerMediaType(BannerMo mo) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            return (String) ipChange.ipc$dispatch("a.(Lcom/taobao/movie/android/integration/oscar/model/BannerMo;)Ljava/lang/String;", new Object[]{this, mo});
        }
        String mediaType = null;
        if (mo != null) {
            if (!TextUtils.isEmpty(VideoUrlUtil.parseUrl(mo.videoUrl))) {
                mediaType = "video";
            } else {
                String image = mo.getPicUrl();
                if (!TextUtils.isEmpty(image)) {
                    mediaType = image.toLowerCase().endsWith("gif") ? "gif" : "image";
                }
            }
        }

        return mediaType;
    }

    /**
     * Shows the home video ad at most once per advertisement version, and only on the first bind
     * after HomePageListFragment.firstEnterPage is set.
     */
    private void loadHomeVideo(@Nullable HomepageVO vo) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("a.(Lcom/taobao/movie/android/integration/oscar/uiInfo/HomepageVO;)V", new Object[]{this, vo});
            return;
        }
        if (HomePageListFragment.firstEnterPage && vo != null) {
            // Only the first HOME_VIDEO entry is used, and only if it has both an id and
            // extensions.
            List<BannerMo> list = AdvertiseListHelper.filterAdvertises(vo.advertiseList, CommonConstants.AdvertiseType.NORMAL.code, new CommonConstants.AdvertiseCode[]{CommonConstants.AdvertiseCode.HOME_VIDEO});
            if (!CommonUtils.isEmpty(list) && !TextUtils.isEmpty(list.get(0).extensions) && !TextUtils.isEmpty(list.get(0).id)) {
                BannerMo mo = list.get(0);
                HomeBannerVideoModel advertiseModel = JSON.parseObject(mo.extensions, HomeBannerVideoModel.class);

                // The cache key is built from the Base64 of the ad id.
                String id = CacheUtil.buildKey(Base64.encodeToString(mo.id.getBytes(), Base64.DEFAULT));

                Object object = CacheUtil.readObject(id, -1);
                // Counts as already seen only when the cached BannerMo has the same id and the
                // same gmtModified, so a changed modification time shows the video again.
                boolean sameVideoModel = object instanceof BannerMo && ((BannerMo) object).id.equals(mo.id) && ((BannerMo) object).gmtModified.equals(mo.gmtModified);

                if (object == null || !sameVideoModel) {
                    // The video view is created once per item and only when a holder exists; it is
                    // placed in bannerBlock, which ensureBannerInit creates.
                    if (bannerVideoView == null && viewHolder != null) {
                        ensureBannerInit();
                        bannerVideoView = new HomeBannerVideoView(((ViewHolder) viewHolder).itemView.getContext());
                        bannerVideoView.bindData(list.get(0), advertiseModel, fragment);
                        ((ViewHolder) viewHolder).bannerBlock.getLayoutParams().height = -2;
                        ((ViewHolder) viewHolder).bannerBlock.removeView(bannerVideoView);
                        ((ViewHolder) viewHolder).bannerBlock.addView(bannerVideoView);
                    }
                    // Registers the video globally and caches the ad, so the next first entry with
                    // the same version skips the video.
                    if (bannerVideoView != null) {
                        VideoPlayManager.getInstance().setVideoView(bannerVideoView);
                        VideoPlayManager.getInstance().setFragment(fragment);
                        CacheUtil.saveObject(mo, CacheUtil.buildKey(Base64.encodeToString(mo.id.getBytes(), Base64.DEFAULT)));
                    }
                    // Hides the carousel and stops auto-play while the video is due to play.
                    onBannerVisibilityChanged(false);
                }
            }
            // Cleared whatever happened above, so later binds take the else branch.
            HomePageListFragment.firstEnterPage = false;
        } else if (VideoPlayManager.getInstance().getVideoView() != null) {
            onBannerVisibilityChanged(false);
        }
    }

    public boolean isNewUserWithoutTickets() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            return (boolean) ipChange.ipc$dispatch("c.()Z", new Object[]{this});
        }
        // Missing data, identity or ticket flag all count as not new, so the newcomer layout needs
        // an explicit false from the server.
        if (data == null) {
            return false;
        }

        if (((HomepageVO) data).actForNewVO == null || ((HomepageVO) data).actForNewVO.userIdentity == null || ((HomepageVO) data).actForNewVO.userIdentity.haveTppTickets == null) {
            return false;
        }

        return !((HomepageVO) data).actForNewVO.userIdentity.haveTppTickets;
    }

    public boolean hasActForNewShows() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            return (boolean) ipChange.ipc$dispatch("d.()Z", new Object[]{this});
        }
        // True only when the package-draw info and a non-empty actForNewShows list are both
        // present.
        if (data == null) {
            return false;
        }

        if (((HomepageVO) data).actForNewVO == null || ((HomepageVO) data).actForNewVO.packageDrawsVO == null || ((HomepageVO) data).showModule == null || CommonUtils.isEmpty(((HomepageVO) data).showModule.actForNewShows)) {
            return false;
        }

        return true;
    }

    private boolean isEnvironmentBannerEnabled(@Nullable HomepageVO vo) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            return (boolean) ipChange.ipc$dispatch("b.(Lcom/taobao/movie/android/integration/oscar/uiInfo/HomepageVO;)Z", new Object[]{this, vo});
        }

        // True exactly when mapping the data through EnvironmentBannerCheck yields a present
        // value; null data gives false.
        return HomepageOptional.ofNullable(vo).map(EnvironmentBannerCheck.INSTANCE).isPresent();
    }

    public RecyclerView.OnScrollListener getScrollListener() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            return (RecyclerView.OnScrollListener) ipChange.ipc$dispatch("e.()Landroid/support/v7/widget/RecyclerView$OnScrollListener;", new Object[]{this});
        }

        return scrollListener;
    }

    public void setVisibilityCondition(BooleanChecker condition) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("a.(Lccl;)V", new Object[]{this, condition});
            return;
        }

        this.visibilityCondition = condition;
    }

    @Override
    public void onChildViewAttachedToWindow(@android.support.annotation.NonNull View view) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("onChildViewAttachedToWindow.(Landroid/view/View;)V", new Object[]{this, view});
            return;
        }

        // The environment helper gets every attach event first, whatever the lifecycle
        // registration below does.
        if (getRecycleViewHolder() != null && ((ViewHolder) getRecycleViewHolder()).homeEnvironmentBannerHelper != null) {
            ((ViewHolder) getRecycleViewHolder()).homeEnvironmentBannerHelper.onChildViewAttachedToWindow(view);
        }

        // Removing before adding keeps one registration per item. A new observer is brought up to
        // the lifecycle's current state, so a resumed fragment triggers onPageResume at once;
        // errors such as a null fragment are logged and ignored.
        try {
            fragment.getLifecycle().removeObserver(this);
            fragment.getLifecycle().addObserver(this);
        } catch (Exception e) {
            ExceptionLogger.log(e);
        }

        // Auto-play is scheduled on attach only while the first carousel page is selected.
        if (selectedIndex == 0) {
            scheduleAutoPlay();
        }

    }

    @Override
    public void onChildViewDetachedFromWindow(@android.support.annotation.NonNull View view) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("onChildViewDetachedFromWindow.(Landroid/view/View;)V", new Object[]{this, view});
        } else {
            // Once detached, the item no longer reacts to ON_RESUME or ON_PAUSE.
            fragment.getLifecycle().removeObserver(this);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onPageResume() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("onPageResume.()V", new Object[]{this});
            return;
        }

        // Duplicate ON_RESUME events, such as the one replayed when re-registering, do not
        // reschedule auto-play.
        if (isResumed) {
            return;
        }
        isResumed = true;
        scheduleAutoPlay();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPagePause() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("onPagePause.()V", new Object[]{this});
            return;
        }
        // Stops at once and clears isResumed, so pending delayed starts do nothing until the next
        // resume.
        isResumed = false;
        stopAutoPlay();
    }

    private void tryStartAutoPlay() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("l.()V", new Object[]{this});
            return;
        }

        // An exception from the checker counts as not visible.
        boolean visible = false;
        try {
            visible = visibilityCondition != null && visibilityCondition.getAsBoolean();
        } catch (Exception e) {
            ExceptionLogger.log(e);
        }

        if (visible && isPageVisible && isTabSelected && isResumed) {
            // While the home video wants to play, neither the environment banner nor the carousel
            // starts.
            if (bannerVideoView != null && bannerVideoView.isWannaPlay()) {
                return;
            }
            // The environment banner starts even when the carousel is not inflated; only the
            // carousel start needs the checks below.
            if (getRecycleViewHolder() != null && ((ViewHolder) getRecycleViewHolder()).homeEnvironmentBannerHelper != null) {
                ((ViewHolder) getRecycleViewHolder()).homeEnvironmentBannerHelper.startPlay();
            }

            if (getRecycleViewHolder() == null || ((ViewHolder) getRecycleViewHolder()).banner == null || ((ViewHolder) getRecycleViewHolder()).banner.viewPager == null) {
                return;
            }

            ((ViewHolder) getRecycleViewHolder()).banner.viewPager.start();
        }
    }

    private void stopAutoPlay() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("m.()V", new Object[]{this});
            return;
        }

        // Stopping ignores the flags, so any single false condition halts both banners.
        if (getRecycleViewHolder() != null && ((ViewHolder) getRecycleViewHolder()).homeEnvironmentBannerHelper != null) {
            ((ViewHolder) getRecycleViewHolder()).homeEnvironmentBannerHelper.stopPlay();
        }

        if (getRecycleViewHolder() == null || ((ViewHolder) getRecycleViewHolder()).banner == null || ((ViewHolder) getRecycleViewHolder()).banner.viewPager == null) {
            return;
        }

        ((ViewHolder) getRecycleViewHolder()).banner.viewPager.stop();
    }

    // Accessors used by the listener classes of this item.
    public static int setSelectedIndex(HomeTopItem item, int index) {
        // Returns the value just assigned, so callers can chain it.
        return item.selectedIndex = index;
    }

    public static Object getItemData(HomeTopItem item) {
        return item.data;
    }

    public static String mediaTypeOf(HomeTopItem item, BannerMo mo) {
        return item.getBannerMediaType(mo);
    }

    public static Object getHomepageData(HomeTopItem item) {
        return item.data;
    }

    public static List getBannerList(HomeTopItem item) {
        return item.bannerList;
    }

    /**
     * Returns the same holder as getTopViewHolder.
     */
    public static CustomRecyclerViewHolder getItemViewHolder(HomeTopItem item) {
        return item.viewHolder;
    }

    public static CustomRecyclerViewHolder getTopViewHolder(HomeTopItem item) {
        return item.viewHolder;
    }

    /**
     * Static value from the last constructor call; it is 0 if no item has been built yet.
     */
    public static int getBannerHeight() {
        return bannerHeight;
    }

    public static int getBannerWidth() {
        return screenWidth;
    }

    /**
     * Debounced start: each call cancels the pending message and posts a new one. Example: calls
     * at 0 ms and 500 ms run tryStartAutoPlay once, at 1310 ms.
     */
    public void scheduleAutoPlay() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("f.()V", new Object[]{this});
            return;
        }
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, 810);
    }

    @Override
    public void setFragmentVisible(boolean isVisible) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("a.(Z)V", new Object[]{this, new Boolean(isVisible)});
            return;
        }

        this.isPageVisible = isVisible;
        // Becoming visible tries to start at once without the 810 ms delay; the other flags still
        // apply.
        if (isVisible) {
            tryStartAutoPlay();
        } else {
            stopAutoPlay();
        }
    }

    @Override
    public void setTabSelected(boolean isSelected) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("b.(Z)V", new Object[]{this, new Boolean(isSelected)});
            return;
        }

        this.isTabSelected = isSelected;
        // Selecting the tab also tries to start at once, and deselecting stops both banners.
        if (isSelected) {
            tryStartAutoPlay();
        } else {
            stopAutoPlay();
        }
    }

    @Override
    public void onScrollStateChanged(int newState) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("a.(I)V", new Object[]{this, new Integer(newState)});
            return;
        }

        // Idle schedules a delayed start; state 5 only notifies the environment helper and leaves
        // playback as it is; every other state stops both banners.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            scheduleAutoPlay();
        } else if (newState == 5) {
            if (getRecycleViewHolder() != null && ((ViewHolder) getRecycleViewHolder()).homeEnvironmentBannerHelper != null) {
                ((ViewHolder) getRecycleViewHolder()).homeEnvironmentBannerHelper.onSpecialScrollState();
            }
        } else {
            stopAutoPlay();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            return (boolean) ipChange.ipc$dispatch("handleMessage.(Landroid/os/Message;)Z", new Object[]{this, msg});
        }

        // Message code 1 is the only one handled; any other is ignored.
        switch (msg.what) {
            case 1:
                tryStartAutoPlay();
                break;
        }
        // Returns false in every case.
        return false;
    }

    @Override
    public void onBannerNeedNotify() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("onBannerNeedNotify.()V", new Object[]{this});
            return;
        }

        // The rebuild runs only when the current banner is really a child of bannerBlock, so a
        // banner that is not attached is never replaced.
        if (getViewHolder() != null && ((ViewHolder) getViewHolder()).banner != null
                && ((ViewHolder) getViewHolder()).bannerBlock != null && ((ViewHolder) getViewHolder()).banner.getLayoutParams() != null &&
                indexOfChild(((ViewHolder) getViewHolder()).banner, ((ViewHolder) getViewHolder()).bannerBlock) >= 0) {
            // The old layout params are reused so the new BannerView takes the same place and
            // size.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ((ViewHolder) getViewHolder()).banner.getLayoutParams();
            ((ViewHolder) getViewHolder()).bannerBlock.removeView(((ViewHolder) getViewHolder()).banner);
            ((ViewHolder) getViewHolder()).banner = new BannerView(((ViewHolder) getViewHolder()).bannerBlock.getContext());
            ((ViewHolder) getViewHolder()).bannerBlock.addView(((ViewHolder) getViewHolder()).banner, params);
            ((ViewHolder) getViewHolder()).homeBannerAdapter = new HomeBannerAdapter();
            ((ViewHolder) getViewHolder()).homeBannerAdapter.setBannerView(((ViewHolder) getViewHolder()).banner);
            ((ViewHolder) getViewHolder()).banner.setAdapter(((ViewHolder) getViewHolder()).homeBannerAdapter);
            ((ViewHolder) getViewHolder()).banner.setTransparent(true);
            ((ViewHolder) getViewHolder()).banner.setIndicatorBottomMargin(ScreenUtil.dp2px(6f));
        }
        // refreshItem is posted rather than called, so the rebind runs after the current callback
        // finishes, with the new banner in place.
        if (getViewHolder() != null) {
            ((ViewHolder) getViewHolder()).itemView.post(() -> refreshItemSafely());
        }
    }

    private void refreshItemSafely() {
        refreshItem();
    }

    /**
     * Compares by identity and returns the child's index, or -1 when either view is null, the
     * parent is empty or the view is not a direct child.
     */
    private int indexOfChild(View view, ViewGroup parent) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            return ((Number) ipChange.ipc$dispatch("a.(Landroid/view/View;Landroid/view/ViewGroup;)I", new Object[]{this, view, parent})).intValue();
        }

        if (null == view || null == parent || parent.getChildCount() <= 0) {
            return -1;
        }

        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View childAt = parent.getChildAt(i);
            if (childAt == view) {
                return i;
            }
        }

        return -1;
    }

    public boolean isViewInRange(RecyclerView recyclerView) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            return (boolean) ipChange.ipc$dispatch("a.(Landroid/support/v7/widget/RecyclerView;)Z", new Object[]{this, recyclerView});
        }
        // An unbound item or a missing RecyclerView counts as out of range.
        if (getRecycleViewHolder() == null || recyclerView == null) {
            return false;
        }
        int firstItem = VisiblePositionUtil.findFirstVisiblePosition(recyclerView);
        int lastItem = VisiblePositionUtil.findLastVisiblePosition(recyclerView);

        // The range check is inclusive. Example: first 0, last 3 and position 2 give true; an
        // unbound holder's negative position gives false once first is 0 or more.
        int index = getRecycleViewHolder().getAdapterPosition();
        return index >= firstItem && index <= lastItem;
    }

}
