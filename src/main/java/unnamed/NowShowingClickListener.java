/*
 * Hands the clicked view, the presenter and a SmartVideoMo captured at construction to
 * HomeNowShowingPresenter. Route 0 calls onVideoClick and any other value calls onVideoTitleClick.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.nowshowing.HomeNowShowingPresenter;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;

public final class NowShowingClickListener implements View.OnClickListener {
   public final int route;
   public final HomeNowShowingPresenter presenter;
   /**
    * The same SmartVideoMo object given at construction is passed on every click.
    */
   public final SmartVideoMo video;

   public final void onClick(View view) {
      switch (this.route) {
         case 0:
            HomeNowShowingPresenter.onVideoClick(this.presenter, this.video, view);
            break;
         default:
            HomeNowShowingPresenter.onVideoTitleClick(this.presenter, this.video, view);
      }
   }

   public NowShowingClickListener(HomeNowShowingPresenter presenter, SmartVideoMo video, int route) {
      this.route = route;
      this.presenter = presenter;
      this.video = video;
   }
}
