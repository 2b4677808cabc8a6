/*
 * Runs a search for a keyword and target, turns each returned SearchResult into grouped list rows
 * (films, cinemas, artistes, performances, feeds) and routes taps on those rows to detail pages,
 * wider searches, videos or back to the calling activity. createInstance packs the keyword,
 * target, search id and origin into arguments, which onCreate reads back. createPresenter builds
 * the search and report presenters, and initViewContent starts the first search. Results come back
 * through setDataContentView. The needRemoveAllItem flag is set by refresh and new-keyword paths
 * and cleared by the next data delivery, so that delivery replaces the list while later load-more
 * pages add to it. sectionsMap keeps the group number each row listener last served.
 */
package com.taobao.movie.android.app.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.cornerstone.protocol.INavigator;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.oscar.ui.cinema.activity.CinemaMainActivity;
import com.taobao.movie.android.app.presenter.search.ICommonSearchView;
import com.taobao.movie.android.app.presenter.search.SearchPresenter;
import com.taobao.movie.android.app.ui.cinema.view.CinemaInPageItem;
import com.taobao.movie.android.app.ui.cinema.view.CinemaSearchResultItem;
import com.taobao.movie.android.app.ui.filmdetail.FilmDetailActivity;
import com.taobao.movie.android.common.item.article.TopicKindItem;
import com.taobao.movie.android.common.item.article.TopicMoreItem;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.lcee.LceeLoadingListFragment;
import com.taobao.movie.android.commonui.recyclerview.LoadingItem;
import com.taobao.movie.android.commonui.widget.DividerItemDecoration;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;
import com.taobao.movie.android.integration.oscar.model.ArtisteMo;
import com.taobao.movie.android.integration.oscar.model.FeedInfoModel;
import com.taobao.movie.android.integration.oscar.model.PageCinameMo;
import com.taobao.movie.android.integration.oscar.model.PerformanceMo;
import com.taobao.movie.android.integration.oscar.model.SearchResult;
import com.taobao.movie.android.integration.oscar.model.ShowMo;

import java.util.HashMap;
import java.util.Map;

import unnamed.AppEntry;
import unnamed.BundleBuilder;
import unnamed.CollectionUtils6;
import unnamed.CompositePresenter;
import unnamed.ScoreViewBinder;
import unnamed.SearchHistoryStore;
import unnamed.ShowReportPresenter;
import unnamed.StateInfo;
import unnamed.StringBuilderUtil2;
import unnamed.ToastHelper2;
import unnamed.TrackFieldUtil;
import unnamed.UiUtils;
import unnamed.UtTracker;
import unnamed.UtTracker2;
import unnamed.VideoNavigator;

/**
 * A list fragment whose presenter is a CompositePresenter holding the search and report
 * presenters. As the ICommonSearchView, it receives data through setDataContentView and empty
 * results through showEmpty.
 */
public class CommonSearchFragment extends LceeLoadingListFragment<CompositePresenter> implements ICommonSearchView {
    /**
     * Search target read from arguments. It is passed to the row items and, for cinema rows,
     * compared with "ALL" to pick the page name. isMultiType looks at result.target, not at this
     * field.
     */
    private String target;
    private String keyWord;
    /**
     * When empty, rows get the page name "Page_MVGeneralSearchView", otherwise
     * "Page_MVSearchResultListView". Listeners also read it before looking up their section.
     */
    private String preSearchId;
    /**
     * Starts true so the first delivery replaces whatever the adapter holds. onRefresh, updateList
     * and updateOnRefreshStart set it again, and setDataContentView clears it after one use.
     */
    private boolean needRemoveAllItem = true;
    private SearchPresenter searchPresenter;
    private ShowReportPresenter selectFilmReportPresenter;
    /**
     * Read from the "orgin" argument with default 0; only the special-style film card item
     * receives it.
     */
    private int orgin = 0;

    /**
     * Maps a row listener to the itemTypeCount of the group it was last attached to. It is
     * overwritten on each delivery, and String.valueOf turns a missing entry into "null".
     */
    private Map<RecyclerExtDataItem.OnItemEventListener, Integer> sectionsMap = new HashMap<>();

