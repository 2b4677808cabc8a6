package com.alibaba.pictures.bricks.component.liveremind

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ViewFlipper

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.bean.LiveRemindInfoItemBean
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.youku.arch.v3.IItem
import com.youku.arch.v3.adapter.VBaseAdapter
import com.youku.arch.v3.adapter.VBaseHolder
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.util.ViewUtil
import com.youku.arch.v3.view.config.ComponentConfigBean
import com.youku.arch.v3.view.config.ComponentConfigManager
import com.youku.arch.v3.view.render.GenericRenderConfig

import unnamed.DensityUtil

/**
 * Shows the component's entries as a vertical ViewFlipper of 25dp rows, one row per inner-adapter
 * item, and pads its bottom from the component config.
 */
class LiveRemindVerticalViewHolder(view: View) : BaseViewHolder<LiveRemindInfoItemBean>(view) {

    val view: View = view

    var viewFlipper: ViewFlipper = view.findViewById(R.id.live_remind_vertical_flipper)
    /**
     * Holds the component's inner adapter, reassigned on every bind that finds one.
     */
    var listAdapter: VBaseAdapter<IItem<ItemValue>, VBaseHolder<IItem<ItemValue>, GenericRenderConfig>>? = null
    private var componentConfig: ComponentConfigBean.ComponentBean? = null

    /**
     * Captured from the page fragment's RecyclerView at most once; it stays null until a bind sees
     * a non-null fragment.
     */
    private var recycledViewPool: RecyclerView.RecycledViewPool? = null


    /**
     * Each bind rebuilds the flipper from scratch: style first, then one child view per
     * inner-adapter item, then flipping is started or stopped by the item count.
     */
    override fun bindData(item: IItem<ItemValue>) {
        // After the first successful capture, later binds keep the same pool.
        if (recycledViewPool == null) {
            if (item.pageContext.fragment != null) {
                recycledViewPool = item.pageContext.fragment?.recyclerView?.recycledViewPool
            }
        }

        // Runs before the rows are built, so the bottom padding comes from the current item's
        // config.
        setStyle(item)
        if (item.component.adapter?.innerAdapter != null) {
            val activity = item.component.pageContext.activity
            if (activity != null) {
                item.component.adapter?.innerAdapter?.setContext(activity)
            }
            val innerAdapter = item.component.adapter?.innerAdapter
            val list = innerAdapter?.data
            listAdapter = innerAdapter
            // Stopping and clearing first keeps rows from a previous bind out of the flipper and
            // stops it cycling while children are replaced.
            viewFlipper.stopFlipping()
            viewFlipper.removeAllViews()
            // A null or empty data list hides the flipper.
            if (list == null || list.size == 0) {
                viewFlipper.visibility = View.GONE
            } else {
                viewFlipper.visibility = View.VISIBLE
                // Position of the entry, passed to each row view.
                var index = 0
                list.forEach {
                    val property = it.property
                    // The userPicList JSON array is copied into plain strings; a missing array
                    // gives an empty list.
                    val userPicListArray = property.data?.getJSONArray("userPicList")
                    val userPicList = ArrayList<String>()
                    if (userPicListArray != null) {
                        for (i in 0 until userPicListArray.size) {
                            val userpic = userPicListArray.getString(i)
                            userPicList.add(userpic)
                        }
                    }
                    // A missing type or text becomes an empty string rather than null.
                    val type = property.data?.getString("type") ?: ""
                    val text = property.data?.getString("text") ?: ""
                    // Each row fills the width, is 25dp tall and is centred vertically in the
                    // flipper.
                    viewFlipper.addView(
                        createTagView(type, text, userPicList, index),
                        FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            DensityUtil.dpToPx(
                                context,
                                25f
                            )
                        ).apply {
                            gravity = Gravity.CENTER
                        })
                    index++
                }
                // With one entry the flipper neither auto-starts nor flips; with three entries it
                // auto-starts and cycles through all three.
                viewFlipper.isAutoStart = list.size != 1
                if (list.size == 1) {
                    viewFlipper.stopFlipping()
                } else {
                    viewFlipper.startFlipping()
                }
            }
        } else {
            // Without an inner adapter there is nothing to show, so the flipper is hidden.
            viewFlipper.visibility = View.GONE
        }
    }


    fun createTagView(type: String, text: String, userPicList: List<String>, index: Int): LiveRemindStatisticsItemView {
        val view = LiveRemindStatisticsItemView(context)
        view.setData(type, text, userPicList, index)
        return view
    }

    /**
     * Looks up the component config through the page's "component_config_file" path, keyed by the
     * item type, and stores it in componentConfig. If the config manager or that path is null, the
     * previous componentConfig is kept.
     */
    fun setStyle(item: IItem<ItemValue>) {
        val configManager = item.pageContext.configManager
        if (configManager != null) {
            val configStyle = configManager.getPathConfig("component_config_file")
            if (configStyle != null) {
                // Types above 32768 carry the component type in their upper 16 bits
                componentConfig = ComponentConfigManager.getInstance().getComponentConfigs(context, configStyle)
                    ?.get(if (item.type > 32768) item.type shr 16 else item.type)
            }
        }

        // Nothing is applied when no config matched the type.
        componentConfig?.run {
            val componentLayout = layout
            if (componentLayout != null) {
                val params = componentLayout.params
                if (params != null) {
                    var dimenId: Int
                    // The margins are only looked at when a gap is configured; only the bottom margin is applied
                    dimenId = getDimenId(context, params, "gap")
                    // An id of 0 means the key is absent or no dimen resource of that name was
                    // found.
                    if (0 != dimenId) {
                        context.resources.getDimensionPixelSize(dimenId)
                        dimenId = getDimenId(context, params, "listMarginLeft")
                        if (0 != dimenId) {
                            context.resources.getDimensionPixelSize(dimenId)
                        }
                        dimenId = getDimenId(context, params, "listMarginRight")
                        if (0 != dimenId) {
                            context.resources.getDimensionPixelSize(dimenId)
                        }
                        dimenId = getDimenId(context, params, "listMarginBottom")
                        if (0 != dimenId) {
                            val listMarginBottom = context.resources.getDimensionPixelSize(dimenId)
                            // The bottom margin is applied as bottom padding of the root view, and
                            // the other three paddings are kept as they are.
                            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, listMarginBottom)
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps a config key to a dimen resource id, using the key's value as the resource name. An
     * absent key returns 0, and the value is cast to String?, so it must be a string or null.
     */
    private fun getDimenId(context: Context, map: Map<String, Any?>, s: String): Int {
        return if (map.containsKey(s)) {
            ViewUtil.getIdentifier(context, map[s] as String?, "dimen")
        } else {
            0
        }
    }
}
