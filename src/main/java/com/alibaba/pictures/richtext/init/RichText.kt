/*
 * Turns asynchronously built image-text data into the adapter's items and handles fold, expand and
 * image click events. process passes input to the data creator with this object as listener. The
 * creator calls updateSublist with a BackImgTextInfo, which is stored and rebuilt into items by
 * refreshItems. Fold and expand only flip the expanded flag and rebuild from the stored info. The
 * companion's lateinit bizConfig must be assigned before any read.
 */
package com.alibaba.pictures.richtext.init

import android.app.Activity
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.pictures.richtext.sdk.adapter.RichTextAdapter
import com.alibaba.pictures.richtext.sdk.bean.BackImgTextInfo
import com.alibaba.pictures.richtext.sdk.bean.ClickImgInfo
import com.alibaba.pictures.richtext.sdk.bean.ExecuteType
import com.alibaba.pictures.richtext.sdk.bean.ExpandBean
import com.alibaba.pictures.richtext.sdk.bean.RichInput
import com.alibaba.pictures.richtext.sdk.bean.RichParams
import com.alibaba.pictures.richtext.sdk.datacreator.ImgTextAsyncViewDataCreator
import com.alibaba.pictures.richtext.sdk.datacreator.ViewDataBackListener
import com.alibaba.pictures.richtext.sdk.func.Action4RichText
import com.alibaba.pictures.richtext.sdk.func.CallBack
import com.alibaba.pictures.richtext.sdk.func.Event
import com.alibaba.pictures.richtext.sdk.func.IOutView
import com.alibaba.pictures.richtext.sdk.viewdata.ViewData
import com.alibaba.pictures.richtext.sdk.viewdata.ViewDataImgTextExpandBtn
import com.alibaba.pictures.richtext.sdk.viewdata.ViewDataShape

class RichText(private val activity: Activity, params: RichParams, private val action: Action4RichText) : ViewDataBackListener<Any?>, IOutView {

    /**
     * Read only by refreshItems, where it decides whether the expand list and the expanded-state
     * button are shown; starts folded.
     */
    private var expanded = false

    /**
     * Last result from the creator; while it is null, refreshItems produces an empty list.
     */
    private var imgTextInfo: BackImgTextInfo? = null

    private val adapter: RichTextAdapter = RichTextAdapter(this, params.cardHorizontalMargin)

    private val dataCreator = ImgTextAsyncViewDataCreator(activity, params, action)

    fun getAdapter(): DelegateAdapter.Adapter<*> {
        return adapter
    }

    fun release() {
        dataCreator.release()
    }

    fun process(richInput: RichInput) {
        dataCreator.process(richInput, this)
    }

    override fun execute4RichText(type: ExecuteType, e: Event?, callBack: CallBack?) {
        when (type) {
            ExecuteType.TYPE_DO_FOLD -> {
                expanded = false
                refreshItems()
            }
            ExecuteType.TYPE_DO_EXPAND -> {
                expanded = true
                refreshItems()
            }
            ExecuteType.TYPE_CLICK_IMG_HREF -> {
                e?.any?.let { if (it is String) action.openImgHrefPage(it) }
            }
            ExecuteType.TYPE_CLICK_IMG -> {
                val imgInfo = e?.any as? ClickImgInfo ?: return
                action.openImgBrowserPage(imgInfo)
            }
            else -> {
            }
        }
    }

    override fun getOutActivity(): Activity {
        return activity
    }

    override fun updateSublist(any: Any?, updateEnd: Boolean) {
        val backImgTextInfo = any as BackImgTextInfo
        this.imgTextInfo = backImgTextInfo
        refreshItems()
    }


    /**
     * Example: 3 top items and 2 expand items give 4 entries when folded (3 plus the folded
     * button) and 6 when expanded (3 plus 2 plus the expanded button). With no top items the list
     * is empty even if expand items exist. The capacity topSize + expSize + 1 covers the largest
     * case.
     */
    private fun refreshItems() {
        val topList = imgTextInfo?.topList
        val expList = imgTextInfo?.expandList

        val topSize = topList?.size ?: 0
        val expSize = expList?.size ?: 0
        val list = ArrayList<ViewData<*>>(topSize + expSize + 1)

        if (topSize > 0) {
            topList?.let { list.addAll(it) }
            if (expSize > 0) {
                if (this.expanded) {
                    expList?.let { list.addAll(it) }
                    // view type of the button in its expanded state
                    list.add(ViewDataImgTextExpandBtn(8016, ExpandBean(true)))
                } else {
                    // view type of the button in its folded state
                    list.add(ViewDataImgTextExpandBtn(8015, ExpandBean(false)))
                }
            }
        }

        // Lets the host adjust shapes before the list reaches the adapter, so it must stay ahead
        // of updateItems.
        action.modifyItemsShape(list)

        adapter.updateItems(list)

    }

    companion object {

        lateinit var bizConfig: RichConfigure

        /**
         * For each ViewDataShape, setState gets 2 as its second argument at the last index and 1
         * elsewhere. Its first argument is 1 when topRadius is true, otherwise 2 only at index 0.
         * Example with three shapes and topRadius false: (2,1), (1,1), (1,2). Indexes count every
         * item, shapes or not.
         */
        fun updateShapeCorners(list: ArrayList<ViewData<*>>?, topRadius: Boolean) {
            if (list.isNullOrEmpty()) return

            val size = list.size

            list.forEachIndexed { index, item ->
                (item as? ViewDataShape)?.run {
                    if (topRadius) {
                        this.setState(1, if (index == size - 1) 2 else 1)
                    } else {
                        this.setState(if (index == 0) 2 else 1, if (index == size - 1) 2 else 1)
                    }
                }
            }
        }

    }


}
