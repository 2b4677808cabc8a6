package com.alipay.mobile.framework.aop;

/**
 * Marks a task wrapper that the AOP interceptors must not wrap or colour again.
 */
public interface AopIgnore {
}
