/*
 * A single click listener type serves two FilmDetailTitleBar actions, chosen by the mode fixed at
 * construction. Mode 0 forwards to the want-to-watch handler and any other mode to the cancel
 * handler, each receiving the owner, the layout and the clicked view.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

public final class ClickDelegate implements View.OnClickListener {
    public final int mode;
    public final FilmDetailTitleBar owner;
    public final LinearLayout layout;

    public ClickDelegate(FilmDetailTitleBar owner, LinearLayout layout, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        switch(this.mode) {
            case 0: {
                FilmDetailTitleBar.onWantWatchClick(this.owner, this.layout, view);
                return;
            }
            default: {
                FilmDetailTitleBar.onCancelWantClick(this.owner, this.layout, view);
            }
        }
    }
}
