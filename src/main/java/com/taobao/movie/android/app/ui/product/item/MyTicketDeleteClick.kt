/*
 * Handles a delete tap in a ticket item's tips popup by sending an event to the item, reporting
 * the click, then closing the popup.
 */
package com.taobao.movie.android.app.ui.product.item

import android.view.View
import com.alibaba.pictures.ut.DogCat
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.app.ui.filmdetail.v2.widget.TipsPopupWindow

class MyTicketDeleteClick(private val item: MyTicketItem, private val window: TipsPopupWindow) : Function1<View, Unit> {
  override fun invoke(view: View) {
    // If a surgeon is set and supports id "1", it gets this click and none of the default steps
    // run.
    val surgeon: ISurgeon? = `$surgeonFlag`
    if (InstrumentAPI.support(surgeon, "1")) {
      surgeon?.`surgeon$dispatch`("1", arrayOf<Any>(this, view))
      return
    }
    item.onEvent(4101)
    // The spm suffix is one less than the adapter position, so position 3 reports
    // "deletebutton.ditem_2".
    item.reportClick(DogCat.instance.clickCat().name("DeleteClick").spmCD("deletebutton.ditem_" + (item.adapterPosition - 1)))
    window.dismiss()
  }
  companion object {
    @Transient
    private var `$surgeonFlag`: ISurgeon? = null
  }
}
