/*
 * Full view contract for the cinema list screen. On top of ICinemaBaseView, it covers the title
 * and city, filters and tips, and film info. It also covers progress dialogs, toasts and login
 * prompts, and opening the map, search and seat pages. Banners and the flash red packet are shown
 * through it as well.
 */
package com.taobao.movie.android.app.presenter.cinema;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.taobao.movie.android.integration.oscar.model.CinemasPageFilter;
import com.taobao.movie.android.integration.oscar.model.FlashRedPacketMo;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.model.ShowResultIndexMo;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageNotifyBannerViewMo;

import java.util.List;

import unnamed.LocationInfo2;

public interface ICinemasView extends ICinemaBaseView {
   void addBlankItem();

   void dismissProgressDialog();

   Fragment getFragment();

   boolean getPageAppear();

   void handlerLocationItem(boolean show);

   void initTitle(String title, String subTitle);

   void jumpToCinemaMap();

   void jumpToCinemaSearch();

   void showEquityCard(List<SchedulePageNotifyBannerViewMo> banners);

   void showFilmInfo(ShowMo show, boolean visible);

   void showFilter(CinemasPageFilter filter);

   void showFilterTipPop(String tip, int position);

   void showFlashRedPacket(FlashRedPacketMo redPacket, boolean show);

   void showLoading(ICinemasView.LoadState state);

   void showLogin(String message);

   void showProgressDialog(String message);

   void showSelectSeatPage(Bundle bundle);

   void showToast(String message);

   void showWantedTip(boolean wanted, ShowResultIndexMo result, String tip, ShowMo show);

   void showWarningTips(String tips);

   void updateCity(String cityName);

   void updateLoactionInfo(LocationInfo2 locationInfo);

   /**
    * Passed to showLoading to name which loading state the screen should show, with LOADING_NONE
    * for no loading.
    */
   public static enum LoadState {
      LOADING_NONE,
      LOADING_ALL,
      LOADING_CINEMAS,
      LOADING_MORE;
   }
}
