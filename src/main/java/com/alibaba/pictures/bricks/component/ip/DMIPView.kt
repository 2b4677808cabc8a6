/*
 * Renders one IP brand card. The card has a header, a horizontal strip of artists and a list of
 * tour cities with an optional "more" footer. The header shows a poster or round avatar, the name,
 * a tag icon, the fan count and either a score or a profile button. The presenter drives the card
 * through the contract methods: bindData fills the header from a DramaIpBean, while renderArtiste,
 * renderCityList, renderMoreFooter and the hide methods show or hide the lower sections. Clicks
 * and exposure events go back to the presenter. The city adapter built in renderCityList is kept,
 * so refreshTourCityView can later change one city's want-to-see state without rebuilding the
 * list.
 */
package com.alibaba.pictures.bricks.component.ip

import android.app.Activity
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.bean.ArtistTourCityBean
import com.alibaba.pictures.bricks.bean.ArtistTourNoticeBean
import com.alibaba.pictures.bricks.bean.DramaIpBean
import com.alibaba.pictures.bricks.bean.ipStatusToStatus
import com.alibaba.pictures.bricks.component.artist.BaccountInfo
import com.alibaba.pictures.bricks.component.artist.UserTrackInterface
import com.alibaba.pictures.bricks.component.artist.wishcity.CityViewAdapter
import com.alibaba.pictures.bricks.component.artist.wishcity.CityViewHolder
import com.alibaba.pictures.bricks.component.artist.wishcity.CityViewHolderClickListener
import com.alibaba.pictures.bricks.util.isPioneerOpen
import com.alibaba.pictures.bricks.view.DMPosterView
import com.alibaba.pictures.bricks.view.RoundRadiusImageView
import com.alibaba.pictures.bricks.view.ScoreStarViewV2
import com.velnotor.gaiax.container.util.ChannelUtil
import com.velnotor.onearch.adapter.view.AbsView
import com.velnotor.oneservice.image.ImageLoaderProviderProxy
import com.velnotor.oneservice.nav.Action
import com.velnotor.oneservice.nav.NavProviderProxy
import com.velnotor.oneservice.ut.TrackInfo
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import unnamed.ColorResolver
import unnamed.DisplayHelper

