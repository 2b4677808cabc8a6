/*
 * Builds and binds a list row that shows a brand's avatar, name, fan count and a follow button on
 * a project detail page. The creator inflates the layout and hands it to the nested holder. The
 * holder's bindView wires the row and button clicks, draws the button state and sends exposure
 * tracking. A button tap either opens the brand profile when the item has a valid activity, or
 * sends an async follow/unfollow request. The response is written back into the same bean, and the
 * row is redrawn when the request finishes. The bean's mutable followStatus is the shared state:
 * judgeFollowStatus reads it to choose the button look, the request direction and the tracked
 * "type" value.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import cn.ixtanix.common.util.ToastUtil
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.adapter.BaseViewHolder
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectBrandInfoBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IOutView

import com.alibaba.pictures.bricks.component.artist.wishcity.cityrequest.CityWantRequest
import com.alibaba.pictures.bricks.util.setTextOrVisibilityDefault
import com.alibaba.pictures.bricks.view.DigitTextView
import com.alibaba.pictures.bricks.view.PuHuiTiTextView
import com.alibaba.pictures.cornerstone.APPClient
import com.alibaba.pictures.moimage.MoImageView
import com.alibaba.pictures.picturesbiz.NavUri
import com.alibaba.pictures.tradecore.R

import unnamed.AppEntry
import unnamed.AppEnvironment
import unnamed.NavigatorProxy
import unnamed.DoloresRequestBuilder
import unnamed.AttrResolver
import unnamed.FansCountFormatter
import unnamed.HolderCreator
import unnamed.UtTracker
import unnamed.isPioneerOpen

class VhCreatorBrandInfo : HolderCreator<ProjectBrandInfoBean>() {

    override fun createViewHolder(
        outView: IOutView,
        parent: ViewGroup,
        viewHolderType: Int
    ): BaseViewHolder<ProjectBrandInfoBean> {
        // The inflater comes from the outer activity. The view is inflated with the parent for
        // layout params but not attached, so the list can attach it itself.
        val layoutInflater = LayoutInflater.from(outView.getOutActivity())
        return VhCreatorBrandInfoViewHolder(layoutInflater.inflate(R.layout.project_brand_info, parent, false), outView)
    }

    override fun getViewType(): Int = 41

    /**
     * Every child view is looked up once when the holder is built, and the holder keeps it for
     * each later bind.
     */
    class VhCreatorBrandInfoViewHolder(itemView: View, outView: IOutView) :
        BaseViewHolder<ProjectBrandInfoBean>(itemView, outView) {
        val brandAvatar: MoImageView = itemView.findViewById(R.id.project_brand_info_brand_icon)
        val contentBlock: View = itemView.findViewById(R.id.project_brand_info_content_block)
        val brandName: TextView = itemView.findViewById(R.id.project_brand_info_title)
        val brandTag: MoImageView = itemView.findViewById(R.id.project_brand_info_icon)
        val fansBlock: View = itemView.findViewById(R.id.project_brand_info_fans_block)
        val fansNumTV: DigitTextView = itemView.findViewById(R.id.project_brand_info_fans_num)
        val fansNumUnit: TextView = itemView.findViewById(R.id.project_brand_info_fans_num_unit)
        val fansNumSuffix: TextView = itemView.findViewById(R.id.project_brand_info_fans_num_suffix)
        val btnBlock: View = itemView.findViewById(R.id.project_brand_info_btn_block)
        val btnView: LinearLayout = itemView.findViewById(R.id.project_brand_info_btn)
        val btnDesIcon: TextView = itemView.findViewById(R.id.project_brand_info_btn_des_icon)
        val btnDes: PuHuiTiTextView = itemView.findViewById(R.id.project_brand_info_btn_des)
        val btnActivityInfo: TextView = itemView.findViewById(R.id.project_brand_info_btn_activity)

        /**
         * The request direction comes from the current status. For example, followStatus "2" gives
         * add = false and operateType "0", while null or "" gives add = true and operateType "1".
         */
        private fun handleFollowRequest(item: ProjectBrandInfoBean) {
            val id = item.id
            val add = item.followStatus != "1" && item.followStatus != "2"
            DoloresRequestBuilder
                .fromBaseRequest(
                    CityWantRequest().apply {
                        group = CityWantRequest.GroupType.BRAND_GROUP.value
                        targetType = CityWantRequest.TargetType.BRAND.value
                        operateType = if (add) "1" else "0"
                        targetId = id
                        // The page name depends on the client: the TPP item-detail name when the
                        // running client matches the TPP client name, and the DM item-detail name
                        // otherwise.
                        pageName =
                            (if (AppEnvironment.getAppClientName() == APPClient.TPP.clientName) CityWantRequest.PageName.TPP_ITEM_DETAIL
                             else CityWantRequest.PageName.DM_ITEM_DETAIL).value
                        returnRelationStatus = 1
                        extras = extras
                    }
                )
                .withContext(outView.getOutActivity())
                .executeAsync()
                .doOnKTSuccess {
                    // The new status comes from the response, or "" when the response is null. An
                    // empty status matches neither "1" nor "2", so the button then draws as not
                    // followed.
                    item.followStatus = it?.status ?: ""
                }
                .doOnKTFail {
                    // Result code and message are read but not shown
                    it.resultCode
                    it.resultMsg
                    // The failure toast is shown only while the outer activity is still available.
                    // followStatus is left as it was.
                    outView.getOutActivity()?.let { activity ->
                        ToastUtil.getInstance().showToast(activity, "关注失败，请重试！")
                    }
                }
                .doOnKTFinish {
                    // This runs after both success and failure, so the button always redraws from
                    // whatever followStatus now holds.
                    handleFollowStatus(item)
                }
        }

        /**
         * This draws the button, the fans block and the tip purely from the item. bindView calls
         * it, and so does every finished follow request, so it must not depend on earlier view
         * state.
         */
        private fun handleFollowStatus(item: ProjectBrandInfoBean) {
            if (judgeFollowStatus(item)) {
                // In the followed state, the button uses the like-button background, hides the
                // icon text and sets the followed label.
                btnView.background = AppEntry.resourceHelper.getDrawable(
                    AttrResolver.resolveResourceId(R.attr.bgDetailBrandLikeBtn, itemView.context)
                )
                btnDesIcon.visibility = View.GONE
                btnDes.setTextColor(AttrResolver.resolveColor(R.attr.colorFF4361to171717, itemView.context))
                btnDes.setTextOrVisibilityDefault("已关注")
            } else {
                // In the not-followed state, the button uses the select background and shows the
                // icon text. The icon and the label share one color attribute.
                btnView.background = AppEntry.resourceHelper.getDrawable(
                    AttrResolver.resolveResourceId(R.attr.bgDetailBrandLikeBtnSelect, itemView.context)
                )
                btnDesIcon.visibility = View.VISIBLE
                btnDesIcon.setTextColor(AttrResolver.resolveColor(R.attr.colorFFFFFFto171717, itemView.context))
                btnDes.setTextColor(AttrResolver.resolveColor(R.attr.colorFFFFFFto171717, itemView.context))
                btnDes.setTextOrVisibilityDefault("关注")
            }
            // The fans block stays visible only for a positive count. A null count, 0 or a
            // negative count hides it. The formatter's pair splits into the number text (first)
            // and the unit text (second).
            item.fansCount?.let {
                if (it > 0) {
                    fansBlock.visibility = View.VISIBLE
                    FansCountFormatter.formatCount(item.fansCount ?: 0, "").apply {
                        fansNumTV.setTextOrVisibilityDefault(this.first)
                        fansNumUnit.setTextOrVisibilityDefault(this.second)
                    }
                    fansNumSuffix.setTextOrVisibilityDefault("粉丝")
                } else {
                    fansBlock.visibility = View.GONE
                }
            } ?: run { fansBlock.visibility = View.GONE }
            // followTip goes through setTextOrVisibilityDefault like the other texts in this
            // method.
            btnActivityInfo.setTextOrVisibilityDefault(item.followTip)
        }

        /**
         * A status of either "1" or "2" counts as followed. A null item counts as not followed.
         */
        private fun judgeFollowStatus(item: ProjectBrandInfoBean?): Boolean {
            return item?.followStatus == "1" || item?.followStatus == "2"
        }

        override fun bindView(itemData: ProjectBrandInfoBean, position: Int) {
            itemData.pic?.let {
                brandAvatar.setUrl(it)
            }
            brandName.setTextOrVisibilityDefault(itemData.name)
            // A tap on the row sends a page-jump click event and opens the user profile with the
            // brand id as userid.
            itemView.setOnClickListener {
                UtTracker.click().setSpm("brand", "item")
                    .put("item_id", outView.getKeyParam().projectIdStr())
                    .put("titlelabel", itemData.name)
                    .put("baccount_id", itemData.id).setPageJump(true).send()
                val bundle = Bundle()
                bundle.putString("userid", itemData.id)
                bundle.putString("usertype", "4")
                NavigatorProxy.handleUri(btnBlock.context, NavUri.fromHost("userprofile").build(), bundle)
            }
            btnBlock.setOnClickListener {
                // The tracked "type" is "0" when the brand is already followed and "1" otherwise,
                // the same direction that handleFollowRequest sends.
                val trackUtBuilder = UtTracker.click()
                    .setSpm("brand", "follow_btn")
                    .put("titlelabel", itemData.name)
                    .put("baccount_id", itemData.id)
                    .put("item_id", outView.getKeyParam().projectIdStr())
                    .put("type", if (judgeFollowStatus(itemData)) "0" else "1")
                // With a valid activity, the button opens the profile with the coupon id and
                // followLottery set instead of following here. The early return skips the follow
                // request.
                itemData.activityDO?.let { activityDO ->
                    if (activityDO.isValid) {
                        val bundle = Bundle()
                        bundle.putString("userid", itemData.id)
                        bundle.putString("couponId", itemData.activityDO?.couponId)
                        bundle.putString("usertype", "4")
                        bundle.putBoolean("followLottery", true)
                        trackUtBuilder.setPageJump(true).send()
                        NavigatorProxy.handleUri(
                            btnBlock.context, NavUri.fromHost("userprofile").build(), bundle, 1
                        )
                        return@setOnClickListener
                    }
                }
                // Without a valid activity, the click is tracked without a page jump and the
                // follow request runs.
                trackUtBuilder.send()
                handleFollowRequest(itemData)
            }
            // The button and fans block are drawn from the item's current data on every bind,
            // before any click has happened.
            handleFollowStatus(itemData)
            // When the pioneer flag is off, the label drops its PuHui typeface and uses fake bold
            // instead.
            if (!AppEnvironment.isPioneerOpen()) {
                btnDes.disablePuHui()
                btnDes.paint.isFakeBoldText = true
            }
            // Exposure events are registered for the row and the button separately. The button's
            // "type" reflects the follow status at bind time.
            UtTracker.exposure(itemView)
                .setSpm("brand", "item")
                .put("titlelabel", itemData.name)
                .put("item_id", outView.getKeyParam().projectIdStr())
                .put("baccount_id", itemData.id)
                .commit()
            UtTracker.exposure(btnBlock)
                .setSpm("brand", "follow_btn")
                .put("titlelabel", itemData.name)
                .put("baccount_id", itemData.id)
                .put("item_id", outView.getKeyParam().projectIdStr())
                .put("type", if (judgeFollowStatus(itemData)) "0" else "1")
                .commit()
        }

    }
}
