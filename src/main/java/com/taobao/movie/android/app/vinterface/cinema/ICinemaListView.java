/*
 * View contract for the cinema list screen. The presenter drives loading, title, filter, banner,
 * date, tip and list states, and opens the map, seat, search, schedule and banner pages by passing
 * Bundles or URLs. The presenter reads the current filter through getFilterParams, the incoming
 * arguments through getOutBundle, and localized text through getToastString. The int constants are
 * codes for loading views and list messages, and CinemaListMode names the ways the list can be
 * built.
 */
package com.taobao.movie.android.app.vinterface.cinema;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.taobao.movie.android.commonui.component.lcee.ILceeView;
import com.taobao.movie.android.integration.oscar.model.CinemaMo;
import com.taobao.movie.android.integration.oscar.uiInfo.QueryAdvertiseInfo;
import com.taobao.movie.android.integration.seat.model.BannerTipVO;

import java.util.HashMap;
import java.util.List;

import unnamed.PurchaseRecord;

public interface ICinemaListView extends ILceeView {
    /**
     * Loading view codes 0 to 2, named for the whole page, the list area and the load-more step.
     */
    int Loading_View_All = 0;
    int Loading_View_List = 1;
    int Loading_View_More = 2;

    /**
     * Message codes 0 to 6. They restart at 0, so they overlap the loading codes, and the two sets
     * must not be mixed in one variable.
     */
    int Toast_Cinema_Show_End = 0;
    int Toast_No_Filter_Cinema = 1;
    int Toast_No_Filter_Cinema_Btn = 2;
    int Toast_Can_Not_But_Ticket = 3;
    int Toast_No_More_Cinema = 4;
    int Toast_No_List_Cinema = 5;
    int Toast_No_List_Cinema_With_Movie = 6;

    void showLoadingView(int viewType);
    void showTitleBar(String tile, String subTitle, boolean showBack, boolean showShare, boolean func2, boolean showMore);
    void showFilterView(PurchaseRecord filterParams);
    void showBannerView(QueryAdvertiseInfo data);
    void showCityView(String city);
    void showCityPassItem(BannerTipVO result);
    void showTips(int type, String tip, List<String> cinemaList);
    void showToast(String msg);
    void showPresaleView(String btnText);
    void showDateView(List<String> dates, HashMap<String,Boolean> hasShowList, int selectIndex);
    String getToastString(int res, Object... args);
    void showCinemaListView(List<CinemaMo> data, boolean isRefresh, boolean clearData);
    void fillDataIntoHolder(List<CinemaMo> cinemas, int viewType);
    void updateDataInHolder(List<CinemaMo> data);
    void gotoAmapCinema(Bundle bundle);
    void gotoSelectSeat(Bundle bundle, String cacheKey);
    void gotoSearchCinema(Bundle bundle);
    void showEmptyView(@NonNull String title, @NonNull String msg);
    void showContentView();
    void hideLoadingView();
    void gotoBanner(String url, String spm);
    void onBannerScroll(boolean scroll);
    void gotoScheduleList(Bundle bundle);
    void utFilmSelectSchedule(String showGroupId, String cinemaId, int expoPos, int cinemaPos, int type);
    String getTitle();
    PurchaseRecord getFilterParams();
    Bundle getOutBundle();

    /**
     * Modes for how the cinema list is built. Each constant's trailing comment names its case,
     * from guaranteed and presale shows to cross-city and member-day listings.
     */
    public enum CinemaListMode {
        SIMPLE_LIST,//受保场
        PRESALE_LIST,//预售场
        NORMAL_LIST,//普通影院选场
        NORMAL_LIST_WITH_MOVIE,//跨城选场
        NORMAL_LIST_WITH_MOVIE_MAP,//跨城定位选场
        MEMBER_SUPPORT//会员日
    }
}
