/*
 * Supplies the flipper rows and the Lottie ring animation for a home-page grab or hot-recommend
 * card, building on BaseGrabRecommendContainerView. createView inflates one row per TitleNode,
 * puts the node's title in it, tags the row with that node and uses smaller text on fold devices.
 * setAniStyle hides and stops the Lottie view for hot-recommend beans. For other beans it shows
 * the view, loops the animation and sets a left margin that depends on the bean type.
 */
package com.alibaba.pictures.bricks.component.home.grabhotrecommend

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.bean.HomeGrabHotRecoBean
import com.alibaba.pictures.bricks.bean.TitleNode
import com.alibaba.pictures.bricks.util.isHWFoldDevice
import com.alibaba.pictures.bricks.util.isHonorFoldDevice
import unnamed.DensityUtil5

class HomeGrabHotRecommendContainerView(itemView: View) : BaseGrabRecommendContainerView(itemView) {

    private val lottie: LottieAnimationView =
        itemView.findViewById(R.id.bricks_hotrecommend_lottie_layout)


    override fun createView(node: TitleNode): View {
        val inflaterView =
            LayoutInflater.from(itemView.context)
                .inflate(R.layout.bricks_home_grab_flippercontent, null)

        val tv = inflaterView.findViewById<View>(R.id.home_grab_content_text) as TextView
        tv.text = node.title
        // The row view carries its TitleNode as its tag.
        inflaterView.tag = node
        //折叠设备使用较小字号
        if (isHWFoldDevice() || isHonorFoldDevice()) {
            // The one-argument setTextSize takes sp units.
            tv.setTextSize(9f)
        }
        return inflaterView
    }

    override fun setAniStyle(grabBean: HomeGrabHotRecoBean) {
        //当为热播图时,hide lottie动画
        if (grabBean.isHotRecommendType()) {
            // Hiding and cancelling happen only on the change to GONE, so repeated calls on an
            // already hidden view do nothing.
            if (lottie.visibility != View.GONE) {
                lottie.visibility = View.GONE
                lottie.cancelAnimation()
            }
        } else {
            if (lottie.visibility == View.GONE) {
                lottie.visibility = View.VISIBLE
            }

            // This reloads and restarts the animation on every non-hot call, even when it is
            // already showing.
            lottie.setAnimation(R.raw.bricks_circle_allround)
            lottie.playAnimation()
            lottie.repeatMode = LottieDrawable.RESTART
            lottie.repeatCount = LottieDrawable.INFINITE

            //缩影占位位置的展示,适配不同样式的lottie动画
            if (grabBean.isProjectType()) {
                (lottie.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                    // A negative margin shifts the animation left; project beans use -37.5dp and
                    // all other non-hot beans use -36.5dp.
                    it.leftMargin = DensityUtil5.dpToPx(itemView.context, -37.5f)
                }
            } else {
                (lottie.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                    it.leftMargin = DensityUtil5.dpToPx(itemView.context, -36.5f)
                }
            }
        }
    }



}
