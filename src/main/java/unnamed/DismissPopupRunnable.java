/*
 * Task posted by ShowPopupRunnable that closes the fragment's popup, skipped once the fragment has
 * no activity or is detached.
 */
package unnamed;

class DismissPopupRunnable implements Runnable {

    final ShowPopupRunnable owner;

    DismissPopupRunnable(ShowPopupRunnable owner){
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.fragment.getActivity() != null && owner.fragment.isAdded()) {
            owner.fragment.popupWindow.dismiss();
        }
    }
}
