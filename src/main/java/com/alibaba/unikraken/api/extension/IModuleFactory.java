/*
 * Produces, in one call, a map from string keys to AbsKrakenModule instances.
 */
package com.alibaba.unikraken.api.extension;

import java.util.Map;

public interface IModuleFactory {

    Map<String, AbsKrakenModule> createModules();
}
