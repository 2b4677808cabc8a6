/*
 * Shows one category tab of a show feed: a banner header above a two-column staggered list, loaded
 * page by page from a network query, with follow and unfollow buttons on the items. Loading is
 * lazy: pageRequest runs once the view exists and the tab is visible, and it either starts a full
 * load behind a loading panel or, when the list is already shown, refreshes only if the user's
 * region name changed. Every request reuses one mutable QueryHomeTabDmRequest whose coordinates,
 * city code and page are written by location callbacks, refresh and loadMore. The static handle
 * methods route results to onRequestSuccess or onRequestFailure, which treat a first page and an
 * appended page differently. Follow buttons post messages on a bus keyed by the list's
 * BaseContext, and each message starts a follow or unfollow request that updates the button's icon
 * and tag.
 */
package com.taobao.movie.damai;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.ixtanix.message.DMMessage;
import cn.ixtanix.message.bus.DMMessageBus;
import cn.ixtanix.message.observer.Action;
import cn.ixtanix.tetris.core.BaseContext;
import cn.ixtanix.tetris.core.BaseLayer;
import cn.ixtanix.tetris.core.BaseSection;
import cn.ixtanix.tetris.core.adapter.VerticalAdapter;
import cn.ixtanix.tetris.core.holder.BaseViewHolder;
import cn.ixtanix.tetris.core.holder.VerticalVHFactory;
import cn.ixtanix.tetris.core.msg.Message;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.pictures.dolores.Dolores;
import com.alibaba.pictures.dolores.response.DoloresResponse;
import com.alibaba.pictures.piclocation.LocationInfoPic;
import com.alibaba.pictures.piclocation.LocationInterface;
import com.alibaba.pictures.piclocation.LocationPicFactory;
import com.alibaba.pictures.piclocation.impl.AmapLocateImpl;
import com.alibaba.pictures.piclocation.listener.LocateGpsPicListener;
import com.alibaba.pictures.ut.SPM_Page;
import com.amap.api.location.AMapLocation;
import com.taobao.movie.android.arch.ViewModelUtil;
import com.taobao.movie.android.common.Region.RegionExtServiceImpl;
import com.taobao.movie.android.commonui.component.BaseFragment;
import com.taobao.movie.android.commonui.component.lcee.RefreshView;
import com.taobao.movie.android.commonui.component.lcee.ScrollableView;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade;
import com.taobao.movie.android.utils.FastJsonTools;
import com.taobao.movie.appinfo.util.LogUtil;
import com.taobao.movie.damai.hrecycleview.RootRecyclerView;
import com.taobao.movie.damai.mtop.QueryHomeTabDmFollow;
import com.taobao.movie.damai.mtop.QueryHomeTabDmFollowResponse;
import com.taobao.movie.damai.mtop.QueryHomeTabDmRequest;
import com.taobao.movie.damai.tetris.component.tpp.bean.BaseCardVo;
import com.taobao.movie.damai.tetris.component.tpp.bean.CardVO;
import com.taobao.movie.damai.tetris.component.tpp.bean.HomeTabObj;
import com.taobao.movie.damai.tetris.component.tpp.mvp.SpacesItemDecoration;
import com.taobao.movie.damai.util.DataTransfer;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppbarClickListener;
import unnamed.ArtistesSuccessCallback;
import unnamed.BroadcastRegistrar;
import unnamed.CityInfoHolder;
import unnamed.RequestCallback;

@SPM_Page(pageName = "Page_HomeTabDM", pageSpm = "")
public class DamaiTabFragment extends BaseFragment implements RefreshView, ScrollableView {

    /**
     * Shared by every page load and refresh, so each request sends whatever coordinates, cityCode
     * and page the object holds when it is created.
     */
    QueryHomeTabDmRequest param = new QueryHomeTabDmRequest();

    /**
     * Cached header built by initBanner; it is kept while attached and set to null once removed,
     * so onQueryResponse rebuilds it on the next first-page result.
     */
    View banner;

    VerticalAdapter adapter;

    /**
     * Created together with the grid; its key names the message-bus channel that onMsg listens on
     * and onDestroy posts to.
     */
    BaseContext context;

    /**
     * Whether another page may be fetched; set from each response's page count and checked by
     * loadMore().
     */
    boolean loadMore = true;

    View loadingParent;

    LoadingHolder loadingView;

