/*
 * Runnable that passes its stored parameter map to StatsReporter.report each time it runs.
 */
package unnamed;

import java.util.Map;

class MapUploadRunnable implements Runnable {
   final EventRepo callback;
   final Map params;

   MapUploadRunnable(EventRepo callback, Map params) {
      this.callback = callback;
      this.params = params;
   }

   @Override
   public void run() {
      StatsReporter.report(this.params);
   }
}
