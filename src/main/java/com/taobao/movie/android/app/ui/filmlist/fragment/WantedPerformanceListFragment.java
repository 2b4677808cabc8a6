/*
 * Shows a user's wanted performances in a sticky-header recycler list, with
 * WantedPerformanceListPresenter loading pages and reporting back through the
 * IWantedPerformanceListView callbacks. The presenter's pageIndex holds the sort order: 0 sorts by
 * start time and 1 by marked time. Choosing an entry in the filter popup saves the new index and
 * refreshes. A refresh sets needRemoveAllItem so that the next setDataContentView clears the
 * adapter before appending rows, while load-more only appends. Removals go through
 * deleteWantedPerformanceSuccess, either as a view callback or from the local broadcast receiver,
 * and it drops the matching row and then refills or reloads the list.
 */
package com.taobao.movie.android.app.ui.filmlist.fragment;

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
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.listitem.stick.StickyListRecyclerAdapter;
import com.taobao.listitem.stick.StickyScrollListener;
import com.taobao.movie.android.app.presenter.filmlist.WantedPerformanceListPresenter;
import com.taobao.movie.android.app.ui.film.wantsee.common.WantedListFilterPopupWindow;
import com.taobao.movie.android.app.ui.filmlist.item.WantedPerformanceItem;
import com.taobao.movie.android.app.vinterface.filmlist.IWantedPerformanceListView;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.lcee.LceeItemListFragment;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.PerformanceMo;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.uiInfo.PerformanceModuleVO;

import unnamed.BundleBuilder;
import unnamed.CollectionUtils6;
import unnamed.StateInfo;
import unnamed.StringBuilderUtil2;
import unnamed.TagListItem2;
import unnamed.TextViewAppender;
import unnamed.UiUtils;
import unnamed.UserInfo;

public class WantedPerformanceListFragment extends LceeItemListFragment<WantedPerformanceListPresenter> implements WantedListFilterPopupWindow.OnPopClickListener, IWantedPerformanceListView {
    private static final String DATE_DEFAULT = "上映时间未知";
    private TextView performAvailableTicket;
    private TextView filmCount;
    private MIconfontTextView arrow;
    private TextView sortType;
    private WantedListFilterPopupWindow popupWindow;
    /**
     * Login user id read once in onCreate; showEmpty compares presenter.userId against it to tell
     * another user's list from the viewer's own.
     */
    private String localUserId;
    private View filmInfo;
    private String lastDate;
    /**
     * Overlay header moved by StickyScrollListener; it is forced hidden whenever pageIndex is 1.
     */
    private View fakeView;
    private LocalBroadcastManager broadcastManager;
    private UpdateCommentBroadCastReceiver broadCastReceiver;
    private StickyScrollListener stickyScrollListener;
    /**
     * Row whose event opened the context menu: set in showDeleteDialog, read in
     * onContextItemSelected and cleared after a confirmed delete.
     */
    private RecyclerExtDataItem selectedItem;

    /**
     * Shared by every WantedPerformanceItem row; it always returns true, so the row treats every
     * event as consumed.
     */
    private RecyclerExtDataItem.OnItemEventListener itemListener = new RecyclerExtDataItem.OnItemEventListener() {
        @Override
        public boolean onEvent(int eventType, Object eventData, Object self) {

            switch (eventType) {
                case 4:
                case 5:
                    if (eventData instanceof PerformanceMo) {
                        // Appends the performance id to a project-detail URI, e.g. id 123 gives
                        // "...ProjectID=123", and lets MovieNavigator open it.
                        StringBuilder uri = StringBuilderUtil2.createBuilder("damai://projectdetail?ProjectID=").
                                append(((PerformanceMo) eventData).id);
                        MovieNavigator.canOpenUrl(getContext(), uri.toString());
                    }
                    break;
                case 54:
                    // Routes to showDeleteDialog, which checks that the list belongs to the
                    // logged-in user before showing the menu.
                    showDeleteDialog((RecyclerExtDataItem) self);
                default:
                    break;
            }

            return true;
        }
    };

