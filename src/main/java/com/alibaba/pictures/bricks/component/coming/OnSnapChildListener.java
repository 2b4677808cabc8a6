/*
 * Callback told, through one boolean, whether a child is snapped.
 */
package com.alibaba.pictures.bricks.component.coming;

public interface OnSnapChildListener {
    void onSnapped(boolean isSnapped);
}
