/*
 * Runs a callback once countDown has been called the given number of times.
 */
package com.taobao.movie.android.commonutil;

import androidx.annotation.NonNull;

public class BlockSwitcher {
    private int count;
    private Runnable callback;

    private BlockSwitcher(int count, @NonNull Runnable callback) {
        this.count = count;
        this.callback = callback;
    }

    public static BlockSwitcher create(int count,  Runnable callback) {
        return new BlockSwitcher(count,callback);
    }

    public void countDown(){
        count--;
        check();
    }

    /**
     * With count 2, the second countDown runs the callback; each later call runs it again, since
     * count stays at or below zero.
     */
    private void check(){
        if (count <= 0 && callback != null) {
            callback.run();
        }
    }
}
