/*
 * Builds the list row that shows a project's discover content with a floating entry to a strategy
 * page. The creator inflates the row and wraps it in a holder that hands the discover list to a
 * ProjectDiscoverViewHolder proxy. On each bind the holder sets the floating entry's click,
 * attaches a scroll listener to the proxy's recycler view at most once, and passes the project id
 * and in-field comments to the proxy through a ProjectDataHolder. The scroll listener fades the
 * entry in once the last visible position reaches 9 and hides it below that, while discover item
 * clicks are routed by comment type.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator

import android.animation.ObjectAnimator
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.InFieldCommentsBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.dataholder.ProjectDataHolder
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.viewholder.ProjectDiscoverViewHolder
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.adapter.BaseViewHolder
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.PerformStrategyBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IOutView

import com.alibaba.pictures.cornerstone.APPClient
import com.alibaba.pictures.picturesbiz.NavUri
import com.alibaba.pictures.tradecore.R

import unnamed.AppEnvironment
import unnamed.HolderCreator
import unnamed.NavigatorProxy
import unnamed.ProductDetailTracker
import unnamed.RegionInfoProxy

class VhCreatorPerformStrategy : HolderCreator<PerformStrategyBean>() {

    override fun getViewType(): Int {
        return 22
    }

    /**
     * Inflated with the parent for layout params but not attached, since the RecyclerView attaches
     * rows itself.
     */
    override fun createViewHolder(outView: IOutView, parent: ViewGroup, viewType: Int): BaseViewHolder<PerformStrategyBean> {
        val view = LayoutInflater.from(outView.getOutActivity())
            .inflate(R.layout.project_item_strategy_layout, parent, false)
        return PerformStrategyViewHolder(view, outView)
    }

    class PerformStrategyViewHolder(itemView: View, outView: IOutView) :
        BaseViewHolder<PerformStrategyBean>(itemView, outView) {

        /**
         * Base URL for non-TPP clients; openStrategy appends the city code to it.
         */
        private val dmStrategyUrl = "https://m.showtickets.example/shows/pages/strategy.html?comboDamaiCityId="

        /**
         * Base URL used only when the app client name matches the TPP client.
         */
        private val tppStrategyUrl = "https://m.movietickets.example/shows/pages/strategy.html?comboDamaiCityId="

        // 内容推荐列表浮标
        private var rightGuideEnter = itemView.findViewById<LinearLayout>(R.id.iv_right_guide_enter)

        /**
         * Built once per holder and reused across binds; every discover item click is forwarded to
         * onDiscoverItemClick with this holder's outView.
         */
        val proxy = ProjectDiscoverViewHolder(
            outView.getOutActivity(),
            itemView,
            View.OnClickListener { v -> onDiscoverItemClick(outView, v) },
            true
        )

        /**
         * Keeps rebinds from stacking scroll listeners; it stays false when the proxy has no
         * recycler view, so a later bind tries again.
         */
        private var scrollListenerAdded = false

        override fun bindView(viewItem: PerformStrategyBean, position: Int) {
            // Reset on every bind; the holder itself is passed so openStrategy can reach the URL
            // fields and outView.
            rightGuideEnter.setOnClickListener { v -> openStrategy(this, v) }
            if (!scrollListenerAdded) {
            scrollListenerAdded = proxy.discoverRecyclerView != null
            proxy.discoverRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager: LinearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val lastItemPosition = layoutManager.findLastVisibleItemPosition()
                    // Example: a last visible index of 9, the tenth item, shows the entry, while 8
                    // hides it again.
                    if (lastItemPosition >= 9) {
                        // Acts only on a hidden-to-visible change, so the fade and the tracking
                        // call run once per appearance rather than on every scroll tick.
                        if (rightGuideEnter.visibility == View.GONE) {
                            // Alpha goes from 0 to 1 over 700 ms while visibility is switched on
                            // at once, so the entry fades in instead of popping.
                            val anim = ObjectAnimator.ofFloat(rightGuideEnter, "alpha", 0f, 1f)
                            anim.duration = 700
                            anim.start()
                            rightGuideEnter.visibility = View.VISIBLE
                            ProductDetailTracker.trackTipsSquare(rightGuideEnter, outView.keyParam.projectIdStr())
                        }
                    } else {
                        // Hidden with no animation, so scrolling back above index 9 removes it
                        // immediately.
                        rightGuideEnter.visibility = View.GONE
                    }
                }
            })
            }
            // A fresh holder per bind; the proxy renders the discover list from these two bean
            // fields.
            val holder = ProjectDataHolder(30)
            holder.projectId = viewItem.mProjectId
            holder.inFieldComments = viewItem.inFieldComments
            proxy.handleView(holder)
        }

        companion object {
            /**
             * Does nothing when no city code is available, so there is neither tracking nor
             * navigation; otherwise it tracks and then opens the client-specific URL with the code
             * appended.
             */
            private fun openStrategy(helper: PerformStrategyViewHolder, v: View?) {
                var cityCode = RegionInfoProxy.instance.getCityCode()
                if (cityCode != null) {
                    val url = if (AppEnvironment.getAppClientName() == APPClient.TPP.clientName) {
                        helper.tppStrategyUrl + cityCode
                    } else {
                        helper.dmStrategyUrl + cityCode
                    }
                    ProductDetailTracker.trackSquare(helper.outView.keyParam.projectIdStr())
                    NavigatorProxy.handleUrl(helper.outView.getOutActivity()!!, url)
                }
            }


            @JvmStatic
            private fun onDiscoverItemClick(view: IOutView, v: View) {
                // The clicked view's tag is expected to carry the comment bean; a failed cast is
                // only logged and leaves this null, so the click is ignored.
                var comments: InFieldCommentsBean? = null
                try {
                    comments = v.tag as InFieldCommentsBean?
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (comments != null) {
                    // Every click with a comment is tracked before routing, including clicks that
                    // then navigate nowhere.
                    ProductDetailTracker.trackTipsTag(comments.index, view.keyParam.projectIdStr(), comments)
                    // Strategy or downgradable comments open the in-app content detail keyed by
                    // contentId; group comments open their own jump URL only when it is non-empty;
                    // any other type is just tracked.
                    if (comments.isTypeStrategy() || comments.isCanDowngradeToStrategy()) {
                        val bundle = Bundle()
                        bundle.putString("contentId", comments.id)
                        NavigatorProxy.handleUri(
                            view.getOutActivity()!!,
                            NavUri.fromHost("discover_content_detail").build(),
                            bundle
                        )
                    } else {
                        if (comments.isTypeGROUP() && !TextUtils.isEmpty(comments.groupJumpUrl)) {
                            NavigatorProxy.handleUrl(view.getOutActivity()!!, comments.groupJumpUrl)
                        }
                    }
                }
            }
        }
    }
}
