/*
 * Shows one related product on the ticket detail page. It hides the item when the model is null
 * and reports an exposure on every bind. When the product has a URL, a click opens it and reports
 * a click. initView must run before bindData, otherwise holder is null and every safe call is
 * skipped.
 */
package com.taobao.movie.android.app.ui.product.block

import android.text.TextUtils
import android.view.View

import com.alibaba.pictures.ut.DogCat
import com.taobao.movie.android.app.ui.base.block.TbmovieBaseBlock
import com.taobao.movie.android.app.ui.filmdetail.v2.component.surrounding.SurroundingItemView
import com.taobao.movie.android.app.ui.filmdetail.v2.component.surrounding.model.SurroundingBean
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.home.R
import unnamed.ClickCatFactory

class TicketSurroundingsBlock : TbmovieBaseBlock<Any>() {
    private var holder: ViewHolder? = null

    override fun initView(view: View) {
        holder = ViewHolder(view)
    }

    fun onItemClick(surrounding: SurroundingBean?, view: View) {
        // Only reached through the listener set when the URL is non-empty.
        MovieNavigator.navigateByUrl(context, surrounding?.url)

        ClickCatFactory.creat(DogCat, "RelatedProductClick", "relatedproduct.denter")
                .addProperty("show_id", surrounding?.showIdLocal)
                .commit()
    }

    override fun bindData(model: Any?) {
        // Accepts null, but throws ClassCastException for a non-null model of another type.
        val surrounding = model as SurroundingBean?
        if (null == surrounding) {
            holder?.itemView?.visibility = View.GONE
        } else {
            holder?.itemView?.visibility = View.VISIBLE
            holder?.itemView?.update(surrounding)
        }
        // The exposure is reported even when the model is null and the view is hidden, with a null
        // show_id.
        holder?.itemView?.let { itemView ->
            DogCat.exposeView(itemView).controlName("RelatedProductExpose").spm("relatedproduct.denter")
                    .addProperty("show_id", surrounding?.showIdLocal)
                    .expose()
            // The listener is replaced or cleared on every bind, so a rebound view never keeps an
            // earlier product's click target.
            if (!TextUtils.isEmpty(surrounding?.url)) {
                itemView.setOnClickListener { onItemClick(surrounding, it) }
            } else {
                itemView.setOnClickListener(null)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.product_detail_ticket_surrounding_block
    }

    override fun getOrder(): Int {
        return 12
    }

    class ViewHolder(itemView: View) {
        /**
         * Throws if the layout lacks this id or the view is not a SurroundingItemView.
         */
        val itemView: SurroundingItemView =
                itemView.findViewById<View>(R.id.product_detail_ticket_surrounding_layout) as SurroundingItemView
    }
}
