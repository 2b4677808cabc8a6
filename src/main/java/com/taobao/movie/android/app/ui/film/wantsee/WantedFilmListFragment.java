/*
 * Shows a user's want-to-see film list as a sticky-header RecyclerView and keeps it in step with a
 * WantedFilmListPresenter. A load starts in onRefresh or a direct presenter.refresh. Results come
 * back through setDataContentView, showEmpty or showError. needRemoveAllItem decides whether the
 * next result replaces the list or is appended to it. In release-date order (pageIndex 0) films
 * are grouped under TagListItem date headers; in mark-time order (pageIndex 1) there are no
 * headers. The sort popup, the can-buy switch, context-menu deletion, local broadcasts and
 * favorite changes all feed back into the presenter. Flags shared between those paths coordinate
 * what each result does.
 */
package com.taobao.movie.android.app.ui.film.wantsee;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.cornerstone.common.PicBusinessType;
import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.listitem.stick.StickyListRecyclerAdapter;
import com.taobao.listitem.stick.StickyScrollListener;
import com.taobao.movie.android.app.ui.film.wantsee.common.IWantedFilmCallback;
import com.taobao.movie.android.app.ui.film.wantsee.common.WantedListFilterPopupWindow;
import com.taobao.movie.android.app.ui.film.wantsee.item.YouMayLikeBannerItem;
import com.taobao.movie.android.app.ui.film.wantsee.presenter.IWantedFilmListView;
import com.taobao.movie.android.commonui.SwitchButton;
import com.taobao.movie.android.commonui.component.lcee.LceeItemListFragment;
import com.taobao.movie.android.commonui.widget.DividerItemDecoration;
import com.taobao.movie.android.commonui.widget.FavoriteManager;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.commonui.wrapper.MovieActivityResponsible;
import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.uiInfo.FilmListInfo;
import com.taobao.movie.android.model.comment.ShowComment;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.android.utils.OscarUtilV2;

import java.util.List;

import unnamed.AppEnvironment;
import unnamed.BundleBuilder;
import unnamed.CollectionUtils6;
import unnamed.ExceptionItem2;
import unnamed.LoginManagerProxy;
import unnamed.PageRouter2;
import unnamed.StateInfo;
import unnamed.StateViewController;
import unnamed.StringBuilderUtil2;
import unnamed.TagListItem;
import unnamed.TextViewAppender;
import unnamed.ToastHelper2;
import unnamed.UiUtils;
import unnamed.UtTracker;
import unnamed.UtTracker2;
import unnamed.WantedFilmListPresenter;
import unnamed.WantedListItem;

/**
 * Acts as the presenter's view, the sort popup's listener and a favorite-change listener. Every
 * path reads pageIndex, userId and wantedFilms from the same presenter.
 */
public class WantedFilmListFragment extends LceeItemListFragment<WantedFilmListPresenter> implements WantedListFilterPopupWindow.OnPopClickListener, IWantedFilmListView, FavoriteManager.notifyFavorite {

    /**
     * Fallback text passed to getOpenTimeDesc for shows without a usable opening time. It also
     * becomes header text, so consecutive films of that kind share one header.
     */
    private static final String DATE_DEFAULT = "上映时间未知";

