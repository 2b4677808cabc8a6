/*
 * Passes a successful result to MovieFavorPresenter, choosing the handler by the route passed in.
 * Route 0 expects a FilmFavorPageVo and any other route expects a Boolean; if the result has the
 * wrong type, the cast throws ClassCastException.
 */
package unnamed;

import com.alibaba.pictures.dolores.business.SuccessAction;
import com.taobao.movie.android.app.presenter.youmaylike.MovieFavorPresenter;
import com.taobao.movie.android.integration.oscar.model.FilmFavorPageVo;

public final class MovieFavorSuccessAction implements SuccessAction {
   public final int route;
   public final MovieFavorPresenter presenter;

   public final void onSuccess(Object result) {
      switch (this.route) {
         case 0:
            MovieFavorPresenter.onFavorPageLoaded(this.presenter, (FilmFavorPageVo)result);
            break;
         default:
            MovieFavorPresenter.onFavorResult(this.presenter, (Boolean)result);
      }
   }

   public MovieFavorSuccessAction(MovieFavorPresenter presenter, int route) {
      this.route = route;
      this.presenter = presenter;
   }
}
