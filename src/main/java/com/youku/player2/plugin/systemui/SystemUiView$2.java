/*
 * Runnable that clears all system UI visibility flags (0), which brings the status and navigation
 * bars back.
 */
package com.youku.player2.plugin.systemui;

class SystemUiView$2 implements Runnable {
    final SystemUiView this$0;

    SystemUiView$2(SystemUiView paramSysteUiView) {
        this.this$0 = paramSysteUiView;
    }

    @Override
    public void run() {
        this.this$0.systemUiView.setSystemUiVisibility(0);
    }
}
