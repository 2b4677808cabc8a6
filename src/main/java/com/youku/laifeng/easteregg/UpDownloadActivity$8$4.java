/*
 * Hides the activity's loading view without changing any button text; it must run on the UI
 * thread.
 */
package com.youku.laifeng.easteregg;

import android.view.View;

 class UpDownloadActivity$8$4 implements Runnable {
  final LiveStartListener outer;
    
UpDownloadActivity$8$4(LiveStartListener paramLiveStartListener) {
            outer = paramLiveStartListener;
        }

        @Override
        public void run() {
            outer.activity.loadingView.setVisibility(View.GONE);
        }
    }
