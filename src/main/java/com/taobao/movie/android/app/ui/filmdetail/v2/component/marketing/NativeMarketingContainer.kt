/*
 * Hosts native marketing cards in a horizontal list, relays container messages to the card holders
 * and spaces the cards by child count. onMessage walks every adapter position and passes the
 * message to each laid-out VBaseHolder; this is how NativeMarketingItemViewHolder receives
 * configuration changes. setStyle replaces the previous decoration with a
 * NativeMarketingViewItemDecoration built from the component's child count. That decoration puts a
 * 12 dp inset on the outer ends (only the left end for a single card) and 9 dp on each inner side,
 * so adjacent cards sit 18 dp apart.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.marketing

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.velnotor.onearch.adapter.component.horizontal.GenericHorizontalViewHolder
import com.youku.arch.v3.IItem
import com.youku.arch.v3.adapter.VBaseHolder
import com.youku.arch.v3.core.ItemValue
import unnamed.AppContext2
import unnamed.DisplayHelper
import unnamed.Logger4

class NativeMarketingContainer(view: View) : GenericHorizontalViewHolder(view) {

    /**
     * 当前是native 结构，在这里把消息转发给列表内的 holder
     */
    override fun onMessage(
        type: String,
        params: Map<String, Any>?
    ): Boolean {
        // When InstrumentAPI.support accepts the companion flag for id "2", the ISurgeon's result
        // is returned and the forwarding below is skipped.
        if (InstrumentAPI.support(`$surgeonFlag`, "2")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("2", arrayOf(this, type, params)) as Boolean
        }
        Logger4.log("NativeMarketingContainer", "onMessage: type = $type, params = $params")
        val itemCount = this.getRecyclerView().adapter?.itemCount ?: 0
        for (i in 0 until itemCount) {
            try {
                // Positions without a laid-out holder yield null and fail the type check, so only
                // holders currently in the layout receive the message.
                val holder = this.getRecyclerView().findViewHolderForAdapterPosition(i)
                if (holder is VBaseHolder<*, *>) {
                    holder.onMessage(type, params)
                }
            } catch (e: Exception) {
                if (AppContext2.isDebug()) {
                    throw RuntimeException(e)
                }
            }
        }
        // Always reports false, whatever the holders returned.
        return false
    }

    override fun setStyle(item: IItem<ItemValue>) {
        if (InstrumentAPI.support(`$surgeonFlag`, "1")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("1", arrayOf(this, item))
            return
        }
        super.setStyle(item)

        // 移除旧的 item decoration 后添加新的
        this.getItemDecoration()?.let { oldDecoration ->
            this.getRecyclerView().removeItemDecoration(oldDecoration)
        }
        // The old decoration is removed first because offsets from several decorations add up. The
        // new one is stored so the next setStyle call can remove it.
        val newDecoration = NativeMarketingViewItemDecoration(item.component.childCount)
        this.getRecyclerView().addItemDecoration(newDecoration)
        this.setItemDecoration(newDecoration)
    }

    class NativeMarketingViewItemDecoration(childCount: Int) : RecyclerView.ItemDecoration() {
        private val childCount : Int
        private val edgeGap: Int

        init {
            this.childCount = childCount
            // edgeGap is converted once per decoration, while the 18 dp inner gap is converted on
            // each call and halved: 54 px at density 3 gives 27 px per side.
            edgeGap = DisplayHelper.instance.dpToPxInt(12f)
        }

        override fun getItemOffsets(
            outRect: Rect,
            position: Int,
            parent: RecyclerView
        ) {
            if (InstrumentAPI.support(`$surgeonFlag`, "2")) {
                `$surgeonFlag`!!.`surgeon$dispatch`("2", arrayOf(this, outRect, position, parent))
                return
            }
            parent.adapter?.let { adapter ->
                // 根据个数判断布局
                if (this.childCount == 1) {
                    // childCount comes from the component, not the adapter. A single card gets
                    // only a 12 dp left inset and no right inset.
                    outRect.set(edgeGap, 0, 0, 0)
                } else if (this.childCount == 2) {
                    // With two children, positions other than 0 and 1 keep whatever outRect
                    // already holds.
                    if (position == 0) {
                        outRect.left =  edgeGap
                        outRect.right = DisplayHelper.instance.dpToPxInt(18f) / 2
                    } else if (position == 1) {
                        outRect.left =  DisplayHelper.instance.dpToPxInt(18f) / 2
                        outRect.right = edgeGap
                    }
                } else {
                    // position is a non-null Int, so this block always runs; position 0 is tested
                    // before the last position.
                    position?.let {
                        if (position == 0) {
                            outRect.left =  edgeGap
                            outRect.right = DisplayHelper.instance.dpToPxInt(18f) / 2
                        } else if (position == adapter.getItemCount() - 1) {
                            outRect.left =  DisplayHelper.instance.dpToPxInt(18f) / 2
                            outRect.right = edgeGap
                        } else {
                            outRect.left =  DisplayHelper.instance.dpToPxInt(18f) / 2
                            outRect.right = DisplayHelper.instance.dpToPxInt(18f) / 2
                        }
                    }
                }
            }
        }

        companion object Surgeon {
            @Transient
            private var `$surgeonFlag`: ISurgeon? = null
        }


    }
    companion object Surgeon {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }
}
