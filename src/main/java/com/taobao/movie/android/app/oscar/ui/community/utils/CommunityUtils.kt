/*
 * Top-level helpers that style the community club and million-activity views. updateJoinClubButton
 * picks the join button's text, text color and corner radius from the club's membership flag and
 * the pioneer config. bindMillionTag shows or hides the tag image and content view by receive
 * status, shows a one-time tip, and sends tag clicks to handleCertificateClick, which runs the
 * caller's action and then sends a click event. All three share one file-level `$surgeonFlag`,
 * each under its own key, and return early after forwarding their arguments to it when
 * InstrumentAPI reports support.
 */
package com.taobao.movie.android.app.oscar.ui.community.utils

import android.view.View
import android.widget.ImageView
import com.alibaba.pictures.cornerstone.Cornerstone
import com.alibaba.pictures.kit.ui.TMTextView
import com.alibaba.pictures.kit.ui.shape.ShapeBuilder
import com.alibaba.pictures.ut.DogCat
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.app.oscar.ui.widget.CommunityTagGetTips
import com.taobao.movie.android.app.presenter.community.YilianClubVO
import com.taobao.movie.android.app.presenter.community.YilianMillionActivityVO
import com.taobao.movie.android.community.R
import com.taobao.movie.android.utils.DisplayUtil
import com.taobao.movie.android.utils.MovieCacheSet
import com.taobao.movie.android.utils.ResHelper
import unnamed.ClickCatFactory

@Transient
private var `$surgeonFlag`: ISurgeon? = null

fun handleCertificateClick(
    clickAction: (YilianMillionActivityVO) -> Unit,
    activityVO: YilianMillionActivityVO,
    view: View) {
    if(InstrumentAPI.support(`$surgeonFlag`,"3")){
        `$surgeonFlag`!!.`surgeon$dispatch`("3",arrayOf(clickAction, activityVO, view))
        return
    }
    // The caller's action runs before the click event is sent. The event's type property is
    // receiveStatus as text, so a status of 2 is sent as "2".
    clickAction.invoke(activityVO)
    ClickCatFactory
        .create(DogCat, "CommemorativeCertificatebtnClick", "top.dbtn")
        .addProperty("type", activityVO.receiveStatus.toString())
        .send()

}

fun updateJoinClubButton(club: YilianClubVO?, buttonAddClub: TMTextView) {
    if (InstrumentAPI.support(`$surgeonFlag`, "1")) {
        `$surgeonFlag`!!.`surgeon$dispatch`(
            "1",
            arrayOf(club, buttonAddClub)
        )
        return
    }
    // Any null along the provider chain, or any value other than true, counts as not pioneer.
    // Pioneer mode also shrinks the button's corner radius from 15 dp to 9 dp in both branches
    // below.
    val isPioneer = Cornerstone.providers().getAppConfigProvider()?.getIsPioneerOpen()?.equals(true) ?: false
    if (isPioneer) {
        buttonAddClub.enableConfigTypeface();
    } else {
        buttonAddClub.disableConfigTypeface();
    }
    // A null club is styled the same as a joined one. Only inClub == 0 shows the join prompt, and
    // that prompt's text depends on whether buttonTag.buttonTag is present.
    if (club == null || club.inClub != 0) {

        buttonAddClub.text = "已加入"
        buttonAddClub.setTextColor(
            ResHelper.getColor(R.color.color_tpp_primary_70_white)
        )
        ShapeBuilder.create()
            .color(
                ResHelper.getColor(R.color.color_tpp_primary_20_white)
            )
            .cornerRadius(DisplayUtil.dpToPx(if (isPioneer) 9.0f else 15.0f))
            .into(buttonAddClub)
    } else {
        buttonAddClub.text = if (club.buttonTag?.buttonTag != null) "加入享好礼" else "立即加入"
        buttonAddClub.setTextColor(
            ResHelper.getColor(R.color.community_aiyi_head_bg)
        )
        ShapeBuilder.create()
            .color(
                ResHelper.getColor(R.color.white)
            )
            .cornerRadius(DisplayUtil.dpToPx(if (isPioneer) 9.0f else 15.0f))
            .into(buttonAddClub)

    }
}

fun bindMillionTag(
    ivMillionTag: ImageView?,
    vMillionContent: View?,
    activityVO: YilianMillionActivityVO?,
    clickAction: (YilianMillionActivityVO) -> Unit) {
    if(InstrumentAPI.support(`$surgeonFlag`,"2")){
        `$surgeonFlag`!!.`surgeon$dispatch`("2",arrayOf(ivMillionTag, vMillionContent, activityVO, clickAction))
        return
    }

    if (activityVO != null) {
        ivMillionTag?.visibility = View.VISIBLE
        // Statuses other than 1 and 2 leave the tag image and the content view's visibility
        // unchanged, though the tag is still made visible and clickable.
        when (activityVO.receiveStatus) {
            2 -> {
                //未领取
                ivMillionTag?.setImageResource(R.drawable.community_milliontag_noget_img)
                vMillionContent?.visibility = View.VISIBLE
            }
            1 -> {
                //已领取
                ivMillionTag?.setImageResource(R.drawable.community_milliontag_geted_img)
                vMillionContent?.visibility = View.GONE
                // The cached flag lets the tip appear at most once per cache: after the first pass
                // it is stored as true and later binds skip the tip. A null receiveInformation
                // skips the tip without setting the flag.
                if (activityVO.receiveInformation != null && !MovieCacheSet.getInstance().getBoolean(
                        "isMillionTagTipsShow",
                        false
                    )
                ) {
                    ivMillionTag?.let { CommunityTagGetTips(activityVO.receiveInformation).show(it) }
                    MovieCacheSet.getInstance().putBoolean("isMillionTagTipsShow", true)
                }
            }
        }
        ivMillionTag?.setOnClickListener { view ->
            handleCertificateClick(clickAction, activityVO, view)
        }
    } else {
        //无任何 标签
        ivMillionTag?.visibility = View.GONE
        vMillionContent?.visibility = View.GONE
    }
}