    RootRecyclerView recyclerView;

    ViewGroup root;

    public static final String TAG = "DamaiTabFragment";

    int tabPos = 0;

    String tabName;

    /**
     * Region name sent in tracking data; pageRequest compares it with the current region to decide
     * whether to refresh.
     */
    String city;

    /**
     * True only between onCreateView and onDestroyView, so setUserVisibleHint cannot start a
     * request before the root view exists.
     */
    boolean isPrepared = false;

    /**
     * Receives 0 when a next page starts loading and 100 when a first page is handled or an error
     * is shown.
     */
    OnPageLoadListener onPageLoadListener;

    RegionExtServiceImpl regionExtService;

    public interface OnPageLoadListener {
        void onPageProgress(int progress);
    }

    public void setOnPageLoadListener(OnPageLoadListener onPageLoadListener) {
        this.onPageLoadListener = onPageLoadListener;
    }

    /**
     * Starts an asynchronous locate and lets the listener write straight into param; nothing here
     * waits for it, so code that reads param right after sees the coordinates stored before this
     * locate reports.
     */
    private void getLocation() {
        LocationInterface locationInterface = LocationPicFactory.INSTANCE.getLocator();
        LocateGpsPicListener listener = new LocateGpsPicListener() {
            @Override
            public void onLocationSuccess(LocationInfoPic locationInfoPic) {
                param.userlon = locationInfoPic.longitude;
                param.userlat = locationInfoPic.latitude;
            }

            @Override
            public void onFailed(int errorCode, @Nullable String errMsg) {
                // A failed locate zeroes both coordinates, which makes isNearby false in
                // pageRequest.
                param.userlon = 0;
                param.userlat = 0;
            }
        };
        ((AmapLocateImpl) locationInterface).startLocation(listener, 1200);
    }

    /**
     * Configures and returns a new fragment rather than this one. A non-numeric cityCode is logged
     * and leaves request.cityCode unset, and coordinates are seeded from the last known fix so the
     * first request can carry them before the fresh locate started at the end reports back.
     */
    public DamaiTabFragment getInstance(String categoryId, String cityCode, String name) {
        DamaiTabFragment f = new DamaiTabFragment();
        QueryHomeTabDmRequest request = new QueryHomeTabDmRequest();
        f.param = request;
        request.categoryId = categoryId;
        try {
            request.cityCode = Integer.parseInt(cityCode);
        } catch (NumberFormatException e) {
            LogUtil.e(TAG, e.getMessage());
        }
        f.tabName = name;
        // 初始化用户的经纬度
        LocationInterface locationInterface = LocationPicFactory.INSTANCE.getLocator();
        AMapLocation aMapLocation = ((AmapLocateImpl) locationInterface).getLastKnownLocation();
        if (aMapLocation != null) {
            f.param.userlat = aMapLocation.getLatitude();
            f.param.userlon = aMapLocation.getLongitude();
        }
        // The service is stored on this instance, while the region name it yields goes to f.city.
        regionExtService = new RegionExtServiceImpl();
        if (regionExtService.getUserRegion() != null) {
            f.city = regionExtService.getUserRegion().regionName;
        }
        f.getLocation();
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        setUTPageEnable(true);
        super.onCreateView(inflater, container, savedInstanceState);
        root = (ViewGroup) inflater.inflate(R.layout.tpp_fragment, container, false);
        ProxyImpl4Tpp.init();
        // Unregistered in onDestroy; login results delivered through it refresh the tab.
        BroadcastRegistrar.register("ACTION_LOGIN", LocalBroadcastManager.getInstance(getActivity()), loginReceiver);
        // Set before the visibility check so a tab that is already visible loads now, and one
        // shown later loads through setUserVisibleHint.
        isPrepared = true;
        // 懒加载
        if (getUserVisibleHint()) {
            pageRequest();
        }
        return root;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 懒加载
        if (isPrepared && isVisibleToUser) {
            pageRequest();
        }
    }

