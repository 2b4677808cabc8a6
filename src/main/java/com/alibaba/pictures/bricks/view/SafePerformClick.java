package com.alibaba.pictures.bricks.view;

/** A view whose click listener is reached only through this call (not through performClick). */
public interface SafePerformClick {

    /** Fires the click listener; false when none is set. */
    boolean performSafeClick();
}
