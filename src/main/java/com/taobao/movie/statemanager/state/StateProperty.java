/*
 * Common type of state parameters; getName names the state that a property belongs to.
 */
package com.taobao.movie.statemanager.state;

/**
 * 和State对应的参数属性
 *
 */

public interface StateProperty {

    String getName();
}
