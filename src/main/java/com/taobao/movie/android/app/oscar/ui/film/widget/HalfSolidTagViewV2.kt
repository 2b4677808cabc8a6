/*
 * Renders a two-part outlined tag: an optional prefix group and left text, a dashed separator, and
 * right text, all drawn over a separate background view with a rounded border. Each bindData
 * overload sets visibility and text from the given strings. It then calls setRightTagStyle to pick
 * the right-side fill and whether the separator shows, then setViewStyleByTagType to colour the
 * texts and the border. The colouring runs in a posted block, so it happens after layout, and the
 * first such block sizes the background to the item container's measured width. baseColor and
 * isFirstSetLayout are the state shared between these steps.
 */
package com.taobao.movie.android.app.oscar.ui.film.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils

import com.taobao.movie.android.app.artist.FilmCardBgViewHolderKt
import com.taobao.movie.android.trade.R

import unnamed.ColorTheme
import unnamed.DensityUtil
import unnamed.ResourceUtils
import unnamed.ShapeBuilder

class HalfSolidTagViewV2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Colour last applied to the texts and the border; every styling pass overwrites it, so this
     * first value matters only until a posted block runs.
     */
    private var baseColor: Int = ColorTheme.getPrimaryColor().toInt()

    //左侧tag
    private val tvLeft: TextView

    //右侧tag
    private val tvRight: TextView

    //分隔虚线
    private val dashLine: View

    //背景view
    private val tagViewBg: View

    //item容器
    private val itemContainer: View

    private val tvLeftPre: TextView

    private val tvLeftExt: TextView

    private val tagLeftExtContainer: View

    /**
     * Inflates into this view itself with attach set to true, so the lookups below find their
     * children directly under this layout.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.half_solid_tag_view_layout_v2, this, true)
        tvLeft = findViewById(R.id.half_solid_tag_left)
        tvRight = findViewById(R.id.half_solid_tag_right)
        dashLine = findViewById(R.id.dash_line)
        tagViewBg = findViewById(R.id.tag_view_bg)
        itemContainer = findViewById(R.id.item_container)
        tvLeftPre = findViewById(R.id.half_solid_tag_left_ext_pre)
        tvLeftExt = findViewById(R.id.half_solid_tag_left_ext_tv)
        tagLeftExtContainer = findViewById(R.id.half_solid_tag_left_ext_ll)
    }

    // 首次设置样式时需要同步背景宽度
    private var isFirstSetLayout = true

    /**
     * The whole tag is hidden only when both strings are null or empty; this overload always hides
     * the prefix group, so the separator check later sees no prefix.
     */
    @JvmOverloads
    fun bindData(leftContent: String?, rightContent: String?, isShowChatFlag: Boolean = false,
            tagType: TagType = TagType.DISCOUNT) {
        this.visibility =
            if (leftContent.isNullOrEmpty() && rightContent.isNullOrEmpty()) View.GONE else View.VISIBLE
        tvLeft.apply {
            this.visibility = if (leftContent.isNullOrEmpty()) View.GONE else View.VISIBLE
            this.text = leftContent
        }
        tvRight.apply {
            this.visibility = if (rightContent.isNullOrEmpty()) View.GONE else View.VISIBLE
            this.text = rightContent
        }
        tagLeftExtContainer.visibility = View.GONE

        setRightTagStyle(isShowChatFlag, leftContent, rightContent)
        setViewStyleByTagType(tagType)
    }

    /**
     * Prefix overload: the tag stays visible if any of the three strings is non-empty. The prefix
     * is passed on to setRightTagStyle, so a prefix alone can count as a left part for the
     * separator.
     */
    @JvmOverloads
    fun bindData(
        tvLeftPre: String?,
        leftContent: String?,
        rightContent: String?,
        isShowChatFlag: Boolean = false,
        tagType: TagType = TagType.DISCOUNT
    ) {
        this.visibility = if (leftContent.isNullOrEmpty() && rightContent.isNullOrEmpty() && tvLeftPre.isNullOrEmpty())
            View.GONE else View.VISIBLE

        tagLeftExtContainer.visibility = if (tvLeftPre.isNullOrEmpty()) View.GONE else View.VISIBLE
        FilmCardBgViewHolderKt.setTextOrHide(tvLeftExt, tvLeftPre)

        tvLeft.apply {
            this.visibility = if (leftContent.isNullOrEmpty()) View.GONE else View.VISIBLE
            this.text = leftContent
        }
        tvRight.apply {
            this.visibility = if (rightContent.isNullOrEmpty()) View.GONE else View.VISIBLE
            this.text = rightContent
        }

        setRightTagStyle(isShowChatFlag, leftContent, rightContent, tvLeftPre)
        setViewStyleByTagType(tagType)
    }

    //设置右侧文本控件样式
    @JvmOverloads
    private fun setRightTagStyle(
        isShowChatFlag: Boolean = false,
        leftContent: String?,
        rightContent: String?,
        tvLeftPre: String? = null
    ) {
        // Reads the tvRight visibility that bindData set just before this call, so the chat fill
        // applies only when right text exists; with that fill the separator is dropped.
        if (isShowChatFlag && tvRight.visibility == View.VISIBLE) {
            //背景
            ShapeBuilder.builder().margin(
                0f,
                DensityUtil.dp(3f),
                0f,
                DensityUtil.dp(3f)
            ).solidColor(
                if (ColorTheme.isDarkMode())
                    ResourceUtils.getColor(R.color.dm_cb_primary_light)
                else
                    ResourceUtils.parseColor("fff0f3")
            ).into(tvRight)
            //隐藏分割线
            dashLine.visibility = View.GONE
        } else {
            // Uses the same 3dp vertical margins as the chat fill; only the colour differs.
            ShapeBuilder.builder().margin(
                0f, DensityUtil.dp(3f), 0f, DensityUtil.dp(3f)
            ).solidColor(Color.TRANSPARENT).into(tvRight)
            //判断是否需要显示分隔线,只有两个部分都存在的时候才显示分割线
            if ((leftContent.isNullOrEmpty() && tvLeftPre.isNullOrEmpty()) || rightContent.isNullOrEmpty()) {
                // Example: empty leftContent with a prefix and a right text gives VISIBLE, while
                // an empty rightContent gives GONE whatever the left side holds.
                dashLine.visibility = View.GONE
            } else {
                dashLine.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Always styles as DISCOUNT, and the explicit colour replaces the DISCOUNT primary colour.
     */
    fun setViewColor(@ColorInt color: Int) {
        setViewStyleByTagType(TagType.DISCOUNT, color)
    }

    @JvmOverloads
    fun setViewStyleByTagType(tagType: TagType, @ColorInt color: Int? = null) {
        // Posted so that itemContainer has been measured; several calls queue several blocks, and
        // the last one to run decides the colours.
        post {
            if (isFirstSetLayout) {
                // 如果是第一次修改布局，跟itemContainer一样宽
                isFirstSetLayout = false
                // Assumes the background sits in a FrameLayout. The width is copied only once, so
                // later changes in itemContainer width are not followed.
                tagViewBg.layoutParams = (tagViewBg.layoutParams as FrameLayout.LayoutParams).apply {
                    width = itemContainer.width
                }
            }

            // 设置tag标签颜色
            baseColor = when (tagType) {
                TagType.DISCOUNT -> ColorTheme.getPrimaryColor().toInt()
                TagType.SERVICE -> ResourceUtils.parseColor("#148aff")
                TagType.BASIC -> {
                    ResourceUtils.parseColor("#8896b1")
                }
                TagType.CELEBRITY -> {
                    ResourceUtils.parseColor("#8b52ff")
                }
            }
            // A non-null colour overrides the tag type's colour; for example, SERVICE with a given
            // color ends with that color.
            if (color != null) {
                baseColor = color
            }

            // 设置圆角为 3dp
            val radiusDp = DensityUtil.dp(3f)

            // 更新文字颜色
            tvLeftExt.setTextColor(baseColor)
            tvLeftPre.setTextColor(baseColor)
            tvLeft.setTextColor(baseColor)
            // The border set below takes baseColor with its alpha set to 102 of 255, which is 40%
            // opacity.
            tvRight.setTextColor(baseColor)

            // 更新背景和边框颜色
            ShapeBuilder.builder().cornerRadius(radiusDp).stroke(
                1, ColorUtils.setAlphaComponent(baseColor, 102)
            ).into(tagViewBg)
        }
    }
}
