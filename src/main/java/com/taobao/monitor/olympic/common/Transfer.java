package com.taobao.monitor.olympic.common;

/**
 * Turns one value into another, e.g. a platform violation record into a ViolationError; a
 * transfer may answer null when it cannot read its input.
 */
public interface Transfer<F, T> {

    T transfer(F from);
}
