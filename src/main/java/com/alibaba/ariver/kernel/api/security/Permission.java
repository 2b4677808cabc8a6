package com.alibaba.ariver.kernel.api.security;

/**
 * A permission a jsapi call needs.
 */
public interface Permission {
}
