/*
 * RxJava Action that refreshes an ExFlowLayout and updates the collapse icon beside it. The
 * constructor's parameter order picks kind: CinemaView first gives 0, and ExFlowLayout first gives
 * 1. run then does the same steps on whichever holder it was given.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.search.v2.component.cinema.CinemaView;
import com.taobao.movie.android.app.seat.ui.weight.ExFlowLayout;
import com.taobao.movie.android.app.ui.cinema.view.CinemaInPageItem;

import io.reactivex.functions.Action;

public final class ViewAction implements Action {
    public final int kind;
    public final Object target;
    public final ExFlowLayout flowLayout;

    public ViewAction(CinemaView target, ExFlowLayout flowLayout) {
        kind = 0;
        this.target = target;
        this.flowLayout = flowLayout;
    }

    public ViewAction(ExFlowLayout flowLayout, CinemaInPageItem.ViewHolder target) {
        kind = 1;
        this.flowLayout = flowLayout;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                CinemaView cinemaView = (CinemaView) target;
                // The icon is set only after refresh and requestLayout, from what isFoldable and
                // isExpanded report at that point; INVISIBLE keeps the icon's space in the layout,
                // and a 180-degree rotation flips it while expanded.
                flowLayout.refresh();
                flowLayout.requestLayout();
                cinemaView.collapsedIcon.setVisibility(flowLayout.isFoldable() ? View.VISIBLE : View.INVISIBLE);
                cinemaView.collapsedIcon.setRotation(flowLayout.isExpanded() ? 180 : 0);
                break;
            default:
                // The same steps as kind 0, applied to the view holder's icon.
                CinemaInPageItem.ViewHolder viewHolder = (CinemaInPageItem.ViewHolder) target;
                int clickEvent = CinemaInPageItem.ITEM_CLICK_EVENT;
                flowLayout.refresh();
                flowLayout.requestLayout();
                viewHolder.collapsedIcon.setVisibility(flowLayout.isFoldable() ? View.VISIBLE : View.INVISIBLE);
                viewHolder.collapsedIcon.setRotation(flowLayout.isExpanded() ? 180 : 0);
                break;
        }
    }
}
