/*
 * Listens for a seat theme result for the enclosing seat fragment. A cached theme is applied only
 * when the cache hit is flagged as the last page and the fragment is added. A server theme is
 * applied only if it differs from the theme already stored. Both paths store the theme in
 * cachedSeatThemeMo first and then call loadSeatBitmap, so the reload sees the new theme.
 */
package com.taobao.movie.android.app.seat.ui.fragment;

import com.pnf.dex2jar2;
import com.taobao.movie.android.commonui.utils.UiUtils;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.seat.model.SeatThemeMo;

class SelectSeatFragment$22 implements MtopResultListener<SeatThemeMo> {
   final SelectSeatFragment fragment;

   SelectSeatFragment$22(SelectSeatFragment fragment) {
      this.fragment = fragment;
   }

   public void hitCache(boolean isLastPage, SeatThemeMo cacheData) {
      this.applyCachedTheme(isLastPage, cacheData);
   }

   public void onPreExecute() {
   }

   public void onSuccess(SeatThemeMo seatThemeMo) {
      this.onThemeResult(seatThemeMo);
   }

   public void onFail(int errCode, int requestType, String errDesc) {
      if(!UiUtils.isFragmentActive(this.fragment)) {
         ;
      }

   }

   public void applyCachedTheme(boolean isLastPage, SeatThemeMo cacheData) {
      if(isLastPage && this.fragment.isAdded()) {
         this.fragment.cachedSeatThemeMo = cacheData;
         this.fragment.loadSeatBitmap();
      }

   }

   public void onThemeResult(SeatThemeMo serverData) {
      dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
      // Comparing against the stored theme skips a second bitmap load when the server returns the
      // same theme that the cache already supplied.
      if(UiUtils.isFragmentActive(this.fragment) && !this.fragment.isSameTheme(serverData, this.fragment.cachedSeatThemeMo) && this.fragment.isAdded()) {
         this.fragment.cachedSeatThemeMo = serverData;
         this.fragment.loadSeatBitmap();
      }

   }
}
