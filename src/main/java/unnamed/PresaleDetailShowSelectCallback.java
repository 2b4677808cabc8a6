/*
 * Callback for the show-selection query. It ignores the selected status and reloads the presale
 * detail fragment's data through its owning click listener.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

class PresaleDetailShowSelectCallback implements PresaleActionCallback {
    private final PresaleDetailShowSelectClickListener owner;

    PresaleDetailShowSelectCallback(PresaleDetailShowSelectClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onStatusSelected(String status) {
        Exist.mark(Exist.check() ? 1 : 0);
        owner.fragment.requestData();
    }
}
