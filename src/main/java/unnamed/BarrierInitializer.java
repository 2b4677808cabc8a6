/*
 * Starts an AsyncTask that reads total memory, CPU count, maximum CPU frequency and screen size
 * through DeviceInfo2 off the main thread, so later callers find these values already cached.
 */
package unnamed;

import android.app.Application;
import android.os.AsyncTask;

public class BarrierInitializer {

    static class InitTask extends AsyncTask<Void, Void, Void> {

        private Application application;

        public InitTask(Application application) {
            this.application = application;
        }

        @Override
        protected Void doInBackground(Void... params) {
            long total = DeviceInfo2.getTotalMemory(application);
            int cores = DeviceInfo2.getCpuCount();
            long maxFreq = DeviceInfo2.getMaxCpuFreq();
            int[] size = DeviceInfo2.getScreenSize(application);
            // The four results are dropped here; the calls matter only because DeviceInfo2 keeps
            // each value in a static cache.
            return null;
        }
    }

    private static Application application;

    public static void init(Application application) {
        BarrierInitializer.application = application;
        new InitTask(application).execute();
    }

}
