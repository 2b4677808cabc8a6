/*
 * Binds one comment as a row of the scenic evaluation list by passing a parameters object to an
 * EvaluateItemDataBinder, which draws into an EvaluateItemViewHolder built on this item view.
 * bindData first makes sure the binder exists, then picks the background by row position, fills
 * the parameters from the comment and its optional target, configures and runs the binder, and
 * finally reports exposure. The holder registers itself as the binder's report listener; of those
 * callbacks only item clicks send tracking.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component

import android.view.View

import cn.ixtanix.comment.bean.CommentsItemBean
import cn.ixtanix.evaluate.ui.item.EvaluateItemDataBinder
import cn.ixtanix.evaluate.ui.item.EvaluateItemViewHolder

import com.alibaba.pictures.tradecore.R
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue

import unnamed.AppEnvironment
import unnamed.ColorResolver
import unnamed.DisplayHelper
import unnamed.EvaluateBindParams
import unnamed.ShapeBuilder2
import unnamed.TargetIdHelper

class ScenicEvaluateViewHolder(itemView: View) : BaseViewHolder<CommentsItemBean>(itemView), EvaluateItemDataBinder.EvaluateItemUTReportListener {

    /**
     * Created on the first bind whose page context has an activity; until then it stays null and
     * all comment binding below is skipped.
     */
    private var mEvaluateBinder: EvaluateItemDataBinder? = null

    private val mEvaluateView = EvaluateItemViewHolder(itemView)

    /**
     * Captured once at construction so a reused holder that was given the rounded background as
     * the last row can get its original background back.
     */
    private val mDefaultBackground = itemView.background

    private fun ensureBinderObj(item: IItem<ItemValue>?) {
        if (mEvaluateBinder == null && item != null) {
            val activity = item.pageContext?.activity
            activity?.let {
                mEvaluateBinder = EvaluateItemDataBinder(it, 0)
            }
        }
    }

    override fun bindData(item: IItem<ItemValue>) {
        ensureBinderObj(item)
        // 是最后子组件，显示底部圆角背景
        if (isLastChild()) {
            ShapeBuilder2.create().solid(ColorResolver.instance.getColor(R.color.white)).corners((0).toFloat(),
                (0).toFloat(),
                DisplayHelper.instance.dpToPx(9f).toFloat(),
                DisplayHelper.instance.dpToPx(9f).toFloat()).into(itemView)
        } else {
            // Without this restore, a holder first bound as the last row would keep its rounded
            // corners when reused in another position.
            itemView.background = mDefaultBackground
        }

        val params = EvaluateBindParams(0)
        params.setCommentsItem(value)
        // 绑定关联对象
        val target = value.targetDataDO
        // Target fields are only set when the comment has a target, and the target is always
        // marked not clickable here.
        if (target != null) {
            params.setTargetId(TargetIdHelper.parseId(target.targetId))
            params.setTargetImg(target.targetImg)
            params.setTargetName(target.targetName)
            params.setTargetCityName(target.targetCityName)
            params.setTargetShowTime(target.targetShowTime)
            params.setTargetClickable(false)
        }
        mEvaluateBinder?.let {
            it.setUTReportListener(this)
            it.setShowImages(true)
            it.setShowPraise(true)
            it.setShowReply(true)
            // When no config provider is available the pioneer flag falls back to false.
            it.setPioneerOpen(AppEnvironment.instance.appConfigProvider?.getIsPioneerOpen() ?: false)
            // The row index and the component's child count are passed so the binder knows this
            // row's position within the list.
            it.bindData(mEvaluateView, params, item.index, item.component.childCount)
            // 是本人评论
            if (value.isOwner == "true") {
                it.bindOwnerActions(mEvaluateView, value.commentId)
            }
        }


        // 上报评价组件曝光
        itemAction?.trackInfo?.let {
            UserTrackProviderProxy.expose(itemView, it)
        }


    }

    /**
     * The only callback with a body: it sends a click with the same trackInfo used for exposure,
     * and the other callbacks below report nothing.
     */
    override fun onReportItemClickEvent(isPioneer: Boolean, itemData: CommentsItemBean?, publishType: Int) {
        itemAction?.trackInfo?.let {
            UserTrackProviderProxy.click(it, true)
        }
    }

    override fun onReportImageInfoClickEvent(isPioneer: Boolean, itemDAta: CommentsItemBean?, publishType: Int, subPublishType: Int) {

    }

    override fun onReportImageInfoExpoEvent(isPioneer: Boolean, itemDAta: CommentsItemBean?, publishType: Int, subPublishType: Int, imgView: View?) {
    }

    override fun onReportMoreInfoClickEvent(isPioneer: Boolean, itemDAta: CommentsItemBean?, publishType: Int) {
    }

    override fun onReportMoreInfoExposeEvent(itemView: View?, isPioneer: Boolean, itemDAta: CommentsItemBean?, publishType: Int) {
    }

    override fun onReportPraiseViewClickEvent(isPioneer: Boolean, itemDAta: CommentsItemBean?, publishType: Int) {
    }

    override fun onReportReplyClickEvent(isPioneer: Boolean, itemDAta: CommentsItemBean?, publishType: Int) {
    }

    override fun onReportSyncCircleClickEvent(isPioneer: Boolean, itemDAta: CommentsItemBean?, publishType: Int) {
    }

    override fun onReportTransferClickEvent(isPioneer: Boolean, itemDAta: CommentsItemBean?, publishType: Int) {
    }

    override fun onReportUserInfoClickEvent(isPioneer: Boolean, itemDAta: CommentsItemBean?, i: Int) {
    }

    override fun onReportUserInfoExposeEvent(itemView: View?, isPioneer: Boolean, itemDAta: CommentsItemBean?, publishType: Int) {
    }

}
