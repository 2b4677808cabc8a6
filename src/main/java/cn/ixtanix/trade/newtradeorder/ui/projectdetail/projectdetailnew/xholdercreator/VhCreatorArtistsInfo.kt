/*
 * Builds the recycler row that lists the artists of a project on the detail page. createViewHolder
 * inflates the layout and wraps it in ArtistsHolder. On each bindView, ArtistsHolder picks a block
 * by artist count: none hides both blocks, one fills a single block with avatar, name, follow
 * button and counts, and more fills a horizontal list through ProjectArtistsListAdapter. In the
 * single block, a follow click sends an asynchronous request whose callbacks write the new follow
 * flag into the item bean and redraw the button through handleFollowStatus, so the bean holds the
 * follow state between binds.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.ixtanix.common.util.ToastUtil
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.adapter.BaseViewHolder
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.adapter.ProjectArtistsListAdapter
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectArtistsInfoBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectArtistsInfoItemBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IOutView
import com.alibaba.pictures.bricks.component.artist.wishcity.cityrequest.CityWantRequest
import com.alibaba.pictures.bricks.component.home.FollowStateBean
import com.alibaba.pictures.bricks.util.setTextOrVisibilityDefault
import com.alibaba.pictures.bricks.view.DigitTextView
import com.alibaba.pictures.bricks.view.FakeBoldTextView
import com.alibaba.pictures.bricks.view.PuHuiTiTextView
import com.alibaba.pictures.bricks.view.RoundRadiusImageView
import com.alibaba.pictures.cornerstone.APPClient
import com.alibaba.pictures.tradecore.R
import unnamed.AppEntry
import unnamed.AppEnvironment

import unnamed.AttrResolver
import unnamed.DensityUtil
import unnamed.DoloresRequestBuilder
import unnamed.FansCountFormatter
import unnamed.HolderCreator
import unnamed.ImageLoader
import unnamed.NavigatorProxy
import unnamed.ProductDetailTracker
import unnamed.UriNavigator

class VhCreatorArtistsInfo : HolderCreator<ProjectArtistsInfoBean>() {

    override fun getViewType() = 55

    /**
     * attachToRoot is false because the RecyclerView adds the row itself; attaching here would
     * give the view a parent twice.
     */
    override fun createViewHolder(outView: IOutView, parent: ViewGroup, viewType: Int): BaseViewHolder<ProjectArtistsInfoBean> {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.project_artists_info, parent, false)
        return ArtistsHolder(view, outView, parent.context)
    }

    /**
     * Holds the context of the parent so that image loading, theme lookups and navigation can run
     * later from click handlers. Every child view is looked up once, when the holder is built, and
     * reused on each rebind.
     */
    class ArtistsHolder(itemView: View, outView: IOutView, private val context: Context) :
        BaseViewHolder<ProjectArtistsInfoBean>(itemView, outView) {

        /**
         * Only one of singleLayout and multiLayout is made visible by a bind, chosen by whether
         * the bean has exactly one artist or several.
         */
        private val singleLayout: LinearLayout = itemView.findViewById(R.id.project_artists_info_block_single)
        private val multiLayout: LinearLayout = itemView.findViewById(R.id.project_artists_info_block_multi)

        private val multiTitle: TextView = itemView.findViewById(R.id.project_artists_info_block_title)

        private val name: FakeBoldTextView = itemView.findViewById(R.id.project_artists_info_name)
        private val poster: RoundRadiusImageView = itemView.findViewById(R.id.project_artists_info_artists_poster)

        /**
         * btnBlock takes the follow clicks, btnBg carries the followed or unfollowed background,
         * btn shows the label, and btnDesIcon appears only in the unfollowed state.
         */
        private val btnDesIcon: TextView = itemView.findViewById(R.id.project_artists_info_btn_des_icon)
        private val btnBlock: RelativeLayout = itemView.findViewById(R.id.project_artists_info_btn_block)
        private val btnBg: LinearLayout = itemView.findViewById(R.id.project_artists_info_btn)
        private val btn: PuHuiTiTextView = itemView.findViewById(R.id.project_artists_info_btn_des)

        /**
         * The fan count is split across three views (number, unit and description text) so they
         * can be styled separately, and the three are shown or hidden together.
         */
        private val fansCountNum: DigitTextView = itemView.findViewById(R.id.project_artists_info_fans_num)
        private val fansCountUnit: TextView = itemView.findViewById(R.id.project_artists_info_fans_num_suffix1)
        private val fansCountSuffix: TextView = itemView.findViewById(R.id.project_artists_info_fans_num_suffix2)

        /**
         * The sell count group is filled from a single string whose last character becomes the
         * unit, as handleFollowStatus shows.
         */
        private val sellCountNum: DigitTextView = itemView.findViewById(R.id.project_artists_info_tour_city_num)
        private val sellCountUnit: TextView = itemView.findViewById(R.id.project_artists_info_tour_city_num_suffix1)
        private val sellCountSuffix: TextView = itemView.findViewById(R.id.project_artists_info_tour_city_num_suffix2)

        private val artistsList: RecyclerView = itemView.findViewById(R.id.project_artists_info_recycler_view)
        /**
         * Separates the fan and sell groups and is shown only when both groups are visible.
         */
        private val digitDivider: View = itemView.findViewById(R.id.project_artists_info_digit_divider)

        /**
         * The lint suppression covers the touch listener on the horizontal list, which never calls
         * performClick.
         */
        @SuppressLint("ClickableViewAccessibility")
        override fun bindView(bean: ProjectArtistsInfoBean, position: Int) {
            // This catch covers only IndexOutOfBoundsException. Any other exception still
            // propagates.
            try {
                // A null list changes nothing, so a recycled holder keeps whatever block
                // visibility its previous bind left.
                val list = bean.getArtists()
                if (list != null) {
                    if (list.isEmpty()) {
                        singleLayout.visibility = View.GONE
                        multiLayout.visibility = View.GONE
                    } else if (list.size == 1) {
                        // 单个演员信息块 : 没有title
                        val itemBean = list[0]
                        singleLayout.visibility = View.VISIBLE
                        multiLayout.visibility = View.GONE
                        // 头像
                        itemBean.getPicUrl()?.let {
                            // The avatar is requested at 63dp, converted to pixels, for both width
                            // and height. The same gradient drawable serves as placeholder, error
                            // image and the image used when there is no URL.
                            val dp = DensityUtil.dp2px(context, 63f)
                            val placeHolder = R.drawable.uikit_default_image_bg_gradient
                            ImageLoader.with(context)
                                .load(it, dp, dp)
                                .placeholder(placeHolder)
                                .error(placeHolder)
                                .into(poster)
                        } ?: poster.setImageResource(R.drawable.uikit_default_image_bg_gradient)
                        // 名称
                        name.text = itemBean.getName()
                        // 关注信息
                        handleFollowStatus(itemBean)
                        // 普惠体
                        val config = AppEnvironment.getAppConfigProvider()!!
                        // When the pioneer flag is off, the button drops the PuHui font and uses
                        // fake bold text instead.
                        if (!config.getIsPioneerOpen()) {
                            btn.disablePuHui()
                            btn.paint.isFakeBoldText = true
                        }
                        // 点击埋点上报
                        ProductDetailTracker.instance.trackArtistItemClick(
                            singleLayout,
                            outView.getKeyParam().projectIdStr(),
                            itemBean.getType().toString(),
                            itemBean.getId().toString(),
                            bean.getTcCategoryId() ?: ""
                        )
                        ProductDetailTracker.instance.trackArtistFollowClick(
                            btnBlock,
                            outView.getKeyParam().projectIdStr(),
                            itemBean.getType().toString(),
                            itemBean.getId().toString(),
                            bean.getTcCategoryId() ?: ""
                        )
                        // 点击事件：头像和昵称
                        singleLayout.setOnClickListener {
                            onProfileClick(itemBean, bean, it)
                        }
                        // 点击事件：关注按钮
                        btnBlock.setOnClickListener {
                            onFollowClick(itemBean, bean, it)
                        }
                    } else {
                        // 多个演员信息块
                        singleLayout.visibility = View.GONE
                        multiLayout.visibility = View.VISIBLE
                        // 标题：如果接口没有返回title，展示：演职人员
                        val title = bean.getArtistsTitle()
                        // A null or empty title from the bean falls back to the fixed label.
                        multiTitle.text = if (title.isNullOrEmpty()) "演职人员" else title
                        // 横向滑动列表
                        artistsList.layoutManager = LinearLayoutManager(
                            context,
                            RecyclerView.HORIZONTAL,
                            false
                        )
                        val adapter = ProjectArtistsListAdapter(
                            context,
                            outView.getKeyParam().projectIdStr(),
                            bean.getTcCategoryId() ?: "",
                            list
                        )
                        artistsList.adapter = adapter
                        // 横向滑动时禁止父列表拦截触摸事件
                        artistsList.setOnTouchListener { v, event ->
                            when (event.action) {
                                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                                    v.parent.requestDisallowInterceptTouchEvent(true)
                                    false
                                }
                                MotionEvent.ACTION_UP -> {
                                    v.parent.requestDisallowInterceptTouchEvent(false)
                                    false
                                }
                                else -> false
                            }
                        }
                    }
                }
            } catch (e: IndexOutOfBoundsException) {
                // The stack trace is printed and the bind stops at the failing step, so views set
                // before that point keep their new values.
                e.printStackTrace()
            }
        }

        /**
         * 展示关注信息
         */
        private fun handleFollowStatus(itemBean: ProjectArtistsInfoItemBean) {
            // 设置关注按钮的显示的文字
            if (itemBean.getSubFlag() == true) {
                // 已关注的演员样式
                btnBg.background = AppEntry.getBridge().getDrawable(
                    AttrResolver.resolveDrawableId(
                        R.attr.bgDetailBrandLikeBtn,
                        itemView.context
                    )
                )
                // Colours and backgrounds come from theme attributes via AttrResolver, so both
                // follow styles follow the active theme.
                btn.setTextColor(
                    AttrResolver.resolveColor(
                        R.attr.colorFF4361to171717,
                        itemView.context
                    )
                )
                btn.setTextOrVisibilityDefault("已关注")
                // The icon's colour is set only in the unfollowed branch, because in the followed
                // state the icon is hidden.
                btnDesIcon.visibility = View.GONE
            } else {
                // 未关注
                btnBg.background = AppEntry.getBridge().getDrawable(
                    AttrResolver.resolveDrawableId(
                        R.attr.bgDetailBrandLikeBtnSelect,
                        itemView.context
                    )
                )
                btn.setTextColor(
                    AttrResolver.resolveColor(
                        R.attr.colorFFFFFFto171717,
                        itemView.context
                    )
                )
                btnDesIcon.setTextColor(
                    AttrResolver.resolveColor(
                        R.attr.colorFFFFFFto171717,
                        itemView.context
                    )
                )
                btn.setTextOrVisibilityDefault("关注")
                btnDesIcon.visibility = View.VISIBLE
            }
            // 展示粉丝和销量信息
            itemBean.getFansCount()?.let {
                // The fan count is passed to the formatter as an Int. The first element of the
                // returned pair fills the number view and the second fills the unit view.
                val fansCountFormatData = FansCountFormatter.format(it.toInt(), "")

                fansCountNum.setTextOrVisibilityDefault(fansCountFormatData.first)
                fansCountUnit.text = fansCountFormatData.second

                fansCountSuffix.text = itemBean.getFansCountDesc()

                fansCountNum.visibility = View.VISIBLE
                fansCountUnit.visibility = View.VISIBLE
                fansCountSuffix.visibility = View.VISIBLE
            } ?: run {
                fansCountNum.visibility = View.GONE
                fansCountUnit.visibility = View.GONE
                fansCountSuffix.visibility = View.GONE
            }

            itemBean.getSellCount()?.takeIf { it.isNotEmpty() }?.let {
                // The last character of the sell count is taken as its unit and the rest as the
                // number, so "35场" shows "35" with "场". An empty string is treated like a
                // missing sell count and hides the group.
                val last = it[it.length - 1]
                sellCountUnit.text = last.toString()
                // A one-character string such as "场" puts an empty string into the number view and
                // that character into the unit.
                sellCountNum.setTextOrVisibilityDefault(it.substring(0, it.length - 1))

                sellCountSuffix.text = itemBean.getSellCountDesc()

                sellCountNum.visibility = View.VISIBLE
                sellCountUnit.visibility = View.VISIBLE
                sellCountSuffix.visibility = View.VISIBLE
            } ?: run {
                sellCountNum.visibility = View.GONE
                sellCountUnit.visibility = View.GONE
                sellCountSuffix.visibility = View.GONE
            }

            // This repeats the two conditions above (a non-null fan count and a non-empty sell
            // count), so the divider shows only when both groups are visible.
            if (itemBean.getFansCount() != null && !itemBean.getSellCount().isNullOrEmpty()) {
                digitDivider.visibility = View.VISIBLE
            } else {
                digitDivider.visibility = View.GONE
            }
        }

        /**
         * 点击事件：头像和昵称
         */
        private fun onProfileClick(itemBean: ProjectArtistsInfoItemBean, block: ProjectArtistsInfoBean, view: View) {
            // The click is tracked before navigation, with the same fields as the tracking
            // attached in bindView.
            ProductDetailTracker.instance.trackArtistItem(
                outView.getKeyParam().projectIdStr(),
                itemBean.getType().toString(),
                itemBean.getId().toString(),
                block.getTcCategoryId() ?: ""
            )
            val bundle = Bundle()
            // The profile route gets the artist id as a string under "artistid" and the display
            // name under "artistname".
            bundle.putString("artistid", "${itemBean.getId()}")
            bundle.putString("artistname", itemBean.getName())
            UriNavigator.navigate("userprofile", NavigatorProxy, context, bundle)
        }

        /**
         * 点击事件：关注按钮
         */
        private fun onFollowClick(
            itemBean: ProjectArtistsInfoItemBean,
            block: ProjectArtistsInfoBean,
            view: View
        ) {
            ProductDetailTracker.instance.trackArtistFollow(
                outView.getKeyParam().projectIdStr(),
                itemBean.getType().toString(),
                itemBean.getId().toString(),
                block.getTcCategoryId() ?: ""
            )
            // A follow click only tracks and sends the request. The button is redrawn later, by
            // the request callbacks, not here.
            handleFollowRequest(itemBean)
        }

        private fun handleFollowRequest(itemBean: ProjectArtistsInfoItemBean) {
            // The id is turned into a string through the template, and the request sends it as its
            // target.
            val targetId = "${itemBean.getId()}"
            // A null flag counts as not followed, so clicking follows. Example: a flag of true
            // gives doFollow false, and operate type "0" is sent.
            val doFollow = itemBean.getSubFlag() != true
            val request = CityWantRequest()
            request.setGroup(CityWantRequest.GroupType.ARTIST_GROUP.getValue())
            request.setTargetType(CityWantRequest.TargetType.ARTIST.getValue())
            request.setOperateType(if (doFollow) "1" else "0")
            request.setTargetId(targetId)
            // The page name sent with the request depends on which app client is running: one
            // value for the TPP client and another for every other client.
            val pageName = if (AppEnvironment.getAppClientName() == APPClient.TPP.clientName) CityWantRequest.PageName.TPP_ITEM_DETAIL else CityWantRequest.PageName.DM_ITEM_DETAIL
            request.setPageName(pageName.getValue())
            request.setReturnRelationStatus(1)
            request.setExtras(request.getExtras())
            // The request is tied to the outer activity, and the callbacks below run when it
            // completes.
            DoloresRequestBuilder.fromBaseRequest(request)
                .withContext(outView.getOutActivity())
                .executeAsync()
                .doOnKTSuccess {
                    // 记录新的关注状态
                    itemBean.setSubFlag(doFollow)
                }
                .doOnKTFail { result ->
                    // 关注失败
                    result.code
                    result.message
                    // The failure toast is shown only while an outer activity is available.
                    val activity = outView.getOutActivity()
                    if (activity != null) {
                        ToastUtil.getInstance().showToast(activity, "关注失败，请重试！")
                    }
                }
                .doOnKTFinish {
                    // 关注完成
                    handleFollowStatus(itemBean)
                }
        }
    }
}
