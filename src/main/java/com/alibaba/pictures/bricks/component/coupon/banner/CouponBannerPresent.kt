/*
 * Presents a coupon banner item: init lets the base presenter take the item, then passes the
 * model's content to the card view to render as an image.
 */
package com.alibaba.pictures.bricks.component.coupon.banner

import android.view.View
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.velnotor.onearch.adapter.view.AbsPresenter
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import com.youku.arch.v3.event.EventHandler

class CouponBannerPresent(
        mClassName: String, vClassName: String, view: View?,
        eventHandler: EventHandler, extra: String?
) : AbsPresenter<GenericItem<ItemValue>, CouponBannerModel, CouponImageCardView>(
        mClassName, vClassName, view, eventHandler, extra
), CouponBannerContract.Presenter {

    /**
     * presenter初始化
     */
    override fun init(item: GenericItem<ItemValue>) {
        val surgeon = `$surgeonFlag`
        // If InstrumentAPI supports id "1" for the surgeon, the call goes to its dispatch with
        // this presenter and the item, and none of the code below runs.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon?.`surgeon$dispatch`("1", arrayOf<Any>(this, item))
            return
        }
        super.init(item)
        val content = model.content
        view.renderImage(model.content)
    }

    companion object {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }
}
