/*
 * Routes one click listener class to two fragment handlers, chosen by the type fixed at
 * construction.
 */
package unnamed;

import android.view.View;

import com.galvemex.android.h5container.ui.GalveMexUCH5Fragment;

public final class GalveMexClickListener implements View.OnClickListener {
    public final int type;
    public final GalveMexUCH5Fragment fragment;

    public GalveMexClickListener(GalveMexUCH5Fragment galveMexUCH5Fragment, int i) {
        this.type = i;
        this.fragment = galveMexUCH5Fragment;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 goes to the UI-failure handler, and any other value goes to the error-view
        // handler.
        switch (this.type) {
            case 0:
                GalveMexUCH5Fragment.onUiFailClick(this.fragment, view);
                return;
            default:
                GalveMexUCH5Fragment.onErrorViewClick(this.fragment, view);
                return;
        }
    }
}
