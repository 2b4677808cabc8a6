/*
 * Builds the banner row of the project detail list. The creator inflates the banner layout and
 * reports view type 54. On each bind, the holder sizes the banner view from the activity's screen
 * width, capped at 1440 px, minus a 7 dp margin on each side. It then hands the bean's contents
 * and the project id string to the banner view.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.adapter.BaseViewHolder
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectBannerBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IOutView
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.ui.view.ProjectBannersView
import com.alibaba.pictures.tradecore.R
import unnamed.DensityUtils
import unnamed.HolderCreator

class VhCreatorBanner : HolderCreator<ProjectBannerBean>() {
    override fun createViewHolder(outView: IOutView, parent: ViewGroup, viewType: Int): BaseViewHolder<ProjectBannerBean> {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.new_project_banner, parent, false)

        return BannerHolder(itemView, outView, parent.context)
    }

    override fun getViewType(): Int = 54

    class BannerHolder(itemView: View, outView: IOutView, private val context: Context) : BaseViewHolder<ProjectBannerBean>(itemView, outView) {
        /**
         * Stays null if the layout has no view with this id, and every later use goes through a
         * safe call.
         */
        private var projectBanner: ProjectBannersView? = itemView.findViewById(R.id.new_project_banner)

        override fun bindView(bean: ProjectBannerBean, position: Int) {
            // 设置banner封面 top 轮播图 顶部推荐图
            try {
                val displayMetrics = outView.outActivity?.resources?.displayMetrics
                // If the outer activity or its resources are missing, the width falls back to 0.
                val width = displayMetrics?.widthPixels ?: 0
                // Requires the banner's parent to be a ConstraintLayout, because the params are
                // cast to that type before being changed and set back.
                val params: ConstraintLayout.LayoutParams = (projectBanner?.layoutParams as ConstraintLayout.LayoutParams)
                val margin = DensityUtils.dpToPx(itemView.context, 7f)
                // For example, with a margin of 21 px, a 1080 px screen gives 1080 - 42 = 1038,
                // and a 1600 px screen is capped to 1440 - 42 = 1398.
                if (width > 1440) {
                    params.width = 1440 - margin * 2
                } else {
                    params.width = width - margin * 2
                }
                projectBanner?.layoutParams = params

                // With null contents the banner keeps its new width but gets no new data.
                if (bean.contents != null) {
                    projectBanner?.fillBannerData(bean.contents, outView.getKeyParam().projectIdStr(), true)
                }
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            }
        }
    }
}
