/*
 * Pre-render settings: an on/off switch, a timeout and a maximum size.
 */
package com.alibaba.aliweex.adapter.module.prerender;

interface IPreRenderConfig {
    boolean isEnabled();

    long getTimeout();

    int getMaxSize();
}
