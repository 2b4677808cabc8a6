/*
 * Feeds a ViewPager. Each page is a new MoImageView built in instantiateItem, added to the
 * container and returned as the page key. That makes isViewFromObject an identity check, and
 * destroyItem simply removes that view. A null item list gives zero pages.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectPicVideoVO
import com.alibaba.pictures.moimage.MoImageView

/**
 * The pages of a project's header gallery: one picture a page (a video shows its cover picture);
 * a tap on a page reports its position.
 */
class ProjectPicAndVideoAdapter(
    private val activity: Activity?,
    private val items: List<ProjectPicVideoVO>?,
    private val listener: ClickListener?
) : PagerAdapter() {

    @JvmField
    var projectId: Long = 0

    fun interface ClickListener {
        fun onClick(position: Int)
    }

    override fun getCount(): Int = items?.size ?: 0

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Falls back to the container's context when no activity was passed.
        val image = MoImageView(activity ?: container.context)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        // getOrNull turns a position past the list into a null url instead of an exception.
        image.setUrl(items?.getOrNull(position)?.picUrl)
        // The position is captured when the page is built, so the listener gets that page's index.
        image.setOnClickListener { listener?.onClick(position) }
        container.addView(image, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return image
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
