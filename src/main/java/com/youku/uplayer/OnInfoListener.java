/*
 * Generic info callback carrying a code, two int arguments, an object and a long.
 */
package com.youku.uplayer;

/**
 * 回调类消息， 在手機端回调的线程中处理
 * */
public interface OnInfoListener {
    void onInfo(int what, int arg1, int arg2, Object obj, long param);
}
