/*
 * Shows a grid of search category icons, each with a picture, a title and an optional small tip
 * label, and reports exposure and click analytics for each item. When both tip texts are present,
 * the label alternates between them in a loop. A BrickRotateAnim on rlLabel starts, its listener
 * shrinks the text, the text swaps when the shrink ends and then grows back, and a Handler
 * restarts the cycle 2000 ms after the BrickRotateAnim ends. The holder fields isChange, pos, num,
 * rotateAnim and handler are shared by bindData, the listeners and the animation methods. An
 * attach-state listener kept in itemView.tag stops the cycle when the row leaves the window and
 * restarts it when the row comes back.
 */
package com.alibaba.pictures.bricks.search.v2.adapter

import android.content.Context
import android.os.Handler
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.search.v2.bean.PioneerSearchBean
import com.alibaba.pictures.bricks.util.isHuaweiOrHonor
import com.alibaba.pictures.bricks.view.BrickRotateAnim
import com.alibaba.pictures.bricks.view.FakeBoldTextView
import com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics

import unnamed.DensityUtil
import unnamed.ExposureUtils2
import unnamed.ImageLoader
import unnamed.NavigatorProxy
import unnamed.UtTracker

class PioneerSearchIconListGridAdapter(
    private var context: Context,
    private var list: List<PioneerSearchBean.IconListBean>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Created once from the constructor context and reused by every onCreateViewHolder call.
     */
    private val inflater = LayoutInflater.from(context)


    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // GridViewHolder is the only holder type onCreateViewHolder returns, so the cast relies on
        // that.
        holder as GridViewHolder
        // An exception while indexing or binding is printed and swallowed, so the row keeps
        // whatever its views held from the previous binding.
        try {
            val bean = list[position]
            holder.bindData(context, bean, position)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            inflater.inflate(R.layout.item_search_iconlist_grid_layout, parent, false)
        return GridViewHolder.create(view)


    }


    class GridViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var container: ConstraintLayout = itemView.findViewById(R.id.pioneer_search_icon_container)
        var iconIV: ImageView = itemView.findViewById(R.id.pioneer_search_icon)
        var titleTV: FakeBoldTextView = itemView.findViewById(R.id.pioneer_search_icon_text)
        var llLabel: LinearLayout = itemView.findViewById(R.id.bricks_pioneer_ball_label_layout)
        var tvLabel: TextView = itemView.findViewById(R.id.bricks_pioneer_ball_label)
        var rlLabel: FrameLayout = itemView.findViewById(R.id.bricks_pioneer_ball_rl_label)

        /**
         * Set true when the BrickRotateAnim starts and consumed by the shrink animation's end,
         * which swaps the text and starts the grow exactly once.
         */
        var isChange = false
        /**
         * Only the value 2 means "both tip texts present, alternate them"; bindData resets it to 0
         * so recycled rows stop cycling.
         */
        var num = 0
        /**
         * Selects the label text: 0 shows icon1, 1 shows icon2; flipped at the start of each
         * BrickRotateAnim run.
         */
        var pos = 0
        /**
         * Reused animation instance for the alternating label; it stays null unless both tip texts
         * exist, which keeps rlBgAnim from doing anything.
         */
        var rotateAnim: BrickRotateAnim? = null

        private val textDuration: Long = 300
        private val bgDuration: Long = 600

        /**
         * Created lazily when the first BrickRotateAnim run ends; resetAnim clears it so a pending
         * restart is dropped.
         */
        private var handler: Handler? = null


        // Calculate equal width for each item
        private fun calculateItemWidth(context: Context): Int {
            // Example at density 3 on a 1080 px screen: 1080 - 36 - 36 = 1008, and 1008 / 5 gives
            // 201 px, since integer division truncates.
            val screenWidth = DisplayMetrics.getwidthPixels(DensityUtil.getRealDisplayMetrics(context))
            val paddingStart = DensityUtil.dpToPx(context, 12f)
            val paddingEnd = DensityUtil.dpToPx(context, 12f)
            val availableWidth = screenWidth - paddingStart - paddingEnd
            return availableWidth / ITEM_COUNT
        }

        fun bindData(
            context: Context,
            bean: PioneerSearchBean.IconListBean,
            position: Int
        ) {
            val itemWidth = calculateItemWidth(context)

            // Shifts the label by half an item width, for example 100 px when the item width is
            // 201 px.
            llLabel.translationX = (itemWidth / 2).toFloat()
            
            val title: String = bean.title
            // Missing dispatch values become empty strings, which both report methods then leave
            // out of their maps.
            val dispatchSystem = bean.comboDispatchSystem ?: ""
            val dispatchId = bean.comboDispatchId ?: ""
            val iconDispatchId = bean.iconComboDispatchId ?: ""
            val tipIcon1 = bean.icon1 ?: ""
            val tipIcon2 = bean.icon2 ?: ""
            // Runs on every bind, so a row that scrolls back into view and is bound again reports
            // exposure again.
            reportIconExposureEvent(position, title, dispatchSystem, dispatchId, iconDispatchId, tipIcon1, tipIcon2)
            ImageLoader.with(itemView.context).load(bean.pic).placeholder(R.drawable.pioneer_search_ball_list_default_bg).error(R.drawable.pioneer_search_ball_list_default_bg).into(iconIV)
            titleTV.text = bean.title ?: ""
            
            // A smaller title size is used when isHuaweiOrHonor returns true.
            if (isHuaweiOrHonor()) {
                titleTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
            } else {
                titleTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            }

            // Each bind replaces the listener, so a click uses this binding's position and bean.
            container.setOnClickListener { handleContainerClick(this, position, bean, context, it) }

            // Stops any cycle left from the holder's previous item before num and rotateAnim are
            // cleared. Without this, old handler callbacks could keep animating the new item's
            // label.
            resetAnim()
            num = 0
            rotateAnim = null

            // Three cases follow: neither text hides the label, exactly one shows that text
            // statically, and both start the alternating cycle.
            if (bean.icon1.isNullOrBlank() && bean.icon2.isNullOrBlank()) {
                // 如果icon1和icon2都是空的，那么label不展示
                llLabel.visibility = View.GONE
            } else {
                llLabel.visibility = View.VISIBLE
                // 如果icon1不是空，icon2是空, 那么展示icon1
                if (!bean.icon1.isNullOrBlank() && bean.icon2.isNullOrBlank()) {
                    // The width is sized to the single text; see setParamWidth for the padding and
                    // the cap.
                    setParamWidth(tvLabel.paint.measureText(bean.icon1))
                    tvLabel.text = bean.icon1
                } else if (bean.icon1.isNullOrBlank() && !bean.icon2.isNullOrBlank()) {
                    // 如果icon1是空,icon2不是空, 那么展示icon2
                    setParamWidth(tvLabel.paint.measureText(bean.icon2))
                    tvLabel.text = bean.icon2
                } else {
                    // pos starts at 0 with icon1 shown. The first BrickRotateAnim start flips pos
                    // to 1, so the first swap shows icon2.
                    num = 2
                    pos = 0
                    rotateAnim = BrickRotateAnim().apply {
                        setDegrees(3f) // 旋转角度
                    }
                    // The label is sized to the wider of the two texts so it does not resize on
                    // each swap.
                    setLabelWidth(bean.icon1, bean.icon2)
                    tvLabel.text = bean.icon1
                    println("onAnimationEnd  初始化设置")
                    // Starts the cycle right away, without waiting for an attach callback.
                    rlBgAnim(bean)
                }
            }

            try {
                // The previous bind's listener is stored in the tag. Removing it keeps a recycled
                // view from collecting one listener per bind.
                if (itemView.tag != null) {
                    itemView.removeOnAttachStateChangeListener(itemView.tag as View.OnAttachStateChangeListener?)
                }
                val listener: View.OnAttachStateChangeListener = object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        println("onAnimationEnd  onViewAttachedToWindow")
                        // llLabel.tag works as a small state machine. A detach while the tag is
                        // "nextclearAnim" stops the cycle and sets "clearAnim". A detach in any
                        // other state only sets "nextclearAnim". An attach while the tag is
                        // "clearAnim" and an animation is missing restarts the cycle. The tag is
                        // not reset on bind, so it carries over from the previous item.
                        if (llLabel != null && llLabel.visibility == View.VISIBLE && num == 2) {
                            // 在可见的情况下才启动动画
                            if (llLabel.tag == "clearAnim" && (rlLabel.animation == null || tvLabel.animation == null)) {
                                println("onAnimationEnd 动画展示屏幕了 ${bean.icon1}${bean.icon2}")
                                rlBgAnim(bean)
                                llLabel.tag = "nextclearAnim"
                            }
                        }
                    }

                    override fun onViewDetachedFromWindow(v: View) {
                        println("onAnimationEnd  onViewDetachedFromWindow")
                        // Right after a bind the tag may be null or "clearAnim". The first detach
                        // then takes the else branch and leaves the cycle running; only a later
                        // detach clears it.
                        if (llLabel != null && llLabel.visibility == View.VISIBLE && num == 2 && llLabel.tag == "nextclearAnim") {
                            // 清除动画移出屏幕
                            println("onAnimationEnd 动画离开屏幕->清除  ${bean.icon1}${bean.icon2}")
                            resetAnim()
                            llLabel.tag = "clearAnim"
                        } else {
                            println("onAnimationEnd 动画离开屏幕->不清除动画  ${bean.icon1}${bean.icon2}")
                            llLabel.tag = "nextclearAnim"
                        }
                    }
                }
                // Kept in the tag so the next bindData can find and remove it.
                itemView.addOnAttachStateChangeListener(listener)
                itemView.tag = listener
            } catch (ignored: Exception) {
            }
        }

        /**
         * 处理容器点击事件
         * @param holder ViewHolder
         * @param position 位置
         * @param bean 数据
         * @param context 上下文
         */
        private fun handleContainerClick(
            holder: GridViewHolder,
            position: Int,
            bean: PioneerSearchBean.IconListBean,
            context: Context,
            it: View?
        ) {
            val title: String = bean.title
            val dispatchSystem = bean.comboDispatchSystem ?: ""
            val dispatchId = bean.comboDispatchId ?: ""
            val iconDispatchId = bean.iconComboDispatchId ?: ""
            val tipIcon1 = bean.icon1 ?: ""
            val tipIcon2 = bean.icon2 ?: ""
            holder.reportIconClickEvent(position, title, dispatchSystem, dispatchId, iconDispatchId, tipIcon1, tipIcon2)
            // 跳转处理
            NavigatorProxy.handleUrl(context, bean.schema)
        }
        
        private fun reportIconClickEvent(position: Int, title: String, dispatchSystem: String, dispatchId: String, iconDispatchId: String, tipIcon1: String, tipIcon2: String) {
            // LinkedHashMap keeps the keys in insertion order.
            val mapParams: MutableMap<String, String> = LinkedHashMap()
            try {
                mapParams["titlelabel"] = title
                // Empty values are skipped rather than sent as empty keys.
                if (dispatchSystem.isNotEmpty()) mapParams["dispatch_system"] = dispatchSystem
                if (dispatchId.isNotEmpty()) mapParams["dispatch_id"] = dispatchId
                if (iconDispatchId.isNotEmpty()) mapParams["icon_dispatch_id"] = iconDispatchId
                // Joins the non-empty texts: "A" and "" give "A", and "A" and "B" give "A,B"; the
                // key is left out when both are empty.
                if (tipIcon1.isNotEmpty() || tipIcon2.isNotEmpty()) {
                    val tag = StringBuilder()
                    if (tipIcon1.isNotEmpty()) {
                        tag.append(tipIcon1)
                    }
                    if (tipIcon1.isNotEmpty() && tipIcon2.isNotEmpty()) {
                        tag.append(",")
                    }
                    if (tipIcon2.isNotEmpty()) {
                        tag.append(tipIcon2)
                    }
                    mapParams["tiplabel"] = tag.toString()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The last spm part carries the adapter position, for example item_3 for the fourth
            // item.
            val bm = UtTracker.click().pageName("pioneer_search").spm("pioneer_search", "category", "item_$position").args(mapParams)
            bm.send()
        }
        
        private fun reportIconExposureEvent(position: Int, title: String, dispatchSystem: String, dispatchId: String, iconDispatchId: String, tipIcon1: String, tipIcon2: String) {
            val kvMap: MutableMap<String, String> = LinkedHashMap()
            try {
                kvMap["titlelabel"] = title
                if (dispatchSystem.isNotEmpty()) kvMap["dispatch_system"] = dispatchSystem
                if (dispatchId.isNotEmpty()) kvMap["dispatch_id"] = dispatchId
                if (iconDispatchId.isNotEmpty()) kvMap["icon_dispatch_id"] = iconDispatchId
                if (tipIcon1.isNotEmpty() || tipIcon2.isNotEmpty()) {
                    val tag = StringBuilder()
                    if (tipIcon1.isNotEmpty()) {
                        tag.append(tipIcon1)
                    }
                    if (tipIcon1.isNotEmpty() && tipIcon2.isNotEmpty()) {
                        tag.append(",")
                    }
                    if (tipIcon2.isNotEmpty()) {
                        tag.append(tipIcon2)
                    }
                    kvMap["tiplabel"] = tag.toString()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Exposure uses the same page name, spm parts and parameter rules as the click report.
            val tracker = ExposureUtils2.withSpm("item_", position, UtTracker.exposure().page("pioneer_search"), "pioneer_search", "category").params(kvMap)
            tracker.commit()
        }

        private fun resetAnim() {
            // removeCallbacksAndMessages(null) drops the pending 2000 ms restart posted by
            // BgAnimListener.
            if (handler != null) {
                println("onAnimationEnd  初始化已经设置的")
                handler?.removeCallbacksAndMessages(null)
                handler = null
            }
            // Both views are cleared because the BrickRotateAnim runs on rlLabel and the scale
            // animation runs on tvLabel.
            rlLabel.clearAnimation()
            tvLabel.clearAnimation()
        }

        /**
         * 背景旋转动画
         */
        internal fun rlBgAnim(bean: PioneerSearchBean.IconListBean) {
            val openAnimation = rotateAnim
            // Does nothing unless bindData created rotateAnim, which happens only when both texts
            // exist.
            if (openAnimation != null) {
                openAnimation.duration = bgDuration
                openAnimation.repeatCount = 0
                // The listener is replaced on every start so it captures the current bean.
                openAnimation.setAnimationListener(BgAnimListener(this, bean))
                openAnimation.interpolator = LinearInterpolator()
                rlLabel.startAnimation(openAnimation)
            }
        }

        /**
         * 设置文字浮层的宽度
         */
        private fun setLabelWidth(str1: String, str2: String) {
            // Keeps the wider of the two measured text widths.
            var labelWidth = tvLabel.paint.measureText(str1)
            val labelWidth2 = tvLabel.paint.measureText(str2)
            if (labelWidth < labelWidth2) {
                labelWidth = labelWidth2
            }
            setParamWidth(labelWidth)
        }

        /**
         * 根据文字的宽度，设置label标签的宽度，最大不会超过 抽负最大的宽度
         */
        private fun setParamWidth(width: Float) {
            var width = width
            // Adds 11 dp of padding and caps the result at 52 dp. At density 3, a 90 px text
            // becomes 123 px, under the 156 px cap, while a 140 px text would be 173 px and is
            // capped to 156.
            width += DensityUtil.dpToPx(itemView.context, 11f)
            val max: Int = DensityUtil.dpToPx(itemView.context, 52f)
            val param = tvLabel.layoutParams
            if (width < max) {
                param.width = width.toInt()
            } else {
                param.width = max
            }
        }

        /**
         * 显示标签内容
         */
        private fun tvLabelContent(bean: PioneerSearchBean.IconListBean) {
            // Reads pos after BgAnimListener has flipped it, so the text shown matches the new
            // index.
            if (pos == 0) {
                tvLabel.text = bean.icon1
            } else {
                tvLabel.text = bean.icon2
            }
        }

        /**
         * 文字放大缩小的动画
         */
        internal fun tvScaleAnim(
            fromX: Float,
            toX: Float,
            fromY: Float,
            toY: Float,
            bean: PioneerSearchBean.IconListBean
        ) {
            // 构造动画的时候，前面代表横向上的缩放比
            // 后面代表竖直方向上的缩放比
            val openAnimation = ScaleAnimation(
                fromX, toX, fromY, toY,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
            openAnimation.repeatCount = 0
            openAnimation.duration = textDuration.toLong()
            openAnimation.fillAfter = true // 动画结束后的状态,true是动画结束后的状态
            // After the shrink (1 to 0.2) ends with isChange true, the text swaps and the grow
            // (0.2 to 1) starts; both scale about the label's centre.
            openAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                }

                override fun onAnimationEnd(animation: Animation) {
                    println("onAnimationEnd " + "开始文字onAnimationEnd " + " " + if (isChange) "需要执行动画" else "不需要执行动画")
                    // Clearing the flag before starting the grow means the grow's own end does
                    // nothing, which stops the chain after two scale animations.
                    if (isChange) {
                        isChange = false
                        tvLabelContent(bean)
                        println("onAnimationEnd " + "开始文字放大 " + "text = " + tvLabel.text)
                        tvScaleAnim(0.2f, 1f, 0.2f, 1f, bean)
                    }
                }

                override fun onAnimationRepeat(animation: Animation) {
                }
            })
            tvLabel.startAnimation(openAnimation)
        }

        /**
         * 背景旋转动画监听器
         */
        class BgAnimListener internal constructor(
            private val holder: GridViewHolder,
            private val bean: PioneerSearchBean.IconListBean
        ) : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                // Flags the coming text swap and moves to the other text. Example: pos 0 becomes
                // 1, and the shrink then grow, 300 ms each, fill the 600 ms BrickRotateAnim run.
                holder.isChange = true
                holder.pos = (holder.pos + 1) % 2
                println("onAnimationEnd " + "开始文字缩小 " + "text = " + holder.tvLabel.text)

                // 文字缩小动画
                holder.tvScaleAnim(1f, 0.2f, 1f, 0.2f, bean)
            }

            override fun onAnimationEnd(animation: Animation) {
                println("onAnimationEnd " + "动画复用记录ddddddddd")
                // The no-argument Handler binds to the calling thread's looper, so the restart
                // runs on the thread that delivered this callback.
                if (holder.handler == null) holder.handler = Handler()
                // One full cycle is the 600 ms BrickRotateAnim run plus this 2000 ms pause.
                holder.handler?.postDelayed({ reuseRlBgAnim(holder, bean) }, 2000)
            }

            override fun onAnimationRepeat(animation: Animation) {}

            companion object {
                @JvmStatic
                fun reuseRlBgAnim(
                    holder: GridViewHolder,
                    bean: PioneerSearchBean.IconListBean
                ) {
                    // Checked when the delayed task runs, so a rebind to an item with fewer than
                    // two texts, or a hidden label, ends the loop.
                    if (holder.num == 2 && holder.llLabel.visibility == View.VISIBLE) {
                        println("onAnimationEnd " + "动画复用")
                        holder.rlBgAnim(bean)
                    }
                }
            }
        }

        companion object {
            /**
             * The divisor used in calculateItemWidth.
             */
            private const val ITEM_COUNT = 5
            private const val SPACING_DP = 12f

            /**
             * Only wraps the constructor; the holder finds its child views as soon as it is
             * constructed.
             */
            fun create(itemView: View): GridViewHolder {
                return GridViewHolder(itemView)
            }
        }

    }
}