    private WantedListFilterPopupWindow popupWindow;
    private StickyScrollListener stickyScrollListener;
    private View fakeView;
    private View filmInfo;
    private TextView sortType;
    private MIconfontTextView arrow;
    /**
     * Text of the most recently added date header. It is reset to null on a full reload, so the
     * first film of new data always gets a header. It persists across appended pages, so a page
     * that continues the same date does not repeat the header.
     */
    private String lastDate;
    /**
     * Set by showDeleteDialog just before the context menu opens. It is read when a menu item is
     * chosen and again when the confirm button is clicked, then cleared after the delete is
     * requested.
     */
    private RecyclerExtDataItem selectedItem;
    private IWantedFilmCallback wantedFilmCallback;
    private UpdateCommentBroadCastReceiver broadCastReceiver;
    private LocalBroadcastManager broadcastManager;
    private SwitchButton switchButton;
    private View line;
    private TextView filmCount;
    private TextView canBuyTxt;
    /**
     * When true, the next setDataContentView only updates the count labels and leaves the list
     * items alone; deleteWantedFilmSuccess sets it.
     */
    private boolean onlyRefreshCount;
    /**
     * True while a refresh started by the can-buy switch is pending. On error, showError uses it
     * to flip the switch back.
     */
    private boolean switchToRequest;
    /**
     * Set when showError flips the switch back, so that the resulting change callback is skipped
     * once instead of starting another refresh.
     */
    private boolean switchDontRequest;
    /**
     * Intent extra from the host activity. Only the exact string "true" starts the switch checked.
     */
    private String checkCanBuy = null;
    /**
     * Login user id captured in onCreate; showEmpty compares it with the presenter's userId to
     * pick the empty-state text.
     */
    private String localUserId;
    private YouMayLikeBannerItem youMayLikeBannerItem;
    /**
     * When lazyLoad is true, initViewContent skips its initial refresh. hasLazyLoaded makes sure
     * the deferred refresh in setUserVisibleHint or onResume runs at most once.
     */
    public boolean lazyLoad = false;
    public boolean hasLazyLoaded = false;
    /**
     * Routes item events by id: 1 opens the cinema list and 2 opens film detail, both for the
     * ShowMo in data. 3 starts deletion for the item passed as ext. Every event is reported as
     * handled.
     */
    private RecyclerExtDataItem.OnItemEventListener itemListener = new RecyclerExtDataItem.OnItemEventListener() {

        @Override
        public boolean onEvent(int enventId, Object data, Object ext) {
            if (enventId == 1) {
                WantedFilmListFragment.this.jumpToCinemaList((ShowMo) data);
            } else if (enventId == 2) {
                WantedFilmListFragment.this.jumpToFilmDetail((ShowMo) data);
            } else if (enventId == 3) {
                WantedFilmListFragment.this.showDeleteDialog((RecyclerExtDataItem) ext);
            }
            return true;
        }
    };

