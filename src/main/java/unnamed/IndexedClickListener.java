/*
 * Routes a click to one of three static UnionCardHolder handlers chosen by an integer fixed at
 * construction, passing the owner and the clicked view.
 */
package unnamed;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {

    public final int action;
    public final UnionCardHolder owner;

    public IndexedClickListener(UnionCardHolder owner, int position) {
        // The position argument becomes the action code.
        this.action = position;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                UnionCardHolder.onCardClick(owner, v);
                break;
            case 1:
                UnionCardHolder.showCardDesc(owner, v);
                break;
            // Every value other than 0 and 1 lands here.
            default:
                UnionCardHolder.receive88Vip(owner, v);
                break;
        }
    }
}