    /**
     * The user id, mixed id and formpersonal flag go into the arguments, which onCreate passes to
     * presenter.initParam.
     */
    public static Fragment getInstance(String id, String mixId, boolean formPersonal) {
        Fragment fragment = new WantedPerformanceListFragment();
        Bundle bundle = BundleBuilder.build("userId", id,
                "mixUserId", mixId);
        bundle.putBoolean("formpersonal", formPersonal);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Saves the index in the presenter; index 1 also hides the sticky overlay, and any other value
     * leaves its visibility unchanged.
     */
    private void setSelectedType(int selectedType) {
        presenter.savePageIndex(selectedType);
        if (1 == selectedType) {
            fakeView.setVisibility(View.GONE);
        }
    }

    /**
     * Labels read "by start time" for page 0 and "by marked time" for page 1; any other index
     * leaves the label as it was.
     */
    private void setSortText() {
        // sort type label
        if (presenter.pageIndex == 0) {
            sortType.setText("按开演时间");
        } else if (1 == presenter.pageIndex) {
            sortType.setText("按标记时间");
        }
    }

    @Override
    protected CustomRecyclerAdapter createAdapter() {
        // Must be a StickyListRecyclerAdapter, because initViewContent casts the adapter to that
        // type for StickyScrollListener.
        return new StickyListRecyclerAdapter(getActivity());
    }

    @Override
    public void deleteWantedPerformanceFail() {
        // Returns early when detached, since the toast needs the hosting activity.
        if (!UiUtils.isFragmentAttached(this)) {
            return;
        }
        getBaseActivity().toast("删除失败，请稍后再试", Toast.LENGTH_SHORT);
    }

    @Override
    public void deleteWantedPerformanceSuccess(String id, boolean showToast) {
        if (!UiUtils.isFragmentAttached(this)) {
            return;
        }
        if (showToast) {
            getBaseActivity().toast("删除成功", Toast.LENGTH_SHORT);
        }

        // An empty id still shows the toast but changes no rows and no counts.
        if (TextUtils.isEmpty(id)) {
            return;
        }
        // Linear scan that removes the first WantedPerformanceItem whose PerformanceMo id matches,
        // from both the presenter and the adapter; the scan stops at that match or at the first
        // row with null data.
        int count = adapter.getItemCount();
        RecyclerDataItem dataItem;
        for (int i = 0; i < count; i++) {
            dataItem = adapter.getItem(i);
            if (dataItem != null && dataItem instanceof WantedPerformanceItem) {
                PerformanceMo data = (PerformanceMo) ((WantedPerformanceItem) dataItem).getData();
                if (data == null) {
                    break;
                }
                if (id.equals(data.id)) {
                    presenter.removePerformance(id);
                    adapter.removeItemAt(i);
                    adapter.notifyItemRemoved(i);
                    break;
                }
            }
        }

        // Runs whether or not a row matched. With no rows left, the presenter is marked empty and
        // the list reloads; with 1 to 7 rows, more are fetched, e.g. deleting one of 8 leaves 7
        // and calls onLoadMore.
        if (adapter.getCount(WantedPerformanceItem.class) == 0) {
            presenter.setHasData2(false);
            onRefresh(false);
        } else if (adapter.getCount(WantedPerformanceItem.class) < 8) {
            onLoadMore();
        }

        // Rewrites the "N performances" label from the presenter's module, so the count shown
        // follows the presenter rather than the adapter.
        if (presenter.performanceModule != null) {
            TextViewAppender.appendAndShow(StringBuilderUtil2.createBuilder("共"), presenter.performanceModule.performanceCount, "场演出", filmCount);
        }

    }


    @Override
    public void dismissProgressDialog() {
        getBaseActivity().dismissProgressDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_wanted_film_frag_stiky_list;
    }

    /**
     * Receives deletions made on other screens through LocalBroadcastManager.
     */
    public class UpdateCommentBroadCastReceiver extends BroadcastReceiver {

        protected UpdateCommentBroadCastReceiver() {

        }

        @Override
        public void onReceive(Context context, Intent intent) {

            // Only the delete action is handled, and it is passed on with showToast false so these
            // removals stay silent.
            if ("KEY_ACTION_DELETE_PERFORMANCE_WANT".equals(intent.getAction())) {
                ShowMo mo = (ShowMo) intent.getSerializableExtra("KEY_SHOW_MO");
                if (mo != null) {
                    deleteWantedPerformanceSuccess(mo.id, false);
                }
            }
        }
    }

    @Override
    public void initViewContent(View contentView, Bundle savedInstanceState) {
        super.initViewContent(contentView, savedInstanceState);
        filmInfo = contentView.findViewById(R.id.film_info);
        performAvailableTicket = contentView.findViewById(R.id.can_buy_txt);
        filmCount = contentView.findViewById(R.id.film_count);
        sortType = contentView.findViewById(R.id.sort_type);
        arrow = contentView.findViewById(R.id.arrow);

        // Anonymous subclass supplies the two sort titles; this fragment, as OnPopClickListener,
        // receives onTypeSelected and onShowChanged.
        popupWindow = new WantedListFilterPopupWindow(getActivity(), this) {
            @Override
            public String getAddTimeTitle() {
                return "按标记时间排序";
            }

            @Override
            public String getPlayTimeTitle() {
                return "按开演时间排序";
            }
        };
        // A background drawable together with outside-touchable lets a tap outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.alpha_in_out_style);
        popupWindow.setOutsideTouchable(true);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.showAsDropDown(filmInfo, presenter.pageIndex);
            }
        };
        setSortText();
        sortType.setOnClickListener(listener);
        arrow.setOnClickListener(listener);

