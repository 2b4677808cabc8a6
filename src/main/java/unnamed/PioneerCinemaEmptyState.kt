/*
 * Empty-state fragment that inflates its layout, keeps its image, hint, sub-hint and button views
 * once the view is created, and later styles them from a state info. onViewCreated must run before
 * setViewProperty, or the references stay null and every safe call skips its styling.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.taobao.movie.android.trade.R

class PioneerCinemaEmptyState : BaseFragment2() {

    private var imageView: ImageView? = null
    private var hintView: TextView? = null
    private var subHintView: TextView? = null
    private var buttonView: TextView? = null

    override fun getLayoutId(): Int {
        return R.layout.statemanager_pioneer_cinama_empty_layout
    }

    override fun onViewCreated(view: View?) {
        super.onViewCreated(view)
        // Throws if the view passed in is null.
        imageView = view!!.findViewById(R.id.statemanager_img_pioneer)
        hintView = view.findViewById(R.id.statemanager_hint)
        subHintView = view.findViewById(R.id.statemanager_subhint)
        buttonView = view.findViewById(R.id.statemanager_button)
    }

    override fun setViewProperty(ec: StateInfo?) {
        super.setViewProperty(ec)
        imageView?.run {
            ViewStyleHelper.styleImage(context, this)
            // A message containing this text picks the no-net drawable; a null message or any
            // other text gets the error drawable.
            imageView?.setImageResource(if (ec?.message?.contains("网络") == true) {
                R.drawable.common_no_net_with_pioneer
            } else {
                R.drawable.pioneer_page_common_error
            })

            // The image gets a fixed size when hosted by one of these activities
            for (activityName in arrayListOf("CinemaMainActivity")) {
                // Matches on a substring of the host context's class name, so any class whose name
                // contains the entry is resized.
                if (context.javaClass.name.contains(activityName)) {
                    ViewStyleHelper.resizeImage(context, imageView, 180)
                }
            }
        }
        hintView?.let {
            ViewStyleHelper.styleHint(it.context, it)
        }
        subHintView?.let {
            ViewStyleHelper.styleSubHint(it.context, subHintView)
        }
        buttonView?.let {
            ViewStyleHelper.styleButton(it.context, it)
        }
    }
}
