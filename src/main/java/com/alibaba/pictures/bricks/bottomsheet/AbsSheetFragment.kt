/*
 * Provides the same sheet as a plain Fragment placed in a CoordinatorLayout container instead of a
 * dialog. onCreateView inflates the container, inflates getContentResId() into the ratio layout,
 * and takes the BottomSheetBehavior from that layout's CoordinatorLayout params when one is
 * present. onViewCreated wires the top empty view's click to handleTopMaskClick, which by default
 * removes the fragment, and applies StyleHelper(false). Later height changes of the root post
 * adjustSheetLayout, which reapplies the style using the stored behavior.
 */
package com.alibaba.pictures.bricks.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.view.HRatioLinearLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import unnamed.logError

abstract class AbsSheetFragment: Fragment(), View.OnLayoutChangeListener,
    ISheetContentOption {

    companion object {
        /**
         * Re-applies the sheet style after the container height has changed.
         */
        @JvmStatic
        fun adjustSheetLayout(fragment: AbsSheetFragment) {
            logError("post  adjustSheetLayout ${fragment.hashCode()}")
            fragment.styleHelper.applyStyle(fragment.context, fragment, fragment.mRatioLayout, fragment.mSheetBehavior)
        }

        @JvmStatic
        fun onTopMaskClick(fragment: AbsSheetFragment, view: View) {
            fragment.handleTopMaskClick()
        }
    }

    private var mSheetBehavior: BottomSheetBehavior<*>? = null

    private var mRatioLayout: HRatioLinearLayout? = null

    private val styleHelper = StyleHelper(false)

    private var sheetContentView: View? = null

    override fun getBottomInsetHeight(): Int {
        return ISheetContentOption.SheetContentOptionUtil.resolveBottomInsetHeight(this)
    }

    override fun getSheetContentView(): View? {
        return this.sheetContentView
    }

    open fun handleTopMaskClick() {
        dismissFragment()
    }

    fun dismissFragment() {
        // This skips fragments that are not attached or are already being removed, so repeated
        // mask taps queue only one removal.
        if (isAdded && !isRemoving) {
            // commitAllowingStateLoss lets the removal commit even after state has been saved; if
            // state is later restored, the removal may be lost.
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootRoot = inflater.inflate(R.layout.bricks_common_bottom_sheet_container, container, false)
        val rootView = rootRoot as ViewGroup
        rootRoot.addOnLayoutChangeListener(this)
        mRatioLayout = rootRoot.findViewById(R.id.id_common_sheet_h_ratio_layout)
        // Because the content is attached to mRatioLayout, inflate returns mRatioLayout, and
        // sheetContentView holds it.
        sheetContentView =
            LayoutInflater.from(rootView.context).inflate(getContentResId(), mRatioLayout, true)
        // This throws if the container layout has no view with the ratio layout id.
        val layoutParams = mRatioLayout!!.layoutParams
        val layoutParams1 = layoutParams as? CoordinatorLayout.LayoutParams
        val behavior = layoutParams1?.behavior
        val sheetBehavior = behavior as? BottomSheetBehavior<*>
        // When the params are not CoordinatorLayout params or the behavior is not a bottom sheet
        // behavior, mSheetBehavior stays null and the style is applied without a behavior.
        if (sheetBehavior != null) {
            mSheetBehavior = sheetBehavior
        }
        logError("onCreateView ${this.hashCode()}")
        return rootRoot
    }

    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        val newHeight = v.height
        // The last height is kept in the root's tag, as in the dialog version; the first layout
        // only records it.
        val oldHeight = v.tag?.let { it as? Int }
        if (oldHeight != null && oldHeight != newHeight) {
            v.post { adjustSheetLayout(this) }
        }
        v.tag = newHeight
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The container must include this view; if the lookup returns null, the call on the next
        // line throws.
        val topEmpty = view.findViewById<View>(R.id.id_common_sheet_top_empty)
        topEmpty.setOnClickListener { v -> onTopMaskClick(this, v) }
        styleHelper.applyStyle(this.context, this, mRatioLayout, mSheetBehavior)
        logError("onViewCreated ${this.hashCode()}")
    }
}
