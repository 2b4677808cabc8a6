/*
 * Renders a profile member-entrance card with a level logo, a card background, a right-hand action
 * button, a flipping subtitle strip and an optional assets row. onBindViewHolder stores the
 * holder, styles the logo and background, and picks the button from login and memberEntrance
 * state. It then calls setData2, which rebuilds the subtitle flipper and the assets row from the
 * current MemberIdentity. The member flag falls back to UserProfileWrapper's flag whenever the
 * item's identity or its flag is null.
 */
package com.taobao.movie.android.app.product.ui.fragment.profile

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.ViewFlipper

import com.alibaba.pictures.moimage.MoImageView
import com.taobao.listitem.recycle.CustomRecyclerViewHolder
import com.taobao.movie.android.app.ui.render.UserInfoScene
import com.taobao.movie.android.common.login.LoginHelper
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.common.scheme.PageRouter
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.profile.model.MemberIdentity

import unnamed.ClickTrackBuilder
import unnamed.DensityUtil
import unnamed.LoginFragmentUtils
import unnamed.MoImageFitHelper
import unnamed.PositionAwareDataItem
import unnamed.ResourceUtils
import unnamed.ShapeBuilder
import com.taobao.movie.android.common.userprofile.UserProfileWrapper
import unnamed.VipBadgeStyler

/**
 * 我的-会员入口
 */
