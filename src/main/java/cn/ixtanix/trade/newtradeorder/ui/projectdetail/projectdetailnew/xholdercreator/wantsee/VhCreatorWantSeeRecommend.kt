/*
 * Creates and binds the list holder for item type 36, which wraps a ProjectWantSeeRecommendView.
 * bindView hides the inner view unless the wrapper has a non-empty details list. Otherwise it
 * styles the row, passes the project id and a load-more callback into the view, and then binds the
 * data. Load-more requests go back to the page through IOutView.execute.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.wantsee

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.adapter.BaseViewHolder
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ExecuteType
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.RecommendProjectWrapper
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IOutView

import com.alibaba.pictures.tradecore.R

import unnamed.ColorResolver
import unnamed.DisplayHelper
import unnamed.HolderCreator
import unnamed.ShapeBuilder2

class VhCreatorWantSeeRecommend : HolderCreator<RecommendProjectWrapper>() {

    override fun createViewHolder(
        outView: IOutView, parent: ViewGroup, viewType: Int
    ): BaseViewHolder<RecommendProjectWrapper> {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.project_item_v2_want_see_rerommend, parent, false)
        return WantSeeRecommendHolder(itemView, outView)
    }

    override fun itemType(): Int {
        return 36
    }

    class WantSeeRecommendHolder(itemView: View, outView: IOutView) :
        BaseViewHolder<RecommendProjectWrapper>(itemView, outView) {

        private val projectWantSeeRecommendView: ProjectWantSeeRecommendView = itemView.findViewById(R.id.project_want_see_recommend)

        override fun bindView(wrapper: RecommendProjectWrapper, pos: Int) {
            val data = wrapper.recommendProjects
            // This check is stricter than the inner view's own, which hides only on null, because
            // an empty details list is hidden here too. Only the inner view becomes GONE; itemView
            // itself stays visible.
            if (data == null || data.details.isNullOrEmpty()) {
                projectWantSeeRecommendView.visibility = View.GONE
                return
            }
            projectWantSeeRecommendView.visibility = View.VISIBLE
            // Gives the row a white background with 6dp corners, applied again on every bind.
            ShapeBuilder2.create()
                .radius(DisplayHelper.instance.dpToPx(6f))
                .solidColor(
                    ColorResolver.instance.color(R.color.white)
                )
                .into(itemView)
            // Set before bindData because bindData reads the id for the refresh exposure and
            // passes it to each card.
            projectWantSeeRecommendView.setItemId(outView.getKeyParam().projectIdStr())
            // A new listener object replaces the previous one on every bind.
            projectWantSeeRecommendView.setILoadMoreListener(object : ProjectWantSeeRecommendView.ILoadMoreListener {
                override fun loadMore() {
                    outView.execute(ExecuteType.TYPE_WANT_SEE_RECOMMEND_LOAD_MORE)
                }
            })
            projectWantSeeRecommendView.bindData(wrapper.recommendProjects)
        }

    }
}
