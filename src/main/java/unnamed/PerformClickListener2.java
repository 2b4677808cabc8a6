/*
 * Click listener tied to one perform and view holder. It forwards each click to a static
 * TimeLinePerformItem.ViewHolder method chosen by clickType.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.product.ui.fragment.profile.TimeLinePerformItem;
import com.taobao.movie.android.integration.oscar.model.Perform;

public final class PerformClickListener2 implements View.OnClickListener {
  public final int clickType;
  public final TimeLinePerformItem.ViewHolder viewHolder;
  public final Perform perform;

  public PerformClickListener2(TimeLinePerformItem.ViewHolder viewHolder, Perform perform, int clickType) {
    this.clickType = clickType;
    this.viewHolder = viewHolder;
    this.perform = perform;
  }

  @Override
  public final void onClick(View v) {
    switch (this.clickType) {
      case 0:
        TimeLinePerformItem.ViewHolder.openPerformDetail(viewHolder, perform, v);
        break;
      // Every clickType other than 0, for example 1 or -1, takes the button path.
      default:
        TimeLinePerformItem.ViewHolder.openPerformDetailFromButton(viewHolder, perform, v);
        break;
    }
  }

}
