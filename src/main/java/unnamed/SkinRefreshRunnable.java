/*
 * Wraps the manager's notifyResourceUpdate as a Runnable so it can be posted or run later.
 */
package unnamed;

class SkinRefreshRunnable implements Runnable {
    final SkinManager manager;

    SkinRefreshRunnable(SkinManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.notifyResourceUpdate();
    }
}
