/*
 * Draws one dispatch tab as either a Lottie animation or a static image, showing one view and
 * hiding the other. The presenter supplies the bean: a non-empty lottie field wins, otherwise img
 * is loaded.
 */
package com.alibaba.pictures.bricks.component.search.dispatchtab

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.util.isPioneerOpen
import com.taobao.movie.android.commonui.widget.SafeLottieAnimationView
import com.velnotor.onearch.adapter.view.AbsView
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import unnamed.ImageLoader2

class SearchResultDispatchTabView(
    val view: View
) : AbsView<GenericItem<ItemValue>, SearchResultDispatchTabModel, SearchResultDispatchTabPresenter>(view),
    SearchResultDispatchTabContract.View {

    /**
     * Exactly one of these two views is visible after a successful bind.
     */
    private val picIv : ImageView = view.findViewById(R.id.search_result_dispatch_tab_pic)
    private val lottieAv : SafeLottieAnimationView = view.findViewById(R.id.search_result_dispatch_tab_lottie)

    override fun bindData(itemData: SearchResultDispatchTabBean, childCount: Int, index: Int) {
        try {
            // This drawable serves as both the loading placeholder and the error image.
            val defaultResId =
                if (isPioneerOpen()) R.drawable.pioneer_search_ball_list_default_bg else R.drawable.bricks_uikit_default_image_bg_gradient
            // TextUtils.isEmpty treats null and an empty string alike, so either one falls through
            // to the image branch.
            if (!TextUtils.isEmpty(itemData.lottie)) {
                lottieAv.visibility = View.VISIBLE
                picIv.visibility = View.GONE

                lottieAv.setAnimationFromUrl(itemData.lottie)
                lottieAv.playAnimation()
            } else {
                lottieAv.visibility = View.GONE
                picIv.visibility = View.VISIBLE

                // The image is loaded with the view's context, so no other context is kept here.
                ImageLoader2.with(view.context)
                    .load(itemData.img)
                    .placeholder(defaultResId).error(defaultResId)
                    .into(picIv)
            }
        } catch (e: Exception) {
            // Any exception is printed and swallowed, which leaves the visibility changes made
            // before the failure in place.
            e.printStackTrace()
        }
    }
}