        // The sort label and arrow keep their click listeners but start hidden.
        sortType.setVisibility(View.GONE);
        arrow.setVisibility(View.GONE);

        fakeView = contentView.findViewById(R.id.fake_sticky_view);
        stickyScrollListener = new StickyScrollListener(fakeView, (StickyListRecyclerAdapter) adapter);
        recyclerView.addOnScrollListener(stickyScrollListener);
        // Added after the sticky listener, so RecyclerView calls it second on each scroll and
        // re-hides the overlay in page 1 after the sticky listener may have shown it.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (presenter != null && 1 == presenter.pageIndex) {
                    fakeView.setVisibility(View.GONE);
                }
            }
        });

        // A single "Delete" entry; onContextItemSelected acts on selectedItem rather than checking
        // which entry was picked.
        recyclerView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
            @Override
            public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                menu.add("删除");
            }
        });


        if (1 == presenter.pageIndex) {
            fakeView.setVisibility(View.GONE);
        }


        // 注册本地广播接口
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter filter = new IntentFilter();
        filter.addAction("KEY_ACTION_DELETE_PERFORMANCE_WANT");
        broadCastReceiver = new UpdateCommentBroadCastReceiver();
        broadcastManager.registerReceiver(broadCastReceiver, filter);


        // The first load starts as soon as the view is built.
        onRefresh(false);

    }

    @Override
    public void jumpToCinemaList(PerformanceMo performance) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_MOVIE_ID", performance.id);
        MovieNavigator.gotoActionFromFragment(this, "cinemalist", bundle);
    }

    @Override
    public void jumpToPerformanceDetail(PerformanceMo performance) {
        if (!TextUtils.isEmpty(performance.jumpUrl)) {
            MovieNavigator.canOpenUrl(getContext(), performance.jumpUrl);
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Falls back to default handling unless the selected row carries a ShowMo and the fragment
        // is attached.
        if (selectedItem == null || selectedItem.getData() == null || !(selectedItem.getData() instanceof ShowMo)) {
            return super.onContextItemSelected(item);
        }
        if (!UiUtils.isFragmentAttached(this)) {
            return super.onContextItemSelected(item);
        }
        final ShowMo mo = (ShowMo) selectedItem.getData();

        onUTButtonClick("DeleteWantShow", "showId",
                mo.id);

        String comment;
        // Picks between two alert texts depending on whether the show has a non-empty user
        // comment.
        if (mo.userComment != null && !TextUtils.isEmpty(mo.userComment.getContent())) {
            comment = getString(R.string.want_delete_alert_comment);
        } else {
            comment = getString(R.string.want_delete_alert_no_comment);
        }

        getBaseActivity().alert("", comment, getString(R.string.tpp_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Reads selectedItem again when the user confirms, then clears it, so a later menu
                // cannot reuse the old row.
                presenter.deleteWantedShow((ShowMo) selectedItem.getData());
                selectedItem = null;
            }
        }, getString(R.string.tpp_cancel), null);
        // Returns right after showing the alert; the delete request only starts if the user
        // confirms.
        return super.onContextItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        setUTPageEnable(true);
        setUTPageName("Page_MVWishPerformanceList");

        if (bundle != null) {
            presenter.initParam(getArguments());
        }
        // The login info is read once; showDeleteDialog fetches it again each time it runs.
        UserInfo userInfo = LoginHelper.getLoginInfo();
        localUserId = userInfo.userId;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (broadcastManager != null) {
            broadcastManager.unregisterReceiver(broadCastReceiver);
        }
    }

    @Override
    public boolean onLoadMore() {
        return presenter.loadMoreData();
    }

    @Override
    public boolean onRefresh(boolean showContent) {
        // The presenter decides whether a refresh actually starts, and only then is
        // needRemoveAllItem set so the next response replaces the rows.
        boolean isRefresh = presenter.refreshList();
        if (isRefresh) needRemoveAllItem = true;
        return isRefresh;
    }

    @Override
    public void onRefreshClick() {
        onRefresh(false);
    }

    @Override
    public void onShowChanged(boolean isShowing) {
        if (isShowing) {
            arrow.setText(getString(R.string.iconf_up_arrow));
        } else {
            arrow.setText(getString(R.string.iconf_down_arrow));
        }
    }

    @Override
    public void onTypeSelected(int selectedType) {
        // Ignores re-selecting the current sort and switching while a load is running, so only one
        // refresh is in flight.
        if (selectedType != presenter.pageIndex && !presenter.isDataLoading()) {
            setSelectedType(selectedType);
            recyclerView.smoothScrollToPosition(0);
            getBaseActivity().showProgressDialog("");
            onRefresh(false);
            onUTButtonClick("Button_SortSwitch_Click");
        }
    }

    @Override
    public void setDataContentView(boolean showContent, Object data) {

        // Calls the parent doNotify directly, because this class overrides doNotify with an empty
        // body.
        super.doNotify();
        getBaseActivity().dismissProgressDialog();
        if (data instanceof PerformanceModuleVO) {
            PerformanceModuleVO vo = (PerformanceModuleVO) data;

            // The first response after a refresh clears all rows, resets lastDate and relabels the
            // sort; later pages skip this block and append.
            if (needRemoveAllItem) {
                needRemoveAllItem = false;
                lastDate = null;
                setSortText();
                adapter.clearItems();
                adapter.notifyDataSetChanged();
            }

            filmInfo.setVisibility(View.VISIBLE);

            TextViewAppender.appendAndShow(StringBuilderUtil2.createBuilder("共"), vo.performanceCount, "场演出", filmCount);

            // A negative purchasable count hides the line, while 0 still shows "0 available to
            // buy".
            if (vo.purchasableCount >= 0) {
                performAvailableTicket.setVisibility(View.VISIBLE);
                TextViewAppender.appendAndShow(new StringBuilder(), vo.purchasableCount, "个可购票", performAvailableTicket);
            } else {
                performAvailableTicket.setVisibility(View.GONE);
            }

            if (!CollectionUtils6.isEmpty(vo.performanceList)) {
                for (PerformanceMo mo : vo.performanceList) {
                    // Each performance becomes a row bound to the shared itemListener.
                    adapter.addItemAt(new WantedPerformanceItem(mo, itemListener), true);
                }
            }
        }
    }


    @Override
    public boolean setDataErrorView(boolean showContent, int code, int errorType, String msg) {
        getBaseActivity().dismissProgressDialog();
        // After an error, index 0 is chosen if any TagListItem2 rows exist, otherwise 1, which
        // also hides the overlay.
        int selectType = adapter.getCount(TagListItem2.class) > 0 ? 0 : 1;
        setSelectedType(selectType);
        return false;
    }

    @Override
    public void showDeleteDialog(RecyclerExtDataItem self) {
        UserInfo userInfo = LoginHelper.getLoginInfo();

        // With no logged-in id and no list owner id, there is no owner to check, so no menu is
        // shown.
        if (TextUtils.isEmpty(userInfo.userId) && TextUtils.isEmpty(presenter.userId)) {
            return;
        }

        // When the list belongs to a different user than the logged-in one, deletion is not
        // offered.
        if (!(TextUtils.isEmpty(presenter.userId)) && !presenter.userId.equals(userInfo.userId)) {
            return;
        }

        selectedItem = self;
        recyclerView.showContextMenu();
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        getBaseActivity().dismissProgressDialog();
        // The empty state replaces the list only when no performance rows remain; its message
        // differs when viewing another user's list.
        if (adapter.getCount(WantedPerformanceItem.class) <= 0) {
            filmInfo.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(presenter.userId) && !presenter.userId.equals(localUserId)) {
                StateInfo stateInfo = new StateInfo("EmptyState");
                stateInfo.message = getString(R.string.oscar_wanted_performance_list_empty_other);
                stateInfo.showButton = false;
                stateInfo.imageUrl = "http://img.example/empty_state.png";
                stateInfo.showImage = true;
                getStateHelper().showState(stateInfo);
            } else {
                StateInfo stateInfo = new StateInfo("EmptyState");
                stateInfo.message = getString(R.string.oscar_wanted_performance_empty);
                stateInfo.showButton = false;
                stateInfo.imageUrl = "http://img.example/empty_state.png";
                stateInfo.showImage = true;
                getStateHelper().showState(stateInfo);
            }
        }
        // Load-more is turned off whenever the list is reported empty.
        setCanLoadMore(false);
        int selectType = adapter.getCount(TagListItem2.class) > 0 ? 0 : 1;
        setSelectedType(selectType);
    }

    @Override
    public void showError(boolean showContent, int code, int errorType, String msg) {
        super.showError(showContent, code, errorType, msg);
    }

    @Override
    public void showProgressDialog(String tipinfo) {
        getBaseActivity().showProgressDialog(tipinfo);
    }

    @Override
    public WantedPerformanceListPresenter createPresenter() {
        return new WantedPerformanceListPresenter();
    }

    @Override
    public void doNotify() {

    }
}
