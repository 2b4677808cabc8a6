/*
 * Hides the activity's loading view; since it touches a view, it must run on the UI thread.
 */
package com.youku.laifeng.easteregg;

import android.view.View;

 class UpDownloadActivity$23 implements Runnable {
  final UpDownloadActivity outer;
    
UpDownloadActivity$23(UpDownloadActivity paramUpDownloadActivity) {
            outer = paramUpDownloadActivity;
        }

        @Override
        public void run() {
            outer.loadingView.setVisibility(View.GONE);
        }
    }
