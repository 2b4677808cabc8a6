/*
 * Runnable tied to a LifecycleManager through its constructor argument, for code that runs it as a
 * task.
 */
package com.youku.playhistory.lifecycle;

import java.util.Objects;

import unnamed.LifecycleManager;

class LifecycleManager$1 implements Runnable {
    LifecycleManager this$0;
    
    LifecycleManager$1(final LifecycleManager this$0) {
    }
    
    @Override
    public void run() {
        Objects.requireNonNull(null);
        throw null;
    }
}
