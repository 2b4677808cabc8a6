/*
 * Main-thread task that reports the monitor's current playFlag to its listener: code 1 calls
 * begin(), code 2 calls end(), and any other value does nothing.
 */
package com.alipay.multimedia.apxmmusic.interrupt;

/**
 * 根据播放标示回调中断开始或结束
 * 
 */
class InterruptRunnable implements Runnable {
    final InterruptMonitor monitor;

    InterruptRunnable(InterruptMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void run() {
        switch (monitor.playFlag) {
        case 1:
            monitor.begin();
            break;
        case 2:
            monitor.end();
            break;
        }
    }
}
