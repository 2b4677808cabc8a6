/*
 * Handles the vibrate and hapticsFeedback bridge actions sent from web pages, choosing the branch
 * in execute by action name. Vibrate runs a 200 ms one-shot vibration through VibratorManager on
 * Android 12 and later, or through the older Vibrator service below that. Haptic feedback plays
 * the web view's long-press effect on Android 11 and later, and falls back to vibrate on older
 * versions.
 */
package com.galvemex.android.h5container.api

import android.content.Context
import android.os.Build
import android.os.CombinedVibration
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.taobao.windvane.jsbridge.WVCallBackContext
import android.taobao.windvane.jsbridge.WVResult
import android.view.HapticFeedbackConstants

import com.galvemex.android.h5container.api.base.GalveMexApiPlugin

/**
 * Api模块：设备震动 TMMotionPlugin
 */
class TMMotionPlugin : GalveMexApiPlugin() {

    /**
     * Returns false for a null or unknown action so the container treats it as unhandled, and
     * params are never read.
     */
    override fun execute(action: String?, params: String?, callbackContext: WVCallBackContext?): Boolean {
        when (action) {
            ACTION_VIBRATE -> {
                vibrate()
                callbackContext?.j(WVResult.c)
                return true
            }

            ACTION_HAPTICS_FEEDBACK -> {
                hapticsFeedback()
                callbackContext?.j(WVResult.c)
                return true
            }
            else -> {
                return false
            }
        }
    }

    /**
     * 震动200ms
     */
    private fun vibrate() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The safe cast yields null when there is no context or service, so nothing vibrates
            // and no error is raised.
            val vibratorManager =
                mContext?.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as? VibratorManager
            val vibrationEffect = VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE)
            // createParallel plays the same effect on every vibrator that the manager controls.
            vibratorManager?.vibrate(CombinedVibration.createParallel(vibrationEffect))
        } else {
            val vibrator = mContext?.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
            vibrator?.vibrate(200)
        }
    }

    /**
     * 快速触发震动反馈
     */
    private fun hapticsFeedback() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // A null web view or view skips feedback entirely, with no fallback to vibrate.
            mWebView?.view?.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        } else {
            vibrate()
        }
    }

    companion object {
        /**
         * JS Bridge Action 定义
         */
        const val BRIDGE_NAME = "TMMotion"
        /**
         * These values must match the action strings sent from JavaScript.
         */
        const val ACTION_VIBRATE = "vibrate"
        const val ACTION_HAPTICS_FEEDBACK = "hapticsFeedback"
    }
}
