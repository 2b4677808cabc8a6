/*
 * Shows one merchandise card: an image, a title, an optional tag, an optional subtitle and an
 * action button. Construction inflates the layout into the view itself, caches the child views,
 * adds padding and picks a background. Callers then use update, which styles the views for a flag
 * string through styleView and only then fills them from a MerchCardBean through dataUpdate. The
 * exposed view references let subclasses and callers reach or swap the children that these two
 * steps write to.
 */
package com.alibaba.pictures.bricks.merch

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.pictures.bricks.merch.model.MerchCardBean
import com.alibaba.pictures.kit.ui.TMTextView
import com.alibaba.pictures.moimage.MoImageView
import com.taobao.movie.android.bricks.R
import com.taobao.movie.android.utils.OscarUtilV2
import unnamed.DisplayHelper

open class MerchItemView @JvmOverloads constructor(context: Context,
                                                   attrs: AttributeSet? = null,
                                                   defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var mContext: Context = context
    /**
     * Read once at construction. setDynamicBackground and styleView reuse this value and do not
     * query again.
     */
    val isPioneer: Boolean = OscarUtilV2.isPioneerOpen()
    private var partent: View? = null

    private var ivImage: MoImageView? = null
    private var title: TextView? = null
    private var subTitle: TextView? = null
    @JvmField protected var action: TMTextView? = null
    @JvmField protected var titleTag: TextView? = null

    companion object {
        const val MERCH_FLAG_ARTIST = "merch_artist"
        const val MERCH_FLAG_PERFORM_PROJECT = "merch_perform_project"
    }


    init {
        // This view is passed as the root, so inflate attaches the children to it and returns this
        // view. The lookups below therefore search this view's own tree.
        val inflater = LayoutInflater.from(mContext).inflate(R.layout.bricks_merch_item_layout, this)
        partent = inflater
        ivImage = partent?.findViewById(R.id.film_surrounding_image)
        title = partent?.findViewById(R.id.film_surrounding_title)
        subTitle = partent?.findViewById(R.id.film_surrounding_sub_title)
        action = partent?.findViewById(R.id.film_surrounding_action)
        titleTag = partent?.findViewById(R.id.film_surrounding_title_tag)
        // Padding is 12 dp left and right and 9 dp top and bottom.
        setPadding(DisplayHelper.instance.dpToPxInt(12f), DisplayHelper.instance.dpToPxInt(9f), DisplayHelper.instance.dpToPxInt(12f), DisplayHelper.instance.dpToPxInt(9f))
        setDynamicBackground()
    }

    private fun dataUpdate(bean: MerchCardBean) {
        ivImage?.setUrl(bean.icon)

        // TextUtils.isEmpty treats null and "" alike. Any empty text hides its view with GONE, so
        // the view takes no space.
        if (!TextUtils.isEmpty(bean.title)) {
            title?.visibility = View.VISIBLE
            title?.text = bean.title
        } else {
            title?.visibility = View.GONE
        }

        // customTag wins over tag. A bean with both shows only customTag, and a bean with neither
        // hides the tag view.
        if (!TextUtils.isEmpty(bean.customTag)) {
            titleTag?.visibility = View.VISIBLE
            titleTag?.text = bean.customTag
        } else if (!TextUtils.isEmpty(bean.tag)) {
            titleTag?.visibility = View.VISIBLE
            titleTag?.text = bean.tag
        } else {
            titleTag?.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(bean.subTitle)) {
            subTitle?.visibility = View.VISIBLE
            subTitle?.text = bean.subTitle
        } else {
            subTitle?.visibility = View.GONE
        }
        // The button is shown for every bean. When buttonText is null or empty, it falls back to a
        // fixed default label.
        action?.visibility = View.VISIBLE
        if (!TextUtils.isEmpty(bean.buttonText)) {
            action?.text = bean.buttonText
        } else {
            action?.text = "去看看"
        }
    }

    fun getMContext(): Context = mContext
    fun setMContext(context: Context) {
        mContext = context
    }

    fun getTitle(): TextView? = title
    /**
     * The setters only replace the stored reference and do not add the view to this layout. Later
     * styleView and dataUpdate calls write to the new view.
     */
    fun setTitle(title: TextView?) {
        this.title = title
    }

    fun getSubTitle(): TextView? = subTitle
    fun setSubTitle(subTitle: TextView?) {
        this.subTitle = subTitle
    }

    fun getAction(): TMTextView? = action
    fun setAction(action: TMTextView?) {
        this.action = action
    }

    fun getTitleTag(): TextView? = titleTag
    fun setTitleTag(titleTag: TextView?) {
        this.titleTag = titleTag
    }

    /**
     * This method is called from init, so an override runs during construction.
     */
    open fun setDynamicBackground() {
        if (isPioneer) {
            setBackgroundResource(R.drawable.item_merch_bg_pioneer)
        } else {
            setBackgroundResource(R.drawable.item_merch_bg_normal)
        }
    }

    open fun styleView(flag: String?) {
        // Artist and perform-project flags get a 28 dp button. Any other flag, including null or
        // "", gets 30 dp.
        var buttonHeight = if (flag == MERCH_FLAG_ARTIST || flag == MERCH_FLAG_PERFORM_PROJECT) {
            DisplayHelper.instance.dpToPxInt(28f)
        } else {
            DisplayHelper.instance.dpToPxInt(30f)
        }
        if (isPioneer) {
            // 1、标题
            title?.setTextColor(context.resources.getColor(R.color.color_pioneer_primary_black))
            // 2、标签1，背景要稍微特殊处理
            titleTag?.setTextColor(context.resources.getColor(R.color.color_ffa608))
            setBackgroundTagView(resources.getColor(R.color.color_66ffa608))
            // 3、按钮背景
            val actionBackgroundRes = if (flag == MERCH_FLAG_ARTIST) {
                R.drawable.item_merch_bg_project_selector
            } else {
                R.drawable.item_merch_bg_selector
            }
            var actionColor = context.resources.getColor(R.color.color_pioneer_primary_black)
            if (flag == MERCH_FLAG_ARTIST) {
                actionColor = context.resources.getColor(R.color.white)
            }
            action?.setTextColor(actionColor)
            action?.setBackgroundResource(actionBackgroundRes)
            //使用定制化字体
            action?.enableConfigTypeface()
        } else {
            // 1、标题
            title?.setTextColor(context.resources.getColor(R.color.color_tpp_primary_main_title))
            // 2、标签1，背景要稍微特殊处理
            titleTag?.setTextColor(context.resources.getColor(R.color.color_ff4886))
            setBackgroundTagView(resources.getColor(R.color.color_66ff4886))
            // 3、按钮背景
            action?.setTextColor(context.resources.getColor(R.color.white))
            // In normal mode only perform-project gets the project selector. Every other flag,
            // artist included, gets the artist selector.
            val actionBackgroundRes = if (flag == MERCH_FLAG_PERFORM_PROJECT) {
                R.drawable.item_merch_bg_selector_project_normal
            } else {
                R.drawable.item_merch_bg_selector_artist_normal
            }
            action?.setBackgroundResource(actionBackgroundRes)
            //使用默认系统字体
            action?.disableConfigTypeface()
        }
        // Nothing changes here if the button has no layout params.
        action?.layoutParams?.height = buttonHeight
    }

    fun setBackgroundTagView(color: Int) {
        // This builds an outline-only tag with a transparent fill and 3 dp corners. The stroke
        // width of 1 is in raw pixels, unlike the radius.
        var drawable = GradientDrawable()
        drawable.cornerRadius = DisplayHelper.instance.dpToPx(3f)
        drawable.setColor(Color.TRANSPARENT)
        drawable.setStroke(1, color)
        titleTag?.background = drawable
    }

    fun update(merchCardBean: MerchCardBean?, flag: String?) {
        // A null bean is ignored and leaves the earlier styling and content in place. Styling runs
        // before the data is filled in.
        if (merchCardBean == null) return
        styleView(flag)
        dataUpdate(merchCardBean)
    }

    fun update(merchCardBean: MerchCardBean?) {
        if (merchCardBean == null) return
        // An empty flag matches neither constant. The result is a 30 dp button with the plain
        // selector in pioneer mode, or the artist selector otherwise.
        styleView("")
        dataUpdate(merchCardBean)
    }
}
