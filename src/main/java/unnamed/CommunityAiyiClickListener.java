/*
 * Click listener that forwards a tap to one of two static CommunityAiyiItem handlers, passing
 * along the stored view holder, the festival data and the clicked view.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.oscar.ui.smartvideo.item.CommunityAiyiItem;
import com.taobao.movie.android.app.presenter.community.FilmFestivalVO;

public final class CommunityAiyiClickListener implements View.OnClickListener {
   public final int type;
   public final CommunityAiyiItem.ViewHolder viewHolder;
   public final FilmFestivalVO festivalVO;

   public CommunityAiyiClickListener(CommunityAiyiItem.ViewHolder viewHolder, FilmFestivalVO festivalVO, int type) {
      this.type = type;
      this.viewHolder = viewHolder;
      this.festivalVO = festivalVO;
   }

   @Override
   public final void onClick(View view) {
      // type selects which of the item's two click handlers runs
      switch (type) {
         // Only 0 picks handleFestivalClick; every other value, such as 1 or -1, goes to
         // handleFestivalItemClick.
         case 0:
            CommunityAiyiItem.handleFestivalClick(viewHolder, festivalVO, view);
            return;
         default:
            CommunityAiyiItem.handleFestivalItemClick(viewHolder, festivalVO, view);
            return;
      }
   }
}
