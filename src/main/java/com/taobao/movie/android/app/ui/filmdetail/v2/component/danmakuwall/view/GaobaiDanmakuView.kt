/*
 * Auto-scrolls a horizontal RecyclerView of danmaku items laid out in two staggered rows.
 * initDanmaku builds the adapter from bulletScreenList and its start and end colors, installs the
 * layout manager, and creates a main-looper DanmakuScrollHandler. start posts message 1, and the
 * handler answers each one by scrolling 4 px and posting it again 16 ms later. cancel breaks that
 * loop by removing pending messages. Every method first asks InstrumentAPI whether its key is
 * supported; if so, the call goes to surgeonFlag and the local body is skipped.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.danmakuwall.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.app.ui.filmdetail.v2.component.danmakuwall.model.DanmakuItemData
import com.taobao.movie.android.app.ui.filmdetail.v2.component.danmakuwall.model.DanmakuwallMo
import unnamed.ErrorLogger5
import unnamed.StringBuilderUtil2

class GaobaiDanmakuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    /**
     * Created on the first non-empty initDanmaku and reused after that, so it keeps the lists and
     * IStrongScreen from that first call.
     */
    private var danmakuHanler: DanmakuScrollHandler? = null
    private var danmakuAdapter: DanmakuAdapter? = null

    private var iStrongScreen: IStrongScreen? = null

    private fun setIStrongScreen(iStrongScreen: IStrongScreen?) {
        if (InstrumentAPI.support(surgeonFlag, "6")) {
            surgeonFlag!!.`surgeon$dispatch`("6", arrayOf(this, iStrongScreen))
            return
        }
        this.iStrongScreen = iStrongScreen
    }

    fun cancel() {
        if (InstrumentAPI.support(surgeonFlag, "4")) {
            surgeonFlag!!.`surgeon$dispatch`("4", arrayOf(this))
            return
        }
        danmakuHanler?.removeCallbacksAndMessages(null)
    }

    /**
     * A null bulletScreenList returns at once. An empty list changes nothing, so an adapter and
     * scroll loop already running stay in place.
     */
    fun initDanmaku(
        danmakuwallMo: DanmakuwallMo,
        iStrongScreen: IStrongScreen
    ) {
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(this, danmakuwallMo, iStrongScreen))
            return
        }
        val danmakuList = danmakuwallMo.bulletScreenList ?: return
        if (danmakuList.isNotEmpty()) {
            val mDanmakuList = danmakuwallMo.bulletScreenList
            val startColor = danmakuwallMo.bulletScreenConfigVO?.startColor
            val endColor = danmakuwallMo.bulletScreenConfigVO?.endColor
            val adapter =
                DanmakuAdapter(mDanmakuList, startColor, endColor)
            // Two spans with HORIZONTAL orientation give two rows that grow sideways, which
            // scrollBy(4, 0) then moves through.
            layoutManager = StaggeredGridLayoutManager(
                2, RecyclerView.HORIZONTAL
            )
            this.adapter = adapter

            if (danmakuHanler == null) {
                danmakuHanler =
                    DanmakuScrollHandler(
                        Looper.getMainLooper(),
                        this,
                        danmakuwallMo.bulletScreenList,
                        danmakuwallMo.myBulletScreenList,
                        iStrongScreen
                    )
            } else {
                // Clears the old message chain before start. Without it, two chains would each
                // scroll 4 px per tick, doubling the speed to 8 px every 16 ms.
                cancel()
            }

            start()
            setIStrongScreen(iStrongScreen)
            this.danmakuAdapter = adapter
        }
    }

    fun resetStrongScreenStatus() {
        if (InstrumentAPI.support(surgeonFlag, "5")) {
            surgeonFlag!!.`surgeon$dispatch`("5", arrayOf(this))
            return
        }
        danmakuHanler?.reset()
    }

    fun start() {
        if (InstrumentAPI.support(surgeonFlag, "3")) {
            surgeonFlag!!.`surgeon$dispatch`("3", arrayOf(this))
            return
        }
        danmakuHanler?.let {
            // Message 1 is the scroll tick that handleMessage handles and re-posts.
            it.sendMessage(it.obtainMessage(1))
        }
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        if (InstrumentAPI.support(surgeonFlag, "2")) {
            return surgeonFlag!!.`surgeon$dispatch`("2", arrayOf(this, ev)) as Boolean
        }
        // Returns false without calling super, so RecyclerView's own drag scrolling is skipped and
        // the touch is not consumed.
        return false
    }

    /**
     * Drives the scroll on the given looper. The view passes the main looper, so scrollBy runs on
     * the UI thread.
     */
    class DanmakuScrollHandler(
        looper: Looper,
        private val recyclerView: RecyclerView?,
        private val danmakuList: MutableList<DanmakuItemData>,
        private val myDanmakuList: MutableList<DanmakuItemData>?,
        private val strongScreen: IStrongScreen
    ) : Handler(looper) {

        companion object {
            private var surgeonFlag: ISurgeon? = null
        }
        override fun handleMessage(msg: Message) {
            if (InstrumentAPI.support(surgeonFlag, "5")) {
                surgeonFlag!!.`surgeon$dispatch`("5", arrayOf(this, msg))
                return
            }
            super.handleMessage(msg)
            if (msg.what == 1) {
                recyclerView?.let {
                    try {
                        // The loop keeps running only while the list has items: each tick re-posts
                        // itself, about 250 px per second at 4 px every 16 ms. An empty list ends
                        // the chain.
                        if (danmakuList.size > 0) {
                            it.scrollBy(4, 0)
                            this.sendMessageDelayed(this.obtainMessage(1), 16L)
                        }
                    } catch (e: Exception) {
                        ErrorLogger5.logException(e, StringBuilderUtil2.newBuilder("e="), "GaobaiDanmakuView")
                    }
                }
            }
        }

        fun reset(){
            if (InstrumentAPI.support(surgeonFlag, "6")) {
               surgeonFlag!!.`surgeon$dispatch`("6", arrayOf(this))
               return
            }
        }
    }

    interface IStrongScreen {
        fun show(item: DanmakuItemData)
    }

    companion object {
        private var surgeonFlag: ISurgeon? = null
    }
}