    /**
     * Renders the banner card through the tetris adapter as one layer holding one section, then
     * inflates every item eagerly into a plain LinearLayout, so the header is a static view and
     * not recycled. Returns null when the card or its project list is missing.
     */
    private View initBanner(CardVO cardVO) {
        if (cardVO == null || cardVO.getProjects() == null) {
            return null;
        }
        List<BaseLayer> layers = new ArrayList<>();
        BaseLayer baseLayer = new BaseLayer();
        List<BaseSection> sections = new ArrayList<>();
        BaseSection section = new BaseSection();
        section.setComponentId("dm_banner_tpphome_top");
        // The card is serialized with fastjson and parsed back, because the section item has to be
        // a JSONObject.
        section.setItem(FastJsonTools.parseJsonObject(FastJsonTools.safeToJsonString(cardVO)));
        // 把Tab的名字塞入到TrackInfo中
        JSONObject jsonObject = new JSONObject();
        // The tab name, city and origin put here become the section's tracking data.
        jsonObject.put("titlelabel", tabName);
        jsonObject.put("city", city);
        jsonObject.put("tppOrigin", "tpp_app");
        section.setTrackInfoBeta(jsonObject);
        sections.add(section);
        baseLayer.setSections(sections);
        layers.add(baseLayer);
        ViewGroup root = this.root;
        FragmentActivity context = getActivity();
        BaseContext baseContext = new BaseContext();
        baseContext.setActivity(context);
        VerticalAdapter adapter1 = new VerticalAdapter(baseContext, new VerticalVHFactory());
        adapter1.setData(layers);
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(cn.ixtanix.tetris.R.layout.tetris_core_linear_proxy, root, false);
        // Each adapter position is created, bound and added in order; for this single section the
        // count depends on how VerticalAdapter expands it.
        for (int i = 0, len = adapter1.getItemCount(); i < len; i++) {
            final BaseViewHolder holder = adapter1.createHolder(linearLayout, adapter1.getItemViewType(i));
            adapter1.onBindViewHolder(holder, i);
            linearLayout.addView(holder.itemView);
        }
        return linearLayout;
    }

    /**
     * Nothing happens for an empty or null card list, so an empty page leaves the current grid
     * untouched. The first call, or the first after onDestroyView cleared recyclerView, builds the
     * list, load-more hook, layout and adapter; later calls only swap the banner and replace the
     * data.
     */
    private void intGrid(List<BaseCardVo> cardVOList, CardVO bannerCard) {
        if (cardVOList == null || cardVOList.size() == 0) {
            return;
        }
        if (recyclerView == null) {
            recyclerView = root.findViewById(R.id.tpp_hometab_show_recyclerview);
            // Only a detached banner is added as a header, so one that is still attached is not
            // added a second time.
            if (null != banner && banner.getParent() == null) {
                recyclerView.addHeaderView(banner);
            }
            recyclerView.setLoadMoreEnabled(true);
            recyclerView.setOnLoadMoreListener(new RootRecyclerView.OnLoadMoreListener() {
                @Override
                public void onLoadMore(View loadMoreFooter) {
                    loadMore();
                }
            });
            // Two vertical columns, with a SpacesItemDecoration built with 10 between items.
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addItemDecoration(new SpacesItemDecoration(10));
            context = new BaseContext();
            context.setActivity(getActivity());
            // The follow-button subscription is keyed by this new context, so it exists only once
            // the grid has been built.
            onMsg(context);
            adapter = new VerticalAdapter(context, new VerticalVHFactory());
            List<BaseLayer> layers = new DataTransfer(cardVOList).toLayers(tabName, city);
            adapter.setData(layers);
            recyclerView.setAdapter(adapter);
        } else {
            // A cached, detached banner is reattached; otherwise the current one is removed from
            // the header container and rebuilt from bannerCard, and it stays absent when
            // initBanner returns null.
            if (null != banner && banner.getParent() == null) {
                recyclerView.addHeaderView(banner);
            } else {
                recyclerView.getHeaderContainer().removeView(banner);
                banner = null;
                banner = initBanner(bannerCard);
                if (null != banner) {
                    recyclerView.addHeaderView(banner);
                }
            }
            List<BaseLayer> layers = new DataTransfer(cardVOList).toLayers(tabName, city);
            adapter.setData(layers);
        }
    }

    /**
     * 列表内关注按钮的消息回调
     */
    private void onMsg(BaseContext context) {
        new DMMessage().register(context.getKey(), new Action() {
            @Override
            public void call(Object msg) {
                Message message = (Message) msg;
                // Only messages that carry an ImageView and a projectId start a request;
                // message.what selects follow or unfollow and index feeds the tracking spm.
                if (null != message.value && message.value instanceof ImageView && null != message.args && null != message.args.getString("projectId")) {
                    String projectId = message.args.getString("projectId");
                    int index = message.args.getInt("index");
                    startFollow(DamaiTabFragment.this, message.what, projectId, (View) message.value, index);
                }
            }
        });
    }

