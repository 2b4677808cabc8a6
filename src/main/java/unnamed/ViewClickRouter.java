/*
 * One click listener class shared by three views of an ItemClickHandler. The kind value picks
 * which static handler receives the owner and the clicked view.
 */
package unnamed;

import android.view.View;

public final class ViewClickRouter implements View.OnClickListener {
    public final int kind;
    public final ItemClickHandler owner;

    public ViewClickRouter(ItemClickHandler itemClickHandler, int i) {
        this.kind = i;
        this.owner = itemClickHandler;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kinds 0 and 1 map to their own handlers; any other value, not just 2, goes to
        // onThirdViewClick.
        switch (this.kind) {
            case 0:
                ItemClickHandler.onFirstViewClick(this.owner, view);
                return;
            case 1:
                ItemClickHandler.onSecondViewClick(this.owner, view);
                return;
            default:
                ItemClickHandler.onThirdViewClick(this.owner, view);
                return;
        }
    }
}
