/*
 * Lazily creates one shared instance with double-checked locking; volatile makes other threads see
 * it fully built.
 */
package com.alibaba.responsive;

public class ResponsiveManager {
    private volatile static ResponsiveManager instance;

    public static ResponsiveManager getInstance() {
        if (instance == null) {
            synchronized (ResponsiveManager.class) {
                if (instance == null) {
                    instance = new ResponsiveManager();
                }
            }
        }
        return instance;
    }
}
