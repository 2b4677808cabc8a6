package com.taobao.movie.statemanager.state;

/**
 * Base of a state drawn from its own layout; the same as BaseState.
 */
public abstract class AbstractState<T extends StateProperty> extends BaseState<T> {
}
