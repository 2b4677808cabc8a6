/*
 * Routes a click to one of two static handlers on GalveMexH5Fragment, chosen by the mode fixed at
 * construction, passing the stored fragment and the clicked view.
 */
package unnamed;

import android.view.View;

import com.galvemex.android.h5container.ui.GalveMexH5Fragment;

public final class H5ClickListener implements View.OnClickListener {
    public final GalveMexH5Fragment fragment;

    public final int mode;

    public H5ClickListener(GalveMexH5Fragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Only mode 0 takes the primary handler; any other value, such as 1 or -1, takes the
        // secondary one.
        switch(mode) {
            case 0:
                GalveMexH5Fragment.onPrimaryClick(this.fragment, view);
                break;
            default:
                GalveMexH5Fragment.onSecondaryClick(this.fragment, view);
        }

    }
}
