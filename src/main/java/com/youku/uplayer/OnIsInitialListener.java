/*
 * Single callback whose int argument is the only data passed to implementers.
 */
package com.youku.uplayer;

/**
 * 分段加载使用，判断是第一段还是最后一段
 *
 */
public interface OnIsInitialListener { //分段加载使用
    void onIsInitial(int type);
}
