/*
 * One listener class serves several views of a brand filter popup. The type fixed at construction
 * picks which static handler of the popup gets the click, and the handler receives both the popup
 * and the clicked view.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.oscar.ui.cinema.widget.cinemafilter.BrandFilterPopupView;

public final class BrandFilterClickListener implements View.OnClickListener {
    public final int type;
    public final BrandFilterPopupView popupView;

    public BrandFilterClickListener(BrandFilterPopupView brandFilterPopupView, int i) {
        this.type = i;
        this.popupView = brandFilterPopupView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                BrandFilterPopupView.onFirstViewClick(this.popupView, view);
                return;
            case 1:
                BrandFilterPopupView.onSecondViewClick(this.popupView, view);
                return;
            case 2:
                BrandFilterPopupView.onThirdViewClick(this.popupView, view);
                return;
            // Any type other than 0, 1 or 2, negatives included, goes to the handler for other
            // views.
            default:
                BrandFilterPopupView.onOtherViewClick(this.popupView, view);
                return;
        }
    }
}
