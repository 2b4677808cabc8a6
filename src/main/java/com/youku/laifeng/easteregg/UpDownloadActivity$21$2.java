/*
 * Handles a failed second preview with a short failure toast. It then hides the loading view and
 * calls the activity's stopPlayback, which stops playback for the whole activity.
 */
package com.youku.laifeng.easteregg;

import android.view.View;
import android.widget.Toast;

  class UpDownloadActivity$21$2 implements Runnable {
  final SecondPreviewHandler outer; 
    
        UpDownloadActivity$21$2(SecondPreviewHandler paramSecondPreviewHandler) {
            outer= paramSecondPreviewHandler;
        }

        @Override
        public void run() {
            Toast.makeText(outer.activity, "播放失败", Toast.LENGTH_SHORT).show();
            outer.activity.loadingView.setVisibility(View.GONE);
            outer.activity.stopPlayback();
        }
    }
