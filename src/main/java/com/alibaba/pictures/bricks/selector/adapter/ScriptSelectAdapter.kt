/*
 * Shows a list of ScriptSelectMo items as rows in a RecyclerView, drawn either as shops or as
 * scripts, and tracks at most one selected item by its targetId. View holders report clicks
 * through the private eventListener, which toggles the selection, redraws all rows, logs the
 * selection and forwards the event to the outer listener. addData appends to the list and
 * replaceData resets it. setShopId and setSelectedTargetId only store their values and do not
 * redraw.
 */
package com.alibaba.pictures.bricks.selector.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.pictures.bricks.orderconfirm.OnEventListener
import com.alibaba.pictures.bricks.selector.bean.ScriptSelectMo
import com.alibaba.pictures.bricks.selector.view.ScriptViewHolder
import com.alibaba.pictures.bricks.selector.view.ShopViewHolder
import unnamed.ScriptSelectTracker

class ScriptSelectAdapter(private val viewType: Int, private var listener: OnEventListener?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var dataList = ArrayList<ScriptSelectMo>()
    private var shopId: String? = null
    private var selectedTargetId: String? = null

    private val eventListener = object : OnEventListener {
        override fun onEvent(eventId: String, view: View?, eventData: Any?) {
            if (eventId == "scriptItemSelect") {
                // 选中状态切换，再次点击已选中项则取消选中
                if (eventData is ScriptSelectMo) {
                    // A click on the selected item clears the selection. With "a" selected,
                    // clicking "a" gives null and clicking "b" gives "b".
                    selectedTargetId =
                        if (selectedTargetId == eventData.targetId) null else eventData.targetId
                    notifyDataSetChanged()

                    ScriptSelectTracker.instance.trackItemSelect(view, eventData.targetId, shopId)
                }
                // This call is made for any eventData type. After the toggle, the outer listener
                // gets null when nothing is selected, and otherwise gets the clicked data.
                listener?.onEvent(
                    eventId,
                    view,
                    if (selectedTargetId == null) null else eventData
                )
            }
        }
    }

    /**
     * A null or empty list returns early, with no redraw.
     */
    fun addData(list: ArrayList<ScriptSelectMo>?) {
        if (list.isNullOrEmpty()) {
            return
        }

        dataList.addAll(list)
        notifyDataSetChanged()
    }

    fun getShopId(): String? {
        return shopId
    }

    fun getSelectedTargetId(): String? {
        return selectedTargetId
    }

    fun replaceData(list: ArrayList<ScriptSelectMo>?) {
        dataList.clear()
        if (!list.isNullOrEmpty()) {
            dataList.addAll(list)
        }
        notifyDataSetChanged()
    }

    fun setShopId(shopId: String?) {
        this.shopId = shopId
    }

    fun setSelectedTargetId(selectedTargetId: String?) {
        this.selectedTargetId = selectedTargetId
    }

    override fun getItemCount() = dataList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = dataList[position]
        // When nothing is selected, no row is marked, even a row whose targetId is null.
        val isSelected = selectedTargetId != null && data.targetId == selectedTargetId
        when (holder) {
            is ShopViewHolder -> {
                holder.bindData(data, shopId, isSelected)
            }
            is ScriptViewHolder -> {
                holder.bindData(dataList[position], shopId, isSelected)
            }
            else -> {
                // do nothing
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The viewType given to the constructor decides the holder for every row: 0 gives
        // ShopViewHolder and any other value gives ScriptViewHolder. The viewType parameter of
        // this method is ignored.
        return if (this.viewType == 0) // 店铺
            ShopViewHolder.create(parent, eventListener)
        else ScriptViewHolder.create(parent, eventListener)
    }
}
