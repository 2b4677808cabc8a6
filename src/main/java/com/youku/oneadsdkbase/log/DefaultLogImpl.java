/*
 * Implements ILogProxy with debug and error methods whose bodies are empty, so every message
 * passed to them is discarded.
 */
package com.youku.oneadsdkbase.log;

public class DefaultLogImpl implements ILogProxy {
    @Override
    public void logD(String TAG, String msg) {

    }

    @Override
    public void logE(String TAG, String msg) {

    }
}
