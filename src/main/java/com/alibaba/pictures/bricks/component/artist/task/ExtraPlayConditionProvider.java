/*
 * Single-method interface whose isCanPlay returns a boolean to callers.
 */
package com.alibaba.pictures.bricks.component.artist.task;

public interface ExtraPlayConditionProvider {
    boolean isCanPlay();
}
