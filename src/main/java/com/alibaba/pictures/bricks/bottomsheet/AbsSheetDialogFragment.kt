/*
 * Shows a subclass-supplied content layout inside a bottom sheet dialog and re-styles the sheet
 * when its container changes height. onCreateView inflates the container, finds the ratio layout,
 * inflates getContentResId() into it, and registers the fragment as a layout-change listener on
 * the root. onViewCreated applies StyleHelper once with the dialog's behavior. After that, each
 * change in the root's height posts adjustSheetLayout, which applies the style again. The style
 * calls read ratioLayout, which is set in onCreateView, so they depend on that method having run
 * first.
 */
package com.alibaba.pictures.bricks.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.view.HRatioLinearLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import unnamed.logError

abstract class AbsSheetDialogFragment: BottomSheetDialogFragment(), View.OnLayoutChangeListener,
    ISheetContentOption {

    companion object {
        /**
         * Re-applies the sheet style after the container height has changed.
         */
        @JvmStatic
        fun adjustSheetLayout(fragment: AbsSheetDialogFragment, behavior: BottomSheetBehavior<*>?) {
            logError("post adjustSheetLayout ${fragment.hashCode()}")
            // The behavior may be null when the dialog is not a BottomSheetDialog; it is passed
            // through unchanged.
            fragment.styleHelper.applyStyle(fragment.context, fragment, fragment.ratioLayout, behavior)
        }
    }

    /**
     * This class passes true, while AbsSheetFragment passes false; what the flag selects is
     * decided inside StyleHelper.
     */
    private val styleHelper = StyleHelper(true)

    private var sheetContentView: View? = null

    private var ratioLayout: HRatioLinearLayout? = null

    override fun getBottomInsetHeight(): Int {
        return ISheetContentOption.SheetContentOptionUtil.resolveBottomInsetHeight(this)
    }

    override fun getSheetContentView(): View? {
        return this.sheetContentView
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        logError("onCreateDialog ${this.hashCode()}")
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootRoot =
            inflater.inflate(R.layout.bricks_common_bottom_sheet_dialog_container, container, false)
        this.ratioLayout = rootRoot.findViewById(R.id.id_common_sheet_dialog_h_ratio_layout)
        // The first layout callback only records the height, so registering before the content is
        // inflated triggers no restyle.
        rootRoot.addOnLayoutChangeListener(this)
        // With attachToRoot true and a non-null root, inflate returns the root, so
        // sheetContentView holds ratioLayout itself rather than the content layout's top view.
        this.sheetContentView = inflater.inflate(getContentResId(), this.ratioLayout, true)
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
        val dialog = this.dialog as? BottomSheetDialog
        val bottomSheetBehavior = dialog?.behavior
        val newHeight = v.height
        // The root's tag holds the last seen height; if the tag is absent or not an Int, this is
        // treated as the first layout and no restyle happens.
        val oldHeight = v.tag?.let { it as? Int }
        // Example: tag 1200 and new height 900 posts a restyle, while tag 900 and height 900 does
        // nothing.
        if (oldHeight != null && oldHeight != newHeight) {
            // Posting delays the restyle until after the current layout pass; the behavior
            // captured here is the one present when the change happened.
            v.post { adjustSheetLayout(this, bottomSheetBehavior) }
        }
        // The tag is always overwritten, so the root's tag cannot be used for anything else.
        v.tag = newHeight
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dialog = this.dialog as? BottomSheetDialog
        val bottomSheetBehavior = dialog?.behavior
        styleHelper.applyStyle(this.context, this, this.ratioLayout, bottomSheetBehavior)
        logError("onViewCreated ${this.hashCode()}")
    }
}
