/*
 * Routes clicks inside the cinema filter popup to one of fifteen static handlers on
 * FilterPopupView. These cover the background areas, the clean and confirm buttons, and the more
 * buttons and icons of the privilege, version, language, cinema and cinema-service sections. Each
 * handler receives the popup and the clicked view, and which one runs is fixed by the kind given
 * at construction.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.oscar.ui.cinema.widget.cinemafilter.FilterPopupView;

public final class FilterPopupClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * The popup whose handler is called; it is fixed for the life of the listener and passed to
     * every handler.
     */
    public final FilterPopupView popupView;

    public FilterPopupClickListener(FilterPopupView filterPopupView, int i) {
        this.kind = i;
        this.popupView = filterPopupView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kinds 0 to 13 each map to one handler. Any other value, including 14 and any negative
        // number, reaches the cinema-service icon handler, so a kind outside the intended range
        // does not throw. For example, kind 5 confirms and kind 4 cleans.
        switch (this.kind) {
            case 0:
                FilterPopupView.onBgLayoutClick(this.popupView, view);
                return;
            case 1:
                FilterPopupView.onPrivilegeMoreClick(this.popupView, view);
                return;
            case 2:
                FilterPopupView.onPrivilegeIconClick(this.popupView, view);
                return;
            case 3:
                FilterPopupView.onHallIntroductionClick(this.popupView, view);
                return;
            case 4:
                FilterPopupView.onCleanClick(this.popupView, view);
                return;
            case 5:
                FilterPopupView.onConfirmClick(this.popupView, view);
                return;
            case 6:
                FilterPopupView.onFillBgLayoutClick(this.popupView, view);
                return;
            case 7:
                FilterPopupView.onVersionMoreClick(this.popupView, view);
                return;
            case 8:
                FilterPopupView.onVersionIconClick(this.popupView, view);
                return;
            case 9:
                FilterPopupView.onLanguageMoreClick(this.popupView, view);
                return;
            case 10:
                FilterPopupView.onLanguageIconClick(this.popupView, view);
                return;
            case 11:
                FilterPopupView.onCinemaMoreClick(this.popupView, view);
                return;
            case 12:
                FilterPopupView.onCinemaMoreIconClick(this.popupView, view);
                return;
            case 13:
                FilterPopupView.onCinemaServiceMoreClick(this.popupView, view);
                return;
            default:
                FilterPopupView.onCinemaServiceIconClick(this.popupView, view);
                return;
        }
    }
}
