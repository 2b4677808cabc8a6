/*
 * Caches each cinema list response for CinemaListPresenter. The response's returnValue is wrapped
 * in a CinemaListInfo and saved under the current filter params and request page id, together with
 * a mode flag.
 */
package unnamed;

import com.taobao.movie.android.app.oscar.biz.mtop.CinemaListResponse;
import com.taobao.movie.android.app.presenter.cinema.CinemaListPresenter;
import com.taobao.movie.android.app.vinterface.cinema.ICinemaListView;
import com.taobao.movie.android.integration.oscar.uiInfo.CinemaListInfo;

public class CinemaListResultHandler implements PostInterceptor {
   final CinemaListPresenter presenter;

   public CinemaListResultHandler(CinemaListPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public boolean process(Object o) {
      try {
         CinemaListResponse response = (CinemaListResponse)o;
         CinemaListInfo info = new CinemaListInfo();
         info.cinemaMap = response.returnValue;
         boolean isLoginMode;
         // Login mode needs both a valid session and a list mode other than NORMAL_LIST; for
         // example, a logged-in user on the normal list saves with false.
         if(CinemaListPresenter.getLoginService(this.presenter).checkSessionValid() && CinemaListPresenter.getCinemaListParams(this.presenter).listMode != ICinemaListView.CinemaListMode.NORMAL_LIST) {
            isLoginMode = true;
         } else {
            isLoginMode = false;
         }

         CinemaListPresenter.getCinemaListCache(this.presenter).saveCinemaList(CinemaListPresenter.getCinemaListParams(this.presenter).filterParams, info, CinemaListPresenter.getRequestPage(this.presenter).getRequestPageId(), isLoginMode);
      } catch (Exception e) {
         // Any failure, including a response of the wrong type, is only logged, and process still
         // returns true.
         LogUtils.logErrorAndRecord(CinemaListPresenter.TAG, "process error : " + e.getMessage());
      }

      return true;
   }
}
