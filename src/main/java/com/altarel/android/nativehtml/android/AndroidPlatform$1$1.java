/*
 * Runnable that calls requestLayout on the captured view when it runs, so the view is measured and
 * laid out again. It also keeps the PlatformHandler it was created with.
 */
package com.altarel.android.nativehtml.android;

import android.view.View;

    class AndroidPlatform$1$1 implements Runnable {
        final PlatformHandler this$1;
        final View val$view;

        AndroidPlatform$1$1(PlatformHandler handler, View view) {
            this$1 = handler;
            val$view = view;
        }

        @Override
        public void run() {
            val$view.requestLayout();
        }
    }