class ProfileMemberEntranceItem @JvmOverloads constructor(
    d: MemberIdentity? = null
) : PositionAwareDataItem<ProfileMemberEntranceItem.ViewHolder, MemberIdentity>(d) {
    /**
     * Holds the identity from the constructor or the latest setData2 call; every binding step
     * reads this field.
     */
    private var memberIdentity: MemberIdentity? = d

    /**
     * Set by onBindViewHolder and never cleared here. Until a bind happens, setData2 only stores
     * data; after that, each setData2 call rewrites whichever row view was bound last.
     */
    private var viewHolder: ViewHolder? = null

    class ViewHolder(itemView: View) : CustomRecyclerViewHolder<ProfileMemberEntranceItem>(itemView) {
        val layoutEntrance: View = itemView.findViewById(R.id.ll_member_entrance)
        val ivTitle: MoImageView = itemView.findViewById(R.id.iv_title) //会员等级logo
        val flipperSubTitle: ViewFlipper = itemView.findViewById(R.id.flipper_sub_title)
        val tvAssetsDesc: TextView = itemView.findViewById(R.id.tv_assets_desc)
        val layoutAssets: View = itemView.findViewById(R.id.ll_assets)
        val btnActionRight: TextView = itemView.findViewById(R.id.btn_action_right)
        val profileMemberEntranceBg: View = itemView.findViewById(R.id.profile_member_entrance_bg)
    }

    override fun getLayoutId(): Int = R.layout.item_profile_member_entrance

    /**
     * Returns a fixed position of 1 whatever the data is.
     */
    override fun getItemPosition(): Int = 1

    /**
     * Opens the item's memberEntrance buttonUrl through MovieNavigator, using the button's
     * context.
     */
    fun onButtonClick(textView: TextView, item: ProfileMemberEntranceItem, view: View) {
        MovieNavigator.canOpenUrl(textView.context, item.memberIdentity?.memberEntrance?.buttonUrl)
    }

    /**
     * Does nothing when the button's context is not an Activity; otherwise opening the member
     * center is passed as a callback to LoginFragmentUtils.runAfterLoginActivity.
     */
    fun onActionRightClick(textView: TextView, view: View) {
        val activity = textView.context as? Activity
        if (activity != null) {
            LoginFragmentUtils.runAfterLoginActivity(activity) {
                val context = textView.context
                PageRouter.openMemberCenter(context)
            }
        }
    }

    /**
     * Opens the assets URL of the identity captured when the assets row was bound.
     */
    fun onAssetsClick(vh: ViewHolder, vo: MemberIdentity, view: View) {
        MovieNavigator.canOpenUrl(vh.layoutAssets.context, vo.hisAssetDescUrl)
    }

    /**
     * Styles the logo, background and button first, then hands off to setData2. Because the holder
     * is stored first, setData2 can draw the subtitle strip and assets row in the same pass.
     */
    override fun onBindViewHolder(vh: ViewHolder?) {
        super.onBindViewHolder(vh)
        if (vh != null) {
            viewHolder = vh
            //会员等级logo
            val memberFlag = memberIdentity?.memberFlag ?: UserProfileWrapper.getInstance().memberFlag
            VipBadgeStyler.applyUserLevelIcon(memberFlag, vh.ivTitle, UserInfoScene.USER_INFO_SCENE_PROFILE_HEADER_CARD_IMG)
            //会员卡容器背景
            val memberFlag2 = memberIdentity?.memberFlag ?: UserProfileWrapper.getInstance().memberFlag
            VipBadgeStyler.setTicketBackground(memberFlag2, vh.layoutEntrance, UserInfoScene.USER_INFO_SCENE_PROFILE_HEADER_CARD_BG)

            //点击开通会员跳转
            vh.itemView.setOnClickListener { ProfileMemberEntranceItem.onMemberClick(it) }

            // Logged out, or logged in without memberEntrance, gives the default button. With
            // memberEntrance, the server button shows only if both text and URL are non-empty. For
            // example, text "X" with an empty URL hides the button.
            if (LoginHelper.isLoggedIn()) { //已登录
                if (memberIdentity?.memberEntrance != null) { //会员状态
                    if (!memberIdentity!!.memberEntrance.buttonText.isNullOrEmpty()
                        && !memberIdentity!!.memberEntrance.buttonUrl.isNullOrEmpty()
                    ) {
                        vh.btnActionRight.visibility = View.VISIBLE
                        vh.btnActionRight.text = memberIdentity!!.memberEntrance.buttonText
                        // This uses the identity's flag with no fallback, while
                        // applyDefaultTextColor reads only UserProfileWrapper's flag.
                        VipBadgeStyler.setTicketBackground(
                            memberIdentity?.memberFlag,
                            vh.btnActionRight,
                            UserInfoScene.USER_INFO_SCENE_PROFILE_HEADER_CARD_BUTTON
                        )
                        applyDefaultTextColor(vh.btnActionRight)
                        vh.btnActionRight.setOnClickListener { onButtonClick(vh.btnActionRight, this, it) }
                    } else {
                        vh.btnActionRight.visibility = View.GONE
                    }
                } else { //普通用户
                    bindDefaultButton(vh)
                }
            } else {
                bindDefaultButton(vh)
            }
        }
        // Runs even when vh is null; in that case setData2 only stores the data because no holder
        // exists yet.
        setData2(memberIdentity)
    }

    override fun setData2(data2: MemberIdentity?) {
        super.setData2(data2)
        this.memberIdentity = data2
        val viewHolder = this.viewHolder
        if (viewHolder != null) {
            // Clears earlier pages so that rebinding does not stack duplicate subtitles in the
            // flipper.
            viewHolder.flipperSubTitle.removeAllViews()
            if (LoginHelper.isLoggedIn()) { //已登录
                // A member gets up to two pages: subTitle as text without an icon, then
                // cmsSubTitle with subTitleIcon. When cmsSubTitle is empty but an icon exists, the
                // second page shows only the icon.
                if (memberIdentity?.memberEntrance != null) { //会员状态
                    if (!memberIdentity!!.memberEntrance.subTitle.isNullOrEmpty()) {
                        addSubTitleView(viewHolder.flipperSubTitle, memberIdentity!!.memberEntrance.subTitle, "")
                    }

                    if (memberIdentity!!.memberEntrance.cmsSubTitle.isNullOrEmpty()) {
                        if (!memberIdentity!!.memberEntrance.subTitleIcon.isNullOrEmpty()) {
                            addSubTitleView(viewHolder.flipperSubTitle, memberIdentity!!.memberEntrance.cmsSubTitle, memberIdentity!!.memberEntrance.subTitleIcon)
                        }
                    } else {
                        addSubTitleView(viewHolder.flipperSubTitle, memberIdentity!!.memberEntrance.cmsSubTitle, memberIdentity!!.memberEntrance.subTitleIcon)
                    }
                    // Flipping needs both texts. For example, subTitle "A" with an empty
                    // cmsSubTitle and an icon still adds two pages, but flipping is stopped, so
                    // only the first page shows.
                    if (memberIdentity!!.memberEntrance.subTitle.isNullOrEmpty() || memberIdentity!!.memberEntrance.cmsSubTitle.isNullOrEmpty()) {
                        viewHolder.flipperSubTitle.isAutoStart = false
                        viewHolder.flipperSubTitle.stopFlipping()
                    } else {
                        viewHolder.flipperSubTitle.isAutoStart = true
                        // The isFlipping check avoids restarting a flipper that is already
                        // running.
                        if (!viewHolder.flipperSubTitle.isFlipping) viewHolder.flipperSubTitle.startFlipping()
                    }
                } else { //普通用户
                    addSubTitleView(viewHolder.flipperSubTitle, ResourceUtils.getString(R.string.member_entrance_default_subtitle), "")
                }
            } else { //未登录
                viewHolder.flipperSubTitle.isAutoStart = false
                // A logged-out user gets a single page with the default string and no icon.
                addSubTitleView(viewHolder.flipperSubTitle, ResourceUtils.getString(R.string.member_entrance_default_subtitle_no_login), "")
            }

            //背景图片
            viewHolder.profileMemberEntranceBg.visibility = View.GONE

            //影人资产
            val data = data2
            // The assets row needs non-null data with both a non-empty description and a non-empty
            // URL; otherwise both the row and the background are hidden.
            if (data != null && !data.hisAssetDesc.isNullOrEmpty() && !data.hisAssetDescUrl.isNullOrEmpty()) {
                viewHolder.layoutAssets.visibility = View.VISIBLE
                viewHolder.profileMemberEntranceBg.visibility = View.VISIBLE
                // The first two corner radii are zero and the last two are 9 dp converted to
                // pixels, on a white fill.
                ShapeBuilder.create()
                    .setCornerRadii(0f, 0f, DensityUtil.toPixels(9f), DensityUtil.toPixels(9f))
                    .setSolidColor(ResourceUtils.getColor(R.color.white))
                    .applyTo(viewHolder.layoutAssets)
                viewHolder.tvAssetsDesc.text = data.hisAssetDesc
                // The listener captures the non-null data snapshot, not the mutable field.
                viewHolder.layoutAssets.setOnClickListener { onAssetsClick(viewHolder, data, it) }
            } else {
                viewHolder.layoutAssets.visibility = View.GONE
                viewHolder.profileMemberEntranceBg.visibility = View.GONE
            }
        }
    }

    /**
     * Inflates one flipper page without a parent and attaches it last. The title is colored by
     * level: pickByLevel chooses among six colors in the new VIP style, and the older style uses
     * one color for flag 10 and another for every other flag.
     */
    private fun addSubTitleView(viewFlipper: ViewFlipper, podcastItemTitle: String?, podcastIconUrl: String?) {
        // Because the parent is null, layout_ attributes on the inflated root are not applied
        // until addView attaches the page.
        val vItem = LayoutInflater.from(viewFlipper.context).inflate(R.layout.item_profile_member_entrance_subtitle, null, false)
        // 标题
        if (!podcastItemTitle.isNullOrEmpty()) {
            val tvSubtitle = vItem.findViewById<TextView>(R.id.tv_sub_title)
            tvSubtitle.text = podcastItemTitle
            val memberFlag = memberIdentity?.memberFlag ?: UserProfileWrapper.getInstance().memberFlag
            if (VipBadgeStyler.isNewVipStyle(memberFlag)) {
                tvSubtitle.setTextColor(
                    ResourceUtils.parseColor(VipBadgeStyler.pickByLevel(memberFlag, "#B31F2E4D", "#B35B3100", "#B34D2A1F", "#B3D2CEFF", "#B3F6EEFF", "#B3513524"))
                )
            } else {
                tvSubtitle.setTextColor(
                    ResourceUtils.parseColor(if (memberFlag == 10) "#ffebd2" else "#612000")
                )
            }

        }
        // 图片
        val moImageView = vItem.findViewById<MoImageView>(R.id.img_sub_title)
        // The icon is loaded at a fixed 15 dp height, and its width follows the image's aspect
        // ratio.
        if (!podcastIconUrl.isNullOrEmpty()) {
            moImageView.visibility = View.VISIBLE
            // 图片加载定高，宽自适应
            MoImageFitHelper.loadFitHeightView(moImageView, DensityUtil.toPixelSize(15f), podcastIconUrl)
        } else {
            moImageView.visibility = View.GONE
        }
        viewFlipper.addView(vItem)
    }

    /**
     * Colors the action button's text from the wrapper's flag alone. New-style levels choose from
     * six colors; the older style uses one color for flag 10 and another for every other flag.
     */
    private fun applyDefaultTextColor(textView: TextView) {
        val memberFlag = UserProfileWrapper.getInstance().memberFlag
        if (VipBadgeStyler.isNewVipStyle(memberFlag)) {
            textView.setTextColor(
                ResourceUtils.parseColor(
                    VipBadgeStyler.pickByLevel(
                        memberFlag,
                        "#1F2E4D", "#5B3100", "#4D2A1F", "#351E6B", "#421A5C", "#513524"
                    )
                )
            )
        } else {
            textView.setTextColor(
                ResourceUtils.parseColor(
                    if (memberFlag == 10) "#612000" else "#5b2308"
                )
            )
        }
    }

    /**
     * Used for logged-out users and for members without memberEntrance; the button always leads to
     * the member center after login.
     */
    private fun bindDefaultButton(vh: ViewHolder) {
        vh.btnActionRight.visibility = View.VISIBLE
        vh.btnActionRight.text = "去看看"
        VipBadgeStyler.setTicketBackground(
            UserProfileWrapper.getInstance().memberFlag,
            vh.btnActionRight,
            UserInfoScene.USER_INFO_SCENE_PROFILE_HEADER_CARD_BUTTON
        )
        applyDefaultTextColor(vh.btnActionRight)
        vh.btnActionRight.setOnClickListener { onActionRightClick(vh.btnActionRight, it) }
    }

    /**
     * Kept in the companion so the card's listener holds no item state.
     */
    companion object {
        fun onMemberClick(view: View) {
            val activity = view.context as? Activity
            if (activity != null) {
                // Navigation and tracking both happen inside the login callback, so the click
                // event is only sent when the member center is opened.
                LoginFragmentUtils.runAfterLoginActivity(
                    activity
                ) {
                    PageRouter.openMemberCenter(
                        view.context
                    )
                    ClickTrackBuilder().apply {
                        setEventId("VipentryClick")
                        setAutoExpose(true)
                        setSpm("vipentry.dvipentry")
                        // vip_status is the wrapper's member flag as a string, read when the event
                        // is built rather than when the click happens.
                        addParam { "vip_status" to UserProfileWrapper.getInstance().memberFlag.toString() }
                        send()
                    }
                }
            }
        }
    }
}