class DMIPView(view: View) : AbsView<IItem<ItemValue>, DMIPModel, DMIPPresenter>(view),
    DMIPContract.View {

    private val topView = view.findViewById<View>(R.id.ip_brand_top_layout)
    private val dramaPosterContainer = view.findViewById<View>(R.id.drama_image_layout)
    private val posterView = view.findViewById<DMPosterView>(R.id.drama_image)
    private val musicalPosterContainer = view.findViewById<View>(R.id.ip_music_brand_avatar_layout)
    private val musicAvatarView: RoundRadiusImageView = view.findViewById(R.id.ip_music_avatar_avatar)
    private val vipTag: ImageView = view.findViewById(R.id.vip_tag)
    private val ipNameView = view.findViewById<TextView>(R.id.ip_brand_name)
    private val ipIconView = view.findViewById<ImageView>(R.id.ip_brand_icon)
    private val fansView = view.findViewById<TextView>(R.id.ip_brand_fans_and_show)
    private val scoreLayout = view.findViewById<ViewGroup>(R.id.ip_brand_right_layout_score)
    private val scoreTv = view.findViewById<TextView>(R.id.ip_brand_score)
    private val scoreStarView = view.findViewById<ScoreStarViewV2>(R.id.ip_brand_score_star_view)
    private val profileView = view.findViewById<TextView>(R.id.ip_brand_right_layout_page)
    private val tourCityView = view.findViewById<TextView>(R.id.show_city)
    private val tppScoreView = view.findViewById<View>(R.id.tpp_remark)
    private val tppScoreTv = view.findViewById<TextView>(R.id.ip_brand_score_tv)
    private val tppScoreDivider = view.findViewById<View>(R.id.tpp_remark_divider)
    private val recyclerView = view.findViewById<RecyclerView>(R.id.ip_brand_artist)
    private val rvCityList = view.findViewById<RecyclerView>(R.id.rv_city_list)
    private val bottomLine = view.findViewById<View>(R.id.item_bottom_line)
    private val tourMoreInfo = view.findViewById<ViewGroup>(R.id.tour_more_info)
    private val tourMoreTitle = view.findViewById<TextView>(R.id.tour_more_title)
    /**
     * Artist strip adapter, created once per view and reused; renderArtiste only swaps its data.
     */
    private val adapter = DMIpArtistAdapter(view.context)

    /**
     * 城市列表adapter, 用于支持数据改变时刷新UI
     */
    private var cityViewAdapter: CityViewAdapter? = null
    /**
     * 最近一次切换 "想去" 状态的城市 ViewHolder
     */
    private var cityViewHolder: CityViewHolder? = null

    /**
     * Read once when the view is constructed, so a later change of the pioneer switch only affects
     * views created afterwards.
     */
    private var mIsPioneer: Boolean = isPioneerOpen()

    init {
        // Artist avatars scroll horizontally; the adapter's click and exposure callbacks pass the
        // artist id and position straight to the presenter.
        recyclerView.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = adapter
        adapter.setTrackInterface(object : UserTrackInterface {
            override fun userTrackClick(baccountId: String?, position: Int) {
                presenter.artistTrackClick(baccountId, position)
            }

            override fun userTrackExpose(view: View?, baccountId: String?, position: Int) {
                presenter.artistTrackExpose(view, baccountId, position)
            }
        })
        // Tapping anywhere on the header opens the IP brand page through the presenter.
        topView.setOnClickListener {
            presenter.gotoIpDramaBrandPage()
        }
        rvCityList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // 城市之间留出间距, 最后一项不留
                val position = parent.getChildAdapterPosition(view)
                val count = parent.adapter?.itemCount ?: 0
                if (position != RecyclerView.NO_POSITION && position < count - 1) {
                    outRect.right = DisplayHelper.instance.dpToPxInt(8f)
                }
            }
        })
    }

    override fun bindData(itemData: DramaIpBean, position: Int) {
        // A null name is shown as empty text, so a reused view does not keep the previous item's
        // name.
        ipNameView.text = itemData.name ?: ""
        renderPoster(itemData)
        renderIcon(itemData)
        // renderFans must run before renderScoreOrProfile, because the non-Damai branch there
        // picks the divider's visibility from the fansView visibility set here.
        renderFans(itemData.fansCount)
        renderScoreOrProfile(itemData.score)
        renderTourCity(itemData.tourInfos, position)
    }

    private fun renderPoster(data: DramaIpBean) {
        // Music festival IPs show the round avatar with an optional V tag; every other type shows
        // the rectangular poster, so exactly one of the two containers is visible.
        if (data.ipBrandType == "music_festival") {
            musicalPosterContainer.visibility = View.VISIBLE
            dramaPosterContainer.visibility = View.GONE
            ImageLoaderProviderProxy.getProxy().loadinto(data.headPic, musicAvatarView)
            vipTag.visibility = if (data.isShowVTag) View.VISIBLE else View.GONE
        } else {
            musicalPosterContainer.visibility = View.GONE
            dramaPosterContainer.visibility = View.VISIBLE
            posterView.setImageUrl(data.headPic)
        }
    }

    private fun renderIcon(data: DramaIpBean) {
        val tagImageResourceRid = data.tagImageResourceRid
        // -1 marks "no tag icon"; any other value is used as a drawable resource id.
        if (tagImageResourceRid != -1) {
            ipIconView.setImageResource(tagImageResourceRid)
            ipIconView.visibility = View.VISIBLE
        }else {
            ipIconView.visibility = View.GONE
        }
    }

    private fun renderFans(fansCount: String?) {
        // A null or empty count hides the whole fans line.
        if (fansCount.isNullOrEmpty()) {
            fansView.visibility = View.GONE
            return
        }
        val spannableString = SpannableString("")

        val colorSpan = ForegroundColorSpan(Color.parseColor("#2E333E"))
        var fanCountString = fansCount + " 粉丝"
        val fansCountString: SpannableString = SpannableString(fanCountString)
        // Only the count gets the dark color: for "12万" the text becomes "12万 粉丝" and the span
        // covers indices 0 to 3, leaving " 粉丝" in the TextView's own color.
        fansCountString.setSpan(colorSpan, 0, fansCount.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        fansView.visibility = View.VISIBLE
        fansView.text = fansCountString
    }

    private fun renderScoreOrProfile(score: String?) {
        // With no score, both score layouts are hidden and the profile button is shown instead,
        // styled by the pioneer flag.
        if (score.isNullOrEmpty()) {
            scoreLayout.visibility = View.GONE
            tppScoreView.visibility = View.GONE
            profileView.visibility = View.VISIBLE
            if(mIsPioneer) {
                profileView.background = ColorResolver.instance.getDrawable(R.drawable.bricks_btn_artist_goto_home_pioneer)
                profileView.setTextColor(ColorResolver.instance.getColor(R.color.color_FF7600))
                profileView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            } else {
                profileView.background = ColorResolver.instance.getDrawable(R.drawable.bricks_btn_artist_goto_home)
                profileView.setTextColor(Color.parseColor("#ff1268"))
            }
        } else {
            // In the Damai app the score is shown as text plus stars, and the star view needs the
            // string parsed as a number.
            if (ChannelUtil.isDamaiApp()) {
                scoreLayout.visibility = View.VISIBLE
                tppScoreView.visibility = View.GONE
                profileView.visibility = View.GONE
                scoreTv.text = score
                try {
                    // A score like "8.6" fills both the text and the stars. A non-numeric score
                    // throws NumberFormatException, which is caught, so the text stays and only
                    // the stars are hidden.
                    scoreStarView.updateView(score.toDouble())
                    scoreStarView.visibility = View.VISIBLE
                } catch (e: Exception) {
                    e.printStackTrace()
                    scoreStarView.visibility = View.GONE
                }
            } else {
                // 粉丝数量为空时，粉丝数量区域会被隐藏，这个时候改为显示职业和评分的分割线应该改为隐藏
                if (fansView.visibility == View.GONE) {
                    tppScoreDivider.visibility = View.GONE
                } else {
                    tppScoreDivider.visibility = View.VISIBLE
                }

                // Other apps show the compact score next to the profile button instead of the star
                // layout.
                scoreLayout.visibility = View.GONE
                tppScoreView.visibility = View.VISIBLE
                profileView.visibility = View.VISIBLE
                tppScoreTv.text = score ?: ""
            }
        }
    }

    private fun renderTourCity(tourInfo: String?, ipStatus: Int?) {
        if (tourInfo.isNullOrEmpty()) {
            tourCityView.visibility = View.GONE
            return
        }
        // The tour line is shown only when the status maps to PRODUCT_ALREADY; a null or unmapped
        // status hides it.
        if (ipStatus != null && ipStatusToStatus(ipStatus)?.value == ArtistTourNoticeBean.Status.PRODUCT_ALREADY.value) {
            tourCityView.visibility = View.VISIBLE
            tourCityView.text = tourInfo
        } else {
            tourCityView.visibility = View.GONE
        }
    }


    override fun renderArtiste(artists: List<BaccountInfo>?) {
        // The strip is shown only for two or more artists and never in the TPP app, so a single
        // artist is hidden too.
        if (ChannelUtil.isTppApp() || artists.isNullOrEmpty() || artists.size == 1) {
            recyclerView.visibility = View.GONE
        } else {
            recyclerView.visibility = View.VISIBLE
            adapter.setArtists(artists)
        }
    }

    /**
     * 渲染城市列表
     */
    override fun renderCityList(
        status: Int,
        cityStationList: List<ArtistTourCityBean>,
        exposeList: List<TrackInfo>?,
        moreTrackInfo: TrackInfo?,
    ) {
        this.rvCityList.visibility = View.VISIBLE
        // A status with no mapping falls back to NO_INFO, so the adapter always receives a status
        // name.
        val statusName =
            ipStatusToStatus(status)?.value ?: ArtistTourNoticeBean.Status.NO_INFO.value
        // A fresh adapter is built on every call, replacing the previous one.
        val cityViewAdapter = CityViewAdapter(cityStationList, statusName, true)
        cityViewAdapter.setTrackInfoList(exposeList)
        cityViewAdapter.setMoreTrackInfo(moreTrackInfo)
        cityViewAdapter.setClickListener(object : CityViewHolderClickListener {
            override fun onCityClick(cityId: String, cityName: String, operateType: String) {
                presenter.clickCityWantBtn(cityId, cityName, operateType)
            }

            override fun onCityMoreClick() {
                presenter.moreCityClick()
            }

            override fun onProductClick(action: Action) {
                presenter.gotoProductPage(action)
            }
        })
        // Kept so that refreshTourCityView can later edit this adapter's city list.
        this.cityViewAdapter = cityViewAdapter
        this.rvCityList.adapter = cityViewAdapter
    }



    /**
     * 城市后面, 用于展示更多城市
     */
    override fun renderMoreFooter(sum: Int, action: Action?) {
        tourMoreInfo.visibility = View.VISIBLE

        (rvCityList.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.bottomMargin = 0
        }

        tourMoreTitle.text = "查看全部${sum}个巡演城市"

        // Exposure is reported each time the footer is rendered, but only when the action carries
        // track info.
        action?.trackInfo?.let {
            UserTrackProviderProxy.expose(tourMoreInfo, it)
        }

        tourMoreInfo.setOnClickListener {
            action?.trackInfo?.let {
                UserTrackProviderProxy.click(it, true)
            }

            // Navigation needs an Activity context; in any other context the click is only
            // tracked.
            val activity = tourMoreInfo.context as? Activity
            if (activity != null) {
                NavProviderProxy.getProxy().toUri(activity, action)
            }
        }
    }

    override fun hideMoreFooter() {
        tourMoreInfo.visibility = View.GONE

        (rvCityList.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.bottomMargin = DisplayHelper.instance.dpToPxInt(12f)
        }
    }

    override fun setBottomLine(show: Boolean) {
        bottomLine.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun hideCityList() {
        rvCityList.visibility = View.GONE
    }

    override fun hideArtist() {
        recyclerView.visibility = View.GONE
    }

    override fun refreshTourCityView(cityIndex: Int, tourInfo: ArtistTourCityBean?) {
        // The animation on the holder touched by the previous refresh is stopped before the new
        // refresh is handled.
        this.cityViewHolder?.let {
            it.stopLottieAnimation()
        }
        val list = cityViewAdapter?.getCities()
        // The refresh is ignored if renderCityList has not run yet or if the index is past the end
        // of the list.
        if (cityViewAdapter == null || list == null || cityIndex >= list.size) {
            return
        }
        // Only wantSeeStatus is copied from the new bean; the city's other fields keep their
        // values.
        list[cityIndex].wantSeeStatus = tourInfo!!.wantSeeStatus
        cityViewAdapter?.setCities(list)
        val viewHolder = rvCityList.findViewHolderForAdapterPosition(cityIndex)
        // A holder that is on screen and attached is updated directly and remembered, so the next
        // refresh can stop its animation. Otherwise the item is marked as changed and is bound
        // again when it scrolls into view.
        if (viewHolder is CityViewHolder && viewHolder.itemView.isAttachedToWindow) {
            this.cityViewHolder = viewHolder
            this.cityViewHolder?.onCityStateChange(list[cityIndex].wantSeeStatus)
        } else {
            cityViewAdapter?.notifyItemChanged(cityIndex)
        }
    }
}
