/*
 * Callback that reports a click action from a dialog fragment; either argument may be null.
 */
package com.alibaba.pictures.kit.dialog;

import androidx.fragment.app.DialogFragment;

import org.jetbrains.annotations.Nullable;

public interface PicturesKitDialogActionListener {
    void onActionClick(@Nullable DialogFragment dialogFragment, @Nullable String action);
}
