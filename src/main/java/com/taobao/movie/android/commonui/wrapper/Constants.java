/*
 * Keeps two fixed lookup tables for analytics page tracking, both filled once by the static
 * initializer when the class loads. One maps a screen class's simple name to a page name, and the
 * other maps a page key to a numeric page ID held as a string. Only the ID table has a public
 * accessor, and the name table is reached through its protected field. Nothing in this class
 * changes either map after initialization.
 */
package com.taobao.movie.android.commonui.wrapper;

import java.util.HashMap;

public class Constants {

    // 页面类名 -> 埋点页面名
    protected static HashMap<String, String> pageNames = new HashMap<String, String>();
    // 页面名 -> 埋点页面ID
    protected static HashMap<String, String> pageIds = new HashMap<String, String>();
    static {
        // Keys here are simple class names with the Fragment or Activity suffix kept, so a lookup
        // must use the exact, case-sensitive name. HashMap.put keeps only the last value if a key
        // repeats.
        pageNames.put("NowPlayingFilmListFragment", "Page_MVFilmList");
        pageNames.put("UpcomingFilmStikyFragment", "Page_MVFilmListSoon");
        pageNames.put("FilmDetailFragment", "Page_MVFilmDetail");
        pageNames.put("ScheduleListFragment", "Page_MVScheduleList");
        pageNames.put("SelectSeatFragment", "Page_MVSeatPick");
        pageNames.put("OrderingNewActivity", "Page_MVOrderPay");
        pageNames.put("OrderingResultSuccessActivity", "Page_MVOrderResult");
        pageNames.put("FilmCommentEditFragment", "Page_MVFilmCommentEdit");
        pageNames.put("FilmCommentDetailFragment", "Page_MVFilmCommentDetail");
        pageNames.put("ArtisteDetailFragment", "Page_MVActorDetail");
        pageNames.put("VideoListFragment", "Page_MVVideoList");
        pageNames.put("CinemaDetailActivity", "Page_MVCinemaDetail");
        pageNames.put("SearchCinemaActivity", "Page_MVCinemaSearchView");
        pageNames.put("FilmCommentActivity", "Page_MVOscarCommentListView");
        pageNames.put("MyTicketsFragment", "Page_MVTicketsList");
        pageNames.put("OrderListFragment", "Page_MVTicketsListUnpaid");
        pageNames.put("TicketDetailFragment", "Page_MVTicketsDetail");
        pageNames.put("MyCouponsFragment", "Page_MVCouponList");
        pageNames.put("WantedFilmListStikyFragment", "Page_MVFilmListFavour");
        pageNames.put("SettingActivity", "Page_MVSettings");
        pageNames.put("RefundApplyActivity", "Page_MVRefundTicketView");
        pageNames.put("DiscountDetailActivity", "Page_MVDiscountDetail");
        pageNames.put("PresaleDetailFragment", "Page_MVPresaleDetail");

        pageNames.put("ArticleFragment", "Page_MVRecommendList");
        pageNames.put("FollowedTopicContentFragment", "Page_MVSubscriptionList");
        pageNames.put("AllSuggestTopicFragment", "Page_MVAllTopicList");

        pageNames.put("MVGeneralSearchViewActivity", "Page_MVGeneralSearchView");
        pageNames.put("MVSearchResultListViewActivity", "Page_MVSearchResultListView");


        // Keys here mostly drop the Fragment or Activity suffix (FilmDetailFragment becomes
        // FilmDetail), but AllSuggestTopicFragment and CreatorCommentDetailFragment keep theirs,
        // so callers must pass the key in the form stored. Some keys share one ID value, for
        // example DoneList and TicketList.
        pageIds.put("NowPlayingFilmList", "8783905");
        pageIds.put("UpcomingFilmStiky", "8783907");
        pageIds.put("FilmDetail", "8783904");
        pageIds.put("ScheduleList", "8783911");
        pageIds.put("SelectSeat", "8783912");
        pageIds.put("OrderingNew", "8783909");
        pageIds.put("OrderingResultSuccess", "8783910");
        pageIds.put("FilmCommentEdit", "8783903");
        pageIds.put("FilmCommentDetail", "8783902");
        pageIds.put("ArtisteDetail", "8783897");
        pageIds.put("VideoList", "8783916");
        pageIds.put("CinemaDetail", "8783898");
        pageIds.put("SearchCinema", "8783849");
        pageIds.put("FilmComment", "8783843");
        pageIds.put("MyTickets", "8783914");
        pageIds.put("TicketDetail", "8783842");
        pageIds.put("MyCoupons", "8783901");
        pageIds.put("DiscountDetail", "8974259");
        pageIds.put("WantedFilmListStiky", "8783906");
        pageIds.put("DoneList", "8783908");
        pageIds.put("Setting", "8783913");
        pageIds.put("RefundApply", "8783889");
        pageIds.put("Article", "8783836");
        pageIds.put("FollowedTopicContent", "8785664");
        pageIds.put("AllSuggestTopicFragment", "8785683");
        pageIds.put("CreatorCommentDetailFragment", "8785716");
        pageIds.put("MineSubscribe", "8785734");
        pageIds.put("Profile", "8783827");
        pageIds.put("FilmDetailArticleList", "8878764");
        pageIds.put("CinemaListAmap", "8783866");
        pageIds.put("CinemaListTab", "8783899");
        pageIds.put("CinemaListWithFilm", "8783900");
        pageIds.put("TicketListUnPay", "8783878");
        pageIds.put("TicketList", "8783908");
        pageIds.put("MVGeneralSearchView", "8950149");
        pageIds.put("MVSearchResultListView", "8950153");
    }

    /**
     * Returns the stored ID for the exact key, or null when the key is absent, including a null
     * argument since no null key is stored. Despite the parameter name, the key must match a
     * pageIds key: getPageId("FilmDetail") yields "8783904", while getPageId("FilmDetailFragment")
     * yields null.
     */
    public static String getPageId(String activityName) {
        return pageIds.get(activityName);
    }
}
