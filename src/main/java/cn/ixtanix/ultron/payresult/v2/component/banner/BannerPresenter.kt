/*
 * Presenter for the payment-result banner card. Each bind first runs the base class bind with the
 * new item, then passes the model's banner value to BannerView.renderImage. BannerView decides
 * whether the banner is shown at all.
 */
package cn.ixtanix.ultron.payresult.v2.component.banner

import android.view.View
import com.velnotor.onearch.adapter.view.AbsPresenter
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import com.youku.arch.v3.event.EventHandler

class BannerPresenter(
        mClassName: String,
        vClassName: String,
        view: View?,
        eventHandler: EventHandler,
        extra: String?
) : AbsPresenter<GenericItem<ItemValue>, BannerModel,BannerView>(mClassName, vClassName, view, eventHandler, extra), BannerContract.Presenter{

    override fun bindData(item: GenericItem<ItemValue>) {
        super.bindData(item)
        // No picture check is needed here, because renderImage hides the image when the value has
        // no URL.
        view.renderImage(model.value)
    }
}