    /**
     * Handles film rows and the film "see all" row. Every event stores the keyword in history
     * first and then reports the event as consumed by returning true.
     */
    private RecyclerExtDataItem.OnItemEventListener filmItemEventListener = new RecyclerExtDataItem.OnItemEventListener() {

        @Override
        public boolean onEvent(int which, Object cardItem, Object obj) {
            saveHistory();
            if (cardItem instanceof ShowMo) {
                if (adapter.indexOfValue(cardItem) >= 0 && TextUtils.isEmpty(preSearchId)) {
                    String.valueOf(sectionsMap.get(this));
                }
            }
            // Event ids map as follows: 1 reports the show and opens film detail, 2 opens the
            // cinema list for the film, 3 shows the preview, 5 opens the film video, 4 is the "see
            // all" row and 6 hands the film back to the caller. Other ids do nothing.
            switch (which) {
                case 1:
                    if (cardItem instanceof ShowMo) {
                        selectFilmReportPresenter.reportShow((ShowMo) cardItem);
                        gotoFilmDetail((ShowMo) cardItem);
                    }
                    break;

                case 2:
                    if (cardItem instanceof ShowMo) {
                        gotoCinema((ShowMo) cardItem);
                    }
                    break;
                case 3:
                    // The preview opens only while the host activity is alive and the show has a
                    // non-empty preview list.
                    if (UiUtils.isActivityAlive(getBaseActivity())
                            && cardItem instanceof ShowMo) {
                        ShowMo mo = (ShowMo) cardItem;
                        if (!CollectionUtils6.isEmpty(mo.preview)) {
                            ScoreViewBinder.showPreview(getBaseActivity(), (ShowMo) cardItem);
                        }
                    }
                    break;
                case 5:
                    if (cardItem instanceof ShowMo) {
                        gotoWatchFilm((ShowMo) cardItem);
                    }
                    break;
                case 4:
                    gotoSearch("SHOW", keyWord);
                    break;
                case 6:
                    // Returns the chosen ShowMo to the activity that started this one under
                    // "key_show_mo" with RESULT_OK and finishes it. The null check covers a
                    // fragment that is no longer attached.
                    if (cardItem instanceof ShowMo && getActivity()!=null) {
                        Intent intent = new Intent();
                        intent.putExtra("key_show_mo",(ShowMo)cardItem);
                        getActivity().setResult(Activity.RESULT_OK,intent);
                        getActivity().finish();
                    }
                    break;
            }
            return true;
        }
    };
    /**
     * Used only by the cinema "see all" row, which fires event 0. That event saves history and
     * widens the search to the CINEMA target; the listener returns false.
     */
    private RecyclerExtDataItem.OnItemEventListener cinemaItemEventListener = new RecyclerExtDataItem.OnItemEventListener() {

        @Override
        public boolean onEvent(int which, Object cardItem, Object obj) {
            switch (which) {
                case 0:
                    saveHistory();
                    gotoSearch("CINEMA", keyWord);
                    break;
            }
            return false;
        }
    };

    /**
     * Acts only when the extra object is an ArticleResult. It then opens the video player with
     * that article's video and the show id from its feedInfo, so feedInfo must be present.
     */
    private RecyclerExtDataItem.OnItemEventListener videoItemEventListener = new RecyclerExtDataItem.OnItemEventListener() {

        @Override
        public boolean onEvent(int which, Object cardItem, Object obj) {
            if(obj instanceof ArticleResult){
                saveHistory();
                ArticleResult articleResult = (ArticleResult) obj;
                VideoNavigator.openSmartVideo(getActivity(), articleResult.video, articleResult.feedInfo.showId, 7, null, null, null, null);
            }
            return false;
        }
    };

    /**
     * Event ids here are class hashes of the row types. A SearchVideoItem tap converts its
     * FeedInfoModel to an ArticleResult before playing, and the "more" row opens a fixed in-app
     * portrait-video scheme.
     */
    private  RecyclerExtDataItem.OnItemEventListener videolistListener = new RecyclerExtDataItem.OnItemEventListener() {
        @Override
        public boolean onEvent(int eventId, Object value, Object extra) {
            if(eventId == SearchVideoItem.Companion.getClassHash()){
                // The cast relies on the SearchVideoItem event always carrying a FeedInfoModel;
                // any other payload would throw ClassCastException.
                FeedInfoModel feedInfoModel = (FeedInfoModel) value;
                ArticleResult articleResult = feedInfoModel.convertToArticleMode();
                VideoNavigator.openSmartVideo(getContext(), articleResult.video, feedInfoModel.showId, 7, null, null, null, null);
            }else if(eventId == MoreSearchVideoItem.Companion.getClassHash()){
                MovieNavigator.canOpenUrl(getContext(), "tbmovie://taobao.com/portraitvideo?scenecode=8");
            }
            return false;
        }
    };


