/*
 * Posted task that calls the popup's onDismissed hook when it runs.
 */
package unnamed;

class DismissRunnable implements Runnable {
    final BasePopup popup;

    DismissRunnable(BasePopup popup) {
        this.popup = popup;
    }

    @Override
    public void run() {
        this.popup.onDismissed();
    }//run()
}
