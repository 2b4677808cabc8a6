/*
 * Resets the player area after playback stops. It hides the first player view, and hides the
 * second only when previewIndex equals mOriginalPreviewIndex plus previewOffset. Then it sets the
 * play button back to its play label.
 */
package com.youku.laifeng.easteregg;

import android.view.View;

 class UpDownloadActivity$22 implements Runnable {
  final UpDownloadActivity outer;
    
UpDownloadActivity$22(UpDownloadActivity paramUpDownloadActivity) {
            outer = paramUpDownloadActivity;
        }

        @Override
        public void run() {
            outer.firstPlayerView.setVisibility(View.GONE);
            if (outer.previewIndex == (outer.mOriginalPreviewIndex + outer.previewOffset)) {
                outer.secondPlayerView.setVisibility(View.GONE);
            }
            outer.playButton.setText("播放");
        }
    }
