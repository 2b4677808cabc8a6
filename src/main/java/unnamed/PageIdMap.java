/*
 * Holds a fixed lookup table from page names, written as "Page_" plus a screen label, to page id
 * strings. The static initializer fills the map when the class is first initialized, so reads
 * through the class see these entries unless other code has changed the map. Lookups are plain
 * HashMap.get calls with an exact, case-sensitive key, and a name that is not listed gives null.
 * The values are strings rather than numbers, and several of them contain no digits at all.
 */
package unnamed;

import java.util.HashMap;

/**
 * Every member is static, so callers read PageIdMap.pageIds directly; an instance adds nothing.
 */
public class PageIdMap {

    /**
     * A plain HashMap: iteration order is unspecified and does not follow the order of the put
     * calls below. It is not synchronized, so reads stay consistent only while no thread writes to
     * it after class initialization.
     */
    public static HashMap<String, String> pageIds = new HashMap<>();
    static {
        // Each put stores one name-to-id pair. A later put with the same key replaces the earlier
        // value, so for a repeated key the value written last is the one returned.
        pageIds.put("Page_All", "10575321");
        pageIds.put("Page_MVHomePage", "11118525");
        pageIds.put("Page_MyFocus", "13825525");
        pageIds.put("Page_MVFilmList", "8783905");
        pageIds.put("Page_MVFilmListSoon", "8783907");
        // Not every id is numeric: this value and others such as "b23007762" or "dmcouponlist"
        // contain letters, so a caller that converts ids with Integer.parseInt would get a
        // NumberFormatException for them.
        pageIds.put("Page_MVFastVideo", "FastVideo");
        pageIds.put("Page_MVVipCenter", "b23007762");
        pageIds.put("Page_SubPageFastVideo", "SubPageFastVideo");
        pageIds.put("Page_MVFilmListVideo", "10702442");
        pageIds.put("Page_VideoMovieEvent", "12452509");
        pageIds.put("Page_MVNaughtyVideoList", "11804176");
        pageIds.put("Page_MVImmerseVideoList", "11057550");
        pageIds.put("Page_MVDaMai", "10696884");
        pageIds.put("Page_MVFilmListRanking", "9112201");
        pageIds.put("Page_TopicDiscusslist", "11584994");
        pageIds.put("Page_MovieTopicDiscusslist", "11584985");
        pageIds.put("Page_MyTopiclist", "11584977");
        pageIds.put("Page_TopicSelection", "11584960");
        pageIds.put("Page_MVDiamondRankView", "9624710");
        pageIds.put("Page_MVSecondFloor", "11153171");
        pageIds.put("Page_MVSeatDetect", "10414633");
        pageIds.put("Page_MVProfileGender", "10414637");
        pageIds.put("Page_MVFilmDetail", "8783904");
        pageIds.put("Page_MVScheduleList", "8783911");
        pageIds.put("Page_MVSeatPick", "8783912");
        pageIds.put("Page_MVOrderPay", "8783909");
        pageIds.put("Page_MVOrderResult", "8783910");
        pageIds.put("Page_MVFilmCommentEdit", "8783903");
        pageIds.put("Page_MVFilmCommentDetail", "8783902");
        pageIds.put("Page_MVActorDetail", "8783897");
        pageIds.put("Page_MVVideoList", "8783916");
        pageIds.put("Page_MVCinemaDetail", "8783898");
        pageIds.put("Page_MVTicketsList", "8783914");
        pageIds.put("Page_MVSaleGoodsList", "13029488");
        pageIds.put("Page_MVTicketsDetail", "8783842");
        pageIds.put("Page_MVSaleGoodsOrderInfoController", "11356813");
        pageIds.put("Page_MVCouponList", "8783901");
        pageIds.put("Page_MVExtCouponList", "11534690");
        pageIds.put("Page_DMCouponList", "dmcouponlist");
        pageIds.put("Page_DMInvalidCouponList", "dminvalidcouponlist");
        pageIds.put("Page_MVCouponDetail", "8974259");
        pageIds.put("Page_MVExtCouponDetail", "11534732");
        pageIds.put("Page_MVInvalidIntCouponList", "13173234");
        pageIds.put("Page_MVInvalidExtCouponList", "13173235");
        pageIds.put("Page_MVFilmListFavour", "8783906");
        pageIds.put("Page_MVWishPerformanceList", "12462138");
        pageIds.put("Page_MVFilmListWatched", "8783908");
        pageIds.put("Page_MVSettings", "8783913");
        pageIds.put("Page_MVCinemaSearchView", "8783849");
        pageIds.put("Page_MVOscarCommentListView", "8783843");
        pageIds.put("Page_MVRefundTicketView", "8783889");
        pageIds.put("Page_MVProfileWaitCommentFilmListView", "8783878");
        pageIds.put("Page_MVCinemaList", "8783899");
        // Keys match exactly, including case: this key has a lowercase letter after the prefix, so
        // looking up "Page_CinemaVenue" returns null.
        pageIds.put("Page_cinemavenue", "cinemavenue");
        pageIds.put("Page_filmchannelcinema", "filmchannelcinema");
        pageIds.put("Page_MVCinemaListFilm", "8783900");
        pageIds.put("Page_MVRecommendList", "8783836");
        pageIds.put("Page_MVSubscriptionList", "8785664");
        pageIds.put("Page_MVAllTopicList", "8785683");
        pageIds.put("Page_LeadingCreatorSay", "8785716");
        pageIds.put("Page_MVMySubscription", "8785734");
        pageIds.put("Page_MVProfileRootView", "8783827");
        pageIds.put("Page_MVFilmDetailArticleListView", "8878764");
        pageIds.put("Page_MVCinemaInfoMapView", "8783866");
        pageIds.put("Page_MVCinemaMapView", "8783887");
        pageIds.put("Page_MVGeneralSearchView", "8950149");
        pageIds.put("Page_MVSearchResultListView", "8950153");
        // Here the id repeats the key in lower case. The map does not derive ids from keys, so
        // every such pair has to be written out in full.
        pageIds.put("Page_TppGeneralSearchView", "page_tppgeneralsearchview");
        pageIds.put("Page_MVCineasteListView", "8783862");
        pageIds.put("Page_MVCineasteShowListView", "8783871");
        pageIds.put("Page_MVVideoPlayerWrapperView", "9105333");
        pageIds.put("Page_MVFollowedListView", "9105339");
        pageIds.put("Page_MVFollowingListView", "9105340");
        pageIds.put("Page_MVUserProfileView", "8783859");
        pageIds.put("Page_Splash", "8783917");
        pageIds.put("Page_MVLivePlayer", "9105399");
        pageIds.put("Page_MVCinemaReportErrorView", "9105408");
        pageIds.put("Page_MVScheduleFilmActivityDetailView", "8783845");
        pageIds.put("Page_PickPicture", "8783860");
        pageIds.put("Page_MVFilmListSuitable", "9106763");
        pageIds.put("Page_MVCinemaListSuitable", "9106786");
        pageIds.put("Page_MVBindResultView", "9106804");
        pageIds.put("Page_MVMessageCenterView", "8783876");
        pageIds.put("Page_MVMessageCenterNotification", "10033451");
        pageIds.put("Page_MVBindFcodeView", "8783874");
        pageIds.put("Page_MVPresaleOrderInfoView", "9106876");
        pageIds.put("Page_MVRefundResult", "9106885");
        pageIds.put("Page_MVEditHighlightView", "9106911");
        pageIds.put("Page_MVEditRemarksView", "9106926");
        pageIds.put("Page_MVProfileValidationView", "9106931");
        pageIds.put("Page_MVFilmExpressView", "8783832");
        pageIds.put("Page_MVTopicListView", "9106953");
        pageIds.put("Page_Lines_Detail", "9107005");
        pageIds.put("Page_Blooper_Detail", "8783888");
        pageIds.put("Page_Guide_Detail", "8783892");
        pageIds.put("Page_Publisher_Company_Detail", "9107049");
        pageIds.put("Page_MVScanView", "9111461");
        pageIds.put("Page_MVPhotoBrowser", "8872729");
        // This id is also stored under "Page_PickPicture" above, so ids are not unique, and a
        // reverse lookup from id to name cannot tell these two pages apart.
        pageIds.put("Page_MVFilmStillsView", "8783860");
        // Same key and value as the earlier "Page_MVOscarCommentListView" entry. The put replaces
        // the value with an identical one, so the map keeps one entry for that name and its size
        // does not grow.
        pageIds.put("Page_MVOscarCommentListView", "8783843");
        pageIds.put("Page_MVFilmMusicView", "9108124");
        pageIds.put("Page_MVCityChooserView", "8783837");
        pageIds.put("Page_MVEditNickNameView", "9108170");
        pageIds.put("Page_MVSetPhoneNumberView", "8783891");
        pageIds.put("Page_MVProfileInfoView", "8783879");
        pageIds.put("Page_NewUser", "9136130");
        pageIds.put("Page_MemberDialog", "9136139");
        pageIds.put("Page_MinusDialog", "9136145");
        pageIds.put("Page_Permission", "9136257");
        pageIds.put("Page_DiscoveryGuide", "9136159");
        pageIds.put("Page_TicketRemind", "9136178");
        pageIds.put("Page_FilmReview", "9136189");
        pageIds.put("Page_FilmCommentPreview", "9136192");
        pageIds.put("Page_Movielines_List", "9141713");
        pageIds.put("Page_Topic_List", "9141720");
        pageIds.put("Page_MVFilmOpenDayListView", "8783867");
        pageIds.put("Page_MVDeepArticleView", "9141731");
        pageIds.put("Page_QrCodeFullScreen", "9136084");
        pageIds.put("Page_ShareToken", "9136100");
        pageIds.put("Page_CampaignDialog", "9136116");
        pageIds.put("Page_FriendGuide", "9136125");
        pageIds.put("Page_MVLockScreen", "10060757");
        pageIds.put("Page_MVLockScreenSetting", "10063238");
        pageIds.put("Page_WonderfulCommentList", "10414625");
        // Shares its id with "Page_WonderfulCommentList" on the line above; as with the stills and
        // picture pages, two names yield the same id.
        pageIds.put("Page_MVCinemaListMemberSupport", "10414625");
        pageIds.put("Page_FilmWantCommentSharePreview", "11066633");
        pageIds.put("Page_MVTinyVideoCommentList", "11077015");
        pageIds.put("Page_MVImmerseVideoCommentList", "11077047");
        pageIds.put("Page_MVAgendaList", "11242683");
        pageIds.put("Page_MVLegacyFcodeView", "8783875");
        pageIds.put("Page_MVBoughtFilmList", "11313627");
        pageIds.put("Page_MVImmerseTopicVideoList", "11298442");
        pageIds.put("Page_MVImmersePreviewVideoList", "11388571");
        pageIds.put("Page_MVSalePay", "11392267");
        pageIds.put("Page_MVCinemaSaleGoodsListView", "11395541");
        pageIds.put("Page_MVSaleResult", "11393992");
        pageIds.put("Page_MVRefundSaleView", "11346430");
        pageIds.put("Page_MVSaleRefund", "11394001");
        pageIds.put("Page_MVVideoDetail", "11417045");
        pageIds.put("Page_MVAddDiscuss", "11574475");
        pageIds.put("Page_MVPOIList", "11574774");
        pageIds.put("Page_MVPhotoPicker", "11576517");
        pageIds.put("Page_MVFilmListDatingMode", "11722157");
        pageIds.put("Page_MVIMGroupChat", "11728450");
        pageIds.put("Page_MVMessageCenterIMGroup", "11722098");
        pageIds.put("Page_MVRedEnvelopeResult", "11777405");
        pageIds.put("Page_MVVideoColdBoot", "11753976");
        pageIds.put("Page_MVUserPlayRecord", "11784378");
        pageIds.put("Page_MVSuggestInfo", "11912123");
        pageIds.put("Page_MVThematicPage", "13346713");
        // From here several ids are lowercase words rather than digits, such as "orderconfirm" or
        // "payresult"; they are stored and looked up exactly like the numeric ids.
        pageIds.put("Page_MVFloatOrderPay", "orderconfirm");
        pageIds.put("Page_MVFloatSeatPick", "filmfloatseatselect");
        pageIds.put("Page_MVFloatCinemaListFilm", "cinemaselectfilm");
        pageIds.put("Page_MVFloatScheduleList", "schedulelist");
        pageIds.put("Page_MVFloatOrderResult", "payresult");
        pageIds.put("Page_PushSetting", "pushsetting");
        pageIds.put("Page_MVFlutterPage", "flutterpage");
        pageIds.put("Page_DiscountAreaList", "b1272622");
        // Final entry of the initializer. A new page needs its own put inside this static block to
        // be present on first access; a put made elsewhere exists only after that other code has
        // run.
        pageIds.put("Page_WantSeeShare", "27878386");

    }
}