    /**
     * Topic feed rows: the section label is looked up only when preSearchId is empty (e.g. map
     * value 5 gives "5", no entry gives "null"), then doForArticle saves history and opens the
     * article link.
     */
    private RecyclerExtDataItem.OnItemEventListener topicItemEventListener = new RecyclerExtDataItem.OnItemEventListener() {

        @Override
        public boolean onEvent(int which, Object cardItem, Object obj) {
            if(obj instanceof ArticleResult){
                String section = null;
                if (TextUtils.isEmpty(preSearchId)) {
                    section = String.valueOf(sectionsMap.get(this));
                }

                doForArticle(cardItem,(ArticleResult) obj,"4",section);
            }
            return false;
        }
    };
    /**
     * Same flow as the topic listener but for article feed rows, passing "5" instead of "4" as the
     * kind string.
     */
    private RecyclerExtDataItem.OnItemEventListener articleItemEventListener = new RecyclerExtDataItem.OnItemEventListener() {

        @Override
        public boolean onEvent(int which, Object cardItem, Object obj) {
            if(obj instanceof ArticleResult){
                String section = null;
                if (TextUtils.isEmpty(preSearchId)) {
                    section = String.valueOf(sectionsMap.get(this));
                }

                doForArticle(cardItem,(ArticleResult) obj,"5",section);
            }
            return false;
        }
    };

    /**
     * Event 2 is the artiste "see all" row and reruns the search with the ARTISTE target. Event 0
     * is an artiste row and opens the artiste detail page. History is saved for every event.
     */
    private RecyclerExtDataItem.OnItemEventListener artistItemEventListener = new RecyclerExtDataItem.OnItemEventListener() {

        @Override
        public boolean onEvent(int which, Object cardItem, Object obj) {
            saveHistory();
            switch (which) {
                case 2:
                    gotoSearch("ARTISTE", keyWord);
                    break;
                case 0:
                    if (cardItem instanceof ArtisteMo) {
                        if (adapter.indexOfValue(cardItem) >= 0 && TextUtils.isEmpty(preSearchId)) {
                            String.valueOf(sectionsMap.get(this));
                        }
                        ArtisteMo artisteMo = (ArtisteMo) cardItem;
                        // The detail page receives only the artiste id under "filmArtisteId".
                        // Navigation goes through the app session with the cineastedetail action
                        // and TPP business type.
                        Bundle bundle = new Bundle();
                        bundle.putString("filmArtisteId", artisteMo.id);
                        AppEntry.getSession().from(getContext())
                                .withAction("cineastedetail", INavigator.ActionBizType.TPP)
                                .withParams(bundle)
                                .toPage(0);
                    }
                    break;
            }
            return false;
        }
    };

    /**
     * Event 2 is the performance "see all" row and opens the performance list page. Event 0 opens
     * the performance's own jumpUrl.
     */
    private RecyclerExtDataItem.OnItemEventListener performanceItemEventListener = new RecyclerExtDataItem.OnItemEventListener() {

        @Override
        public boolean onEvent(int which, Object cardItem, Object obj) {
            saveHistory();
            switch (which) {
                case 2:
                    gotoPerformanceListPage("PERFORMANCE", keyWord);
                    break;

                case 0:
                    // Any payload that is not a PerformanceMo ends handling without navigating.
                    if (cardItem == null || !(cardItem instanceof PerformanceMo)) {
                        break;
                    }
                    if (adapter.indexOfValue(cardItem) >= 0 && TextUtils.isEmpty(preSearchId)) {
                        String.valueOf(sectionsMap.get(this));
                    }
                    PerformanceMo artisteMo = (PerformanceMo) cardItem;
                    MovieNavigator.canOpenUrl(getActivity(), artisteMo.jumpUrl);
                    break;
            }
            return false;
        }
    };

