/*
 * Shows a short stream-destruction failure toast that ends with the error code in val$message,
 * using outer.activity as context. It leaves the loading view unchanged.
 */
package com.youku.laifeng.easteregg;

import android.widget.Toast;

  class UpDownloadActivity$19$1 implements Runnable {
  final StreamDestroyListener outer; 
  final String val$message;
  
        UpDownloadActivity$19$1(StreamDestroyListener paramStreamDestroyListener, String paramString) {
            outer = paramStreamDestroyListener;
            this.val$message = paramString;
        }

        @Override
        public void run() {
            Toast.makeText(outer.activity, "销毁流失败，错误码:" + val$message, Toast.LENGTH_SHORT).show();
        }
    }
