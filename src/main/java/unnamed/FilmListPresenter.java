/*
 * Loads a film list with an optional filter. attachView looks up the services and creates a region
 * use case and a FilmListUseCase. refresh runs both, passing the caller's cache choice to the film
 * list. FilmListUseCase calls applyFilter on each result, so filterIds and filterTag, when set,
 * narrow what the view receives.
 */
package unnamed;

import android.text.TextUtils;

import com.taobao.movie.android.app.presenter.common.LceeDefaultPresenter;
import com.taobao.movie.android.app.usecase.LceeSimpleMtopUseCase;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;
import com.taobao.movie.android.integration.oscar.uiInfo.FilmListInfo;

import java.util.ArrayList;

public class FilmListPresenter extends LceeDefaultPresenter {
   protected OscarExtService oscarService;
   protected RegionExtService regionService;
   protected LceeDefaultPresenter.LceeStartPagedDefaultMtopUseCase filmListUseCase;
   protected LceeSimpleMtopUseCase regionUseCase;
   protected String filterTag;
   protected String filterIds;

   @Override
   public void attachView(MvpView mvpView) {
      this.attachView((IFilmListView)mvpView);
   }

   public void attachView(IFilmListView filmListView) {
      super.attachView(filmListView);
      this.oscarService = (OscarExtService)ServiceLocator.getService(OscarExtService.class.getName());
      this.regionService = (RegionExtService)ServiceLocator.getService(RegionExtService.class.getName());
      this.filmListUseCase = new FilmListUseCase(this, filmListView.getActivity());
      this.regionUseCase = new RegionUseCase(this, filmListView.getActivity());
   }

   // Narrows the film list to the configured show ids and activity tags
   protected void applyFilter(FilmListInfo filmListInfo) {
      // Filtering runs if either field is set. Ids are applied first, then tags on the remaining
      // list, and the result replaces filmListInfo.filmList in place.
      if(!TextUtils.isEmpty(this.filterIds) || !TextUtils.isEmpty(this.filterTag)) {
         ArrayList<String> ids = ShowUtils.splitToList(this.filterIds);
         filmListInfo.filmList = ShowUtils.filterShowsByActivityId(ShowUtils.filterShowsById(filmListInfo.filmList, ids), ShowUtils.splitToList(this.filterTag));
      }

   }

   @Override
   public void onDestroy(boolean retainInstance) {
      super.onDestroy(retainInstance);
      this.oscarService.cancel(this.hashCode());
      // FilmListUseCase tags its query with its own hashCode, so that tag must be cancelled as
      // well.
      this.oscarService.cancel(this.filmListUseCase.hashCode());
   }

   public void refresh(boolean notUseCache) {
      this.regionUseCase.doRefresh();
      // The flag is set before doRefresh, so this refresh already uses it.
      this.filmListUseCase.setNotUseCache(notUseCache);
      this.filmListUseCase.doRefresh();
   }
}