    /**
     * Serves both cinema row styles. Only CinemaInPageItem.ITEM_CLICK_EVENT is consumed and
     * returns true; any other event returns false untouched.
     */
    private RecyclerExtDataItem.OnItemEventListener<PageCinameMo> cinemaEventListener = new RecyclerExtDataItem.OnItemEventListener<PageCinameMo>() {
        @Override
        public boolean onEvent(int eventId, PageCinameMo value, Object extra) {
            if (eventId == CinemaInPageItem.ITEM_CLICK_EVENT) {
                saveHistory();
                // Special-style cards with an Integer extra send a click event whose spm suffix is
                // the extra minus one, e.g. extra 3 gives "search_list.sp_item_2". The event
                // carries the cinema id and type "2".
                if(value.specCardStyle && extra instanceof Integer)
                {
                    TrackFieldUtil.addFieldAndSend(UtTracker.instance.newClickBuilder().setControlName("SpecialItemClick")
                            .setSpm(StringBuilderUtil2.createBuilder("search_list.sp_item_").append(((Integer) extra).intValue() - 1).toString())
                            .addArg("item_id", value.cinemaId + ""), "type", "2", true);
                }
                if (TextUtils.isEmpty(preSearchId)) {
                    String.valueOf(sectionsMap.get(this));
                }
                // A non-empty specialRemind is shown as a toast in place of opening the schedule,
                // so such cinemas never navigate from here.
                if(!TextUtils.isEmpty(value.specialRemind)){
                    ToastHelper2.showToast(0,value.specialRemind,false);
                }else {
                    gotoSchedule(value);
                }
                return true;
            }

            return false;
        }
    };

