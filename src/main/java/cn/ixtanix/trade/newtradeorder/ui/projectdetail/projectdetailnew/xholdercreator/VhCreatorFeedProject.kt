/*
 * Builds list rows of view type 57 that show one recommended project card on the product detail
 * page. Rendering is delegated to ProjectRecommendViewHolder, and each bind also sends an exposure
 * event. Tapping a row sends a click event, then opens the item's schema URL or its project detail
 * page, passing a Bundle with the project's id, name, image and price text.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.ixtanix.commonbusiness.search.bean.ProjectItemBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.viewholder.ProjectRecommendViewHolder
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.adapter.BaseViewHolder
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IOutView
import com.alibaba.pictures.picturesbiz.R
import unnamed.HolderCreator
import unnamed.ImagePreviewLauncher
import unnamed.MapFactory
import unnamed.ProjectDetailRouter
import unnamed.TrackNameBuilder
import unnamed.UtTracker

class VhCreatorFeedProject
    : HolderCreator<ProjectItemBean>() {

    override fun getViewType(): Int {
        return 57
    }

    override fun createViewHolder(outView: IOutView, parent: ViewGroup, layoutId: Int): BaseViewHolder<ProjectItemBean> {
        // The layoutId argument is ignored; the same search-list project layout is always
        // inflated, using the page activity rather than the parent's context.
        val holderView = LayoutInflater.from(outView.outActivity)
            .inflate(R.layout.bricks_search_list_project, parent, false)
        return ProjectViewHolder(holderView, outView)
    }

    class ProjectViewHolder(itemView: View, outView: IOutView) :
        BaseViewHolder<ProjectItemBean>(itemView, outView) {
        override fun bindView(viewItem: ProjectItemBean, position: Int) {
            // A fresh ProjectRecommendViewHolder wraps the same recycled itemView on every bind,
            // so the card is fully redrawn for each new item.
            ProjectRecommendViewHolder(
                outView.outActivity, itemView,
                null, true
            ).handleView(viewItem, true)

            //曝光日志上报
            setExposureTag(outView.getKeyParam().projectIdStr(), viewItem, viewItem.pos)
            // The listener is replaced on every bind, so it always acts on the item most recently
            // bound to this row.
            itemView.setOnClickListener {
                reportClkProjectRecClickButton(
                    outView.getKeyParam().projectIdStr(),
                    viewItem.id, viewItem.alg, viewItem.pos
                )
                // These extras travel with the navigation call, which receives the schema and the
                // Bundle together.
                val para = Bundle()
                para.putString("ProjectID", viewItem.id)
                para.putString("projectName", viewItem.name)
                para.putString("projectImage", viewItem.verticalPic)
                para.putString("projectPrice", ImagePreviewLauncher.toPriceText(viewItem.formattedPriceStr))
                val targetUrl = viewItem.schema
                ProjectDetailRouter.openUrlOrProjectDetail(outView.outActivity, targetUrl, para)
            }
        }

        /**
         * The first argument is the page's own project id, logged as item_id; the second is the
         * tapped recommendation's id, logged as project_id.
         */
        private fun reportClkProjectRecClickButton(
            pProjectId: String?,
            projectIdStr: String?,
            algStr: String?,
            click_pos: Int?
        ) {
            val map: HashMap<String, String?> = HashMap<String, String?>()
            map.put("item_id", pProjectId)
            map.put("project_id", projectIdStr)
            map.put("alg", algStr)
            val builder = UtTracker.instance.clickBuilder().withPageName("page_product_detail")
            TrackNameBuilder.build("item_", click_pos, builder, "recommendlist", map)
                .withNextPageUpdate(true)
                .commit()
        }


        /**
         * The same id pairing as the click event is used here, and the position becomes the spm
         * item, so pos 3 yields "item_3".
         */
        private fun setExposureTag(pJectId: String?, data: ProjectItemBean, pos: Int) {
            val self = itemView
            val map = MapFactory.create("item_id", pJectId)
            map["alg"] = data.alg
            map["project_id"] = data.id
            val builder = UtTracker.instance.exposureBuilderFor(self)
            builder.withPageName("page_product_detail").withSpm("recommendlist", "item_$pos").withArgs(map).commit()
        }


    }

}
