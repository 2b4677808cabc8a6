/*
 * Presenter for the brand card. After the base bind it hands the model's brand value to
 * BrandView.render, which replaces the card's children with a layout built by the tetris
 * framework. It then clears the background, padding and bottom margin of views in that new
 * content. These look-ups must come after render, because render removes the previous children and
 * views found earlier would no longer be on screen.
 */
package cn.ixtanix.ultron.payresult.v2.component.brand

import android.view.View
import android.view.ViewGroup
import cn.ixtanix.ultron.R
import com.velnotor.onearch.adapter.view.AbsPresenter
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import com.youku.arch.v3.event.EventHandler

class BrandPresenter(
        mClassName: String,
        vClassName: String,
        view: View?,
        eventHandler: EventHandler,
        extra: String?
) : AbsPresenter<GenericItem<ItemValue>, BrandModel, BrandView>(mClassName, vClassName, view, eventHandler, extra),BrandContract.Presenter{

    override fun bindData(item: GenericItem<ItemValue>) {
        super.bindData(item)
        view.render(model.getValue())
        val brandRoot = this.view.renderView?.findViewById<View>(R.id.ip_brand_root)
        if (brandRoot != null) {
            // A color value of 0 is fully transparent, so whatever lies behind the brand root
            // shows through.
            brandRoot.setBackgroundColor(0)
        }
        val brandContainer = view.renderView?.findViewById<View>(R.id.ip_brand_container)
        if (brandContainer != null) {
            // The cast below assumes the container holds MarginLayoutParams. Any other params type
            // throws ClassCastException.
            brandContainer.setPadding(0, 0, 0, 0)
            (brandContainer.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = 0
        }
    }

}
