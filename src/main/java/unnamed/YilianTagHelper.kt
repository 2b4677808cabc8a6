/*
 * Binds the community club card views. It styles the join button from the membership state and the
 * remote pioneer flag. It shows the million-activity tag from receiveStatus, shows a tip once
 * after the reward is received, and on a tag click runs the caller's action and sends a tracking
 * event. The one-time tip depends on the persistent flag isMillionTagTipsShow in the default
 * MovieCacheSet, which is shared by every call and never reset here.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import com.alibaba.pictures.kit.ui.TMTextView
import com.taobao.movie.android.app.oscar.ui.widget.CommunityTagGetTips
import com.taobao.movie.android.app.presenter.community.YilianClubVO
import com.taobao.movie.android.app.presenter.community.YilianMillionActivityVO
import com.taobao.movie.android.community.R
import com.taobao.movie.android.utils.MovieCacheSet

object YilianTagHelper {

    @JvmStatic
    fun bindJoinButton(item: YilianClubVO?, tv: TMTextView) {
        val config = AppEntry.getDispatcher().appConfigProvider
        // A missing config counts as off, and the same flag later picks a 9dp corner radius when
        // on and 15dp when off.
        val enableBold = config?.isPioneerOpen == true
        if (enableBold) {
            tv.enableConfigTypeface()
        } else {
            tv.disableConfigTypeface()
        }
        // Only an item with inClub exactly 0 counts as not joined. A null item or any other value
        // gets the "joined" styling.
        val isNotJoined = item != null && item.inClub == 0
        if (isNotJoined) {
            // If either buttonTag level is null the text is "join now"; otherwise it is the
            // gift-offer text.
            tv.text = if (item?.buttonTag?.buttonTag == null) {
                "立即加入"
            } else {
                "加入享好礼"
            }
            tv.setTextColor(ResourceUtils.getColor(R.color.community_aiyi_head_bg))
            ShapeBuilder.create()
                .solidColor(ResourceUtils.getColor(R.color.white))
                .cornerRadius(DensityUtil.dpToPx(if (enableBold) 9f else 15f))
                .into(tv)
        } else {
            tv.text = "已加入"
            tv.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_70_white))
            ShapeBuilder.create()
                .solidColor(ResourceUtils.getColor(R.color.color_tpp_primary_20_white))
                .cornerRadius(DensityUtil.dpToPx(if (enableBold) 9f else 15f))
                .into(tv)
        }
    }

    @JvmStatic
    fun bindMillionTag(tagIv: ImageView?, giftBagIb: View?, item: YilianMillionActivityVO?, action: (YilianMillionActivityVO) -> Unit) {
        if (item != null) {
            tagIv?.visibility = View.VISIBLE
            val receiveStatus = item.receiveStatus
            // Status 2 means not yet received, so the gift bag is shown. Status 1 means received,
            // so the gift bag is hidden. Any other value leaves the image and gift-bag visibility
            // as an earlier bind left them.
            if (receiveStatus == 2) {
                tagIv?.setImageResource(R.drawable.community_milliontag_noget_img)
                giftBagIb?.visibility = View.VISIBLE
            } else if (receiveStatus == 1) {
                tagIv?.setImageResource(R.drawable.community_milliontag_geted_img)
                giftBagIb?.visibility = View.GONE
                val tips = item.receiveInformation

                //领取成功后展示tips
                if (tips != null && !MovieCacheSet.getDefault().getBoolean("isMillionTagTipsShow", false)) {
                    tagIv?.let { CommunityTagGetTips(tips).show(it) }
                    MovieCacheSet.getDefault().putBoolean("isMillionTagTipsShow", true)
                }
            }
            // The listener is set for every non-null item whatever its status, and it captures
            // this item.
            tagIv?.setOnClickListener { invokeClickAction(action, item, it) }
        } else {
            tagIv?.visibility = View.GONE
            giftBagIb?.visibility = View.GONE
        }
    }

    @JvmStatic
    fun invokeClickAction(action: (YilianMillionActivityVO) -> Unit, w: YilianMillionActivityVO, v: View) {
        // The caller's action runs before tracking, so if the action throws, no event is sent.
        action(w)

        // The type parameter carries the status as text, for example "1" for received.
        UtClickHelper.buildClickCat(UtTracker.DEFAULT, "CommemorativeCertificatebtnClick", "top.dbtn")
            .addParam("type", w.receiveStatus.toString())
            .send()
    }
}
