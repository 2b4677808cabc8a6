/*
 * Runnable scheduled by PeriodicDriver; each run walks the manager's current activity drivers.
 */
package unnamed;

class PeriodicTask implements Runnable {
    final TaskDriverManager.PeriodicDriver periodicDriver;
    
    PeriodicTask(TaskDriverManager.PeriodicDriver periodicDriver) {
        this.periodicDriver = periodicDriver;
    }

    @Override
    public void run() {
        // The map is fetched fresh through the manager on every run, so drivers registered after
        // scheduling are included.
        for (Object driver : TaskDriverManager.getActivityDrivers(periodicDriver.getManager()).values()) {
        }
    }
}