    static void startFollow(DamaiTabFragment obj, int type, String projectId, View view, int index) {
        obj.requestFollow(type, projectId, view, index);
    }

    private void requestFollow(int type, String projectId, View view, int index) {
        QueryHomeTabDmFollow dmFollow = new QueryHomeTabDmFollow();
        dmFollow.projectId = projectId;
        // 20011 selects the follow API; every other value unfollows.
        if (type == 20011) {
            dmFollow.API_NAME = QueryHomeTabDmFollow.API_NAME_FOLLOW;
        } else {
            dmFollow.API_NAME = QueryHomeTabDmFollow.API_NAME_DISFOLLOW;
        }
        Dolores<QueryHomeTabDmFollowResponse> dolores = Dolores.create(dmFollow);
        dolores.setViewModel(ViewModelUtil.getBaseViewModel(this));
        dolores.requestAsync().doOnSuccess(response -> {
            // The tag written below becomes 20012 only after a successful follow; an unfollow, a
            // failed request or a missing activity leaves 20011. For example, a successful follow
            // with type 20011 tags the view 20012 and shows the toast.
            int type1 = 20011;
            if (response != null && response.success && view != null && getActivity() != null) {
                if (type == 20011) {
                    ((ImageView) view).setImageDrawable(getActivity().getResources().getDrawable(R.drawable.tpp_hometab_show_like));
                    type1 = 20012;
                    Toast.makeText(getActivity(), "已添加到想看的演出列表", Toast.LENGTH_SHORT).show();
                } else {
                    ((ImageView) view).setImageDrawable(getActivity().getResources().getDrawable(R.drawable.tpp_hometab_show_dislike));
                }
                // The spm ends with the item index, for example follow_3 for index 3, and
                // titlelabel is 1 for follow and 0 for unfollow.
                UTFacade.setSpm(view, "feed_list.follow_" + index);
                UTFacade.trackControlDefault(
                        "feed_list",
                        "tppOrigin", "tpp_app",
                        "city", city,
                        "titlelabel", type == 20011 ? "1" : "0",
                        "spm", UTFacade.getSpm(view)
                );
            }

            // Runs on every success callback, even when the response was not successful, so the
            // button is clickable again.
            if (view != null) {
                view.setClickable(true);
                view.setTag(type1);
            }
        }).doOnFail(new ArtistesSuccessCallback(view));
    }

    /**
     * When the list is already built and visible, this only refreshes if the region name is
     * non-empty and differs from the cached city. Otherwise it sets up the loading panel, asks for
     * a fresh location, binds the sort bar and requests page one with the loading view shown.
     */
    private void pageRequest() {
        // 判断是否定位城市是否改变
        if (regionExtService == null) {
            regionExtService = new RegionExtServiceImpl();
        }
        if (regionExtService != null && regionExtService.getUserRegion() != null) {
            // The region name is taken from CityInfoHolder, while the null check above goes
            // through regionExtService.
            String city = CityInfoHolder.getRegion().regionName;
            if (recyclerView != null && adapter != null && recyclerView.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(city) || city.equals(this.city)) {
                    return;
                }
                this.city = city;
                refresh(true);
                return;
            }
        }

