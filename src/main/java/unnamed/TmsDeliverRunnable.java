package unnamed;

class TmsDeliverRunnable implements Runnable {
    final TmsManager manager;
    final TmsListener listener;

    TmsDeliverRunnable(TmsManager tmsManager, TmsListener callback) {
        manager = tmsManager;
        listener = callback;
    } // END OF INITCTOR

    @Override
    public void run() {
        // This reads manager.tms when the post runs, not when it was queued.
        listener.onTmsUpdated(manager.tms);
    } // END OF METHOD
} // END OF CLASS
