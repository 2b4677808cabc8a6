/*
 * Wraps an inflated banner layout as a view that fills its parent and loads a picture URL into its
 * rounded image child. Each method first offers its call to the surgeon hook under a string id.
 * When the hook accepts, the method uses the hook's result and skips its own body.
 */
package com.alibaba.pictures.bricks.component.banner.venue

import android.view.View
import android.view.ViewGroup
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.view.RoundRadiusImageView
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.velnotor.onearch.adapter.view.AbsView
import com.velnotor.oneservice.image.ImageLoaderProviderProxy
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import unnamed.LayoutParamsUtil

class VenueBannerView(view: View) : AbsView<GenericItem<ItemValue>?, VenueBannerModel?, VenueBannerPresent?>(view), VenueBannerContract.View {
    /**
     * Returns the view passed to the constructor, unless the hook accepts id "1" and supplies
     * another View in its place.
     */
    fun getView(): View {
      val surgeon = `$surgeonFlag`
      if (InstrumentAPI.support(surgeon, "1")) {
          return surgeon!!.`surgeon$dispatch`("1", arrayOf<Any?>(this)) as View
      }
      return rootView
    }

    private val rootView: View = view
    private val image: RoundRadiusImageView

    init {
        // Sizes the root to MATCH_PARENT in both directions before the image child is looked up;
        // the inflated layout must contain R.id.image for the image field to be set.
        LayoutParamsUtil.setLayoutSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, view)
        image = view.findViewById(R.id.image)
    }

    override fun renderBanner(picUrl: String) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, picUrl))
            return
        }

        // Passes picUrl unchanged to the shared image loader proxy, which loads it into the
        // rounded image.
        ImageLoaderProviderProxy.getProxy().loadinto(picUrl, image)
    }

    companion object {
        // Hot-patch hook, set at runtime by the patch framework
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }
}
