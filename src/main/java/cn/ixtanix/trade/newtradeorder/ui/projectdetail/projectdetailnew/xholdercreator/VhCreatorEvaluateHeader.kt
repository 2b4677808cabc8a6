/*
 * Builds and binds the header row of the evaluation section as a flow of tappable label chips. The
 * creator inflates the header layout into EvaluateHeaderHolder. bindView stores projectId, ipid
 * and tourid from the ProjectDataHolder, copies the labels that have names and hands them to
 * setHeaderLabel. setHeaderLabel lays out one chip per label through newTextView and tracks each
 * chip as shown. The stored ids are state that onLabelClick reads later, so a tap uses whatever
 * the most recent bind recorded, then opens a label search and tracks the click.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import cn.ixtanix.comment.bean.CommentContentLabelBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.dataholder.ProjectDataHolder
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.adapter.BaseViewHolder
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IOutView
import cn.ixtanix.uikit.flowlayout.FlowLayout

import com.alibaba.pictures.tradecore.R
import com.youku.arch.v3.util.DisplayUtil

import unnamed.CollectionUtils
import unnamed.CollectionUtils5
import unnamed.HolderCreator
import unnamed.ImagePreviewLauncher
import unnamed.AppEnvironment
import unnamed.LoginManagerProxy
import unnamed.TrackHelper
import unnamed.isPioneerOpen

class VhCreatorEvaluateHeader : HolderCreator<ProjectDataHolder>() {
    override fun createViewHolder(
        outView: IOutView,
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<ProjectDataHolder> {
        val itemView: View = LayoutInflater.from(outView.getOutActivity()).inflate(
            R.layout.evaluate_item_layout_header,
            parent,
            false
        )
        return EvaluateHeaderHolder(itemView, outView)
    }

    override fun getItemHeight(): Int {
        return 50
    }

    class EvaluateHeaderHolder(itemView: View, outView: IOutView) :
        BaseViewHolder<ProjectDataHolder>(itemView, outView), View.OnClickListener {
        private val flowLayout: FlowLayout?
        private var projectId: Long = 0
        private var ipid: String? = null
        private var tourid: String? = null


        init {
            flowLayout = itemView.findViewById<FlowLayout>(R.id.evaluate_label_layout)
        }

        private fun newTextView(labelBean: CommentContentLabelBean, isFirst: Boolean): View {
            val view: View =
                LayoutInflater.from(itemView.context).inflate(R.layout.evaluate_label_item_v2, null)

            val tv = view.findViewById<View>(R.id.label_item) as TextView
            var iconView = view.findViewById<View>(R.id.label_icon) as ImageView
            var labelName = labelBean.labelName
            // Names longer than five characters are cut to the first five, e.g. "ABCDEFG" becomes
            // "ABCDE"; shorter names pass through unchanged.
            if (!TextUtils.isEmpty(labelName) && labelName.length > 5) {
                labelName = labelName.substring(0, 5)
            }
            // Only type 3 shows the icon; any other type hides it.
            if (labelBean.type == 3) {
                iconView.visibility = View.VISIBLE
            } else {
                iconView.visibility = View.GONE
            }
            var count: String = " ${labelBean.count}"
            // A count of 0 gives no suffix and 1000 or more gives " 999+"; otherwise a space and
            // the number are added, so "ABCDE" with count 12 reads "ABCDE 12".
            count = if (labelBean.count == 0L) {
                ""
            } else if (labelBean.count >= 1000) {
                " 999+"
            } else {
                count
            }
            tv.text = labelName + count

            tv.setTag(labelBean)

            setStyle(view, tv)
            if ("99" == labelBean.labelType) {
                tv.setLayoutParams(tv.layoutParams as LinearLayout.LayoutParams)
            }

            // The tap goes through the companion's onLabelClick with this holder, so the search
            // uses the holder's ids at tap time rather than at chip creation.
            view.setOnClickListener { onLabelClick(this, labelBean, it) }
            return view
        }

        private fun setHeaderLabel(labels: List<CommentContentLabelBean>, ll: FlowLayout) {
            val count = CollectionUtils5.getCollectionSize(labels)
            // Chips from an earlier bind are cleared; with no labels the layout stays empty.
            ll.removeAllViews()
            if (count <= 0) {
                return
            }
            //标示点
            var flag = 0
            for (i in 0 until count) {
                var temp = labels[i]
                // pos is written onto the copied bean and is the position that both the show
                // tracking and the click tracking report.
                temp.pos = i
                if ("99" == temp.labelType) {
                    flag += 1
                }
                val lp = FlowLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    DisplayUtil.dip2px(itemView.context, 27f)
                )
                // Each chip is 27dp tall with 9dp gaps to the right and top, converted to pixels
                // for the current display.
                lp.rightMargin = DisplayUtil.dip2px(itemView.context, 9f)
                lp.topMargin = DisplayUtil.dip2px(itemView.context, 9f)
                val labelView: View = newTextView(temp, flag % 3 == 0)

                // The cast requires the root of evaluate_label_item_v2 to be a ViewGroup;
                // otherwise it throws ClassCastException.
                ll.addView((labelView as ViewGroup), lp)
                TrackHelper.trackLabelShow(
                    labelView,
                    LoginManagerProxy.getDMUserId(),
                    projectId,
                    temp.labelName,
                    temp.pos
                )
            }
        }

        private fun setStyle(view: View, tv_content: TextView) {
            if (!AppEnvironment.isPioneerOpen()) {
                view.setBackgroundResource(R.drawable.evaluate_label_grayborder)
            } else {
                view.setBackgroundResource(R.drawable.evaluate_label_grayborder_pioneer)
            }
            tv_content.setTextColor(Color.parseColor("#333333"))
        }

        override fun onClick(v: View?) {

        }


        override fun bindView(viewItem: ProjectDataHolder, position: Int) {
            // Only a numeric projectId replaces the stored value. For example, "123" sets 123,
            // while null or "abc" leaves the previous value.
            viewItem.projectId?.toLongOrNull()?.let { projectId = it }

            ipid = viewItem.ipId
            tourid = viewItem.tourId

            // With no labels, chips from an earlier bind are cleared before returning, so none of
            // them remain.
            if (CollectionUtils.isCollectionEmpty(viewItem.contentLabelInfo)) {
                flowLayout?.removeAllViews()
                return
            }
            // New beans are built here, so setHeaderLabel's write to pos lands on the copies and
            // not on viewItem's beans.
            val ll_content_label = ArrayList<CommentContentLabelBean>()
            for (item in viewItem.contentLabelInfo) {
                val labelName = item.labelName
                // Labels with a null or empty name are dropped. The copy carries name,
                // labelType, type and count.
                if (labelName != null && labelName.length > 0) {
                    ll_content_label.add(
                        CommentContentLabelBean(
                            item.labelName,
                            item.labelType, item.type
                        ).apply { count = item.count }
                    )
                }


            }

            // The !! requires the header layout to contain evaluate_label_layout; if that lookup
            // returned null, this throws.
            setHeaderLabel(ll_content_label, flowLayout!!)
        }

        companion object {
            /**
             * Opens the label search with the project id, ipid, tourid and the label's name,
             * labelType and type. Then it tracks the click with the current user id and the
             * label's pos.
             */
            private fun onLabelClick(
                holder: EvaluateHeaderHolder,
                labelBean: CommentContentLabelBean,
                v: View
            ) {
                ImagePreviewLauncher.openLabelSearch(
                    holder.itemView.context,
                    holder.projectId,
                    holder.ipid,
                    holder.tourid,
                    labelBean.labelName,
                    labelBean.labelType,
                    labelBean.type
                )

                TrackHelper.trackLabelClick(
                    LoginManagerProxy.getDMUserId(),
                    holder.projectId,
                    labelBean.labelName,
                    labelBean.pos
                )
            }
        }
    }
}
