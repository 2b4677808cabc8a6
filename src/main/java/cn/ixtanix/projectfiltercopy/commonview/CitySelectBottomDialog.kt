/*
 * A bottom sheet that shows a CityFloatLayer city list under a title, with a close icon. The title
 * and the city-click listener are read only once, in onCreateView, so they must be set before the
 * view is created. City taps go from the float layer straight to the caller's listener, and this
 * dialog does not dismiss itself on a pick.
 */
package cn.ixtanix.projectfiltercopy.commonview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import cn.ixtanix.projectfiltercopy.floatview.CityFloatLayer
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.dialog.BaseBottomSheetDialogFragment
import com.alibaba.pictures.bricks.view.BricksIconFontTextView

class CitySelectBottomDialog : BaseBottomSheetDialogFragment() {
    // 标题文案
    var titleStr: String? = null

    /**
     * The listener is forwarded to the CityFloatLayer. If it is missing, no list is built.
     */
    private var onCityClickListener: CityFloatLayer.CustomOnCityClickListener? = null

    fun setOnCityClickListener(onCityClickListener: CityFloatLayer.CustomOnCityClickListener) {
        this.onCityClickListener = onCityClickListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.bricks_fragment_bottom_city_dialog, container, false)
        val listLayout = view.findViewById<FrameLayout>(R.id.city_list_view)
        val closeFontTextView = view.findViewById<BricksIconFontTextView>(R.id.city_list_close)
        val title = view.findViewById<TextView>(R.id.city_list_title)
        closeFontTextView.setOnClickListener {
            // The dismiss call goes through the dialog and is skipped when no dialog exists.
            dialog?.dismiss()
        }
        // If no listener was set, the list container stays empty.
        if (onCityClickListener != null) {
            val cityFloatView = CityFloatLayer(requireContext())
            cityFloatView.setOnCityClickListener(onCityClickListener!!)
            listLayout.addView(cityFloatView.contentView)
        }

        // 设置标题文案
        titleStr?.let {
            // A null titleStr leaves the title text that the layout defines.
            title.text = it
        }
        return view
    }
}
