package com.velnotor.resource.token;

/**
 * 各类token定义接口的公共父接口
 */
public interface StrategyToken {
}
