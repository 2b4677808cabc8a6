/*
 * Makes the activity's loading view visible; since it touches a view, it must run on the UI
 * thread.
 */
package com.youku.laifeng.easteregg;

import android.view.View;

 class UpDownloadActivity$8$1 implements Runnable {
  final LiveStartListener outer;
    
UpDownloadActivity$8$1(LiveStartListener paramLiveStartListener) {
            outer = paramLiveStartListener;
        }

        @Override
        public void run() {
            outer.activity.loadingView.setVisibility(View.VISIBLE);
        }
          
    }
