/*
 * Shows a recommendation block made of a description, an optional refresh button and a fixed set
 * of item cards that the inflated layout already contains. bindData hides the whole view when the
 * data is null, shows or hides the refresh button by recommendType, and then fills the cards
 * through bindRecommend, giving each card this view's itemId. A refresh tap is tracked and passed
 * to the ILoadMoreListener set by the owner. New data arrives through another bindData call.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.wantsee

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import cn.ixtanix.commonbusiness.wannasee.bean.RecommendProjects
import cn.ixtanix.uikit.iconfont.DMIconFontTextView

import com.alibaba.pictures.tradecore.R

import unnamed.UtTracker

class ProjectWantSeeRecommendView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    private val descTv: TextView
    private val refreshTv: DMIconFontTextView
    private val container: LinearLayout
    /**
     * Passed to every card and used as item_id in tracking, so setItemId must come before
     * bindData.
     */
    private var itemId: String? = null
    private var iLoadMoreListener: ILoadMoreListener? = null

    /**
     * Implemented by the owner to ask for another batch; this view does not load data itself.
     */
    fun interface ILoadMoreListener {
        fun loadMore()
    }

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.project_item_v2_want_see_recommend_layout, this, true)

        descTv = findViewById(R.id.recommend_desc)
        refreshTv = findViewById(R.id.recommend_refresh)
        container = findViewById(R.id.recommend_list_container)
    }

    fun setItemId(itemId: String) {
        this.itemId = itemId
    }

    fun setILoadMoreListener(listener: ILoadMoreListener) {
        this.iLoadMoreListener = listener
    }

    fun bindData(data: RecommendProjects?) {
        if (data == null) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        descTv.text = data.recommendDesc
        // recommendType 3 hides the refresh button. Any other value shows it, logs its exposure
        // and installs its click handler.
        if (data.recommendType == 3) {
            refreshTv.visibility = GONE
        } else {
            UtTracker.instance.expose(refreshTv)
                .setEvent("want_recommendlist", "change")
                .param("item_id", itemId)
                .commit()
            refreshTv.visibility = VISIBLE
            refreshTv.text = "换一换 ${resources.getString(R.string.iconfont_huanyihuan)}"
            refreshTv.setOnClickListener { onRefreshClick(this, it) }
        }
        bindRecommend(data)
    }

    private fun bindRecommend(wrapper: RecommendProjects) {
        val childCount = container.childCount
        val list = wrapper.details
        val size = list?.size ?: 0
        // The loop runs over the cards in the layout, not over the data. With 3 cards and 2
        // details, the third card turns INVISIBLE and keeps its space; with 3 cards and 4 details,
        // the fourth detail is dropped.
        for (i in 0 until childCount) {
            val item = if (size > 0 && i < size) list?.get(i) else null
            // A child of any other type is skipped, and its detail is not given to the next card,
            // because i still advances.
            val child = container.getChildAt(i) as? ProjectWantSeeRecommendItemView ?: continue
            if (item != null) {
                child.visibility = VISIBLE
                child.setItemId(itemId)
                child.bindData(item, i)
            } else {
                child.visibility = INVISIBLE
            }
        }
    }

    private fun doRefresh() {
        // Does nothing when no listener has been set.
        iLoadMoreListener?.loadMore()
    }

    companion object {
        // Tracks the refresh click and asks the listener for another batch.
        @JvmStatic
        private fun onRefreshClick(target: ProjectWantSeeRecommendView, view: View) {
            UtTracker.instance.begin()
                .setClick(true)
                .setEvent("want_recommendlist", "change")
                .param("item_id", target.itemId)
                .commit()
            target.doRefresh()
        }
    }

}
