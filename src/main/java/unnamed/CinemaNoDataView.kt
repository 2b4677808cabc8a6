/*
 * Empty-state view for cinema lists. It inflates its own layout, looks up the image view once the
 * view is created, and sets the empty image each time a state's properties are applied.
 */
package unnamed

import android.view.View
import android.widget.ImageView

import com.taobao.movie.android.trade.R

/**
 * 影院没有数据页面
 */
class CinemaNoDataView : EmptyStateView() {

    private var emptyImageView: ImageView? = null

    override fun getLayoutId(): Int {
        return R.layout.statemanager_pioneer_cinama_empty_layout
    }

    override fun onViewCreated(view: View?) {
        super.onViewCreated(view)
        // The !! throws if no view is passed. setViewProperty only updates the image after this
        // lookup has stored it; before that, the safe calls do nothing.
        emptyImageView = view!!.findViewById<ImageView?>(R.id.statemanager_img_pioneer)
    }

    override fun setViewProperty(stateInfo: StateInfo?) {
        super.setViewProperty(stateInfo)
        when {
            ("切换城市" == stateInfo?.actionText) || (ColorResolver.instance.getString(R.string.clear_filter) == stateInfo?.actionText) -> emptyImageView?.setImageResource(R.drawable.cinema_no_data_with_city)
            else -> emptyImageView?.setImageResource(R.drawable.cinema_no_data_with_city)
        }
    }
}
