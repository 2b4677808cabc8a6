/*
 * Binds one hot-search ranking card inside a RecyclerView. It sets the card's background, its
 * title image and, for local lists, the current city, then sizes the card by screen mode and card
 * count and inflates one row per rank word. Callers must call setHotListType before updateRankUi,
 * because styling, sizing and row binding all read the list type. bindView fills each row's
 * number, gradient, tag and keyword, reports the row's exposure and wires its tap to the
 * OnRankWordListener. The pixel sizes in the companion are converted from dp once, when the class
 * loads.
 */
package com.alibaba.pictures.bricks.search.v2.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.search.v2.bean.RankWordBean
import com.alibaba.pictures.bricks.util.isDmClient
import com.alibaba.pictures.responsive.util.DisplayScreenMode
import com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics
import com.youku.arch.v3.util.LogUtil

import unnamed.AppContext
import unnamed.AppEnvironment
import unnamed.CityProvider
import unnamed.DensityUtil
import unnamed.DisplayHelper
import unnamed.ResponsiveSpanHelper

internal class SearchHotListViewHolder(
    itemView: View,
    val mTotalCount: Int,
    val listener: OnRankWordListener? = null
) : RecyclerView.ViewHolder(itemView) {

    /**
     * List type values are compared in updateRankUi and bindView and forwarded to the listener;
     * the dp sizes are turned into pixels once.
     */
    companion object {

        const val HOT_LIST_TYPE_NATIONAL = 0

        const val HOT_LIST_TYPE_LOCAL = 1

        const val HOT_LIST_TYPE_FILM = 3

        const val ITEM_MARGIN_IN_DP = 12

        const val ITEM_SPAN_DP = 9

        @JvmField
        val ITEM_MARGIN = DisplayHelper.dpToPxInt(ITEM_MARGIN_IN_DP.toFloat())

        @JvmField
        val ITEM_SPAN = DisplayHelper.dpToPxInt(ITEM_SPAN_DP.toFloat())

        const val ITEM_BLOCK_SPACE_DP = 36

        @JvmField
        val ITEM_BLOCK_SPACE = DisplayHelper.dpToPxInt(ITEM_BLOCK_SPACE_DP.toFloat())

    }

    /**
     * Both callbacks are driven by bindView. onRankWordExpose runs while a row is bound and
     * onRankWordClick when the row is tapped, each with the zero-based position and the current
     * list type.
     */
    interface OnRankWordListener {

        fun onRankWordClick(rank: RankWordBean?, index: Int, hotListType: Int)

        fun onRankWordExpose(v: View?, rank: RankWordBean?, index: Int, hotListType: Int)

    }

    val mRootView: View = itemView.findViewById(R.id.rank_word_item_root_view)

    private val mRankWordContainer: ViewGroup = itemView.findViewById(R.id.rank_word_item_container)

    private val mTitleIv: ImageView = itemView.findViewById(R.id.rank_word_item_title)

    private val mCityTv: TextView = itemView.findViewById(R.id.rank_word_item_city)

    private val mCityLayout: LinearLayout = itemView.findViewById(R.id.rank_word_item_city_layout)

    /**
     * Fixed card widths in dp for normal screens with two cards: the national list uses this one
     * and every other type uses the wider one below.
     */
    private val mNationalRankWidth = 165f

    private val mLocalRankWidth = 328.5f

    /**
     * Set only in the single-card normal layout. calculateWidth returns it for screen modes it
     * does not handle, which gives 0 if that layout never ran.
     */
    private var mScreenWidth = 0

    private var mRankWidth = 0

    private var mIsPioneer = false;
    /**
     * Read once per holder, and a missing config provider counts as false. bindView uses it to
     * pick the tag style for tagType 2.
     */
    init {
        val provide = AppEnvironment.appConfigProvider
        mIsPioneer = provide?.isPioneerOpen ?: false
    }

    /**
     * Stays national until setHotListType is called.
     */
    private var mHotListType = HOT_LIST_TYPE_NATIONAL


    fun setHotListType(type: Int) {
        this.mHotListType = type
    }

    /**
     * A null or empty list hides the whole card. Otherwise every call clears the container and
     * inflates a fresh row per entry, so rows are never reused between binds.
     */
    fun updateRankUi(rankList: List<RankWordBean?>?, index: Int) {
        if (rankList == null || rankList.isEmpty()) {
            mRootView.visibility = View.GONE
        } else {
            mRootView.visibility = View.VISIBLE
            // Any type other than national or local, including unknown values, gets the film
            // background, while the title switch below sends unknown types to the local branch.
            val drawableId: Int = when (mHotListType) {
                HOT_LIST_TYPE_NATIONAL -> R.drawable.search_hot_list_national_bg
                HOT_LIST_TYPE_LOCAL -> R.drawable.search_hot_list_local_bg
                else -> R.drawable.search_hot_list_film_bg
            }
            mRootView.background = AppCompatResources.getDrawable(mRootView.context, drawableId)
            when (mHotListType) {
                HOT_LIST_TYPE_NATIONAL -> {
                    mTitleIv.setImageResource(R.drawable.bricks_hot_list_national_title_bg)
                    mCityLayout.visibility = View.GONE
                }
                HOT_LIST_TYPE_FILM -> {
                    mTitleIv.setImageResource(R.drawable.bricks_hot_list_film_title_bg)
                    mCityLayout.visibility = View.GONE
                }
                else -> {
                    mTitleIv.setImageResource(R.drawable.bricks_hot_list_local_title_bg)
                    // The city row shows only when CityProvider returns a non-empty city name.
                    val cityName = CityProvider.instance().cityName
                    if (!TextUtils.isEmpty(cityName)) {
                        mCityTv.text = cityName
                        mCityLayout.visibility = View.VISIBLE
                    } else {
                        mCityLayout.visibility = View.GONE
                    }
                }
            }

            // Sizing runs before the rows are added and may hide the card again, for example when
            // a normal screen has a card total other than 1, 2 or 3.
            adapteItemWith(index)

            mRankWordContainer.removeAllViews()
            val context: Context = mRootView.context
            for (position in rankList.indices) {
                val itemView = LayoutInflater.from(context).inflate(
                    R.layout.bricks_item_search_rank_word, mRankWordContainer, false
                )
                bindView(rankList[position], position, itemView)
                mRankWordContainer.addView(itemView)
            }
        }
    }

    /**
     * Responsive
     * <p>
     * 1. 宽度填满
     * 2. 数量
     * 3. 边距
     */
    private fun adapteItemWith(index: Int) {
        // Changes the card's existing RecyclerView.LayoutParams in place and always clears both
        // margins to 0. Any exception, such as params of another type failing the cast, hides the
        // card instead of crashing.
        try {
            when (ResponsiveSpanHelper.getScreenMode()) {
                DisplayScreenMode.SCREEN_NORMAL -> {
                    val layoutParams = mRootView.layoutParams as RecyclerView.LayoutParams
                    // A single card fills the parent's width, and the display width is stored in
                    // mScreenWidth and mRankWidth.
                    if (mTotalCount == 1) {
                        setLayoutParams(
                            layoutParams, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0
                        )
                        mScreenWidth = DisplayMetrics.getwidthPixels(
                            DensityUtil.getDisplayMetrics(AppContext.getContext())
                        )
                        mRankWidth = mScreenWidth
                    } else if (mTotalCount == 2) {
                        val width = if (mHotListType == HOT_LIST_TYPE_NATIONAL) {
                            DisplayHelper.dpToPxInt(mNationalRankWidth)
                        } else {
                            DisplayHelper.dpToPxInt(mLocalRankWidth)
                        }
                        setLayoutParams(
                            layoutParams, width, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0
                        )
                        mRankWidth = width
                    } else if (mTotalCount == 3) {
                        // Three cards share the screen through calculateWidth, and the last card
                        // gets 30 dp extra; with a computed 160 px at 3 px per dp, the last card
                        // is 250 px wide.
                        val width = calculateWidth(mTotalCount)
                        setLayoutParams(
                            layoutParams, if (index == mTotalCount - 1) {
                                width + DisplayHelper.dpToPxInt(30f)
                            } else {
                                width
                            }, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0
                        )
                    } else {
                        mRootView.visibility = View.GONE
                    }
                }
                else -> {
                    // Large and medium screens always split the width evenly among all cards,
                    // whatever their count.
                    val width = calculateWidth(mTotalCount)
                    val layoutParams = mRootView.layoutParams as RecyclerView.LayoutParams
                    setLayoutParams(layoutParams, width, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0)
                }
            }
        } catch (ex: Exception) {
            mRootView.visibility = View.GONE
            ex.printStackTrace()
        }
    }

    /**
     * 平分屏幕
     */
    private fun calculateWidth(total: Int): Int {
        val width: Int
        when (ResponsiveSpanHelper.getScreenMode()) {
            DisplayScreenMode.SCREEN_NORMAL -> {
                // from three lists on, one item less is counted and a block space is kept
                var count = total
                // On a normal screen with total 3, count becomes 2, spaceDp is 36 and itemCount is
                // 1, so width = (screen width − dp(36 + 24 + 9 = 69)) / 2. With total 2 no block
                // space is kept and width = (screen width − dp(33)) / 2.
                val spaceDp = if (count < 3) 0 else {
                    count--
                    ITEM_BLOCK_SPACE_DP
                }
                val itemCount: Int = count - 1
                // The dp sum is converted to pixels in one call, and integer division then drops
                // any leftover pixels.
                width = (DisplayHelper.screenWidth() - DisplayHelper.dpToPxInt(
                    spaceDp + 24f + itemCount * ITEM_SPAN_DP
                )) / count
                LogUtil.d("Orin", "calculateWidth normal: $width")
            }
            DisplayScreenMode.SCREEN_LARGE, DisplayScreenMode.SCREEN_MEDIUM -> {
                // Here every card counts: with total 3, width = (screen width − dp(24 + 2 × 9 =
                // 42)) / 3.
                width = (DisplayHelper.screenWidth()
                        - DisplayHelper
                    .dpToPxInt(24f + (total - 1) * ITEM_SPAN_DP)) / total
                LogUtil.d("Orin", "calculateWidth large: $width")
            }
            else -> width = mScreenWidth
        }
        return width
    }

    private fun setLayoutParams(
        layoutParams: RecyclerView.LayoutParams,
        width: Int,
        height: Int,
        left: Int,
        right: Int
    ) {
        // These are the view's own params object, so the new values apply at its next layout pass
        // without being set on the view again.
        layoutParams.width = width
        layoutParams.height = height
        layoutParams.leftMargin = left
        layoutParams.rightMargin = right
    }

    private fun bindView(rank: RankWordBean?, position: Int, itemView: View) {
        val cupView = itemView.findViewById<View>(R.id.search_v2_rank_word_ui)
        val rankIndexTv: TextView = itemView.findViewById(R.id.search_v2_rank_number)
        val rankWordTv: TextView = itemView.findViewById(R.id.search_v2_rank_text)
        val localTagTv = itemView.findViewById<TextView>(R.id.search_v2_rank_tag_local)
        // Entries must be non-null, because the !! throws on a null entry. The row's zero-based
        // position is written back into the bean.
        rank!!.index = position
        val isShowTag = rank.isShowTag
        localTagTv.visibility = if(isShowTag) View.VISIBLE else View.GONE
            //榜单 icon
            var tagBg = R.drawable.bricks_hot_list_tag_benefit_bg
            var tagTxt = "新"
            var tagColor = "#148AFF"
            if (!TextUtils.isEmpty(rank.tagType)) {
                when (rank.tagType) {
                    "1" -> {
                        tagBg = R.drawable.bricks_hot_list_tag_new_bg
                    }
                    "2" -> {
                        if(mIsPioneer){
                            tagBg = R.drawable.bricks_hot_list_tag_benefit_pioneer_bg
                            tagColor ="#FFA608"
                        }else{
                            tagColor ="#FF335C"
                        }
                        tagTxt = "热"

                    }

                    "3" -> {
                        tagBg = R.drawable.bricks_hot_list_tag_burst_bg
                        tagTxt = "爆"
                        tagColor ="#8B52FF"
                    }

                    else -> {
                        tagBg = R.drawable.bricks_hot_list_tag_new_bg
                    }

                }
            } else {
                // Without a tagType, a non-empty free-text tag is shown in a fixed colour.
                // Otherwise text and colour become empty, and the empty colour leaves the tag's
                // colour unchanged below.
                if (!TextUtils.isEmpty(rank.tag)) {
                    tagColor ="#FF335C"
                    tagTxt = rank.tag
                }else{
                    tagTxt = ""
                    tagColor =""
                }
            }
        // Tag content is applied only when isShowTag is set. The empty-colour check keeps
        // Color.parseColor from receiving an empty string, which it would throw on.
        if(isShowTag){
            localTagTv.text = tagTxt
            if (!TextUtils.isEmpty(tagColor)) localTagTv.setTextColor(Color.parseColor(tagColor))
            localTagTv.background = AppCompatResources.getDrawable(localTagTv.context, tagBg)
        }


        //榜单景点标签
        if (mHotListType == HOT_LIST_TYPE_LOCAL) {
            // For local lists this block overrides isShowTag: only type 2 words in a client where
            // isDmClient is true show this fixed tag, and every other word hides it.
            if ("2" == rank.type && isDmClient()) {
                localTagTv.visibility = View.VISIBLE
                localTagTv.text = "景点"
                localTagTv.setTextColor(Color.parseColor("#40BF00"))
                localTagTv.background =
                    AppCompatResources.getDrawable(localTagTv.context, R.drawable.bg_search_local_rank_list_tour_tag)
            } else {
                localTagTv.visibility = View.GONE
            }
        }

        rankIndexTv.text = (position + 1).toString()
        val startColor: Int
        val endColor: Int
        // Positions 0, 1 and 2 each get their own colour pair, and every later row shares one
        // pair.
        if (position == 0) {
            startColor = Color.parseColor("#FF79BD")
            endColor = Color.parseColor("#FFB6F1")
        } else if (position == 1) {
            startColor = Color.parseColor("#FF8A55")
            endColor = Color.parseColor("#FED39C")
        } else if (position == 2) {
            startColor = Color.parseColor("#FFB821")
            endColor = Color.parseColor("#FFDD16")
        } else {
            startColor = Color.parseColor("#91A0BD")
            endColor = Color.parseColor("#B8C5DA")
        }
        // The gradient runs vertically from the top of the text to one line height and is set as
        // the paint's shader, so the digits themselves are coloured; CLAMP extends the end colour
        // past that height.
        val lg = LinearGradient(
            0f,
            0f,
            0f,
            rankIndexTv.lineHeight.toFloat(),
            startColor, endColor,
            Shader.TileMode.CLAMP
        )
        rankIndexTv.paint.shader = lg
        // Changing the paint's shader alone does not redraw the view, so a redraw is requested
        // here.
        rankIndexTv.invalidate()

        if (TextUtils.isEmpty(rank.keyword)) {
            // INVISIBLE rather than GONE keeps the number's space in the row.
            rankIndexTv.visibility = View.INVISIBLE
        } else {
            rankIndexTv.visibility = View.VISIBLE
        }
        rankWordTv.text = rank.keyword
        // The lambda captures this rank and position, so a tap reports the values from the bind
        // that created the row.
        cupView.setOnClickListener {
            listener?.onRankWordClick(rank, position, mHotListType)
        }
        // Exposure is reported on every bind, so repeated updateRankUi calls report the same words
        // again.
        listener?.onRankWordExpose(cupView, rank, position, mHotListType)
    }

}
