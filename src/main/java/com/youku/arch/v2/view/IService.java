/*
 * Declares one method taking a service name and parameter map, returning a boolean.
 */
package com.youku.arch.v2.view;

import java.util.Map;

public interface IService {
    boolean invokeService(String name, Map<String, Object> params);
}
