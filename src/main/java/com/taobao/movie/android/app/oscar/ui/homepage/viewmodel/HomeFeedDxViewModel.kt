/*
 * Creates one x instance for the view model on a background thread and hands it to a caller's
 * callback on the main thread. initEngine guards creation with the volatile field and an atomic
 * flag, so only the first call ever starts the work. Later calls return at once without running
 * their callback, including calls made while creation is still in progress. The background task
 * builds the instance from a config, registers a click handler and a listener, then posts
 * afterInit.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.taobao.android.dinamicx.DXEngineConfig
import com.taobao.android.dinamicx.notification.IDXNotificationListener
import com.taobao.android.dinamicx.template.download.h
import com.taobao.android.dinamicx.x
import com.taobao.movie.android.app.common.dinamicx.DXTppClickEventHandler
import com.taobao.movie.android.arch.BaseViewModel
import com.taobao.movie.android.net.mtop.utils.ThreadExecutor
import java.util.concurrent.atomic.AtomicBoolean

class HomeFeedDxViewModel : BaseViewModel() {
    private val type2DinamicTemplate = HashMap<Int,h>()
    private val _type2TemplateMap = MutableLiveData<HashMap<Int,h>>()
    val type2TemplateMap : LiveData<HashMap<Int,h>> get() = _type2TemplateMap

    @Volatile
    var dinamicXEngine: x? = null

    /**
     * This flag is never reset, so creation starts at most once for each view model.
     */
    private val engineInitStarted = AtomicBoolean(false)


    fun initEngine(afterInit:(x) -> Unit){
        // Returns at once when the engine field is already set or its creation has begun; afterInit
        // is not invoked for such a call.
        if (dinamicXEngine != null || !engineInitStarted.compareAndSet(false, true)) return
        ThreadExecutor.execute {
            dinamicXEngine = x(
                DXEngineConfig.Builder("home_feed")
                    .a(2)
                    .build()
            )

            //事件处理 register
            val handle = DXTppClickEventHandler()
            // The intercept listener returns false for every click and never looks at its
            // arguments.
            handle.setInterceptListener { arg, onBack -> return@setInterceptListener false }
            dinamicXEngine?.a(6763573025467205186L, handle)
            dinamicXEngine?.a(IDXNotificationListener { })

            // The callback runs on the main thread. It reads the field again and skips afterInit
            // if the field is null at that moment.
            ThreadExecutor.runOnMainThread {
                this@HomeFeedDxViewModel.dinamicXEngine?.also {
                    afterInit.invoke(it)
                }
            }
        }
    }

}
