/*
 * Shows one related-product item on a detail page. setupView must run first to create the holder,
 * and each bind then shows or hides the layout. On every bind it sends an exposure event and sets
 * or clears the click handler. A click opens the item's url and logs a click event.
 */
package unnamed

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.alibaba.pictures.bricks.merch.MerchItemView
import com.taobao.movie.android.app.ui.filmdetail.v2.component.surrounding.SurroundingItemView
import com.taobao.movie.android.app.ui.filmdetail.v2.component.surrounding.model.SurroundingBean
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.home.R

@StabilityInferred(parameters = 0)
class SurroundingBlock : BaseBlock() {

    override fun getLayoutId(): Int {
        return R.layout.product_detail_ticket_surrounding_block
    }

    override fun getOrder(): Int {
        return 12
    }

    /**
     * Stays null until setupView runs, so a bind before then changes nothing.
     */
    private var holder: ViewHolder? = null

    override fun setupView(rootView: View) {
        holder = ViewHolder(rootView)
    }

    override fun bind(data: Any?) {
        // Null data hides the layout, but the exposure below is still sent with a null show_id.
        val item = data as SurroundingBean?

        if (null == item) holder?.layout?.visibility = View.GONE
        else {
            holder?.layout?.visibility = View.VISIBLE
            (holder?.layout as? MerchItemView)?.update(item)
        }
        holder?.let {
            val view = it.layout
            // Exposure is sent on every bind, not once per item.
            UtTracker.instance.exposeView(view)
                .setEventName("RelatedProductExpose")
                .setSpm("relatedproduct.denter")
                .addProperty("show_id", item?.showIdLocal)
                .send()

            // The old listener is cleared when there is no url, so a rebound view keeps no click
            // action from an earlier item.
            if (!item?.url.isNullOrEmpty()) {
                view.setOnClickListener { v -> onRelatedProductClick(this, item, v) }
            } else {
                view.setOnClickListener(null)
            }
        }
    }

    companion object {
        @JvmStatic
        fun onRelatedProductClick(block: SurroundingBlock, item: SurroundingBean?, view: View) {
            // Passes the item url to MovieNavigator.canOpenUrl, then commits a click with the same
            // spm as the exposure.
            MovieNavigator.canOpenUrl(block.context, item?.url)
            UtClickHelper.buildClickCat(UtTracker.instance, "RelatedProductClick", "relatedproduct.denter")
                .arg("show_id", item?.showIdLocal)
                .commit()
        }
    }

    @StabilityInferred(parameters = 0)
    class ViewHolder(itemView: View) {
        /**
         * Looked up once per holder from the block's root view.
         */
        val layout: SurroundingItemView = itemView.findViewById(R.id.product_detail_ticket_surrounding_layout)
    }
}
