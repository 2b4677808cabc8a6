/*
 * Applies the manager's current skin path, cleans old skins, and only then registers the manager
 * as a TmsManager listener.
 */
package unnamed;

class SkinApplyRunnable implements Runnable {
    final SkinManager manager;

    SkinApplyRunnable(SkinManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.setSkin(manager.currentSkinPath);

        manager.cleanOldSkins(Integer.MIN_VALUE);

        TmsManager.getInstance().addListener(manager);
    }
}