    /**
     * Builds the arguments that onCreate reads. This overload stores no "orgin", so onCreate falls
     * back to 0.
     */
    public static CommonSearchFragment createInstance(String target, String keyword, String searchId) {

        CommonSearchFragment fragment = new CommonSearchFragment();
        Bundle bundle = BundleBuilder.create("keyword", keyword,
                "KEY_SEARCH_TARGET", target);
        bundle.putString("key_searchId", searchId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same as the other factory, but it also stores the origin value under "orgin" for the film
     * card rows.
     */
    public static CommonSearchFragment createInstance(String target, String keyword, String searchId,int orgin) {

        CommonSearchFragment fragment = new CommonSearchFragment();
        Bundle bundle = BundleBuilder.create("keyword", keyword,
                "KEY_SEARCH_TARGET", target);
        bundle.putString("key_searchId", searchId);
        bundle.putInt("orgin", orgin);
        fragment.setArguments(bundle);
        return fragment;
    }



    /**
     * Saves the keyword and opens the article's jumpUrl through the app navigator.
     */
    private void doForArticle(Object cardItem,ArticleResult obj,String s,String section){
        saveHistory();
        MovieNavigator.canOpenUrl(getActivity(), obj.jumpUrl);
        adapter.indexOfValue(cardItem);
    }



    /**
     * Opens the cinema list filtered to this film by passing its id and name.
     */
    private void gotoCinema(ShowMo show) {
        Intent intent = new Intent(getContext(), CinemaMainActivity.class);
        intent.putExtra("KEY_MOVIE_ID", show.id);
        intent.putExtra("showname", show.showName);
        startActivity(intent);

    }

    /**
     * 进入影片详情
     *
     */
    private void gotoFilmDetail(ShowMo mo) {


        // KEY_FILM_LIST_TYPE is set to 0 only when soldType is "NORMAL" or "PRE". For any other
        // value the key is left out, and the detail page applies its own default.
        Intent intent = new Intent(getContext(), FilmDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_SHOW_MO", mo);

        if ("NORMAL".equals(mo.soldType) || "PRE".equals(mo.soldType)) {
            bundle.putInt("KEY_FILM_LIST_TYPE", 0);
        }
        intent.putExtras(bundle);

        startActivity(intent);
    }

    /**
     * 去演出专题页
     *
     */
    private void gotoPerformanceListPage(String target, String keyWord) {
        // Opens the result list activity for the given target and keyword, carrying the
        // presenter's current filter so the wider list keeps it.
        MVSearchResultListViewActivity.startSearch(getContext(), target, keyWord, searchPresenter.getFilter());
    }

    private void gotoSchedule(PageCinameMo cinema) {
        Bundle bundle = new Bundle();
        // A missing cinema id becomes 0, so toString cannot fail; e.g. null is sent as "0".
        Long cinemaId = cinema.cinemaId;
        if (cinemaId == null) {
            cinemaId = 0L;
        }
        bundle.putString("KEY_CINEMA_ID", cinemaId.toString());
        bundle.putSerializable("KEY_OSCAR_CINEMA_MO", cinema);
        // Html.fromHtml turns the possibly marked-up name into plain text before it is passed on.
        // The address gets the same treatment below.
        bundle.putString("cinemaname", Html.fromHtml(cinema.cinemaName).toString());
        bundle.putLong("KEY_OSCAR_CINEMA_SCHEDULE_CLOSE_TIME", cinema.scheduleCloseTime);
        // The schedule page is always told the cinema has a schedule today, whatever the cinema
        // data says.
        bundle.putBoolean("KEY_OSCAR_CINEMA_HAS_TODAY_SCHEDULE", true);
        bundle.putBoolean("KEY_OSCAR_CINEMA_IS_LAST_VISITED", cinema.alwaysGO);
        bundle.putString("KEY_OSCAR_CINEMA_ADDR", Html.fromHtml(cinema.address).toString());
        MovieNavigator.gotoActionFromFragment(this, "selectschedule", bundle);
    }

    /**
     * Same as gotoPerformanceListPage: starts the result list activity with the target, keyword
     * and current filter.
     */
    private void gotoSearch(String target, String keyWord) {
        MVSearchResultListViewActivity.startSearch(getContext(), target, keyWord, searchPresenter.getFilter());
    }

    private void gotoWatchFilm(ShowMo show) {
        Bundle bundle = new Bundle();
        String showId = show.id;
        // A null show id is sent as an empty string, and the video id is always empty, so the
        // video page chooses the video itself.
        bundle.putString("showid", showId == null ? "" : showId);
        bundle.putString("videoid", "");
        MovieNavigator.gotoActionAuto(getContext(), "filmvideo", bundle);
        // Tracking records the raw show id, which can be null, unlike the bundle value above.
        UtTracker2.trackControl("PlayFilmButtonClick", "show_id", show.id);
    }


    /**
     * The returned decoration's needDraw returns true when the value it is given equals the view
     * type id of any of the eight listed result row classes.
     */
    @Override
    public RecyclerView.ItemDecoration getDecoration() {
        DividerItemDecoration decoration = new DividerItemDecoration(getBaseActivity()) {
            @Override
            public boolean needDraw(int position) {
                // A negated chain of "not equal" tests, so it is true if any single comparison
                // matches.
                return !(position != adapter.getViewTypeId(SearchResultFilmItem
                        .class) && position != adapter.getViewTypeId(CinemaSearchResultItem
                        .class) && position != adapter.getViewTypeId(SearchResultArtisteItem.class)
                        && position != adapter.getViewTypeId(SearchResultTopicItem.class)
                        && position != adapter.getViewTypeId(SearchResultVideoItem.class)
                        && position!=adapter.getViewTypeId(SearchResultArticleItem.class)
                        && position!=adapter.getViewTypeId(SearchResultPerformanceItem.class)
                        && position != adapter.getViewTypeId(SearchVideoListItem.class)
                        );
            }
        };
        return decoration;
    }

    /**
     * Sets the list background, starts the search with the target and keyword from onCreate, and
     * adds a second divider for TopicKindItem header rows with no left inset.
     */
    @Override
    public void initViewContent(View content, Bundle savedInstanceState) {
        super.initViewContent(content, savedInstanceState);
        recyclerView.setBackgroundResource(R.color.color_tpp_primary_bg);
        // Needs searchPresenter from createPresenter and the fields filled in onCreate to be set
        // before this runs.
        searchPresenter.search(target, keyWord);
        DividerItemDecoration decoration = (new DividerItemDecoration(getBaseActivity()) {
            @Override
            public boolean needDraw(int position) {
                return position == adapter.getViewTypeId(TopicKindItem.class);
            }
        });
        decoration.setLinePaddingLeft(0);
        recyclerView.addItemDecoration(decoration);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be non-null, so the fragment has to be built through createInstance or
        // given arguments another way.
        Bundle bundle = getArguments();
        keyWord = bundle.getString("keyword");
        target = bundle.getString("KEY_SEARCH_TARGET");
        preSearchId = bundle.getString("key_searchId");
        orgin = bundle.getInt("orgin", 0);
    }

    /**
     * The presenter decides whether another page exists. needRemoveAllItem stays false here, so
     * the next page is appended unless the result is multi-type.
     */
    @Override
    public boolean onLoadMore() {
        return searchPresenter.loadMore();
    }

    @Override
    public boolean onRefresh(boolean withAnimation) {
        // Setting the flag before refresh makes the next delivery clear the list and scroll to the
        // top. It returns false whatever the refresh does.
        needRemoveAllItem = true;
        searchPresenter.refresh();
        return false;
    }

    @Override
    public void onRefreshClick() {
        onRefresh(false);
    }

    /**
     * Empties the adapter and redraws at once, without changing needRemoveAllItem.
     */
    public void clearList() {
        adapter.clearItems();
        adapter.notifyDataSetChanged();
    }

    /**
     * Stores the current keyword, which updateList may have changed. Most row taps call it before
     * navigating.
     */
    public void saveHistory() {
        SearchHistoryStore.saveKeyword(keyWord);
    }

    @Override
    public void setDataContentView(boolean hasNext, Object data) {
        if (data == null) {
            return;
        }

        // The first delivery after a search or refresh replaces the list and scrolls to the top.
        // Later deliveries append.
        if (needRemoveAllItem) {
            needRemoveAllItem = false;
            adapter.clearItems();
            recyclerView.scrollToPosition(0);
        }
        if (data instanceof SearchResult) {
            SearchResult result = (SearchResult) data;

            // Multi-type results ("ALL" target) clear the adapter on every delivery, so each page
            // replaces the list in place of appending.
            if(isMultiType(result)){
                adapter.clearItems();
            }

            // itemCountCompare counts rows in earlier groups to give overall positions.
            // itemTypeCount and section both rise once per group that is actually added; section
            // starts at 1.
            int itemCountCompare = 0;
            int itemTypeCount = 0;
            int section=1;
            // sortList sets the group order. Each sort key matches at most one of the blocks
            // below, and unknown keys add nothing.
            for (String sort : result.sortList) {
                // A group appears only when its total count is non-zero and its list is non-empty.
                if (TextUtils.equals(sort, "SHOW") && result.showCount != 0) {
                    if (!CollectionUtils6.isEmpty(result.showList)) {
                        itemTypeCount++;
                        if (isMultiType(result)) {
                            adapter.addItem(new TopicKindItem("电影"));
                        }
                        for (int idx = 0; idx < result.showList.size(); idx++) {
                            ShowMo cardItem = result.showList.get(idx);
                            // Special-style films use the card item with the origin and a 1-based
                            // index. Plain films use the normal film row with filter, search id,
                            // target and page name.
                            if(cardItem.specCardStyle)
                            {
                                searchPresenter.getFilter();
                                TextUtils.isEmpty(preSearchId);
                                adapter.addItem(new SearchResultCardFilmItem(cardItem, keyWord,
                                        filmItemEventListener, itemTypeCount,
                                        orgin,idx+1,cardItem.report==null?"":cardItem.report.trackInfo));
                            }else {
                                adapter.addItem(new SearchResultFilmItem(cardItem, keyWord,
                                        filmItemEventListener, itemTypeCount,
                                        searchPresenter.getFilter(),
                                        preSearchId, target,
                                        TextUtils.isEmpty(preSearchId) ? "Page_MVGeneralSearchView" : "Page_MVSearchResultListView",
                                        orgin,idx+1,cardItem.report==null?"":cardItem.report.trackInfo));
                            }

                        }
                        itemCountCompare += result.showList.size();
                        if (isMultiType(result)) {
                            // The "see all" row appears only when more exist than were returned,
                            // e.g. showCount 12 with 3 listed gives a row with 12.
                            if (result.showCount > result.showList.size()) {
                                adapter.addItem(new TopicMoreItem("查看全部" +
                                        result.showCount + "部影片",
                                        4,
                                        filmItemEventListener,false,1,keyWord));
                            }
                            // In multi-type mode each group ends with a divider row.
                            adapter.addItem(new DividerItem());
                        }
                        sectionsMap.put(filmItemEventListener, itemTypeCount);
                        section++;
                    }
                }

                if (TextUtils.equals(sort, "CINEMA") && result.cinemaCount != 0) {
                    if (!CollectionUtils6.isEmpty(result.cinemaList)) {
                        itemTypeCount++;
                        if (isMultiType(result)) {
                            adapter.addItem(new TopicKindItem("影院"));
                        }


                        for (int idx = 0; idx < result.cinemaList.size(); idx++) {
                            // Each cinema is copied into a PageCinameMo by format, which is the
                            // type both cinema row classes and cinemaEventListener use.
                            PageCinameMo cardItem = new PageCinameMo();
                            cardItem.format(result.cinemaList.get(idx));
                            if(cardItem.specCardStyle)
                            {
                                CinemaInPageItem cinemaItem = new CinemaInPageItem(cardItem,cinemaEventListener, CinemaInPageItem.CinemaInPageItemStyle.SearchRecommendCard);
                                cinemaItem.setKeyword(keyWord);
                                adapter.addItem(cinemaItem);
                            }else {
                                // Positions passed are idx+1 within the group and
                                // idx+1+itemCountCompare overall, e.g. after 3 films the second
                                // cinema gets 2 and 6.
                                adapter.addItem(new CinemaSearchResultItem(cardItem, keyWord,
                                        cinemaEventListener, itemTypeCount,
                                        searchPresenter.getFilter(),
                                        preSearchId, target,
                                        TextUtils.isEmpty(preSearchId)
                                                ? (TextUtils.equals(target, "ALL") ? "Page_MVGeneralSearchView" : "Page_MVCinemaSearchView")
                                                : "Page_MVSearchResultListView", idx + 1, result.cinemaList.get(idx).report == null ? "" : result.cinemaList.get(idx).report.trackInfo,
                                idx + 1 + itemCountCompare, section));

                            }
                        }
                        itemCountCompare += result.cinemaList.size();
                        if (isMultiType(result)) {
                            if (result.cinemaCount > result.cinemaList.size()) {
                                adapter.addItem(new TopicMoreItem("查看全部" +
                                        result.cinemaCount + "家影院",
                                        0,
                                        cinemaItemEventListener, false, 2, keyWord));
                            }
                            adapter.addItem(new DividerItem());
                        }
                        // cinemaEventListener is the key for this group, so its section lookup
                        // finds this group's number.
                        sectionsMap.put(cinemaEventListener, itemTypeCount);
                        section++;
                    }
                }
                if (TextUtils.equals(sort, "ARTISTE") && result.artisteCount != 0) {
                    if (!CollectionUtils6.isEmpty(result.artisteList)) {
                        itemTypeCount++;
                        if (isMultiType(result)) {
                            adapter.addItem(new TopicKindItem("影人"));
                        }
                        for (int idx = 0; idx < result.artisteList.size(); idx++) {
                            ArtisteMo cardItem = result.artisteList.get(idx);
                            adapter.addItem(new SearchResultArtisteItem(cardItem, keyWord,
                                    artistItemEventListener, itemTypeCount,
                                    searchPresenter.getFilter(),
                                    preSearchId, target,
                                    TextUtils.isEmpty(preSearchId) ? "Page_MVGeneralSearchView" : "Page_MVSearchResultListView",
                                    idx + 1, idx + itemCountCompare + 1, cardItem.report == null ? "" : cardItem.report.trackInfo,
                                    section));
                        }
                        itemCountCompare += result.artisteList.size();
                        if (isMultiType(result)) {
                            if (result.artisteCount > result.artisteList.size()) {
                                adapter.addItem(new TopicMoreItem("查看全部" +
                                        result.artisteCount + "个影人",
                                        2,
                                        artistItemEventListener,
                                        false, 3, keyWord));
                            }
                            adapter.addItem(new DividerItem());
                            // The artiste listener is recorded only in multi-type mode, so in
                            // single-target results its lookup yields "null".
                            sectionsMap.put(artistItemEventListener, itemTypeCount);
                        }
                        section++;
                    }
                }

                if (TextUtils.equals(sort, "PERFORMANCE") && result.performanceCount != 0) {
                    if (!CollectionUtils6.isEmpty(result.performanceList)) {
                        itemTypeCount++;
                        if (isMultiType(result)) {
                            adapter.addItem(new TopicKindItem("演出"));
                        }
                        for (int idx = 0; idx < result.performanceList.size(); idx++) {
                            PerformanceMo cardItem = result.performanceList.get(idx);
                            adapter.addItem(new SearchResultPerformanceItem(cardItem, keyWord,
                                    performanceItemEventListener, itemTypeCount,
                                    searchPresenter.getFilter(),
                                    preSearchId, target,
                                    TextUtils.isEmpty(preSearchId) ? "Page_MVGeneralSearchView" : "Page_MVSearchResultListView",
                                    idx + 1, idx + itemCountCompare + 1, section));
                        }
                        itemCountCompare += result.performanceList.size();
                        if (isMultiType(result)) {
                            if (result.performanceCount > result.performanceList.size()) {
                                adapter.addItem(new TopicMoreItem("查看全部" +
                                        result.performanceCount + "场演出",
                                        2,
                                        performanceItemEventListener,
                                        false, 4, keyWord));
                            }
                            adapter.addItem(new DividerItem());
                        }
                        sectionsMap.put(performanceItemEventListener, itemTypeCount);
                        section++;
                    }
                }
                if (TextUtils.equals(sort, "FEED") && result.feedCount != 0) {
                    if (!CollectionUtils6.isEmpty(result.feedList)) {
                        itemTypeCount++;
                        if (isMultiType(result)) {
                            // In multi-type mode the feed header is followed by a horizontal video
                            // strip when videoFeedList is non-empty.
                            adapter.addItem(new TopicKindItem("资讯/视频"));
                            if(!CollectionUtils6.isEmpty(result.videoFeedList)){
                                adapter.addItem(new SearchVideoListItem(result.videoFeedList,videolistListener));
                            }
                        }
                        // Offset for feed row indices: 1, or 2 when the video strip row was added,
                        // e.g. the first feed after a strip gets index 2.
                        int takeOverCount = 1;
                        if(isMultiType(result) && !CollectionUtils6.isEmpty(result.videoFeedList)){
                            takeOverCount++;
                        }
                        for (int idx = 0; idx < result.feedList.size(); idx++) {
                            FeedInfoModel cardItem = result.feedList.get(idx);
                            // innerType 2 gives a topic row, 4, 6 or 8 a video row, and 1 or 7 an
                            // article row. Any other value adds no row.
                            if (cardItem.innerType == 2) {//专题
                                adapter.addItem(new SearchResultTopicItem(cardItem, keyWord,
                                        topicItemEventListener, itemTypeCount,
                                        "Page_MVGeneralSearchView",
                                        searchPresenter.getFilter(),
                                        target,
                                        idx + takeOverCount, idx + takeOverCount + itemCountCompare, section));
                                sectionsMap.put(topicItemEventListener, itemTypeCount);
                            }else if(cardItem.innerType==4
                                    || cardItem.innerType==6
                                    || cardItem.innerType==8){
                                adapter.addItem(new SearchResultVideoItem(cardItem, keyWord,
                                        videoItemEventListener, itemTypeCount,
                                        "Page_MVGeneralSearchView",
                                        searchPresenter.getFilter(),
                                        target,
                                        idx + takeOverCount, idx + takeOverCount + itemCountCompare, section));
                                sectionsMap.put(videoItemEventListener, itemTypeCount);
                            }else if(cardItem.innerType==1
                                    || cardItem.innerType==7){
                                adapter.addItem(new SearchResultArticleItem(cardItem, keyWord,
                                        articleItemEventListener, itemTypeCount,
                                        "Page_MVGeneralSearchView",
                                        searchPresenter.getFilter(),
                                        target,
                                        idx + takeOverCount, idx + takeOverCount + itemCountCompare, section));
                                sectionsMap.put(articleItemEventListener, itemTypeCount);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * True only when the result's own target equals "ALL". A null result or a missing target gives
     * false.
     */
    public static boolean isMultiType(SearchResult result) {
        return result != null && !TextUtils.isEmpty(result.target) && TextUtils.equals("ALL", result.target);
    }

    @Override
    public boolean setDataErrorView(boolean isPullToRefresh,
                                    int errorCode, int errorType, String errorMsg) {
        // Reports the error as not handled here, leaving it to the base fragment.
        return false;
    }

    @Override
    public void showEmpty() {
        super.showEmpty();

        // When rows are already shown and the state is "CoreState", for example a load-more that
        // returned nothing, only the loading row is removed. Otherwise the no-result event is sent
        // and the empty state is shown.
        if (adapter.getItemCount() > 0
                && "CoreState".equals(getStateHelper().getState())) {
            adapter.removeItem(LoadingItem.class);
            adapter.notifyDataSetChanged();
        } else {
            UtTracker.instance.newExposeBuilder().setExposeName("SearchNoResultExpose").setExposeSpm("search_list.none")
                    .putArg("keyword", keyWord).send();
            getStateHelper().showState(

                    new StateInfo("EmptyState").withoutLoadingView()
                            .withCustomText(getString(R.string.search_result_empty))
                           .withCustomImage("http://gw.alicdn.com/tfs/TB19zmbeYus3KVjSZKbXXXqkFXa-540-540.png")
                            .needSHowIgnoreErrorToast(true)
            );
        }
    }

    /**
     * Replaces the keyword used by later history saves and "see all" rows, and marks the list for
     * clearing before searching again with the same target.
     */
    public void updateList(String newKeyword) {
        needRemoveAllItem = true;
        this.keyWord = newKeyword;
        searchPresenter.search(target, newKeyword);
    }

    @Override
    public void updateOnRefreshStart() {
        // Lets a refresh started elsewhere also replace the list on its next delivery.
        needRemoveAllItem = true;
    }

    /**
     * Keeps both presenters in fields for direct calls, such as search and reportShow, and returns
     * them wrapped in one composite.
     */
    @Override
    public CompositePresenter createPresenter() {
        searchPresenter = new SearchPresenter();
        selectFilmReportPresenter = new ShowReportPresenter();
        return new CompositePresenter(
                searchPresenter,
                selectFilmReportPresenter);
    }
}
