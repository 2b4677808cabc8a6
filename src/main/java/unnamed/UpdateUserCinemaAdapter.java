/*
 * Turns the callbacks of an UpdateUserCinemaResponse request into calls on a result listener. On
 * success it wraps the response's returnValue in a new UpdateUserCinemaInfo. On failure it passes
 * status, error code and message, and cache hits are not relayed.
 */
package unnamed;

import com.taobao.movie.android.app.oscar.biz.mtop.UpdateUserCinemaResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.oscar.uiInfo.UpdateUserCinemaInfo;

import pnf.this_.object.does.not.Exist;

 final class UpdateUserCinemaAdapter implements RequestListener<UpdateUserCinemaResponse> {
   /**
    * Raw-typed, so onSuccess hands it an UpdateUserCinemaInfo with no compile-time type check;
    * every relaying callback assumes it is non-null.
    */
   final MtopResultListener listener;

   UpdateUserCinemaAdapter(MtopResultListener listener) {
     this.listener = listener;
   }

   @Override
   public void onPreExecute() {
     Exist.b(Exist.a() ? 1 : 0);
     listener.onPreExecute();
   }

   @Override
   public void hitCache(boolean fromCache, ApiResponse2<UpdateUserCinemaResponse> apiResponse2) {
     // A cache hit notifies nobody; only onPreExecute, onSuccess and onFail reach the listener.
     Exist.b(Exist.a() ? 1 : 0);
   }

   @Override
   public void onSuccess(ApiResponse2<UpdateUserCinemaResponse> apiResponse2) {
     Exist.b(Exist.a() ? 1 : 0);
     UpdateUserCinemaInfo info = new UpdateUserCinemaInfo();
     // apiResponse2.data must be non-null, or reading returnValue throws NullPointerException.
     info.success = apiResponse2.data.returnValue;
     listener.onSuccess(info);
   }

   @Override
   public void onFail(ApiResponse2<UpdateUserCinemaResponse> apiResponse2) {
     Exist.b(Exist.a() ? 1 : 0);
     // Uses the three-argument onFail, so any payload in apiResponse2.data is not passed on.
     listener.onFail(apiResponse2.status, apiResponse2.errorCode, apiResponse2.errorMessage);
   }
 }
