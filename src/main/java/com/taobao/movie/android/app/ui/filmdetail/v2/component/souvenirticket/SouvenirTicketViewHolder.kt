/*
 * Binds a souvenir-ticket cell by loading the optional picture into the icon view with
 * MoImageFitHelper, using a 15 dp size argument, and by passing the title to setTextBoldAndShow.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.souvenirticket

import android.view.View
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.taobao.movie.android.bricks.databinding.ComponentFilmDetailSouvenirTicketBinding
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import unnamed.DisplayHelper
import unnamed.MoImageFitHelper
import unnamed.setTextBoldAndShow

class SouvenirTicketViewHolder(val itemView: View) : BaseViewHolder<SouvenirTicketModel>(itemView) {

    var itemBinding: ComponentFilmDetailSouvenirTicketBinding =
        ComponentFilmDetailSouvenirTicketBinding.bind(itemView)


    override fun bindData(item: IItem<ItemValue>) {
        // When souvenirPic is null, the whole image step is skipped, and the icon view is neither
        // cleared nor hidden here.
        value.souvenirPic?.also { url ->
            with(itemBinding.filmDetailSouvenirIcon) {
                setUseOriginalUrl(true)
                // The 15 dp value is converted to pixels at bind time, so it scales with the
                // device density.
                MoImageFitHelper.loadFitWidthView(
                    this,
                    DisplayHelper.instance
                        .dpToPxInt(15F),
                    url
                )
            }
        }
        with(itemBinding.filmDetailSouvenirTitle) {
            setTextBoldAndShow(value.souvenirTitle)
        }


    }
}