    /**
     * Packs userId, mixUserId and the "formpersonal" flag into the arguments, which onCreate hands
     * to the presenter through initParam.
     */
    public static Fragment getInstance(String userId, String mixUserId, boolean fromPersonal) {
        WantedFilmListFragment fragment = new WantedFilmListFragment();
        Bundle arg = BundleBuilder.of("userId", userId, "mixUserId", mixUserId);
        arg.putBoolean("formpersonal", fromPersonal);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public WantedFilmListPresenter createPresenter() {
        return new WantedFilmListPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle data = getArguments();
        setUTPageEnable(true);
        setUTPageName("Page_MVFilmListFavour");
        // checkCanBuy has to be read before initViewContent, because that method uses it to set
        // the switch's initial state.
        if (!(getActivity() == null || getActivity().getIntent() == null)) {
            this.checkCanBuy = getActivity().getIntent().getStringExtra("checkCanBuy");
        }
        if (data != null) {
            ((WantedFilmListPresenter) this.presenter).initParam(getArguments());
        }
        this.localUserId = LoginManagerProxy.instance.getUserId();
    }

    @Override
    protected CustomRecyclerAdapter createAdapter() {
        // Must be a StickyListRecyclerAdapter. The sticky scroll listener, the divider decoration
        // and deleteWantedFilmSuccess all cast the adapter to that type.
        return new StickyListRecyclerAdapter(getActivity());
    }

    @Override
    public void initViewContent(View view, Bundle savedInstanceState) {
        super.initViewContent(view, savedInstanceState);
        this.filmInfo = view.findViewById(R.id.film_info);
        this.filmCount = view.findViewById(R.id.film_count);
        this.sortType = view.findViewById(R.id.sort_type);
        this.arrow = view.findViewById(R.id.arrow);
        this.switchButton = (SwitchButton) view.findViewById(R.id.switch_btn);
        this.line = view.findViewById(R.id.line);
        this.canBuyTxt = view.findViewById(R.id.can_buy_txt);
        // The initial state is applied before the change listener is attached, so starting checked
        // never reaches handleBuySwitchChange.
        this.switchButton.setInitChecked(needInitWithCheckCanBuy());
        this.switchButton.setOnCheckedChangeListener((switchView, isChecked) -> handleBuySwitchChange(switchView, isChecked));
        // Anonymous subclass that supplies the two sort titles. Choices come back through
        // onTypeSelected, and open or close state comes back through onShowChanged.
        this.popupWindow = new WantedListFilterPopupWindow(getActivity(), this) {

            @Override
            public String getAddTimeTitle() {
                return "按标记时间排序";
            }

            @Override
            public String getPlayTimeTitle() {
                return "按上映时间排序";
            }
        };
        this.popupWindow.setBackgroundDrawable(new BitmapDrawable());
        this.popupWindow.setAnimationStyle(R.style.alpha_in_out_style);
        this.popupWindow.setOutsideTouchable(true);
        View.OnClickListener sortClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the popup under the film info bar and passes the active sort (pageIndex).
                WantedFilmListFragment.this.popupWindow.showAsDropDown(WantedFilmListFragment.this.filmInfo, ((WantedFilmListPresenter) WantedFilmListFragment.this.presenter).pageIndex);
            }
        };
        setSortText();
        this.sortType.setOnClickListener(sortClickListener);
        this.arrow.setOnClickListener(sortClickListener);
        this.fakeView = view.findViewById(R.id.fake_sticky_view);
        // The listener drives fakeView as a pinned copy of the current date header while
        // scrolling.
        this.stickyScrollListener = new StickyScrollListener(this.fakeView, (StickyListRecyclerAdapter) this.adapter);
        this.recyclerView.addOnScrollListener(this.stickyScrollListener);
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Mark-time order has no date headers, so the pinned header view is hidden on
                // every scroll, whatever the sticky listener has just shown.
                if (WantedFilmListFragment.this.presenter != null && 1 == ((WantedFilmListPresenter) WantedFilmListFragment.this.presenter).pageIndex) {
                    WantedFilmListFragment.this.fakeView.setVisibility(View.GONE);
                }
            }
        });
        // The delete context menu is only set up for the logged-in user's own list (matching TPP
        // mixUserId) or on the Dm client. showDeleteDialog opens this menu through
        // showContextMenu.
        if (TextUtils.equals(LoginManagerProxy.instance.getMixUserId(PicBusinessType.TPP), ((WantedFilmListPresenter) this.presenter).mixUserId) || OscarUtilV2.INSTANCE.isDmClient()) {
            this.recyclerView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {

                @Override
                public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                    menu.add("删除");
                }
            });
        }
        this.recyclerView.addItemDecoration(new DividerItemDecoration(getActivity()) {

            @Override
            public boolean needDraw(RecyclerView parent, int position) {
                // Draws no divider under the last adapter item. With 5 items, position 4 is
                // skipped.
                return position != WantedFilmListFragment.this.adapter.getItemCount() + -1;
            }

            @Override
            public boolean needDrawLinePaddingLeft(RecyclerView parent, int position) {
                // position is an index among the visible children, so it is converted to an
                // adapter position first. The padded line is dropped for a header and for the item
                // directly above a header.
                int index = parent.getChildAdapterPosition(parent.getChildAt(position));
                if (((StickyListRecyclerAdapter) WantedFilmListFragment.this.adapter).isStickyType(index)) {
                    return false;
                }
                return !((StickyListRecyclerAdapter) WantedFilmListFragment.this.adapter).isStickyType(index + 1);
            }
        });
        // Mark-time order starts with no headers, so the pinned header view is hidden from the
        // start.
        if (1 == ((WantedFilmListPresenter) this.presenter).pageIndex) {
            this.fakeView.setVisibility(View.GONE);
        }
        // Listens for comment-update and want-delete actions, although the receiver only acts on
        // the first. It is unregistered in onDestroyView.
        this.broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intent = new IntentFilter("KEY_ACTION_UPDATE_MYCOMMENT");
        intent.addAction("KEY_ACTION_DELETE_WANT");
        this.broadCastReceiver = new UpdateCommentBroadCastReceiver();
        this.broadcastManager.registerReceiver(this.broadCastReceiver, intent);
        FavoriteManager.getInstance().registerDefault(this);
        // Lazy-loaded instances wait for setUserVisibleHint or onResume to start loading.
        if (!this.lazyLoad) {
            onRefresh(false);
        }
        adaptPioneer();
    }

    /**
     * 适配先锋，按钮要换颜色
     */
    private void adaptPioneer() {
        AppEnvironment environment = AppEnvironment.instance;
        // Uses the red checked color when no config provider exists or pioneer mode is off, and
        // the orange tag color otherwise.
        if (environment.getAppConfigProvider() == null || !environment.getAppConfigProvider().getIsPioneerOpen()) {
            this.switchButton.setCheckedColor(getResources().getColor(R.color.tpp_primary_red));
        } else {
            this.switchButton.setCheckedColor(getResources().getColor(R.color.tpp_primary_tag_orange));
        }
    }

    /**
     * Unchecks and hides the switch but leaves the divider line and the can-buy text as they are.
     */
    private void dismissCanBuy() {
        this.switchButton.setChecked(false);
        this.switchButton.setVisibility(View.GONE);
    }

    private void showCanBuy() {
        this.switchButton.setVisibility(View.VISIBLE);
        this.line.setVisibility(View.VISIBLE);
        this.canBuyTxt.setVisibility(View.VISIBLE);
        // Sends the exposure event each time this runs, which is every load whose soldCount is
        // above zero.
        UtTracker.instance.view(this.switchButton).event("BuySelectExpose").spm(StringBuilderUtil2.createBuilder("BuySelectExpose.").append(this.switchButton.getId()).toString()).send();
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_wanted_film_frag_stiky_list;
    }

    @Override
    public boolean onRefresh(boolean refreshAction) {
        // refresh reports whether a request actually started. Only then is the next result marked
        // as a full replacement.
        boolean refresh = ((WantedFilmListPresenter) this.presenter).refresh();
        if (refresh) {
            this.needRemoveAllItem = true;
        }
        return refresh;
    }

    @Override
    public void onRefreshClick() {
        onRefresh(false);
    }

    @Override
    public boolean onLoadMore() {
        return ((WantedFilmListPresenter) this.presenter).isLoading();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The manager is assigned in initViewContent, so this null check covers views that never
        // got that far.
        if (this.broadcastManager != null) {
            this.broadcastManager.unregisterReceiver(this.broadCastReceiver);
        }
        FavoriteManager.getInstance().unRegisterDefault(this);
    }

    @Override
    public void setDataContentView(boolean nhRefresh, Object data) {
        // A successful load ends any pending switch request, so an error later in this fragment's
        // life no longer reverts the switch.
        this.switchButton.setEnabled(true);
        this.switchToRequest = false;
        dismissProgressDialog();
        FilmListInfo filmListInfo = (FilmListInfo) data;
        // The callback receives every successful result, including the count-only refresh that
        // follows a deletion.
        if (this.wantedFilmCallback != null) {
            this.wantedFilmCallback.onWantFilmReceived(filmListInfo);
        }
        // date headers are only inserted when sorted by release date
        boolean isTParty = ((WantedFilmListPresenter) this.presenter).pageIndex == 0;
        // A full reload removes film, header and exception items. Other items, such as the
        // you-may-like banner, stay in place. Clearing lastDate makes the first new film start a
        // header.
        if (this.needRemoveAllItem) {
            this.needRemoveAllItem = false;
            this.lastDate = null;
            setSortText();
            this.adapter.removeItem(WantedListItem.class);
            this.adapter.removeItem(TagListItem.class);
            this.adapter.removeItem(ExceptionItem2.class);
        }
        this.filmInfo.setVisibility(View.VISIBLE);
        this.filmCount.setText(StringBuilderUtil2.createBuilder("共").append(filmListInfo.count).append("部").toString());
        // The can-buy text is written in both branches; only the switch visibility differs.
        if (filmListInfo.soldCount > 0) {
            TextViewAppender.appendAndShow(new StringBuilder(), filmListInfo.soldCount, "部可购票", this.canBuyTxt);
            showCanBuy();
        } else {
            TextViewAppender.appendAndShow(new StringBuilder(), filmListInfo.soldCount, "部可购票", this.canBuyTxt);
            dismissCanBuy();
        }
        // This is the count-only refresh requested after a deletion. Returning here keeps the
        // visible items and the presenter's film filtering untouched.
        if (this.onlyRefreshCount) {
            this.onlyRefreshCount = false;
            return;
        }
        List<ShowMo> newFilms = ((WantedFilmListPresenter) this.presenter).filterNewFilms(filmListInfo);
        this.adapter.getItemCount();
        if (CollectionUtils6.isEmpty(newFilms)) {
            ToastHelper2.showToast(0, "没有更多的数据", false);
            return;
        }
        int count = newFilms.size();
        // Worked example in release-date order: films dated A, A, B give header A, film, film,
        // header B, film. If the next page starts with B, lastDate is already B and no header is
        // added.
        for (int i2 = 0; i2 < count; i2++) {
            ShowMo show = newFilms.get(i2);
            String showDate = OscarUtilV2.getOpenTimeDesc(show, DATE_DEFAULT);
            if (isTParty && !TextUtils.equals(this.lastDate, showDate)) {
                this.adapter.addItem(new TagListItem(showDate));
                this.lastDate = showDate;
            }
            this.adapter.addItem(new WantedListItem(show, this.itemListener));
        }
    }

    @Override
    public boolean setDataErrorView(boolean refresh, int stateCode, int requestType, String errorMsg) {
        dismissProgressDialog();
        // After an error, the presenter's sort is reset to match what is on screen. It becomes 0
        // if any date header is present and 1 otherwise.
        setSelectedType(this.adapter.getCount(TagListItem.class) > 0 ? 0 : 1);
        return false;
    }

    @Override
    public void showError(boolean nhRefresh, int stateCode, int requestType, String errorMsg) {
        super.showError(nhRefresh, stateCode, requestType, errorMsg);
        this.switchButton.setEnabled(true);
        // If the failed request came from the switch, the switch is flipped back.
        // switchDontRequest makes the change callback that this triggers return without
        // refreshing.
        if (this.switchToRequest) {
            SwitchButton switchButton = this.switchButton;
            if (switchButton != null) {
                switchButton.toggle();
                this.switchToRequest = false;
                this.switchDontRequest = true;
            }
        }
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        // The callback hears of an empty list as a FilmListInfo with count 0.
        if (this.wantedFilmCallback != null) {
            FilmListInfo filmListInfo = new FilmListInfo();
            filmListInfo.count = 0;
            this.wantedFilmCallback.onWantFilmReceived(filmListInfo);
        }
        dismissProgressDialog();
        // The empty state replaces the list only when no film items remain; otherwise an empty
        // page just shows the no-more-data toast.
        if (this.adapter.getCount(WantedListItem.class) <= 0) {
            this.filmInfo.setVisibility(View.GONE);
            // An empty presenter userId, or one equal to the login id, counts as the user's own
            // list and gets the own-list message.
            if (TextUtils.isEmpty(((WantedFilmListPresenter) this.presenter).userId) || ((WantedFilmListPresenter) this.presenter).userId.equals(this.localUserId)) {
                StateViewController stateHelper = getStateHelper();
                StateInfo build = new StateInfo("EmptyState");
                build.title = getString(R.string.oscar_wanted_list_empty);
                build.showButton = false;
                build.imageUrl = "http://gw.alicdn.com/tfs/TB1U_tbbMFY.1VjSZFnXXcFHXXa-540-540.png";
                build.showImage = true;
                stateHelper.showState(build);
            } else {
                StateViewController stateHelper2 = getStateHelper();
                StateInfo build2 = new StateInfo("EmptyState");
                build2.title = getString(R.string.oscar_wanted_list_empty_other);
                build2.showButton = false;
                build2.imageUrl = "http://gw.alicdn.com/tfs/TB1U_tbbMFY.1VjSZFnXXcFHXXa-540-540.png";
                build2.showImage = true;
                stateHelper2.showState(build2);
            }
        } else {
            ToastHelper2.showToast(0, "没有更多的数据", false);
        }
        setSelectedType(this.adapter.getCount(TagListItem.class) > 0 ? 0 : 1);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // On non-Tpp clients, the first time the fragment becomes visible triggers one refresh.
        // onResume shares hasLazyLoaded, so only one of the two fires. refresh is called directly
        // here, so needRemoveAllItem is not set.
        if (!(OscarUtilV2.INSTANCE.isTppClient()) && isVisibleToUser && !this.hasLazyLoaded && this.presenter != null) {
            this.hasLazyLoaded = true;
            ((WantedFilmListPresenter) this.presenter).refresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!(OscarUtilV2.INSTANCE.isTppClient()) && !this.hasLazyLoaded && this.presenter != null) {
            this.hasLazyLoaded = true;
            ((WantedFilmListPresenter) this.presenter).refresh();
        }
    }

    @Override
    public void onShowChanged(boolean spread) {
        // spread true shows the up arrow while the popup is open; false restores the down arrow.
        if (spread) {
            this.arrow.setText(getString(R.string.iconf_up_arrow));
        } else {
            this.arrow.setText(getString(R.string.iconf_down_arrow));
        }
    }

    @Override
    public void onTypeSelected(int type) {
        // Ignores picks of the current sort and picks made during a load-more. The sort is set
        // before onRefresh, so the request uses the new order.
        if (type != ((WantedFilmListPresenter) this.presenter).pageIndex && !((WantedFilmListPresenter) this.presenter).isLoadingMore()) {
            setSelectedType(type);
            this.recyclerView.smoothScrollToPosition(0);
            showProgressDialog("");
            onRefresh(false);
            onUTButtonClick("Button_SortSwitch_Click");
        }
    }

    /**
     * Writes the sort into the presenter. Mark-time order (1) hides the pinned header view because
     * that order has no headers.
     */
    private void setSelectedType(int type) {
        ((WantedFilmListPresenter) this.presenter).setPageIndex(type);
        if (1 == type) {
            this.fakeView.setVisibility(View.GONE);
        }
    }

    /**
     * Any pageIndex other than 0 or 1 leaves the label unchanged.
     */
    private void setSortText() {
        if (((WantedFilmListPresenter) this.presenter).pageIndex == 0) {
            this.sortType.setText("按上映时间");
        } else if (1 == ((WantedFilmListPresenter) this.presenter).pageIndex) {
            this.sortType.setText("按标记时间");
        }
    }

    @Override
    public void showDeleteDialog(RecyclerExtDataItem item) {
        String user = LoginManagerProxy.instance.getUserId();
        // Does nothing when there is neither a logged-in user nor a list owner id.
        if (TextUtils.isEmpty(user) && TextUtils.isEmpty(((WantedFilmListPresenter) this.presenter).userId)) {
            return;
        }
        // Opens the menu only for the user's own list: an empty owner id or one equal to the login
        // id.
        if (TextUtils.isEmpty(((WantedFilmListPresenter) this.presenter).userId) || ((WantedFilmListPresenter) this.presenter).userId.equals(user)) {
            this.selectedItem = item;
            this.recyclerView.showContextMenu();
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Acts only when an item was remembered and its data is a ShowMo. Whichever menu item was
        // chosen, the call still falls through to super.
        if (!(this.selectedItem == null || this.selectedItem.getData() == null || !(this.selectedItem.getData() instanceof ShowMo))) {
            if (!UiUtils.isFragmentAttached(this)) {
                return super.onContextItemSelected(item);
            }
            ShowMo show = (ShowMo) this.selectedItem.getData();
            onUTButtonClick("DeleteWantShow", "showId", show.id);
            // The confirm text depends on whether the film has a non-empty user comment.
            String msg = show.userComment == null || TextUtils.isEmpty(show.userComment.getContent()) ? getString(R.string.want_delete_alert_no_comment) : getString(R.string.want_delete_alert_comment);
            // The confirmation alert is only shown when the host activity is a
            // MovieActivityResponsible.
            if (getActivity() instanceof MovieActivityResponsible) {
                ((MovieActivityResponsible) getActivity()).alert("", msg, getString(R.string.tpp_confirm), new DialogInterface.OnClickListener() {

                    // Reads selectedItem at click time, not menu time, then clears it once the
                    // delete is handed to the presenter.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((WantedFilmListPresenter) WantedFilmListFragment.this.presenter).deleteWantedFilm((ShowMo) WantedFilmListFragment.this.selectedItem.getData());
                        WantedFilmListFragment.this.selectedItem = null;
                    }
                }, getString(R.string.tpp_cancel), null);
            }
        }
        return super.onContextItemSelected(item);
    }

    @Override
    public void deleteWantedFilmFail() {
        if (!UiUtils.isFragmentAttached(this)) {
            return;
        }
        ToastHelper2.showToast(0, "删除失败，请稍后再试", false);
    }

    @Override
    public void deleteWantedFilmSuccess(String showId, boolean isRealDelete) {
        if (!UiUtils.isFragmentAttached(this)) {
            return;
        }
        // The toast appears only for a real delete. The broadcast path always passes true.
        if (isRealDelete) {
            ToastHelper2.showToast(0, "删除成功", false);
        }
        if (TextUtils.isEmpty(showId)) {
            return;
        }
        // Scans for the first WantedListItem whose show id matches, then stops.
        int count = this.adapter.getItemCount();
        boolean itemFind = false;
        for (int index = 0; index < count; index++) {
            RecyclerDataItem item = this.adapter.getItem(index);
            if (item != null && (item instanceof WantedListItem)) {
                ShowMo show = (ShowMo) ((WantedListItem) item).getData();
                if (show == null) {
                    break;
                }
                if (showId.equals(show.id)) {
                    itemFind = true;
                    ((WantedFilmListPresenter) this.presenter).removeFilm(showId);
                    // remove the date header too when this film was the only one under it
                    boolean hasDate = ((WantedFilmListPresenter) this.presenter).pageIndex == 0 && ((StickyListRecyclerAdapter) this.adapter).isStickyType(index - 1) && (index + 1 == count || ((StickyListRecyclerAdapter) this.adapter).isStickyType(index + 1));
                    // True only in release-date order when the previous item is a header and the
                    // next is a header or the list ends. For
                    // [header A, film x, header B, film y], deleting x at index 1 removes
                    // positions 0 and 1, so header A is not left with no films under it.
                    if (hasDate) {
                        // Removes the film and its header together and reports both positions,
                        // index - 1 and index, as one range of 2.
                        this.adapter.removeItems(item, this.adapter.getItem(index - 1));
                        this.adapter.notifyItemRangeRemoved(index - 1, 2);
                        // The removed header may be the one currently pinned, so the sticky view
                        // is recomputed.
                        if (this.stickyScrollListener != null) {
                            this.stickyScrollListener.updateStickyHeader(this.recyclerView);
                        }
                    } else {
                        // Otherwise only the film at index is removed and reported.
                        this.adapter.removeItemAt(index);
                        this.adapter.notifyItemRemoved(index);
                    }
                }
                if (itemFind) {
                    break;
                }
            }
        }
        // When the last film is gone, the switch is hidden if it was checked, and onRefresh
        // reloads the list as a full replacement.
        if (this.adapter.getCount(WantedListItem.class) == 0) {
            if (this.switchButton.isChecked()) {
                dismissCanBuy();
            }
            ((WantedFilmListPresenter) this.presenter).setRefreshEnabled(false);
            onRefresh(false);
        } else if (this.adapter.getCount(WantedListItem.class) < 8) {
            onLoadMore();
        }
        // The total label is rebuilt from the presenter's wantedFilms.count after removeFilm.
        if (((WantedFilmListPresenter) this.presenter).wantedFilms != null) {
            this.filmCount.setText(StringBuilderUtil2.createBuilder("共").append(((WantedFilmListPresenter) this.presenter).wantedFilms.count).append("部").toString());
        }
        // While the switch is checked, the local soldCount is lowered by one and the can-buy label
        // is redrawn without a request.
        if (!(((WantedFilmListPresenter) this.presenter).wantedFilms == null || !this.switchButton.isChecked() || ((WantedFilmListPresenter) this.presenter).wantedFilms == null)) {
            WantedFilmListPresenter wantedFilmListPresenter = (WantedFilmListPresenter) this.presenter;
            wantedFilmListPresenter.wantedFilms.soldCount--;
            TextViewAppender.appendAndShow(new StringBuilder(), ((WantedFilmListPresenter) this.presenter).wantedFilms.soldCount, "部可购票", this.canBuyTxt);
        }
        // Visibility 0 is View.VISIBLE. With the switch shown but unchecked, a count-only refresh
        // fetches fresh totals, and setDataContentView returns before it touches the items.
        if (this.switchButton.getVisibility() == 0 && !this.switchButton.isChecked()) {
            this.onlyRefreshCount = true;
            ((WantedFilmListPresenter) this.presenter).refresh();
        }
    }

    @Override
    public void onFavoriteChange(String itemId, boolean isFavorite, Integer favCount, int itemType) {
        // Waits 1000 ms, then does a full refresh, but only if the fragment is still attached and
        // has a presenter.
        this.recyclerView.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (UiUtils.isFragmentAttached(WantedFilmListFragment.this) && WantedFilmListFragment.this.presenter != null) {
                    WantedFilmListFragment.this.onRefresh(false);
                }
            }
        }, 1000);
    }

    @Override
    public int isFilterSoldChecked() {
        SwitchButton switchButton = this.switchButton;
        if (switchButton == null || !switchButton.isChecked()) {
            return 0;
        }
        return 1;
    }

    @Override
    public void updateWantedFilmComment(ShowComment comment) {
        if (!UiUtils.isFragmentAttached(this)) {
            return;
        }
        // Updates the matching film in place. The existing comment gets the new content and title,
        // or the broadcast comment is attached when there was none. A non-null favorTip is
        // blanked, and the row is redrawn.
        if (comment != null && !TextUtils.isEmpty(comment.showId)) {
            int count = this.adapter.getItemCount();
            for (int i2 = 0; i2 < count; i2++) {
                RecyclerDataItem item = this.adapter.getItem(i2);
                if (item != null && (item instanceof WantedListItem)) {
                    ShowMo show = (ShowMo) ((WantedListItem) item).getData();
                    if (show == null) {
                        return;
                    }
                    if (comment.showId.equals(show.id)) {
                        if (show.userComment != null) {
                            show.userComment.content = comment.content;
                            show.userComment.title = comment.title;
                        } else {
                            show.userComment = comment;
                        }
                        if (show.favorTip != null) {
                            show.favorTip = "";
                        }
                        this.adapter.notifyItemChanged(i2);
                        return;
                    }
                }
            }
        }
    }

    public void setWantedFilmCallback(IWantedFilmCallback callback) {
        this.wantedFilmCallback = callback;
    }

    @Override
    public void showYouMayLikeBanner(BannerMo banner) {
        // The banner item is built once, from the first banner. The first call inserts it at
        // position 0 and scrolls to the top; later calls swap its data and redraw it.
        if (this.youMayLikeBannerItem == null) {
            this.youMayLikeBannerItem = new YouMayLikeBannerItem(banner);
        }
        if (this.adapter.indexOfItem(YouMayLikeBannerItem.class) < 0) {
            this.adapter.insertItemAt(0, this.youMayLikeBannerItem, true);
            this.recyclerView.scrollToPosition(0);
            return;
        }
        this.youMayLikeBannerItem.setData(banner);
        this.youMayLikeBannerItem.refreshItem();
    }

    @Override
    public void jumpToCinemaList(ShowMo showMO) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_MOVIE_ID", showMO.id);
        bundle.putString("showname", showMO.showName);
        // The cinema list is opened only while the host activity is alive. It gets the movie id
        // and show name.
        if (UiUtils.isActivityAlive(getActivity())) {
            PageRouter2.openPage(getActivity(), "cinemalist", bundle);
        }
    }

    @Override
    public void jumpToFilmDetail(ShowMo showMO) {
        Bundle bundle = new Bundle();
        // Film detail receives the whole ShowMo as a serializable extra and also reports a click
        // event.
        bundle.putSerializable("KEY_SHOW_MO", showMO);
        PageRouter2.openPage(getActivity(), "showdetail", bundle);
        onUTButtonClick("Want_Watch_Item");
    }

    private void handleBuySwitchChange(SwitchButton switchView, boolean isChecked) {
        // A change caused by showError's revert only clears switchDontRequest. Otherwise, with a
        // live activity, the list is marked for full replacement and refreshed under a progress
        // dialog.
        if (!this.switchDontRequest) {
            if (UiUtils.isActivityAlive(getActivity())) {
                UtTracker2.clickEvent("BuySelectClick", "status", isChecked ? "1" : "0");
                // needRemoveAllItem is set directly because presenter.refresh is called here
                // rather than onRefresh.
                this.needRemoveAllItem = true;
                this.fakeView.setVisibility(View.GONE);
                if (getActivity() instanceof MovieActivityResponsible) {
                    ((MovieActivityResponsible) getActivity()).showProgressDialog("", false);
                }
                this.switchToRequest = true;
                ((WantedFilmListPresenter) this.presenter).refresh();
                return;
            }
            return;
        }
        this.switchDontRequest = false;
    }

    private boolean needInitWithCheckCanBuy() {
        // A null or any other value returns false.
        if (!TextUtils.equals(this.checkCanBuy, "true")) {
            return false;
        }
        return true;
    }

    /**
     * Handles only the comment-update action, and only for comments whose wantStatus is 1. An
     * action value of 0 is treated as a deletion. Any other value, including a missing extra (-1),
     * updates the film's comment.
     */
    public class UpdateCommentBroadCastReceiver extends BroadcastReceiver {

        protected UpdateCommentBroadCastReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("KEY_ACTION_UPDATE_MYCOMMENT".equals(intent.getAction())) {
                ShowComment commentMo = (ShowComment) intent.getSerializableExtra("KEY_COMMENT_MO");
                int delete = intent.getIntExtra("KEY_COMMENT_MO_ACTION", -1);
                if (commentMo != null && commentMo.wantStatus == 1) {
                    if (delete == 0) {
                        WantedFilmListFragment.this.deleteWantedFilmSuccess(commentMo.showId, true);
                    } else {
                        WantedFilmListFragment.this.updateWantedFilmComment(commentMo);
                    }
                }
            }
        }
    }
}
