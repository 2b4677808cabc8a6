/*
 * Sizes and reveals the first player view once a preview size is known, then hides the loading
 * view and sets the play button to its stop label.
 */
package com.youku.laifeng.easteregg;

import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.widget.RelativeLayout;

 class UpDownloadActivity$20$1 implements Runnable {
  final FirstPreviewHandler outer; 
     final float val$height;
     final float val$width;
        /**
         * The first float is stored as the height and the second as the width.
         */
        UpDownloadActivity$20$1(FirstPreviewHandler paramFirstPreviewHandler, float paramFloat1, float paramFloat2) {
            outer= paramFirstPreviewHandler;
            this.val$height = paramFloat1;
            this.val$width = paramFloat2;
        }

        @Override
        public void run() {
          RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) outer.activity.firstPlayerView.getLayoutParams();

          Display display = outer.activity.getWindowManager().getDefaultDisplay();
          Point size = new Point();
          display.getSize(size);

          // The view takes a third of the screen width and keeps the video's aspect ratio. On a
          // 1080-pixel-wide screen with val$height 720 and val$width 1280, the width is 360 and
          // the height is (int)(360 * 0.5625) = 202. A val$width of 0 makes the ratio Infinity or
          // NaN before the int cast.
          layoutParams.width = (int) (size.x / 3f);
          layoutParams.height = (int) (layoutParams.width * (val$height / val$width));
          outer.activity.firstPlayerView.setLayoutParams(layoutParams);

          outer.activity.firstPlayerView.setVisibility(View.VISIBLE);
          outer.activity.loadingView.setVisibility(View.GONE);
          outer.activity.playButton.setText("停止");
        }
    }