        // loadingParent is first assigned here, so showLoading, showError and hideLoading do
        // nothing before the first pageRequest.
        loadingParent = root.findViewById(R.id.tpp_hometab_loading_view_layout);
        loadingView = new LoadingHolder(loadingParent);
        // 点击按钮重新刷新
        if (null != loadingView.actionButton) {
            // The panel's action button is wired to a listener built from this fragment.
            loadingView.actionButton.setOnClickListener(new AppbarClickListener(this));
        }
        getLocation();
        // True only when both stored coordinates are positive; zeros from a failed locate make it
        // false.
        boolean isNearby = param.userlon > 0 && param.userlat > 0;
        SortTabView sortTabView = new SortTabView(this);
        sortTabView.bind(tabName, city, isNearby);
        request(false, true);
    }

    /**
     * Static entry points that forward to the private handlers below.
     */
    public static void handlePageRequestClick(DamaiTabFragment obj, View v) {
        obj.onPageRequestClick(v);
    }

    private void onPageRequestClick(View view) {
        refresh(true);
    }

    public static void handleRequestFailure(DamaiTabFragment obj, boolean r1, DoloresResponse response) {
        obj.onRequestFailure(r1, response);
    }

    public static void handleFollowComplete(View obj, DoloresResponse response) {
        onFollowComplete(obj, response);
    }

    private static void onFollowComplete(View view, DoloresResponse response) {
        if (null != view) {
            view.setClickable(true);
        }
    }

    /**
     * A null response returns without hiding the loading panel. A failed next page rolls the page
     * number back; a failed first page shows the error panel with the response's message.
     */
    private void onRequestFailure(boolean isLoadMore, DoloresResponse response) {
        if (response == null) {
            return;
        }
        hideLoading();
        if (isLoadMore) {
            onResultFail(response.getErrorMsg());
            return;
        }

        showError(response.getErrorMsg());
    }

    public static void handleRequestSuccess(DamaiTabFragment obj, boolean r1, HomeTabObj response) {
        obj.onRequestSuccess(r1, response);
    }

    /**
     * Dispatches on isLoadMore before hiding the loading panel; a null response leaves the panel
     * as it is.
     */
    private void onRequestSuccess(boolean isLoadMore, HomeTabObj response) {
        if (response == null) {
            return;
        }
        if (isLoadMore) {
            onLoadMoreSuccess(response);
        } else {
            onQueryResponse(response);
        }
        hideLoading();
    }

    /**
     * Reports progress 100 first, then shows an error when there are no cards, so the bar
     * completes either way.
     */
    private void onQueryResponse(HomeTabObj result) {
        if (null != onPageLoadListener) {
            onPageLoadListener.onPageProgress(100);
        }
        if (null == result || result.getFeedCrossCards() == null || result.getFeedCrossCards().size() == 0) {
            showError("请使用其他筛选条件试试");
            return;
        }

        // Runs only after the empty check, so an empty result keeps the old data behind the error
        // panel.
        clearData();
        // 做一个banner的缓存
        if (null == banner || banner.getParent() == null) {
            banner = initBanner(result.getCardVO());
        }
        intGrid(result.getFeedCrossCards(), result.getCardVO());
        // Another page is allowed only when the response reports more than one page, for example
        // false for 1 page and true for 3.
        loadMore = result.getPage().getPages() > 1;

    }

    /**
     * Clears the adapter only when both the list and the banner exist; otherwise the data stays.
     */
    public void clearData() {
        if (null != recyclerView && null != banner) {
            adapter.setData(new ArrayList<>());
        }
    }

    /**
     * Applies a page fetched by loadMore, which has already incremented param.page. A null or
     * empty result steps the page back unless it is 1. Otherwise the page comes from the response
     * and more pages are allowed while it differs from the total: with 3 pages, page 2 keeps
     * loadMore true and page 3 turns it false.
     */
    private void onLoadMoreSuccess(HomeTabObj result) {
        if (null == result) {
            if (param.page != 1) {
                param.page--;
            }
            return;
        }
        if (result.getFeedCrossCards() == null || result.getFeedCrossCards().size() == 0) {
            if (param.page != 1) {
                param.page--;
            }
            return;
        }
        param.page = result.getPage().getPage();
        loadMore = result.getPage().getPages() != param.page;
        List<BaseLayer> layers = new DataTransfer(result.getFeedCrossCards()).toLayers(tabName, city);
        adapter.appendLayers(layers);
    }

    /**
     * Undoes the increment made by loadMore; page 1 is never decremented.
     */
    private void onResultFail(String msg) {
        if (param.page != 1) {
            param.page--;
        }
    }

    /**
     * The loading view is shown only for first-page requests that ask for progress. The same
     * callback class is passed with 0 to doOnSuccess and with 1 to doOnFail, together with the
     * isLoadMore flag.
     */
    public void request(boolean loadmore, boolean progress) {
        QueryHomeTabDmRequest query = param;
        boolean isLoadMore = loadmore;
        boolean showLoadingView = progress;
        if (!isLoadMore && showLoadingView) {
            showLoading();
        }
        Dolores dolores = Dolores.create(query);
        dolores.setViewModel(ViewModelUtil.getBaseViewModel(this));
        dolores.requestAsync().doOnSuccess(new RequestCallback(this, isLoadMore, 0)).doOnFail(new RequestCallback(this, isLoadMore, 1));
    }

    @Override
    public void setRefreshData(Object data) {

    }

    /**
     * Only a manual pull refreshes, and it does so without the loading panel.
     */
    @Override
    public void onViewRefresh(boolean isManual) {
        if (isManual) {
            refresh(false);
        }
    }

    @Override
    public void scrollToTop() {
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    /**
     * Reloads page one for the current region. A missing or non-numeric cityCode is logged and
     * keeps the old code, while city may already have been updated.
     */
    public void refresh(boolean needProgress) {
        // 判断是否定位城市是否改变
        RegionExtServiceImpl regionExtService = new RegionExtServiceImpl();
        if (regionExtService.getUserRegion() != null) {
            try {
                city = regionExtService.getUserRegion().regionName;
                param.cityCode = Integer.parseInt(regionExtService.getUserRegion().cityCode);
            } catch (Exception e) {
                LogUtil.e(TAG, e.getMessage());
            }
        }
        // 刷新状态下清空页码
        param.page = 1;
        // 请求数据
        request(false, needProgress);
        // 父布局滑动到顶端
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(0);
        }
        // 将缓存的banner清空
        if (null != this.banner && null != recyclerView) {
            if (null != recyclerView.getHeaderContainer()) {
                recyclerView.getHeaderContainer().removeView(banner);
                banner = null;
            }
        }
    }

    /**
     * 上滑下拉加载更多
     */
    public void loadMore() {
        if (!loadMore) {
            return;
        }
        param.page++;
        if (onPageLoadListener != null) {
            onPageLoadListener.onPageProgress(0);
        }
        request(true, false);
    }

    /**
     * Hides the list and starts the loading animation; this is a no-op until pageRequest has
     * created loadingParent.
     */
    public void showLoading() {
        if (loadingParent != null) {
            if (recyclerView != null) {
                recyclerView.setVisibility(View.GONE);
            }
            loadingView.titleView.setText("正在加载,么么哒～");
            loadingParent.setVisibility(View.VISIBLE);
            loadingView.showProgress();
            loadingView.startAnimation();
        }
    }

    /**
     * The list is hidden even when the loading panel does not exist yet, while the message, icon
     * and retry button appear only after pageRequest has created it.
     */
    public void showError(String msg) {
        if (null != onPageLoadListener) {
            onPageLoadListener.onPageProgress(100);
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
        if (loadingParent == null) {
            return;
        }
        loadingParent.setVisibility(View.VISIBLE);
        loadingView.reset();
        loadingView.titleView.setText(msg);
        loadingView.showIcon();
        loadingView.showButton();
        loadingView.iconView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.sys_network_error_icon));
    }

    /**
     * Shows the list again and hides the panel, and only once the panel exists.
     */
    public void hideLoading() {
        if (loadingParent == null) {
            return;
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.VISIBLE);
        }
        loadingParent.setVisibility(View.GONE);
        loadingView.reset();
    }

    /**
     * Login results 0 and 3 refresh with the loading panel shown; any other value, including the
     * default -1, is ignored.
     */
    protected BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("ACTION_LOGIN".equalsIgnoreCase(intent.getAction())) {
                int result = intent.getIntExtra("ACTION_LOGIN_RESULT_KEY", -1);
                switch (result) {
                    case 0:
                        refresh(true);
                        break;
                    case 3:
                        refresh(true);
                        break;
                    default:
                        break;
                }
            }
        }
    };

    /**
     * Besides unregistering the login receiver, it posts a message with what 100 under the context
     * key that onMsg registered on, and only when the grid was built.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(loginReceiver);
        if (null != context) {
            String key = context.getKey();
            Message message = new Message(100, null);
            DMMessageBus.getInstance().post(key, message);
        }
    }

    /**
     * Clearing recyclerView and banner makes the next intGrid rebuild the list, the page resets to
     * 1, and clearing isPrepared blocks visibility-driven requests until the view is created
     * again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (loadingParent != null) {
            loadingView.reset();
        }
        // 将缓存的recyclerView清空
        this.recyclerView = null;
        this.banner = null;
        if (param != null) {
            param.page = 1;
        }
        isPrepared = false;
    }

}
