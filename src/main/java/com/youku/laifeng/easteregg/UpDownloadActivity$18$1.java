/*
 * Hides the activity's loading view and shows a short stream-creation failure toast that ends with
 * the error code in val$message. It touches views, so it must run on the UI thread.
 */
package com.youku.laifeng.easteregg;

import android.view.View;
import android.widget.Toast;

 class UpDownloadActivity$18$1 implements Runnable {
  final StreamCreateListener outer;   
  final String val$message;
  
        UpDownloadActivity$18$1(StreamCreateListener paramStreamCreateListener, String paramString) {
            outer = paramStreamCreateListener;
            this.val$message = paramString;
        }

        @Override
        public void run() {
            outer.activity.loadingView.setVisibility(View.GONE);
            Toast.makeText(outer.activity, "创建流失败,错误码：" + val$message, Toast.LENGTH_SHORT).show();
        }
    }
