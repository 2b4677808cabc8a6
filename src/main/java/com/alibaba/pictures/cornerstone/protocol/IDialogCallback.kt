package com.alibaba.pictures.cornerstone.protocol

import android.os.Bundle

/** Told the result of a dialog opened through the dialog navigator. */
interface IDialogCallback {
    fun onDialogResult(result: Int, data: Bundle?)
}
