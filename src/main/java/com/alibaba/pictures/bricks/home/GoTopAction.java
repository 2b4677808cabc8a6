/*
 * Declares one callback to scroll back to the top, with an animation flag.
 */
package com.alibaba.pictures.bricks.home;

public interface GoTopAction {
    void goTop(boolean animFlag);
}
