/*
 * Reports a successful live start: shows a short toast, hides the loading view and sets the live
 * button's label to its stop text.
 */
package com.youku.laifeng.easteregg;

import android.view.View;
import android.widget.Toast;

  class UpDownloadActivity$8$2 implements Runnable {
  final LiveStartListener outer;
    
UpDownloadActivity$8$2(LiveStartListener paramLiveStartListener) {
            outer = paramLiveStartListener;
        }

        @Override
        public void run() {
            Toast.makeText(outer.activity, "开始直播", Toast.LENGTH_SHORT).show();
            outer.activity.loadingView.setVisibility(View.GONE);
            outer.activity.liveButton.setText("停止");
        }
    }
