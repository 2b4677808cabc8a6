/*
 * Presenter for a banner card item: it runs the base presenter's init for the item and then hands
 * the model's value to the view's bind, unless a surgeon handler takes over the call.
 */
package com.alibaba.pictures.bricks.component.channel

import android.view.View
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.velnotor.onearch.adapter.view.AbsPresenter
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import com.youku.arch.v3.event.EventHandler

class BannerCardPresent(
  mClassName: String,
  vClassName: String,
  view: View?,
  eventHandler: EventHandler,
  extra: String?
) :
  AbsPresenter<GenericItem<ItemValue>, BannerCardModel, BannerCardView>(
    mClassName,
    vClassName,
    view,
    eventHandler,
    extra
  ) {
  override fun init(item: GenericItem<ItemValue>) {
    // When InstrumentAPI reports support for key "1", the whole init goes to surgeonFlag instead,
    // so neither super.init nor bind runs here.
    if (InstrumentAPI.support(surgeonFlag, "1")) {
      surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(this, item))
    } else {
      super.init(item)
      // bind comes after super.init, so it reads model.value as the base init left it.
      view.bind(model.value)
    }
  }

  companion object {
    @Transient
    private var surgeonFlag: ISurgeon? = null
  }
}
