/*
 * Dialog click listener that routes a button press to one of two search page loader actions,
 * picked by the mode fixed at construction.
 */
package unnamed;

import android.content.DialogInterface;

import com.alibaba.pictures.bricks.search.SearchBaseFragment;

public final class SearchDialogClickListener
        implements DialogInterface.OnClickListener {
    public final int mode;
    public final SearchBaseFragment.SearchPageLoader loader;

    public SearchDialogClickListener(SearchBaseFragment.SearchPageLoader searchPageLoader, int mode) {
        this.mode = mode;
        this.loader = searchPageLoader;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Mode 0 requests location permission; every other mode reloads after location settings,
        // passing the dialog and button index through.
        switch (this.mode) {
            default:
                SearchBaseFragment.SearchPageLoader.reloadAfterLocationSettings(this.loader, dialog, which);
                return;
            case 0:
                SearchBaseFragment.SearchPageLoader.requestLocationPermission(this.loader, dialog, which);
                return;
        }
    }
}
