/*
 * Sends clicks on popup items to static handlers, picked by a kind code set at construction,
 * passing the popup and the clicked view.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import com.alibaba.pictures.bricks.component.artist.head.ArtistHeaderView;

public final class PopupClickListener implements View.OnClickListener {
    public final int kind;
    public final PopupWindow popup;

    public PopupClickListener(PopupWindow popupWindow, int i) {
        this.kind = i;
        this.popup = popupWindow;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kinds 0 to 2 go to ArtistHeaderView's first, second and third item handlers, and 3 and 4
        // to PopupActions' first and second; any other value goes to PopupActions' third.
        switch (this.kind) {
            case 0:
                ArtistHeaderView.onPopupFirstItemClick(this.popup, view);
                return;
            case 1:
                ArtistHeaderView.onPopupSecondItemClick(this.popup, view);
                return;
            case 2:
                ArtistHeaderView.onPopupThirdItemClick(this.popup, view);
                return;
            case 3:
                PopupActions.onFirstItemClick(this.popup, view);
                return;
            case 4:
                PopupActions.onSecondItemClick(this.popup, view);
                return;
            default:
                PopupActions.onThirdItemClick(this.popup, view);
                return;
        }
    }
}
