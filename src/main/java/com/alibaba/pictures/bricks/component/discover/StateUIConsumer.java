/*
 * Callback that receives a SelectableItem's state update, flagged for change and user action, with
 * an optional view.
 */
package com.alibaba.pictures.bricks.component.discover;

import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.SelectableItem;

public interface StateUIConsumer {

    void stateUpdate(@NotNull SelectableItem model, boolean change, boolean isUserAction, @Nullable View view);

}
