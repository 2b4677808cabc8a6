/*
 * Shows a paged list of films a user wants to see, sorted either by release date or by the time
 * each film was marked. When sorted by release date, the list is split into sticky date sections.
 * onCreate reads the target user and entry flag, restores the sort choice and builds one
 * WantedFilmListListener that serves both refresh and load-more requests. onRefresh asks for page
 * 1 and onLoadMore for currentPage + 1. The listener appends each page, skips films already shown
 * and adds a trailing StickyLoadItem while more films remain; picking a sort in the popup stores
 * it and starts a pull-down refresh.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.movie.android.common.Region.RegionExtServiceImpl;
import com.taobao.movie.android.common.listener.MtopListListener;
import com.taobao.movie.android.common.login.LoginExtServiceImpl;
import com.taobao.movie.android.commonui.component.StickySwipeListFragment;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.commonui.widget.RecyclerItemDecoration;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.MovieFieldFilterConstants;
import com.taobao.movie.android.integration.common.service.LoginExtService;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;
import com.taobao.movie.android.integration.oscar.uiInfo.FilmListInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.CacheStore;
import unnamed.CommentTimeFilterPopup;
import com.taobao.movie.android.utils.DataUtil;
import unnamed.DataLoadListener;
import unnamed.DeviceUtils;
import unnamed.DynamicDataCrypto;
import unnamed.ListItem;
import unnamed.LoadMoreClickListener;
import unnamed.LoginHelper;
import unnamed.Logger;
import unnamed.OscarExtServiceImpl;
import unnamed.ShowUtils;
import unnamed.SortClickListener;
import unnamed.StateParams;
import unnamed.StateView;
import unnamed.StickyLoadItem;
import unnamed.SuperSlimListFragment;
import unnamed.TagItem;
import unnamed.ToastUtils;
import unnamed.UserInfo;
import unnamed.WantedListItem;

public class WantedFilmListStikyFragment extends StickySwipeListFragment implements CommentTimeFilterPopup.TimeFilterListener {
    /**
     * Used both as the request page size and as the fullness test in appendFilmList: a response
     * with fewer than 10 films gets no trailing load item.
     */
    private static final int PAGE_SIZE= 10;
    private static final String KEY_USERID = "userid";
    private static final String KEY_FROMPERSONAL = "formpersonal";

    /**
     * Default text passed to ShowUtils.getOpenTimeText when building each film's date section
     * label.
     */
    private static String dateDefault = "上映时间未知";

    private RecyclerView recyclerView;
    private RecyclerItemDecoration itemDecoration;
    private LoginExtService loginExtService;
    private OscarExtService oscarExtService;
    private RegionExtService regionExtService;
    private WantedFilmListListener mtopResultListener;
    /**
     * Pages appended since the last refresh: a refresh resets it to 0 and each received page adds
     * 1, so after a refresh it is 1 and load more asks for page 2.
     */
    private int currentPage = 0;

    /**
     * 0，按上映时间排序 1，按标记时间排序
     */
    public int selectedType;
    private TextView sortType;
    private MIconfontTextView arrow;

    /**
     * 想看tab对应的人的id，空默认登录用户，否则代表另一个人
     */
    private String userId;

    /**
     * 是否从个人中心点进来
     */
    private boolean isFromPersonal;

    public CommentTimeFilterPopup popupWindow;
    /**
     * Id of the user logged in at creation, compared with userId to pick the empty-state text.
     */
    private String localUserId;

    /**
     * The arguments bundle is the only way userId and the entry flag reach onCreate.
     */
    public static Fragment getInstance(String userId, boolean isFromCenter) {
        Fragment frag = new WantedFilmListStikyFragment();
        Bundle btl = new Bundle();
        btl.putString(KEY_USERID, userId);
        btl.putBoolean(KEY_FROMPERSONAL, isFromCenter);
        frag.setArguments(btl);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUTPageEnable(true);
        Bundle args = getArguments();
        if (args != null) {
            userId = args.getString(KEY_USERID);
            isFromPersonal = args.getBoolean(KEY_FROMPERSONAL);
        }
        oscarExtService = new OscarExtServiceImpl();
        regionExtService = new RegionExtServiceImpl();
        loginExtService = new LoginExtServiceImpl();
        /**
         * 个人中心入口时不进行缓存
         */
        if (!isFromPersonal) {
            // The sort choice is stored per logged-in user through getCacheKey, defaulting to 0
            // (release date).
            selectedType = CacheStore.getInstance().getInt(getCacheKey(), 0);
        }else{
            selectedType=0;
        }
        // Created only after selectedType is settled, because the constructor copies it into
        // sortByShowDate.
        mtopResultListener = new WantedFilmListListener(getActivity(), getStateManager(), selectedType, this);
        localUserId=LoginHelper.getCurrentUser().userId;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged with this fragment's hashCode, the tag every queryWantedFilmList
        // call here uses.
        oscarExtService.cancel(hashCode());
        regionExtService.cancel(hashCode());
        loginExtService.cancel(hashCode());
    }

    @Override
    public void initViewContent(View view, Bundle savedInstanceState) {
        super.initViewContent(view, savedInstanceState);
        filmInfo = view.findViewById(R.id.film_info);
        filmCount = (TextView) view.findViewById(R.id.film_count);
        sortType = (TextView) view.findViewById(R.id.sort_type);
        arrow = (MIconfontTextView) view.findViewById(R.id.arrow);
        // comboList must be a SuperSlimListFragment, otherwise this cast throws
        // ClassCastException.
        recyclerView=(((SuperSlimListFragment) comboList).getRecyclerView());
        itemDecoration=new RecyclerItemDecoration(getActivity());
        recyclerView.addItemDecoration(itemDecoration);
        // Divider lines are inset 12dp; section headers are exempted through setNoPadding in
        // appendFilmList.
        itemDecoration.setLinePaddingLeft((int)DeviceUtils.dpToPx(12f));
        popupWindow=new CommentTimeFilterPopup(getActivity(), this);
        // A background is set together with setOutsideTouchable(true) so the popup reacts to
        // touches outside it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.alpha_in_out_style);
        popupWindow.setOutsideTouchable(true);
        SortClickListener listener = new SortClickListener(this);
        // Runs before any data arrives so the label matches the selectedType restored in onCreate.
        setSortText();
        sortType.setOnClickListener(listener);
        arrow.setOnClickListener(listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_wanted_film_frag_stiky_list;
    }

    private TextView filmCount;

    public View filmInfo;

    private View.OnClickListener onMoreClick = new LoadMoreClickListener(this);

    private String getCacheKey() {
        LoginHelper instance = LoginHelper.getInstance();
        UserInfo loginUserInifo = instance.getCurrentUser();
        String userId = loginUserInifo != null ? loginUserInifo.userId : null;
        // With no logged-in user the concatenation yields "null" followed by the suffix, so all
        // logged-out sessions share one key.
        return DynamicDataCrypto.instance.generateFileNameByUserName(getActivity(), userId + "wantedfilmlist");
    }

    @Override
    public boolean onRefresh() {
        // Always page 1; the listener resets its paging state because comboList reports
        // refreshing. An empty userId requests the logged-in user's list.
        oscarExtService.queryWantedFilmList(hashCode(), MovieFieldFilterConstants.getFields(MovieFieldFilterConstants.FIELDS_WANTSHOWS),
                userId, PAGE_SIZE, 1, selectedType, regionExtService.getUserRegion().cityCode, true, true,
                mtopResultListener);
        return true;
    }

    @Override
    public boolean onLoadMore() {
        comboList.setRefreshing2(false);
        // E.g. after one page currentPage is 1, so page 2 is requested with the same sort and city
        // code.
        oscarExtService.queryWantedFilmList(hashCode(), MovieFieldFilterConstants.getFields(MovieFieldFilterConstants.FIELDS_WANTSHOWS),
                userId, PAGE_SIZE, currentPage + 1, selectedType, regionExtService.getUserRegion().cityCode, true, true,
                mtopResultListener);
        return true;
    }

    @Override
    public void onTypeSelected(int type) {
        // Reselecting the current type does nothing. The progress dialog shown here is dismissed
        // by the listener on success or failure.
        if (type != selectedType) {
            setSelectedType(type);
            recyclerView.smoothScrollToPosition(0);
            getBaseActivity().showProgressDialog("");
            pulldownRefresh();
            onUTButtonClick("Button_SortSwitch_Click");
        }
    }

    /**
     * Values other than 0 and 1 are stored but leave sortByShowDate unchanged. The sort label is
     * not set here; appendFilmList sets it on the next refresh.
     */
    private void setSelectedType(int type) {
        this.selectedType = type;
        if (!isFromPersonal) {
            CacheStore.getInstance().putInt2(getCacheKey(), selectedType);
        }
        if (selectedType == 0) {
            mtopResultListener.sortByShowDate = true;
        } else if (1 == selectedType) {
            mtopResultListener.sortByShowDate = false;
        }
    }

    @Override
    public void onShowChanged(boolean show) {
        if (show) {
            // Up arrow while the popup is shown, down arrow once it closes.
            arrow.setText(getString(R.string.iconf_up_arrow));
        } else {
            arrow.setText(getString(R.string.iconf_down_arrow));
        }
    }

    private void setSortText() {
        // Any value other than 0 or 1 leaves the label unchanged.
        if (selectedType == 0) {
            sortType.setText("按上映时间");
        } else if (1 == selectedType) {
            sortType.setText("按标记时间");
        }
    }

    /**
     * Receives queryWantedFilmList results and turns them into adapter rows, tracking what was
     * appended since the last refresh.
     */
    class WantedFilmListListener extends MtopListListener {

        /**
         * Semicolon-joined ids of the films appended since the last refresh, e.g. "a;b;"; null
         * right after a refresh.
         */
        private String seenIds;
        private boolean sortByShowDate;
        /**
         * Label of the last header added, so consecutive films with the same label share one
         * header, even across pages.
         */
        private String lastDateSection;
        /**
         * Adapter position of the current header, passed to every film and load item added after
         * it; 0 when there is no header.
         */
        private int lastSectionPosition;


        public WantedFilmListListener(Context context, StateView stateView, int selectedType, DataLoadListener refresh) {
            super(context, stateView, refresh);
            // Results are always taken from the network, never from cache.
            setNotUseCache(true);
            seenIds = null;
            lastDateSection = null;
            lastSectionPosition = 0;
            sortByShowDate = selectedType == 0;
        }

        @Override
        public boolean isDataEmpty(Object data) {
            return isFilmListEmpty((FilmListInfo) data);
        }

        public boolean isFilmListEmpty(FilmListInfo data) {
            // During refresh only the raw response counts; during load more, the list is empty
            // only when no WantedListItem exists yet and no unseen film remains. Because of
            // short-circuiting, filterUnseenShows runs only when the first operand holds.
            if (comboList.isRefreshing()) {
                return (data == null || DataUtil.isListEmpty(data.filmList));
            } else {
                return adapter.countItems(WantedListItem.class) <= 0 && DataUtil.isListEmpty(filterUnseenShows(data));
            }
        }

        @Override
        protected void showEmptyState(Boolean isFromCache, Object data) {
            showEmptyStateAndHideInfo(isFromCache, (FilmListInfo) data);
        }

        /**
         * 空界面时不显示底部的条目统计
         */
        protected void showEmptyStateAndHideInfo(Boolean isFromCache, FilmListInfo data) {
            super.showEmptyState(isFromCache, data);
            // Hides the total-count bar along with the empty state.
            filmInfo.setVisibility(View.GONE);
        }

        @Override
        public StateParams processEmpty(Object data) {
            // An empty userId or the own id shows the own-list message; any other id shows the
            // message for another user's list.
            if (TextUtils.isEmpty(userId) || userId.equals(localUserId)) {
             return    new StateParams("EmptyState").setTitle(getString(R.string.oscar_wanted_list_empty)).setButtonVisible(false)
                        .setImageRes(R.drawable.want_empty_img);
            }else {
                return    new StateParams("EmptyState").setTitle(getString(R.string.oscar_wanted_list_empty_other)).setButtonVisible(false)
                        .setImageRes(R.drawable.want_empty_img);
            }
        }

        @Override
        public void onDataReceived(boolean isCache, Object data) {
            appendFilmList(isCache, (FilmListInfo) data);
        }

        public void appendFilmList(boolean isCache, FilmListInfo data) {
            // Responses arriving after the fragment is detached are ignored.
            if (WantedFilmListStikyFragment.this.isAdded()) {
                showState("CoreState");
                // A refresh starts over: seenIds null lets the whole first page through and seeds
                // it, header tracking and padding exemptions are cleared, and the label is updated
                // for a sort change made through onTypeSelected.
                if (comboList.isRefreshing()) {
                    currentPage = 0;
                    seenIds = null;// 刷新时就不需要再过滤已经看过的
                    lastDateSection = null;
                    lastSectionPosition = 0;
                    itemDecoration.clearNoPadding();
                    setSortText();
                }
                // The old load item is removed first so the new one, if any, ends up last.
                adapter.removeItemsOfType(StickyLoadItem.class);
                currentPage++;
                filmInfo.setVisibility(View.VISIBLE);
                filmCount.setText("共" + data.count + "部影片");
                int datalistSize = data.filmList == null ? 0 : data.filmList.size();
                List<ShowMo> shows = filterUnseenShows(data);
                // Starts at the current item count and grows only when a header is added. E.g.
                // with 5 items present and two new sections, setNoPadding receives 5 and then 6.
                int listItemOffset = adapter.getItemCount();
                if (!DataUtil.isListEmpty(shows)) {
                    int size = shows.size();
                    for (int i = 0; i < size; i++) {
                        ShowMo show = shows.get(i);
                        String datesection = ShowUtils.getOpenTimeText(show, dateDefault);
                        // Headers appear only in release-date sort, and only when the label
                        // differs from the previous film's. In marked-time sort, films keep
                        // lastSectionPosition 0 after a refresh.
                        if (sortByShowDate && !TextUtils.equals(lastDateSection, datesection)) {
                            lastSectionPosition = adapter.getItemCount();
                            itemDecoration.setNoPadding(listItemOffset);
                            listItemOffset++;
                            adapter.addItem(new TagItem(datesection, lastSectionPosition, true));
                            lastDateSection = datesection;
                        }
                        WantedListItem item = new WantedListItem(show, lastSectionPosition, false,getBaseActivity());
                        adapter.addItem(item);
                    }
                }else{
                    ToastUtils.showMessage("没有更多的数据");
                }
                // The list's own load-more trigger stays off; further pages come only through the
                // StickyLoadItem below, which carries onMoreClick.
                comboList.setLoadMoreEnabled(false);
                // Both must hold: fewer films shown than the total, and a full page received. E.g.
                // count 25: after two pages of 10 a load item is added; a third page of 5 adds
                // none.
                if (adapter.countItems(WantedListItem.class) < data.count && datalistSize >= PAGE_SIZE) {
                    adapter.addItem(new StickyLoadItem("正在加载...", lastSectionPosition, false, onMoreClick));
                }

            }
        }

        // 过滤已看过的show
        private List<ShowMo> filterUnseenShows(FilmListInfo data) {
            // Returns null for a missing or empty response. Every call also records the ids it
            // returns in seenIds, so calling it twice on one response gives different results.
            if (data == null || DataUtil.isListEmpty(data.filmList)) {
                return null;
            }
            List<ShowMo> listNeed2Show;
            // First page after a refresh: every film passes and its ids seed seenIds. Later pages
            // keep only films whose id is not found by a substring search in seenIds.
            if (TextUtils.isEmpty(seenIds)) {
                listNeed2Show = data.filmList;
                StringBuilder firstBuilder = new StringBuilder();
                for (ShowMo show : data.filmList) {
                    firstBuilder.append(show.id);
                    firstBuilder.append(";");
                }
                seenIds = firstBuilder.toString();
            } else {
                listNeed2Show = new ArrayList<>();
                int size = data.filmList.size();
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < size; i++) {
                    ShowMo show = data.filmList.get(i);
                    if (!seenIds.contains(show.id)) {
                        builder.append(show.id);
                        builder.append(";");
                        listNeed2Show.add(show);
                    }
                }

                seenIds = seenIds == null ? builder.toString() : seenIds.concat(builder.toString());
            }

            return listNeed2Show;
        }

        @Override
        public void refresh() {
            // Routes the state view's retry to the fragment's own refresh.
            WantedFilmListStikyFragment.this.refresh();
        }

        @Override
        public void onSuccess(Object data) {
            onSuccessDismissProgress((FilmListInfo) data);
        }

        public void onSuccessDismissProgress(FilmListInfo data) {
            // Base handling runs first, then the dialog from onTypeSelected is dismissed; it is
            // dismissed even when none was shown.
            super.onSuccess(data);
            getBaseActivity().dismissProgressDialog();
        }

        @Override
        public void onFail(int stateCode, int errCode, String errDesc) {
            super.onFail(stateCode, errCode, errDesc);
            getBaseActivity().dismissProgressDialog();
            // A failed load more marks the trailing load item with state 2, or replaces any other
            // last row with a new load item in state 2.
            if (!comboList.isRefreshing()) {
                ListItem item;
                // Exceptions from the adapter lookup are logged instead of being passed on.
                try {
                    item = adapter.getItem(adapter.getItemCount() - 1);
                    if (item instanceof StickyLoadItem) {
                        ((StickyLoadItem) item).setState(2);
                    } else {
                        adapter.removeItemsOfType(StickyLoadItem.class);
                        StickyLoadItem load = new StickyLoadItem("正在加载...", lastSectionPosition, false, onMoreClick);
                        load.setState(2);
                        adapter.addItem(load);
                    }
                } catch (Exception e) {
                    Logger.logErrorAndSave(TAG, e.getMessage());
                }
            } else if (hasData) {
                int sectionCount = adapter.countItems(TagItem.class);
                setSelectedType(sectionCount > 0 ? 0 : 1);
            }
        }
    }
}
