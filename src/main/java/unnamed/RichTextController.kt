/*
 * Connects a rich-text processor to a list adapter. handleInput passes the input to the processor,
 * with this controller as its output view. updateSublist stores each BackImgTextInfo it receives,
 * and refreshItems rebuilds the adapter's items from that info and the expanded flag.
 * execute4RichText forwards image clicks to the action, and it sets or clears the expanded flag
 * before rebuilding.
 */
package unnamed

import android.app.Activity

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.pictures.richtext.init.RichConfigure
import com.alibaba.pictures.richtext.sdk.adapter.RichTextAdapter
import com.alibaba.pictures.richtext.sdk.bean.BackImgTextInfo
import com.alibaba.pictures.richtext.sdk.bean.ClickImgInfo
import com.alibaba.pictures.richtext.sdk.bean.ExecuteType
import com.alibaba.pictures.richtext.sdk.bean.ExpandBean
import com.alibaba.pictures.richtext.sdk.bean.RichInput
import com.alibaba.pictures.richtext.sdk.bean.RichParams
import com.alibaba.pictures.richtext.sdk.datacreator.ViewDataBackListener
import com.alibaba.pictures.richtext.sdk.func.Action4RichText
import com.alibaba.pictures.richtext.sdk.func.CallBack
import com.alibaba.pictures.richtext.sdk.func.Event
import com.alibaba.pictures.richtext.sdk.func.IOutView

class RichTextController(
    private val activity: Activity,
    params: RichParams,
    private val action: Action4RichText
) : ViewDataBackListener<BackImgTextInfo>, IOutView {

    companion object {
        /**
         * Being lateinit, reading it before assignment throws
         * UninitializedPropertyAccessException.
         */
        lateinit var bizConfig: RichConfigure

        /**
         * State 2 marks an edge, meaning the first item when there is no header, or the last item.
         * Entries that are not BaseViewItem are skipped but still count toward index and size. For
         * example, three items without a header get (2,1), (1,1) and (1,2), and a single item gets
         * (2,2).
         */
        fun applyPositions(items: ArrayList<DiffResult<*>>?, hasHeader: Boolean) {
            items ?: return
            val totalSize = items.size
            if (totalSize == 0) return
            for ((i, item) in items.withIndex()) {
                if (item is BaseViewItem<*>) {
                    // 1 = normal, 2 = edge (first / last item)
                    var beforeState = 1
                    var afterState = 1
                    if (!hasHeader && i == 0) beforeState = 2
                    if (i == totalSize - 1) afterState = 2
                    item.setStates(beforeState, afterState)
                }
            }
            return
        }
    }

    private val adapter: RichTextAdapter = RichTextAdapter(
        this,
        params.cardHorizontalMargin
    )

    private val processor: RichTextViewDataCreator = RichTextViewDataCreator(activity, params, action)

    private var backInfo: BackImgTextInfo? = null

    /**
     * 是否处于放开状态
     */
    private var expanded: Boolean = false

    /**
     * Items appear only when the top list is non-empty, so an expand list without a top list gives
     * the adapter an empty list. Capacity leaves one slot for the button. For example, with 2 top
     * and 3 expand items, the list holds 3 items when folded and 6 when expanded.
     */
    private fun refreshItems() {
        val itemList: ArrayList<DiffResult<*>>
        val topItems = backInfo?.topList
        val expItems = backInfo?.expandList


        val auto = expanded
        val headCnt = topItems?.size ?: 0
        val expandCnt = expItems?.size ?: 0
        itemList = ArrayList(headCnt + expandCnt + 1)

        if (headCnt > 0) {
            // 若存在头部，则添加头部
            topItems?.let { itemList.addAll(it) }
            // 若存在扩展部分，则根据状态添加按钮或内容
            if (expandCnt > 0) {
                if (auto) { // 展开状态
                    expItems?.let { itemList.addAll(it) }
                    // 添加收起按钮
                    itemList.add(ExpandItem(8016, ExpandBean(true)))
                } else { // 收起状态
                    itemList.add(ExpandItem(8015, ExpandBean(false)))
                }
            }
        }

        // The action may reshape the list before the adapter receives it.
        action.modifyItemsShape(itemList)

        adapter.updateItems(itemList)

    }

    /**
     * Exposes the adapter so the host can add it to its delegate layout.
     */
    val adapter4Layout: DelegateAdapter.Adapter<*>
        get() = adapter

    fun release() {
        processor.release()
    }

    fun handleInput(input: RichInput) {
        processor.process(input, this as IOutView)
    }

    override fun execute4RichText(type: ExecuteType, event: Event?, back: CallBack?) {
        when (type) {
            ExecuteType.TYPE_CLICK_IMG_HREF -> {
                // A payload of any other type is silently ignored.
                event?.run {
                    val output = any as? String
                    output?.let {
                        action.openImgHrefPage(it)
                    }
                }
            }

            ExecuteType.TYPE_CLICK_IMG -> {
                event?.run {
                    val output = any as? ClickImgInfo
                    output?.let {
                        action.openImgBrowserPage(it)
                    }

                }
            }

            ExecuteType.TYPE_DO_EXPAND -> {
                // This only rebuilds from the stored info, so nothing shows until updateSublist
                // has run.
                expanded = true
                refreshItems()
            }

            ExecuteType.TYPE_DO_FOLD -> {
                expanded = false
                refreshItems()
            }

            else -> {
            }

        }
    }


    override fun getOutActivity(): Activity {
        return activity
    }

    override fun updateSublist(back: BackImgTextInfo, anim: Boolean) {
        // Replaces the previous result and keeps the current expanded state across updates.
        backInfo = back
        refreshItems()
    }


}
