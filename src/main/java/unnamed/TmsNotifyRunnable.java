package unnamed;

class TmsNotifyRunnable implements Runnable {
    final TmsManager manager;

    TmsNotifyRunnable(TmsManager tmsManager) {
        manager = tmsManager;
    } // END OF INITCTOR

    @Override
    public void run() {
        // Posted to the main looper so that notifyListeners runs on the main thread.
        manager.notifyListeners();
    } // END OF METHOD
} // END OF CLASS
