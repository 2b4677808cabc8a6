/*
 * Handles a failed first preview: shows a short failure toast, hides the loading view, then calls
 * the activity's stopPlayback. It touches views, so it must run on the UI thread.
 */
package com.youku.laifeng.easteregg;

import android.view.View;
import android.widget.Toast;

  class UpDownloadActivity$20$2 implements Runnable {
  final FirstPreviewHandler outer; 
    
        UpDownloadActivity$20$2(FirstPreviewHandler paramFirstPreviewHandler) {
            outer= paramFirstPreviewHandler;
        }

        @Override
        public void run() {
            Toast.makeText(outer.activity, "播放失败", Toast.LENGTH_SHORT).show();
            outer.activity.loadingView.setVisibility(View.GONE);
            outer.activity.stopPlayback();
        }
    }
