/*
 * Sizes and reveals the second player view once its preview size is known, then hides the loading
 * view and sets the play button to its stop label.
 */
package com.youku.laifeng.easteregg;

import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.widget.RelativeLayout;

  class UpDownloadActivity$21$1 implements Runnable {
  final SecondPreviewHandler outer; 
     final float val$height;
     final float val$width;
        /**
         * The first float is stored as the height and the second as the width.
         */
        UpDownloadActivity$21$1(SecondPreviewHandler paramSecondPreviewHandler, float paramFloat1, float paramFloat2) {
            outer= paramSecondPreviewHandler;
            this.val$height = paramFloat1;
            this.val$width = paramFloat2;
        }

        @Override
        public void run() {
          RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) outer.activity.secondPlayerView.getLayoutParams();

          Display display = outer.activity.getWindowManager().getDefaultDisplay();
          Point size = new Point();
          display.getSize(size);

          // The width is a third of the screen and the height keeps val$height / val$width. For
          // example, 1080 pixels wide with a 720 by 1280 source gives 360 by 202. A zero val$width
          // yields Infinity or NaN before the cast.
          layoutParams.width = (int) (size.x / 3f);
          layoutParams.height = (int) (layoutParams.width * (val$height / val$width));
          outer.activity.secondPlayerView.setLayoutParams(layoutParams);

          outer.activity.secondPlayerView.setVisibility(View.VISIBLE);
          outer.activity.loadingView.setVisibility(View.GONE);
          outer.activity.playButton.setText("停止");
        }
    }
