/*
 * Generic one-way conversion from a value of type O to type T.
 */
package com.taobao.monitor.terminator.impl;

public interface ObjectTransfer<O, T> {

    T transfer(O from);

}
