/*
 * Reposts itself on the activity's handler after refreshInterval milliseconds each time it runs.
 * Once posted, it keeps repeating until it is removed from that handler.
 */
package com.youku.laifeng.easteregg;

 class UpDownloadActivity$24 implements Runnable {
  final UpDownloadActivity outer;
    
UpDownloadActivity$24(UpDownloadActivity paramUpDownloadActivity) {
            outer = paramUpDownloadActivity;
        }

        @Override
        public void run() {
            if (outer.showNetInfo) {
            }
            outer.handler.postDelayed(this, outer.refreshInterval);
        }
    }
