/*
 * Refreshes the owning item's ticket fragment once a presale status is selected, ignoring the
 * status itself.
 */
package unnamed;

class PresaleExchangeCallback implements PresaleActionCallback {

    final PresaleExchangeItem owner;

    PresaleExchangeCallback(PresaleExchangeItem owner) {
        this.owner = owner;
    }

    @Override
    public void onStatusSelected(String status) {
        if (owner.fragment != null) {
            owner.fragment.onRefresh();
        }
    }
}
