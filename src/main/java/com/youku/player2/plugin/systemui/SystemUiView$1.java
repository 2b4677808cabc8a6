/*
 * Runnable that hides the status and navigation bars: 4102 is FULLSCREEN, HIDE_NAVIGATION and
 * IMMERSIVE_STICKY (4 + 2 + 4096).
 */
package com.youku.player2.plugin.systemui;

class SystemUiView$1 implements Runnable {
    final SystemUiView this$0;

    SystemUiView$1(SystemUiView paramSysteUiView) {
        this.this$0 = paramSysteUiView;
    }

    @Override
    public void run() {
        this.this$0.systemUiView.setSystemUiVisibility(4102);
    }
}
