/*
 * Runs the popup's back-key callback after the key listener has already dismissed the window.
 */
package unnamed;

class BackKeyRunnable implements Runnable {
    final BackKeyListener keyListener;

    BackKeyRunnable(BackKeyListener keyListener) {
        this.keyListener = keyListener;
    }

    @Override
    public void run() {
        this.keyListener.popup.onBackKeyDismissed();
    }//run()
}
