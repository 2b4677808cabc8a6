/*
 * Runs a deferred action on a Toolbar: action 0 invalidates its menu, and any other value
 * collapses its expanded action view.
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarTask implements Runnable {
    public final int action;
    public final Toolbar toolbar;

    public ToolbarTask(Toolbar toolbar, int action) {
        this.action = action;
        this.toolbar = toolbar;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.action;
        Toolbar toolbar = this.toolbar;
        switch (i) {
            case 0:
                toolbar.invalidateMenu();
                return;
            default:
                toolbar.collapseActionView();
                return;
        }
    }
}
