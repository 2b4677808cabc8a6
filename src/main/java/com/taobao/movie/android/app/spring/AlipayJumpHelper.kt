/*
 * Follows one jump out to Alipay and reports the outcome as tracking events, keeping state in the
 * single shared instance from getInstance. jumpAlipay stores the page code and owner, logs whether
 * Alipay opened, and observes the owner's lifecycle only on success. onStop sets pageOut; a later
 * onResume while still in the jump state counts as a failed return, while a caller's returnSuccess
 * counts as success. Either return logs once, drops the observer and owner, and goes back to INIT.
 */
package com.taobao.movie.android.app.spring

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import unnamed.UtTracker2

/**
 *  外链去支付宝领卡助手
 */
class AlipayJumpHelper private constructor() : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        if (status == JUMP_SUCCESS) { // 已经跳转到支付宝
            // Adding the observer to an already resumed owner delivers onResume at once with
            // pageOut false, so only a resume that follows onStop is treated as a failed return.
            if (owner.lifecycle.currentState == Lifecycle.State.RESUMED && pageOut) {
                returnFailed()
                removeObserver()
                pageOut = false
            }
        }
    }

    /**
     *  记录 操作状态
     */
    private var status = INIT

    /**
     * 页面是否已经进入后台
     */
    private var pageOut = false

    /**
     * 页面页面Code
     */
    private var pageCode: String? = null

    /**
     *  是否返回失败
     */
    private fun returnFailed() {
        if (status == JUMP_SUCCESS) {
            status = JUMP_RETURN_FAILED
            uploadEvent()
            removeObserver()
        }
        reset()
    }

    override fun onStop(owner: LifecycleOwner) {
        pageOut = true
    }

    /**
     *  是否返回成功
     */
    fun returnSuccess() {
        // With no successful jump pending, for example after JUMP_FAILED, nothing is logged and
        // the state just resets to INIT.
        if (status == JUMP_SUCCESS) {
            status = JUMP_RETURN_SUCCESS
            uploadEvent()
            removeObserver()
        }
        reset()
    }

    /**
     *  初始化
     */
    fun reset() {
        status = INIT
        pageOut = false
    }

    /**
     *  观察页面生命周期
     *  APP页面跳转流程为在不同的状态下 onResume() —> onStop() -> onResume()
     *  在同一页面的onStop() 中设置标识，在resume的中判断标识，如果为true 则返跳转失败，否则为初次展示
     */

    private fun registerObserver() {
        // Removing first keeps a single registration when the same owner is registered again.
        owner?.lifecycle?.removeObserver(this)
        owner?.lifecycle?.addObserver(this)
    }

    /**
     * 注销观察者以及引用
     */
    private fun removeObserver() {
        owner?.lifecycle?.removeObserver(this)
        // Dropping the owner keeps the shared instance from holding the page after the flow ends.
        owner = null
    }

    private var owner: LifecycleOwner? = null

    /**
     * 跳转领卡
     * @param success 是否成功调拨起支付宝
     */
    fun jumpAlipay(owner: LifecycleOwner, success: Boolean, pageCode: String?) {
        this.pageCode = pageCode
        this.owner = owner
        if (success) {
            status = JUMP_SUCCESS
            uploadEvent()
            registerObserver()
        } else {
            status = JUMP_FAILED
            uploadEvent()
            removeObserver()
        }
    }

    /**
     *  上报埋点事件
     */
    private fun uploadEvent() {
        when (status) {

            // For example, jumpAlipay(owner, true, code) sends install = 1 with that pagecode, and
            // false sends 0.
            JUMP_SUCCESS, JUMP_FAILED -> {
                UtTracker2.trackCustomEvent(
                    "Page_All_TppSCardJumpOut",
                    "install",
                    (if (status == JUMP_SUCCESS) "1" else "0"),
                    "pagecode",
                    pageCode
                )
            }

            JUMP_RETURN_SUCCESS, JUMP_RETURN_FAILED -> {
                UtTracker2.trackCustomEvent(
                    "Page_All_TppSCardJumpBack",
                    "success",
                    (if (status == JUMP_RETURN_SUCCESS) "1" else "0"),
                    "pagecode",
                    pageCode
                )
            }

            else -> {

            }

        }

    }

    companion object {
        /**
         *  初始化状态
         */
        private const val INIT = 0

        /**
         *  拉起支付宝
         */
        private const val JUMP_SUCCESS = 1
        private const val JUMP_FAILED = 2

        /**
         * 支付宝返回
         */
        private const val JUMP_RETURN_SUCCESS = 3
        private const val JUMP_RETURN_FAILED = 4

        /**
         * Renaming the lazy getter keeps it from clashing on the JVM with getInstance() below.
         */
        @get:JvmName("instanceLazy")
        private val instance: AlipayJumpHelper by lazy {
            AlipayJumpHelper()
        }

        fun getInstance(): AlipayJumpHelper {
            return instance
        }

    }

}
