/*
 * Wraps a click listener in a SafeTouchListener that is installed as the view's touch listener. It
 * keeps the wrapper so dispatchClick can trigger the click directly. dispatchClick returns false
 * when no listener is stored.
 */
package com.alibaba.pictures.bricks.view

import android.view.View

class SafeTouchDelegate {
    private var listener: SafeTouchListener? = null


    fun dispatchClick(v: View): Boolean {
        var ret = false
        if (listener != null) {
            listener!!.onClick(v)
            ret = true
        }
        return ret
    }

    fun setOnClickListener(v: View, listener: View.OnClickListener?) {
        // Passing null removes the view's touch listener only if this delegate had stored one, and
        // then clears the stored wrapper.
        if (listener == null) {
            if (this.listener != null) {
                v.setOnTouchListener(null)
            }
            this.listener = null
            return
        }

        this.listener = object : SafeTouchListener() {
            override fun onClick(v: View?) {
                listener.onClick(v)
            }
        }
        v.setOnTouchListener(this.listener)
    }
}
