/*
 * Fetches the film list for FilmListPresenter in a single page and applies the presenter's filter
 * to the result, so emptiness is judged after filtering.
 */
package unnamed;

import android.content.Context;

import com.taobao.movie.android.app.presenter.common.LceeDefaultPresenter;
import com.taobao.movie.android.integration.ActivityExtTagMap;
import com.taobao.movie.android.integration.oscar.uiInfo.FilmListInfo;

class FilmListUseCase extends LceeDefaultPresenter.LceeStartPagedDefaultMtopUseCase {
   final FilmListPresenter presenter;

   FilmListUseCase(FilmListPresenter presenter, Context context) {
      presenter.super(context);
      this.presenter = presenter;
   }

   @Override
   public boolean hasMore(boolean isRefresh, Object data) {
      // Always false, so paging stops after the first request.
      return false;
   }

   @Override
   protected void realRequestData(int start) {
      // The start offset is not used. The query is keyed on the user's region city code and tagged
      // with this object's hashCode, which FilmListPresenter.onDestroy cancels.
      this.presenter.oscarService.queryNowPlayingFilmList(this.hashCode(), this.presenter.regionService.getUserRegion().cityCode, ActivityExtTagMap.getType(ActivityExtTagMap.APP_SHOW), "i:id;showName;highlight;poster;director;leadingRole;type;duration;openDay;activities;remark;showMark;extShowId;showNameEn;isOpenChina;specialSchedules;preview;wantCount;openTime;derivationList;fantastic", this.notReadCache, true, this);
   }

   // The list counts as empty if nothing is left after filtering
   @Override
   protected boolean isDataEmpty(Object filmListInfo) {
      boolean empty = true;
      FilmListInfo info = (FilmListInfo)filmListInfo;
      if(info != null && info.filmList != null && info.filmList.size() != 0) {
         // applyFilter changes info in place; for example, 5 films with none among the filter ids
         // leave an empty list, and the check below reports empty.
         this.presenter.applyFilter(info);
         if(info.filmList == null || info.filmList.size() == 0) {
            empty = true;
         } else {
            empty = false;
         }
      }

      return empty;
   }

   @Override
   protected Object convertData(Object filmListInfo) {
      this.presenter.applyFilter((FilmListInfo)filmListInfo);
      return filmListInfo;
   }
}
