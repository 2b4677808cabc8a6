/*
 * A block that shows a VisitorCardVO's title and, when tapped, hands the card's jumpUrl to
 * MovieNavigator.canOpenUrl.
 */
package unnamed

import android.view.View
import android.widget.TextView
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.product.model.VisitorCardVO

class VisitorCardView : BaseBlock() {

    private lateinit var tvTitle: TextView

    override fun setupView(
        
        view: View
    ) {
        tvTitle = view.findViewById(R.id.tv_title)
    }

    override fun getLayoutId(            
    ) = R.layout.product_detail_electronic_visitor_card

    override fun onBind(                                         vo: Any?) {
        // A null value leaves the title and click listener as any earlier bind set them, and a
        // value of another type makes the cast throw.
        val card = vo as VisitorCardVO?
        if (card != null) {
            tvTitle.text = card.title
            view.setOnClickListener {
                MovieNavigator.canOpenUrl(context, card.jumpUrl)
            }
        }
    }

    override fun getOrder(            
    ) = 13

}
