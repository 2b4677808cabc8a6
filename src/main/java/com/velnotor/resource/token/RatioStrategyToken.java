/*
 * Single key naming the icon size scale ratio token.
 */
package com.velnotor.resource.token;

public interface RatioStrategyToken extends StrategyToken {
    String ICON_SIZE_SCALE = "icon_size_scale";
}
